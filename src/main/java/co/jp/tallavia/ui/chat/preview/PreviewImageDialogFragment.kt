/*
 * The message comes from the fragment arguments, and its text is either a Storage path or a web
 * address. Opening the fragment loads that picture into the photo view. download picks the source
 * of the bytes by that text and passes them to save, which writes a new MediaStore image entry and
 * shows a toast.
 */
package co.jp.tallavia.ui.chat.preview

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import co.jp.tallavia.R
import co.jp.tallavia.databinding.FragmentDialogPreviewImageBinding
import co.jp.tallavia.ui.chat.model.Message
import co.jp.tallavia.ui.chat.utils.loadChatImage
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import java.io.ByteArrayOutputStream

/**
 * Full-screen view of a received or sent chat image, with a close button and a download button
 * that saves the picture to the device's Pictures.
 */
class PreviewImageDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogPreviewImageBinding

    /**
     * Read again from the arguments on each use, so it survives re-creation; in this code only
     * newInstance sets those arguments.
     */
    private val message: Message
        get() = requireArguments().getSerializable(MESSAGE_KEY) as Message

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A full-screen theme without a title bar, so the preview covers the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogPreviewImageBinding.inflate(inflater, container, false)
        loadChatImage(binding.photoView, message)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivDownload.setOnClickListener { download() }
        return binding.root
    }

    /**
     * The stored file's own bytes when the message names a Storage path; for a message that holds
     * a web address, the picture as shown, as a JPEG.
     */
    private fun download() {
        val path = message.message
        if (path.startsWith("http://") || path.startsWith("https://")) {
            // If Glide has not put a bitmap into the view yet, because the load is still running
            // or failed, the tap does nothing.
            val bitmap = (binding.photoView.drawable as? BitmapDrawable)?.bitmap ?: return
            val out = ByteArrayOutputStream()
            // Quality 95 out of 100; the output is JPEG to match the MIME type that save declares.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
            save(out.toByteArray())
            return
        }
        // getBytes fails rather than read a file larger than MAX_IMAGE_SIZE; its listeners run on
        // the main thread.
        Firebase.storage.reference.child(path).getBytes(MAX_IMAGE_SIZE)
            .addOnSuccessListener { save(it) }
            .addOnFailureListener { Log.w(TAG, "download failed: $path", it) }
    }

    private fun save(bytes: ByteArray) {
        // The download callback can arrive after the fragment is detached; context is then null
        // and nothing is saved.
        val context = context ?: return
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${message.id}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from Android 10 (Q); on older versions the folder is
                // left to MediaStore.
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        try {
            val resolver = context.contentResolver
            // insert returns null when the entry cannot be created; then nothing is written and no
            // toast appears.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
            resolver.openOutputStream(uri)?.use { it.write(bytes) }
            Toast.makeText(context, R.string.chat_save_image_successful, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Failures are only logged, so the user sees no message.
            Log.w(TAG, "saving the image failed", e)
        }
    }

    companion object {
        private const val TAG = "PreviewImageDialog"
        private const val MESSAGE_KEY = "message_key"
        /**
         * 100 MiB, that is 100 × 1024 × 1024 = 104,857,600 bytes.
         */
        private const val MAX_IMAGE_SIZE = 100L * 1024 * 1024

        fun newInstance(message: Message): DialogFragment =
            PreviewImageDialogFragment().apply { arguments = bundleOf(MESSAGE_KEY to message) }
    }
}
