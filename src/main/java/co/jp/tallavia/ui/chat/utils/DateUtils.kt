package co.jp.tallavia.ui.chat.utils

/**
 * Message and conversation timestamps.
 */
object DateUtils {
    private var last = 0L

    /**
     * Milliseconds since the epoch (getFormattedTimeChatLog reads them as such). Within the process
     * each value is larger than the one before, so messages sent in the same millisecond keep their
     * order, and paging with startAfter(timestamp) skips none of them.
     */
    @Synchronized
    fun getTimestamp(): Long {
        // E.g. two calls at clock 1000 return 1000 and 1001. A clock turned back still returns
        // last + 1.
        last = maxOf(System.currentTimeMillis(), last + 1)
        return last
    }
}
