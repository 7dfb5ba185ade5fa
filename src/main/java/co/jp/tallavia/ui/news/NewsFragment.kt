/*
 * Shows a news screen with three lists: a snapping horizontal carousel, a paged vertical list and
 * a menu list, each fed by LiveData from NewsViewModel, and each navigates to a detail screen on
 * tap. onViewCreated binds the view model and calls configureViews, which starts the first fetch,
 * while configureViewModel observes the results. The vertical list pages by viewModel.offsetV: the
 * observer sets it from the adapter's item count, and refreshList sets it back to zero so the next
 * success replaces the items instead of appending. autoReloadNews refreshes when the news tab
 * badge is above zero, on start and after each NewEvent once resumed.
 */
package co.jp.tallavia.ui.news

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import co.jp.tallavia.R
import co.jp.tallavia.adapter.GenericAdapter
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentNewsBinding
import co.jp.tallavia.evenbus.NewEvent
import co.jp.tallavia.model.MenuItem
import co.jp.tallavia.model.New
import co.jp.tallavia.network.handle.Loadmore
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.custom.DividerItemDecorator
import co.jp.tallavia.utils.custom.OnItemClickListener
import co.jp.tallavia.utils.extensions.getTitleConfig
import co.jp.tallavia.utils.extensions.isActiveIntroduction
import co.jp.tallavia.utils.extensions.isActiveStamp
import co.jp.tallavia.utils.extensions.mainActivity
import co.jp.tallavia.utils.extensions.setLargeTitleColor
import co.jp.tallavia.utils.extensions.setOnScrollTitleChangeListener
import co.jp.tallavia.utils.extensions.setTextOrHide
import co.jp.tallavia.utils.extensions.showError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NewsFragment : BaseFragment(R.layout.fragment_news) {
    lateinit var binding: FragmentNewsBinding
    internal val viewModel: NewsViewModel by viewModel()
    /**
     * Each adapter is resolved through Koin with its row layout as the parameter, so one
     * GenericAdapter class serves both the carousel and the menu with different rows.
     */
    private val adapterHorizontal: GenericAdapter<New> by inject {
        parametersOf(R.layout.item_news_horizontal)
    }

    private val adapterVertical: VerticalNewsAdapter<New> by inject {
        parametersOf(R.layout.item_news_vertical)
    }

    private val adapterMenuItems: GenericAdapter<MenuItem> by inject {
        parametersOf(R.layout.item_menu)
    }

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentNewsBinding
        binding.viewModel = viewModel
        viewModel.title = requireContext().getTitleConfig()?.news
        // The visibility is kept in the view model so onResume can restore the toolbar title to
        // the same state after returning to this screen.
        binding.scrollView.setOnScrollTitleChangeListener { isShow ->
            viewModel.isShowTitle = isShow
            setToolbarTitleVisible(isShow)
        }
        configureViews()
    }

    fun configureViews() {
        setHasOptionsMenu(true)
        // autoReloadNews skips refreshing while viewModel.isLoading() reports true.
        viewModel.showLoading(true)
        viewModel.fetchNews()
        binding.swiperefresh.setOnRefreshListener {
            refreshList()
        }
        binding.newsHorizontal.apply {
            adapter = adapterHorizontal
        }
        // Makes the carousel settle with one item snapped to the center after a fling.
        LinearSnapHelper().attachToRecyclerView(binding.newsHorizontal)
        binding.newsVertical.apply {
            adapter = adapterVertical
        }

        binding.menuItems.apply {
            adapter = adapterMenuItems
        }

        // One decorator instance is shared by the vertical list and the menu list.
        val divider = DividerItemDecorator(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider
            )!!
        )
        binding.newsVertical.addItemDecoration(divider)
        binding.menuItems.addItemDecoration(divider)

        // The button is swapped for a spinner before the next page is requested; the newsVertical
        // observer swaps it back or hides it when the page arrives.
        binding.loadmore.tvLoadmore.setOnClickListener {
            viewModel.coroutineScope.launch {
                showLoadmore(Loadmore.LOADING)
                viewModel.getNewsVertical()
            }
        }

        adapterHorizontal.addOnItemClick(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The false flag tells the detail screen it was opened from this list.
                val bundle = bundleOf(
                    "new_id_key" to adapterHorizontal.getItem(position).id,
                    "is_notification_key" to false
                )
                findNavController().navigate(
                    R.id.action_fragment_news_to_fragment_new_detail,
                    bundle
                )
            }
        })

        adapterVertical.addOnItemClick(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val bundle = bundleOf(
                    "new_id_key" to adapterVertical.getItem(position).id,
                    "is_notification_key" to false
                )
                findNavController().navigate(R.id.action_fragment_news_to_fragment_new_detail, bundle)
            }
        })

        adapterMenuItems.addOnItemClick(object : OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                val bundle = bundleOf(
                    "menu_id_key" to adapterMenuItems.getItem(position).id
                )
                findNavController().navigate(R.id.action_fragment_news_to_fragment_menu_detail, bundle)
            }

        })
    }

    override fun configureViewModel() {
        viewModel.newsHorizontal.observe(this, Observer {
            // The swipe spinner is stopped on every status, errors included, so a failed refresh
            // does not leave it spinning.
            binding.swiperefresh.isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    adapterHorizontal.setData(it.data?.data!!.list)
                    // The server time of this response is stored and the badge is reset, so the
                    // news tab counts as read once the carousel loads.
                    saveLastTimeRequestNew(it.data.data.time)
                }
                Status.ERROR -> showError(message = it.message!!)
                else -> System.out.print(it.message)
            }
        })

        viewModel.newsVertical.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    // offsetV of zero marks the first page, after the initial load or a refresh,
                    // so old items are dropped before the new page is added.
                    if (viewModel.offsetV == 0) {
                        adapterVertical.clearData()
                    }
                    adapterVertical.addItems(it.data?.data!!.list)
                    // The next page starts after the items already shown; with a total of 25 and
                    // pages of 10, offsetV goes 10, 20, 25, and the button hides once 25 is not
                    // below 25.
                    viewModel.offsetV = adapterVertical.itemCount
                    if (viewModel.offsetV < it.data.data.total) {
                        showLoadmore(Loadmore.SHOW)
                    } else {
                        showLoadmore(Loadmore.HIDDEN)
                    }
                }
                // The load-more button comes back, so a failed page can be asked for again.
                Status.ERROR -> showLoadmore(Loadmore.SHOW)
                else -> System.out.print(it.message)
            }
        })

        viewModel.menuItems.observe(this, Observer {
            when (it.status) {
                // Menu failures only reach standard output; the list keeps its previous items.
                Status.SUCCESS -> adapterMenuItems.setData(it.data?.data!!.list)
                else -> System.out.print(it.message)
            }
        })
    }

    override fun configureActionBar() {
        getSupportActionbar()?.setCustomView(R.layout.actionbar)
        // The title starts hidden in the toolbar, and an empty string stands in when no title is
        // configured.
        setToolbarTitle(false, viewModel.title ?: "")
        binding.header.setTextOrHide(viewModel.title)
        binding.header.setLargeTitleColor()
        // The avatar is shown when either the stamp or the introduction feature is active.
        setAvatar(isActiveStamp() || isActiveIntroduction())
    }

    override fun onDisport() {
        viewModel.cancel()
    }


    /**
     * EventBus delivers this on the main thread, and launchWhenResumed holds the reload until the
     * fragment is resumed, so an event that arrives in the background waits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewEvent(event: NewEvent) {
        lifecycleScope.launchWhenResumed {
            autoReloadNews()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores whichever title visibility the scroll listener last recorded.
        setToolbarTitle(viewModel.isShowTitle, viewModel.title ?: "")
    }

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
        // Checking again on every start picks up unread news that arrived while the screen was not
        // shown.
        autoReloadNews()
    }

    /**
     * Sets the load-more button and its spinner for the three states, with at most one of them
     * visible.
     */
    fun showLoadmore(status: Loadmore) {
        when (status) {
            Loadmore.LOADING -> {
                binding.loadmore.tvLoadmore.visibility = View.GONE
                binding.loadmore.pbLoadmore.visibility = View.VISIBLE
            }

            Loadmore.SHOW -> {
                binding.loadmore.tvLoadmore.visibility = View.VISIBLE
                binding.loadmore.pbLoadmore.visibility = View.GONE
            }

            Loadmore.HIDDEN -> {
                binding.loadmore.tvLoadmore.visibility = View.GONE
                binding.loadmore.pbLoadmore.visibility = View.GONE
            }
        }
    }

    fun refreshList() {
        // Turning the indicator on here makes it show for programmatic refreshes too; the
        // newsHorizontal observer turns it off.
        binding.swiperefresh.isRefreshing = true
        viewModel.offsetV = 0
        viewModel.fetchNews()
        binding.scrollView.smoothScrollTo(0, 0)
    }


    fun saveLastTimeRequestNew(time: String) {
        // Stored under the preference key so the time of the last successful request is kept
        // across launches.
        AppPreference.getInstance(requireContext()).putString("pref_last_time_new", time)
        mainActivity?.resetBadge()
    }

    // Refreshes the list when the news tab shows unread items and nothing is loading
    fun autoReloadNews() {
        // Without an activity the count falls back to 0, so no reload happens.
        val numberNews = mainActivity?.numberBadgeTab(R.id.navigation_news) ?: 0
        if (numberNews > 0 && !viewModel.isLoading()) {
            viewModel.coroutineScope.launch {
                // The refresh runs 300 ms later on the view model's coroutine scope.
                delay(300)
                refreshList()
            }
        }
    }
}
