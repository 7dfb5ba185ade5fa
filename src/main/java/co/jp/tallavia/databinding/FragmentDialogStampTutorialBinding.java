/*
 * Exposes the tutorial dialog's web view and close button as fields and provides the ways to
 * obtain the binding. Inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, so every inflate ends in inflateInternal with the
 * tutorial layout id. bind wraps an already inflated view of that layout and casts the base
 * result. Nothing here loads a page, so the web view stays blank until the caller gives it
 * content.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Holds the views of R.layout.fragment_dialog_stamp_tutorial: the web view that shows the stamp
 * tutorial and the close button. The layout binds nothing.
 */
public abstract class FragmentDialogStampTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WebView webView;

  /**
   * Unlike the preview bindings, this one takes two views of different types, close then web view,
   * so a swapped argument fails to compile.
   */
  protected FragmentDialogStampTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.webView = webView;
  }

  @NonNull
  public static FragmentDialogStampTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogStampTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, attaching is left to the
    // caller.
    return ViewDataBinding.<FragmentDialogStampTutorialBinding>inflateInternal(inflater, R.layout.fragment_dialog_stamp_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogStampTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogStampTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogStampTutorialBinding>inflateInternal(inflater, R.layout.fragment_dialog_stamp_tutorial, null, false, component);
  }

  /**
   * The view must come from R.layout.fragment_dialog_stamp_tutorial, because the binding is looked
   * up by that layout id.
   */
  public static FragmentDialogStampTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogStampTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogStampTutorialBinding)bind(component, view, R.layout.fragment_dialog_stamp_tutorial);
  }
}
