package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Holds the String shown by R.layout.item_support_user, the user's own bubble in the support chat.
 * The subclass does the binding.
 */
public abstract class ItemSupportUserBinding extends ViewDataBinding {
  /**
   * The bound value is the bare message text, not a model object.
   */
  @Bindable
  protected String mItem;

  /**
   * There are no public view fields. The text view is private to the subclass.
   */
  protected ItemSupportUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The text the user sent; null is accepted and clears it.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    // Returns the last text set, which may be null.
    return mItem;
  }

  @NonNull
  public static ItemSupportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSupportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params. With attachToRoot true the view is also added to it.
    return ViewDataBinding.<ItemSupportUserBinding>inflateInternal(inflater, R.layout.item_support_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSupportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSupportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached, so the caller must add binding.getRoot() itself.
    return ViewDataBinding.<ItemSupportUserBinding>inflateInternal(inflater, R.layout.item_support_user, null, false, component);
  }

  /**
   * The view must come from R.layout.item_support_user, because the binding is looked up by that
   * layout id.
   */
  public static ItemSupportUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSupportUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSupportUserBinding)bind(component, view, R.layout.item_support_user);
  }
}
