/*
 * Holds the login form state and runs the login request for LoginFragment. Text-change callbacks
 * write into the User held in user and clear any error flags. onSubmit validates that User and
 * either publishes error flags or starts doLogin with the stored device token. doLogin publishes a
 * loading Resource first and then the repository's result on the same LiveData, which the fragment
 * observes.
 */
package co.jp.tallavia.ui.login

import android.util.Patterns
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.auth.Authen
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.LoginRepository
import co.jp.tallavia.ui.profile.model.HasError
import co.jp.tallavia.ui.profile.model.User
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.extensions.hideKeyboard
import kotlinx.coroutines.launch

class LoginViewModel(private val repository: LoginRepository) : BaseViewModel() {

    val user = MutableLiveData<User>()
    val error = MutableLiveData<HasError>()
    val doLogin = MutableLiveData<Resource<Authen>>()

    /**
     * user and error start non-null, so onSubmit can read user.value!! and the change handlers can
     * update the User in place.
     */
    init {
        user.value = User()
        error.value = HasError()
    }

    fun doLogin(email: String, password: String, deviceToken: String) {
        // Launched in viewModelScope, so the request stops when the view model is cleared.
        viewModelScope.launch {
            doLogin.value = Resource.loading()
            doLogin.value = repository.doLogin(email, password, deviceToken)
        }
    }

    /**
     * The parameter list matches a text-changed callback so the layout binding can call it, and
     * only s is used.
     */
    fun onEmailChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.value?.email = s.toString()
        disableError()
    }

    fun onPasswordChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        user.value?.password = s.toString()
        disableError()
    }

    fun disableError() {
        error.value = HasError()
    }

    fun onForgot(view: View) {
        view.findNavController().navigate(R.id.action_fragment_login_to_fragment_forgot_password)
    }

    fun onSubmit(view: View) {
        view.context.hideKeyboard(view)
        val userData = user.value!!
        val errorResult = HasError()

        if (userData.email.isNullOrEmpty()) {
            errorResult.email = true
        } else {
            if (!Patterns.EMAIL_ADDRESS.matcher(userData.email!!).matches()) {
                errorResult.email = true
            } else {
                if (userData.password.isEmpty() || userData.password.length < 6) {
                    errorResult.password = true
                } else {
                    // Falls back to an empty token when none has been stored.
                    val token = AppPreference.getInstance(view.context)
                            .getString("pref_device_token", "")!!
                    doLogin(userData.email!!, userData.password, token)
                }
            }
        }

        // Published on every submit. On the request path both flags stay false, which clears any
        // earlier error.
        error.value = errorResult
    }
}
