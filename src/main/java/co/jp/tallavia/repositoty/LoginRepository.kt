/*
 * Wraps three authentication calls on ServiceApi (login, login check and password reset), each a
 * suspend function that sends CLIENT_ID with the caller's values and returns a Resource. A
 * returned response goes through responseHandler.handleSuccess. Any Exception thrown during the
 * call goes to handleException instead, so callers receive a Resource rather than a thrown error.
 */
package co.jp.tallavia.repositoty

import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.model.auth.Authen
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.CLIENT_ID

class LoginRepository constructor(
    private val api: ServiceApi,
    private val responseHandler: ResponseHandler
) {

    suspend fun doLogin(email: String, password: String, deviceToken: String): Resource<Authen> {
        return try {
            // The first argument is the same CLIENT_ID used by every request in these repositories.
            val response = api.doLogin(CLIENT_ID, deviceToken, email, password)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Takes the same arguments in the same order as doLogin but calls the separate doCheckLogin
     * endpoint, returning the same Authen type.
     */
    suspend fun doCheckLogin(email: String, password: String, deviceToken: String): Resource<Authen> {
        return try {
            val response = api.doCheckLogin(CLIENT_ID, deviceToken, email, password)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Needs only the email, and returns a plain BaseResponse instead of Authen.
     */
    suspend fun doResetPassword(email: String): Resource<BaseResponse> {
        return try {
            val response = api.doResetPassword(CLIENT_ID, email)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

}
