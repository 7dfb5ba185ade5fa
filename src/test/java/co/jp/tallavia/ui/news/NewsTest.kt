/*
 * Checks the news tab as a guest. It covers paging with load more, pull-to-refresh, the article
 * detail with its vote, and the menu detail. The vertical list's first page shows 5 of the feed's
 * 8 items, so one load more reaches the end. Loading is asynchronous, so every check goes through
 * waitShown or waitFor.
 */
package co.jp.tallavia.ui.news

import android.content.Context
import android.view.View
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.Screens.settle
import co.jp.tallavia.Screens.startMain
import co.jp.tallavia.Screens.tapItem
import co.jp.tallavia.Screens.waitShown
import co.jp.tallavia.ui.news.detail.MenuDetailFragment
import co.jp.tallavia.ui.news.detail.NewDetailFragment
import co.jp.tallavia.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class NewsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** The guest's news: 3 horizontal (is_type 0) and 8 vertical; 3 menu items. */
    @Test
    fun feedPagesRefreshesAndClearsTheBadge() {
        val main = startMain()
        // Waiting for exactly 5 vertical items shows that the first page request has finished.
        val news = main.waitShown<NewsFragment> { it.binding.newsVertical.adapter!!.itemCount == 5 }
        waitFor { news.binding.newsHorizontal.adapter!!.itemCount == 3 && news.binding.menuItems.adapter!!.itemCount == 3 }
        assertEquals(View.VISIBLE, news.binding.loadmore.tvLoadmore.visibility)
        // Loading the feed must record pref_last_time_new.
        assertNotNull(AppPreference.getInstance(context).getString("pref_last_time_new", null))

        news.binding.loadmore.tvLoadmore.performClick()
        waitFor { news.binding.newsVertical.adapter!!.itemCount == 8 }
        // Worked count: 5 + 3 = 8 items exhausts the feed, so both the load-more text and its
        // spinner are hidden.
        assertEquals(View.GONE, news.binding.loadmore.tvLoadmore.visibility)
        assertEquals(View.GONE, news.binding.loadmore.pbLoadmore.visibility)

        news.refreshList()
        // A refresh drops back to the first page of 5, so load more is offered again.
        waitFor { !news.binding.swiperefresh.isRefreshing && news.binding.newsVertical.adapter!!.itemCount == 5 }
        assertEquals(View.VISIBLE, news.binding.loadmore.tvLoadmore.visibility)
    }

    @Test
    fun detailShowsTheBodyAndTheVoteIsCounted() {
        val main = startMain()
        val news = main.waitShown<NewsFragment> { it.binding.newsVertical.adapter!!.itemCount == 5 }
        // The first item is kept so the detail screen can be matched by its title.
        val first = (news.binding.newsVertical.adapter as VerticalNewsAdapter<*>).getItem(0) as co.jp.tallavia.model.New
        news.binding.newsVertical.tapItem(0)

        var detail = main.waitShown<NewDetailFragment> { it.binding.tvTitle.text.toString() == first.title }
        // settle(1500) lets the detail's queued and delayed work run before the vote prompt is
        // checked.
        settle(1500)
        waitFor { detail.binding.tvVote.text.toString() == "この記事は役に立ちましたか？" }
        detail.binding.tvYes.performClick()
        waitFor { detail.binding.tvVote.text.toString() == context.getString(R.string.thank_feeback) }

        // Opened again, news_open answers with the vote the stand-in kept.
        main.onBackPressed()
        settle()
        val again = main.waitShown<NewsFragment> { it.binding.newsVertical.adapter!!.itemCount >= 5 }
        again.binding.newsVertical.tapItem(0)
        // `it !== detail` demands a new fragment instance, so the old one's thank-you text cannot
        // satisfy the wait.
        detail = main.waitShown<NewDetailFragment> { it !== detail && it.binding.tvTitle.text.toString() == first.title }
        waitFor { detail.binding.tvVote.text.toString() == context.getString(R.string.thank_feeback) }
    }

    @Test
    fun menuItemOpensItsDetail() {
        val main = startMain()
        val news = main.waitShown<NewsFragment> { it.binding.menuItems.adapter!!.itemCount == 3 }
        news.binding.menuItems.tapItem(0)
        // The first menu item's detail is identified by its title.
        val menu = main.waitShown<MenuDetailFragment> { it.binding.tvTitle.text.toString() == "ランチメニュー" }
        assertEquals(View.VISIBLE, menu.binding.webView.visibility)
    }
}
