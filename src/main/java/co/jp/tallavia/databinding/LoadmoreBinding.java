/*
 * Gives typed access to the two views of R.layout.loadmore. Each inflate overload without a
 * component passes the default component to its deprecated twin, which inflates the layout through
 * ViewDataBinding.inflateInternal; bind does the same for a view that is already inflated. The
 * generated subclass fills the two final fields through the constructor.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Holds the load-more button and its progress bar of R.layout.loadmore. The layout binds nothing:
 * the including screen switches the two views itself.
 */
public abstract class LoadmoreBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoadmore;

  @NonNull
  public final TextView tvLoadmore;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0 because the layout
   * observes nothing.
   */
  protected LoadmoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoadmore, TextView tvLoadmore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoadmore = pbLoadmore;
    this.tvLoadmore = tvLoadmore;
  }

  @NonNull
  public static LoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<LoadmoreBinding>inflateInternal(inflater, R.layout.loadmore, root, attachToRoot, component);
  }

  @NonNull
  public static LoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is never attached and the caller adds it to a container itself.
    return ViewDataBinding.<LoadmoreBinding>inflateInternal(inflater, R.layout.loadmore, null, false, component);
  }

  /**
   * The view must come from R.layout.loadmore, because the binding is looked up by that layout id.
   */
  public static LoadmoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadmoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.loadmore.
    return (LoadmoreBinding)bind(component, view, R.layout.loadmore);
  }
}
