/*
 * Drives MainActivity's contents tab under Robolectric and checks five things: the category lists,
 * paging of a sub-list, opening a detail and coming back, the share link's trip through the
 * splash, and the empty state. Each test opens the activity through MainWithConfig.open and
 * selects the contents tab. It then waits for the window's texts or a fragment binding to reach
 * the expected state. Navigation is checked through the NavController's back stack entry and the
 * fragment it shows, and started activities are read back from the Robolectric shadow.
 */
package co.jp.tallavia.ui.contents

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.Screens.shown
import co.jp.tallavia.Screens.texts
import co.jp.tallavia.ui.contents.MainWithConfig.idle
import co.jp.tallavia.ui.contents.MainWithConfig.navController
import co.jp.tallavia.ui.contents.MainWithConfig.screen
import co.jp.tallavia.ui.contents.MainWithConfig.selectTab
import co.jp.tallavia.ui.contents.category.CategoryContentFragment
import co.jp.tallavia.ui.contents.detail.ContentDetailFragment
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ContentsTest {
    @Test
    fun categoriesPagesAndDetail() {
        val main = MainWithConfig.open()
        main.selectTab(R.id.navigation_contents)
        // Waiting for this item's text first means the snapshot taken next already holds the
        // loaded categories, not an empty list.
        waitFor { texts(main.window.decorView).contains("カルボナーラ") }
        val shown = texts(main.window.decorView)
        assertTrue(shown.containsAll(listOf("フード", "ドリンク", "パスタ", "ピザ", "マルゲリータ")))

        // The contents screen's first child fragment is taken as the category page, and the first
        // row of its list holds the pasta sub-list.
        val page = (main.screen as ContentsFragment).childFragmentManager.fragments.first() as CategoryContentFragment
        val pasta = page.binding.listCategorys.getChildAt(0).findViewById<RecyclerView>(R.id.subRecyclerView)
        assertEquals(10 + 1, pasta.adapter!!.itemCount) // the first page and the footer
        // Position 10 is the footer after the first ten items. Scrolling there and laying the list
        // out in a fixed 1080x800 box lets it bind that row. The wait then expects two more items
        // plus the footer, so 12 + 1 = 13.
        pasta.scrollToPosition(10)
        pasta.layout(0, 0, 1080, 800)
        waitFor { pasta.adapter!!.itemCount == 12 + 1 }

        // Clicking the first bound row should push the detail destination, with the category
        // header "フード" passed as an argument.
        pasta.getChildAt(0).performClick()
        idle()
        val entry = main.navController.currentBackStackEntry!!
        assertEquals(R.id.fragment_content_detail, entry.destination.id)
        assertEquals("フード", entry.arguments!!.getString(ContentDetailFragment.HEADER_KEY))
        val detail = main.screen as ContentDetailFragment
        waitFor { detail.binding.item != null }
        // The item the detail loads must carry the id it was given in CONTENT_ID_KEY, which proves
        // it fetched that content and not another.
        assertEquals(entry.arguments!!.getInt(ContentDetailFragment.CONTENT_ID_KEY), detail.binding.item!!.id)

        // After popping back, the categories and items must still be on screen, so returning does
        // not leave the tab empty.
        main.navController.popBackStack()
        idle()
        assertTrue(texts(main.window.decorView).containsAll(listOf("フード", "ドリンク", "パスタ", "マルゲリータ")))
    }

    /** A content's shared link, given to the splash as a VIEW, ends on its detail in the contents tab; another client's link shows none. */
    @Test
    fun sharedContentLinkOpensTheDetailOfThisClientOnly() {
        val main = MainWithConfig.open()
        main.selectTab(R.id.navigation_contents)
        waitFor { texts(main.window.decorView).contains("カルボナーラ") }
        // Navigating straight to content 104 keeps the test independent of list positions.
        main.navController.navigate(
            R.id.action_fragment_contents_to_fragment_content_detail,
            bundleOf(ContentDetailFragment.CONTENT_ID_KEY to 104)
        )
        idle()
        val detail = main.screen as ContentDetailFragment
        waitFor { detail.binding.item != null }
        main.findViewById<View>(R.id.iv_share).performClick()
        // Started activities are drained until the chooser appears, because other starts may come
        // first. first throws if the sequence ends with no chooser.
        val chooser = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The expected link is the files base with "files/" removed plus "share?i=104", so it
        // shares the server root with the API.
        assertEquals("${MainWithConfig.files.removeSuffix("files/")}share?i=104", link)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // Main's own starts (the launch popup, the permission request) may come in between.
        var opened: Intent? = null
        // The sequence consumes each intent it reads, so the VIEW intent is kept through also at
        // the moment it is found.
        waitFor { generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }?.also { opened = it } != null }
        val contentLink = opened!!
        // Resolving through the package manager checks that the manifest routes this intent's data
        // to MainActivity.
        assertEquals(MainActivity::class.java.name, splash.packageManager.resolveActivity(contentLink, 0)!!.activityInfo.name)
        val linked = Robolectric.buildActivity(MainActivity::class.java, contentLink).setup().get()
        idle()
        assertEquals(R.id.navigation_contents, linked.binding.bottomNavigationView.selectedItemId)
        val linkedDetail = linked.screen as ContentDetailFragment
        waitFor { linkedDetail.binding.item != null }
        assertEquals("ジェノベーゼ", linkedDetail.binding.item!!.title)

        // This is the same link with the "/content/93/" segment swapped for "/content/94/".
        val otherClient = Intent(Intent.ACTION_VIEW, Uri.parse(contentLink.dataString!!.replace("/content/93/", "/content/94/")))
        val other = Robolectric.buildActivity(MainActivity::class.java, otherClient).setup().get()
        idle()
        assertEquals(R.id.navigation_contents, other.binding.bottomNavigationView.selectedItemId)
        // The detail closes before it loads anything.
        assertNull((other.shown() as ContentDetailFragment).binding.viewModel)
        assertFalse(texts(other.window.decorView).contains("ジェノベーゼ"))
    }

    @Test
    fun noCategoriesShowTheEmptyStateWithItsReloadButton() {
        // Rewriting object_id 101 to 199 in the stored footer points the contents tab at an object
        // whose categories come back empty.
        val main = MainWithConfig.open { it.replace("\"object_id\":101", "\"object_id\":199") }
        main.selectTab(R.id.navigation_contents)
        val contents = main.screen as ContentsFragment
        waitFor { contents.binding.isEmpty == true }
        assertEquals(View.VISIBLE, contents.binding.btnReload.visibility)
        // isEmpty is cleared so that the next wait passes only once the reload sets it again. Left
        // at true, that wait would pass at once without the button doing anything.
        contents.binding.isEmpty = null
        contents.binding.btnReload.performClick()
        waitFor { contents.binding.isEmpty == true }
    }
}
