/*
 * Builds the popup screen in code from four string extras, stacked top to bottom in a vertical
 * LinearLayout; a missing extra leaves its view empty.
 */
package co.jp.tallavia.ui

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

/**
 * Shows the launch news popup that MainActivity hands over in its extras: title, image and message on
 * the configured background colour, closed with its button.
 */
class NewsPopupActivity : AppCompatActivity() {

    companion object {
        const val KEY_POPUP_MESSAGE = "key_popup_message"
        const val KEY_POPUP_TITLE = "key_popup_title"
        const val KEY_POPUP_IMAGE_URL = "key_popup_image_url"
        const val KEY_POPUP_COLOR_CONFIG = "key_popup_color_config"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 dp in pixels; at density 2.0 this gives 32 px, used as the outer padding and as the
        // gap above and below the message.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            // A malformed colour string makes parseColor throw; runCatching drops that and the
            // default background stays.
            runCatching { setBackgroundColor(Color.parseColor(intent.getStringExtra(KEY_POPUP_COLOR_CONFIG))) }
        }
        content.addView(TextView(this).apply {
            text = intent.getStringExtra(KEY_POPUP_TITLE)
            textSize = 20f
        })
        content.addView(ImageView(this).apply {
            adjustViewBounds = true
            // Glide loads the address asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(this@NewsPopupActivity).load(intent.getStringExtra(KEY_POPUP_IMAGE_URL)).into(this)
        })
        content.addView(TextView(this).apply {
            text = intent.getStringExtra(KEY_POPUP_MESSAGE)
            setPadding(0, padding, 0, padding)
        })
        content.addView(Button(this).apply {
            text = getString(android.R.string.ok)
            // The result is not set, so MainActivity receives nothing when the popup closes.
            setOnClickListener { finish() }
        })
        setContentView(content)
    }
}
