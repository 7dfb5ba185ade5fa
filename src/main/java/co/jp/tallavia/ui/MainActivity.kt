/*
 * Hosts the app's main screen: it builds a bottom navigation bar from a footer list stored in
 * preferences, gives each footer a menu item, and maps its menu_id to a fixed set of navigation
 * graphs. Contents, event and function footers can each use up to five graph slots. initTab must
 * fill navGraphIds before setupWithNavController receives them. The item-selected callback and
 * onFunctionEvent share footers, navGraphIds, mapOfGraphId and objectID, and post sticky EventBus
 * events carrying the object to show. Observers of the view model and the chat history drive the
 * news and conversation badges, the news popup and the introduction-code dialog.
 */
package co.jp.tallavia.ui

import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import co.jp.tallavia.R
import co.jp.tallavia.databinding.ActivityMainBinding
import co.jp.tallavia.evenbus.FunctionEvent
import co.jp.tallavia.evenbus.LoadHtmlEvent
import co.jp.tallavia.evenbus.NewEvent
import co.jp.tallavia.evenbus.ObjectIdContentEvent
import co.jp.tallavia.evenbus.ObjectIdEventEvent
import co.jp.tallavia.evenbus.ObjectIdFunctionEvent
import co.jp.tallavia.evenbus.UpdateTitleBar
import co.jp.tallavia.model.Footer
import co.jp.tallavia.model.FooterResponse
import co.jp.tallavia.model.auth.register.error.Error
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.chat.model.Conversation
import co.jp.tallavia.ui.chat.model.Document
import co.jp.tallavia.ui.chat.repository.ChatRepository
import co.jp.tallavia.ui.event.EventFragment
import co.jp.tallavia.ui.html.HtmlFragment
import co.jp.tallavia.utils.AD_BANNER
import co.jp.tallavia.utils.AppPreference.Companion.getInstance
import co.jp.tallavia.utils.dialog.IntroductionCodeDialog
import co.jp.tallavia.utils.extensions.getUserProfile
import co.jp.tallavia.utils.extensions.isActiveIntroduction
import co.jp.tallavia.utils.extensions.isActiveStamp
import co.jp.tallavia.utils.extensions.isLogin
import co.jp.tallavia.utils.extensions.log
import co.jp.tallavia.utils.extensions.resetMainActivity
import co.jp.tallavia.utils.extensions.setLargeTitleColor
import co.jp.tallavia.utils.extensions.setShortcutBadge
import co.jp.tallavia.utils.extensions.setupWithNavController
import co.jp.tallavia.utils.extensions.showError

import com.bumptech.glide.Glide
import com.google.gson.Gson

import info.androidhive.fontawesome.FontDrawable

