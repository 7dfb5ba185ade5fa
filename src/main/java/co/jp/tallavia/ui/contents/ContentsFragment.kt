/*
 * Shows content categories as tabs in a ViewPager2 for one object id. That id comes from
 * objectID() or from a sticky ObjectIdContentEvent, and updateObjectId keeps only the first usable
 * one. Once it has an id, updateObjectId sets the toolbar title and asks the view model for large
 * categories, filtered by the user's id when a profile exists. The observer in configureViewModel
 * hands a successful result to setupTabs, which builds one CategoryContentFragment page per
 * category and names each tab.
 */
package co.jp.tallavia.ui.contents

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentContentsBinding
import co.jp.tallavia.evenbus.ObjectIdContentEvent
import co.jp.tallavia.model.auth.Data
import co.jp.tallavia.model.contents.category.Categorys
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.ui.contents.category.CategoryContentFragment
import co.jp.tallavia.utils.extensions.mainActivity
import co.jp.tallavia.utils.extensions.getTitleConfig
import co.jp.tallavia.utils.extensions.getUserProfile
import co.jp.tallavia.utils.extensions.isActiveIntroduction
import co.jp.tallavia.utils.extensions.isActiveStamp
import co.jp.tallavia.utils.extensions.objectID
import co.jp.tallavia.utils.extensions.showError
import co.jp.tallavia.utils.extensions.setLargeTitleColor
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContentsFragment : BaseFragment(R.layout.fragment_contents) {
    private val viewModel by viewModel<ContentViewModel>()
    lateinit var binding: FragmentContentsBinding

    private var userProfile: Data? = null

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        // Registering for a sticky event delivers the last posted one at once, so its id can win:
        // if it sets 5, the following updateObjectId(objectID()) returns early.
        EventBus.getDefault().register(this)
        binding = dataBinding as FragmentContentsBinding
        binding.viewModel = viewModel
        updateObjectId(objectID())
        configureViews()
    }


    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    fun configureViews() {
        setHasOptionsMenu(true)
        binding.btnReload.setOnClickListener {
            // userProfile is set only when updateObjectId gets past its guard; while it is null,
            // reload fetches without a user id.
            userProfile?.let { data ->
                viewModel.fetchLargeCategory(data.id)
            } ?: run {
                viewModel.fetchLargeCategory()
            }
        }
    }

    override fun configureViewModel() {
        viewModel.largeCategorys.observe(this, Observer { status ->
            viewModel.showLoading(false)
            when (status.status) {
                // A success with null data leaves the tabs and the isEmpty flag as they were.
                Status.SUCCESS -> status.data?.let { setupTabs(it) }
                // The error branch needs a non-null message.
                Status.ERROR -> showError(message = status.message!!)
                else -> System.out.print(status.message)
            }
        })
    }

    override fun configureActionBar() {

        val actionBar = this.getSupportActionbar()
        actionBar?.setCustomView(R.layout.actionbar)
        getCustomView()?.apply {
            val ivBack = this.findViewById<ImageView>(R.id.iv_back)!!
            ivBack.setLargeTitleColor()
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }
        mainActivity?.let {
            configBackButton(it)
        }

        this.setToolbarTitle(true, viewModel.title)

        // The avatar shows when either the stamp or the introduction feature is active.
        this.setAvatar( this.isActiveStamp() ||  this.isActiveIntroduction() )

    }

    override fun onDisport() {

    }

    override fun onResume() {
        super.onResume()
    }

    fun getViewPager(): ViewPager2 {
        return binding.viewPager
    }

    private fun setupTabs(cateogories: Categorys?) {
        // The categories are read through nullable steps, so a null at any level gives a null
        // list.
        val list = cateogories?.data?.list
        // A null or empty list shows the empty state with its reload button.
        binding.isEmpty = list.isNullOrEmpty()
        list?.apply {
            val viewPagerFragmentAdapter = ViewPagerFragmentAdapter(this@ContentsFragment)
            // Each page carries the id held by the view model; the adapter later makes fresh pages
            // from these instances' arguments.
            this.forEach { category ->
                viewPagerFragmentAdapter.addFragment(CategoryContentFragment.newInstance(category!!, viewModel.objectID))
            }
            binding.viewPager.adapter = viewPagerFragmentAdapter
            binding.viewPager.setSaveFromParentEnabled(false)
            binding.viewPager.offscreenPageLimit = 1
            // Tabs and pages share indexes, so tab i takes the name of category i.
            TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
                tab.text = this[position].name
            }.attach()
        }

    }

    private fun updateObjectId(objectId: Int?) {
        // Once an id is set, later calls do nothing. A null id also returns before the title is
        // set or any fetch starts.
        if (viewModel.objectID != 0) return
        viewModel.objectID = objectId ?: return
        // Titles are keyed by the id as text, so id 5 reads key "5"; a missing entry gives an
        // empty title.
        viewModel.title =requireContext().getTitleConfig()?.content?.get(objectId.toString()) ?: ""


        userProfile = getUserProfile()
        userProfile?.let { data ->
            viewModel.fetchLargeCategory(data.id)
        } ?: run {
            viewModel.fetchLargeCategory()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onObjectIdEvent(objectIdEvent: ObjectIdContentEvent) {
        updateObjectId(objectIdEvent.objectId)
    }

    /**
     * This pairs with the register call in onViewCreated, so each new view registers again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
