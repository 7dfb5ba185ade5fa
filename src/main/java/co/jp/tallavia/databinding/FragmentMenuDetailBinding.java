/*
 * Declares the fields and entry points of the fragment_menu_detail binding: three views found in
 * the layout, two bindable variables, and static inflate and bind methods that each end in
 * ViewDataBinding with this layout id. The setters are abstract, so setting dirty flags and
 * rebinding happen in the concrete subclass.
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
import co.jp.tallavia.model.MenuItem;
import co.jp.tallavia.ui.news.detail.MenuDetailViewModel;

/**
 * Base binding for fragment_menu_detail: the menu item's image, title and HTML body, bound to a
 * MenuItem and the MenuDetailViewModel whose loading flag drives the included loading overlay.
 */
public abstract class FragmentMenuDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  @Bindable
  protected MenuItem mMenuDetail;

  @Bindable
  protected MenuDetailViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected FragmentMenuDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public abstract void setMenuDetail(@Nullable MenuItem menuDetail);

  @Nullable
  public MenuItem getMenuDetail() {
    return mMenuDetail;
  }

  public abstract void setViewModel(@Nullable MenuDetailViewModel viewModel);

  @Nullable
  public MenuDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take no explicit component pass the default one through this method or its
   * sibling.
   */
  @NonNull
  @Deprecated
  public static FragmentMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuDetailBinding>inflateInternal(inflater, R.layout.fragment_menu_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, as with attachToRoot false.
    return ViewDataBinding.<FragmentMenuDetailBinding>inflateInternal(inflater, R.layout.fragment_menu_detail, null, false, component);
  }

  /**
   * For a view already inflated from this layout; delegates with the default component.
   */
  public static FragmentMenuDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_menu_detail.
    return (FragmentMenuDetailBinding)bind(component, view, R.layout.fragment_menu_detail);
  }
}
