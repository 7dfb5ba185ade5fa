/*
 * Gives each screen fragment a shared lifecycle and a set of helpers that drive the host
 * activity's custom action bar. On first view creation it inflates a data-binding layout, resolves
 * the signed-in user id or the device token into shared globals, and then calls the subclass hooks
 * in a fixed order. Later view creations reuse that binding, while each resume re-runs the action
 * bar setup and toggles the ad banner. The toolbar helpers look up views in the action bar's
 * custom view and change nothing when that view or the id is absent.
 */
package co.jp.tallavia.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import co.jp.tallavia.R
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.chat.conversations.ConversationFragment
import co.jp.tallavia.ui.event.EventFragment
import co.jp.tallavia.ui.stamp.StampTutorialDialogFragment
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.DEVICE_TOKEN
import co.jp.tallavia.utils.PREF_DEVICE_TOKEN
import co.jp.tallavia.utils.USER_ID
import co.jp.tallavia.utils.extensions.mainActivity
// Renamed here: the host's android-all exposes Context's hidden getUserId(), which would win over the extension.
import co.jp.tallavia.utils.extensions.getUserId as getAppUserId
import co.jp.tallavia.utils.extensions.log
import co.jp.tallavia.utils.extensions.setAvatar
import co.jp.tallavia.utils.extensions.setLargeTitleColor

abstract class BaseFragment(@LayoutRes private val layoutResId: Int) : Fragment() {

    /**
     * Holds the runtime subclass's simple name, so log lines name the concrete screen rather than
     * this base class.
     */
    val TAG = this::class.java.simpleName
    /**
     * Stays true until the first onCreateView; it decides whether viewBinding is inflated or
     * reused.
     */
    private var isFirst: Boolean = true

    private lateinit var viewBinding: ViewDataBinding

    abstract fun onViewCreated(dataBinding: ViewDataBinding)

    abstract fun configureViewModel()

    abstract fun configureActionBar()

