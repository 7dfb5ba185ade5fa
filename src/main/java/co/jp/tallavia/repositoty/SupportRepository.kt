package co.jp.tallavia.repositoty

import co.jp.tallavia.model.support.Support
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler

/**
 * Support lookup needs only the fixed 93 argument, without the device token or user id the other
 * repositories send.
 */
class SupportRepository(private val api: ServiceApi, private val responseHandler: ResponseHandler) {
    suspend fun getSupport(): Resource<Support> {
        return try {
            responseHandler.handleSuccess(api.getSupport(93))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
