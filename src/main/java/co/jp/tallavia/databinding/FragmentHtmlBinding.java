/*
 * Gives typed access to the fragment_html layout: inflate or bind return a binding that exposes
 * the web view and stores an HtmlViewModel in mViewModel. The model goes in through setViewModel,
 * which a subclass implements, and comes back out unchanged through getViewModel.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.html.HtmlViewModel;

/**
 * Base binding for fragment_html: one web view and the loading include driven by the view
 * model.
 */
public abstract class FragmentHtmlBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected HtmlViewModel mViewModel;

  /**
   * The single web view is handed in by the subclass after it maps the layout.
   */
  protected FragmentHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable HtmlViewModel viewModel);

  @Nullable
  public HtmlViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component; root gives layout parameters,
   * and attachToRoot decides whether the root view is added to it.
   */
  @NonNull
  public static FragmentHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHtmlBinding>inflateInternal(inflater, R.layout.fragment_html, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the view anywhere.
   */
  @NonNull
  public static FragmentHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHtmlBinding>inflateInternal(inflater, R.layout.fragment_html, null, false, component);
  }

  /**
   * Wraps an already inflated view rather than creating a new one.
   */
  public static FragmentHtmlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHtmlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from fragment_html.
    return (FragmentHtmlBinding)bind(component, view, R.layout.fragment_html);
  }
}
