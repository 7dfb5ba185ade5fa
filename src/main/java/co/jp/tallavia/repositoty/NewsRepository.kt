/*
 * Turns news, menu, popup, vote, referral-code and unread-count requests into ServiceApi calls and
 * returns each result as a Resource. Each method makes one suspending API call inside try/catch. A
 * response that arrives goes through ResponseHandler.handleSuccess, and any thrown Exception goes
 * through handleException, so callers get a Resource instead of an exception. Most calls add the
 * shared CLIENT_ID, DEVICE_TOKEN and USER_ID values. The class keeps no state of its own besides
 * the two injected collaborators.
 */
package co.jp.tallavia.repositoty

import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.model.MenuDetailResponse
import co.jp.tallavia.model.MenuItemResponse
import co.jp.tallavia.model.NewDetailResponse
import co.jp.tallavia.model.NewOpen
import co.jp.tallavia.model.NewsResponse
import co.jp.tallavia.model.new_count.NewsCount
import co.jp.tallavia.model.news_popup.NewsPopup
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.CLIENT_ID
import co.jp.tallavia.utils.DEVICE_TOKEN
import co.jp.tallavia.utils.USER_ID

/**
 * Both dependencies are passed in through the constructor, so the same instances serve every
 * request made through this repository.
 */
class NewsRepository(private val api : ServiceApi, private val responseHandler: ResponseHandler) {

    /**
     * The identity values are sent first, followed by is_type, limit and offset in that order.
     * None of these values are checked here, so zero or negative values reach the server
     * unchanged.
     */
    suspend fun getNews(is_type: Int, limit: Int, offset: Int): Resource<NewsResponse> {
        return try {
            // Every call in this class passes the same first argument, CLIENT_ID.
            responseHandler.handleSuccess(api.getNews(CLIENT_ID,
                DEVICE_TOKEN ?: "",
                USER_ID,is_type, limit, offset))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * This call sends CLIENT_ID only, with no id, token or user.
     */
    suspend fun getMenuItems(): Resource<MenuItemResponse> {
        return try {
            responseHandler.handleSuccess(api.getMenuItems(CLIENT_ID))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun getNewDetail(id: Int): Resource<NewDetailResponse> {
        return try {
            // DEVICE_TOKEN is read when the call is made. If it is null, an empty string is sent
            // and the request still goes out.
            responseHandler.handleSuccess(api.getNewDetail(CLIENT_ID, DEVICE_TOKEN ?: "", USER_ID, id))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The method name differs from the API method it calls, api.newOpen, which returns a NewOpen
     * rather than a detail response.
     */
    suspend fun getNewOpen(id: Int): Resource<NewOpen> {
        return try {
            responseHandler.handleSuccess(api.newOpen(CLIENT_ID, DEVICE_TOKEN ?: "", USER_ID, id))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun getNewsPopup(): Resource<NewsPopup> {
        return try {
            responseHandler.handleSuccess(api.getNewsPopup(CLIENT_ID, DEVICE_TOKEN ?: "", USER_ID))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun getMenuDetail(id: Int): Resource<MenuDetailResponse> {
        return try {
            // Menu calls and openNotification send only CLIENT_ID and the id, not DEVICE_TOKEN or
            // USER_ID.
            responseHandler.handleSuccess(api.getMenuDetail(CLIENT_ID,id))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun openNotification(id: Int): Resource<BaseResponse> {
        return try {
            responseHandler.handleSuccess(api.openNotification(CLIENT_ID,id))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * vote_status is forwarded without any range check, so the server alone decides which values
     * it accepts.
     */
    suspend fun voteNew(id: Int, vote_status: Int): Resource<BaseResponse> {
        return try {
            responseHandler.handleSuccess(api.voteNew(CLIENT_ID,DEVICE_TOKEN ?: "",USER_ID,id,vote_status))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * This takes the device token as a parameter and sends it in place of DEVICE_TOKEN, and it
     * sends no USER_ID. A null token is sent empty.
     */
    suspend fun sendIntroductionCode(code: Int, device_token: String?): Resource<BaseResponse> {
        return try {
            responseHandler.handleSuccess(api.sendIntroductionCode(CLIENT_ID, device_token ?: "", code))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * lastTime is passed through as given; a null one is sent empty.
     */
    suspend fun fetchCountUnreadNews(lastTime: String?): Resource<NewsCount> {
        // As with the other methods, the result is a Resource whether the request succeeds or
        // throws.
        return try {
            responseHandler.handleSuccess(
                api.fetchCountUnreadNews(
                    CLIENT_ID,
                    DEVICE_TOKEN ?: "",
                    USER_ID,
                    lastTime ?: ""
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
