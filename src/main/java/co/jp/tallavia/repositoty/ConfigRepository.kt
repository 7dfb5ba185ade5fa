/*
 * Turns the service's config endpoints into suspend calls that each return a Resource. Every
 * method follows one path: call ServiceApi with CLIENT_ID, pass the response to
 * ResponseHandler.handleSuccess, and on any Exception pass it to handleException instead. The
 * repository keeps no state of its own, so the methods are independent and can be called in any
 * order.
 */
package co.jp.tallavia.repositoty

import co.jp.tallavia.model.ClientResponse
import co.jp.tallavia.model.FooterResponse
import co.jp.tallavia.model.ThemeResponse
import co.jp.tallavia.model.active_introduction.ActiveIntroduction
import co.jp.tallavia.model.active_stamp.ActiveStamp
import co.jp.tallavia.model.config.TitleResponse
import co.jp.tallavia.model.stamp.StampTutorialResponse
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.CLIENT_ID

/**
 * Wraps each config endpoint so callers always get a Resource instead of a thrown exception; every
 * call passes the same id, CLIENT_ID, so all results belong to one configuration.
 */
class ConfigRepository constructor(
    private val api: ServiceApi,
    private val responseHandler: ResponseHandler
) {

    /**
     * The whole try expression is the function body, so the Resource built by whichever branch
     * runs is returned directly.
     */
    suspend fun getFooter(): Resource<FooterResponse> = try {
        val response = api.getFooter(CLIENT_ID)
        responseHandler.handleSuccess(response)
    } catch (e: Exception) {
        // Only Exception is caught, not Throwable, so Errors still propagate to the caller.
        responseHandler.handleException(e)
    }

    suspend fun getTitles(): Resource<TitleResponse> = try {
        val response = api.getTitles(CLIENT_ID)
        responseHandler.handleSuccess(response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    suspend fun getStampTutorial(): Resource<StampTutorialResponse> = try {
        val response = api.getStampTutorial(CLIENT_ID)
        responseHandler.handleSuccess(response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    suspend fun getActiveStamp(): Resource<ActiveStamp> = try {
        val response = api.getActiveStamp(CLIENT_ID)
        responseHandler.handleSuccess(response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    suspend fun getActiveIntroduction(): Resource<ActiveIntroduction> = try {
        val response = api.getActiveIntroduction(CLIENT_ID)
        responseHandler.handleSuccess(response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    /**
     * Named fetch rather than get, but it works exactly like the getters, here calling
     * api.getTheme.
     */
    suspend fun fetchTheme(): Resource<ThemeResponse> = try {
        val response = api.getTheme(CLIENT_ID)
        responseHandler.handleSuccess(response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    /**
     * Nothing is cached, so each call makes a fresh request, and a failure affects only the
     * Resource of that call.
     */
    suspend fun fetchClient(): Resource<ClientResponse> = try {
        val response = api.getClient(CLIENT_ID)
        responseHandler.handleSuccess(response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }
}
