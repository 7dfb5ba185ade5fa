/*
 * Declares the binding type for the fragment_users layout. It keeps the users RecyclerView in a
 * public final field and holds a UsersViewModel slot that a subclass fills through setViewModel.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_users. The
 * bind overloads resolve a binding for an already inflated view by that same layout id.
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
import co.jp.tallavia.ui.chat.users.UsersViewModel;

/**
 * Base binding for fragment_users: the list of chat users. The view model variable has no
 * expressions in the layout.
 */
public abstract class FragmentUsersBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor, so callers can attach an adapter and layout
   * manager to it right after inflation.
   */
  @NonNull
  public final RecyclerView listUsers;

  @Bindable
  protected UsersViewModel mViewModel;

  protected FragmentUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listUsers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listUsers = listUsers;
  }

  /**
   * Implementations store the model and schedule a rebind. getViewModel returns whatever was last
   * stored here, and null until the first call.
   */
  public abstract void setViewModel(@Nullable UsersViewModel viewModel);

  @Nullable
  public UsersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The component-less overloads all route this way
    // into the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentUsersBinding>inflateInternal(inflater, R.layout.fragment_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUsersBinding>inflateInternal(inflater, R.layout.fragment_users, null, false, component);
  }

  /**
   * Returns the binding for a view that is already inflated instead of inflating a new one.
   */
  public static FragmentUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from fragment_users.
    return (FragmentUsersBinding)bind(component, view, R.layout.fragment_users);
  }
}
