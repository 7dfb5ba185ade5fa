package co.jp.tallavia.ui.chat.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.ui.chat.repository.ChatRepository

/**
 * Asks for the next page once the last adapter position is visible. In the chat log (a reversed
 * layout, newest at position 0) that is the oldest message, reached by scrolling up. Nothing is asked
 * while a page loads, after the last page, or while the list holds less than one page, since then
 * there is no older page.
 */
abstract class PaginationListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val total = layoutManager.itemCount
        // Fewer items than PAGE_SIZE means the first page already came back short, so nothing
        // older is asked for.
        if (isLoading() || isLastPage() || total < PAGE_SIZE) return
        // This fires on every scroll while the end is in view. isLoading() must turn true as soon
        // as loadMoreItems() starts.
        if (layoutManager.findLastVisibleItemPosition() >= total - 1) {
            loadMoreItems()
        }
    }

    abstract fun isLoading(): Boolean

    abstract fun isLastPage(): Boolean

    abstract fun loadMoreItems()

    companion object {
        /**
         * Messages per page, the limit of ChatRepository's chat-log queries.
         */
        const val PAGE_SIZE = ChatRepository.LIMIT.toInt()
    }
}
