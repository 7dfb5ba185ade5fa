/*
 * Shows a live camera preview and turns the first readable QR frame into a stamp request.
 * DeviceCamera pushes each frame to onFrame, which draws it and, while isScanning is true, decodes
 * it with ZXing. A hit clears isScanning and hands the text to the view model. The qrCode observer
 * then re-arms scanning, logs out or finishes the screen. The camera is opened in onResume and
 * closed in onPause, so frames arrive only while the screen is in front.
 */
package co.jp.tallavia.ui.qrcode

import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import co.jp.tallavia.R
import co.jp.tallavia.databinding.ActivityQrcodeScannerBinding
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.utils.extensions.logout
import co.jp.tallavia.utils.extensions.resetMainActivity
import co.jp.tallavia.utils.extensions.showError
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.koin.androidx.viewmodel.ext.android.viewModel
import stub.camera.DeviceCamera

/**
 * Reads the shop's QR code with the camera and sends it for a stamp. Each camera frame shows in
 * content_frame; the first frame that holds a QR code is sent, and frames are ignored until the
 * answer comes: a stamped code closes the screen, a refused one lets the user scan again.
 */
class QrCodeScannerActivity : AppCompatActivity() {

    private val viewModel: QrCodeScannerViewModel by viewModel()
    private lateinit var binding: ActivityQrcodeScannerBinding
    private lateinit var preview: ImageView
    /**
     * Gate for decoding: it is cleared as soon as one code is sent, so later frames cannot send a
     * second request while the first is pending.
     */
    private var isScanning = false
    private var isFlash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode_scanner)
        binding.lifecycleOwner = this
        // CENTER_CROP fills content_frame while keeping the frame's aspect ratio, cropping the
        // overflow instead of stretching the image.
        preview = ImageView(this).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        binding.contentFrame.addView(
            preview,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        showFlash()
        binding.ivFlash.setOnClickListener {
            isFlash = !isFlash
            DeviceCamera.torch = isFlash
            showFlash()
        }
        configureViewModel()
    }

    private fun configureViewModel() {
        viewModel.qrCode.observe(this) {
            when (it.status) {
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    when (it.data?.status) {
                        // Status 1001 shows the app's own invalid-code text, not the server
                        // message. Scanning resumes only through the callback given to showError.
                        1001 -> showError(message = getString(R.string.invalid_qrcode)) { isScanning = true }
                        401 -> {
                            // Status 401 clears the session and restarts the main activity instead
                            // of just closing this screen.
                            logout()
                            resetMainActivity()
                        }
                        else -> {
                            Toast.makeText(this, it.data?.message, Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }
                }
                Status.ERROR -> showError(message = it.message ?: "") { isScanning = true }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Scanning restarts on resume unless a send is still loading, because re-arming then would
        // let a second code go out. With no answer yet, value is null, the status check is true
        // and scanning starts.
        isScanning = viewModel.qrCode.value?.status != Status.LOADING
        DeviceCamera.open { onFrame(it) }
        // The torch is set again because the camera was closed in onPause and reopened just above.
        DeviceCamera.torch = isFlash
    }

    override fun onPause() {
        DeviceCamera.close()
        super.onPause()
    }

    private fun onFrame(frame: Bitmap) {
        preview.setImageBitmap(frame)
        if (!isScanning) return
        val code = decode(frame) ?: return
        isScanning = false
        viewModel.sendQrCode(code)
    }

    private fun showFlash() {
        binding.ivFlash.setImageResource(if (isFlash) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
    }

    /** The text of the QR code in [frame], or null when it holds none. */
    private fun decode(frame: Bitmap): String? {
        // One ARGB int per pixel, row by row, with the row stride equal to the width: a 640×480
        // frame needs 307,200 entries.
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        return try {
            // TRY_HARDER spends more time per frame to find harder codes. ZXing throws a
            // ReaderException subclass when it finds no code or cannot read one, and that case
            // maps to null.
            QRCodeReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (e: ReaderException) {
            null
        }
    }
}
