/*
 * A typed handle on the item_stamp layout: its image, date and position text views, plus two bound
 * values, a Stamp and an Integer position. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.item_stamp and use
 * DataBindingUtil.getDefaultComponent() when no component is given. bind attaches to an existing
 * view of that layout. Both setters are abstract, so the concrete binding can mark its own dirty
 * bit for each value.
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
import co.jp.tallavia.model.stamp.Stamp;

public abstract class ItemStampBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPosition;

  /**
   * Returned by getItem; set through the abstract setItem so the subclass can schedule the rebind.
   */
  @Bindable
  protected Stamp mItem;

  /**
   * Boxed so it can be null; the concrete binding unboxes it with safeUnbox, which turns null into
   * 0 for display.
   */
  @Bindable
  protected Integer mPosition;

  protected ItemStampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvDate, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvDate = tvDate;
    this.tvPosition = tvPosition;
  }

  public abstract void setItem(@Nullable Stamp item);

  @Nullable
  public Stamp getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStampBinding>inflateInternal(inflater, R.layout.item_stamp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<ItemStampBinding>inflateInternal(inflater, R.layout.item_stamp, null, false, component);
  }

  public static ItemStampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStampBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_stamp.
    return (ItemStampBinding)bind(component, view, R.layout.item_stamp);
  }
}
