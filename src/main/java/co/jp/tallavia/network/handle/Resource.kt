package co.jp.tallavia.network.handle

/**
 * A result for the screens: its status, the body when there is one (an error may carry the body the
 * server sent with it) and a message for errors.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * data defaults to null, and ResponseHandler passes the parsed error body here.
         */
        fun <T> error(message: String, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        /**
         * data is optional here and defaults to null.
         */
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
