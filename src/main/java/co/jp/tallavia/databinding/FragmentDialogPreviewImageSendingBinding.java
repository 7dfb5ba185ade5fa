/*
 * Exposes the close button, the send button and the image view of the pre-send preview as final
 * fields, plus the static calls that create or find this binding. Inflate overloads that omit a
 * component fill in DataBindingUtil.getDefaultComponent() and then reach inflateInternal with the
 * sending layout id. The bind pair resolves an existing view through the base bind and casts the
 * result. The views are stored only in the protected constructor, which a concrete subclass calls
 * once it has located them.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Holds the views of R.layout.fragment_dialog_preview_image_sending, the preview of an image before
 * it is sent, with close and send buttons. The layout binds nothing.
 */
public abstract class FragmentDialogPreviewImageSendingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView photoView;

  /**
   * The parameter order is close, send, image, matching ivClose, ivSend and photoView. Since all
   * three are ImageView, a mismatch compiles and only shows on screen.
   */
  protected FragmentDialogPreviewImageSendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivSend, ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.photoView = photoView;
  }

  @NonNull
  public static FragmentDialogPreviewImageSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPreviewImageSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPreviewImageSendingBinding>inflateInternal(inflater, R.layout.fragment_dialog_preview_image_sending, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPreviewImageSendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPreviewImageSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree. The root view's layout
    // attributes have no parent to build layout parameters from, so they are not applied.
    return ViewDataBinding.<FragmentDialogPreviewImageSendingBinding>inflateInternal(inflater, R.layout.fragment_dialog_preview_image_sending, null, false, component);
  }

  /**
   * The view must come from R.layout.fragment_dialog_preview_image_sending, because the binding is
   * looked up by that layout id.
   */
  public static FragmentDialogPreviewImageSendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPreviewImageSendingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogPreviewImageSendingBinding)bind(component, view, R.layout.fragment_dialog_preview_image_sending);
  }
}
