/*
 * Registers a Koin factory for each screen's ViewModel so Android views can obtain them by type.
 * Each `viewModel` block runs when a ViewModel is requested, and each `get()` call inside it looks
 * up one constructor argument in the Koin graph by its parameter type. If a needed type has no
 * definition in a loaded module, the failure happens at that request, not when this module is
 * declared.
 */
package co.jp.tallavia.di

import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.firebase.TokenViewModel
import co.jp.tallavia.ui.MainViewModel
import co.jp.tallavia.ui.chat.history.HistoryViewModel
import co.jp.tallavia.ui.contents.ContentViewModel
import co.jp.tallavia.ui.contents.category.CategoryContentViewModel
import co.jp.tallavia.ui.contents.detail.ContentDetailViewModel
import co.jp.tallavia.ui.event.EventViewModel
import co.jp.tallavia.ui.forgot.ForgotViewModel
import co.jp.tallavia.ui.function.FunctionsListViewModel
import co.jp.tallavia.ui.html.HtmlViewModel
import co.jp.tallavia.ui.login.LoginViewModel
import co.jp.tallavia.ui.news.NewsViewModel
import co.jp.tallavia.ui.news.detail.MenuDetailViewModel
import co.jp.tallavia.ui.news.detail.NewDetailViewModel
import co.jp.tallavia.ui.profile.ProfileSettingViewModel
import co.jp.tallavia.ui.qrcode.QrCodeScannerViewModel
import co.jp.tallavia.ui.register.IpostRegisterViewModel
import co.jp.tallavia.ui.splash.SplashViewModel
import co.jp.tallavia.ui.stamp.RedeemItemViewModel
import co.jp.tallavia.ui.stamp.StampViewModel
import co.jp.tallavia.ui.support.SupportViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Declaring the module builds no ViewModels; it only records the lambdas, so it must be loaded
 * into Koin before any of them is requested.
 */
val viewModelModule = module {

    viewModel {
        BaseViewModel()
    }

    // The six `get()` calls fill the constructor parameters in order, each resolved by that
    // parameter's own type.
    viewModel {
        SplashViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        MainViewModel(get())
    }

    viewModel {
        ContentViewModel(get())
    }

    viewModel {
        CategoryContentViewModel(get())
    }

    viewModel {
        ContentDetailViewModel(get())
    }

    viewModel {
        NewsViewModel(get())
    }

    viewModel {
        EventViewModel(get())
    }

    viewModel {
        SupportViewModel(get())
    }

    viewModel {
        StampViewModel(get())
    }

    viewModel {
        NewDetailViewModel(get())
    }

    viewModel {
        MenuDetailViewModel(get())
    }

    viewModel {
        QrCodeScannerViewModel(get())
    }

    viewModel {
        RedeemItemViewModel(get())
    }

    viewModel {
        TokenViewModel(get())
    }

    viewModel {
        // The two `get()` calls may resolve to different types, since each one follows its
        // constructor parameter.
        ProfileSettingViewModel(get(), get())
    }

    viewModel {
        LoginViewModel(get())
    }

    viewModel {
        ForgotViewModel(get())
    }

    viewModel {
        FunctionsListViewModel(get())
    }

    viewModel {
        IpostRegisterViewModel(get(), get(), get())
    }

    viewModel {
        HistoryViewModel(get())
    }

    // Takes no arguments, so this definition needs nothing else from the graph.
    viewModel {
        HtmlViewModel()
    }
}
