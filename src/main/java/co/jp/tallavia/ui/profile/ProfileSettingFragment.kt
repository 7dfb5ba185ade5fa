/*
 * Drives one screen that registers a new member or edits an existing profile, with isEdit read
 * from the fragment arguments. On view creation it fills the view model from stored preferences
 * and requests the member settings. When those settings arrive, it inflates one row for each shown
 * question. Submission runs through chained LiveData observers: a successful register starts a
 * login, and a successful edit starts a re-login with stored credentials. Both paths end in a
 * success dialog that resets the main activity. Question answers, media, date and policy taps all
 * go back to the view model.
 */
package co.jp.tallavia.ui.profile

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentProfileSettingBinding
import co.jp.tallavia.databinding.ItemQuestionBinding
import co.jp.tallavia.model.auth.register.error.Error
import co.jp.tallavia.model.member_setting.Question
import co.jp.tallavia.model.member_setting.Value
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.ui.profile.questions.QuestionsDialogFragment
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.Display
import co.jp.tallavia.utils.MediaUtils
import co.jp.tallavia.utils.Questions
import co.jp.tallavia.utils.dialog.ConfirmDialog
import co.jp.tallavia.utils.dialog.OptionBottomDialog
import co.jp.tallavia.utils.extensions.getUserProfile
import co.jp.tallavia.utils.extensions.isActiveIntroduction
import co.jp.tallavia.utils.extensions.isActiveStamp
import co.jp.tallavia.utils.extensions.underline
import co.jp.tallavia.utils.extensions.showError
import co.jp.tallavia.utils.extensions.logout
import co.jp.tallavia.utils.extensions.resetMainActivity
import co.jp.tallavia.utils.extensions.hideKeyboard

import com.google.gson.Gson
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.Calendar
import java.util.Locale

class ProfileSettingFragment : BaseFragment(R.layout.fragment_profile_setting), DatePickerDialog.OnDateSetListener {

    private lateinit var binding: FragmentProfileSettingBinding
    private val viewModel: ProfileSettingViewModel by viewModel()
    /**
     * Holds bindings only for the question rows that are shown, in display order. addViewQuestions
     * rebuilds this list together with the container views, so fillAnswerSelectedToField can
     * refresh labels without inflating the rows again.
     */
    private val bindingQuestions: MutableList<ItemQuestionBinding> = mutableListOf()

    companion object {
        // Argument key read in onViewCreated. When it is absent or false, the screen runs in
        // registration mode.
        val EDIT_PROFILE_KEY = "edit_profile_key"
    }

