package co.jp.tallavia.ui.contents

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.Screens.texts
import co.jp.tallavia.ui.contents.MainWithConfig.idle
import co.jp.tallavia.ui.contents.MainWithConfig.navController
import co.jp.tallavia.ui.contents.MainWithConfig.screen
import co.jp.tallavia.ui.contents.MainWithConfig.selectTab
import co.jp.tallavia.ui.contents.category.CategoryContentFragment
import co.jp.tallavia.ui.contents.detail.ContentDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ContentsTest {
    @Test
    fun categoriesPagesAndDetail() {
        val main = MainWithConfig.open()
        main.selectTab(R.id.navigation_contents)
        waitFor { texts(main.window.decorView).contains("カルボナーラ") }
        val shown = texts(main.window.decorView)
        assertTrue(shown.containsAll(listOf("フード", "ドリンク", "パスタ", "ピザ", "マルゲリータ")))

        val page = (main.screen as ContentsFragment).childFragmentManager.fragments.first() as CategoryContentFragment
        val pasta = page.binding.listCategorys.getChildAt(0).findViewById<RecyclerView>(R.id.subRecyclerView)
        assertEquals(10 + 1, pasta.adapter!!.itemCount) // the first page and the footer
        pasta.scrollToPosition(10)
        pasta.layout(0, 0, 1080, 800)
        waitFor { pasta.adapter!!.itemCount == 12 + 1 }

        pasta.getChildAt(0).performClick()
        idle()
        val entry = main.navController.currentBackStackEntry!!
        assertEquals(R.id.fragment_content_detail, entry.destination.id)
        assertEquals("フード", entry.arguments!!.getString(ContentDetailFragment.HEADER_KEY))
        val detail = main.screen as ContentDetailFragment
        waitFor { detail.binding.item != null }
        assertEquals(entry.arguments!!.getInt(ContentDetailFragment.CONTENT_ID_KEY), detail.binding.item!!.id)

        main.navController.popBackStack()
        idle()
        assertTrue(texts(main.window.decorView).containsAll(listOf("フード", "ドリンク", "パスタ", "マルゲリータ")))
    }

    @Test
    fun contentDeepLinkOpensTheDetailOfThisClientOnly() {
        val main = MainWithConfig.open()
        main.selectTab(R.id.navigation_contents)
        waitFor { texts(main.window.decorView).contains("カルボナーラ") }
        main.navController.navigate(
            R.id.action_fragment_contents_to_fragment_content_detail,
            bundleOf(ContentDetailFragment.CONTENT_ID_KEY to 104, ContentDetailFragment.CLIENT_ID to 94)
        )
        idle()
        assertEquals(R.id.fragment_contents, main.navController.currentDestination!!.id)

        main.navController.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("appcooking://co.jp.tallavia/content/93/?id=104")))
        idle()
        val detail = main.screen as ContentDetailFragment
        waitFor { detail.binding.item != null }
        assertEquals("ジェノベーゼ", detail.binding.item!!.title)
    }

    @Test
    fun noCategoriesShowTheEmptyStateWithItsReloadButton() {
        val main = MainWithConfig.open { it.replace("\"object_id\":101", "\"object_id\":199") }
        main.selectTab(R.id.navigation_contents)
        val contents = main.screen as ContentsFragment
        waitFor { contents.binding.isEmpty == true }
        assertEquals(View.VISIBLE, contents.binding.btnReload.visibility)
        contents.binding.isEmpty = null
        contents.binding.btnReload.performClick()
        waitFor { contents.binding.isEmpty == true }
    }
}
