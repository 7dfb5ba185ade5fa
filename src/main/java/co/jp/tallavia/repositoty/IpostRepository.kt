/*
 * Talks to the iPost endpoints: getProfile and getStamp send a token to URLs built on IPOST_DOMAIN
 * and return the profile or the stamp backup, while upgradeIpost sends account data through
 * ServiceApi's upgradeIpost call. All three wrap the api result with responseHandler.handleSuccess
 * and pass any Exception to handleException instead of rethrowing it.
 */
package co.jp.tallavia.repositoty

import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.model.IpostProfile
import co.jp.tallavia.model.IpostStampBackup
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.CLIENT_ID
import co.jp.tallavia.utils.IPOST_CLIENT_ID
import co.jp.tallavia.utils.IPOST_DOMAIN

import java.util.HashMap

/**
 * Unlike the other repositories, the iPost calls build a full URL from IPOST_DOMAIN and send
 * IPOST_CLIENT_ID as client_id.
 */
class IpostRepository(
    private val api: ServiceApi,
    private val responseHandler: ResponseHandler
) {

    /**
     * A null token is sent as an empty one.
     */
    suspend fun getProfile(token: String?): Resource<IpostProfile> {
        return try {
            // The path is appended after a slash, so an IPOST_DOMAIN that ends in a slash would
            // give a double slash in the URL.
            val url = "$IPOST_DOMAIN/user/check"
            responseHandler.handleSuccess(
                api.ipostGetProfile(
                    url = url,
                    clientId = IPOST_CLIENT_ID,
                    token = token ?: ""
                ))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Same shape as getProfile: a null token is sent as an empty string.
     */
    suspend fun getStamp(token: String?): Resource<IpostStampBackup> {
        return try {
            val url = "$IPOST_DOMAIN/stamp/backup"
            responseHandler.handleSuccess(
                api.ipostGetStampBackup(
                    url = url,
                    clientId = IPOST_CLIENT_ID,
                    token = token ?: ""
                ))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * A null token, birthday, name or email is sent empty; CLIENT_ID goes as client_id.
     */
    suspend fun upgradeIpost(
        token: String?,
        gender: Int?,
        password: String,
        birthday: String?,
        name: String?,
        email: String?,
        stamp: String,
        profile: String,
        parameter: String,
        question: HashMap<String, String>
    ): Resource<BaseResponse> {
        // token is sent as device_token, and gender stays nullable and is forwarded as given.
        // password, stamp, profile, parameter and the question map go through unchanged.
        return try {
            responseHandler.handleSuccess(
                api.upgradeIpost(
                    client_id = CLIENT_ID,
                    device_token = token ?: "",
                    gender = gender,
                    password = password,
                    birthday = birthday ?: "",
                    name = name ?: "",
                    email = email ?: "",
                    stamp = stamp,
                    profile = profile,
                    parameter = parameter,
                    question = question,
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
