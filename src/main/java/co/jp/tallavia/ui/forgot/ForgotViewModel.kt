/*
 * Holds the forgot-password form state and runs the reset request. Each edit goes to
 * onEmailChanged, which stores the text in user and clears error. onSubmit validates that email
 * and either raises the email flag or calls doResetPassword. doResetPassword publishes LOADING and
 * then the repository's Resource through the LiveData of the same name.
 */
package co.jp.tallavia.ui.forgot

import android.util.Patterns
import android.view.View
import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.BaseResponse
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.LoginRepository
import co.jp.tallavia.ui.profile.model.HasError
import co.jp.tallavia.ui.profile.model.User
import co.jp.tallavia.utils.extensions.hideKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgotViewModel(private val repository: LoginRepository) :
    BaseViewModel() {
    val user = MutableLiveData<User>()
    val error = MutableLiveData<HasError>()
    val doResetPassword = MutableLiveData<Resource<BaseResponse>>()

    /**
     * Seeding both values lets onSubmit unwrap user.value and lets observers start from a value
     * with no error.
     */
    init {
        user.value = User()
        error.value = HasError()
    }


    fun doResetPassword(email: String) {
        // Setting LiveData.value needs the main thread, hence Dispatchers.Main.
        CoroutineScope(Dispatchers.Main).launch {
            doResetPassword.value = Resource.loading()
            doResetPassword.value = repository.doResetPassword(email)
        }
    }

    /**
     * The parameters match TextWatcher.onTextChanged so the layout can bind this method; only s is
     * used.
     */
    fun onEmailChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.value?.email = s.toString()
        disableError()
    }

    fun disableError() {
        error.value = HasError()
    }

    fun onSubmit(view: View) {
        view.context.hideKeyboard(view)
        val userData = user.value!!
        val errorResult = HasError()
        if (userData.email.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(userData.email!!)
                .matches()
        ) {
            errorResult.email = true
        } else {
            doResetPassword(user.value!!.email!!)
        }
        // This runs in both branches, so a valid submit also clears any earlier email error.
        error.value = errorResult
    }
}
