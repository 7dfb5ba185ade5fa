/*
 * Reads stamp data and redeems an item through ServiceApi, returning each outcome as a Resource:
 * handleSuccess wraps the response, and any Exception the call throws goes to handleException
 * instead of propagating.
 */
package co.jp.tallavia.repositoty

import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.model.stamp.StampResponse
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.CLIENT_ID
import co.jp.tallavia.utils.DEVICE_TOKEN
import co.jp.tallavia.utils.USER_ID

class StampRepository(private val api: ServiceApi, private val responseHandler: ResponseHandler) {
    suspend fun getStamp(): Resource<StampResponse> {
        return try {
            responseHandler.handleSuccess(api.getStamp(CLIENT_ID, DEVICE_TOKEN ?: "", USER_ID))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun useRedeemItem(item_id: Int): Resource<BaseResponse> {
        return try {
            // A null DEVICE_TOKEN is sent as an empty string, as in getStamp.
            responseHandler.handleSuccess(api.useRedeemItem(CLIENT_ID, DEVICE_TOKEN ?: "", USER_ID, item_id))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
