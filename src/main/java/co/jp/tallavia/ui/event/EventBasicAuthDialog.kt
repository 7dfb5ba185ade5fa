/*
 * Shows a full-screen dialog that asks for a basic-auth username and password and reports the
 * result to the HandlerAction passed in. The layout is inflated through data binding before the
 * buttons are wired. Login saves both fields to AppPreference and then passes them to the handler.
 * The cancel button and system cancellation both go to onCancel.
 */
package co.jp.tallavia.ui.event

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import co.jp.tallavia.R
import co.jp.tallavia.databinding.DialogWebBasicAuthBinding
import co.jp.tallavia.utils.AppPreference

class EventBasicAuthDialog(private val handler: HandlerAction) : DialogFragment() {

    companion object {
        val TAG = "EventBasicAuthDialog"
    }

    lateinit var binding: DialogWebBasicAuthBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // configView must run after this assignment because it reads the lateinit binding.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_web_basic_auth,
            container,
            false
        )
        configView()
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here, in onStart, and given a clear background so that only the
        // inflated layout shows.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A back press or outside touch reaches the handler the same way as the cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        handler.onCancel(this)
    }

    private fun configView() {
        binding.cancel.setOnClickListener {
            onClickCancel()
        }
        binding.login.setOnClickListener {
            onClickLogin()
        }
    }

    private fun onClickCancel() {
        handler.onCancel(this)
    }

    private fun onClickLogin() {
        // Both values are stored under fixed keys before the handler runs, so they are already
        // saved when onLogin is called; empty fields are saved as empty strings.
        AppPreference.getInstance(requireContext()).putString("__BASIC_AUTH_USERNAME__", binding.username.text.toString())
        AppPreference.getInstance(requireContext()).putString("__BASIC_AUTH_PASSWORD__", binding.password.text.toString())

        handler.onLogin(
            this,
            binding.username.text.toString(),
            binding.password.text.toString()
        )
    }

    interface HandlerAction {
        fun onCancel(dialog: EventBasicAuthDialog)

        fun onLogin(dialog: EventBasicAuthDialog, username: String, password: String)
    }
}
