package co.jp.tallavia.ui.chat.preview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import co.jp.tallavia.databinding.FragmentDialogPreviewImageSendingBinding
import com.bumptech.glide.Glide

/**
 * Shows a picked or photographed image before it is sent: the send button runs the action given
 * to [newInstance] and closes the preview, the close button only closes it.
 */
class PreviewImageSendingDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogPreviewImageSendingBinding

    /**
     * Not kept across a re-creation of the fragment; the send button then only closes the preview.
     */
    private var onSend: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogPreviewImageSendingBinding.inflate(inflater, container, false)
        // The uri travels in the arguments, so it survives re-creation, unlike onSend.
        val uri = requireArguments().getParcelable<Uri>(URI_KEY)
        Glide.with(this).load(uri).into(binding.photoView)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivSend.setOnClickListener {
            // The send action runs first, while the fragment is still added, and only then is the
            // preview dismissed.
            onSend?.invoke()
            dismiss()
        }
        return binding.root
    }

    companion object {
        private const val URI_KEY = "uri_key"

        fun newInstance(uri: Uri, onSend: () -> Unit): DialogFragment =
            PreviewImageSendingDialogFragment().apply {
                arguments = bundleOf(URI_KEY to uri)
                // Set on the instance, outside the Bundle.
                this.onSend = onSend
            }
    }
}
