package co.jp.tallavia.ui.chat.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module, from which Glide's annotation processor generates [GlideApp]. It keeps
 * Glide's default options and components.
 */
@GlideModule
class MyAppGlideModule : AppGlideModule()
