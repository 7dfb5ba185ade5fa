/*
 * Fetches webview content for an object id, sending CLIENT_ID with it, and returns a Resource: the
 * response on success, or handleException's result when the call throws.
 */
package co.jp.tallavia.repositoty

import co.jp.tallavia.model.WebviewResponse
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.CLIENT_ID

class WebviewRepository(private val api: ServiceApi, private val responseHandler: ResponseHandler) {
    suspend fun getWebview(objectId: Int): Resource<WebviewResponse> {
        return try {
            responseHandler.handleSuccess(api.getWebview(CLIENT_ID, objectId))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
