/*
 * Declares the abstract binding for the fragment_support layout. It holds the list RecyclerView
 * and the floating action button and keeps the bindable SupportViewModel, while setViewModel is
 * left to a subclass. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_support. The bind overloads bind an existing view against the same layout id.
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
import co.jp.tallavia.ui.support.SupportViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentSupportBinding extends ViewDataBinding{

    @Bindable
    protected SupportViewModel mViewModel;
    @NonNull
    public final RecyclerView listsupport;
    @NonNull
    public final FloatingActionButton newMessageFab;

    /**
     * Views arrive already located, so both fields are final and set once. _localFieldCount tells
     * the base class how many observable fields it tracks.
     */
    protected FragmentSupportBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView listsupport, FloatingActionButton newMessageFab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listsupport = listsupport;
        this.newMessageFab = newMessageFab;
    }

    public abstract void setViewModel(@Nullable SupportViewModel viewModel);

    @Nullable
    public SupportViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSupportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSupportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSupportBinding>inflateInternal(
                inflater, R.layout.fragment_support, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not added to any
        // container.
        return ViewDataBinding.<FragmentSupportBinding>inflateInternal(
                inflater, R.layout.fragment_support, null, false, component);
    }

    public static FragmentSupportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSupportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_support.
        return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
    }
}
