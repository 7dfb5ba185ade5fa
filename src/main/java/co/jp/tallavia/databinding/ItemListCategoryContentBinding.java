/*
 * Declares the binding type for item_list_category_content. The constructor stores the nested
 * RecyclerView and the category title view in public final fields. The ContentOfCategory input
 * sits in a protected bindable field that a subclass setter writes and getItem reads. All inflate
 * overloads pass R.layout.item_list_category_content to ViewDataBinding.inflateInternal; the
 * component-less ones first pick DataBindingUtil's default component. bind resolves an existing
 * view by the same id.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.contents.model.ContentOfCategory;

/**
 * Holds the views of R.layout.item_list_category_content, one category section, and the
 * ContentOfCategory it shows. The section's contents go in subRecyclerView, which the list's
 * OnSubRecyclerView fills.
 */
public abstract class ItemListCategoryContentBinding extends ViewDataBinding {
  /**
   * Final and public, so the code that fills the section can set this list's adapter and layout
   * manager directly.
   */
  @NonNull
  public final RecyclerView subRecyclerView;

  /**
   * Shows the category name, which the subclass binding writes from the item.
   */
  @NonNull
  public final TextView tvCategory;

  @Bindable
  protected ContentOfCategory mItem;

  /**
   * The two views arrive in list-then-title order. They differ in type, so a swapped call would
   * not compile.
   */
  protected ItemListCategoryContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView subRecyclerView, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subRecyclerView = subRecyclerView;
    this.tvCategory = tvCategory;
  }

  /**
   * Null is accepted and clears the category name.
   */
  public abstract void setItem(@Nullable ContentOfCategory item);

  @Nullable
  public ContentOfCategory getItem() {
    // Returns the last value passed to setItem, or null before the first call.
    return mItem;
  }

  @NonNull
  public static ItemListCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the section is not added to
    // it.
    return ViewDataBinding.<ItemListCategoryContentBinding>inflateInternal(inflater, R.layout.item_list_category_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view starts without layout params until a container adds it.
    return ViewDataBinding.<ItemListCategoryContentBinding>inflateInternal(inflater, R.layout.item_list_category_content, null, false, component);
  }

  /**
   * The view must come from R.layout.item_list_category_content, because the binding is looked up
   * by that layout id.
   */
  public static ItemListCategoryContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListCategoryContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_list_category_content.
    return (ItemListCategoryContentBinding)bind(component, view, R.layout.item_list_category_content);
  }
}
