/*
 * Upgrades an existing Ipost account to a registered account. It reads a profile and a stamp
 * backup as JSON from the intent, prefills the view model, and loads member settings so it can
 * build one row per visible question. On submit it sends both payloads Base64-encoded, together
 * with the provider's saved token. A successful upgrade saves the credentials and triggers a login
 * check. A successful login stores the user and restarts MainActivity in a fresh task, so the
 * calls run in order: upgradeIpost, then checkLogin, then the MainActivity launch.
 */
package co.jp.tallavia.ui.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import co.jp.tallavia.R
import co.jp.tallavia.databinding.ActivityIpostRegisterBinding
import co.jp.tallavia.databinding.ItemQuestionBinding
import co.jp.tallavia.model.IpostProfile
import co.jp.tallavia.model.IpostStampBackup
import co.jp.tallavia.model.auth.register.error.Error
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.profile.questions.QuestionsUpgradeDialogFragment
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.Display
import co.jp.tallavia.utils.Questions
import co.jp.tallavia.utils.dialog.ConfirmDialog
import co.jp.tallavia.utils.extensions.convertDateJP
import co.jp.tallavia.utils.extensions.getCalendar
// Renamed here: the host's android-all exposes Context's hidden getUserId(), which would win over the extension.
import co.jp.tallavia.utils.extensions.getUserId as getAppUserId
import co.jp.tallavia.utils.extensions.hideKeyboard
import co.jp.tallavia.utils.extensions.logout
import co.jp.tallavia.utils.extensions.showError
import co.jp.tallavia.utils.extensions.toStringWithComma
import co.jp.tallavia.utils.ipost_provider.IpostProvider
import com.google.gson.Gson
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnDateSetListener so the date picker opened by showDatePicker can report the chosen
 * date back through onDateSet.
 */
class IpostRegisterActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener {

