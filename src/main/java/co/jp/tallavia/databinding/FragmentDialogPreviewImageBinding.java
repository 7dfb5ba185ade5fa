/*
 * Exposes the three image views of the received-image preview as public final fields, along with
 * every way to obtain this binding. Each inflate overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling, so all inflation ends in inflateInternal
 * with the fixed preview layout id. The bind pair works the same way through the base bind and
 * casts the result. The fields are set once, by the protected constructor that a concrete subclass
 * calls after it has mapped the views.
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
 * Holds the views of R.layout.fragment_dialog_preview_image, the full-screen preview of a received
 * chat image, with close and download buttons. The layout binds nothing.
 */
public abstract class FragmentDialogPreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView photoView;

  /**
   * The subclass passes the views in this order: close, download, then image. All three are
   * ImageView, so a swapped argument still compiles and would put a button where the photo is
   * expected.
   */
  protected FragmentDialogPreviewImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivDownload, ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.photoView = photoView;
  }

  @NonNull
  public static FragmentDialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDialogPreviewImageBinding>inflateInternal(inflater, R.layout.fragment_dialog_preview_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPreviewImageBinding>inflateInternal(inflater, R.layout.fragment_dialog_preview_image, null, false, component);
  }

  /**
   * The view must come from R.layout.fragment_dialog_preview_image, because the binding is looked
   * up by that layout id.
   */
  public static FragmentDialogPreviewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPreviewImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogPreviewImageBinding)bind(component, view, R.layout.fragment_dialog_preview_image);
  }
}
