package co.jp.tallavia.ui.profile

import android.content.Context
import android.net.Uri
import android.util.Patterns
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController

import co.jp.tallavia.R
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.model.UserDel
import co.jp.tallavia.model.auth.Authen
import co.jp.tallavia.model.auth.Data
import co.jp.tallavia.model.member_setting.MemberSetting
import co.jp.tallavia.model.member_setting.Question
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.LoginRepository
import co.jp.tallavia.repositoty.MemberRepository
import co.jp.tallavia.ui.profile.model.HasError
import co.jp.tallavia.ui.profile.model.Selected
import co.jp.tallavia.ui.profile.model.User
import co.jp.tallavia.ui.term_policy.TermAndPolicyFragment
import co.jp.tallavia.utils.PRIVACY_POLICY_URL
import co.jp.tallavia.utils.Questions
import co.jp.tallavia.utils.TERM_URL
import co.jp.tallavia.utils.extensions.convertDateJP
import co.jp.tallavia.utils.extensions.getCalendar
import co.jp.tallavia.utils.extensions.getFormatDate
import co.jp.tallavia.utils.extensions.getReadPath
import co.jp.tallavia.utils.extensions.getUserProfile
import co.jp.tallavia.utils.extensions.hideKeyboard

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Shared by registration and profile edit (ProfileSettingFragment, with QuestionsDialogFragment
 * writing the list answers back through listSelected), the profile preview
 * (ProfilePreviewFragemnt) and account deletion (ProfileDeleteFragment). Each of those fragments
 * gets its own instance.
 *
 * Question answers are kept per question id, as a string key: text answers in listText and list
 * answers (checkbox/radio) in listSelected, where Selected.ids holds the option ids joined by ","
 * and Selected.titles the option titles joined by ", ".
 */
