/*
 * Member profile carried inside Authen, plus values computed from its fields. The topic id list
 * from getUIDs feeds both subscribeToTopic and unsubscribeFromTopic, so for the same id and
 * chat_accounts the two calls cover the same topics.
 */
package co.jp.tallavia.model.auth

import co.jp.tallavia.ui.chat.utils.FCMNotificationUtils
import co.jp.tallavia.utils.extensions.convertDateJP

data class Data(
    val avatar: String,
    val birthday: String?,
    val created_at: String,
    val created_by: Int,
    val deleted_at: Any,
    val firebase_token: String,
    val email: String,
    val gender: Int,
    val id: Int,
    val name: String,
    val questions: List<Question>,
    val remember_token: String?,
    val is_admin: Int?,
    val updated_at: String,
    val updated_by: Int,
    val chat_accounts: List<Int>,
    val introduction_code: Int?,
    val membership_id: Int?,
) {
    /**
     * Null when birthday is null; otherwise the convertDateJP form of birthday.
     */
    val birthdayJP: String?
        get() {
            return birthday?.let { birthday.convertDateJP() }
        }

    fun subscribeToTopic() {
        // Makes one FCMNotificationUtils subscribe call per topic id, in getUIDs order.
        for (uid in getUIDs()) {
            FCMNotificationUtils.getInstance().subscribe(uid)
        }
    }

    fun unsubscribeFromTopic() {
        for (uid in getUIDs()) {
            FCMNotificationUtils.getInstance().unsubscribe(uid)
        }
    }

    // Topic ids: the member itself ("m_") plus each linked chat account ("a_").
    fun getUIDs(): List<String> {
        val uIds = mutableListOf<String>()

        // The member topic comes first, so id 5 with chat_accounts [2, 7] gives [m_5, a_2, a_7].
        uIds.add("m_$id")
        for (chat_account in chat_accounts) {
            uIds.add("a_$chat_account")
        }

        return uIds
    }

    /**
     * True whenever chat_accounts has any entry; the is_admin field is not read here.
     */
    val isAdmin: Boolean
        get() {
            return chat_accounts.isNotEmpty()
        }

    /**
     * Null or 0 gives an empty string; 1234 gives "1234".
     */
    val introductionCode: String
        get() = if (introduction_code != null && introduction_code != 0) introduction_code.toString() else ""
}
