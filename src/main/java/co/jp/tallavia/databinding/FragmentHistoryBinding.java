/*
 * Gives typed access to the fragment_history layout: inflate or bind return a binding whose final
 * fields hold the header, the search view, the history list and the floating action button, and
 * whose mViewModel holds a HistoryViewModel. Callers obtain the binding first and then hand over
 * the model through setViewModel, which a subclass implements. getViewModel reads the stored field
 * back.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.chat.history.HistoryViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base binding for fragment_history: header, search field, chat history list, new-chat button
 * and the loading include.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView listHistory;

  @NonNull
  public final FloatingActionButton newChatFab;

  @NonNull
  public final SearchView searchView;

  /**
   * Stays null until setViewModel stores a model.
   */
  @Bindable
  protected HistoryViewModel mViewModel;

  /**
   * Keeps the four views exactly as passed; the subclass decides which mapped slot becomes which
   * field.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, RecyclerView listHistory, FloatingActionButton newChatFab,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.listHistory = listHistory;
    this.newChatFab = newChatFab;
    this.searchView = searchView;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root only supplies layout parameters when attachToRoot is false; when it is true, the inflated
   * root is added to root.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the returned root has no layout parameters from a parent yet.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_history, using the default component.
   */
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from fragment_history.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
