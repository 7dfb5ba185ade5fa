/*
 * Shows the account deletion screen, binds the shared ProfileSettingViewModel to the layout and
 * reacts to the view model's doDelete results. Each result first hides the loading indicator.
 * LOADING shows it again, ERROR shows the message, and SUCCESS with a completed flag opens a
 * dialog that the user can only leave by pressing OK. Pressing OK logs out and resets the main
 * activity.
 */
package co.jp.tallavia.ui.profile

import androidx.databinding.ViewDataBinding
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentProfileDeleteBinding
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.utils.dialog.ConfirmDialog
import co.jp.tallavia.utils.extensions.logout
import co.jp.tallavia.utils.extensions.resetMainActivity
import co.jp.tallavia.utils.extensions.showError
import co.jp.tallavia.utils.extensions.underline
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileDeleteFragment : BaseFragment(R.layout.fragment_profile_delete) {

    private val viewModel: ProfileSettingViewModel by viewModel()

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    private lateinit var binding: FragmentProfileDeleteBinding

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        this.binding = dataBinding as FragmentProfileDeleteBinding
        this.binding.viewModel = viewModel
        binding.tvHere.underline()
    }

    override fun configureActionBar() {
        setToolbarTitle(true, "")
    }

    override fun configureViewModel() {
        viewModel.doDelete.observe(this){ resource ->
            viewModel.showLoading(false)
            // Loading is hidden before the switch, so only a LOADING status leaves the indicator
            // showing.
            when(resource.status) {
                Status.LOADING -> viewModel.showLoading(true)
                Status.ERROR -> {
                    // The !! throws if an ERROR resource arrives with a null message.
                    showError(message = resource.message!!)
                }
                Status.SUCCESS -> {
                    resource.data?.data?.let {
                        // The dialog opens only when the response data exists, isCompleted is true
                        // and a message is present; any other success shows nothing.
                        if (it.isCompleted) {
                            resource.data?.data?.message?.let {
                                showSuccessDialog(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels the view model's pending work whenever the base class calls onDisport.
     */
    override fun onDisport() {
        viewModel.cancel()
    }


    fun showSuccessDialog(message: String) {
        val dialog = ConfirmDialog.Builder(requireContext())
            .setIcon(R.drawable.ic_checked)
            .setMessage(message)
            .setTextOk(getString(R.string.ok))
            .setOkClick {
                context?.logout()
                activity?.resetMainActivity()
            }
            .create()
        // Back presses and outside taps are both ignored, so OK, which logs out and resets the
        // activity, is the only way to close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
