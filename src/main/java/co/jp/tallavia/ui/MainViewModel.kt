package co.jp.tallavia.ui

import android.content.Context

import androidx.lifecycle.MutableLiveData

import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.model.new_count.NewsCount
import co.jp.tallavia.model.news_popup.NewsPopup
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.NewsRepository
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.PREF_NEWS_POPUP_ID

import java.util.Date

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Backs MainActivity: the unread news badge, the introduction code and the launch news popup.
 * The popup checks read the preferences, so the application Context is taken from Koin (the DI
 * module passes only the repository).
 */
class MainViewModel(private val repository: NewsRepository) : BaseViewModel(), KoinComponent {

    /**
     * by inject() resolves lazily, on first use, from the Koin graph.
     */
    private val context: Context by inject()

    val newsCount = MutableLiveData<Resource<NewsCount>>()
    val sendCode = MutableLiveData<Resource<BaseResponse>>()
    val newsPopup = MutableLiveData<Resource<NewsPopup>>()

    // Renamed on the JVM to avoid clashing with the newsPopup getter
    @JvmName("getNewsPopup_2")
    fun getNewsPopup() {
        coroutineScope.launch {
            // Setting value rather than posting it means coroutineScope must resume on the main
            // thread.
            newsPopup.value = repository.getNewsPopup()
        }
    }

    /**
     * lastTime is the saved "pref_last_time_new"; null asks for the count without a start time.
     */
    fun fetchCountUnreadNews(lastTime: String?) {
        coroutineScope.launch {
            newsCount.value = repository.fetchCountUnreadNews(lastTime)
        }
    }

    fun sendCode(code: Int, deviceToken: String) {
        coroutineScope.launch {
            sendCode.value = repository.sendIntroductionCode(code, deviceToken)
        }
    }

    /**
     * True when the response holds a popup and the user has not ticked "don't show again" for
     * that popup, whose id is kept under PREF_NEWS_POPUP_ID.
     */
    fun isNewsPopupEnable(resource: Resource<NewsPopup>): Boolean {
        // An error, or a response without a popup, means there is nothing to show.
        val data = resource.data?.data ?: return false
        // The value is -1 when no popup was ever hidden. A popup whose id is -1 would therefore
        // count as hidden.
        val hiddenId = AppPreference.getInstance(context).getInt(PREF_NEWS_POPUP_ID, -1)
        return data.id != hiddenId
    }

    /**
     * True when now lies between start and end, both ends included.
     */
    fun isTimestampActive(start: Date, end: Date): Boolean {
        val now = Date()
        // For example, with start 10:00 and end 12:00, both 10:00:00.000 and 12:00:00.000 are
        // active, but 12:00:00.001 is not.
        return !now.before(start) && !now.after(end)
    }
}
