/*
 * Gives view models a main-thread coroutine scope bound to a replaceable Job, plus a loading flag
 * as LiveData; cancel stops that job and clears loading, and resetJob swaps in a fresh Job and
 * scope so work can launch again.
 */
package co.jp.tallavia.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class BaseViewModel : ViewModel() {

    private var job: Job = Job()
    var coroutineScope = CoroutineScope(Dispatchers.Main + job)
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    open fun cancel() {
        job.cancel()
        showLoading(false)
    }

    fun showLoading(isShow: Boolean) {
        loading.value = isShow
    }

    fun isLoading() = loading.value ?: false

    fun resetJob() {
        job.cancel()
        job = Job()
        coroutineScope = CoroutineScope(Dispatchers.Main + job)
    }
}
