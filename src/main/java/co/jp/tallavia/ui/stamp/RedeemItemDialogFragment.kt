/*
 * Shows one coupon from the stamp card and sends its use request through RedeemItemViewModel after
 * a confirmation dialog. The item travels in the fragment arguments, so it survives recreation;
 * newInstance is the only builder shown that sets them. The redeemItem observer disables the
 * button while a request is loading and re-enables it on any answer.
 */
package co.jp.tallavia.ui.stamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import co.jp.tallavia.R
import co.jp.tallavia.databinding.FragmentDialogRedeemItemBinding
import co.jp.tallavia.model.stamp.RedeemItem
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.utils.dialog.ConfirmDialog
import co.jp.tallavia.utils.extensions.logout
import co.jp.tallavia.utils.extensions.resetMainActivity
import co.jp.tallavia.utils.extensions.showError
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One coupon of the stamp card. "使用する" asks once more, then uses it; when the shop accepts, the
 * dialog closes and the stamp screen that opened it loads the card again. A refusal (used already,
 * too few tickets) shows the shop's message and keeps the dialog open.
 */
class RedeemItemDialogFragment : DialogFragment() {

    companion object {
        private const val REDEEM_ITEM_KEY = "redeem_item_key"

        fun newInstance(item: RedeemItem) = RedeemItemDialogFragment().apply {
            // bundleOf stores the RedeemItem as a Serializable, which matches the getSerializable
            // read in onCreateView.
            arguments = bundleOf(REDEEM_ITEM_KEY to item)
        }
    }

    private val viewModel: RedeemItemViewModel by viewModel()
    lateinit var binding: FragmentDialogRedeemItemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme and only removes the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogRedeemItemBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        val item = requireArguments().getSerializable(REDEEM_ITEM_KEY) as RedeemItem
        binding.item = item
        binding.ivClose.setOnClickListener { dismiss() }
        // The request goes out only from the confirm dialog's OK button; cancelling sends nothing.
        binding.tvRedeem.setOnClickListener {
            ConfirmDialog.Builder(requireContext())
                .setMessage(getString(R.string.message_confirm_use))
                .setTextOk(getString(R.string.yes))
                .setTextCancel(getString(R.string.no))
                .setOkClick { viewModel.useRedeemItem(item.id) }
                .create()
                .show()
        }
        configureViewModel()
        return binding.root
    }

    private fun configureViewModel() {
        viewModel.redeemItem.observe(this) {
            when (it.status) {
                // Disabling the button while loading keeps a second tap from sending a duplicate
                // use request.
                Status.LOADING -> binding.tvRedeem.isEnabled = false
                Status.SUCCESS -> {
                    binding.tvRedeem.isEnabled = true
                    when (it.data?.status) {
                        // Status 1001 shows the server's message and leaves the dialog open.
                        1001 -> showError(message = it.data?.message ?: "")
                        401 -> {
                            requireContext().logout()
                            requireActivity().resetMainActivity()
                        }
                        else -> {
                            // On any other status, the card is reloaded when the parent is a
                            // StampFragment, so the used coupon shows its new state, and then the
                            // dialog closes.
                            Toast.makeText(requireContext(), it.data?.message, Toast.LENGTH_SHORT).show()
                            (parentFragment as? StampFragment)?.viewModel?.getStamp()
                            dismiss()
                        }
                    }
                }
                Status.ERROR -> {
                    binding.tvRedeem.isEnabled = true
                    showError(message = it.message ?: "")
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started, so the full-width size is applied
        // here, after super.onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
