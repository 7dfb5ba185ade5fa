package co.jp.tallavia.ui.qrcode

import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.QrCodeRepository
import kotlinx.coroutines.launch

/**
 * Sends a scanned QR code to the shop, which adds a stamp for it; the answer lands in qrCode
 * (loading first).
 */
class QrCodeScannerViewModel(
    private val qrCodeRepository: QrCodeRepository
) : BaseViewModel() {
    val qrCode = MutableLiveData<Resource<BaseResponse>>()

    /**
     * The code goes to the repository as is.
     */
    fun sendQrCode(code: String?) {
        coroutineScope.launch {
            // Loading is set before the request, so the activity's onResume can tell that an
            // answer is still pending.
            qrCode.value = Resource.loading()
            qrCode.value = qrCodeRepository.sendQrCode(code)
        }
    }
}