class ProfileSettingViewModel constructor(
    private val repository: MemberRepository,
    private val loginRepository: LoginRepository
) : BaseViewModel() {

    // The member being edited or previewed; null while registering.
    var userProfile: Data? = null
    /**
     * The values typed or picked on screen; this is what register and editProfile send.
     */
    val user: User = User()

    // Preview header: the configured title and whether the toolbar shows it.
    var title: String? = ""
    var isShowTitle: Boolean = false

    var isEdit: Boolean = false
    // Default true like the stored flag's default, since the preview never sets them.
    var isActiveIntroduction: Boolean = true
    var isActiveStamp: Boolean = true

    /**
     * A code that was already accepted (the launch dialog's "pref_saved_code", or the member's own
     * code when editing). It fills the introduction code field and is what gets sent for it.
     */
    var savedIntroductionCode: Int? = null

    /**
     * The introduction code can be typed only while registering and only when no code was saved
     * before; edit_user does not take one at all.
     */
    val isIntroductionEnable: Boolean
        get() = !isEdit && savedIntroductionCode == null

    // What the introduction code field holds, checked on submit.
    private var introductionCodeText: String = ""

    // Whether the image bottom sheet offers to delete the chosen image.
    var showDeleteButton: Boolean = false

    /**
     * Picker start date when no birthday is known. The month is zero-based, so month 0 with day 1
     * is January 1.
     */
    var year = 2000
    var month = 0
    var day = 1
    /**
     * The birthday as shown on screen, in Japanese form.
     */
    val birthday: MutableLiveData<String> = MutableLiveData("")

    val error: MutableLiveData<HasError> = MutableLiveData(HasError())
    val selectedMediaPath: MutableLiveData<Uri?> = MutableLiveData()
    val listText: MutableLiveData<HashMap<String, String>> = MutableLiveData(hashMapOf())
    /**
     * Keyed by question id as a string, e.g. "12".
     */
    val listSelected: MutableLiveData<HashMap<String, Selected>> = MutableLiveData(hashMapOf())
    val bottomSheetOption: MutableLiveData<Boolean> = MutableLiveData()
    val showDialogBirthday: MutableLiveData<Boolean> = MutableLiveData()

    val memberSetting: MutableLiveData<Resource<MemberSetting>> = MutableLiveData()
    val doRegister: MutableLiveData<Resource<BaseResponse>> = MutableLiveData()
    val doEditProfile: MutableLiveData<Resource<BaseResponse>> = MutableLiveData()
    val doLogin: MutableLiveData<Resource<Authen>> = MutableLiveData()
    val doLoginAfterEdit: MutableLiveData<Resource<Authen>> = MutableLiveData()
    val doDelete: MutableLiveData<Resource<UserDel>> = MutableLiveData()

    /**
     * Loads the member settings (questions, birthday and gender switches).
     */
    fun getMemberSetting() {
        coroutineScope.launch {
            memberSetting.value = Resource.loading()
            memberSetting.value = repository.getMemberSetting()
        }
    }

    /**
     * When editing, copies the stored profile into the form, since the fields the binding fills
     * do not report their first text to the watchers. Does nothing when registering.
     */
    fun fillProfileToEdit() {
        val profile = userProfile
        // Registration keeps the empty form.
        if (!isEdit || profile == null) return
        user.email = profile.email
        user.name = profile.name
        user.gender = profile.gender
        val date: String? = profile.birthday
        user.birthday = date
        if (!date.isNullOrEmpty()) {
            // A birthday not in yyyy-MM-dd form leaves the picker at its default date.
            runCatching { date.getCalendar() }.getOrNull()?.let {
                year = it[Calendar.YEAR]
                month = it[Calendar.MONTH]
                day = it[Calendar.DAY_OF_MONTH]
            }
            birthday.value = date.convertDateJP()
        }
        // A code of 0 counts as no code, which keeps the field editable.
        savedIntroductionCode = profile.introduction_code?.takeIf { it != 0 }
        // The current avatar is shown through the same Uri as a newly chosen image; a remote Uri
        // is never uploaded again.
        val avatar: String? = profile.avatar
        if (!avatar.isNullOrEmpty()) {
            selectedMediaPath.value = Uri.parse(avatar)
        }
    }

    /**
     * Sets the question's label to its answer: the one already entered here, or else the member's
     * stored answer. Stored list answers are option ids (or titles) separated by commas.
     */
    fun fillAnswerToField(question: Question): Question {
        val key = question.question_id.toString()
        val stored = userProfile?.questions?.firstOrNull { it.question_id == question.question_id }?.answer
        if (question.type == Questions.TEXT) {
            // The map is created on first use and stored back, so later lookups see it.
            val texts = listText.value ?: hashMapOf<String, String>().also { listText.value = it }
            val text = texts[key] ?: stored ?: ""
            // Written back, so getMapOfQuestion sends the stored answer even for a question left
            // untouched.
            texts[key] = text
            question.label = text
        } else {
            val selections = listSelected.value ?: hashMapOf<String, Selected>().also { listSelected.value = it }
            // An answer already picked here wins over the stored one.
            val selected = selections[key] ?: toSelected(question, stored)
            if (selected != null) selections[key] = selected
            question.label = selected?.titles ?: ""
        }
        return question
    }

    fun getTitleAnswerOfQuestion(questionId: Int): String {
        return listSelected.value?.get(questionId.toString())?.titles ?: ""
    }

    /**
     * The positions, within the question's options, of the selected option ids; null when the
     * question is unknown.
     */
    fun convertFromItemToListIndex(questionId: Int, selected: Selected?): MutableList<Int>? {
        val values = findQuestion(questionId)?.values ?: return null
        // A null selection gives an empty list. Ids are trimmed, so "3, 5" matches like "3,5".
        val ids = selected?.ids?.split(",")?.map { it.trim() } ?: return mutableListOf()
        // E.g. options with ids 3, 5 and 8 and the ids "8,3" give [0, 2].
        return values.indices.filter { values[it].id.toString() in ids }.toMutableList()
    }

    /**
     * The options at the given positions, in option order; positions out of range are dropped.
     */
    fun convertFromListIndexToItem(questionId: Int, listIndex: MutableList<Int>): Selected {
        val values = findQuestion(questionId)?.values ?: arrayListOf()
        // E.g. [2, 0, 2, 9] over three options picks positions 0 and 2, each once.
        val picked = listIndex.distinct().sorted().mapNotNull { values.getOrNull(it) }
        return Selected(
            ids = picked.joinToString(",") { it.id.toString() },
            titles = picked.joinToString(", ") { it.title }
        )
    }

    fun doLogin(email: String, password: String, token: String) {
        // No LOADING here: the spinner shown for the registration stays up until this answers.
        coroutineScope.launch {
            doLogin.value = loginRepository.doLogin(email, password, token)
        }
    }

    /**
     * A separate LiveData, so its observer can tell a login after editing from one after
     * registration.
     */
    fun doLoginAfterEdit(email: String, password: String, token: String) {
        coroutineScope.launch {
            doLoginAfterEdit.value = loginRepository.doLogin(email, password, token)
        }
    }

    fun onNameChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.name = s.toString()
    }

    fun onEmailChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.email = s.toString()
        // Any edit clears every error flag, not just this field's.
        disableError()
    }

    fun onPasswordChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.password = s.toString()
        disableError()
    }

    fun onPasswordConfirmChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.password_confirm = s.toString()
        disableError()
    }

    fun onIntroductionCodeChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        introductionCodeText = s.toString().trim()
        // Text that is not a number leaves the code null; onSubmit flags it.
        user.introductionCode = introductionCodeText.toIntOrNull()
        disableError()
    }

    fun onGender(view: View, id: Int) {
        user.gender = id
    }

    fun onBirthday(view: View) {
        showDialogBirthday.value = true
    }

    fun onTakeImage(view: View) {
        // Deleting is offered only when there is an image to delete.
        bottomSheetOption.value = selectedMediaPath.value != null
    }

    fun onTerm(view: View) {
        view.findNavController().navigate(
            R.id.action_fragment_profile_setting_to_fragment_term_policy,
            bundleOf(TermAndPolicyFragment.URL_WEB_KEY to TERM_URL)
        )
    }

    fun onPrivacyPolicy(view: View) {
        view.findNavController().navigate(
            R.id.action_fragment_profile_setting_to_fragment_term_policy,
            bundleOf(TermAndPolicyFragment.URL_WEB_KEY to PRIVACY_POLICY_URL)
        )
    }

    fun onLogin(view: View) {
        view.findNavController().navigate(R.id.action_fragment_profile_setting_to_fragment_login)
    }

    fun onEditSetting(view: View) {
        // A preview with no logged-in member goes to login instead of the editor.
        if (userProfile == null) {
            view.findNavController().navigate(R.id.action_fragment_profile_preview_to_fragment_login)
        } else {
            view.findNavController().navigate(
                R.id.action_fragment_profile_preview_to_fragment_profile_setting,
                bundleOf(ProfileSettingFragment.EDIT_PROFILE_KEY to true)
            )
        }
    }

    fun onGotoDelete(view: View) {
        if (userProfile == null) {
            view.findNavController().navigate(R.id.action_fragment_profile_preview_to_fragment_login)
        } else {
            view.findNavController().navigate(R.id.action_fragment_profile_preview_to_profileDeleteFragment)
        }
    }

    fun onGotoForgotPWFromDelete(view: View) {
        view.findNavController().navigate(R.id.action_profileDeleteFragment_to_fragment_forgot_password)
    }

    /**
     * Registers, or saves the edit, once the email, the passwords (registration only) and a typed
     * introduction code pass; otherwise flags the first field that fails.
     */
    fun onSubmit(view: View) {
        view.context.hideKeyboard(view)
        val error = HasError()
        // An else-if chain: only the first failing check is flagged, and nothing is sent while one
        // fails.
        if (user.email.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(user.email!!).matches()) {
            error.email = true
        } else if (!isEdit && (user.password.isEmpty() || user.password.length < 6)) {
            error.password = true
        } else if (!isEdit && (user.password_confirm.isEmpty() || user.password != user.password_confirm)) {
            error.password_confirm = true
        } else if (isIntroductionEnable && isActiveIntroduction && introductionCodeText.isNotEmpty() &&
            introductionCodeText.toIntOrNull() == null
        ) {
            // The code is optional, but what is typed must be a number.
            error.introduction_code = true
        } else if (isEdit) {
            editProfile(view.context.applicationContext)
        } else {
            register(view.context.applicationContext)
        }
        // Also set when the request goes out, so an empty HasError clears earlier flags.
        this.error.value = error
    }

    /**
     * Deletes the logged-in member after the password passes the same check as registration.
     */
    fun onDelete(view: View) {
        view.context.hideKeyboard(view)
        val error = HasError()
        // Same 6-character minimum as registration.
        if (user.password.isEmpty() || user.password.length < 6) {
            error.password = true
        } else {
            // Falls back to the stored profile, then to an empty email.
            val email = userProfile?.email ?: view.context.getUserProfile()?.email ?: ""
            val password = user.password
            coroutineScope.launch {
                doDelete.value = Resource.loading()
                doDelete.value = repository.doUserDel(email, password)
            }
        }
        this.error.value = error
    }

    fun onDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        this.year = year
        this.month = monthOfYear
        this.day = dayOfMonth
        user.birthday = getDate()
        birthday.value = user.birthday.convertDateJP()
    }

    private fun disableError() {
        error.value = HasError()
    }

    private fun getDate(): String {
        val c = Calendar.getInstance()
        // The fields are set on a current Calendar, so only the date part comes from the picker.
        c[Calendar.YEAR] = this.year
        // Calendar months are zero-based, as the picker's are.
        c[Calendar.MONTH] = this.month
        c[Calendar.DAY_OF_MONTH] = this.day
        return c.getFormatDate()
    }

    /**
     * One part per answered question, named question_<id>, holding {"type": ..., "answer": ...}
     * as the upgrade request does: a text answer as typed, a list answer as its option ids
     * joined by ",".
     */
    private fun getMapOfQuestion(): HashMap<String, RequestBody> {
        val map = HashMap<String, RequestBody>()
        memberSetting.value?.data?.data?.questions?.forEach { question ->
            val key = question.question_id.toString()
            // A question with no answer gets no part; return@forEach skips only that question.
            val answer = (if (question.type == Questions.TEXT) {
                listText.value?.get(key)
            } else {
                listSelected.value?.get(key)?.ids
            }) ?: return@forEach
            val json = JSONObject().apply {
                put("type", question.type)
                put("answer", answer)
            }
            // E.g. question 12 with options 3 and 5 picked sends part "question_12" as {"type":
            // ..., "answer": "3,5"}.
            map["question_${question.question_id}"] =
                json.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        }
        return map
    }

    private fun register(context: Context) {
        // Answers and image are read before the coroutine starts, so edits made while the request
        // runs are not sent.
        val questions = getMapOfQuestion()
        val media = selectedMediaPath.value
        // A saved code wins over a typed one. With introductions inactive, no code is sent.
        val code = if (isActiveIntroduction) savedIntroductionCode ?: user.introductionCode else null
        coroutineScope.launch {
            doRegister.value = Resource.loading()
            // The image path is resolved before the request; null sends no avatar.
            val imagePath = media?.let { uploadPath(context, it) }
            doRegister.value = repository.doRegister(
                user.email!!,
                user.password,
                user.name,
                imagePath,
                user.gender,
                user.birthday,
                code,
                questions
            )
        }
    }

    private fun editProfile(context: Context) {
        val questions = getMapOfQuestion()
        val media = selectedMediaPath.value
        coroutineScope.launch {
            doEditProfile.value = Resource.loading()
            val imagePath = media?.let { uploadPath(context, it) }
            doEditProfile.value = repository.doEditProfile(
                user.email!!,
                user.name,
                imagePath,
                user.gender,
                user.birthday,
                questions
            )
        }
    }

    /**
     * A local file path for a chosen image, or null for the member's current (remote) avatar or
     * an image that cannot be read, in which case no avatar is sent.
     */
    private suspend fun uploadPath(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
        // An http or https Uri, such as the current avatar, gives null, so that image is not sent
        // again.
        when (uri.scheme) {
            "file" -> uri.path
            "content" -> runCatching { uri.getReadPath(context) }.getOrNull()
            else -> null
        }
    }

    private fun findQuestion(questionId: Int): Question? {
        // Null until the member settings have loaded.
        return memberSetting.value?.data?.data?.questions?.firstOrNull { it.question_id == questionId }
    }

    private fun toSelected(question: Question, answer: String?): Selected? {
        if (answer.isNullOrBlank()) return null
        val tokens = answer.split(",").map { it.trim() }
        // Matches by id or by title, so "3, Tennis" picks both. The order follows the options, not
        // the stored text.
        val picked = question.values.filter { it.id.toString() in tokens || it.title in tokens }
        if (picked.isEmpty()) return null
        return Selected(
            ids = picked.joinToString(",") { it.id.toString() },
            titles = picked.joinToString(", ") { it.title }
        )
    }
}
