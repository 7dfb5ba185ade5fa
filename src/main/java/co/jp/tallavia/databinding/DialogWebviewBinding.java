/*
 * Exposes the web view dialog's navigation icons, title, web view and loading include as final
 * fields, set once by the protected constructor. The static factories either inflate
 * dialog_webview or wrap an existing view. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones that take it.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Base binding for dialog_webview: the bottom sheet browser with its navigation icons, title,
 * web view and the included loading layout (public as loading). The layout has no variables.
 */
public abstract class DialogWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNext;

  /**
   * This is a binding, not a view: it is the include's own LoadingBinding, which
   * DialogWebviewBindingImpl registers as contained so that its passes run inside this binding's
   * passes.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow field-name order; the implementation reorders its slots to match and passes
   * 0 observed fields.
   */
  protected DialogWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivClose, ImageView ivMore, ImageView ivNext,
      LoadingBinding loading, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.loading = loading;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWebviewBinding>inflateInternal(inflater, R.layout.dialog_webview, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWebviewBinding>inflateInternal(inflater, R.layout.dialog_webview, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_webview, using the default component.
   */
  public static DialogWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from dialog_webview.
    return (DialogWebviewBinding)bind(component, view, R.layout.dialog_webview);
  }
}
