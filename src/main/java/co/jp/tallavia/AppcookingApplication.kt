/*
 * Sets up app-wide state when the process starts: preferences are initialized first, then Koin is
 * started with error-only logging, the application context and the repository, network, view-model
 * and adapter modules.
 */
package co.jp.tallavia

import android.app.Application
import co.jp.tallavia.di.adapterModule
import co.jp.tallavia.di.networkModule
import co.jp.tallavia.di.repositoryModule
import co.jp.tallavia.di.viewModelModule
import co.jp.tallavia.utils.AppPreference
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class AppcookingApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Called ahead of startKoin, so preferences are set up before any Koin-provided object can
        // be created.
        AppPreference.initialize(this)

        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@AppcookingApplication)
            modules(
                listOf(
                    repositoryModule,
                    networkModule,
                    viewModelModule,
                    adapterModule
                )
            )
        }
    }
}
