package co.jp.tallavia.repositoty

import android.content.Context
import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.AppPreference

class TokenRepository(private val context: Context, val api: ServiceApi, private val responseHandler: ResponseHandler) {
    suspend fun sendDeviceToken(device_token: String?): Resource<BaseResponse> {
        return try {
            // The fixed arguments 93 and 2 are sent with every token registration.
            val response = api.sendDeviceToken(93, 2, device_token ?: "")
            // The preference flag is set only on success, so a failed or thrown call leaves it
            // unchanged; a later failure never clears it.
            if (response.success) {
                AppPreference.getInstance(context).putBool("pref_device_token_success", true)
            }
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
