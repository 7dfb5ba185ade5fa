/*
 * Registers the app's repositories with Koin as singletons, so each is built once on first request
 * and then shared. Each get() is filled from definitions in other modules by the constructor
 * parameter's type.
 */
package co.jp.tallavia.di

import co.jp.tallavia.repositoty.AdBannerRepository
import co.jp.tallavia.repositoty.ConfigRepository
import co.jp.tallavia.repositoty.ContentsRepository
import co.jp.tallavia.repositoty.FunctionRepository
import co.jp.tallavia.repositoty.IpostRepository
import co.jp.tallavia.repositoty.LoginRepository
import co.jp.tallavia.repositoty.MemberRepository
import co.jp.tallavia.repositoty.NewsRepository
import co.jp.tallavia.repositoty.QrCodeRepository
import co.jp.tallavia.repositoty.StampRepository
import co.jp.tallavia.repositoty.SupportRepository
import co.jp.tallavia.repositoty.TokenRepository
import co.jp.tallavia.repositoty.WebviewRepository
import co.jp.tallavia.ui.chat.repository.ChatRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val repositoryModule = module {

    // If no module supplies a matching definition, the get() call fails when this repository is
    // first resolved, not when the module loads.
    single { ConfigRepository(get(), get()) }

    single { ContentsRepository(get(), get()) }

    single { NewsRepository(get(), get()) }

    single { SupportRepository(get(), get()) }

    single { WebviewRepository(get(), get()) }

    single { StampRepository(get(), get()) }

    single { QrCodeRepository(get(), get()) }

    single { MemberRepository(get(), get()) }

    single { LoginRepository(get(), get()) }

    // androidContext() only works if the Koin setup registered an Android context.
    single {
        TokenRepository(
            androidContext(),
            get(),
            get()
        )
    }

    single { FunctionRepository(get(), get()) }

    single { IpostRepository(get(), get()) }

    // Has no injected dependencies.
    single { ChatRepository() }

    single { AdBannerRepository(get(), get()) }
}
