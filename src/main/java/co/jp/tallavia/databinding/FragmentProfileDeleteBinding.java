/*
 * Declares the typed view fields and the view model slot for the profile deletion layout, and
 * provides static factories that inflate or bind it. A concrete subclass supplies setViewModel,
 * and each factory without a binding component delegates to its deprecated overload with the
 * default component.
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

import co.jp.tallavia.R;
import co.jp.tallavia.ui.profile.ProfileSettingViewModel;
import co.jp.tallavia.utils.custom.PasswordEditText;

public abstract class FragmentProfileDeleteBinding extends ViewDataBinding 
{

    @NonNull
    public final PasswordEditText etPassword;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvHere;

    @Bindable
    protected ProfileSettingViewModel mViewModel;

    protected FragmentProfileDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PasswordEditText etPassword
        , NestedScrollView scrollView
        , TextView tvHere
    ) 
    {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.scrollView = scrollView;
        this.tvHere = tvHere;
    }

    public abstract void setViewModel(@Nullable ProfileSettingViewModel viewModel);

    @Nullable
    public ProfileSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentProfileDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_profile_delete into root, attaching only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<FragmentProfileDeleteBinding>inflateInternal(inflater, R.layout.fragment_profile_delete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfileDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentProfileDeleteBinding>inflateInternal(inflater, R.layout.fragment_profile_delete, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentProfileDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileDeleteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the cast holds only when that view comes from
        // fragment_profile_delete.
        return (FragmentProfileDeleteBinding)bind(bindingComponent, view, R.layout.fragment_profile_delete);
    }
}
