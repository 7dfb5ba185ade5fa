/*
 * Binds the profile preview screen to a MemberSetting and a ProfileSettingViewModel. The
 * constructor maps the inflated view tree into a 27-slot array, takes each view and the included
 * loading layout out of it, and ends with invalidateAll so that the first pass binds everything.
 * setData, setViewModel and a change in the loading LiveData each set one bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * tied to them: several rows follow the data object for visibility, while texts, avatar, click
 * listeners and the loading state follow the view model. The included loading binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package co.jp.tallavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.utils.custom.DataBindingsKt;

public class FragmentProfilePreviewBindingImpl extends FragmentProfilePreviewBinding {

    /**
     * The included loading layout sits under slot 1 of the 27-slot bindings array, and its binding
     * is stored in slot 22.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"loading"},
            new int[] {22},
            new int[] {co.jp.tallavia.R.layout.loading});
        // Views that have an id but no binding expression are mapped to slots 23 to 26, so the
        // constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.jp.tallavia.R.id.scrollView, 23);
        sViewsWithIds.put(co.jp.tallavia.R.id.header, 24);
        sViewsWithIds.put(co.jp.tallavia.R.id.llQuestionContainer, 25);
        sViewsWithIds.put(co.jp.tallavia.R.id.btn_logout, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Divider bindings are nullable: the constructor binds each one only when its slot (18 to 21)
     * was found in the view tree.
     */
    @Nullable
    private final co.jp.tallavia.databinding.DividerBinding mboundView101;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @Nullable
    private final co.jp.tallavia.databinding.DividerBinding mboundView131;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.Button mboundView16;
    /**
     * Filled from slot 22, the included loading layout; it is invalidated, executed and given the
     * lifecycle owner together with this binding.
     */
    @NonNull
    private final co.jp.tallavia.databinding.LoadingBinding mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @Nullable
    private final co.jp.tallavia.databinding.DividerBinding mboundView31;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @Nullable
    private final co.jp.tallavia.databinding.DividerBinding mboundView81;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelOnGotoDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnEditSettingAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 27-entry array using sIncludes and sViewsWithIds; the
     * private constructor then reads the views out of it by slot.
     */
    public FragmentProfilePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentProfilePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model's loading LiveData,
        // tracked as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.TextView) bindings[17]
            );
        this.ivProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // A divider slot may be empty, so the divider is bound only when its view exists;
        // otherwise the field stays null.
        this.mboundView101 = (bindings[20] != null) ? co.jp.tallavia.databinding.DividerBinding.bind((android.view.View) bindings[20]) : null;
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView131 = (bindings[21] != null) ? co.jp.tallavia.databinding.DividerBinding.bind((android.view.View) bindings[21]) : null;
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (co.jp.tallavia.databinding.LoadingBinding) bindings[22];
        setContainedBinding(this.mboundView17);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (bindings[18] != null) ? co.jp.tallavia.databinding.DividerBinding.bind((android.view.View) bindings[18]) : null;
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (bindings[19] != null) ? co.jp.tallavia.databinding.DividerBinding.bind((android.view.View) bindings[19]) : null;
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvHere.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every field is assigned, so the first rebind it requests never
        // sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it replaces any earlier bits. That is enough,
                // because 0x8 falls inside every mask executeBindings tests (0xa, 0xc, 0xd), so
                // the next pass refreshes all views.
                mDirtyFlags = 0x8L;
        }
        mboundView17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has any dirty bit, or while the loading binding still
        // has pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data and BR.viewModel are taken; an unknown id returns false
        // so the caller can tell the variable was not taken.
        if (co.jp.tallavia.BR.data == variableId) {
            setData((co.jp.tallavia.model.member_setting.MemberSetting) variable);
        }
        else if (co.jp.tallavia.BR.viewModel == variableId) {
            setViewModel((co.jp.tallavia.ui.profile.ProfileSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, which reaches only the visibility block (mask 0xa). For example, flags 0x2
     * give 0x2 & 0xc = 0, so texts and listeners are left as they were.
     */
    public void setData(@Nullable co.jp.tallavia.model.member_setting.MemberSetting Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.data);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, which falls in masks 0xc and 0xd, so texts, avatar, listeners and the loading
     * registration are refreshed, but the visibility driven by data is not.
     */
    public void setViewModel(@Nullable co.jp.tallavia.ui.profile.ProfileSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The loading binding gets the same owner, so its LiveData updates follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData registered in executeBindings; any other id is not
        // observed and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other field id is reported as
        // no change.
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter or LiveData change that
        // arrives during this pass sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one data object
        // and one view model.
        co.jp.tallavia.model.member_setting.MemberSetting data = mData;
        co.jp.tallavia.ui.profile.ProfileSettingViewModel viewModel = mViewModel;
        java.lang.String javaLangStringFormatMboundView6AndroidStringUserNoViewModelUserMembershipId = null;
        java.lang.String viewModelUserIntroductionCode = null;
        co.jp.tallavia.model.auth.Data viewModelUser = null;
        java.lang.Integer viewModelUserMembershipId = null;
        java.lang.String viewModelUserEmail = null;
        boolean dataNotNull = false;
        boolean viewModelIsActiveIntroduction = false;
        boolean dataDataIsShowBirthdayInt1 = false;
        java.lang.String viewModelUserBirthdayJP = null;
        boolean dataDataIsShowGenderInt1 = false;
        int viewModelUserGender = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.String viewModelUserAvatar = null;
        co.jp.tallavia.model.member_setting.Data dataData = null;
        java.lang.String viewModelUserName = null;
        OnClickListenerImpl viewModelOnGotoDeleteAndroidViewViewOnClickListener = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        OnClickListenerImpl1 viewModelOnEditSettingAndroidViewViewOnClickListener = null;

        // Mask 0xa means data changed (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                int dataDataIsShowGender = 0;
                int dataDataIsShowBirthday = 0;
            // When data or data.getData() is null, both show values stay 0, so both comparisons
            // give false and isShow receives false for the birthday and gender views.
            dataNotNull = data != null;
            // read data.data
            dataData = (data != null) ? data.getData() : null;

            if (dataData != null) {
                // read data.data.is_show_gender
                dataDataIsShowGender = dataData.is_show_gender();
                // read data.data.is_show_birthday
                dataDataIsShowBirthday = dataData.is_show_birthday();
            }

            // read data.data.is_show_gender == 1
            dataDataIsShowGenderInt1 = (dataDataIsShowGender) == (1);
            // read data.data.is_show_birthday == 1
            dataDataIsShowBirthdayInt1 = (dataDataIsShowBirthday) == (1);
        }
        // Mask 0xd adds the loading bit (0x1) to 0xc. The inner 0xc test leaves that bit out, so a
        // change in the LiveData alone skips the user fields and only re-reads the loading value.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {


                // Reuses the cached listener, creating it once, and points it at the current view
                // model; with a null view model the local stays null and the view loses its
                // listener.
                if (viewModel != null) {
                    // read viewModel::onGotoDelete
                    viewModelOnGotoDeleteAndroidViewViewOnClickListener = ((mViewModelOnGotoDeleteAndroidViewViewOnClickListener == null) ? (mViewModelOnGotoDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnGotoDeleteAndroidViewViewOnClickListener).setValue(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onEditSetting
                    viewModelOnEditSettingAndroidViewViewOnClickListener = ((mViewModelOnEditSettingAndroidViewViewOnClickListener == null) ? (mViewModelOnEditSettingAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnEditSettingAndroidViewViewOnClickListener).setValue(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel.isActiveIntroduction
                    viewModelIsActiveIntroduction = viewModel.isActiveIntroduction();
                    // read viewModel.user
                    viewModelUser = viewModel.getUserProfile();
                }


                // A null user leaves every profile string null and gender 0; these defaults are
                // still pushed to the views, and the member number is still formatted with a null
                // id.
                if (viewModelUser != null) {
                    // read viewModel.user.membership_id
                    viewModelUserMembershipId = viewModelUser.getMembership_id();
                    // read viewModel.user.email
                    viewModelUserEmail = viewModelUser.getEmail();
                    // read viewModel.user.introductionCode
                    viewModelUserIntroductionCode = viewModelUser.getIntroductionCode();
                    // read viewModel.user.gender
                    viewModelUserGender = viewModelUser.getGender();
                    // read viewModel.user.birthdayJP
                    viewModelUserBirthdayJP = viewModelUser.getBirthdayJP();
                    // read viewModel.user.name
                    viewModelUserName = viewModelUser.getName();
                    // read viewModel.user.avatar
                    viewModelUserAvatar = viewModelUser.getAvatar();
                }


                    // format the member number
                    javaLangStringFormatMboundView6AndroidStringUserNoViewModelUserMembershipId = java.lang.String.format(mboundView6.getResources().getString(co.jp.tallavia.R.string.user_no), viewModelUserMembershipId);
            }
            // Reading loading here, outside the 0xc block, lets a change that sets only 0x1
            // re-register and re-read it.
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Registers the LiveData as local field 0, replacing any earlier one; a null value
            // drops the observation. Later changes come back through onFieldChange and set bit
            // 0x1.
            updateLiveDataRegistration(0, viewModelLoading);


            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }


                // safeUnbox turns a null Boolean, such as a LiveData with no value yet, into
                // false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Views 10, 11 and 12 share the birthday flag, view 8 follows the gender flag, and
            // view 2 depends only on data being non-null.
            DataBindingsKt.isShow(this.mboundView10, dataDataIsShowBirthdayInt1);
            DataBindingsKt.isShow(this.mboundView11, dataDataIsShowBirthdayInt1);
            DataBindingsKt.isShow(this.mboundView12, dataDataIsShowBirthdayInt1);
            DataBindingsKt.isShow(this.mboundView2, dataNotNull);
            DataBindingsKt.isShow(this.mboundView8, dataDataIsShowGenderInt1);
        }
        // All views driven by the view model update together here, even when only one of their
        // inputs changed.
        if ((dirtyFlags & 0xcL) != 0) {

            DataBindingsKt.loadAvatar(this.ivProfile, viewModelUserAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelUserBirthdayJP);
            DataBindingsKt.isShow(this.mboundView13, viewModelIsActiveIntroduction);
            DataBindingsKt.isShow(this.mboundView14, viewModelIsActiveIntroduction);
            DataBindingsKt.isShow(this.mboundView15, viewModelIsActiveIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelUserIntroductionCode);
            this.mboundView16.setOnClickListener(viewModelOnEditSettingAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, javaLangStringFormatMboundView6AndroidStringUserNoViewModelUserMembershipId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelUserEmail);
            DataBindingsKt.textGender(this.mboundView9, viewModelUserGender);
            // tvHere forwards clicks to onGotoDelete and the button above to onEditSetting, both
            // through the cached listeners.
            this.tvHere.setOnClickListener(viewModelOnGotoDeleteAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setIsLoading only records the value; executeBindingsOn below pushes it to the
            // included views in this same pass.
            this.mboundView17.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        // Runs the loading binding's pending work on every pass, whichever bits were set.
        executeBindingsOn(mboundView17);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        /**
         * Returns null for a null view model, so the result can be passed straight to
         * setOnClickListener to clear the listener.
         */
        public OnClickListenerImpl setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGotoDelete(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards clicks to onEditSetting.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnClickListenerImpl1 setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditSetting(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
