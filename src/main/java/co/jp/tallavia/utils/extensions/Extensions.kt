/*
 * Kotlin extension helpers for an Android app: they read login state and feature flags from
 * AppPreference, format and parse dates, show error dialogs, load avatars with Glide, classify and
 * open links, and measure the screen. Several preference helpers come in Context and Fragment
 * pairs that read the same key and default; the Fragment forms go through requireContext, so the
 * fragment must be attached. logout deletes the keys that isLogin, getUserId and getUserProfile
 * read, so isLogin returns false afterwards. All three showError overloads funnel into the
 * top-level showError, which posts the dialog on the main dispatcher.
 */
package co.jp.tallavia.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.Menu
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.jp.tallavia.R
import co.jp.tallavia.model.auth.Data
import co.jp.tallavia.model.config.Title
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.utils.ACTIVE_INTRODUCTION
import co.jp.tallavia.utils.ACTIVE_STAMP
import co.jp.tallavia.utils.ACTIVE_STAMP_POINT
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.MediaUtils
import co.jp.tallavia.utils.SELECTED_CHAT_USER
import co.jp.tallavia.utils.dialog.ConfirmDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONArray

/**
 * Unwraps the ContextWrapper chain through baseContext until an AppCompatActivity turns up, so a
 * view inflated under a ContextThemeWrapper still finds its activity; an application context or a
 * plain Activity ends the loop with null.
 */
val View.parentActivity: AppCompatActivity?
    get() {
        var context = this.context
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
        hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Fragment.setTitle(title: String) {
    (requireActivity() as AppCompatActivity).supportActionBar?.title = title
}

/**
 * Null only while the fragment is detached; the host is assumed to be a MainActivity, since the
 * cast is unchecked.
 */
val Fragment.mainActivity: MainActivity? get() = if (activity != null) activity as MainActivity else null

fun Fragment.objectID(): Int? = mainActivity?.objectID

/**
 * finishAffinity closes this activity and the ones below it in the task, so the freshly started
 * MainActivity is left as the only screen.
 */
fun Activity.resetMainActivity() {
    startActivity(Intent(this, MainActivity::class.java))
    finishAffinity()
}

/**
 * The "package" URI built from packageName points the system app-details screen at this app, where
 * the user can change its permissions.
 */
fun Context.openPermissionSettings() {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}

/**
 * Login is inferred only from a stored user id, with -1 as the sentinel for absence; getUserId
 * returns that same -1 when logged out.
 */
fun Context.isLogin(): Boolean {
    return AppPreference.getInstance(this).getInt("pref_user_id", -1) != -1
}

fun Fragment.getUserProfile(): Data? = AppPreference.getInstance(requireContext()).getJsonObject("pref_user_profile", Data::class.java)

/**
 * These flag checks default to the active constant, so a missing key reads as active and only a
 * stored different value turns the feature off.
 */
fun Context.isActiveStampPoint(): Boolean {
    return AppPreference.getInstance(this).getInt("pref_active_stamp_point", ACTIVE_STAMP_POINT) == ACTIVE_STAMP_POINT
}

fun Fragment.isActiveIntroduction(): Boolean {
    return AppPreference.getInstance(requireContext()).getInt("pref_active_introduction", ACTIVE_INTRODUCTION) == ACTIVE_INTRODUCTION
}

fun Context.getUserId(): Int {
    return AppPreference.getInstance(this).getInt("pref_user_id", -1)
}

fun Context.isActiveIntroduction(): Boolean {
    return AppPreference.getInstance(this).getInt("pref_active_introduction", ACTIVE_INTRODUCTION) == ACTIVE_INTRODUCTION
}

fun Fragment.isActiveStampPoint(): Boolean {
    return AppPreference.getInstance(requireContext()).getInt("pref_active_stamp_point", ACTIVE_STAMP_POINT) == ACTIVE_STAMP_POINT
}

fun Fragment.isActiveStamp(): Boolean {
    return AppPreference.getInstance(requireContext()).getInt("pref_active_stamp", ACTIVE_STAMP) == ACTIVE_STAMP
}

fun Context.isActiveStamp(): Boolean {
    return AppPreference.getInstance(this).getInt("pref_active_stamp", ACTIVE_STAMP) == ACTIVE_STAMP
}

/**
 * Uses the device's default locale and time zone, in the same pattern convertFullDate parses.
 */
fun getCurrentTime(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
        Calendar.getInstance().time
    )
}

fun Context.getUserProfile(): Data? {
    return AppPreference.getInstance(this).getJsonObject("pref_user_profile", Data::class.java)
}

fun Context.getTitleConfig(): Title? {
    return AppPreference.getInstance(this).getJsonObject("pref_titles", Title::class.java)
}

/**
 * The profile must be read and unsubscribed before pref_user_profile is deleted below; after the
 * deletion getUserProfile returns nothing to unsubscribe.
 */
