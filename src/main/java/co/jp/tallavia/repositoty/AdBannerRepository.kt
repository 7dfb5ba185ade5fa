/*
 * Fetches the ad banners and wraps the outcome in a Resource, so callers never see the exception.
 */
package co.jp.tallavia.repositoty

import co.jp.tallavia.model.AdBannerResponse
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler

class AdBannerRepository(private val api: ServiceApi, private val responseHandler: ResponseHandler) {
    suspend fun getAdBanners(): Resource<AdBannerResponse> = try {
        responseHandler.handleSuccess(api.getAdBanner())
    } catch (e: Exception) {
        // An HTTP error keeps its body, read as AdBannerResponse, when that body parses.
        responseHandler.handleException(e)
    }
}
