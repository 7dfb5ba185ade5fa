/*
 * Exposes the avatar, back button and title views of the actionbar_user layout, plus one bindable
 * User variable named item. The subclass implements setItem, while getItem reads the shared mItem
 * field. The inflate and bind overloads resolve through ViewDataBinding with
 * R.layout.actionbar_user and add the default component when none is given.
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

import co.jp.tallavia.ui.chat.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActionbarUserBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Last User passed to setItem, null until one is set; ActionbarUserBindingImpl reads it on each
   * rebind.
   */
  @Bindable
  protected User mItem;

  protected ActionbarUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ImageView ivBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.ivBack = ivBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * ActionbarUserBindingImpl stores the user in mItem, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable User item);

  @Nullable
  public User getItem() {
    return mItem;
  }

  @NonNull
  public static ActionbarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default binding component, then inflates actionbar_user into the nullable parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActionbarUserBinding>inflateInternal(inflater, co.jp.tallavia.R.layout.actionbar_user, parent, attachToParent, component);
  }

  @NonNull
  public static ActionbarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the view is created detached, and the caller
    // must add it.
    return ViewDataBinding.<ActionbarUserBinding>inflateInternal(inflater, co.jp.tallavia.R.layout.actionbar_user, null, false, component);
  }

  public static ActionbarUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by the actionbar_user layout id before the cast.
    return (ActionbarUserBinding)bind(component, view, co.jp.tallavia.R.layout.actionbar_user);
  }
}
