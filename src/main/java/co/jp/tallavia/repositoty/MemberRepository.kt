/*
 * Wraps member-related ServiceApi calls (settings, registration, profile edit and account
 * deletion), each returning a Resource built by responseHandler from either the response or any
 * Exception caught. Registration and profile editing build multipart requests: each text value
 * becomes a RequestBody, an optional image path becomes an "avatar" file part, and any optional
 * field whose argument is null is passed to the api as null. CLIENT_ID, DEVICE_TOKEN and USER_ID
 * come from shared utils values rather than parameters, so whatever they hold at call time is what
 * gets sent.
 */
package co.jp.tallavia.repositoty

import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.model.UserDel
import co.jp.tallavia.model.member_setting.MemberSetting
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.CLIENT_ID
import co.jp.tallavia.utils.DEVICE_TOKEN
import co.jp.tallavia.utils.USER_ID

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MemberRepository constructor(
    private val api: ServiceApi,
    private val responseHandler: ResponseHandler
) {

    /**
     * Takes no arguments, because the settings are requested only for the shared CLIENT_ID.
     */
    suspend fun getMemberSetting(): Resource<MemberSetting> {
        return try {
            val response = api.getMemberSetting(CLIENT_ID)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Only email and password are required, and each other argument defaults to null. The question
     * parts arrive as ready-made RequestBody values keyed by String and are passed through
     * unchanged.
     */
    suspend fun doRegister(
        email: String,
        password: String,
        name: String? = null,
        imagePath: String? = null,
        gender: Int? = null,
        birthday: String? = null,
        introduction_code: Int? = null,
        questionsHashMap: HashMap<String, RequestBody>? = null
    ): Resource<BaseResponse> {
        return try {
            var avatar_part : MultipartBody.Part? = null
            // No existence check is made here. asRequestBody reads the file only when the request
            // body is written, so a missing file shows up as an exception from the api call and
            // lands in the catch.
            if (imagePath!=null) {
                val avatar_file =  File(imagePath)
                val requestFile = avatar_file.asRequestBody(" multipart/form-data".toMediaTypeOrNull())
                avatar_part = MultipartBody.Part.createFormData("avatar", avatar_file.name, requestFile)
            }
            // Multipart fields must be RequestBody, so CLIENT_ID is sent as text here rather
            // than as an Int.
            val bussiness_id = CLIENT_ID.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // A null DEVICE_TOKEN still produces a device_token part, built from an empty string,
            // so this part is never null.
            val device_token = (DEVICE_TOKEN ?: "").toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val email_part = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val password_part = password.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            var name_part : RequestBody? = null
            if (name != null) {
                name_part =name.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            var gender_part : RequestBody? = null
            if (gender != null) {
                // Numbers are sent as their decimal text; for example, gender 2 becomes the part
                // "2".
                gender_part =gender.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            var date: RequestBody? = null
            if (birthday != null) {
                date = birthday.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            var code: RequestBody? = null
            if (introduction_code != null) {
                code = introduction_code.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            // All parts are positional, so this order must match the ServiceApi.doRegister
            // parameters; a null questionsHashMap falls back to an empty map.
            val response = api.doRegister(bussiness_id, device_token, email_part, password_part, name_part, avatar_part, gender_part, date, code,questionsHashMap ?: hashMapOf())
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Unlike doRegister, takes no password, device token or introduction code, and identifies the
     * member by USER_ID; the optional fields follow the same null rule.
     */
    suspend fun doEditProfile(
        email: String,
        name: String? = null,
        imagePath: String? = null,
        gender: Int? = null,
        birthday: String? = null,
        questionsHashMap: HashMap<String, RequestBody>? = null
    ): Resource<BaseResponse> {
        return try {
            var avatar_part : MultipartBody.Part? = null
            if (imagePath!=null) {
                val avatar_file =  File(imagePath)
                val requestFile = avatar_file.asRequestBody(" multipart/form-data".toMediaTypeOrNull())
                avatar_part = MultipartBody.Part.createFormData("avatar", avatar_file.name, requestFile)
            }
            // USER_ID is read at call time and converted to text the same way as CLIENT_ID.
            val id = USER_ID.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val bussiness_id = CLIENT_ID.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            var name_part : RequestBody? = null
            if (name != null) {
                name_part =name.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            val email_part = email.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            var gender_part : RequestBody? = null
            if (gender != null) {
                gender_part =gender.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            var date: RequestBody? = null
            if (birthday != null) {
                date = birthday.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            // The positional order differs from doRegister: the user id comes first, then
            // CLIENT_ID, then email before name.
            val response = api.doEditProfile(id, bussiness_id, email_part, name_part, avatar_part, gender_part, date, questionsHashMap ?: hashMapOf())
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Returns Resource<UserDel> instead of BaseResponse, so the deletion result has its own
     * response type.
     */
    suspend fun doUserDel(email: String, password: String): Resource<UserDel> {
        return try {
            // Account deletion sends email and password directly with the same CLIENT_ID as the
            // first argument.
            val response = api.doUserDel(CLIENT_ID, email, password)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

}
