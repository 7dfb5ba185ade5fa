package co.jp.tallavia.utils.extensions

import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each tab its own NavHostFragment, so each keeps its back stack while another is shown: the
 * selected one is attached, the others detached. The menu item ids are the graphs' ids.
 * [onItemSelected] hears every selection, also of items that have no graph (such as a dialer tab).
 * The LiveData holds the NavController of the selected tab.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    onItemSelected: (MenuItem) -> Unit
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val tags = HashMap<Int, String>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        // A NavHostFragment restored under the same tag after recreation is reused, so its tab
        // keeps its back stack. A new one is created only when none exists.
        val navHostFragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                // commitNow creates the fragment right away, so its navController and graph can be
                // read on the next line.
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        val graphId = navHostFragment.navController.graph.id
        // The key is the graph id. Tapping looks it up by the menu item id, so the two must match.
        tags[graphId] = tag
        fragmentManager.beginTransaction().apply {
            if (graphId == selectedItemId) {
                attach(navHostFragment).setPrimaryNavigationFragment(navHostFragment)
                selectedNavController.value = navHostFragment.navController
            } else {
                detach(navHostFragment)
            }
        }.commitNow()
    }

    // This is null when the initially selected item has no graph.
    var selectedTag = tags[selectedItemId]
    setOnNavigationItemSelectedListener { item ->
        onItemSelected(item)
        val newTag = tags[item.itemId]
        // Returning false leaves the selection as it was. After state is saved, commitNow would
        // throw, so no switch is attempted.
        if (newTag == null || fragmentManager.isStateSaved) {
            false
        } else {
            if (newTag != selectedTag) {
                val selected = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
                fragmentManager.beginTransaction().apply {
                    selectedTag?.let { fragmentManager.findFragmentByTag(it) }?.let { detach(it) }
                    attach(selected).setPrimaryNavigationFragment(selected)
                }.setReorderingAllowed(true).commitNow()
                selectedTag = newTag
                selectedNavController.value = selected.navController
            }
            true
        }
    }
    setOnNavigationItemReselectedListener { item ->
        val navController = (fragmentManager.findFragmentByTag(tags[item.itemId] ?: return@setOnNavigationItemReselectedListener)
                as NavHostFragment).navController
        // The start destination is kept, so a second tap returns the tab to its root screen.
        navController.popBackStack(navController.graph.startDestination, false)
    }
    // Each tab's controller takes the activity's deep link as its graph is set: show the tab whose graph holds it.
    intent.data?.let { link ->
        tags.entries.firstOrNull { (_, tag) -> (fragmentManager.findFragmentByTag(tag) as NavHostFragment).navController.graph.hasDeepLink(link) }
    }?.let { selectedItemId = it.key }
    return selectedNavController
}
