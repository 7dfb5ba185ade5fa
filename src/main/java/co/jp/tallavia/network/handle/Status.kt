package co.jp.tallavia.network.handle

/**
 * The state a Resource is in.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
