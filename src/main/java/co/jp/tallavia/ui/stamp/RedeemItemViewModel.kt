package co.jp.tallavia.ui.stamp

import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.StampRepository
import kotlinx.coroutines.launch

/**
 * Uses one coupon of the stamp card; the answer lands in redeemItem (loading first).
 */
class RedeemItemViewModel(
    private val stampRepository: StampRepository
) : BaseViewModel() {
    val redeemItem = MutableLiveData<Resource<BaseResponse>>()

    /**
     * The result comes through redeemItem, loading first.
     */
    fun useRedeemItem(itemId: Int) {
        coroutineScope.launch {
            // Loading comes first, so the dialog disables its button before the request starts.
            redeemItem.value = Resource.loading()
            redeemItem.value = stampRepository.useRedeemItem(itemId)
        }
    }
}
