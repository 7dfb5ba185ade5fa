/*
 * Binds a profile settings form layout to a MemberSetting object and a ProfileSettingViewModel,
 * pushing their values, visibility flags and event listeners onto the form's views. Setters and
 * LiveData change notices only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, reads only the sources the set bits call for, and applies the
 * results to the views. The included loading layout's binding is invalidated, given the lifecycle
 * owner and executed together with this one. Clicks on the three gender radio buttons go through
 * numbered callbacks into _internalCallbackOnClick, which passes a gender value to onGender; every
 * other listener is a small holder class that forwards to one view model method.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.BR;

/**
 * Implements the callback Listener interface so that the three OnClickListener callbacks built in
 * the constructor can call back into _internalCallbackOnClick with their source id.
 */
public class FragmentProfileSettingBindingImpl extends FragmentProfileSettingBinding implements co.jp.tallavia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 41 slots match the array size passed to mapBindings. setIncludes places the loading
        // layout inside the view at index 1 and stores its binding at index 36, which the
        // constructor reads back as mboundView36.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(1, 
            new String[] {"loading"},
            new int[] {36},
            new int[] {co.jp.tallavia.R.layout.loading});
        // Views that have ids but no expressions get fixed indices 37 to 40, after all
        // expression-bound views; the constructor reads them from bindings[37], [38], [39] and
        // [40] for the scroll view, question container, approve checkbox and privacy policy text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.jp.tallavia.R.id.scrollView, 37);
        sViewsWithIds.put(co.jp.tallavia.R.id.llQuestionContainer, 38);
        sViewsWithIds.put(co.jp.tallavia.R.id.cb_approve, 39);
        sViewsWithIds.put(co.jp.tallavia.R.id.tv_register_term_privacy_policy, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.EditText mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final android.widget.LinearLayout mboundView34;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Binding of the included loading layout. It is invalidated in invalidateAll, checked in
     * hasPendingBindings, given the lifecycle owner, and executed at the end of executeBindings,
     * so the whole screen updates as one unit.
     */
    @Nullable
    private final co.jp.tallavia.databinding.LoadingBinding mboundView36;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener holders are created lazily on the first pass of executeBindings that has a view
     * model, then reused on later passes; setValue only retargets them at the current view model,
     * so views keep the same listener objects across rebinds.
     */
    private OnClickListenerImpl2 mSubmitListener;    private OnClickListenerImpl1 mTakeImageListener;    private OnTextChangedImpl4 mNameWatcher;    private OnTextChangedImpl1 mEmailWatcher;    private OnTextChangedImpl mIntroductionCodeWatcher;    private OnTextChangedImpl3 mPasswordConfirmWatcher;    private OnTextChangedImpl2 mPasswordWatcher;    private OnClickListenerImpl3 mTermListener;    private OnClickListenerImpl5 mPrivacyPolicyListener;    private OnClickListenerImpl4 mLoginListener;    private OnClickListenerImpl mBirthdayListener;

    public FragmentProfileSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 41-element array; the private
        // constructor then picks views out of it by the index layout used in the static block and
        // in its own casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentProfileSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many local observable field ids this binding uses; they
        // are 0 to 3, the same ids that updateLiveDataRegistration registers and onFieldChange
        // switches on.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[33]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (co.jp.tallavia.utils.custom.PasswordEditText) bindings[15]
            , (co.jp.tallavia.utils.custom.PasswordEditText) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioGroup) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[31]
            );
        // The layout tags that mapBindings used to find each view are cleared once the view has
        // been captured, so the views carry no binding tags afterwards.
        this.btnSubmit.setTag(null);
        this.etEmail.setTag(null);
        this.etEmailError.setTag(null);
        this.etIntroductionCode.setTag(null);
        this.etIntroductionCodeError.setTag(null);
        this.etPassword.setTag(null);
        this.etPasswordConfirm.setTag(null);
        this.ivPlus.setTag(null);
        this.ivProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView36 = (co.jp.tallavia.databinding.LoadingBinding) bindings[36];
        // Registers the included binding as a child of this one, so the child is tied to this
        // binding's lifecycle.
        setContainedBinding(this.mboundView36);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.radioFemale.setTag(null);
        this.radioMale.setTag(null);
        this.radioNoAnswer.setTag(null);
        this.radioSex.setTag(null);
        this.tvHere.setTag(null);
        this.tvIntroductionCode.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvTerm.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback2 = new co.jp.tallavia.generated.callback.OnClickListener(this, 3);
        mCallback0 = new co.jp.tallavia.generated.callback.OnClickListener(this, 1);
        mCallback1 = new co.jp.tallavia.generated.callback.OnClickListener(this, 2);
        // Marks every part dirty and schedules the first executeBindings, so all views receive
        // values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 rather than ORing it in. Each mask used in executeBindings (0x50,
                // 0x6f, 0x61, 0x60, 0x62, 0x64, 0x68, 0x40) contains 0x40, so this one bit re-runs
                // every block; for example 0x40 & 0x50 = 0x40 is nonzero.
                mDirtyFlags = 0x40L;
        }
        // The included layout is invalidated too; without this the loading view would not be
        // rebound after invalidateAll.
        mboundView36.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, whether it came from a setter, a LiveData
            // change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts as pending for this binding.
        if (mboundView36.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * BR.data and BR.viewModel are the layout's variable ids. Any other id is
     * rejected with false, so callers can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((co.jp.tallavia.model.member_setting.MemberSetting) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((co.jp.tallavia.ui.profile.ProfileSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only flag 0x10, which appears only in mask 0x50. A new data object therefore re-runs
     * just the block that reads data.data and the visibility calls driven by it, leaving the view
     * model views untouched.
     */
    public void setData(@Nullable co.jp.tallavia.model.member_setting.MemberSetting Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Sets flag 0x20, which appears in masks 0x61, 0x60, 0x62, 0x64 and 0x68. Every view model
     * block re-runs, including the LiveData re-registration, so a replaced view model's LiveData
     * is observed in place of the old one.
     */
    public void setViewModel(@Nullable co.jp.tallavia.ui.profile.ProfileSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData observed through updateLiveDataRegistration needs a lifecycle owner to deliver
        // changes. The owner is passed to the included binding as well so its own observations
        // work.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView36.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to the LiveData registered under it in executeBindings: 0
        // selectedMediaPath, 1 birthday, 2 error, 3 loading. Returning true tells the base class
        // that a rebind is needed; any unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedMediaPath((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeViewModelBirthday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMediaPath(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelSelectedMediaPath, int fieldId) {
        // A LiveData value change arrives with BR._all; any other field id is not a change this
        // binding tracks, so it returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthday(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError> ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the same lock the setters use. A change that arrives
        // while the views are being updated sets a fresh bit and triggers another pass, so it is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.jp.tallavia.model.member_setting.MemberSetting data = mData;
        co.jp.tallavia.ui.profile.ProfileSettingViewModel viewModel = mViewModel;
        // These defaults are what the views receive when a source is null: false for flags, 0 for
        // ints and null for text and listeners. For example, with no view model every listener is
        // null and every LiveData-driven flag is false.
        boolean dataIsNotNull = false;
        co.jp.tallavia.model.member_setting.Data dataData = null;
        int dataDataIsShowGender = 0;
        int dataDataIsShowBirthday = 0;
        boolean dataDataIsShowGenderEqualsOne = false;
        boolean dataDataIsShowBirthdayEqualsOne = false;
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelSelectedMediaPath = null;
        android.net.Uri viewModelSelectedMediaPathGetValue = null;
        boolean viewModelSelectedMediaPathGetValueIsNull = false;
        java.lang.Integer viewModelSavedIntroductionCode = null;
        java.lang.String viewModelSavedIntroductionCodeToString = null;
        boolean viewModelIsActiveIntroduction = false;
        boolean viewModelIsIntroductionEnable = false;
        boolean viewModelIsEdit = false;
        boolean viewModelIsEditInverted = false;
        co.jp.tallavia.model.auth.Data viewModelUserProfile = null;
        java.lang.String viewModelUserProfileName = null;
        java.lang.Integer viewModelUserProfileMembershipId = null;
        java.lang.String viewModelUserProfileEmail = null;
        int viewModelUserProfileGender = 0;
        java.lang.String mboundView9AndroidStringUserNo = null;
        boolean viewModelUserProfileGenderEqualsOne = false;
        boolean viewModelUserProfileGenderEqualsTwo = false;
        boolean viewModelUserProfileGenderEqualsZero = false;
        OnTextChangedImpl viewModelIntroductionCodeWatcherSetValueViewModel = null;
        OnClickListenerImpl viewModelBirthdayListenerSetValueViewModel = null;
        OnClickListenerImpl1 viewModelTakeImageListenerSetValueViewModel = null;
        OnTextChangedImpl1 viewModelEmailWatcherSetValueViewModel = null;
        OnTextChangedImpl2 viewModelPasswordWatcherSetValueViewModel = null;
        OnTextChangedImpl3 viewModelPasswordConfirmWatcherSetValueViewModel = null;
        OnClickListenerImpl2 viewModelSubmitListenerSetValueViewModel = null;
        OnTextChangedImpl4 viewModelNameWatcherSetValueViewModel = null;
        OnClickListenerImpl3 viewModelTermListenerSetValueViewModel = null;
        OnClickListenerImpl4 viewModelLoginListenerSetValueViewModel = null;
        OnClickListenerImpl5 viewModelPrivacyPolicyListenerSetValueViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBirthday = null;
        java.lang.String viewModelBirthdayGetValue = null;
        androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError> viewModelError = null;
        co.jp.tallavia.ui.profile.model.HasError viewModelErrorGetValue = null;
        boolean viewModelErrorPassword = false;
        boolean viewModelErrorPasswordConfirm = false;
        boolean viewModelErrorEmail = false;
        boolean viewModelErrorIntroductionCode = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;

        // Runs when data changed (0x10) or on invalidateAll (0x40). Both show flags use a test for
        // exactly 1, so any other value, or a null data or data.data, hides the gender and
        // birthday views.
        if ((dirtyFlags & 0x50L) != 0) {

                // read data != null
                dataIsNotNull = (data) != (null);
                if (data != null) {
                    // read data.data
                    dataData = data.getData();
                }
                // If data.data is null both show values stay 0, so 0 == 1 gives false, the same
                // result as an explicit value other than 1.
                if (dataData != null) {
                    // read data.data.is_show_gender
                    dataDataIsShowGender = dataData.is_show_gender();
                    // read data.data.is_show_birthday
                    dataDataIsShowBirthday = dataData.is_show_birthday();
                }
                // read (data.data.is_show_gender) == (1)
                dataDataIsShowGenderEqualsOne = (dataDataIsShowGender) == (1);
                // read (data.data.is_show_birthday) == (1)
                dataDataIsShowBirthdayEqualsOne = (dataDataIsShowBirthday) == (1);
        }
        // 0x6f is the union of the four LiveData bits (0x1 to 0x8), the view model bit 0x20 and
        // the 0x40 bit. It guards all view model reads; the inner masks then pick which parts to
        // re-read.
        if ((dirtyFlags & 0x6fL) != 0) {

                    if((dirtyFlags & 0x61L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.selectedMediaPath
                                    viewModelSelectedMediaPath = viewModel.getSelectedMediaPath();
                                }
                                // Moves the observer kept under local id 0 to the current
                                // selectedMediaPath LiveData, replacing any earlier one; its
                                // changes come back through onFieldChange case 0 and set bit 0x1.
                                updateLiveDataRegistration(0, viewModelSelectedMediaPath);

                                // An empty LiveData and a null LiveData both give a null Uri,
                                // which sets the is-null flag to true.
                                if (viewModelSelectedMediaPath != null) {
                                    // read viewModel.selectedMediaPath.getValue()
                                    viewModelSelectedMediaPathGetValue = viewModelSelectedMediaPath.getValue();
                                }

                                // read viewModel.selectedMediaPath.getValue() == null
                                viewModelSelectedMediaPathGetValueIsNull = (viewModelSelectedMediaPathGetValue) == (null);
                    }
                    if((dirtyFlags & 0x60L) != 0) {

                                // These reads run only when the view model itself changed or on
                                // invalidateAll (mask 0x60), not when one of its LiveData values
                                // changed. Plain getters such as isEdit and getUserProfile are
                                // therefore re-read only after setViewModel or invalidateAll.
                                if (viewModel != null) {
                                    // read viewModel::onIntroductionCodeChanged
                                    viewModelIntroductionCodeWatcherSetValueViewModel = (((mIntroductionCodeWatcher == null) ? (mIntroductionCodeWatcher = new OnTextChangedImpl()) : mIntroductionCodeWatcher).setValue(viewModel));
                                    // read viewModel.savedIntroductionCode
                                    viewModelSavedIntroductionCode = viewModel.getSavedIntroductionCode();
                                    // read viewModel::onBirthday
                                    viewModelBirthdayListenerSetValueViewModel = (((mBirthdayListener == null) ? (mBirthdayListener = new OnClickListenerImpl()) : mBirthdayListener).setValue(viewModel));
                                    // read viewModel::onTakeImage
                                    viewModelTakeImageListenerSetValueViewModel = (((mTakeImageListener == null) ? (mTakeImageListener = new OnClickListenerImpl1()) : mTakeImageListener).setValue(viewModel));
                                    // read viewModel.isActiveIntroduction
                                    viewModelIsActiveIntroduction = viewModel.isActiveIntroduction();
                                    // read viewModel::onEmailChanged
                                    viewModelEmailWatcherSetValueViewModel = (((mEmailWatcher == null) ? (mEmailWatcher = new OnTextChangedImpl1()) : mEmailWatcher).setValue(viewModel));
                                    // read viewModel::onPasswordChanged
                                    viewModelPasswordWatcherSetValueViewModel = (((mPasswordWatcher == null) ? (mPasswordWatcher = new OnTextChangedImpl2()) : mPasswordWatcher).setValue(viewModel));
                                    // read viewModel::onPasswordConfirmChanged
                                    viewModelPasswordConfirmWatcherSetValueViewModel = (((mPasswordConfirmWatcher == null) ? (mPasswordConfirmWatcher = new OnTextChangedImpl3()) : mPasswordConfirmWatcher).setValue(viewModel));
                                    // read viewModel.isIntroductionEnable
                                    viewModelIsIntroductionEnable = viewModel.isIntroductionEnable();
                                    // read viewModel::onSubmit
                                    viewModelSubmitListenerSetValueViewModel = (((mSubmitListener == null) ? (mSubmitListener = new OnClickListenerImpl2()) : mSubmitListener).setValue(viewModel));
                                    // read viewModel::onNameChanged
                                    viewModelNameWatcherSetValueViewModel = (((mNameWatcher == null) ? (mNameWatcher = new OnTextChangedImpl4()) : mNameWatcher).setValue(viewModel));
                                    // read viewModel.isEdit
                                    viewModelIsEdit = viewModel.isEdit();
                                    // read viewModel::onTerm
                                    viewModelTermListenerSetValueViewModel = (((mTermListener == null) ? (mTermListener = new OnClickListenerImpl3()) : mTermListener).setValue(viewModel));
                                    // read viewModel::onLogin
                                    viewModelLoginListenerSetValueViewModel = (((mLoginListener == null) ? (mLoginListener = new OnClickListenerImpl4()) : mLoginListener).setValue(viewModel));
                                    // read viewModel.getUserProfile()
                                    viewModelUserProfile = viewModel.getUserProfile();
                                    // read viewModel::onPrivacyPolicy
                                    viewModelPrivacyPolicyListenerSetValueViewModel = (((mPrivacyPolicyListener == null) ? (mPrivacyPolicyListener = new OnClickListenerImpl5()) : mPrivacyPolicyListener).setValue(viewModel));
                                }

                                // read !viewModel.isEdit
                                viewModelIsEditInverted = !viewModelIsEdit;
                                // With a null view model isEdit stays false, so the inverted flag
                                // is true. A null savedIntroductionCode leaves the introduction
                                // code text null.
                                if (viewModelSavedIntroductionCode != null) {
                                    // read viewModel.savedIntroductionCode.toString()
                                    viewModelSavedIntroductionCodeToString = viewModelSavedIntroductionCode.toString();
                                }
                                // A null user profile leaves name, email and membership id null
                                // and gender 0, so in that case radioNoAnswer is checked and the
                                // other two radio buttons are cleared.
                                if (viewModelUserProfile != null) {
                                    // read viewModel.getUserProfile().name
                                    viewModelUserProfileName = viewModelUserProfile.getName();
                                    // read viewModel.getUserProfile().membership_id
                                    viewModelUserProfileMembershipId = viewModelUserProfile.getMembership_id();
                                    // read viewModel.getUserProfile().email
                                    viewModelUserProfileEmail = viewModelUserProfile.getEmail();
                                    // read viewModel.getUserProfile().gender
                                    viewModelUserProfileGender = viewModelUserProfile.getGender();
                                }

                                // read String.format(@string/user_no, viewModel.getUserProfile().membership_id)
                                mboundView9AndroidStringUserNo = (java.lang.String.format(mboundView9.getResources().getString(co.jp.tallavia.R.string.user_no), viewModelUserProfileMembershipId));
                                // read (viewModel.getUserProfile().gender) == (1)
                                viewModelUserProfileGenderEqualsOne = (viewModelUserProfileGender) == (1);
                                // read (viewModel.getUserProfile().gender) == (2)
                                viewModelUserProfileGenderEqualsTwo = (viewModelUserProfileGender) == (2);
                                // read (viewModel.getUserProfile().gender) == (0)
                                viewModelUserProfileGenderEqualsZero = (viewModelUserProfileGender) == (0);
                    }
                    // Re-read when the birthday LiveData fires (0x2), the view model changes or on
                    // invalidateAll. The observer for local id 1 is moved to the current birthday
                    // LiveData.
                    if((dirtyFlags & 0x62L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.birthday
                                    viewModelBirthday = viewModel.getBirthday();
                                }
                                updateLiveDataRegistration(1, viewModelBirthday);

                                if (viewModelBirthday != null) {
                                    // read viewModel.birthday.getValue()
                                    viewModelBirthdayGetValue = viewModelBirthday.getValue();
                                }
                    }
                    // Re-read when the error LiveData fires (0x4). A null error value keeps all
                    // four error flags false.
                    if((dirtyFlags & 0x64L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.error
                                    viewModelError = viewModel.getError();
                                }
                                updateLiveDataRegistration(2, viewModelError);

                                if (viewModelError != null) {
                                    // read viewModel.error.getValue()
                                    viewModelErrorGetValue = viewModelError.getValue();
                                }

                                // All four flags come from one HasError value, so a change in any
                                // of them re-evaluates all four error views together.
                                if (viewModelErrorGetValue != null) {
                                    // read viewModel.error.getValue().password_confirm
                                    viewModelErrorPasswordConfirm = viewModelErrorGetValue.getPassword_confirm();
                                    // read viewModel.error.getValue().email
                                    viewModelErrorEmail = viewModelErrorGetValue.getEmail();
                                    // read viewModel.error.getValue().introduction_code
                                    viewModelErrorIntroductionCode = viewModelErrorGetValue.getIntroduction_code();
                                    // read viewModel.error.getValue().password
                                    viewModelErrorPassword = viewModelErrorGetValue.getPassword();
                                }
                    }
                    // Re-read when the loading LiveData fires (0x8), the view model changes or on
                    // invalidateAll.
                    if((dirtyFlags & 0x68L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.loading
                                    viewModelLoading = viewModel.getLoading();
                                }
                                updateLiveDataRegistration(3, viewModelLoading);

                                // safeUnbox turns a null Boolean into false, so an unset loading
                                // value passes false to the loading view.
                                if (viewModelLoading != null) {
                                    // read viewModel.loading.getValue()
                                    viewModelLoadingGetValue = viewModelLoading.getValue();
                                }

                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs for a media path change, a view model change or invalidateAll. The isShow
            // helper for the plus icon gets true exactly when no image is selected, and the circle
            // image loader receives the Uri, which may be null.
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.ivPlus, viewModelSelectedMediaPathGetValueIsNull);
            co.jp.tallavia.utils.custom.DataBindingsKt.loadImageCircleUri(this.ivProfile, viewModelSelectedMediaPathGetValue);
        }
        // Only the included binding's isLoading variable is set here; the included binding applies
        // it in its own pass through executeBindingsOn.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView36.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        // Visibility inputs driven by data alone. mboundView2 depends on data being non-null, the
        // gender views on the show-gender flag, and both birthday views on the show-birthday flag.
        if ((dirtyFlags & 0x50L) != 0) {

            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView2, dataIsNotNull);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView20, dataDataIsShowGenderEqualsOne);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView25, dataDataIsShowBirthdayEqualsOne);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView26, dataDataIsShowBirthdayEqualsOne);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.radioSex, dataDataIsShowGenderEqualsOne);
        }
        // Values and listeners that depend only on the view model and its plain getters. isEdit
        // decides which group of views the isShow helper gets as shown: most receive the inverted
        // flag, while mboundView7 receives isEdit itself.
        if ((dirtyFlags & 0x60L) != 0) {

            // The submit button is enabled only when isEdit is true, and a null view model leaves
            // it disabled.
            this.btnSubmit.setEnabled(viewModelIsEdit);
            this.btnSubmit.setOnClickListener(viewModelSubmitListenerSetValueViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelUserProfileEmail);
            // Only the on-changed slot of the watcher is filled. The before- and after-change
            // slots and the inverse listener are null, so text goes from view to view model only
            // through onEmailChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelEmailWatcherSetValueViewModel, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.etIntroductionCode, viewModelIsActiveIntroduction);
            this.etIntroductionCode.setEnabled(viewModelIsIntroductionEnable);
            // The saved introduction code text comes from the Integer's toString, and editing is
            // enabled separately through isIntroductionEnable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIntroductionCode, viewModelSavedIntroductionCodeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIntroductionCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelIntroductionCodeWatcherSetValueViewModel, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // Password and password-confirm fields get the inverted isEdit flag, the same as the
            // other non-edit views below.
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.etPassword, viewModelIsEditInverted);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelPasswordWatcherSetValueViewModel, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.etPasswordConfirm, viewModelIsEditInverted);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelPasswordConfirmWatcherSetValueViewModel, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView10, viewModelIsEditInverted);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView11, viewModelIsEditInverted);
            // The name appears in two places: mboundView11 takes it as editable text with a
            // watcher, and mboundView8 takes it as display text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelUserProfileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelNameWatcherSetValueViewModel, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView14, viewModelIsEditInverted);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView17, viewModelIsEditInverted);
            this.mboundView26.setOnClickListener(viewModelBirthdayListenerSetValueViewModel);
            this.mboundView3.setOnClickListener(viewModelTakeImageListenerSetValueViewModel);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView30, viewModelIsEditInverted);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView34, viewModelIsEditInverted);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView6, viewModelIsEditInverted);
            // mboundView7 is the only view given isEdit directly, so it gets the opposite value
            // from the views given the inverted flag.
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView7, viewModelIsEdit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelUserProfileName);
            // The membership id is formatted into the user_no string resource; the format is read
            // from mboundView9's resources on each pass of this block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9AndroidStringUserNo);
            // Exactly one radio button is checked only when gender is 0, 1 or 2; for any other
            // value all three are cleared. The same values are passed to onGender when a radio
            // button is clicked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioFemale, viewModelUserProfileGenderEqualsTwo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioMale, viewModelUserProfileGenderEqualsOne);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioNoAnswer, viewModelUserProfileGenderEqualsZero);
            this.tvHere.setOnClickListener(viewModelLoginListenerSetValueViewModel);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.tvIntroductionCode, viewModelIsActiveIntroduction);
            this.tvPrivacyPolicy.setOnClickListener(viewModelPrivacyPolicyListenerSetValueViewModel);
            this.tvTerm.setOnClickListener(viewModelTermListenerSetValueViewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The birthday text has its own block under mask 0x62, so a birthday LiveData change
            // updates only this text and does not re-run the larger 0x60 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, viewModelBirthdayGetValue);
        }
        // The three radio callbacks are attached only on invalidateAll. They need no rebind when
        // the view model changes because they read mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.radioFemale.setOnClickListener(mCallback1);
            this.radioMale.setOnClickListener(mCallback0);
            this.radioNoAnswer.setOnClickListener(mCallback2);
        }
        // Error indicators follow the error LiveData: email, introduction code, password
        // (mboundView16) and password confirm (mboundView19) each get their own flag.
        if ((dirtyFlags & 0x64L) != 0) {

            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.etEmailError, viewModelErrorEmail);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.etIntroductionCodeError, viewModelErrorIntroductionCode);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView16, viewModelErrorPassword);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView19, viewModelErrorPasswordConfirm);
        }
        // Runs the included loading binding after this binding's updates, including the isLoading
        // value set above.
        executeBindingsOn(mboundView36);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1 for radioMale, 2 for
        // radioFemale, 3 for radioNoAnswer.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.tallavia.ui.profile.ProfileSettingViewModel viewModel = mViewModel;



                // mViewModel is copied to a local once, so the null check and the call use the
                // same reference even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3 is radioNoAnswer, whose checked state is bound to gender == 0, so
                    // the value passed here matches the value that checks it.
                    viewModel.onGender(callbackArg_0, 0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                co.jp.tallavia.ui.profile.ProfileSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1 is radioMale, whose checked state is bound to gender == 1.
                    viewModel.onGender(callbackArg_0, 1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                co.jp.tallavia.ui.profile.ProfileSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2 is radioFemale, whose checked state is bound to gender == 2.
                    viewModel.onGender(callbackArg_0, 2);
                }
                break;
            }
        }
    }
    // Listeners
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        /**
         * Returns null for a null view model. executeBindings assigns that result to the view, so
         * a view never gets a listener that holds a null view model.
         */
        public OnTextChangedImpl setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Passes all four text-change arguments unchanged to onIntroductionCodeChanged on the view
         * model set last.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){ this.value.onIntroductionCodeChanged(arg0, arg1, arg2, arg3); }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnClickListenerImpl1 setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards the clicked view to onTakeImage. It is attached to mboundView3, the image area
         * around the profile picture.
         */
        @Override
        public void onClick(android.view.View arg0){ this.value.onTakeImage(arg0); }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnClickListenerImpl setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards to onBirthday. It is attached to mboundView26, the same view that shows the
         * birthday text.
         */
        @Override
        public void onClick(android.view.View arg0){ this.value.onBirthday(arg0); }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnClickListenerImpl2 setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards submit clicks. The button only accepts clicks while setEnabled got true from
         * isEdit.
         */
        @Override
        public void onClick(android.view.View arg0){ this.value.onSubmit(arg0); }
    }
    public static class OnTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnTextChangedImpl3 setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards password-confirm edits unchanged to onPasswordConfirmChanged.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){ this.value.onPasswordConfirmChanged(arg0, arg1, arg2, arg3); }
    }
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnTextChangedImpl2 setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards password edits unchanged to onPasswordChanged.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){ this.value.onPasswordChanged(arg0, arg1, arg2, arg3); }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnClickListenerImpl5 setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards clicks on tvPrivacyPolicy to onPrivacyPolicy.
         */
        @Override
        public void onClick(android.view.View arg0){ this.value.onPrivacyPolicy(arg0); }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnClickListenerImpl4 setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards clicks on tvHere to onLogin.
         */
        @Override
        public void onClick(android.view.View arg0){ this.value.onLogin(arg0); }
    }
    public static class OnTextChangedImpl4 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnTextChangedImpl4 setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards name edits from mboundView11 to onNameChanged.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){ this.value.onNameChanged(arg0, arg1, arg2, arg3); }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnClickListenerImpl3 setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards clicks on tvTerm to onTerm.
         */
        @Override
        public void onClick(android.view.View arg0){ this.value.onTerm(arg0); }
    }
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnTextChangedImpl1 setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        /**
         * Forwards email edits from etEmail to onEmailChanged.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){ this.value.onEmailChanged(arg0, arg1, arg2, arg3); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedMediaPath
        flag 1 (0x2L): viewModel.birthday
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): data
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
      flag mapping end*/
}
