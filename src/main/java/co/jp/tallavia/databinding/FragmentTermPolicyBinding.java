/*
 * Declares the fragment_term_policy binding: the web view from the layout, a bindable
 * BaseViewModel, and static inflate and bind methods that pass this layout id to ViewDataBinding.
 * The subclass supplies the flag and rebind logic behind setViewModel.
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
import co.jp.tallavia.base.BaseViewModel;

/**
 * Base binding for fragment_term_policy: one web view and the loading include driven by the
 * view model.
 */
public abstract class FragmentTermPolicyBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected FragmentTermPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTermPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermPolicyBinding>inflateInternal(inflater, R.layout.fragment_term_policy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached.
    return ViewDataBinding.<FragmentTermPolicyBinding>inflateInternal(inflater, R.layout.fragment_term_policy, null, false, component);
  }

  /**
   * For a view already inflated from this layout; delegates with the default component.
   */
  public static FragmentTermPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from fragment_term_policy.
    return (FragmentTermPolicyBinding)bind(component, view, R.layout.fragment_term_policy);
  }
}
