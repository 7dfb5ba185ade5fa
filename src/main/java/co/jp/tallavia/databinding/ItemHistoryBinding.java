/*
 * Declares the binding type for item_history. The constructor takes the four mapped views, avatar,
 * message, time and name, and keeps them in public final fields. The History input lives in a
 * protected bindable field that a subclass setItem writes and getItem reads. Inflation hands
 * R.layout.item_history to ViewDataBinding.inflateInternal, and bind resolves a binding for a view
 * already inflated from that layout.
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
import co.jp.tallavia.ui.chat.model.History;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of R.layout.item_history, one conversation row, and the History it shows: the
 * other user's avatar and name, the last message and its time.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
  /**
   * A CircleImageView from the hdodenhof library, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected History mItem;

  /**
   * The parameters come in the order avatar, message, time, name. The last three share the
   * TextView type, so a swapped call would still compile but bind the wrong views.
   */
  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TextView message, TextView time, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.message = message;
    this.time = time;
    this.tvName = tvName;
  }

  /**
   * Null is accepted and clears the row.
   */
  public abstract void setItem(@Nullable History item);

  /**
   * Returns the last History passed to setItem, or null before that.
   */
  @Nullable
  public History getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the view.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
  }

  /**
   * The view must come from R.layout.item_history, because the binding is looked up by that layout
   * id.
   */
  public static ItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryBinding)bind(component, view, R.layout.item_history);
  }
}
