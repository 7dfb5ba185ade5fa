/*
 * Loads the data for the news screen. fetchNews runs three repository calls in parallel and
 * publishes each Resource result to its own LiveData, then turns loading off once all three have
 * finished. The horizontal request always passes the fixed arguments 0, 10 and 0. The vertical
 * request passes 1, LIMIT and offsetV.
 */
package co.jp.tallavia.ui.news

import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.MenuItemResponse
import co.jp.tallavia.model.NewsResponse
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.NewsRepository
import co.jp.tallavia.utils.LIMIT
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class NewsViewModel(private val repository: NewsRepository) :
    BaseViewModel() {
    /**
     * getNewsVertical reads this on every call, and nothing in this class changes it, so callers
     * set it to request a different slice.
     */
    var offsetV = 0
    val newsHorizontal = MutableLiveData<Resource<NewsResponse>>()
    val newsVertical = MutableLiveData<Resource<NewsResponse>>()
    val menuItems = MutableLiveData<Resource<MenuItemResponse>>()

    var isShowTitle = false
    var title: String? = ""
    fun fetchNews() {
        coroutineScope.launch {
            val jobs = listOf(
                coroutineScope.async { getNewsHorizontal() },
                coroutineScope.async { getNewsVertical() },
                coroutineScope.async { getMenuItems() }
            )
            // awaitAll rethrows the first failure from the three requests, and in that case the
            // showLoading call below is skipped.
            jobs.awaitAll()
            showLoading(false)
        }
    }

    suspend fun getNewsHorizontal() {
        newsHorizontal.value =
            repository.getNews(
                0,
                10,
                0
            )
    }

    suspend fun getNewsVertical() {
        newsVertical.value =
            repository.getNews(
                1,
                LIMIT,
                offsetV
            )
    }


    suspend fun getMenuItems() {
        menuItems.value = repository.getMenuItems()
    }
}