    abstract fun onDisport()

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated once and reused when the view is recreated
        if (!isFirst) return viewBinding.root
        isFirst = false
        // Inflates without a parent and without attaching, so the fragment manager attaches the
        // returned root itself.
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutResId, null, false)
        // Runs before the hooks so subclasses already see USER_ID and DEVICE_TOKEN resolved in
        // onViewCreated and configureViewModel.
        retrieveValues()
        // Set before onViewCreated so LiveData bound in the layout is observed against this
        // fragment's lifecycle.
        viewBinding.lifecycleOwner = this
        onViewCreated(viewBinding)
        configureViewModel()
        configureActionBar()
        log("Fragment" , "===> : $TAG")
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the action bar whenever the screen comes back, because another fragment may
        // have changed the shared custom view meanwhile.
        lifecycleScope.launchWhenResumed {
            configureActionBar()
            (activity as MainActivity).showAdBanner( this@BaseFragment !is ConversationFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try{
            // Any Exception thrown from the subclass cleanup is caught, so destruction still
            // completes.
            onDisport()
        }catch (ex:Exception){}
    }

    fun getCustomView(): View? {
        return mainActivity?.supportActionBar?.customView
    }

    fun setStampHelp(isShow: Boolean) {
        val stampHelp = getCustomView()?.findViewById<TextView>(R.id.stampHelp)
        stampHelp?.run {
            visibility = if (isShow) View.VISIBLE else View.GONE
            setOnClickListener {
                StampTutorialDialogFragment().show(childFragmentManager, null)
            }
        }
    }

    fun setToolbarTitle(isShow: Boolean, title: String = "") {
        val toolbarTitle = getCustomView()?.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle?.run {
            toolbarTitle.setLargeTitleColor()
            text = title
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun showBackButton(isShow: Boolean) {
        val ivBack = getCustomView()?.findViewById<ImageView>(R.id.iv_back)
        val currentDestination = findNavController().currentDestination
        // On the graph's start destination the back arrow is hidden whatever isShow says.
        if (currentDestination != null && findNavController().graph.startDestination == currentDestination.id) {
            ivBack?.visibility = View.GONE
        } else {
            ivBack?.run {
                visibility = if (isShow) View.VISIBLE else View.GONE
                ivBack.setLargeTitleColor()
                setOnClickListener { (requireActivity() as MainActivity).onBackPressed() }
            }
        }
    }

    fun setToolbarTitleVisible(isShow: Boolean) {
        val toolbarTitle = getCustomView()?.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle?.run {
            toolbarTitle.setLargeTitleColor()
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun setLogoLeft(isShow: Boolean) {
        val logoLeft = getCustomView()?.findViewById<ImageView>(R.id.iv_logo_left)
        logoLeft?.run {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun setLogoCenter(isShow: Boolean) {
        val logoCenter = getCustomView()?.findViewById<ImageView>(R.id.iv_logo_center)
        logoCenter?.run {
            visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    fun setAvatar(isShow: Boolean) {
        val avatar = getCustomView()?.findViewById<ImageView>(R.id.iv_avatar)
        val currentDestination = findNavController().currentDestination
        // The avatar shows only on a start destination that is not the stamp screen; everywhere
        // else it is hidden, and tapping it opens the stamp navigation.
        if (currentDestination != null
            && findNavController().graph.startDestination == currentDestination.id
            && findNavController().graph.startDestination != R.id.fragment_stamp
        ) {
            avatar?.run {
                visibility = if (isShow) View.VISIBLE else View.GONE
                setAvatar(requireContext())
                setOnClickListener { findNavController().navigate(R.id.navigation_stamp) }
            }
        } else {
            avatar?.visibility = View.GONE
        }
    }

    /**
     * With the default false this hides the title, both logos and the avatar; back, refresh and
     * share icons keep their current state.
     */
    fun hiddenAllActions(isShow: Boolean = false) {
        setToolbarTitle(isShow)
        setLogoLeft(isShow)
        setLogoCenter(isShow)
        setAvatar(isShow)
    }

    // Keeps either the user id (signed in) or the device token (user id is -1)
    private fun retrieveValues() {
        context?.let {
            DEVICE_TOKEN = AppPreference.getInstance(it).getString(PREF_DEVICE_TOKEN, null)

            USER_ID = requireContext().getAppUserId()
            // Example: a stored id of 42 clears DEVICE_TOKEN and keeps USER_ID 42, whereas a null
            // id leaves both null.
            if (USER_ID == null || USER_ID != -1)
                DEVICE_TOKEN = null
            else USER_ID = null
        }
    }

    fun setRefresh(isShow: Boolean, onClick: View.OnClickListener?) {
        val customView = getCustomView()
        val ivRefresh = customView?.findViewById<ImageView>(R.id.iv_refresh)
        ivRefresh?.run {
            this.setLargeTitleColor()
            visibility = if (isShow) View.VISIBLE else View.GONE
            setOnClickListener(onClick)
        }
    }

    fun configBackButton(activity: AppCompatActivity) {
        // Example: as task root with one nav host whose child back stack holds 2 entries, the back
        // arrow shows; with 1 entry it shows only if the first child is an EventFragment.
        if (activity.isTaskRoot) {
            val listNavHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            if (listNavHost.size > 1) {
                showBackButton(true)
            } else {
                if (listNavHost[0].childFragmentManager.backStackEntryCount > 1) {
                    showBackButton(true)
                }else {
                    if (listNavHost[0].childFragmentManager.fragments[0] is EventFragment) {
                        showBackButton(true)
                    } else {
                        showBackButton(false)
                    }
                }
            }
        } else {
            showBackButton(true)
        }
    }

    fun setShare(isShow: Boolean, onClick: View.OnClickListener?) {
        val customView = getCustomView()
        val ivShare = customView?.findViewById<ImageView>(R.id.iv_share)
        ivShare?.run {
            this.setLargeTitleColor()
            visibility = if (isShow) View.VISIBLE else View.GONE
            setOnClickListener(onClick)
        }
    }

}
