/*
 * Loads one content detail from the repository in a coroutine and publishes the result through
 * contentDetail while toggling the loading indicator; objectID and header are plain state that the
 * fragment sets and reads.
 */
package co.jp.tallavia.ui.contents.detail

import androidx.lifecycle.MutableLiveData

import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.contents.detail.ContentDetail
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.ContentsRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContentDetailViewModel(private val repository: ContentsRepository) : BaseViewModel() {

    val contentDetail = MutableLiveData<Resource<ContentDetail>>()
    var objectID: Int = 0
    var header: String = ""
    fun getContentDetail(id: Int){
        coroutineScope.launch {
            showLoading(true)
            contentDetail.value = repository.getContentDetail(id, objectID)
            // Keeps the loading indicator up for one second after the result is posted.
            delay(1000)
            showLoading(false)
        }

    }

}
