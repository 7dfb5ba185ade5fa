/*
 * Holds the toolbar title and page URL as LiveData, which HtmlFragment sets and observes.
 */
package co.jp.tallavia.ui.html

import androidx.lifecycle.MutableLiveData

import co.jp.tallavia.base.BaseViewModel

class HtmlViewModel : BaseViewModel() {
    var title: MutableLiveData<String> = MutableLiveData("")
    val url: MutableLiveData<String> = MutableLiveData("")
}
