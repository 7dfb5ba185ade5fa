/*
 * ViewModel for a member registration or upgrade screen. Text-change callbacks and a date picker
 * fill a shared User, and fillAnswerToField copies saved profile replies into questions and into
 * two answer maps keyed by question id. upgradeIpost validates the User, then sends it with a
 * Base64 JSON token and the answers that getMapOfQuestion builds from those maps. getMapOfQuestion
 * reads option types and ids from memberSetting, so getMemberSetting should finish before an
 * upgrade is sent. Results reach the view through LiveData fields such as memberSetting,
 * upgradeProfileResponse, checkLogin and error.
 */
package co.jp.tallavia.ui.register

import android.content.Intent
import android.util.Base64
import android.util.Patterns
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.model.IpostProfile
import co.jp.tallavia.model.auth.Authen
import co.jp.tallavia.model.member_setting.MemberSetting
import co.jp.tallavia.model.member_setting.Question
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.IpostRepository
import co.jp.tallavia.repositoty.LoginRepository
import co.jp.tallavia.repositoty.MemberRepository
import co.jp.tallavia.ui.profile.model.HasError
import co.jp.tallavia.ui.profile.model.User
import co.jp.tallavia.ui.term_policy.TermAndPolicyActivity
import co.jp.tallavia.utils.CLIENT_ID
import co.jp.tallavia.utils.DEVICE_TOKEN
import co.jp.tallavia.utils.DEVICE_TYPE
import co.jp.tallavia.utils.PRIVACY_POLICY_URL
import co.jp.tallavia.utils.Questions
import co.jp.tallavia.utils.TERM_URL
import co.jp.tallavia.utils.extensions.convertDateJP
import co.jp.tallavia.utils.extensions.getFormatDate
import co.jp.tallavia.utils.extensions.toListString
import co.jp.tallavia.utils.extensions.toStringWithComma

import java.util.Calendar

