package co.jp.tallavia.ui.chat.utils;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The entry point that Glide's annotation processor generates for {@link MyAppGlideModule}, written
 * out here because this build runs no annotation processor. It holds only the entry used by the app
 * and hands out Glide's own request manager.
 */
public final class GlideApp {
  /**
   * Static access only; never instantiated.
   */
  private GlideApp() {
  }

  /**
   * @see Glide#with(View)
   */
  @NonNull
  public static RequestManager with(@NonNull View view) {
    // Requests follow the lifecycle of the fragment or activity that holds the view.
    return Glide.with(view);
  }
}
