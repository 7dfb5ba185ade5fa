/*
 * Shows the login screen, binds its LoginViewModel to the layout and reacts to the two LiveData
 * streams the view model exposes. Login results from doLogin drive the loading indicator. On
 * success the returned user data and the typed credentials are saved to AppPreference before the
 * activity is reset, and errors are shown as a message. Validation flags from error move focus to
 * the first field that failed. Both observers read binding, so they need onViewCreated to have run
 * before they fire.
 */
package co.jp.tallavia.ui.login

import androidx.databinding.ViewDataBinding
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentLoginBinding
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.extensions.resetMainActivity
import co.jp.tallavia.utils.extensions.showError
import co.jp.tallavia.utils.extensions.underline
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment(R.layout.fragment_login) {

    private lateinit var binding: FragmentLoginBinding
    private val viewModel: LoginViewModel by viewModel()

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentLoginBinding
        binding.viewModel = viewModel
        binding.tvHere.underline()
    }

    override fun configureViewModel() {
        // Loading is switched off on every emission and switched back on only for LOADING, so any
        // final state leaves it hidden.
        viewModel.doLogin.observe(this, {
            viewModel.showLoading(false)
            when (it.status) {
                Status.LOADING -> {
                    viewModel.showLoading(true)
                }
                Status.SUCCESS -> {
                    // Nothing is saved and no reset happens when the response carries no nested
                    // data object.
                    it.data?.data?.apply {
                        AppPreference.getInstance(requireContext()).putInt("pref_user_id", id)
                        AppPreference.getInstance(requireContext())
                            .putJsonObject("pref_user_profile", this)
                        // Email and password are taken from the input fields as typed, not from
                        // the response.
                        AppPreference.getInstance(requireContext())
                            .putString("pref_email", binding.etEmail.text.toString())
                        AppPreference.getInstance(requireContext())
                            .putString("pref_password", binding.etPassword.text.toString())
                        // The saved code is removed on each successful login.
                        AppPreference.getInstance(requireContext()).delete("pref_saved_code")
                        subscribeToTopic()
                        activity?.resetMainActivity()
                    }
                }
                Status.ERROR -> {
                    showError(message = it.message!!)
                }
            }
        })

        viewModel.error.observe(this, {
            // Email takes priority: when both flags are set, only the email field gets focus.
            if (it.email) {
                binding.etEmail.requestFocus()
            } else if (it.password) {
                binding.etPassword.requestFocus()
            }
        })

    }

    override fun configureActionBar() {
        setToolbarTitle(true, getString(R.string.login))
    }

    /**
     * Teardown is passed on to the view model's cancel.
     */
    override fun onDisport() {
        viewModel.cancel()
    }

}
