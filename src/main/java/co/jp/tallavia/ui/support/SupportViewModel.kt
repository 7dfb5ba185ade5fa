/*
 * Loads support content from the repository into observable state, first posting a loading marker
 * and then whatever Resource the repository returns.
 */
package co.jp.tallavia.ui.support

import androidx.lifecycle.MutableLiveData

import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.support.Support
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.SupportRepository

import kotlinx.coroutines.launch

class SupportViewModel(private val repository: SupportRepository) :
    BaseViewModel() {

    val chatbot: MutableLiveData<Resource<Support>> = MutableLiveData()

    val listIdAnswer: MutableList<Int> = ArrayList()


    fun loadChatbot(){
        coroutineScope.launch {
            // Set before the repository call, so observers see loading until the result replaces
            // it.
            chatbot.value = Resource.loading()
            chatbot.value = repository.getSupport()
        }
    }

}
