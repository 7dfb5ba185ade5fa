package co.jp.tallavia.repositoty

import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.CLIENT_ID
import co.jp.tallavia.utils.DEVICE_TOKEN
import co.jp.tallavia.utils.USER_ID

/**
 * Wraps the QR code upload so callers receive a Resource instead of an exception; a null qrcode
 * is sent empty.
 */
class QrCodeRepository(private val api: ServiceApi, private val responseHandler: ResponseHandler) {
    suspend fun sendQrCode(qrcode: String?): Resource<BaseResponse> {
        return try {
            responseHandler.handleSuccess(api.sendQrCode(CLIENT_ID, DEVICE_TOKEN ?: "", USER_ID, qrcode ?: ""))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