fun Context.logout() {
    getUserProfile()?.unsubscribeFromTopic()
    SELECTED_CHAT_USER = null
    AppPreference.getInstance(this).delete("pref_user_profile")
    AppPreference.getInstance(this).delete("pref_user_id")
    AppPreference.getInstance(this).delete("pref_email")
    AppPreference.getInstance(this).delete("pref_password")
    FirebaseAuth.getInstance().signOut()
    Firebase.firestore.clearPersistence()
}

/**
 * Caps the badge at 1, so a count of 5 shows 1, while 0 or a negative count is passed through
 * unchanged.
 */
fun Context.setShortcutBadge(badgeCount: Int){
    ShortcutBadger.applyCount(this, if(badgeCount > 1) 1 else badgeCount)
}

fun Calendar.getFormatDate(): String {
    return SimpleDateFormat("yyyy-MM-dd").format(time)
}

/**
 * Unlike convertFullDate and convertDateJP, any parse exception here is not caught and reaches the
 * caller.
 */
fun String?.getCalendar(): Calendar? {
    val date = SimpleDateFormat("yyyy-MM-dd").parse(this)
    date?.run {
        return Calendar.getInstance().apply {
            time = date
        }
    }
    return null
}

/**
 * Reformats "yyyy-MM-dd HH:mm:ss" text as "yyyy.MM.dd"; unparsable text is returned unchanged, and
 * null gives an empty string.
 */
fun String?.convertFullDate(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val sdfShow = SimpleDateFormat("yyyy.MM.dd")
    return try {
        sdf.parse(this)?.let {
            sdfShow.format(it.time)
        } ?: this ?: ""
    } catch (e: Exception) {
        this ?: ""
    }
}

/**
 * Same conversion for date-only text into the Japanese year-month-day form, but any failure yields
 * an empty string rather than the input.
 */
fun String?.convertDateJP(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    val sdfShow = SimpleDateFormat("yyyy年MM月dd日")
    return try {
        sdf.parse(this)?.let {
            sdfShow.format(it.time)
        } ?: this ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * Going through the ContentResolver lets content and file URIs both be read the same way.
 */
fun Uri.getReadPath(context: Context): String? {
    context.contentResolver.openInputStream(this)?.use {
        // The content is copied into a new image file so callers get a filesystem path; null is
        // returned when the stream cannot be opened. Both streams are closed, also on an error.
        val f = MediaUtils.createImageFile()
        FileOutputStream(f).use { op -> it.copyTo(op) }
        return f.absolutePath
    } ?: return null
}

fun log(tag: String, msg: String) {
}

fun AppCompatActivity.showError(icon: Int? = null, message: String, action: (() -> Unit)? = null) {
    showError(icon, message, this, action)
}

fun Fragment.showError(icon: Int? = null, message: String, action: (() -> Unit)? = null) {
    // context!! throws if the fragment is not attached when the error is shown.
    showError(icon, message, context!!, action)
}

fun Context.showError(icon: Int? = null, message: String, action: (() -> Unit)? = null) {
    showError(icon, message, this, action)
}

/**
 * The profile avatar URL, or the bundled placeholder when there is no profile, is circle-cropped
 * and set as the icon of the action_avatar item once loaded; a menu without that item is left
 * unchanged.
 */
fun Menu.setAvatar(context: Context) {
    Glide.with(context)
        .asDrawable()
        .apply(RequestOptions.circleCropTransform())
        .load(context.getUserProfile()?.avatar ?: R.drawable.ic_avatar)
        .into(object : CustomTarget<Drawable>() {
            // Nothing is reset here, so the menu item keeps the last loaded drawable.
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                this@setAvatar.findItem(R.id.action_avatar)?.run {
                    icon = resource
                }
            }
        })
}


/**
 * Loads only when the view sits inside an AppCompatActivity; the request is made with the
 * application context, and the context parameter is used only to read the stored profile.
 */
fun ImageView.setAvatar(context: Context) {
    val avatar = context.getUserProfile()?.avatar ?: R.drawable.ic_avatar
    if (this.parentActivity != null) {
        Glide.with(this.parentActivity!!.applicationContext)
            .load(avatar)
            .apply(RequestOptions().circleCrop().placeholder(R.drawable.ic_avatar))
            .into(this)
    }
}


// Shows the confirm dialog on the main thread
fun showError(
    icon: Int?,
    message: String,
    context: Context,
    action: (() -> Unit)? = null
) {
    // Launching on Dispatchers.Main lets callers on background threads use this; the dialog
    // appears on a later main-thread dispatch, and the OK click runs action when one is given.
    GlobalScope.launch(Dispatchers.Main) {
        ConfirmDialog.Builder(context).setIcon(icon).setMessage(message).setOkClick {
            action?.invoke()
        }.create().show()
    }
}

// STATUS BAR TRANSPARENT
fun Activity.changeStatusBar() {
    val decor = this.window.decorView
    // Assigning rather than or-ing replaces every other system UI visibility flag with just the
    // light-status-bar flag, which gives dark icons over the transparent bar.
    decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    this.window.statusBarColor = ContextCompat.getColor(this, (R.color.transparent))
}

/**
 * From API 27 the window background becomes two layers: an empty drawable that leaves the dialog
 * area unpainted and a white rectangle whose top is inset by the display height from getMetrics,
 * so only the strip below that height is painted white.
 */
fun BottomSheetDialog.setWhiteNavigationBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        window?.let { window ->
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)

            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.WHITE)
            }

            val layers: Array<Drawable> = arrayOf(
                dimDrawable,
                navigationBarDrawable
            )

            val windowBackground = LayerDrawable(layers).apply {
                setLayerInsetTop(1, metrics.heightPixels)
            }

            window.setBackgroundDrawable(windowBackground)
        }
    }
}

