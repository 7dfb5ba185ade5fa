/*
 * Builds the stamp card screen on a StampViewModel. onViewCreated feeds it the context, this
 * fragment and several feature flags, then binds it to the layout. Two injected GenericAdapters
 * show the stamp grid and the coupon row. Tapping a coupon opens RedeemItemDialogFragment as a
 * child, which reaches back to viewModel to reload the card. Each onStart refreshes the profile,
 * rebinds and calls getStamp. The stamp observer then fills both adapters or logs out on status
 * 401.
 */
package co.jp.tallavia.ui.stamp

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import co.jp.tallavia.R
import co.jp.tallavia.adapter.GenericAdapter
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentStampBinding
import co.jp.tallavia.model.stamp.RedeemItem
import co.jp.tallavia.model.stamp.Stamp
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.utils.SHARING_TEXT
import co.jp.tallavia.utils.custom.OnItemClickListener
import co.jp.tallavia.utils.extensions.getTitleConfig
import co.jp.tallavia.utils.extensions.getUserProfile
import co.jp.tallavia.utils.extensions.isActiveIntroduction
import co.jp.tallavia.utils.extensions.isActiveStamp
import co.jp.tallavia.utils.extensions.isActiveStampPoint
import co.jp.tallavia.utils.extensions.logout
import co.jp.tallavia.utils.extensions.resetMainActivity
import co.jp.tallavia.utils.extensions.setLargeTitleColor
import co.jp.tallavia.utils.extensions.setOnScrollTitleChangeListener
import co.jp.tallavia.utils.extensions.setTextOrHide
import co.jp.tallavia.utils.extensions.showError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The stamp card: the member's name and number, points, the stamp grid, tickets and the coupons,
 * with the QR scan, share and tutorial buttons. The card is loaded again each time the screen comes
 * back (after a scan, a redeem or a login).
 */
class StampFragment : BaseFragment(R.layout.fragment_stamp) {
    lateinit var binding: FragmentStampBinding
    /**
     * Internal so the child RedeemItemDialogFragment can call getStamp on it after a coupon is
     * used.
     */
    internal val viewModel: StampViewModel by viewModel()

    /**
     * Koin builds each adapter with the row layout passed through parametersOf.
     */
    private val adapterStamp: GenericAdapter<Stamp> by inject {
        parametersOf(R.layout.item_stamp)
    }

    private val adapterRedeem: GenericAdapter<RedeemItem> by inject {
        parametersOf(R.layout.item_redeem)
    }

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentStampBinding
        viewModel.context = requireContext()
        viewModel.fragment = this
        viewModel.title = requireContext().getTitleConfig()?.stamp
        viewModel.userProfile = getUserProfile()
        viewModel.isActiveIntroduction = isActiveIntroduction()
        viewModel.isStampActive.value = isActiveStamp()
        viewModel.isStampPointActive.value = isActiveStampPoint()
        viewModel.isIntroductionCodeActive.value = viewModel.isActiveIntroduction
        // The share button needs both a non-empty SHARING_TEXT and an active introduction feature.
        viewModel.isShowShared.value = SHARING_TEXT.isNotEmpty() && viewModel.isActiveIntroduction
        binding.viewModel = viewModel
        // The toolbar title shows once the large header has scrolled away.
        binding.scrollView.setOnScrollTitleChangeListener { isShow ->
            viewModel.isShowTitle = isShow
            setToolbarTitleVisible(isShow)
        }
        configureViews()
    }

    fun configureViews() {
        binding.listStamp.adapter = adapterStamp
        binding.listRedeem.adapter = adapterRedeem

        adapterRedeem.addOnItemClick(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Shown on childFragmentManager so that the dialog's parentFragment is this
                // fragment, which it uses to reload the card.
                RedeemItemDialogFragment.newInstance(adapterRedeem.getItem(position))
                    .show(childFragmentManager, null)
            }
        })

        // The arrows page the coupon row one card at a time.
        binding.arrowLeft.setOnClickListener {
            val layoutManager = binding.listRedeem.layoutManager as LinearLayoutManager
            // Steps back one card from the first visible one, clamped at 0. With card 3 first
            // visible it scrolls to 2; with card 0 first visible, -1 becomes 0.
            val position = layoutManager.findFirstVisibleItemPosition() - 1
            binding.listRedeem.smoothScrollToPosition(maxOf(position, 0))
        }
        binding.arrowRight.setOnClickListener {
            val layoutManager = binding.listRedeem.layoutManager as LinearLayoutManager
            val position = layoutManager.findLastVisibleItemPosition() + 1
            // Steps past the last visible card only if another card exists. With 5 coupons and
            // card 4 last visible, position 5 is out of range and nothing scrolls.
            if (position < adapterRedeem.itemCount) {
                binding.listRedeem.smoothScrollToPosition(position)
            }
        }
    }

    override fun configureViewModel() {
        viewModel.stamp.observe(this) {
            when (it.status) {
                Status.LOADING -> viewModel.showLoading(true)
                Status.SUCCESS -> {
                    viewModel.showLoading(false)
                    // Status 401 logs out and restarts the main activity, returning before the
                    // adapters are touched.
                    if (it.data?.status == 401) {
                        requireContext().logout()
                        requireActivity().resetMainActivity()
                        return@observe
                    }
                    adapterStamp.setData(viewModel.getListStamps())
                    // Both lists come from the view model's getters, not from it.data; a null
                    // coupon list stays null through the safe call.
                    adapterRedeem.setData(viewModel.getListRedeem()?.toMutableList())
                }
                Status.ERROR -> {
                    viewModel.showLoading(false)
                    showError(message = it.message ?: "")
                }
            }
        }
    }

    override fun configureActionBar() {
        getSupportActionbar()?.setCustomView(R.layout.actionbar)
        setToolbarTitle(viewModel.isShowTitle, viewModel.title ?: "")
        binding.header.setTextOrHide(viewModel.title)
        binding.header.setLargeTitleColor()
        setStampHelp(true)
    }

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
        // The profile may have changed (login, edit) and the card after a scan or a redeem.
        viewModel.userProfile = getUserProfile()
        // userProfile is a plain property, so invalidateAll makes the binding re-read it along
        // with every other expression.
        binding.invalidateAll()
        viewModel.getStamp()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the toolbar title with the saved visibility, because the scroll listener
        // updates it only when the scroll state changes.
        setToolbarTitle(viewModel.isShowTitle, viewModel.title ?: "")
    }

    override fun onDisport() {
        // Hands teardown to the view model's cancel when the base fragment calls onDisport.
        viewModel.cancel()
    }
}
