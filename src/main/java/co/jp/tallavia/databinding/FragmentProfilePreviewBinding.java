/*
 * Declares the typed view fields and two bindable variables, a ProfileSettingViewModel and a
 * MemberSetting, for the profile preview layout, plus static factories that inflate or bind it. A
 * concrete subclass implements both setters, while the getters only return the stored fields.
 * Factories without a binding component delegate to deprecated overloads using the default
 * component.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.model.member_setting.MemberSetting;
import co.jp.tallavia.ui.profile.ProfileSettingViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfilePreviewBinding extends ViewDataBinding 
{

    @NonNull
    public final Button btnLogout;
    @NonNull
    public final TextView header;
    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final LinearLayout llQuestionContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvHere;

    /**
     * Set through setViewModel; null until then.
     */
    @Bindable
    protected ProfileSettingViewModel mViewModel;
    /**
     * Holds the MemberSetting passed to setData; it is stored apart from mViewModel, so either can
     * be null while the other is set.
     */
    @Bindable
    protected MemberSetting mData;

    protected FragmentProfilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogout
        , TextView header
        , CircleImageView ivProfile
        , LinearLayout llQuestionContainer
        , NestedScrollView scrollView
        , TextView tvHere
    ) 
    {
        // The local field count comes from the subclass, which knows how many observables it
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.header = header;
        this.ivProfile = ivProfile;
        this.llQuestionContainer = llQuestionContainer;
        this.scrollView = scrollView;
        this.tvHere = tvHere;
    }

    public abstract void setViewModel(@Nullable ProfileSettingViewModel viewModel);

    @Nullable
    public ProfileSettingViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setData(@Nullable MemberSetting data);

    @Nullable
    public MemberSetting getData() {
        return mData;
    }

    @NonNull
    public static FragmentProfilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_profile_preview into root, attaching only when attachToRoot is true,
        // and returns its binding.
        return ViewDataBinding.<FragmentProfilePreviewBinding>inflateInternal(inflater, R.layout.fragment_profile_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller adds the returned root view itself.
        return ViewDataBinding.<FragmentProfilePreviewBinding>inflateInternal(inflater, R.layout.fragment_profile_preview, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentProfilePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfilePreviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from fragment_profile_preview.
        return (FragmentProfilePreviewBinding)bind(bindingComponent, view, R.layout.fragment_profile_preview);
    }
}
