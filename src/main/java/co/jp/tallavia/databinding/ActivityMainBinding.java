/*
 * Declares the bindable views of the main activity layout (the ad banner row and its two images,
 * the bottom navigation bar and the navigation host container) plus a bindable MainViewModel. The
 * static inflate and bind methods build an instance for R.layout.activity_main, with the default
 * component or a given one, while a concrete subclass supplies setViewModel and performs the
 * binding.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.MainViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adBanner;

    @NonNull
    public final ImageView adBanner1;

    @NonNull
    public final ImageView adBanner2;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final FragmentContainerView navHostContainer;

    /**
     * Assigned by the subclass's setViewModel; getViewModel returns it and stays null until it is
     * set.
     */
    @Bindable
    protected MainViewModel mViewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adBanner, ImageView adBanner1, ImageView adBanner2,
      BottomNavigationView bottomNavigationView, FragmentContainerView navHostContainer) {
        // The local field count is passed on unchanged for the subclass's observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner;
        this.adBanner1 = adBanner1;
        this.adBanner2 = adBanner2;
        this.bottomNavigationView = bottomNavigationView;
        this.navHostContainer = navHostContainer;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root itself.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_main layout, because the result is cast to this
        // type.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
