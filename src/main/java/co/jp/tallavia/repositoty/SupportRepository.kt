package co.jp.tallavia.repositoty

import co.jp.tallavia.model.support.Support
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.CLIENT_ID

/**
 * Support lookup needs only the CLIENT_ID argument, without the device token or user id the other
 * repositories send.
 */
class SupportRepository(private val api: ServiceApi, private val responseHandler: ResponseHandler) {
    suspend fun getSupport(): Resource<Support> {
        return try {
            responseHandler.handleSuccess(api.getSupport(CLIENT_ID))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
