/*
 * Drives the splash screen's startup loading: each method asks one repository for a Resource and
 * stores it in the matching MutableLiveData, which the screen observes. getConfigs runs the
 * suspend loaders in a fixed order inside one coroutine, while fetchClient, sendToken and
 * checkLogin each start their own coroutine. On an upgrade, ipostProvider must be assigned before
 * getConfigs runs, because the stamp backup reads its saved token. Results are written with value
 * rather than postValue, so these coroutines must run on the main thread.
 */
package co.jp.tallavia.ui.splash

import androidx.lifecycle.MutableLiveData

import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.AdBannerResponse
import co.jp.tallavia.model.ClientResponse
import co.jp.tallavia.model.FooterResponse
import co.jp.tallavia.model.IpostProfile
import co.jp.tallavia.model.IpostStampBackup
import co.jp.tallavia.model.ThemeResponse
import co.jp.tallavia.model.active_introduction.ActiveIntroduction
import co.jp.tallavia.model.active_stamp.ActiveStamp
import co.jp.tallavia.model.auth.Authen
import co.jp.tallavia.model.config.TitleResponse
import co.jp.tallavia.model.stamp.StampTutorialResponse
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.repositoty.AdBannerRepository
import co.jp.tallavia.repositoty.ConfigRepository
import co.jp.tallavia.repositoty.ContentsRepository
import co.jp.tallavia.repositoty.IpostRepository
import co.jp.tallavia.repositoty.LoginRepository
import co.jp.tallavia.repositoty.TokenRepository
import co.jp.tallavia.utils.ipost_provider.IpostProvider

import kotlinx.coroutines.launch

class SplashViewModel(
    private val loginRepository: LoginRepository,
    private val configRepository: ConfigRepository,
    private val tokenRepository: TokenRepository,
    private val contentRepository: ContentsRepository,
    private val ipostRepository: IpostRepository,
    private val adBannerRepository: AdBannerRepository
) : BaseViewModel() {

    /**
     * Each field keeps only the latest Resource from its request; if that request never runs, the
     * field never emits.
     */
    val checkLogin = MutableLiveData<Resource<Authen>>()
    val stamp = MutableLiveData<Resource<ActiveStamp>>()
    val introduction = MutableLiveData<Resource<ActiveIntroduction>>()
    val footer = MutableLiveData<Resource<FooterResponse>>()
    val titles = MutableLiveData<Resource<TitleResponse>>()
    val theme = MutableLiveData<Resource<ThemeResponse>>()
    val client = MutableLiveData<Resource<ClientResponse>>()
    val stampTutorial = MutableLiveData<Resource<StampTutorialResponse>>()
    val ipostProfile = MutableLiveData<Resource<IpostProfile>>()
    val stampData = MutableLiveData<Resource<IpostStampBackup>>()
    val adBannerData = MutableLiveData<Resource<AdBannerResponse>>()

    /**
     * Only getStampData reads this; while it is null, the stamp backup step is skipped silently.
     */
    var ipostProvider: IpostProvider? = null
    /**
     * Only getConfigs sets this to true, and nothing here resets it.
     */
    var isUpgradeFromOldVersion: Boolean = false

    // Loads every config section one after another, without holding the caller's thread.
    fun getConfigs(token: String? = null, isOnUpgrade: Boolean = false) {
        // Each launch is joined before the next starts, so the sections load strictly in this
        // order and never overlap.
        coroutineScope.launch {
            launch { fetchTheme() }.join()
            launch { getVisibilityIntroduction() }.join()
            launch { getVisibilityStamp() }.join()
            launch { getStampTutorial() }.join()
            launch { getTitles() }.join()
            // Both conditions must hold: getConfigs("t", true) loads the stamp backup before the
            // profile check, while getConfigs(null, true) skips it and leaves the flag unchanged.
            if (token != null && isOnUpgrade) {
                isUpgradeFromOldVersion = true
                launch { getStampData() }.join()
            }
            launch { checkIpost(token) }.join()
            launch { getFooter() }.join()
            launch { getAdBanners() }.join()
        }
    }

    suspend fun fetchTheme() {
        theme.value = configRepository.fetchTheme()
    }

    /**
     * This is not part of the getConfigs chain, so it can finish before or after any section
     * there.
     */
    fun fetchClient() {
        coroutineScope.launch {
            client.value = configRepository.fetchClient()
        }
    }

    suspend fun checkIpost(token: String?) {
        // The token is passed on even when it is null.
        ipostProfile.value = ipostRepository.getProfile(token)
    }

    suspend fun getStampData() {
        // This uses the provider's saved token, not the token given to getConfigs; if either is
        // null, stampData keeps its old value.
        ipostProvider?.savedToken?.let {
            stampData.value = ipostRepository.getStamp(it)
        }
    }

    fun checkLogin(userId: Int?, email: String, password: String, deviceToken: String) {
        // userId only gates the request and is not sent; with a null id or an empty device token
        // nothing is launched and checkLogin never emits.
        if (userId != null && deviceToken.isNotEmpty()) {
            coroutineScope.launch {
                checkLogin.value = loginRepository.doCheckLogin(email, password, deviceToken)
            }
        }
    }

    suspend fun getVisibilityStamp() {
        stamp.value = configRepository.getActiveStamp()
    }

    suspend fun getVisibilityIntroduction() {
        introduction.value = configRepository.getActiveIntroduction()

    }

    suspend fun getFooter() {
        footer.value = configRepository.getFooter()
    }

    suspend fun getTitles() {
        titles.value = configRepository.getTitles()
    }

    suspend fun getStampTutorial() {
        stampTutorial.value = configRepository.getStampTutorial()
    }

    /**
     * The result is discarded, and no LiveData reports success or failure.
     */
    fun sendToken(device_token: String) {
        coroutineScope.launch {
            tokenRepository.sendDeviceToken(device_token)
        }
    }

    suspend fun getAdBanners() {
        adBannerData.value = adBannerRepository.getAdBanners()
    }

}
