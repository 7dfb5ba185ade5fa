// Stands in for the device camera, which this machine lacks: the one screen that has it open gets each frame put in front of the lens (show), as a Bitmap on the main thread; the torch is a flag.
package stub.camera

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

object DeviceCamera {
    private var onFrame: ((Bitmap) -> Unit)? = null

    /** Whether the torch is lit; it goes out when the camera is closed. */
    var torch: Boolean = false

    val isOpen: Boolean get() = onFrame != null

    /** Opens the camera for [onFrame], taking it from whoever had it before. */
    fun open(onFrame: (Bitmap) -> Unit) {
        this.onFrame = onFrame
    }

    fun close() {
        onFrame = null
        torch = false
    }

    /** Puts [frame] in front of the lens; false when the camera is closed and nobody sees it. */
    fun show(frame: Bitmap): Boolean {
        if (onFrame == null) return false
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onFrame?.invoke(frame)
        } else {
            Handler(Looper.getMainLooper()).post { onFrame?.invoke(frame) }
        }
        return true
    }
}
