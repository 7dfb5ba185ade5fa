/*
 * Declares the binding for the term and policy screen: its toolbar back button, title and web view
 * as final fields, plus a bindable BaseViewModel. Subclasses must implement setViewModel; the
 * implementation stores the model in mViewModel and schedules a rebind, and getViewModel just
 * reads that field back. The static factories inflate activity_term_and_policy or wrap an existing
 * view, and the overloads that take the default component forward to the deprecated ones.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.base.BaseViewModel;

/**
 * Base binding for activity_term_and_policy: a small toolbar with back button and title above
 * the web view. The view model drives the loading include.
 */
public abstract class ActivityTermAndPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webview;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * ActivityTermAndPolicyBindingImpl passes 1 as _localFieldCount, the one slot it uses to observe
   * the model's loading LiveData.
   */
  protected ActivityTermAndPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView toolbarTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.toolbarTitle = toolbarTitle;
    this.webview = webview;
  }

  /**
   * The implementation marks its view-model dirty flag and requests a rebind, so the loading
   * include is updated on the next pass.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTermAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermAndPolicyBinding>inflateInternal(inflater, R.layout.activity_term_and_policy, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityTermAndPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermAndPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTermAndPolicyBinding>inflateInternal(inflater, R.layout.activity_term_and_policy, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_term_and_policy, using DataBindingUtil's default
   * component.
   */
  public static ActivityTermAndPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermAndPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from activity_term_and_policy.
    return (ActivityTermAndPolicyBinding)bind(component, view, R.layout.activity_term_and_policy);
  }
}
