/*
 * Gives typed access to the fragment_functions_list layout: inflate or bind return a binding whose
 * final fields hold the header, the list and the scroll view, and whose mViewModel holds a
 * FunctionsListViewModel. Callers get a binding first and then pass the model through
 * setViewModel, which a subclass implements. getViewModel only reads that field back.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.function.FunctionsListViewModel;

/**
 * Base binding for fragment_functions_list: the large header and the function list inside a
 * nested scroll view, plus the loading include.
 */
public abstract class FragmentFunctionsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected FunctionsListViewModel mViewModel;

  /**
   * Only stores the views it is handed; _localFieldCount tells the base class how many observable
   * slots the subclass watches.
   */
  protected FragmentFunctionsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, RecyclerView recyclerView, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  /**
   * Subclasses store the model, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable FunctionsListViewModel viewModel);

  @Nullable
  public FunctionsListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentFunctionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFunctionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFunctionsListBinding>inflateInternal(inflater, R.layout.fragment_functions_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no parent layout parameters
   * until the caller adds it.
   */
  @NonNull
  public static FragmentFunctionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFunctionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFunctionsListBinding>inflateInternal(inflater, R.layout.fragment_functions_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentFunctionsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFunctionsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from fragment_functions_list.
    return (FragmentFunctionsListBinding)bind(component, view, R.layout.fragment_functions_list);
  }
}
