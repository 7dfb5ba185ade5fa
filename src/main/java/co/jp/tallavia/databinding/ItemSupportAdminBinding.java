/*
 * Gives typed access to the item_support_admin layout's answer list and circular profile image,
 * along with the bound Question. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_support_admin, using DataBindingUtil.getDefaultComponent() when no component is
 * given. bind wraps an already inflated view of that layout. setItem is abstract; the concrete
 * binding stores the question and schedules the rebind.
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

import co.jp.tallavia.R;
import co.jp.tallavia.model.support.Question;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSupportAdminBinding extends ViewDataBinding {
  /**
   * RecyclerView whose adapter is set during binding from the question's id and answers.
   */
  @NonNull
  public final RecyclerView listAnswer;

  /**
   * Held for direct access only; no value from the Question is bound to it.
   */
  @NonNull
  public final CircleImageView profileImage;

  @Bindable
  protected Question mItem;

  protected ItemSupportAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listAnswer, CircleImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listAnswer = listAnswer;
    this.profileImage = profileImage;
  }

  public abstract void setItem(@Nullable Question item);

  @Nullable
  public Question getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSupportAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSupportAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSupportAdminBinding>inflateInternal(inflater, R.layout.item_support_admin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSupportAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSupportAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached; the caller places the root view.
    return ViewDataBinding.<ItemSupportAdminBinding>inflateInternal(inflater, R.layout.item_support_admin, null, false, component);
  }

  public static ItemSupportAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSupportAdminBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSupportAdminBinding)bind(component, view, R.layout.item_support_admin);
  }
}
