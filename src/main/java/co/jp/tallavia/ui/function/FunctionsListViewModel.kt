/*
 * Keeps function list and function type results from the repository in LiveData for the screen to
 * observe. Each fetch method launches a coroutine on the main dispatcher, stores the repository's
 * Resource wrapper as the LiveData value, and then turns loading off.
 */
package co.jp.tallavia.ui.function

import androidx.lifecycle.MutableLiveData

import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.function_model.FunctionListResponse
import co.jp.tallavia.model.function_model.FunctionTypeResponse
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.FunctionRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FunctionsListViewModel(private val repository: FunctionRepository) : BaseViewModel() {

    val functionsList: MutableLiveData<Resource<FunctionListResponse>> = MutableLiveData()
    var type: MutableLiveData<Resource<FunctionTypeResponse>> = MutableLiveData()
    var title: MutableLiveData<String> = MutableLiveData("")
    var isShowTitle: Boolean = false

    fun fetch(objectId: Int) {
        // Runs on Main so the result can be assigned through value directly; loading is hidden
        // only after the repository call has returned.
        CoroutineScope(Dispatchers.Main).launch {
            functionsList.value = repository.fetchFunctionsList(objectId)
            showLoading(false)
        }
    }

    fun fetchType(objectId: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            type.value = repository.fetchFunctionsType(objectId)
            showLoading(false)
        }

    }

}
