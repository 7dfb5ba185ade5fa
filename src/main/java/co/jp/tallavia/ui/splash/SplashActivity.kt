/*
 * Runs app startup: it stores an FCM token when none is saved, asks the view model for the client
 * config and reacts to each LiveData result the view model posts. A successful client result fills
 * global config values, saves them and calls getConfigs, while an unavailable client blocks the
 * app behind a dialog that ends the process. The footer result picks the next screen: a deep link
 * or an upgrade goes to handleIntent, stored credentials go to checkLogin, and anything else goes
 * to goHome. Observers share AppPreference keys such as "pref_device_token", and later steps read
 * what earlier ones wrote.
 */
package co.jp.tallavia.ui.splash

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import co.jp.tallavia.R
import co.jp.tallavia.databinding.ActivitySplashBinding
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.register.IpostRegisterActivity
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.ACTIVE_INTRODUCTION
import co.jp.tallavia.utils.ACTIVE_STAMP
import co.jp.tallavia.utils.AD_BANNER
import co.jp.tallavia.utils.CLIENT_ID
import co.jp.tallavia.utils.IPOST_CLIENT_ID
import co.jp.tallavia.utils.IPOST_DOMAIN
import co.jp.tallavia.utils.LARGE_TITLE_COLOR
import co.jp.tallavia.utils.NEWS_POLL_TITLE
import co.jp.tallavia.utils.PRIVACY_POLICY_URL
import co.jp.tallavia.utils.SHARING_TEXT
import co.jp.tallavia.utils.STAMP_TUTORIAL
import co.jp.tallavia.utils.TERM_URL
import co.jp.tallavia.utils.dialog.ConfirmDialog
// Renamed here: the host's android-all exposes Context's hidden getUserId(), which would win over the extension.
import co.jp.tallavia.utils.extensions.getUserId as getAppUserId
import co.jp.tallavia.utils.extensions.logout
import co.jp.tallavia.utils.extensions.showError
import co.jp.tallavia.utils.ipost_provider.IpostProvider
import com.bumptech.glide.Glide
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.gson.Gson
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.ext.android.inject
import kotlin.system.exitProcess

class SplashActivity : AppCompatActivity() {
    /**
     * Set in onCreate by DataBindingUtil. The footer observer uses it to start the motionLayout
     * animation.
     */
    lateinit var binding: ActivitySplashBinding
    /**
     * Receives the splash background that Glide loads in the theme observer. It is assigned in
     * onCreate, before any observer can fire.
     */
    lateinit var imageViewBG: ImageView

    /**
     * Koin injects it. Its coroutineScope and ipostProvider are shared by every observer below,
     * and cancelling that scope stops all of their pending launches.
     */
    private val viewModel: SplashViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        // Must be set before configureViewModel and loadData, because the observers and getConfigs
        // read ipostProvider.savedToken.
        viewModel.ipostProvider = IpostProvider(this)
        // The FCM token is fetched only when none is stored yet. The fetch runs asynchronously, so
        // sendTokenToServer in loadData can still read null on a first launch; the token is sent
        // once it arrives.
        if (AppPreference.getInstance(this)
                .getString("pref_device_token", null) == null
        ) {
            // Runs in the view model's scope, so cancelling that scope when the client is
            // unavailable also drops a token fetch that has not finished.
            viewModel.coroutineScope.launch {
                val preference = AppPreference.getInstance(this@SplashActivity)
                val token = Firebase.messaging.token.await()
                preference.putString("pref_device_token", token)
                // Sends the token once it has been stored, because the earlier sendTokenToServer
                // call from loadData found nothing on a first launch.
                sendTokenToServer()
            }
        }

