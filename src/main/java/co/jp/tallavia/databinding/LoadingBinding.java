package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Holds the root of R.layout.loading, the full-size progress overlay that the screens include, and
 * the isLoading flag that shows or hides it.
 */
public abstract class LoadingBinding extends ViewDataBinding {
  /**
   * This is the layout root itself, so toggling its visibility shows or hides the whole overlay.
   */
  @NonNull
  public final RelativeLayout loading;

  /**
   * Nullable, so an unset flag and false both hide the overlay.
   */
  @Bindable
  protected Boolean mIsLoading;

  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
  }

  /**
   * The subclass shows the root view while isLoading is true and hides it (GONE) otherwise; null
   * counts as false.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  /**
   * Returns the raw value, which may be null even though the view treats null as hidden.
   */
  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the overlay is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.loading, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached, so the caller must add binding.getRoot() itself.
    return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.loading, null, false, component);
  }

  /**
   * The view must come from R.layout.loading, because the binding is looked up by that layout id.
   */
  public static LoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingBinding)bind(component, view, R.layout.loading);
  }
}
