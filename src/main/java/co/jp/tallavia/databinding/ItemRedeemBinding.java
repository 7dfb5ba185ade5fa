/*
 * Holds typed references to the image and title views of the item_redeem layout, plus the bound
 * RedeemItem, and offers static inflate and bind entry points for that layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_redeem, and the overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Writing the item goes
 * through the abstract setItem, so the concrete subclass decides how the views refresh.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.model.stamp.RedeemItem;

public abstract class ItemRedeemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getItem; the subclass's setItem assigns it and then schedules the rebind.
   */
  @Bindable
  protected RedeemItem mItem;

  protected ItemRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable RedeemItem item);

  @Nullable
  public RedeemItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRedeemBinding>inflateInternal(inflater, R.layout.item_redeem, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated root unattached, for the caller to
    // place.
    return ViewDataBinding.<ItemRedeemBinding>inflateInternal(inflater, R.layout.item_redeem, null, false, component);
  }

  public static ItemRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast expects a view that came from item_redeem.
    return (ItemRedeemBinding)bind(component, view, R.layout.item_redeem);
  }
}