    val viewModel by viewModel<IpostRegisterViewModel>()
    lateinit var binding: ActivityIpostRegisterBinding
    /**
     * Created in onCreate and used through ?. everywhere. It supplies savedToken for both the
     * upgrade and the login check, and it is told when the upgrade completes.
     */
    var ipostProvider: IpostProvider? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ipost_register)
        binding.lifecycleOwner = this
        ipostProvider = IpostProvider(this)
        // The "DATA" extra is parsed as IpostProfile. The code below reads result.profile
        // directly, so that nested object is expected to be present.
        val json = intent?.getStringExtra("DATA")
        val userProfile = Gson().fromJson(json, IpostProfile::class.java)
        val stampJson = intent?.getStringExtra("STAMP_DATA")
        val stampBackup = Gson().fromJson(stampJson, IpostStampBackup::class.java)
        // A birthday of "0000-00-00" counts as unset. In that case year, month, day and the
        // displayed birthday keep the view model's values, so the picker opens at those values.
        if (userProfile.result.profile.birthday != "0000-00-00") {
            userProfile.result.profile.birthday?.let {
                viewModel.user.birthday = it
                // If getCalendar returns null, only the raw string and its Japanese display are
                // set. Calendar.MONTH counts from 0, so a date in April is stored as month 3,
                // which is the form DatePickerDialog.newInstance expects.
                val calendar = it.getCalendar()
                if (calendar != null) {
                    viewModel.year = calendar.get(Calendar.YEAR)
                    viewModel.month = calendar.get(Calendar.MONTH)
                    viewModel.day = calendar.get(Calendar.DAY_OF_MONTH)
                }
                viewModel.birthday.value = it.convertDateJP()
            }
        }
        viewModel.user.name = userProfile.result.profile.fullname

        // The profile holds gender as text, and the view model stores it as an Int.
        viewModel.user.gender = userProfile.result.profile.gender.toInt()
        viewModel.userProfile = userProfile
        // The binding gets the view model only after the user fields are filled, so layout
        // expressions start from the prefilled values.
        binding.viewModel = viewModel
        // The member settings request starts here. configObservable then attaches the observer
        // that builds the question rows from its result.
        viewModel.getMemberSetting()
        configObservable()
        binding.btnSubmit.setOnClickListener {
            // Both objects are serialized when the button is clicked and not at creation. Each
            // JSON string is turned into UTF-8 bytes and encoded with NO_WRAP, so the Base64 text
            // contains no line breaks.
            val note = Gson().toJson(stampBackup)
            val profile = Gson().toJson(userProfile)
            viewModel.upgradeIpost(
                Base64.encodeToString(note.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                Base64.encodeToString(profile.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                ipostProvider?.savedToken
            )
        }
        setRegisterTermPoilcy(binding.tvRegisterTermPrivacyPolicy)
        // Submit stays enabled only while the approval checkbox is ticked; it follows each change
        // of the checkbox.
        binding.cbApprove.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.btnSubmit.isEnabled = true
            } else {
                binding.btnSubmit.isEnabled = false
            }
        }

        // The upgrade notice cannot be dismissed by back or an outside tap, and it is shown each
        // time onCreate runs.
        ConfirmDialog.Builder(this)
            .setMessage(getString(R.string.message_upgrade))
            .setTextOk(getString(R.string.ok))
            .create()
            .apply {
                this.setCancelable(false)
            }.show()
    }


    private fun configObservable() {
        viewModel.memberSetting.observe(this) {
            // Every emission first hides the loading indicator; only the LOADING branch shows it
            // again.
            viewModel.showLoading(false)
            when (it.status) {
                Status.LOADING -> viewModel.showLoading(true)
                Status.SUCCESS -> {
                    // binding.data must be set before addViewQuestions, because that method reads
                    // the question list from binding.data.
                    binding.data = it.data!!
                    addViewQuestions()
                }
                Status.ERROR -> {
                    showError(message = it.message!!)
                }
            }
        }

        viewModel.showDialogBirthday.observe(this, {
            showDatePicker()
        })

        viewModel.upgradeProfileResponse.observe(this, {
            when (it.status) {
                Status.LOADING -> {
                    viewModel.showLoading(true)
                }
                Status.ERROR -> {
                    viewModel.showLoading(false)
                    showError(message = it.message!!)
                }
                Status.SUCCESS -> {
                    val data = it.data
                    // Status 1001 carries per-field validation errors
                    if (data != null && data.status == 1001) {
                        viewModel.showLoading(false)
                        // The response is serialized again and parsed as Error to reach its
                        // per-field list. Only an "email" entry is shown, under the email field;
                        // entries for other fields are ignored.
                        val gson = Gson()
                        val json = gson.toJson(data)
                        val error = gson.fromJson(json.toString(), Error::class.java)
                        for (itemError in error.data) {
                            if (itemError.field == "email") {
                                binding.etEmailError.text = itemError.message
                                binding.etEmailError.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // Any other success counts as a finished upgrade. The provider is
                        // notified, the email (when not null) and the password are saved, and a
                        // login check follows.
                        ipostProvider?.upgradeCompleted()
                        viewModel.user.email?.let { email ->
                            AppPreference.getInstance(this)
                                .putString("pref_email", email)
                        }
                        AppPreference.getInstance(this)
                            .putString(
                                "pref_password",
                                viewModel.user.password
                            )


                        // The login check runs only when both the email and the provider's saved
                        // token are non-null.
                        viewModel.user.email?.let { email ->
                            ipostProvider?.savedToken?.let { token ->
                                viewModel.checkLogin(
                                    getAppUserId(),
                                    email,
                                    viewModel.user.password,
                                    token
                                )
                            }
                        }
                    }
                }
            }
        })

        viewModel.checkLogin.observe(this, {
            viewModel.showLoading(false)
            when (it.status) {
                Status.SUCCESS -> {
                    // After a successful login the provider's stored token is removed. The user id
                    // and the full user object are saved, and any saved code is deleted.
                    ipostProvider?.remove("_pref_key_token")
                    it.data?.data?.run {
                        AppPreference.getInstance(this@IpostRegisterActivity).apply {
                            putInt("pref_user_id", id)
                            putJsonObject(
                                "pref_user_profile",
                                this@run
                            )
                            delete("pref_saved_code")
                        }
                    }
                    // After a 100 ms delay on the view model's scope, MainActivity starts.
                    // NEW_TASK together with CLEAR_TASK drops this activity and its back stack, so
                    // back does not return here.
                    viewModel.coroutineScope.launch {
                        delay(100L)
                        Intent(this@IpostRegisterActivity, MainActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            putExtra("is_launcher_key", true)
                            startActivity(this)
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }
                    }
                }
                Status.ERROR -> {
                    // A 401 status in the error data logs the user out and suppresses the message.
                    // Any other error shows its message, or an empty string if there is none.
                    it.data?.let { error ->
                        if (error.status == 401) {
                            logout()
                        }
                    }
                    if (it.data?.status != 401) showError(message = it.message ?: "")
                }
                else -> {
                    // Statuses other than SUCCESS and ERROR are only printed.
                    print(it.message)
                }
            }
        })
    }

    /**
     * Clears the container and rebuilds it every time member settings arrive, so a repeated
     * success does not duplicate rows.
     */
    private fun addViewQuestions() {
        binding.llQuestionContainer.removeAllViews()
        binding.data?.data?.questions?.let { listQuestion ->
            for ((index, question) in listQuestion.withIndex()) {
                val questionBinding =
                    DataBindingUtil.inflate<ItemQuestionBinding>(
                        layoutInflater,
                        R.layout.item_question,
                        null,
                        false
                    )
                // Every question, hidden or not, goes through fillAnswerToField with a 1-based
                // position counted over the whole list. If the second of three questions is
                // hidden, the third still gets 3.
                questionBinding.item = viewModel.fillAnswerToField(question, index + 1)
                if (question.is_show == Display.SHOW) {
                    // Type 1 is a free-text answer; others open a selection dialog
                    if (question.type == Questions.TEXT) {
                        // Text answers are stored in listAnswerTypeText under question_id on every
                        // edit, so the map always holds the latest text.
                        questionBinding.etContentQuestion.addTextChangedListener(object :
                            TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable) {
                                viewModel.listAnswerTypeText[question.question_id] = s.toString()
                            }
                        })
                    } else {
                        // Choice questions open a dialog instead of taking typed input. CHECKBOX
                        // uses the checkbox row layout and every other type uses the radio layout.
                        // The current selection is read with !!, so listAnswerTypeList must
                        // already hold an entry for this question_id.
                        questionBinding.etContentQuestion.setOnClickListener {
                            this@IpostRegisterActivity.hideKeyboard(binding.root)
                            val itemLayout =
                                if (question.type == Questions.CHECKBOX) R.layout.item_dialog_question_checkbox else R.layout.item_dialog_question_radio
                            val questionValues = question.values
                            val values =
                                viewModel.listAnswerTypeList[question.question_id]!!
                            QuestionsUpgradeDialogFragment.newInstance(
                                question,
                                itemLayout,
                                questionValues,
                                values
                            ) {
                                // The dialog's result replaces the stored selection. The label
                                // becomes the comma-joined values, and the item is rebound so the
                                // field shows that label.
                                viewModel.listAnswerTypeList[question.question_id] = it
                                question.label = it.toStringWithComma()
                                questionBinding.item = question
                            }.show(supportFragmentManager, "QuestionsDialogFragment")
                        }
                    }
                    binding.llQuestionContainer.addView(questionBinding.root)
                }

            }
        }
    }

    /**
     * The picker opens at the view model's year, month and day. Setting maxDate to now prevents
     * future birthdays, and the dialog uses a Japanese locale with black OK and cancel buttons.
     */
    private fun showDatePicker() {
        hideKeyboard(binding.root)
        val datepickerdialog = DatePickerDialog.newInstance(
            this,
            viewModel.year,
            viewModel.month,
            viewModel.day
        )
        datepickerdialog.maxDate = Calendar.getInstance()
        datepickerdialog.setCancelText(getString(R.string.cancel))
        datepickerdialog.setLocale(Locale("ja"))
        datepickerdialog.accentColor = ContextCompat.getColor(this, R.color.colorBlue)
        datepickerdialog.setCancelColor(ContextCompat.getColor(this, R.color.black))
        datepickerdialog.setOkColor(ContextCompat.getColor(this, R.color.black))
        datepickerdialog.show(supportFragmentManager, "Datepickerdialog")
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, month: Int, day: Int) {
        // The picker passes a 0-based month, which goes to the view model unchanged.
        viewModel.onDateSet(year, month, day)
    }

    /**
     * Builds "<term>、及び<privacy policy>に同意する". Each span starts at the length just after its
     * append minus that string's length, so it covers exactly the text just appended. For example,
     * with a 4-character term, the term span is 0..4; after the 3 characters of "、及び", a
     * 6-character policy span is 7..13.
     */
    private fun setRegisterTermPoilcy(view: TextView) {
        val spannable = SpannableStringBuilder("")
        spannable.append(getString(R.string.term))
        val spannableTerm = object : ClickableSpan() {
            override fun onClick(widget: View) = viewModel.onTerm(widget)
        }
        spannable.setSpan(
            spannableTerm,
            spannable.length - getString(R.string.term).length,
            spannable.length,
            0
        )

        spannable.append("、及び")

        spannable.append(getString(R.string.privacy_policy))
        val spannablePrivacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) = viewModel.onPrivacyPolicy(widget)
        }
        spannable.setSpan(
            spannablePrivacyPolicy,
            spannable.length - getString(R.string.privacy_policy).length,
            spannable.length,
            0
        )
        spannable.append("に同意する")

        // LinkMovementMethod is needed for taps on a ClickableSpan to reach onTerm and
        // onPrivacyPolicy.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }

}
