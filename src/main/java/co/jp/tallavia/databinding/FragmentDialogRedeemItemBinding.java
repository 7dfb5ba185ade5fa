/*
 * Declares the coupon dialog's views as fields, together with the RedeemItem that fills them and
 * the usual inflate and bind entry points. The item lives in the bindable mItem field. setItem is
 * abstract, so the concrete subclass stores the item, marks its dirty bit and schedules a rebind,
 * while getItem returns whatever was stored last. Inflate overloads that omit a component take
 * DataBindingUtil.getDefaultComponent(), and all of them end in inflateInternal with the redeem
 * layout id.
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

/**
 * Holds the views of R.layout.fragment_dialog_redeem_item, the coupon dialog of the stamp screen,
 * and the RedeemItem it shows. tvRedeem and ivClose are left to the dialog's code.
 */
public abstract class FragmentDialogRedeemItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RedeemItem mItem;

  /**
   * The constructor takes image, close, notice, benefit, redeem, ticket, title, and several of
   * these share a type. The subclass must keep exactly this sequence; a swapped TextView would put
   * the benefit label where the ticket count belongs.
   */
  protected FragmentDialogRedeemItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView ivClose, TextView message,
      TextView tvBenefit, TextView tvRedeem, TextView tvTicket, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.message = message;
    this.tvBenefit = tvBenefit;
    this.tvRedeem = tvRedeem;
    this.tvTicket = tvTicket;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted and shows the defaults: regular benefits, no title or image and a ticket count
   * of 0.
   */
  public abstract void setItem(@Nullable RedeemItem item);

  /**
   * Returns null until setItem has been called, because mItem starts unset.
   */
  @Nullable
  public RedeemItem getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentDialogRedeemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRedeemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRedeemItemBinding>inflateInternal(inflater, R.layout.fragment_dialog_redeem_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogRedeemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRedeemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogRedeemItemBinding>inflateInternal(inflater, R.layout.fragment_dialog_redeem_item, null, false, component);
  }

  /**
   * The view must come from R.layout.fragment_dialog_redeem_item, because the binding is looked up
   * by that layout id.
   */
  public static FragmentDialogRedeemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogRedeemItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDialogRedeemItemBinding)bind(component, view, R.layout.fragment_dialog_redeem_item);
  }
}
