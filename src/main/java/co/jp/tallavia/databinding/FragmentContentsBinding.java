/*
 * Exposes the reload button, tab layout and view pager of the contents layout, together with two
 * bindable slots: an emptiness flag and a view model. Instances are created by inflating
 * fragment_contents or by binding a view that is already inflated. Inflate and bind overloads
 * without a component pass DataBindingUtil's default component to their deprecated twins, which
 * give the layout id to ViewDataBinding to build the concrete class. Values are written through
 * the abstract setters and read back unchanged by the getters.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.contents.ContentViewModel;
import co.jp.tallavia.utils.custom.CustomTabLayout;

public abstract class FragmentContentsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReload;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A boxed Boolean, so null is a third state apart from true and false.
   */
  @Bindable
  protected Boolean mIsEmpty;

  @Bindable
  protected ContentViewModel mViewModel;

  /**
   * The views arrive from the concrete class's bindings array, and _localFieldCount is the number
   * of observed fields that class tracks.
   */
  protected FragmentContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReload, CustomTabLayout tabs, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentsBinding>inflateInternal(inflater, R.layout.fragment_contents, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the layout detached, so the caller must add the
    // root view itself.
    return ViewDataBinding.<FragmentContentsBinding>inflateInternal(inflater, R.layout.fragment_contents, null, false, component);
  }

  public static FragmentContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_contents.
    return (FragmentContentsBinding)bind(component, view, R.layout.fragment_contents);
  }

  /**
   * The stored field mIsEmpty is written by the concrete implementation of this setter, and
   * getIsEmpty reads it back.
   */
  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  /**
   * mViewModel is likewise written only by the concrete implementation.
   */
  public abstract void setViewModel(@Nullable ContentViewModel viewModel);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  @Nullable
  public ContentViewModel getViewModel() {
    return mViewModel;
  }
}