        imageViewBG = findViewById(R.id.imageViewBG)
        // Observers are registered before loadData starts the fetch chain whose results they
        // handle.
        configureViewModel()
        loadData()
    }

    /**
     * Only calls super and never calls setIntent, so this.intent in the footer observer still
     * holds the intent that started the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val data: Uri? = intent.data
        if (Intent.ACTION_VIEW == action) {
            val postId = data?.getQueryParameter("i")
            postId?.let {
                val url = "appcooking://$packageName/content/$CLIENT_ID/?id=$it"
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
                // Finishing removes the splash, so Back does not return to it.
                finish()
            }
        }
    }

    fun configureViewModel() {
        viewModel.theme.observe(this) {
            // Uses the system display metrics for the whole screen, not this window's size.
            val deviceHeight = Resources.getSystem().displayMetrics.heightPixels
            val deviceWidth = Resources.getSystem().displayMetrics.widthPixels

            // Tall screens get the long splash image, others the short one
            val whRatio = deviceHeight.toFloat() / deviceWidth.toFloat()
            var imgUrl: String? = null
            // Example: a 1080×1920 screen gives 1920/1080 ≈ 1.7778, which reaches the threshold
            // and uses the long image. A 800×1280 screen gives 1.6 and uses the short one.
            if (whRatio >= 1.7769727f) {
                imgUrl = it.data?.data?.splash?.long
                // isValidUrl is false for a null or malformed URL, so a missing splash image
                // leaves imageViewBG as it is.
                if (URLUtil.isValidUrl(imgUrl)) {
                    Glide.with(this@SplashActivity).load(imgUrl).centerCrop().into(imageViewBG)
                }
            } else {
                imgUrl = it.data?.data?.splash?.short
                if (URLUtil.isValidUrl(imgUrl)) {
                    Glide.with(this@SplashActivity).load(imgUrl).centerCrop().into(imageViewBG)
                }
            }
        }
        viewModel.client.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    // Shows an empty message when the error carries none.
                    showError(message = it.message ?: "")
                }

                Status.SUCCESS -> {
                    // Config globals are filled only when the client reports isAvailable == 1.
                    // Any other value, or missing data, blocks the app with a non-cancelable
                    // dialog.
                    if (it.data?.data != null && it.data?.data!!.isAvailable == 1) {
                        TERM_URL = it.data?.data!!.term_of_use.toString()
                        PRIVACY_POLICY_URL = it.data?.data!!.privacy_policy.toString()
                        SHARING_TEXT = it.data?.data!!.store_url ?: ""
                        NEWS_POLL_TITLE =
                            it.data?.data!!.news_poll_title ?: "役に立ちましたか？"
                        LARGE_TITLE_COLOR = it.data?.data!!.title_color ?: ""
                        IPOST_DOMAIN = it.data?.data!!.ipostDomain ?: ""
                        IPOST_CLIENT_ID = it.data?.data!!.ipostClientId

                        // Stores the whole config object under "pref_config" for other screens to
                        // read.
                        AppPreference.getInstance(this)
                            .putJsonObject("pref_config", it.data?.data)
                        // In merge mode the saved iPost token goes to getConfigs with the flag
                        // true. Otherwise that token is moved into "pref_device_token" and removed
                        // from the provider before the plain getConfigs call.
                        if (it.data?.data?.isMerge == 1 && IPOST_DOMAIN != null && IPOST_CLIENT_ID != null) {
                            viewModel.getConfigs(viewModel.ipostProvider?.savedToken, true)
                        } else {
                            viewModel.ipostProvider?.savedToken?.let {
                                AppPreference.getInstance(this@SplashActivity)
                                    .putString("pref_device_token", it)
                                viewModel.ipostProvider?.remove("_pref_key_token")
                            }
                            viewModel.getConfigs()
                        }
                    } else {
                        // Cancels the shared scope, so the FCM fetch and any delayed goHome cannot
                        // run behind the blocking dialog.
                        viewModel.coroutineScope.cancel()
                        val dialog =
                            ConfirmDialog.Builder(this).setMessage(getString(R.string.message_app_is_not_available))
                                .setTextOk(getString(R.string.ok)).setOkClick {
                                    // The dialog cannot be cancelled, so tapping OK and ending the
                                    // process is the only way out.
                                    exitProcess(-1)
                                }.create()
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }

                else -> {
                    print(it.message)
                }
            }
        }
        viewModel.checkLogin.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    // A 401 logs the user out and stops here. Other errors still go home, after
                    // the iPost token has been moved into "pref_device_token".
                    if (it.data?.status == 401) {
                        this.logout()
                        return@observe
                    } else {

                        viewModel.coroutineScope.launch {
                            // The short delay happens before the token is moved and goHome is
                            // called.
                            delay(100)
                            viewModel.ipostProvider?.savedToken?.let {
                                AppPreference.getInstance(this@SplashActivity)
                                    .putString("pref_device_token", it)
                                viewModel.ipostProvider?.remove("_pref_key_token")
                            }
                            goHome()
                        }
                    }
                }

                Status.SUCCESS -> {
                    // Saves the user id and profile and clears "pref_saved_code" before going
                    // home. When the response has no user, nothing is saved but goHome still runs.
                    it.data?.data?.let { user ->
                        AppPreference.getInstance(this).putInt("pref_user_id", user.id)
                        AppPreference.getInstance(this).putJsonObject("pref_user_profile", user)
                        AppPreference.getInstance(this).delete("pref_saved_code")
                    }
                    viewModel.coroutineScope.launch {
                        delay(100)
                        goHome()
                    }
                }

                else -> {
                    print(it.message)
                }
            }
        }
        viewModel.stamp.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Uses ACTIVE_STAMP as the default when the response lacks is_stamp_active,
                    // and 0 when it lacks is_point_active.
                    AppPreference.getInstance(this).putInt(
                        "pref_active_stamp", it.data?.data?.is_stamp_active ?: ACTIVE_STAMP
                    )
                    AppPreference.getInstance(this).putInt(
                        "pref_active_stamp_point", it.data?.data?.is_point_active ?: 0
                    )
                }

                else -> {
                    print(it.message)
                }
            }
        }

        viewModel.introduction.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Uses ACTIVE_INTRODUCTION as the default when is_intro_active is missing.
                    AppPreference.getInstance(this).putInt(
                        "pref_active_introduction", it.data?.data?.is_intro_active ?: ACTIVE_INTRODUCTION
                    )
                }

                else -> {
                    print(it.message)
                }
            }
        }
        viewModel.footer.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    showError(message = it.message!!)
                }

                Status.SUCCESS -> {
                    // Saving the footer happens before routing, so MainActivity can read
                    // "pref_navigation_footer" when it opens.
                    AppPreference.getInstance(this)
                        .putJsonObject("pref_navigation_footer", it.data)

                    binding.motionLayout.startLayoutAnimation()
                    // Upgrades, which the iPost check carries on, and ACTION_VIEW launches with an
                    // "i" parameter go through handleIntent; other launches reach checkLogin or
                    // goHome here.
                    if (viewModel.isUpgradeFromOldVersion ||
                        this.intent.action == Intent.ACTION_VIEW && this.intent.data?.getQueryParameter("i") != null
                    ) {
                        handleIntent(this.intent)
                    } else {

                        val email =
                            AppPreference.getInstance(this).getString("pref_email", "")
                        val password =
                            AppPreference.getInstance(this)
                                .getString("pref_password", "")
                        val token =
                            AppPreference.getInstance(this)
                                .getString("pref_device_token", "")

                        // If email, password or device token is empty, login is skipped and goHome
                        // runs after 500 ms. Otherwise checkLogin runs, and its observer leads to
                        // goHome.
                        if (email.isNullOrEmpty() || password.isNullOrEmpty() || token.isNullOrEmpty()) {
                            viewModel.coroutineScope.launch {
                                delay(500)
                                goHome()
                            }
                        } else {
                            viewModel.checkLogin(this.getAppUserId(), email, password, token)
                        }
                    }
                }

                else -> {
                    print(it.message)
                }
            }
        }

        viewModel.titles.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    showError(message = it.message!!)
                }

                Status.SUCCESS -> {
                    // Stores the title data under "pref_titles"; errors show the message instead.
                    AppPreference.getInstance(this)
                        .putJsonObject("pref_titles", it.data?.data)
                }

                else -> {
                    print(it.message)
                }
            }
        }

        viewModel.stampTutorial.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    showError(message = it.message!!)
                }

                Status.SUCCESS -> {
                    // Keeps an empty tutorial string when the response has none.
                    STAMP_TUTORIAL = it.data?.data?.tutorial ?: ""
                }

                else -> {
                    print(it.message)
                }
            }
        }


        viewModel.ipostProfile.observe(this) {
            // Takes the login path when there is no profile, or when isUpgraded() is true or no
            // provider exists, which makes the comparison with false true. Only a provider that
            // reports false, together with a profile, leads to registration.
            if (it.data?.result?.profile == null || viewModel.ipostProvider?.isUpgraded() != false) {
                val email = AppPreference.getInstance(this).getString("pref_email", "")!!
                val password =
                    AppPreference.getInstance(this).getString("pref_password", "")!!

                // checkLogin is called only when a saved iPost token exists; with none, nothing
                // happens here.
                viewModel.ipostProvider?.savedToken?.let { it ->
                    viewModel.checkLogin(
                        getAppUserId(), email, password, it
                    )
                }
            } else {
                viewModel.ipostProvider?.savedToken?.let {
                    AppPreference.getInstance(this).putString("pref_device_token", it)
                }
                // Passes the profile response and the current stampData value to
                // IpostRegisterActivity as JSON extras. The splash is not finished here.
                val data = Gson().toJson(it.data)
                startActivity(
                    Intent(this, IpostRegisterActivity::class.java)
                        .putExtra("DATA", data)
                        .putExtra(
                            "STAMP_DATA",
                            Gson().toJson(viewModel.stampData.value?.data)
                        )

                )
            }
        }

        viewModel.adBannerData.observe(this) {
            // Falls back to an empty list when the response has no banner data.
            AD_BANNER = it.data?.data ?: arrayListOf()
        }
    }

    internal fun goHome() {
        // NEW_TASK together with CLEAR_TASK replaces the whole task with MainActivity, so the
        // splash is removed without a finish call. The "is_launcher_key" extra is set to true.
        Intent(this@SplashActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .also {
                it.putExtra("is_launcher_key", true)
                startActivity(it)
            }
        // Replaces the default transition with the fade animations.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * The flags are set again each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            hideSystemUIAndNavigation(this)
        }
    }

    private fun hideSystemUIAndNavigation(activity: Activity) {
        val decorView = activity.window.decorView
        // Sets the layout-stable, layout-hide-navigation and immersive system UI flags on the
        // decor view.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    private fun loadData() {
        // On a first launch no token is stored yet, so this call sends nothing and the FCM
        // coroutine sends the token later. fetchClient then starts the chain that the client
        // observer continues.
        sendTokenToServer()
        viewModel.fetchClient()
    }

    fun sendTokenToServer() {
        AppPreference.getInstance(this)
            .getBoolean("pref_device_token_success", false)
        val token =
            AppPreference.getInstance(this).getString("pref_device_token", null)

        // Without a stored token no request is made.
        if (token != null) {
            viewModel.sendToken(token)
        }
    }

}
