package co.jp.tallavia.firebase

import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.repositoty.TokenRepository

/**
 * The view model that holds the repository the device's push token is registered through.
 */
class TokenViewModel(private val tokenRepository: TokenRepository) : BaseViewModel()
