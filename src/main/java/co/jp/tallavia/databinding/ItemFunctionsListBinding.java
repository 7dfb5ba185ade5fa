/*
 * Declares the binding type for item_functions_list. The constructor receives the mapped ImageView
 * and keeps it in a public final field. The FunctionModel input lives in a protected bindable
 * field that a subclass setItem writes and getItem reads. The inflate overloads hand
 * R.layout.item_functions_list to ViewDataBinding.inflateInternal, and the bind overloads resolve
 * an existing view by that id.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.model.function_model.FunctionModel;

/**
 * Holds the image view of R.layout.item_functions_list, the full-width function tile, and the
 * FunctionModel it shows. The subclass does the binding.
 */
public abstract class ItemFunctionsListBinding extends ViewDataBinding {
  /**
   * Final and public, so row code can reach the tile image without a lookup. The subclass passes
   * the view mapped at slot 1.
   */
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected FunctionModel mItem;

  protected ItemFunctionsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * getItem returns the last value passed here, and null until the first call.
   */
  public abstract void setItem(@Nullable FunctionModel item);

  @Nullable
  public FunctionModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFunctionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemFunctionsListBinding>inflateInternal(inflater, R.layout.item_functions_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFunctionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFunctionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view starts without layout params from a container.
    return ViewDataBinding.<ItemFunctionsListBinding>inflateInternal(inflater, R.layout.item_functions_list, null, false, component);
  }

  /**
   * The view must come from R.layout.item_functions_list, because the binding is looked up by that
   * layout id.
   */
  public static ItemFunctionsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFunctionsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFunctionsListBinding)bind(component, view, R.layout.item_functions_list);
  }
}
