/*
 * Declares the abstract binding for one chat user row: it keeps the avatar and name views handed
 * in by its subclass, plus the User that subclass binds. Callers obtain it through inflate, which
 * inflates R.layout.item_user, or through bind on a view already inflated from that layout. The
 * overloads without a component use DataBindingUtil's default component. ItemUserBindingImpl
 * implements setItem by storing the User, marking it dirty and scheduling a rebind.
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

import co.jp.tallavia.R;
import co.jp.tallavia.ui.chat.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the avatar and name views of R.layout.item_user, one row of the chat user list, and the
 * User they show.
 */
public abstract class ItemUserBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected User mItem;

  protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView tvName) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // ItemUserBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.tvName = tvName;
  }

  /**
   * Null is accepted and clears the name and avatar.
   */
  public abstract void setItem(@Nullable User item);

  @Nullable
  public User getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemUserBinding>inflateInternal(inflater, R.layout.item_user, null, false, component);
  }

  /**
   * The view must come from R.layout.item_user, because the binding is looked up by that layout id.
   */
  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the lookup by R.layout.item_user yields that layout's binding
    // class.
    return (ItemUserBinding)bind(component, view, R.layout.item_user);
  }
}
