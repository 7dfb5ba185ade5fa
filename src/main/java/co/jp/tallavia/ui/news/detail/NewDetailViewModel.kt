/*
 * Holds the news id and publishes the open state, detail and vote results as LiveData for the
 * fragment to observe. getNewDetail runs in a single coroutine: it posts loading on open, then the
 * open result, then the detail, so the detail request waits for the open request. Votes use the
 * stored id through the click handlers.
 */
package co.jp.tallavia.ui.news.detail

import android.view.View
import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.model.NewDetailResponse
import co.jp.tallavia.model.NewOpen
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.NewsRepository
import kotlinx.coroutines.launch

class NewDetailViewModel(private val repository: NewsRepository) : BaseViewModel() {

    /**
     * Must be set by the fragment before any request, because every call reads it when its
     * coroutine runs.
     */
    var id: Int = 0

    val newDetail = MutableLiveData<Resource<NewDetailResponse>>()
    val open = MutableLiveData<Resource<NewOpen>>()
    val vote = MutableLiveData<Resource<BaseResponse>>()

    // Renamed on the JVM to avoid clashing with the newDetail getter
    @JvmName("getNewDetail_2")
    fun getNewDetail() {
        coroutineScope.launch {
            open.value = Resource.loading()
            open.value = repository.getNewOpen(id)
            newDetail.value = repository.getNewDetail(id)
        }
    }

    fun openNotification() {
        coroutineScope.launch {
            repository.openNotification(id)
        }
    }

    /**
     * vote_status is 1 for yes and 0 for no; loading is posted on newDetail, which makes the
     * fragment schedule hiding the spinner.
     */
    fun voteNew(id: Int, vote_status: Int) {
        coroutineScope.launch {
            newDetail.value = Resource.loading()
            vote.value = repository.voteNew(id, vote_status)
        }
    }

    /**
     * Sends a yes vote, 1, for the stored id.
     */
    fun onYesClick(view: View){
        voteNew(id,1)
    }

    fun onNoClick(view: View){
        voteNew(id,0)
    }
}
