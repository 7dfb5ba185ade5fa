package co.jp.tallavia.ui.chat.utils

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import co.jp.tallavia.R
import co.jp.tallavia.ui.chat.model.Message

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

/**
 * Content type of an image message; its text is the Storage path of the uploaded file.
 */
private const val CONTENT_TYPE_IMAGE = 1

/**
 * Text of an image message that is shown before its upload has finished.
 */
private const val PENDING_ATTACHMENT = "Attachment"

/**
 * A message made only of this many emoji or fewer is drawn larger.
 */
private const val MAX_LARGE_EMOJI = 3
/**
 * E.g. a 16 px message text becomes 40 px.
 */
private const val LARGE_EMOJI_SCALE = 2.5f

/**
 * Storage path each image view is waiting for. A recycled row gets a new path, so a download URL
 * that arrives late for the old message is dropped.
 */
private val pendingImagePaths = WeakHashMap<ImageView, String>()

/**
 * Text size each message view had before it was first resized, so recycled rows get it back.
 */
private val defaultTextSizes = WeakHashMap<TextView, Float>()

/**
 * Loads the picture of an image message. Its text is a path in Firebase Storage (or, for
 * messages written elsewhere, a full URL); a message still uploading, or of another type, clears
 * the view.
 */
@BindingAdapter("loadChatImage")
fun loadChatImage(view: ImageView, message: Message?) {
    // The application context ties these requests to the app's lifecycle, not to the screen's.
    val glide = Glide.with(view.context.applicationContext)
    val path = message?.message
    // Dropped first, so a download URL still on its way for an earlier path no longer matches.
    pendingImagePaths.remove(view)
    if (message?.contentType != CONTENT_TYPE_IMAGE || path.isNullOrEmpty() || path == PENDING_ATTACHMENT) {
        glide.clear(view)
        view.setImageDrawable(null)
        return
    }
    val options = RequestOptions().error(R.drawable.ic_noimage)
    if (path.startsWith("http://") || path.startsWith("https://")) {
        glide.load(path).apply(options).into(view)
        return
    }
    // Clears the recycled row's old picture while the URL is fetched.
    glide.clear(view)
    pendingImagePaths[view] = path
    Firebase.storage.reference.child(path).downloadUrl
        .addOnSuccessListener { uri ->
            // The view may have been rebound to another message while the URL was fetched.
            if (pendingImagePaths[view] == path) {
                pendingImagePaths.remove(view)
                glide.load(uri).apply(options).into(view)
            }
        }
        .addOnFailureListener {
            if (pendingImagePaths[view] == path) {
                pendingImagePaths.remove(view)
                view.setImageResource(R.drawable.ic_noimage)
            }
        }
}

/**
 * When false the view is GONE, so it also gives up its layout space.
 */
@BindingAdapter("isShowItem")
fun isShowItem(view: View, isShow: Boolean) {
    view.visibility = if (isShow) View.VISIBLE else View.GONE
}

/**
 * A message made only of a few emoji (e.g. "👍" or "😂😂") is drawn at 2.5 times the text size;
 * any other message keeps the size the layout gave the view.
 */
@BindingAdapter("configMessageFontSize")
fun configMessageFontSize(view: TextView, message: String?) {
    // The size seen on first bind is kept. A view already drawn at 40 px is therefore not scaled
    // again to 100 px.
    val defaultSize = defaultTextSizes.getOrPut(view) { view.textSize }
    val size = if (isOnlyFewEmoji(message)) defaultSize * LARGE_EMOJI_SCALE else defaultSize
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
}

/**
 * Time of a chat message: "HH:mm" today, "M/d HH:mm" earlier this year, otherwise
 * "yyyy/M/d HH:mm". Timestamps in seconds are accepted as well as milliseconds; 0 shows nothing.
 */
@BindingAdapter("getFormattedTimeChatLog")
fun getFormattedTimeChatLog(view: TextView, timestamp: Long) {
    // Negative values also show nothing.
    if (timestamp <= 0L) {
        view.text = ""
        return
    }
    // Below 10^11 the value can only be seconds: in milliseconds it would be a date in 1973.
    val millis = if (timestamp < 100_000_000_000L) timestamp * 1000 else timestamp
    val time = Calendar.getInstance().apply { timeInMillis = millis }
    val now = Calendar.getInstance()
    val pattern = when {
        // The year is compared first, so a matching day of year in another year still shows the
        // year.
        time.get(Calendar.YEAR) != now.get(Calendar.YEAR) -> "yyyy/M/d HH:mm"
        time.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) -> "M/d HH:mm"
        else -> "HH:mm"
    }
    // A fixed locale keeps the same digits and separators on every device; the time zone is the
    // device's.
    view.text = SimpleDateFormat(pattern, Locale.JAPAN).format(Date(millis))
}

/**
 * The avatar placeholder shows while loading and when there is no image. The view is already
 * round, and fading is turned off because a round image view cannot draw Glide's transition.
 */
@BindingAdapter("loadChatAvatar")
fun loadChatAvatar(view: ImageView, imageUrl: String?) {
    val glide = Glide.with(view.context.applicationContext)
    // Cleared first, so a load still running for a recycled row cannot replace the placeholder.
    if (imageUrl.isNullOrEmpty()) {
        glide.clear(view)
        view.setImageResource(R.drawable.ic_avatar)
        return
    }
    glide.load(imageUrl).apply(
        RequestOptions()
            .dontAnimate()
            .placeholder(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)
    ).into(view)
}

/**
 * True for a non-blank text of at most MAX_LARGE_EMOJI emoji and nothing else but spaces and the
 * joiners, variation selectors and skin tone marks that emoji are built from.
 */
private fun isOnlyFewEmoji(text: String?): Boolean {
    if (text.isNullOrBlank()) return false
    var count = 0
    // A symbol right after a joiner, or the second letter of a flag, adds to the emoji before it.
    var joined = false
    var flagHalf = false
    var i = 0
    while (i < text.length) {
        val codePoint = text.codePointAt(i)
        i += Character.charCount(codePoint)
        when {
            Character.isWhitespace(codePoint) -> {
                joined = false
                flagHalf = false
            }
            codePoint == 0x200D -> joined = true
            // variation selectors, combining keycap, skin tones
            codePoint in 0xFE00..0xFE0F || codePoint == 0x20E3 || codePoint in 0x1F3FB..0x1F3FF -> {}
            codePoint in 0x1F1E6..0x1F1FF -> {
                // Only the first of each pair counts. "🇯🇵" is one emoji, and three indicators in a
                // row count as two.
                if (!flagHalf) count++
                flagHalf = !flagHalf
            }
            Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt() -> {
                // E.g. a family of three people linked by two joiners counts once.
                if (!joined) count++
                joined = false
                flagHalf = false
            }
            else -> return false
        }
    }
    // Four emoji, or text with no emoji at all, stay at the normal size.
    return count in 1..MAX_LARGE_EMOJI
}
