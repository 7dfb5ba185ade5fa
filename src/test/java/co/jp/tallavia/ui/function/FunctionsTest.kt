/*
 * Tests the function tile grid: how it is opened, its column count, and where a tapped tile leads.
 * Each test starts MainActivity through the Screens helpers and posts a FunctionEvent once the
 * first screen is up. It then waits for a FunctionsListFragment whose adapter holds the expected
 * number of tiles. Taps go through tapItem, and results are read from the fragment then shown or
 * from the bottom bar's selected item.
 */
package co.jp.tallavia.ui.function

import androidx.recyclerview.widget.GridLayoutManager
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.R
import co.jp.tallavia.Screens.settle
import co.jp.tallavia.Screens.startMain
import co.jp.tallavia.Screens.tapItem
import co.jp.tallavia.Screens.waitShown
import co.jp.tallavia.evenbus.FunctionEvent
import co.jp.tallavia.model.function_model.FunctionModel
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.contents.ContentsFragment
import co.jp.tallavia.ui.event.EventDetailFragment
import co.jp.tallavia.ui.news.NewsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus

@RunWith(AppTestRunner::class)
class FunctionsTest {
    /**
     * Opens the function graph of object 601 (the stand-in's 9 tiles, layout type 2) the way a
     * function tile or the HTML tab does: the stand-in's footer keeps FUNCTION out of the five tabs.
     */
    private fun openFunctions(main: MainActivity, objectId: Int = 601, tiles: Int = 9): FunctionsListFragment {
        // Waiting for NewsFragment makes sure the activity is listening and showing its first
        // screen before the event is posted.
        main.waitShown<NewsFragment>()
        EventBus.getDefault().post(FunctionEvent(FunctionModel(0, "", "", 0, 0, 0, 2, 6, objectId, null)))
        settle()
        // The fragment type is inferred from the return type, and the predicate holds the wait
        // until all of the tiles are bound.
        return main.waitShown { it.binding.recyclerView.adapter?.itemCount == tiles }
    }

    @Test
    fun tilesShowInTwoColumns() {
        val tiles = openFunctions(startMain())
        // Layout type 2 gives two columns.
        assertEquals(2, (tiles.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        // The header text comes from the loaded page, not a resource.
        assertEquals("サービス一覧", tiles.binding.header.text.toString())
    }

    @Test
    fun aPageWithNoLayoutTypeShowsOneColumn() {
        // The stand-in's object 602 has no type.
        val tiles = openFunctions(startMain(), 602, 1)
        // With no layout type, the grid falls back to a single column.
        assertEquals(1, (tiles.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun webTileOpensTheInAppBrowser() {
        val main = startMain()
        openFunctions(main).binding.recyclerView.tapItem(0)
        val browser = main.waitShown<EventDetailFragment>()
        // Only the end of child_url is checked, so the test does not depend on the host and port
        // of the file server.
        assertTrue(browser.requireArguments().getString("child_url")!!.endsWith("/files/campaign.html"))
    }

    @Test
    fun otherTileSwitchesTab() {
        val main = startMain()
        // Tile 2 has menu_id 1 and menu_object 101: the contents tab of object 101.
        openFunctions(main).binding.recyclerView.tapItem(1)
        main.waitShown<ContentsFragment>()
        // The bottom bar must switch too, not only the fragment shown.
        assertEquals(R.id.navigation_contents, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
    }
}
