/*
 * Holds the title state and the object id for EventFragment, and fetches that id's URL, first
 * publishing a loading state and then the repository result through webviewUrl.
 */
package co.jp.tallavia.ui.event

import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.WebviewResponse
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.WebviewRepository
import kotlinx.coroutines.launch

class EventViewModel(private val webviewRepository: WebviewRepository) : BaseViewModel() {

    var title: String? = ""
    var isShowTitle: Boolean = false
    val webviewUrl = MutableLiveData<Resource<WebviewResponse>>()
    /**
     * Set before getWebviewUrl() is called, and 0 means unset.
     */
    var objectID : Int = 0

    fun getWebviewUrl() {
        webviewUrl.value = Resource.loading()
        coroutineScope.launch {
            webviewUrl.value = webviewRepository.getWebview(objectID)
        }
    }
}
