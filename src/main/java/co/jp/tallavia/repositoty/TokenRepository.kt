/*
 * Registers a device token with the server and returns the outcome as a Resource from
 * ResponseHandler. Only a response whose success is true sets PREF_DEVICE_TOKEN_SUCCESS in
 * AppPreference; a false response or a thrown Exception skips the write.
 */
package co.jp.tallavia.repositoty

import android.content.Context
import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.CLIENT_ID
import co.jp.tallavia.utils.DEVICE_TYPE
import co.jp.tallavia.utils.PREF_DEVICE_TOKEN_SUCCESS

class TokenRepository(private val context: Context, val api: ServiceApi, private val responseHandler: ResponseHandler) {
    suspend fun sendDeviceToken(device_token: String?): Resource<BaseResponse> {
        return try {
            // The fixed arguments CLIENT_ID and DEVICE_TYPE are sent with every token registration.
            val response = api.sendDeviceToken(CLIENT_ID, DEVICE_TYPE, device_token ?: "")
            // This method never clears the flag, so an earlier success stays recorded.
            if (response.success) {
                AppPreference.getInstance(context).putBool(PREF_DEVICE_TOKEN_SUCCESS, true)
            }
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