import java.io.InputStream
import java.net.URL
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    companion object {
        /**
         * Values of Footer.menu_id and FunctionModel.menuId; initTab, the item-selected callback
         * and onFunctionEvent all branch on them, so a footer whose menu_id matches none of them
         * gets no tab.
         */
        const val SUPPORT = -1
        const val CONTENTS = 1
        const val NEWS = 2
        const val EVENT = 3
        const val STAMP = 4
        const val PROFILE = 5
        const val FUNCTION = 6
        const val CHAT = 7
        const val TEL = 8
        const val EMAIL = 9
        const val HTML = 10
        /**
         * Boolean intent extra; when it is true, onCreate asks the view model for the news popup,
         * and the introduction dialog can only appear after that popup result arrives.
         */
        const val IS_LAUNCHER_KEY = "is_launcher_key"
    }

    lateinit var binding: ActivityMainBinding

    /**
     * Created only in showIntroductionDialog; the sendCode observer reads its code and calls
     * dismiss, so a sendCode result may only arrive after the dialog has been created.
     */
    lateinit var codeDialog: IntroductionCodeDialog

    private val viewModel: MainViewModel by viewModel()

    /**
     * LiveData of the NavController for the selected tab, set at the end of
     * setupBottomNavigationBar; while it is null, ad-banner clicks do nothing and
     * onSupportNavigateUp returns false.
     */
    private var currentNavController: LiveData<NavController>? = null

    /**
     * Filled by the ChatRepository snapshot listener started in onCreate; each emission maps a key
     * to that key's conversation documents.
     */
    var histories = MutableLiveData<HashMap<String, MutableList<Document>>>()
    /**
     * Keeps the latest document list for every key seen so far, so the conversation badge can sum
     * over all keys and not only those in the newest emission.
     */
    var listeningConversations = HashMap<String, List<Document>>()
    /**
     * Object id of the last tab chosen in the bottom bar, or of the target of a FunctionEvent that
     * opens a new graph.
     */
    var objectID: Int? = null
    /**
     * Menu item id of the footer flagged isHomePage; if several footers carry the flag, the last
     * one in sorted order wins.
     */
    private var homePage: Int? = null
    /**
     * Navigation graph resources in the order initTab added them; it is passed to
     * setupWithNavController and is also the record of which numbered slots are already taken.
     */
    private val navGraphIds = mutableListOf<Int>()
    /**
     * Assigned only when the preference holds a FooterResponse; otherwise it stays uninitialized
     * and no tabs are built.
     */
    private lateinit var footers: List<Footer>
    /**
     * Maps a footer's object_id to the menu item id of its contents, event or function slot, so
     * onFunctionEvent can select an existing tab and not open a duplicate graph.
     */
    var mapOfGraphId = mutableMapOf<Int, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.viewModel = viewModel

        // The bottom bar is built only on first creation; after a state restore the menu,
        // navGraphIds and currentNavController are not set up here, and onRestoreInstanceState
        // calls resetMainActivity.
        if(savedInstanceState == null) {
            setupBottomNavigationBar()
        }

        configureActionBar()

        configureViewModel()

        // intent is checked for null before the extra is read; a missing extra counts as false.
        if (intent != null && intent.getBooleanExtra(IS_LAUNCHER_KEY, false)) {
            viewModel.getNewsPopup()
        }
        // The listener is started only for a logged-in profile, with the UIDs from getUIDs(), and
        // it writes into histories, which setupBottomNavigationBar observes.
        getUserProfile()?.let { user ->
            ChatRepository().historysSnapshotListener(histories, user.getUIDs())
        }
        requestNotificationPermission()

        setupAdBanner()
    }

    fun showAdBanner(isShow: Boolean) {
        // With no banners configured, setupAdBanner has already hidden the view, and this keeps it
        // hidden whatever isShow is.
        if(AD_BANNER.isNotEmpty()) {
            binding.adBanner.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    private fun setupAdBanner() {
        if(AD_BANNER.isEmpty()) {
            binding.adBanner.visibility = View.GONE
        } else {
            binding.adBanner.visibility = View.VISIBLE
            val screenWidth = windowManager.defaultDisplay.width
            val adWidth = screenWidth.toFloat()
            // The banner keeps a fixed 6.4:1 width-to-height ratio across the full screen width;
            // for example, 1080 px wide gives 1080 / 6.4 = 168.75, which toInt truncates to 168 px
            // high.
            val adHeight = adWidth/6.4
            val layoutParams = binding.adBanner.layoutParams
            layoutParams.width = adWidth.toInt()
            layoutParams.height = adHeight.toInt()
            binding.adBanner.layoutParams = layoutParams
            // With one entry only the first slot is filled; with two or more, only entries 0 and 1
            // are loaded into adBanner1 and adBanner2.
            if (AD_BANNER.size == 1) {
                Glide.with(this)
                    .load(Uri.parse(AD_BANNER[0].imagePath))
                    .centerCrop()
                    .into(binding.adBanner1)
                binding.adBanner1.setOnClickListener {
                    onClickAdBanner(0)
                }
            } else {
                Glide.with(this)
                    .load(Uri.parse(AD_BANNER[0].imagePath))
                    .centerCrop()
                    .into(binding.adBanner1)
                binding.adBanner1.setOnClickListener {
                    onClickAdBanner(0)
                }
                Glide.with(this)
                    .load(Uri.parse(AD_BANNER[1].imagePath))
                    .centerCrop()
                    .into(binding.adBanner2)
                binding.adBanner2.setOnClickListener {
                    onClickAdBanner(1)
                }
            }
        }
    }

    /**
     * Opens the banner's link inside the currently selected tab by passing it as "child_url" to
     * the event detail destination; no-op until a NavController exists.
     */
    private fun onClickAdBanner(index: Int) {
        val args = bundleOf(
            "child_url" to AD_BANNER[index].link
        )
        currentNavController?.value?.run { navigate(R.id.fragment_event_detail, args) }
    }

    private fun requestNotificationPermission() {
        // The condition holds from API 33, the first level where POST_NOTIFICATIONS is a runtime
        // permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // shouldShowRequestPermissionRationale returns false both before the first request and
            // after a permanent denial, so the request is made in those cases and skipped while a
            // rationale would be expected.
            if (!shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                requestPermissions(
                    arrayOf(POST_NOTIFICATIONS), 5
                )
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        this.resetMainActivity()
    }

    /**
     * After the framework pops the back stack, decides whether the custom back arrow should still
     * show, then posts UpdateTitleBar so subscribers refresh the title.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if(isTaskRoot) {
            val listNavFragment = mutableListOf<Fragment>()
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is NavHostFragment) {
                    listNavFragment.add(fragment)
                }
            }
            // More than one NavHostFragment in the activity, as happens after openOtherGraph adds
            // one, keeps the arrow visible.
            if(listNavFragment.size > 1) {
                showBackButton(true)
            } else {
                // With a single host, the arrow stays while its child back stack still has more
                // than one entry.
                if((listNavFragment[0] as NavHostFragment).childFragmentManager.backStackEntryCount  > 1){
                    showBackButton(true)
                } else {
                    // At the root of a single host, the arrow still shows when the first child is
                    // an EventFragment or an HtmlFragment, matching the destination listener,
                    // which also shows it for fragment_event.
                    if((listNavFragment[0] as NavHostFragment).childFragmentManager.fragments[0] is EventFragment
                        || (listNavFragment[0] as NavHostFragment).childFragmentManager.fragments[0] is HtmlFragment) {
                        // Show back button
                        showBackButton(true)
                    }else {
                        // Hide back button
                        showBackButton(false)
                    }
                }
            }
        } else {
            // Show back button
            showBackButton(true)
        }

        EventBus.getDefault().post(UpdateTitleBar(true))
    }

    /**
     * Replaces the action bar content with the custom actionbar layout, whose iv_back and
     * iv_logo_center views showBackButton and this method look up later.
     */
    fun configureActionBar() {
        supportActionBar?.run {
            setLogo(R.drawable.ic_banner)
            elevation = 0f
            setCustomView(R.layout.actionbar)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            // Zero content insets on the parent Toolbar let the custom view start at the left
            // edge, with no default start inset.
            customView?.parent?.let { view ->
                (view as Toolbar).setContentInsetsAbsolute(0, 0)
            }
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#FFFFFF")))
            customView?.findViewById<ImageView?>(R.id.iv_logo_center)?.run {
                visibility = View.VISIBLE
            }
        }
    }

    private fun setupBottomNavigationBar() {
        // Reads the footer JSON saved under "pref_navigation_footer"; when it is missing, footers
        // stays unset and navGraphIds stays empty.
        getInstance(this).getJsonObject<FooterResponse>("pref_navigation_footer", FooterResponse::class.java)?.let {
            // Descending sort then asReversed gives ascending menu_id order, with equal ids in
            // reverse of their original order; for example, ids [3a, 1, 3b] become [3a, 3b, 1] and
            // then [1, 3b, 3a].
            this.footers = it.data.sortedByDescending { item ->
                item.menu_id
            }.asReversed()
            // initTab must run before setupWithNavController below, because it fills navGraphIds
            // and the menu.
            initTab()
            // Preselects the home-page tab before the controller is created.
            homePage?.run {
                binding.bottomNavigationView.selectedItemId = this
            }
        }

        val navGraphIds = this.navGraphIds

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = binding.bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_container,
            intent = intent
        ) {
            try {
                // Matches the tapped item to a footer by title; if no footer name matches, first
                // throws and the catch below logs it; with duplicate names the first in sorted
                // order is used.
                val footer = footers.first { item ->
                    item.name == it.title
                }
                when (footer.menu_id) {
                    TEL -> {
                        startActivity(Intent(Intent.ACTION_DIAL).apply {
                            // getAdditionalData turns a null value into an empty string, so a
                            // footer without additional data opens the dialer with "tel:" and no
                            // number.
                            data = Uri.parse("tel:${getAdditionalData(footer)}")
                        })
                    }
                    EMAIL -> {
                        startActivity(Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:${getAdditionalData(footer)}")
                        })
                    }
                    else -> {
                        // Index of the selected tab in the menu
                        val index = binding.bottomNavigationView.menu.size().let { value ->
                            var maxIndex = 0
                            // Finds the tapped item's menu position by id; if nothing matches,
                            // position 0 is used.
                            for (i in 0 until value) {
                                if(binding.bottomNavigationView.menu.getItem(i).itemId == it.itemId) {
                                    maxIndex = i
                                }
                            }
                            maxIndex
                        }
                        // footers is read by menu position, so this needs exactly one menu item
                        // per footer, added in footers order, as initTab does when every footer
                        // gets an item.
                        objectID = footers[index].object_id
                        when (footers[index].menu_id) {
                            CONTENTS -> {
                                // Sticky posts stay on the bus, so a fragment that subscribes
                                // after the tab switch still receives the object id to show.
                                EventBus.getDefault().postSticky(
                                    ObjectIdContentEvent(objectID)
                                )
                            }
                            FUNCTION -> {
                                EventBus.getDefault().postSticky(
                                    ObjectIdFunctionEvent(objectID)
                                )
                            }
                            HTML -> {
                                EventBus.getDefault().postSticky(
                                    LoadHtmlEvent(footers[index].html, objectID)
                                )
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                log("Selecting footer exception: ", "$e")
            }
        }

        // ColorStateList takes the first state set that matches; the negated attribute matches any
        // unchecked item, so checked icons are blue and all others dark gray.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.colorBlue), // color for checked state
            ContextCompat.getColor(this, R.color.dark_gray)  // color for unchecked state
        )

        val colorStateList = ColorStateList(states, colors)

        binding.bottomNavigationView.itemIconTintList = colorStateList

        // Each NavController emitted for a selected tab gets a destination listener that sets the
        // back arrow and bar visibility for the screen that opens.
        controller.observe(this as LifecycleOwner, { navController ->
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.fragment_contents -> {
                        // Hide back button
                        showBackButton(false)
                        showBottomNavigation(true)
                    }
                    R.id.fragment_news -> {
                        // Hide back button
                        showBackButton(false)
                        showBottomNavigation(true)
                    }
                    R.id.fragment_functions_list -> {
                        // Hide back button
                        showBackButton(false)
                        showBottomNavigation(true)
                    }
                    R.id.fragment_support -> {
                        // Hide back button
                        showBackButton(false)
                        showBottomNavigation(true)
                    }
                    // The event list keeps the bar but shows the back arrow, while event detail
                    // below also hides the bar.
                    R.id.fragment_event -> {
                        // Show back button
                        showBackButton(true)
                        showBottomNavigation(true)
                    }
                    R.id.fragment_event_detail -> {
                        // Show back button
                        showBackButton(true)
                        showBottomNavigation(false)
                    }
                    R.id.fragment_stamp -> {
                        // fragment_stamp is a top-level tab only when the controller's graph is
                        // the stamp graph; reached inside another tab's graph, it shows the back
                        // arrow and hides the bar.
                        val isTabBaseStamp = navController.graph.id == R.id.navigation_stamp
                        showBackButton(!isTabBaseStamp)
                        showBottomNavigation(isTabBaseStamp)
                    }
                    R.id.fragment_profile_preview -> {
                        // Same rule as for stamp: the profile preview counts as a top-level tab
                        // only inside the account preview graph.
                        val isTabBaseProfile = navController.graph.id == R.id.navigation_account_preview
                        showBackButton(!isTabBaseProfile)
                        showBottomNavigation(isTabBaseProfile)
                    }
                    R.id.fragment_profile_setting -> {
                        val isTabBaseProfile = navController.graph.id == R.id.navigation_account_setting
                        showBackButton(!isTabBaseProfile)
                        showBottomNavigation(isTabBaseProfile)
                    }
                    R.id.fragment_history -> {
                        // Hide back button
                        showBackButton(false)
                        showBottomNavigation(true)
                    }
                    R.id.fragment_html -> {
                        // Hide back button
                        showBackButton(false)
                        showBottomNavigation(true)
                    }
                    else -> {
                        // Show back button
                        showBackButton(true)
                        showBottomNavigation(false)
                    }
                }
            }
        })
        // Set after the observer is attached; onClickAdBanner and onSupportNavigateUp read its
        // current value.
        currentNavController = controller

        // Recomputes the conversation badge whenever the chat history changes.
        histories.observe(this as LifecycleOwner, { list ->
            list.forEach{
                try {
                    // The emitted list replaces any earlier list stored under the same key, so a
                    // key's documents are never counted twice.
                    this.listeningConversations[it.key] = it.value
                    // For example, one key whose two conversations have users[key] equal to 2 and
                    // to null gives 2 + 0 = 2 on the badge.
                    var count = 0
                    listeningConversations.forEach { event ->
                        event.value.forEach { document ->
                            (document.data as Conversation).let { conversation ->
                                count += if (conversation.users[event.key] == null) {
                                    0
                                } else {
                                    (conversation.users[event.key] as Int)
                                }
                            }
                        }
                    }
                    // The count is recomputed over every stored key at each key of the emission,
                    // so the last pass leaves the badge at the full total.
                    configBadge(R.id.navigation_conversation, count)
                } catch (e: Exception) {
                    // A document whose data is not a Conversation, or whose user value is not an
                    // Int, throws a cast exception; the stack trace is printed and the badge keeps
                    // its earlier value for that pass.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The arrow's click calls onBackPressed, which recomputes the arrow's visibility after
     * popping; the listener is set again on every call.
     */
    fun showBackButton(isShow: Boolean) {
        supportActionBar?.customView?.findViewById<ImageView?>(R.id.iv_back)?.run {
            visibility = if(isShow) View.VISIBLE else View.GONE
            setLargeTitleColor()
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Switches the action bar between showing the logo and showing the title text; the two states
     * are mutually exclusive.
     */
    fun showLogo(isShow: Boolean) {
        supportActionBar?.run {
            if(isShow) {
                // Show logo
                setDisplayShowHomeEnabled(true)
                setDisplayUseLogoEnabled(true)
                setDisplayShowTitleEnabled(false)
            } else {
                // Hide logo
                setDisplayShowHomeEnabled(false)
                setDisplayUseLogoEnabled(false)
                setDisplayShowTitleEnabled(true)
            }
        }
    }

    /**
     * Builds a text-glyph icon from the footer's icon_id in the bundled font and tints it with the
     * same checked and unchecked colors as the bottom bar.
     */
    fun getIconFromFont(item: Footer) : FontDrawable {
        @SuppressLint("ResourceType")
        val iconFont = FontDrawable(this, R.string.c, false, true)
        iconFont.setTypeface(ResourcesCompat.getFont(this, R.font.oozora))
        iconFont.setText(item.icon_id)

        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.colorBlue), // color for checked state
            ContextCompat.getColor(this, R.color.dark_gray)  // color for unchecked state
        )

        val colorStateList = ColorStateList(states, colors)

        iconFont.setTextColor(colorStateList)

        return iconFont
    }

    /*
    * Loads a footer icon from the given URL off the main thread and puts it on [item] once loaded.
    * Returns null at once, so the caller's font icon shows until then, and stays when the image
    * cannot be loaded.
    * */
    private fun loadImageFromWebURL(url: String, item: MenuItem): Drawable? {
        // Define StrictMode policy to avoid NetworkOnMainThreadException
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build()
        )
        // lifecycleScope cancels the download when the activity is destroyed, and the IO
        // dispatcher keeps the network read off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // Parse the URL and load the image using Java features
            val icon = try {
                (URL(url).content as InputStream).use { Drawable.createFromStream(it, "src name") }
            } catch (e: Exception) {
                // Malformed URLs, content that is not an InputStream, and read errors all end
                // here; a stream that cannot be decoded returns null as well, so no icon is set.
                null
            }
            // The icon is applied on the main thread because MenuItem changes update the bottom
            // bar's views.
            icon?.let { withContext(Dispatchers.Main) { item.icon = it } }
        }
        return null
    }

    /**
     * Adds one menu item per footer, in footers order, and registers the graph each item needs in
     * navGraphIds; homePage and the sticky home events are set along the way.
     */
    private fun initTab() {
        binding.bottomNavigationView.menu?.also { menu ->
            footers.forEach { footer ->
                when(footer.menu_id){
                    SUPPORT -> {
                        // One support graph is shared, yet a menu item is added for every support
                        // footer.
                        if(!navGraphIds.contains(R.navigation.navigation_support)) {
                            navGraphIds.add(R.navigation.navigation_support)
                        }
                        if(footer.isHomePage) {
                            homePage = R.id.navigation_support
                        }
                        menu.add(0, R.id.navigation_support, 0, footer.name)?.also {
                            it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                        }
                    }
                    // Contents footers take the first of five graph slots that is free; a sixth
                    // contents footer gets no graph and no menu item.
                    CONTENTS -> {
                        if(!navGraphIds.contains(R.navigation.navigation_contents)) {
                            if (footer.isHomePage) {
                                homePage = R.id.navigation_contents
                                // The home tab is opened without a tap, so its object id is posted
                                // here in place of the item-selected callback.
                                EventBus.getDefault().postSticky(
                                    ObjectIdContentEvent(footer.object_id)
                                )
                            }
                            navGraphIds.add(R.navigation.navigation_contents)
                            // Maps this footer's object to its slot so a later FunctionEvent for
                            // the same object selects this tab.
                            mapOfGraphId[footer.object_id] = R.id.navigation_contents
                            menu.add(0, R.id.navigation_contents, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_contents_2)){
                            if(footer.isHomePage) {
                                homePage = R.id.navigation_contents_2
                                EventBus.getDefault().postSticky(
                                    ObjectIdContentEvent(footer.object_id)
                                )
                            }
                            navGraphIds.add(R.navigation.navigation_contents_2)
                            mapOfGraphId[footer.object_id] = R.id.navigation_contents_2
                            menu.add(0, R.id.navigation_contents_2, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_contents_3)){
                            if(footer.isHomePage) {
                                homePage = R.id.navigation_contents_3
                                EventBus.getDefault().postSticky(
                                    ObjectIdContentEvent(footer.object_id)
                                )
                            }
                            navGraphIds.add(R.navigation.navigation_contents_3)
                            mapOfGraphId[footer.object_id] = R.id.navigation_contents_3
                            menu.add(0, R.id.navigation_contents_3, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_contents_4)){
                            if(footer.isHomePage) {
                                homePage = R.id.navigation_contents_4
                                EventBus.getDefault().postSticky(
                                    ObjectIdContentEvent(footer.object_id)
                                )
                            }
                            navGraphIds.add(R.navigation.navigation_contents_4)
                            mapOfGraphId[footer.object_id] = R.id.navigation_contents_4
                            menu.add(0, R.id.navigation_contents_4, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_contents_5)){
                            if(footer.isHomePage) {
                                homePage = R.id.navigation_contents_5
                                EventBus.getDefault().postSticky(
                                    ObjectIdContentEvent(footer.object_id)
                                )
                            }
                            navGraphIds.add(R.navigation.navigation_contents_5)
                            mapOfGraphId[footer.object_id] = R.id.navigation_contents_5
                            menu.add(0, R.id.navigation_contents_5, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        }
                    }
                    NEWS -> {
                        if(!navGraphIds.contains(R.navigation.navigation_news)) {
                            navGraphIds.add(R.navigation.navigation_news)
                        }
                        if(footer.isHomePage) {
                            homePage = R.id.navigation_news
                        }
                        menu.add(0, R.id.navigation_news, 0, footer.name)?.also {
                            it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                        }
                    }
                    // Event footers use the same five-slot scheme as contents, posting
                    // ObjectIdEventEvent for the home tab.
                    EVENT -> {
                        if(!navGraphIds.contains(R.navigation.navigation_event)) {
                            navGraphIds.add(R.navigation.navigation_event)
                            mapOfGraphId[footer.object_id] = R.id.navigation_event
                            if(footer.isHomePage) {
                                homePage = R.id.navigation_event
                                EventBus.getDefault().postSticky(
                                    ObjectIdEventEvent(footer.object_id)
                                )
                            }
                            menu.add(0, R.id.navigation_event, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_event_2)){
                            navGraphIds.add(R.navigation.navigation_event_2)
                            mapOfGraphId[footer.object_id] = R.id.navigation_event_2
                            if(footer.isHomePage) {
                                homePage = R.id.navigation_event_2
                                EventBus.getDefault().postSticky(
                                    ObjectIdEventEvent(footer.object_id)
                                )
                            }
                            menu.add(0, R.id.navigation_event_2, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_event_3)){
                            navGraphIds.add(R.navigation.navigation_event_3)
                            mapOfGraphId[footer.object_id] = R.id.navigation_event_3
                            if(footer.isHomePage) {
                                homePage = R.id.navigation_event_3
                                EventBus.getDefault().postSticky(
                                    ObjectIdEventEvent(footer.object_id)
                                )
                            }
                            menu.add(0, R.id.navigation_event_3, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_event_4)) {
                            navGraphIds.add(R.navigation.navigation_event_4)
                            mapOfGraphId[footer.object_id] = R.id.navigation_event_4
                            if (footer.isHomePage) {
                                homePage = R.id.navigation_event_4
                                EventBus.getDefault().postSticky(
                                    ObjectIdEventEvent(footer.object_id)
                                )
                            }
                            menu.add(0, R.id.navigation_event_4, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_event_5)) {
                            navGraphIds.add(R.navigation.navigation_event_5)
                            mapOfGraphId[footer.object_id] = R.id.navigation_event_5
                            if (footer.isHomePage) {
                                homePage = R.id.navigation_event_5
                                EventBus.getDefault().postSticky(
                                    ObjectIdEventEvent(footer.object_id)
                                )
                            }
                            menu.add(0, R.id.navigation_event_5, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        }
                    }
                    STAMP -> {
                        // The stamp graph is registered only when stamps or introductions are
                        // active, but the menu item is still added in either case.
                        if(!navGraphIds.contains(R.navigation.navigation_stamp) &&
                            (isActiveStamp() || isActiveIntroduction())) {
                            navGraphIds.add(R.navigation.navigation_stamp)
                        }
                        if(footer.isHomePage) {
                            homePage = R.id.navigation_stamp
                        }
                        menu.add(0, R.id.navigation_stamp, 0, footer.name)?.also {
                            it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                        }
                    }
                    PROFILE -> {
                        // Logged-in users get the account preview tab; others get the account
                        // setting graph in its place.
                        if(isLogin()) {
                            if (!navGraphIds.contains(R.navigation.navigation_account_preview)) {
                                navGraphIds.add(R.navigation.navigation_account_preview)
                            }
                            if (footer.isHomePage) {
                                homePage = R.id.navigation_account_preview
                            }
                            menu.add(0, R.id.navigation_account_preview, 0, footer.name)
                                ?.also {
                                it.icon =
                                    loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else {
                            if(!navGraphIds.contains(R.navigation.navigation_account_setting)) {
                                navGraphIds.add(R.navigation.navigation_account_setting)
                            }
                            if (footer.isHomePage) {
                                homePage = R.id.navigation_account_setting
                            }
                            menu.add(0, R.id.navigation_account_setting, 0, footer.name)
                                ?.also {
                                it.icon =
                                    loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        }
                    }
                    // Function footers use the same five-slot scheme, posting
                    // ObjectIdFunctionEvent for the home tab.
                    FUNCTION -> {
                        if(!navGraphIds.contains(R.navigation.navigation_function)){
                            if(footer.isHomePage) {
                                homePage = R.id.navigation_function
                                EventBus.getDefault().postSticky(
                                    ObjectIdFunctionEvent(footer.object_id)
                                )
                            }
                            navGraphIds.add(R.navigation.navigation_function)
                            mapOfGraphId[footer.object_id] = R.id.navigation_function
                            menu.add(0, R.id.navigation_function, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_function_2)){
                            navGraphIds.add(R.navigation.navigation_function_2)
                            mapOfGraphId[footer.object_id] = R.id.navigation_function_2
                            if(footer.isHomePage){
                                homePage = R.id.navigation_function_2
                                EventBus.getDefault().postSticky(
                                    ObjectIdFunctionEvent(footer.object_id)
                                )
                            }
                            menu.add(0, R.id.navigation_function_2, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_function_3)){
                            navGraphIds.add(R.navigation.navigation_function_3)
                            mapOfGraphId[footer.object_id] = R.id.navigation_function_3
                            if(footer.isHomePage){
                                homePage = R.id.navigation_function_3
                                EventBus.getDefault().postSticky(
                                    ObjectIdFunctionEvent(footer.object_id)
                                )
                            }
                            menu.add(0, R.id.navigation_function_3, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_function_4)){
                            navGraphIds.add(R.navigation.navigation_function_4)
                            mapOfGraphId[footer.object_id] = R.id.navigation_function_4
                            if(footer.isHomePage){
                                homePage = R.id.navigation_function_4
                                EventBus.getDefault().postSticky(
                                    ObjectIdFunctionEvent(footer.object_id)
                                )
                            }
                            menu.add(0, R.id.navigation_function_4, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else if (!navGraphIds.contains(R.navigation.navigation_function_5)){
                            navGraphIds.add(R.navigation.navigation_function_5)
                            mapOfGraphId[footer.object_id] = R.id.navigation_function_5
                            if(footer.isHomePage){
                                homePage = R.id.navigation_function_5
                                EventBus.getDefault().postSticky(
                                    ObjectIdFunctionEvent(footer.object_id)
                                )
                            }
                            menu.add(0, R.id.navigation_function_5, 0, footer.name)?.also {
                                it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        }
                    }
                    CHAT -> {
                        // The chat graph's tab uses the navigation_conversation item id, which is
                        // also the id that gets the unread-conversation badge; logged-out users
                        // get account setting, as with PROFILE.
                        if(isLogin()) {
                            if (!navGraphIds.contains(R.navigation.navigation_chat)) {
                                navGraphIds.add(R.navigation.navigation_chat)
                            }
                            if (footer.isHomePage) {
                                homePage = R.id.navigation_conversation
                            }
                            menu.add(0, R.id.navigation_conversation, 0, footer.name)
                                ?.also {
                                it.icon =
                                    loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        } else {
                            if(!navGraphIds.contains(R.navigation.navigation_account_setting)) {
                                navGraphIds.add(R.navigation.navigation_account_setting)
                            }
                            if (footer.isHomePage) {
                                homePage = R.id.navigation_account_setting
                            }
                            menu.add(0, R.id.navigation_account_setting, 0, footer.name)
                                ?.also {
                                it.icon =
                                    loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                            }
                        }
                    }
                    TEL, EMAIL -> {
                        // Phone and mail items all have id 0 and register no graph; the
                        // item-selected callback starts a dial or mail intent for them.
                        menu.add(0, 0, 0, footer.name)?.also {
                            it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                        }
                    }
                    HTML -> {
                        if(!navGraphIds.contains(R.navigation.navigation_html)) {
                            navGraphIds.add(R.navigation.navigation_html)
                        }
                        if(footer.isHomePage) {
                            homePage = R.id.navigation_html
                        }
                        // Every item is added with order 0, so the menu keeps insertion order,
                        // which is footers order.
                        menu.add(0, R.id.navigation_html, 0, footer.name)?.also {
                            it.icon = loadImageFromWebURL(footer.image, it) ?: getIconFromFont(footer)
                        }
                    }
                }
            }
        }
        // Creates the news badge with number 0, which configBadge keeps hidden until a count
        // arrives.
        configBadge(R.id.navigation_news, 0)
    }

    fun configureViewModel() {
        viewModel.run {
            // The unread news count from fetchCountUnreadNews arrives here; a missing count is
            // treated as 0, which hides the badge.
            newsCount.observe(this@MainActivity, {
                when(it.status) {
                    Status.SUCCESS -> {
                        val count = it.data?.data?.count ?: 0
                        configBadge(R.id.navigation_news, count)
                        // last_time is stored only when nothing was saved before, so this observer
                        // never overwrites an existing value.
                        if(getLastTimeNew() == null) {
                            it.data?.data?.last_time?.let { last_time ->
                                getInstance(this@MainActivity).putString(
                                    "pref_last_time_new", last_time
                                )
                            }
                        }
                    }
                    else -> {
                        print(it.message)
                    }
                }
            })

            sendCode.observe(this@MainActivity, {
                when(it.status) {
                    Status.SUCCESS -> {
                        // A status of 1001 is read as a validation failure: the response is
                        // serialized back to JSON and parsed as Error so that its per-field
                        // messages can be reached.
                        if(it.data?.status == 1001) {
                            val gson = Gson()
                            val json = gson.toJson(it.data).toString()
                            val errors = gson.fromJson(json, Error::class.java)
                            errors.data.forEach { error ->
                                if(error.field == "introduction_code") {
                                    codeDialog.showError(error.message)
                                }
                            }
                        } else {
                            // On success the code is saved as an Int and the dialog closes.
                            getInstance(this@MainActivity)
                                .putInt("pref_saved_code", codeDialog.code.toInt())
                            codeDialog.dismiss()
                        }
                    }
                    Status.ERROR -> {
                        showError(message = it.message!!)
                    }
                    else -> {
                        print(it.message)
                    }
                }
            })

            this.newsPopup.observe(this@MainActivity, {
                when(it.status) {
                    Status.SUCCESS -> {
                        try {
                            // Runs in the view model's coroutineScope; when the popup is enabled
                            // and inside its time window, NewsPopupActivity opens with the popup's
                            // text, image and colors.
                            coroutineScope.launch {
                                if(isNewsPopupEnable(it)
                                    && isTimestampActive(
                                        it.data?.data?.time_start ?: Date(),
                                        it.data?.data?.time_end ?: Date(),
                                    )
                                ) {
                                    val data = it.data?.data
                                    val intent = Intent(this@MainActivity, NewsPopupActivity::class.java).apply {
                                        putExtra(NewsPopupActivity.KEY_POPUP_MESSAGE, data?.description)
                                        putExtra(NewsPopupActivity.KEY_POPUP_TITLE, data?.title)
                                        putExtra(NewsPopupActivity.KEY_POPUP_IMAGE_URL, data?.image)
                                        putExtra(NewsPopupActivity.KEY_POPUP_COLOR_CONFIG, data?.color_config)
                                    }
                                    startActivity(intent)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> {
                        println(it.message)
                    }
                }

                // Runs after any popup result, success or not, so the introduction dialog can only
                // appear once a newsPopup result has arrived.
                if(isActiveIntroduction()) {
                    showIntroductionDialog()
                }
            })
        }
    }

    /**
     * Creates the badge on first use, then sets its number and red color; it is hidden for zero or
     * negative numbers.
     */
    private fun configBadge(menuId : Int, number : Int) {
        val badge = binding.bottomNavigationView.getOrCreateBadge(menuId)
        badge.run {
            this.number = number
            // A maximum of 3 characters counts the overflow sign, so numbers above 99 show as
            // "99+"; for example, 150 shows "99+".
            this.maxCharacterCount = 3
            this.isVisible = number > 0
            this.backgroundColor = ContextCompat.getColor(this@MainActivity, R.color.red)
        }
    }

    /**
     * Reads the badge number for the given item, creating the badge first if the item has none.
     */
    fun numberBadgeTab(idMenu : Int) : Int {
        return binding.bottomNavigationView.getOrCreateBadge(idMenu).number
    }

    override fun onStart() {
        super.onStart()

        // The subscribers below run only between onStart and onStop; registration and
        // unregistration must stay paired, because EventBus rejects a second registration of the
        // same object.
        EventBus.getDefault().register(this)
        // Refreshes the news badge each time the activity becomes visible.
        fetchCountUnreadNews()
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cancel()
    }

    /**
     * Forwards results to each child fragment of the primary navigation host; the !! requires that
     * a primary navigation fragment has been set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showBottomNavigation(isShow: Boolean) {
        binding.bottomNavigationView.visibility = if(isShow) View.VISIBLE else View.GONE
    }

    /**
     * Delegates Up to the selected tab's controller; returns false when no controller exists.
     */
    override fun onSupportNavigateUp() =
        currentNavController?.value?.navigateUp() ?: false

    /**
     * Returns null until the newsCount observer has stored a last time; the value is also logged.
     */
    private fun getLastTimeNew(): String? {
        val lastTime =
            getInstance(this).getString("pref_last_time_new", null)
        log("MainActivity", "fetchCountUnreadNews lastTime new = $lastTime")
        return lastTime
    }

    /**
     * Public entry point that clears both the news tab badge and the launcher shortcut badge.
     */
    fun resetBadge() {
        configBadge(R.id.navigation_news, 0)
        setShortcutBadge(0)
    }

    /**
     * The result reaches the app through the newsCount observer in configureViewModel, not through
     * a return value.
     */
    private fun fetchCountUnreadNews() {
        val lastTimeNew = getLastTimeNew()
        viewModel.run {
            fetchCountUnreadNews(lastTimeNew)
        }
    }

    private fun showIntroductionDialog() {
        // Defaults to true, so the dialog shows until the user taps OK or Cancel once; both paths
        // store false.
        val isNotConfirm = getInstance(this)
            .getBoolean("pref_code_send", true)

        if (isNotConfirm) {
            // Any earlier dialog still showing is dismissed before the field is replaced, so at
            // most one is on screen.
            if(this::codeDialog.isInitialized && codeDialog.isShowing) {
                codeDialog.dismiss()
            }
            val dialogBuilder = IntroductionCodeDialog.Builder(this)
            codeDialog = dialogBuilder.create()
            dialogBuilder.setOkClick {
                when {
                    // Only an empty code is rejected here; a non-empty code must still parse as an
                    // Int for toInt below.
                    codeDialog.code.isEmpty() -> {
                        codeDialog.showError(getString(R.string.introduction_code_error))
                    }
                    else -> {
                        val deviceToken = getInstance(this)
                            .getString("pref_device_token", "")!!
                        viewModel.sendCode(codeDialog.code.toInt(), deviceToken)
                    }
                }
                // The flag is cleared even when an empty code was rejected, so the dialog is not
                // offered again on a later launch.
                getInstance(this).putBool("pref_code_send", false)
            }.setCancelClick {
                getInstance(this).putBool("pref_code_send", false)
            }
            codeDialog.show()
        }
    }

    /**
     * A null value becomes an empty string, so the URI built from it has a scheme and no target.
     */
    private fun getAdditionalData(item: Footer): String = item.additionalData ?: ""

    /**
     * Posted by other screens when news changes; it refreshes the unread count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewEvent(event: NewEvent) {
        fetchCountUnreadNews()
    }

    /**
     * Navigates to the screen another part of the app asks for: it selects an existing tab when
     * one already serves that menu and object, and otherwise opens the graph with openOtherGraph.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionEvent(event: FunctionEvent) {
        when(event.functionModel.menuId){
            CONTENTS -> {
                // With no contents slot in use, the object id is stored and the first contents
                // graph is opened on top of the current tab.
                if(!navGraphIds.contains(R.navigation.navigation_contents)
                    && !navGraphIds.contains(R.navigation.navigation_contents_2)
                    && !navGraphIds.contains(R.navigation.navigation_contents_3)
                    && !navGraphIds.contains(R.navigation.navigation_contents_4)
                    && !navGraphIds.contains(R.navigation.navigation_contents_5)) {
                    objectID = event.functionModel.menuObject
                    openOtherGraph(R.navigation.navigation_contents)
                } else {
                    // An object that already has its own tab is shown by selecting that tab, which
                    // runs the item-selected callback and posts that footer's object id.
                    if (mapOfGraphId.containsKey(event.functionModel.menuObject)) {
                        mapOfGraphId[event.functionModel.menuObject]?.let {
                            binding.bottomNavigationView.selectedItemId = it
                        }
                    } else {
                        objectID = event.functionModel.menuObject
                        // Otherwise the first free slot opens; for example, with contents and
                        // contents_2 taken and the object unmapped, navigation_contents_3 opens,
                        // and when all five are taken nothing opens.
                        if (!navGraphIds.contains(R.navigation.navigation_contents)) {
                            openOtherGraph(R.navigation.navigation_contents)
                        } else if (!navGraphIds.contains(R.navigation.navigation_contents_2)) {
                            openOtherGraph(R.navigation.navigation_contents_2)
                        } else if (!navGraphIds.contains(R.navigation.navigation_contents_3)) {
                            openOtherGraph(R.navigation.navigation_contents_3)
                        } else if (!navGraphIds.contains(R.navigation.navigation_contents_4)) {
                            openOtherGraph(R.navigation.navigation_contents_4)
                        } else if (!navGraphIds.contains(R.navigation.navigation_contents_5)) {
                            openOtherGraph(R.navigation.navigation_contents_5)
                        }
                    }
                }
            }
            NEWS -> {
                if(navGraphIds.contains(R.navigation.navigation_news)) {
                    binding.bottomNavigationView.selectedItemId = R.id.navigation_news
                } else {
                    openOtherGraph(R.navigation.navigation_news)
                }
            }
            EVENT -> {
                if(!navGraphIds.contains(R.navigation.navigation_event)
                    && !navGraphIds.contains(R.navigation.navigation_event_2)
                    && !navGraphIds.contains(R.navigation.navigation_event_3)
                    && !navGraphIds.contains(R.navigation.navigation_event_4)
                    && !navGraphIds.contains(R.navigation.navigation_event_5)) {
                    objectID = event.functionModel.menuObject
                    openOtherGraph(R.navigation.navigation_event)
                } else {
                    if (mapOfGraphId.containsKey(event.functionModel.menuObject)) {
                        mapOfGraphId[event.functionModel.menuObject]?.let {
                            binding.bottomNavigationView.selectedItemId = it
                        }
                    } else {
                        objectID = event.functionModel.menuObject
                        if (!navGraphIds.contains(R.navigation.navigation_event)) {
                            openOtherGraph(R.navigation.navigation_event)
                        } else if (!navGraphIds.contains(R.navigation.navigation_event_2)) {
                            openOtherGraph(R.navigation.navigation_event_2)
                        } else if (!navGraphIds.contains(R.navigation.navigation_event_3)) {
                            openOtherGraph(R.navigation.navigation_event_3)
                        } else if (!navGraphIds.contains(R.navigation.navigation_event_4)) {
                            openOtherGraph(R.navigation.navigation_event_4)
                        } else if (!navGraphIds.contains(R.navigation.navigation_event_5)) {
                            openOtherGraph(R.navigation.navigation_event_5)
                        }
                    }
                }
            }
            STAMP -> {
                if(navGraphIds.contains(R.navigation.navigation_stamp)) {
                    binding.bottomNavigationView.selectedItemId = R.id.navigation_stamp
                } else {
                    openOtherGraph(R.navigation.navigation_stamp)
                }
            }
            PROFILE -> {
                if(isLogin()) {
                    if(navGraphIds.contains(R.navigation.navigation_account_preview)) {
                        binding.bottomNavigationView.selectedItemId = R.id.navigation_account_preview
                    } else {
                        openOtherGraph(R.navigation.navigation_account_preview)
                    }
                } else {
                    // The account setting graph is shared by logged-out PROFILE and CHAT footers,
                    // so the tab is selected only when a PROFILE footer exists; if only a CHAT
                    // footer produced the tab, the graph is opened on top.
                    if(navGraphIds.contains(R.navigation.navigation_account_setting)
                        && containFooterId(PROFILE)) {
                        binding.bottomNavigationView.selectedItemId = R.id.navigation_account_setting
                    } else {
                        openOtherGraph(R.navigation.navigation_account_setting)
                    }
                }
            }
            FUNCTION -> {
                if(!navGraphIds.contains(R.navigation.navigation_function)
                    && !navGraphIds.contains(R.navigation.navigation_function_2)
                    && !navGraphIds.contains(R.navigation.navigation_function_3)
                    && !navGraphIds.contains(R.navigation.navigation_function_4)
                    && !navGraphIds.contains(R.navigation.navigation_function_5)) {
                    objectID = event.functionModel.menuObject
                    openOtherGraph(R.navigation.navigation_function)
                } else {
                    if (mapOfGraphId.containsKey(event.functionModel.menuObject)) {
                        mapOfGraphId[event.functionModel.menuObject]?.let {
                            binding.bottomNavigationView.selectedItemId = it
                        }
                    } else {
                        objectID = event.functionModel.menuObject
                        if (!navGraphIds.contains(R.navigation.navigation_function)) {
                            openOtherGraph(R.navigation.navigation_function)
                        } else if (!navGraphIds.contains(R.navigation.navigation_function_2)) {
                            openOtherGraph(R.navigation.navigation_function_2)
                        } else if (!navGraphIds.contains(R.navigation.navigation_function_3)) {
                            openOtherGraph(R.navigation.navigation_function_3)
                        } else if (!navGraphIds.contains(R.navigation.navigation_function_4)) {
                            openOtherGraph(R.navigation.navigation_function_4)
                        } else if (!navGraphIds.contains(R.navigation.navigation_function_5)) {
                            openOtherGraph(R.navigation.navigation_function_5)
                        }
                    }
                }
            }
            CHAT -> {
                if(isLogin()) {
                    if(navGraphIds.contains(R.navigation.navigation_chat)) {
                        binding.bottomNavigationView.selectedItemId = R.id.navigation_conversation
                    } else {
                        openOtherGraph(R.navigation.navigation_chat)
                    }
                } else {
                    // Same reasoning in reverse: selecting the account setting tab requires a CHAT
                    // footer.
                    if(navGraphIds.contains(R.navigation.navigation_account_setting)
                        && containFooterId(CHAT)) {
                        binding.bottomNavigationView.selectedItemId = R.id.navigation_account_setting
                    } else {
                        openOtherGraph(R.navigation.navigation_account_setting)
                    }
                }
            }
            HTML -> {
                if (navGraphIds.contains(R.navigation.navigation_html)) {
                    binding.bottomNavigationView.selectedItemId = R.id.navigation_html
                } else {
                    // A newly opened html graph has no footer to post its content, so the sticky
                    // event is posted before the graph opens.
                    EventBus.getDefault().postSticky(
                        LoadHtmlEvent(event.functionModel.html, event.functionModel.menuObject)
                    )
                    openOtherGraph(R.navigation.navigation_html)
                }
            }
        }
    }

    /**
     * Reports whether any footer has the given menu_id; it reads footers, so footers must have
     * been assigned first.
     */
    private fun containFooterId(menuId: Int) : Boolean {
        for (item in footers) {
            if(item.menu_id == menuId) return true
        }
        return false
    }

    private fun openOtherGraph(graph: Int) {
        // Opens the graph in a new host on top of the current tab, tagged and named on the back
        // stack by the graph resource id.
        val navHostFragment = NavHostFragment.create(graph)

        // commitNow adds the host synchronously, so it already belongs to the fragment manager
        // when the next transaction attaches it.
        supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_container, navHostFragment, "$graph").commitNow()

        // Attach the new graph as the primary navigation fragment
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                androidx.navigation.ui.R.anim.nav_default_enter_anim,
                androidx.navigation.ui.R.anim.nav_default_exit_anim,
                androidx.navigation.ui.R.anim.nav_default_pop_enter_anim,
                androidx.navigation.ui.R.anim.nav_default_pop_exit_anim
            )
            .attach(navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .addToBackStack("$graph")
            .setReorderingAllowed(true)
            .commit()

        showBottomNavigation(true)
        // The back arrow shows for every opened graph except chat for an admin user.
        if(graph == R.navigation.navigation_chat) {
            if(getUserProfile()?.isAdmin == true) {
                showBackButton(false)
            } else {
                showBackButton(true)
            }
        } else {
            showBackButton(true)
        }
    }
}
