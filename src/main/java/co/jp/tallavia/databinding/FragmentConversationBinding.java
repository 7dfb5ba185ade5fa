/*
 * Declares the views and the view model variable of the conversation layout's binding, together
 * with static factories that create it. Every inflate and bind overload goes through
 * ViewDataBinding with R.layout.fragment_conversation, and a concrete subclass implements
 * setViewModel and supplies the view array that the constructor stores.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.chat.conversations.ConversationViewModel;

/**
 * Base binding for fragment_conversation: the chat list inside its refresh layout and the input
 * row. The Impl wires the input and buttons to the view model.
 */
public abstract class FragmentConversationBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is assigned once in the constructor from the view array the
   * subclass maps.
   */
  @NonNull
  public final ImageButton btnSendChat;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final RecyclerView listChats;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @Bindable
  protected ConversationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable expressions the subclass tracks; the Impl passes
   * 1, for viewModel.loading.
   */
  protected FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnSendChat, EditText etChat, RecyclerView listChats,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendChat = btnSendChat;
    this.etChat = etChat;
    this.listChats = listChats;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setViewModel(@Nullable ConversationViewModel viewModel);

  @Nullable
  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root; the view is attached only when attachToRoot is true.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against one.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }

  public static FragmentConversationBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from fragment_conversation.
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }
}
