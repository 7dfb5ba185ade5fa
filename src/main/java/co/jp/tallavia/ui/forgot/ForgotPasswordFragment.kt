/*
 * Shows the forgot-password screen and reacts to the reset request as it progresses. onViewCreated
 * binds the layout to ForgotViewModel, so the layout itself handles input and submission.
 * configureViewModel observes doResetPassword to switch loading on or off and to show a success
 * dialog or an error. It also observes error to move focus back to the email field. When the
 * success dialog is confirmed, the IS_REQUIRED_BACK argument decides whether to pop back or reset
 * the main activity.
 */
package co.jp.tallavia.ui.forgot

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentForgotPasswordBinding
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.utils.dialog.ConfirmDialog
import co.jp.tallavia.utils.extensions.resetMainActivity
import co.jp.tallavia.utils.extensions.showError
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment(R.layout.fragment_forgot_password) {

    companion object {
        const val IS_REQUIRED_BACK = "IS_REQUIRED_BACK"
    }

    private lateinit var binding: FragmentForgotPasswordBinding
    private val viewModel: ForgotViewModel by viewModel()
    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        this.binding = dataBinding as FragmentForgotPasswordBinding
        binding.viewModel = viewModel
    }

    override fun configureViewModel() {
        viewModel.doResetPassword.observe(this) {
            // Loading is cleared on every emission before the status is checked, so only a LOADING
            // status leaves it showing.
            viewModel.showLoading(false)
            when (it.status) {
                Status.SUCCESS -> {
                    showSuccessDialog(getString(R.string.message_reset_passowrd))
                }

                Status.LOADING -> {
                    viewModel.showLoading(true)
                }

                Status.ERROR -> {
                    showError(message = it.message!!)
                }
                else -> {}
            }
        }
        viewModel.error.observe(this) {
            // The flag is set only by onSubmit for an empty or malformed email, and each edit
            // clears it.
            if (it.email) {
                binding.etEmail.requestFocus()
            }
        }
    }

    override fun configureActionBar() {
        setToolbarTitle(true, "")
    }

    override fun onDisport() {
        viewModel.cancel()
    }

    fun showSuccessDialog(message: String) {
        ConfirmDialog.Builder(requireContext())
            .setIcon(R.drawable.ic_checked)
            .setMessage(message)
            .setTextOk(getString(R.string.ok))
            .setOkClick {
                // Bundle.getBoolean returns false for a missing key, so without the argument the
                // main activity is reset instead of popping back.
                if (arguments != null && arguments!!.getBoolean(IS_REQUIRED_BACK)) {
                    findNavController().popBackStack()
                } else {
                    activity?.resetMainActivity()
                }
            }.create().apply {
                // Back and outside touches cannot dismiss the dialog, so the OK handler is the
                // only exit and its navigation always runs.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }.show()
    }
}