import kotlin.reflect.KProperty1

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class IpostRegisterViewModel constructor(
    private val repository: MemberRepository,
    private val ipostRepository: IpostRepository,
    private val loginRepository: LoginRepository
) : BaseViewModel() {

    /**
     * Source of the saved replies; while null, every question is filled as unanswered.
     */
    var userProfile: IpostProfile? = null
    val user: User = User()
    val error: MutableLiveData<HasError> = MutableLiveData()
    val showDialogBirthday: MutableLiveData<Boolean> = MutableLiveData()
    val memberSetting: MutableLiveData<Resource<MemberSetting>> = MutableLiveData()
    val upgradeProfileResponse: MutableLiveData<Resource<BaseResponse>> = MutableLiveData()
    val checkLogin: MutableLiveData<Resource<Authen>> = MutableLiveData()


    /**
     * Month is zero-based as in Calendar, so the defaults mean January 1, 2000.
     */
    var year = 2000
    var month = 0
    var day = 1
    /**
     * Display text for the chosen birthday; stays empty until onDateSet runs.
     */
    val birthday: MutableLiveData<String> = MutableLiveData("")


    /**
     * Observers first see a loading state, then the repository result.
     */
    fun getMemberSetting() {
        viewModelScope.launch {
            memberSetting.value = Resource.loading()
            memberSetting.value = repository.getMemberSetting()
        }
    }

    /**
     * Reads the profile property named "reply" plus index, e.g. index 3 reads reply3;
     * readInstanceProperty throws if the profile has no such member.
     */
    fun fillAnswerToField(question: Question, index: Int): Question {
        val replyIndex = "reply$index"
        val reply =
            userProfile?.result?.profile?.let { readInstanceProperty<String>(it, replyIndex) }
        if (question.type == Questions.TEXT) {
            // text answer: first element of a JSON array, or the raw string
            try {
                // A reply of ["abc"] gives "abc"; a plain reply that is not a JSON array makes the
                // constructor throw, and the catch keeps the raw string.
                question.label = JSONArray(reply).optString(0) ?: ""
                listAnswerTypeText[question.question_id] = JSONArray(reply).optString(0) ?: ""
            } catch (e: Exception) {
                question.label = reply ?: ""
                listAnswerTypeText[question.question_id] = reply ?: ""
            }
        } else {
            // list answer: JSON array of selected items
            if (reply.isNullOrEmpty()) {
                val jArray = JSONArray()
                question.label = getAnswerFromUser(jArray.toString())
                listAnswerTypeList[question.question_id] = JSONArray(jArray.toString()).toListString()
            } else {
                // A reply of ["A","B"] gives the label "A, B" and the list [A, B]; a reply that is
                // not a JSON array throws here.
                question.label = getAnswerFromUser(reply)
                listAnswerTypeList[question.question_id] = JSONArray(reply).toListString()
            }
        }
        return question
    }

    /**
     * Unlike the other field callbacks, this one leaves the current error state as it is.
     */
    fun onNameChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.name = s.toString()
    }

    fun onEmailChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.email = s.toString()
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

    /**
     * Only raises a flag; the view is expected to open the date picker.
     */
    fun onBirthday(view: View) {
        showDialogBirthday.value = true
    }

    fun onGender(view: View, id: Int) {
        user.gender = id
    }

    fun disableError() {
        error.value = HasError()
    }

    /**
     * Both link handlers open the same activity and pass the page URL under "url_web_key".
     */
    fun onTerm(view: View) {
        val intent = Intent(view.context, TermAndPolicyActivity::class.java)
            .apply { putExtra("url_web_key", TERM_URL) }
        view.context.startActivity(intent)
    }

    fun onPrivacyPolicy(view: View) {
        val intent = Intent(view.context, TermAndPolicyActivity::class.java)
            .apply { putExtra("url_web_key", PRIVACY_POLICY_URL) }
        view.context.startActivity(intent)
    }

    /**
     * Keyed by question_id, so filling the same question again replaces its earlier answer.
     */
    val listAnswerTypeText: HashMap<Int, String> = hashMapOf()
    val listAnswerTypeList: HashMap<Int, List<String>> = hashMapOf()

    /**
     * Checks run in order and only the first failing field is flagged; an invalid email together
     * with a short password flags only the email.
     */
    fun upgradeIpost(stamp: String, profile: String, token: String?) {
        val error = HasError()
        if (user.email.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(user.email!!).matches()) {
            error.email = true
        } else if (user.password.isEmpty() || user.password.length < 6) {
            error.password = true
        } else if (user.password_confirm.isEmpty() || user.password.length < 6 || user.password != user.password_confirm) {
            error.password_confirm = true
        } else {
            coroutineScope.launch {
                upgradeProfileResponse.value = Resource.loading()
                // Token payload that is serialized and Base64-encoded below; Base64.DEFAULT
                // inserts line breaks in longer output.
                val json = JSONObject().apply {
                    put("client_id", CLIENT_ID)
                    put("is103", 1)
                    put("device_type", DEVICE_TYPE)
                    put("token", token)
                }
                val base64 = Base64.encodeToString(
                    json.toString().toByteArray(),
                    Base64.DEFAULT
                )

                // Built when the coroutine runs, so answers changed after the tap but before this
                // point are included.
                val map = getMapOfQuestion()
                upgradeProfileResponse.value = ipostRepository.upgradeIpost(
                    DEVICE_TOKEN,
                    user.gender,
                    user.password,
                    user.birthday,
                    user.name,
                    user.email,
                    stamp = stamp,
                    profile,
                    base64,
                    map
                )
            }
        }
        // Set on every call; after a successful validation it holds a HasError with none of these
        // flags set here.
        this.error.value = error
    }

    fun checkLogin(userId: Int?, email: String, password: String, deviceToken: String) {
        // Does nothing when userId is null or deviceToken is empty; userId is used only in this
        // check.
        if (userId != null && deviceToken.isNotEmpty()) {
            coroutineScope.launch {
                checkLogin.value =
                    loginRepository.doCheckLogin(email, password, deviceToken)
            }
        }
    }

    /**
     * Takes the first member with a matching name and throws NoSuchElementException if none
     * exists. The unchecked cast to R means a type mismatch only fails where the caller uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> readInstanceProperty(instance: Any, propertyName: String): R {
        val property = instance::class.members
            // don't cast here to <Any, R>, it would succeed silently
            .first { it.name == propertyName } as KProperty1<Any, *>

        return property.get(instance) as R
    }

    /**
     * Joins the array items with ", ", e.g. ["A","B","C"] gives "A, B, C"; an empty array gives
     * "".
     */
    private fun getAnswerFromUser(answer: String): String {
        val jsonArray = JSONArray(answer)
        val sb = StringBuilder()
        for (i in 0 until jsonArray.length()) {
            sb.append(jsonArray.optString(i))
            if (i < jsonArray.length() - 1) sb.append(", ")
        }
        return sb.toString()
    }

    /**
     * Uses postValue, so it may be called off the main thread.
     */
    fun onDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        this.year = year
        this.month = monthOfYear
        this.day = dayOfMonth
        user.birthday = getDate()
        birthday.postValue(user.birthday.convertDateJP())
    }

    fun getDate(): String {
        // The calendar starts at the current time and only the date fields are replaced, so the
        // time of day stays current.
        val c = Calendar.getInstance()
        c[Calendar.YEAR] = this.year
        c[Calendar.MONTH] = this.month
        c[Calendar.DAY_OF_MONTH] = this.day
        return c.getFormatDate()
    }

    /**
     * Each answer becomes the key "question_<id>" mapped to a JSON string with "type" and
     * "answer"; when memberSetting has no questions the type is null and org.json leaves that key
     * out.
     */
    fun getMapOfQuestion(): HashMap<String, String> {
        val questionMap = HashMap<String, String>()

        listAnswerTypeText.entries.iterator().forEach {
            with(Pair(it.key, it.value)) {
                questionMap.put("question_${this.first}", JSONObject().apply {
                    // first throws if the loaded questions contain none with this id.
                    put("type", memberSetting.value?.data?.data?.questions?.first {
                        it.question_id == this@with.first
                    }?.type)

                    put("answer", this@with.second)
                }.toString())
            }
        }

        // Runs after the text answers, so a question id present in both maps ends up with its list
        // answer.
        listAnswerTypeList.entries.iterator().forEach {
            with(Pair(it.key, it.value)) {
                questionMap.put("question_${this.first}", JSONObject().apply {
                    put("type", memberSetting.value?.data?.data?.questions?.first {
                        it.question_id == this@with.first
                    }?.type)

                    // map the selected titles to their option ids
                    val listAnswer: ArrayList<String> = arrayListOf()
                    // Turns the selected titles into option ids. With options Red (id 1) and Blue
                    // (id 2) and a selection of [Blue], the result is ["2"]. Ids follow option
                    // order, and titles that match no option are dropped.
                    memberSetting.value?.data?.data?.questions?.first {
                        it.question_id == this@with.first
                    }?.values?.forEach {
                        this@with.second.forEach { title ->
                            if (title == it.title)
                                listAnswer.add(it.id.toString())
                        }
                    }

                    put("answer", listAnswer.toStringWithComma())
                }.toString())
            }
        }
        return questionMap
    }
}
