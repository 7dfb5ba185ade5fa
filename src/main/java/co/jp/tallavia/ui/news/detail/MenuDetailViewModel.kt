package co.jp.tallavia.ui.news.detail

import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.MenuDetailResponse
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.NewsRepository
import kotlinx.coroutines.launch

/**
 * Loads one menu item's detail for MenuDetailFragment; both the loading state and the result go to
 * menuDetail.
 */
class MenuDetailViewModel(private val repository: NewsRepository) : BaseViewModel() {

    /**
     * Menu item id, taken from the "menu_id_key" argument before getMenuDetail is called.
     */
    var id: Int = 0

    val menuDetail = MutableLiveData<Resource<MenuDetailResponse>>()

    // Renamed on the JVM to avoid clashing with the menuDetail getter
    @JvmName("getMenuDetail_2")
    fun getMenuDetail() {
        coroutineScope.launch {
            // The LOADING value lets the observer show the spinner before the request runs.
            menuDetail.value = Resource.loading()
            // Replaces the LOADING value with the success or error result.
            menuDetail.value = repository.getMenuDetail(id)
        }
    }
}
