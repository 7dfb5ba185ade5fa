/*
 * Backs the stamp card screen. getStamp loads the stamp response into stamp, which starts as a
 * loading resource; the display strings, redeem list and stamp frame list are all read from it, so
 * until it loads they fall back to defaults or empty results. The click handlers check the camera
 * permission before opening the scanner, share SHARING_TEXT through a chooser, route to the
 * profile screens by login state and show the tutorial dialog. Nothing here sets context or
 * fragment, and while they are null, sharing and the tutorial do nothing.
 */
package co.jp.tallavia.ui.stamp

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.auth.Data
import co.jp.tallavia.model.stamp.RedeemItem
import co.jp.tallavia.model.stamp.Stamp
import co.jp.tallavia.model.stamp.StampResponse
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.StampRepository
import co.jp.tallavia.ui.profile.ProfileSettingFragment
import co.jp.tallavia.utils.SHARING_TEXT
import co.jp.tallavia.utils.extensions.parentActivity
import co.jp.tallavia.utils.extensions.isLogin
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import kotlinx.coroutines.launch

class StampViewModel(
    private val stampRepository: StampRepository
) : BaseViewModel() {
    val stamp = MutableLiveData<Resource<StampResponse>>()
    val ticket = MutableLiveData<String>()
    val currentPoint = MutableLiveData<String>()
    val stampPoint = MutableLiveData<String>()
    var isShowShared = MutableLiveData(false)
    var isStampPointActive = MutableLiveData(false)
    var isStampActive = MutableLiveData(false)
    var isIntroductionCodeActive = MutableLiveData(false)
    var isShowTitle = false
    var isActiveIntroduction = false
    var title: String? = ""
    var context: Context? = null
    var userProfile: Data? = null
    var fragment: StampFragment? = null

    init {
        stamp.value = Resource.loading()
        isShowShared.value = SHARING_TEXT.isNotEmpty() && isIntroductionCodeActive.value == true
    }

    fun getStamp() {
        coroutineScope.launch {
            // The getters below read stamp.value, so it must be assigned first; the three strings
            // are refreshed only here.
            stamp.value = stampRepository.getStamp()
            ticket.value = getTickets()
            currentPoint.value = getPoint()
            stampPoint.value = getPointStamp()
        }
    }

    /**
     * For example, 3 tickets gives "3枚", and a missing user_setting gives "0枚".
     */
    fun getTickets() = "${stamp.value?.data?.data?.user_setting?.tickets ?: 0}枚"

    fun getPoint() = "${stamp.value?.data?.data?.user_setting?.point ?: 0}p"

    /**
     * A missing point_stamp gives "/100p", while 50 gives "/50p".
     */
    fun getPointStamp() = "/${stamp.value?.data?.data?.stamp_setting?.point_stamp ?: 100}p"

    fun getListRedeem(): List<RedeemItem>? = when {
        isStampActive.value == true && isIntroductionCodeActive.value == true -> {
            val introductionItem = stamp.value?.data?.data?.introduction_item
            // This sets the flag on the item object held in the response, so it stays set across
            // later calls.
            introductionItem?.is_introduction = true
            // The introduction item goes first in a copy, so the list held inside stamp stays as
            // the server sent it.
            stamp.value?.data?.data?.redeem_items?.toMutableList()?.also { list ->
                introductionItem?.let { list.add(0, it) }
            }
        }
        // This returns the server's list itself, without the introduction item.
        isStampActive.value == true -> stamp.value?.data?.data?.redeem_items
        else -> {
            // This branch covers every case where stamps are inactive: the list holds only the
            // introduction item, or is empty when there is none.
            val listRedeemItem = arrayListOf<RedeemItem>()
            val introductionItem = stamp.value?.data?.data?.introduction_item
            introductionItem?.is_introduction = true
            introductionItem?.let { listRedeemItem.add(it) }

            listRedeemItem
        }
    }

    fun getListStamps(): MutableList<Stamp>? {
        // A missing stamp list falls back to a new empty list, so padding still fills every frame.
        var listStamp: MutableList<Stamp> = stamp.value?.data?.data?.user_setting?.stamp as MutableList<Stamp>? ?: mutableListOf()
        // add image path
        val imagePath = stamp.value?.data?.data?.stamp_setting?.image_path
        // Every stamp in the response gets the shared image path.
        listStamp.forEach { it.image_path = imagePath }
        // pad with empty stamps, then cut to the configured number of frames
        stamp.value?.data?.data?.stamp_setting?.point_stamp_frames?.let { totalStamp ->
            val totalStampEmpty = totalStamp - listStamp.size
            if (totalStampEmpty >= 0) {
                // The range 0..totalStampEmpty adds one more than needed, and subList trims the
                // extra. With 10 frames and 7 stamps, 4 empties are added to make 11, which is cut
                // to 10. With 12 stamps, no padding is added and the first 10 are kept.
                for (i in 0..totalStampEmpty) {
                    listStamp.add(Stamp())
                }
            }
            // subList returns a view backed by listStamp, not a separate list.
            listStamp = listStamp.subList(0, totalStamp)
        }
        return listStamp
    }

    fun onScan(view: View) {
        Dexter.withActivity(view.parentActivity)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    view.findNavController()
                        .navigate(R.id.action_fragment_stamp_to_activity_qrcode_scanner)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) = token.continuePermissionRequest()

                // If the permission is denied, the screen stays as it is.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                }

            }).check()
    }

    fun onShareLine(view: View) {
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, SHARING_TEXT)
        }
        context?.startActivity(Intent.createChooser(sharingIntent, ""))
    }

    fun onProfileSetting(view: View) {
        if (view.context.isLogin()) {
            view.findNavController()
                .navigate(R.id.action_fragment_stamp_to_navigation_account_preview)
        } else {
            // Users who are not logged in go to the setting screen, with EDIT_PROFILE_KEY set to
            // false.
            val bundle = bundleOf(ProfileSettingFragment.EDIT_PROFILE_KEY to false)
            view.findNavController()
                .navigate(R.id.action_fragment_stamp_to_navigation_account_setting, bundle)
        }
    }

    fun onShowStampTutorial(view: View) {
        fragment?.let {
            StampTutorialDialogFragment().show(it.childFragmentManager, null)
        }
    }
}
