/*
 * Loads the category list for objectID, optionally scoped to a user, into largeCategorys for the
 * screen to observe. The loading state comes from BaseViewModel, and a reload view calls back
 * through onReload.
 */
package co.jp.tallavia.ui.contents

import android.view.View
import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.contents.category.Categorys
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.ContentsRepository
import kotlinx.coroutines.launch

class ContentViewModel (

    private val repository: ContentsRepository

) : BaseViewModel() {

    val largeCategorys = MutableLiveData<Resource<Categorys>>()
    var objectID: Int = 0
    var title: String = ""

    fun fetchLargeCategory(userId: Int? = null){
        showLoading(true)
        coroutineScope.launch {
            // The Resource is assigned as returned, so both success and error reach observers.
            largeCategorys.value = repository.fetchCategorys(objectID,userId)
        }
    }

    fun onReload(view: View){
        fetchLargeCategory()
    }

}
