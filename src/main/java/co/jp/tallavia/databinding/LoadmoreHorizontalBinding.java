/*
 * Gives typed access to the single progress bar of R.layout.loadmore_horizontal. The overloads
 * without a component hand the default component to their deprecated twins, which inflate through
 * ViewDataBinding.inflateInternal or bind an existing view. The generated subclass supplies the
 * bar through the constructor.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Holds the progress bar of R.layout.loadmore_horizontal, the footer cell of a horizontal paged
 * list. The layout binds nothing.
 */
public abstract class LoadmoreHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass passes 0 for _localFieldCount, since no observable field is watched.
   */
  protected LoadmoreHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static LoadmoreHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadmoreHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides only whether the new root is added to root; the binding returned is the
    // same.
    return ViewDataBinding.<LoadmoreHorizontalBinding>inflateInternal(inflater, R.layout.loadmore_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static LoadmoreHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadmoreHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the root to its container.
    return ViewDataBinding.<LoadmoreHorizontalBinding>inflateInternal(inflater, R.layout.loadmore_horizontal, null, false, component);
  }

  /**
   * The view must come from R.layout.loadmore_horizontal, because the binding is looked up by that
   * layout id.
   */
  public static LoadmoreHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadmoreHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view from R.layout.loadmore_horizontal.
    return (LoadmoreHorizontalBinding)bind(component, view, R.layout.loadmore_horizontal);
  }
}
