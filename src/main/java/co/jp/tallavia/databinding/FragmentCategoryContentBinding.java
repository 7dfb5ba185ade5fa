/*
 * Exposes the recycler view and swipe-refresh layout of the category content layout, plus a
 * view-model slot, and creates instances either by inflating that layout or by binding a view that
 * is already inflated. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. That twin hands the layout id to
 * ViewDataBinding, which builds the concrete implementation. Writing the view model is left to the
 * abstract setViewModel, and getViewModel only returns the field that setter stores.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.contents.category.CategoryContentViewModel;

public abstract class FragmentCategoryContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listCategorys;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Written only by setViewModel in the implementation class; null means no view model, which the
   * bind pass treats as a loading value of false.
   */
  @Bindable
  protected CategoryContentViewModel mViewModel;

  /**
   * The view references are taken from the implementation's bindings array, and _localFieldCount
   * is the number of observed fields that class tracks.
   */
  protected FragmentCategoryContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listCategorys, SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listCategorys = listCategorys;
    this.swiperefresh = swiperefresh;
  }

  @NonNull
  public static FragmentCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryContentBinding>inflateInternal(inflater, R.layout.fragment_category_content, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false the layout is inflated detached, so the caller must add
    // the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentCategoryContentBinding>inflateInternal(inflater, R.layout.fragment_category_content, null, false, component);
  }

  public static FragmentCategoryContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryContentBinding)bind(component, view, R.layout.fragment_category_content);
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views update
   * on the next bind pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable CategoryContentViewModel viewModel);

  @Nullable
  public CategoryContentViewModel getViewModel() {
    return mViewModel;
  }
}