    /**
     * hiddenAllActions is called on every start, not only on first creation, so it repeats each
     * time the fragment comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentProfileSettingBinding
        arguments?.let {
            viewModel.isEdit = it.getBoolean(EDIT_PROFILE_KEY, false)
        }
        viewModel.userProfile = getUserProfile()
        // A stored code of 0 counts as no saved introduction code, so the view model receives null
        // instead of 0.
        val savedCode = AppPreference.getInstance(requireContext()).getInt("pref_saved_code", 0)
        viewModel.savedIntroductionCode = if (savedCode == 0) null else savedCode
        viewModel.fillProfileToEdit()

        viewModel.isActiveStamp = isActiveStamp()
        viewModel.isActiveIntroduction = isActiveIntroduction()

        // The binding gets the view model before getMemberSetting starts the request whose result
        // the memberSetting observer renders.
        binding.viewModel = viewModel
        viewModel.getMemberSetting()
        configureViews()
    }

    override fun configureActionBar() {
        getSupportActionbar()?.setCustomView(R.layout.actionbar)
        setToolbarTitle(true, getString(R.string.tab_account_setting))
    }

    fun configureViews() {
        binding.tvTerm.underline()
        binding.tvPrivacyPolicy.underline()
        binding.tvHere.underline()

        // Each toggle of the consent checkbox enables or disables the submit button to match.
        binding.cbApprove.setOnCheckedChangeListener { _, isChecked ->
            binding.btnSubmit.isEnabled = isChecked
        }

        setRegisterTermPoilcy(binding.tvRegisterTermPrivacyPolicy)

        if (viewModel.isEdit) {
            binding.etIntroductionCode.setBackgroundResource(R.drawable.bg_gray_light_transparent_40)
        }

    }

    override fun configureViewModel() {
        // Each emission first stores whether the delete option should show, then requests media
        // permissions. showBottomSheetDialog is passed as the callback, so the sheet reads
        // showDeleteButton only after this assignment.
        viewModel.bottomSheetOption.observe(this) {
            viewModel.showDeleteButton = it
            MediaUtils.requestPermission(requireActivity(), ::showBottomSheetDialog, MediaUtils.getPermissionMedia())
        }

        viewModel.showDialogBirthday.observe(this) {
            showDatePicker()
        }

        viewModel.memberSetting.observe(this) {
            // Loading is cleared on every emission and turned back on only for LOADING, so both
            // ERROR and SUCCESS leave the indicator off.
            viewModel.showLoading(false)
            when (it.status) {
                Status.LOADING -> {
                    viewModel.showLoading(true)
                }
                Status.ERROR -> {
                    showError(message = it.message!!)
                }
                Status.SUCCESS -> {
                    // data must be set before addViewQuestions runs, because that method reads
                    // binding.data to find the questions.
                    binding.data = it.data!!
                    addViewQuestions()
                }
                else -> {}
            }
        }

        viewModel.listSelected.observe(this) {
            fillAnswerSelectedToField()
        }

        // Only the first matching flag is handled, checked in the order email, password,
        // password_confirm, introduction_code. For example, if email and password are both set,
        // only the email message shows and the password field does not get focus.
        viewModel.error.observe(this) { error ->
            when {
                error.email -> {
                    binding.etEmailError.setText(R.string.email_error)
                    binding.scrollView.smoothScrollTo(0, 0)
                }

                error.password -> {
                    binding.etPassword.requestFocus()
                    binding.scrollView.smoothScrollTo(0, 0)
                }

                error.password_confirm -> {
                    binding.etPasswordConfirm.requestFocus()
                    binding.scrollView.smoothScrollTo(0, 0)
                }

                error.introduction_code -> {
                    binding.etIntroductionCode.requestFocus()
                }

                else -> {}
            }
        }


        viewModel.doRegister.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    viewModel.showLoading(true)
                }
                Status.ERROR -> {
                    viewModel.showLoading(false)
                    showError(message = it.message!!)
                }
                Status.SUCCESS -> {
                    // A SUCCESS whose body status is 1001 carries field errors instead of a new
                    // account. Loading stops here and no login follows.
                    if (it.data?.status == 1001) {
                        viewModel.showLoading(false)
                        // The payload is serialized back to JSON and parsed as Error, so its data
                        // list of field and message pairs can be read.
                        val error = Gson().fromJson(
                            Gson().toJson(it.data).toString(),
                            Error::class.java
                        )
                        // Only the email and introduction_code fields are displayed; other field
                        // names are ignored. requestFocus runs once per introduction_code entry,
                        // so the last such entry keeps the focus.
                        for (item in error.data) {
                            when (item.field) {
                                "email" -> {
                                    binding.etEmailError.text = item.message
                                    binding.etEmailError.visibility = View.VISIBLE
                                }
                                "introduction_code" -> {
                                    binding.etIntroductionCode.requestFocus()
                                    binding.etIntroductionCodeError.text = item.message
                                    binding.etIntroductionCodeError.visibility = View.VISIBLE
                                }
                            }
                        }
                    } else {
                        // Any other SUCCESS logs in right away with the email and password just
                        // registered and the stored device token. Loading stays on until doLogin
                        // emits.
                        val deviceToken = AppPreference.getInstance(requireContext()).getString("pref_device_token", "")!!
                        val email = viewModel.user.email!!
                        val password = viewModel.user.password
                        viewModel.doLogin(email, password, deviceToken)
                    }
                }
                else -> {}
            }

        }

        // Every result stops loading. Any status other than SUCCESS goes to showError, with an
        // empty message if none was given.
        viewModel.doLogin.observe(this) {
            viewModel.showLoading(false)
            when (it.status) {
                Status.SUCCESS -> {
                    val userProfile = it.data?.data
                    if (userProfile != null) {
                        // Stores the new id and profile, plus the email and password as typed in
                        // the form. The edit flow later re-logs in by reading these credentials
                        // back from preferences.
                        AppPreference.getInstance(requireContext()).putInt("pref_user_id", userProfile.id)
                        AppPreference.getInstance(requireContext()).putJsonObject("pref_user_profile", userProfile)
                        AppPreference.getInstance(requireContext()).putString("pref_email", binding.etEmail.text.toString())
                        AppPreference.getInstance(requireContext()).putString("pref_password", binding.etPassword.text.toString())
                        // clear memory submitted introduction code
                        AppPreference.getInstance(requireContext()).delete("pref_saved_code")

                        userProfile.subscribeToTopic()
                    }
                    // The success dialog still appears when the response carried no profile. In
                    // that case nothing is stored.
                    val message = getString(R.string.message_register_success)
                    showSuccessDialog(message)
                }
                else -> {
                    showError(message = it.message ?: "")
                }
            }
        }

        viewModel.doEditProfile.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    viewModel.showLoading(true)
                }
                Status.ERROR -> {
                    viewModel.showLoading(false)
                    showError(message = it.message!!)
                }
                Status.SUCCESS -> {
                    when {
                        // On a body status of 401, the user is logged out and the main activity is
                        // reset, with no re-login attempt.
                        it.data?.status == 401 -> {
                            requireContext().logout()
                            requireActivity().resetMainActivity()
                        }
                        else -> {
                            // The edited email is written first and then read back. The re-login
                            // therefore uses the new email together with the password stored
                            // earlier under pref_password.
                            AppPreference.getInstance(requireContext())
                                .putString("pref_email", binding.etEmail.text.toString())
                            val email = AppPreference.getInstance(requireContext())
                                .getString("pref_email", "")!!
                            val password = AppPreference.getInstance(requireContext())
                                .getString("pref_password", "")!!
                            val deviceToken = AppPreference.getInstance(requireContext())
                                .getString("pref_device_token", "")!!
                            viewModel.doLoginAfterEdit(email, password, deviceToken)
                        }
                    }
                }
                else -> {}
            }
        }

        // Unlike the register path, only the stored profile is refreshed here. The user id and
        // credentials in preferences stay as they are.
        viewModel.doLoginAfterEdit.observe(this) {
            viewModel.showLoading(false)
            when (it.status) {
                Status.SUCCESS -> {
                    val userProfile = it.data?.data
                    if (userProfile != null) {
                        AppPreference.getInstance(requireContext()).putJsonObject("pref_user_profile", userProfile)
                        // clear memory submitted introduction code
                        AppPreference.getInstance(requireContext()).delete("pref_saved_code")
                    }
                    val message = getString(R.string.message_edit_profile_success)
                    showSuccessDialog(message)
                }
                else -> {
                    showError(message = it.message ?: "")
                }
            }
        }
    }

    override fun onDisport() {
        viewModel.cancel()
    }

    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        viewModel.onDateSet(year, monthOfYear, dayOfMonth)
    }

    /**
     * Rebuilds the question rows from scratch each time the member settings load successfully.
     * Container views and bindingQuestions are cleared together so they stay in step.
     */
    fun addViewQuestions() {
        binding.llQuestionContainer.removeAllViews()
        bindingQuestions.clear()
        val questions = binding.data?.data?.questions
        questions?.let {
            for (item in questions) {
                val itemBinding: ItemQuestionBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_question, null, false)
                // Every question goes through fillAnswerToField. Only those whose is_show equals
                // Display.SHOW get listeners and are kept and added to the container. Hidden
                // questions are inflated, then dropped.
                itemBinding.item = viewModel.fillAnswerToField(item)
                if (item.is_show == Display.SHOW) {
                    // TEXT questions are edited inline. Every other type opens a picker dialog on
                    // click: the checkbox layout for CHECKBOX, and the radio layout for any other
                    // type.
                    if (item.type == Questions.TEXT) {
                        itemBinding.etContentQuestion.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                // Each edit stores the whole current text in listText, keyed by
                                // the question id as a string. If listText holds no map yet, the
                                // write is skipped.
                                viewModel.listText.value?.put(item.question_id.toString(), s.toString())
                            }

                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                            }
                        })
                    } else {
                        itemBinding.etContentQuestion.setOnClickListener { v ->
                            val layout = if (item.type == Questions.CHECKBOX) {
                                R.layout.item_dialog_question_checkbox
                            } else {
                                R.layout.item_dialog_question_radio
                            }
                            showQuestionsDialog(item, layout, item.values)
                        }
                    }
                    bindingQuestions.add(itemBinding)
                    binding.llQuestionContainer.addView(itemBinding.root)
                }
            }
        }
    }

    /**
     * Refreshes the labels of choice questions after a selection changes. It reuses the kept row
     * bindings instead of rebuilding the rows.
     */
    fun fillAnswerSelectedToField() {
        for (binding in bindingQuestions) {
            val item = binding.item
            if (item?.type == Questions.TEXT) {
                // text answers are kept by the text watcher
                continue
            }
            if (item != null) {
                // The label is recomputed by the view model from the question id. item is then set
                // on the binding again so the bound views show the new label.
                item.label = viewModel.getTitleAnswerOfQuestion(item.question_id)
            }
            binding.item = item
        }
    }

    /**
     * The keyboard is hidden first, and the dialog is attached to this fragment's child fragment
     * manager.
     */
    fun showQuestionsDialog(question: Question, layoutID: Int, list: ArrayList<Value>) {
        activity?.let {
            it.hideKeyboard(binding.root)
        }
        val dialogFragment = QuestionsDialogFragment.newInstance(question, layoutID, list)
        dialogFragment.show(childFragmentManager, "QuestionsDialogFragment")
    }

    private fun showDatePicker() {
        activity?.let {
            it.hideKeyboard(binding.root)
        }
        // The picker opens on the view model's current year, month and day. The max date set below
        // stops dates after today from being chosen.
        val dpd = DatePickerDialog.newInstance(
                this,
                viewModel.year,
                viewModel.month,
                viewModel.day
        )
        dpd.setMaxDate(Calendar.getInstance())
        dpd.setCancelText(getString(R.string.cancel))
        dpd.setLocale(Locale("ja"))
        dpd.setAccentColor(ContextCompat.getColor(requireContext(), R.color.colorBlue))
        dpd.setCancelColor(ContextCompat.getColor(requireContext(), R.color.black))
        dpd.setOkColor(ContextCompat.getColor(requireContext(), R.color.black))
        dpd.show(requireActivity().supportFragmentManager, "Datepickerdialog")
    }

    /**
     * Runs as the permission callback from bottomSheetOption. Camera and gallery options are
     * always added. Delete appears only when the last emission set showDeleteButton.
     */
    private fun showBottomSheetDialog() {
        val activity = requireActivity()
        activity.hideKeyboard(binding.root)
        val builder = OptionBottomDialog.Builder(activity).create()
        builder.setTitle(getString(R.string.title_select_media))
        builder.setActionOne(getString(R.string.camera), R.color.colorBlue) { view ->
            builder.dismiss()
            takeImage()
        }
        builder.setActionTwo(getString(R.string.gallery), R.color.colorBlue) { view ->
            builder.dismiss()
            selectImage()
        }
        if (viewModel.showDeleteButton) {
            builder.setActionThree(getString(R.string.delete), R.color.red) {
                builder.dismiss()
                // Delete clears the selected media by setting selectedMediaPath to null.
                viewModel.selectedMediaPath.value = null
            }
        }
        builder.show()
    }

    /**
     * With cancel and outside-touch dismissal turned off, tapping OK is the only way to close the
     * dialog, and it resets the main activity.
     */
    fun showSuccessDialog(message: String) {
        val dialog = ConfirmDialog.Builder(requireContext())
                .setIcon(R.drawable.ic_checked)
                .setMessage(message)
                .setTextOk(getString(R.string.ok))
                .setOkClick {
                    activity?.let {
                        it.resetMainActivity()
                    }
                }
                .create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Activity results, such as camera or gallery picks, are forwarded to MediaUtils together with
     * the view model's selectedMediaPath LiveData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        MediaUtils.onActivityResultMedia(requestCode, resultCode, data, viewModel.selectedMediaPath)
    }

    fun selectImage() {
        MediaUtils.selectImage(requireActivity())
    }

    fun takeImage() {
        // The camera call is posted 60 ms later on this thread's looper. Whatever path MediaUtils
        // returns is stored right away in selectedMediaPath.
        Handler().postDelayed({
            viewModel.selectedMediaPath.value = MediaUtils.takeImageFromCamera(requireActivity())
        }, 60)
    }


    /**
     * Builds the consent sentence from the term and privacy policy strings joined by fixed
     * Japanese text. Each of the two titles becomes a tappable link.
     */
    private fun setRegisterTermPoilcy(view: TextView) {
        val spannableString = SpannableStringBuilder("")
        spannableString.apply {
            append(getString(R.string.term))
            // Each span covers exactly the text just appended: it starts at the current length
            // minus that string's length. For example, a 4-character term appended to the empty
            // builder gets the span 0 to 4.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.onTerm(widget)
                }
            }, this.length - getString(R.string.term).length, this.length, 0)
            append("、及び")
            append(getString(R.string.privacy_policy))
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.onPrivacyPolicy(widget)
                }
            }, this.length - getString(R.string.privacy_policy).length, this.length, 0)
            append("に同意する")
        }
        // LinkMovementMethod lets taps reach each ClickableSpan's onClick. BufferType.SPANNABLE
        // keeps the spans when the text is set.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}
