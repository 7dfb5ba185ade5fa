package co.jp.tallavia.network.handle

import com.google.gson.Gson
import retrofit2.HttpException

/**
 * Turns a call's body or its exception into a Resource. An HTTP error keeps the body the server sent
 * with it, read as the type the caller expects, so a status such as 401 can still be read from data.
 */
class ResponseHandler {
    fun <T> handleSuccess(data: T): Resource<T> = Resource.success(data)

    /**
     * T is reified so that Gson can parse the error body as T. A body that fails to parse gives
     * null data, not an exception.
     */
    inline fun <reified T : Any> handleException(e: Exception): Resource<T> = when (e) {
        is HttpException -> Resource.error(
            "HTTP ${e.code()} ${e.message()}",
            e.response()?.errorBody()?.string()?.let { body ->
                runCatching { Gson().fromJson(body, T::class.java) }.getOrNull()
            }
        )
        else -> Resource.error(e.message ?: e.javaClass.simpleName)
    }
}