/**
 * Returns true after handing an Instagram link to the installed app and stopping the WebView, so a
 * URL-loading callback can report it handled; it returns false when the app is missing, the URL
 * doesn't match, or startActivity throws.
 */
fun WebViewClient.isLinkInstagram(view: WebView, url: String): Boolean {
    val context = view.context
    val pm: PackageManager = context.packageManager
    val isInstagramInstalled: Boolean = pm.getLaunchIntentForPackage("com.instagram.android") != null
    if (isInstagramInstalled && (url.contains("instagram.com") || url.startsWith("instagram://"))) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
            view.stopLoading()
            return true
        } catch (e: Exception) {
        }
    }
    return false
}

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun Uri.isNormal(isAutoOpen: Boolean = false, context: Context? = null) : Boolean {
    var isNormal = scheme.orEmpty().endWithAnyOfIgnoreCase(listOf("http", "https"))
            && host.orEmpty().endWithAnyOfIgnoreCase(listOf("facebook.com", "twitter.com", "x.com","instagram.com", "line.me", "apps.apple.com","itunes.apple.com")).not()

    if(isNormal.not() && isAutoOpen) {
        val intent = Intent(
            Intent.ACTION_VIEW, this
        )
        context?.startActivity(intent)
    }

    return isNormal
}

/**
 * Suffix match ignoring case; an empty list gives false.
 */
fun String.endWithAnyOfIgnoreCase(keywords: List<String>): Boolean {
    keywords.forEach { if (this.endsWith(it, true)) return true }
    return false
}

/**
 * Uses the system display density and truncates, so 100 px at density 2.75 is 36.36 and becomes 36
 * dp.
 */
fun Int.getDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Truncates too, so 10 dp at density 2.75 is 27.5 and becomes 27 px.
 */
fun Int.getPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun JSONArray.toListString() : List<String> {
    val list = mutableListOf<String>()
    (0 until length()).forEach { i ->
        list.add(optString(i))
    }

    return list
}

/**
 * Joins with commas and no trailing separator, so a, b, c becomes "a,b,c" and an empty list gives
 * "".
 */
fun List<String>.toStringWithComma() : String {
    val builder = StringBuilder()

    forEachIndexed { index, s ->
        builder.append(s)
        if(index < size - 1) builder.append(",")
    }
    return builder.toString()
}

/**
 * On API 30 and up the receiver must be an Activity, because of the cast, and each side's inset is
 * the larger of the navigation-bar inset and the cutout safe inset; for example, 1080x2400 bounds
 * with a 66 px bottom bar and an 80 px top cutout give 1080x2254. Older versions report the
 * default display size, or 0x0 when no WindowManager is returned.
 */
fun Context.screenSize(): ScreenSize {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val displayMetrics = (this as Activity).windowManager.currentWindowMetrics
        val bounds = displayMetrics.bounds
        val windowInsets = displayMetrics.windowInsets
        var insets: Insets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
        val displayCutout = windowInsets.displayCutout;
        if (displayCutout != null) {
            insets = Insets.max(
                insets, Insets.of(
                    displayCutout.safeInsetLeft,
                    displayCutout.safeInsetTop,
                    displayCutout.safeInsetRight,
                    displayCutout.safeInsetBottom
                )
            )
        }
        val insetsWidth: Int = insets.right + insets.left
        val insetsHeight: Int = insets.top + insets.bottom
        bounds
            .run {
                ScreenSize(
                    widthPx = bounds.width() - insetsWidth,
                    heightPx = bounds.height() - insetsHeight
                )
            }

    } else {
        val metrics = DisplayMetrics()
        (getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(metrics)
        ScreenSize(metrics.widthPixels, metrics.heightPixels)
    }
}

/**
 * Each Patterns.WEB_URL match gets a span whose click passes the matched text to callback instead
 * of opening a browser; the span's own URL is set to fullText but is never used.
 * LinkMovementMethod is required for taps to reach the spans at all.
 */
fun TextView.setTextWithLinkSupport(fullText: String, callback: (String) -> Unit) {
    val spannable = SpannableString(fullText)

    val pattern = Patterns.WEB_URL
    val matcher = pattern.matcher(spannable)
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        val url = spannable.toString().substring(start, end)

        spannable.setSpan(object : URLSpan(fullText) {
            override fun onClick(widget: View) {
                callback.invoke(url)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}
