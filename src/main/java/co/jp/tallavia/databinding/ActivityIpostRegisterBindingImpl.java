/*
 * Binds the iPost registration screen to an IpostRegisterViewModel and a MemberSetting. Setters
 * and LiveData change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, reads only the values whose bits are set, and pushes them into
 * the views: visibility of the birthday and gender rows, error labels, the name text, the birthday
 * text, the gender radio checks and the loading overlay. User input travels back through reusable
 * text-watcher and click holders, and through numbered radio callbacks, into the view model. The
 * included loading layout has its own binding, which is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import co.jp.tallavia.R;
import co.jp.tallavia.generated.callback.OnClickListener;
import co.jp.tallavia.model.IpostProfile;
import co.jp.tallavia.model.Profile;
import co.jp.tallavia.model.Result;
import co.jp.tallavia.model.member_setting.Data;
import co.jp.tallavia.model.member_setting.MemberSetting;
import co.jp.tallavia.ui.profile.model.HasError;
import co.jp.tallavia.ui.register.IpostRegisterViewModel;
import co.jp.tallavia.utils.custom.DataBindingsKt;
import co.jp.tallavia.utils.custom.PasswordEditText;

public class ActivityIpostRegisterBindingImpl extends ActivityIpostRegisterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root layout (slot 0) includes the "loading" layout, whose binding is stored in slot
        // 15 of the 20-slot binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"loading"},
            new int[] {15},
            new int[] {R.layout.loading});
        // Views that have ids but no bound expressions are given slots 16 to 19 so that
        // mapBindings can locate them; they are only handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llQuestionContainer, 16);
        sViewsWithIds.put(R.id.cb_approve, 17);
        sViewsWithIds.put(R.id.tv_register_term_privacy_policy, 18);
        sViewsWithIds.put(R.id.btnSubmit, 19);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Binding of the included loading layout; its isLoading value follows viewModel.loading, and
     * its pending work runs at the end of each executeBindings.
     */
    @NonNull
    private final LoadingBinding mboundView01;
    /**
     * Name field: it receives the profile fullname and forwards edits to onNameChanged.
     */
    @NonNull
    private final EditText mboundView1;
    /**
     * Shown or hidden from the password flag of the current HasError value.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Shown or hidden from the password_confirm flag of the current HasError value.
     */
    @NonNull
    private final TextView mboundView14;
    /**
     * Shown when data.getData().is_show_birthday() equals 1, like tvBirthDay.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Shown when data.getData().is_show_gender() equals 1, like radioSex.
     */
    @NonNull
    private final TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Radio callbacks carry source ids: mCallback6 is 1 (male), mCallback7 is 2 (female) and
     * mCallback8 is 3 (no answer). They are created once and attached only on a full rebind.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    /**
     * These listener holders are created on first use in executeBindings and re-pointed at the
     * current view model on later rebinds, so swapping the view model reuses the same objects.
     */
    private OnTextChangedImpl mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl2 mViewModelOnPasswordConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl3 mViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Holder for the birthday click listener, set up in the same way as the text-watcher holders.
     */
    private OnClickListenerImpl mViewModelOnBirthdayAndroidViewViewOnClickListener;

    // dirty flags: 0x1 viewModel.birthday, 0x2 viewModel.error, 0x4 viewModel.loading,
    // 0x8 data, 0x10 viewModel, 0x20 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated view tree into a 20-slot array using sIncludes and sViewsWithIds, then
     * passes that array to the private constructor.
     */
    public ActivityIpostRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityIpostRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observed LiveData slots: birthday is 0, error is 1 and
        // loading is 2, matching onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[19]
            , (CheckBox) bindings[17]
            , (EditText) bindings[9]
            , (TextView) bindings[10]
            , (PasswordEditText) bindings[11]
            , (PasswordEditText) bindings[13]
            , (LinearLayout) bindings[16]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[8]
            , (RadioGroup) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            );
        // Clearing the layout tags after mapping; setRootTag below then links this binding to the
        // root view.
        this.etEmail.setTag(null);
        this.etEmailError.setTag(null);
        this.etPassword.setTag(null);
        this.etPasswordConfirm.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingBinding) bindings[15];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.radioFemale.setTag(null);
        this.radioMale.setTag(null);
        this.radioNoAnswer.setTag(null);
        this.radioSex.setTag(null);
        this.tvBirthDay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 2);
        // Ends construction with a full invalidation, so the first executeBindings binds every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough, because every mask tested in executeBindings
                // includes 0x20.
                mDirtyFlags = 0x20L;
        }
        // The included loading binding is invalidated as well, so it also refreshes fully.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding counts as pending for this binding too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data and BR.viewModel are taken. Any other id is rejected
        // by returning false.
        if (co.jp.tallavia.BR.data == variableId) {
            // A value of the wrong type makes the cast throw ClassCastException rather than return
            // false.
            setData((MemberSetting) variable);
        }
        else if (co.jp.tallavia.BR.viewModel == variableId) {
            setViewModel((IpostRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which recomputes only the birthday and gender visibility blocks.
     */
    public void setData(@Nullable MemberSetting Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.data);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which reruns every view-model block: listeners, profile, gender, and the
     * re-registration of all three LiveData.
     */
    public void setViewModel(@Nullable IpostRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included loading binding observes its LiveData with the
        // same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. An unknown id returns
        // false, and no bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBirthday((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelError((MutableLiveData<HasError>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBirthday(MutableLiveData<String> ViewModelBirthday, int fieldId) {
        // Only a BR._all notification marks the birthday bit; any other fieldId is ignored and
        // returns false.
        if (fieldId != co.jp.tallavia.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelError(MutableLiveData<HasError> ViewModelError, int fieldId) {
        if (fieldId != co.jp.tallavia.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId != co.jp.tallavia.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a change that arrives during the bind
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberSetting data = mData;
        IpostRegisterViewModel viewModel = mViewModel;
        String viewModelBirthdayGetValue = null;
        String viewModelUserProfileResultProfileFullname = null;
        boolean viewModelErrorPassword = false;
        boolean viewModelErrorEmail = false;
        IpostProfile viewModelUserProfile = null;
        OnClickListenerImpl viewModelOnBirthdayAndroidViewViewOnClickListener = null;
        boolean dataDataIsShowBirthdayInt1 = false;
        boolean viewModelErrorPasswordConfirm = false;
        boolean dataDataIsShowGenderInt1 = false;
        OnTextChangedImpl3 viewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnTextChangedImpl2 viewModelOnPasswordConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        boolean viewModelLoadingGetValueSafeUnbox = false;
        OnTextChangedImpl viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnTextChangedImpl1 viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        boolean genderInt2 = false;
        boolean genderInt0 = false;
        boolean genderInt1 = false;

        // The mask 0x28 covers the data bit (0x8) and the full-rebind bit (0x20).
        if ((dirtyFlags & 0x28L) != 0) {
            Data dataData = null;
            int dataDataIsShowGender = 0;
            int dataDataIsShowBirthday = 0;

            if (data != null) {
                // read data.getData()
                dataData = data.getData();
            }
            // If data or getData() is null, both ints stay 0, so both booleans are false. For
            // example, is_show_gender 1 gives true, while 0 or 2 gives false.
            if (dataData != null) {
                // read data.getData().is_show_gender()
                dataDataIsShowGender = dataData.is_show_gender();
                // read data.getData().is_show_birthday()
                dataDataIsShowBirthday = dataData.is_show_birthday();
            }
            dataDataIsShowGenderInt1 = dataDataIsShowGender == 1;
            dataDataIsShowBirthdayInt1 = dataDataIsShowBirthday == 1;
        }
        // The mask 0x37 covers birthday, error, loading, viewModel and full rebind, which is every
        // input derived from the view model.
        if ((dirtyFlags & 0x37L) != 0) {

                // Listeners, the profile name and the gender are recomputed only when the view
                // model is set or on a full rebind, not when one of its LiveData values changes.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onBirthday
                            viewModelOnBirthdayAndroidViewViewOnClickListener = (mViewModelOnBirthdayAndroidViewViewOnClickListener == null ? (mViewModelOnBirthdayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBirthdayAndroidViewViewOnClickListener).setValue(viewModel);
                            // read viewModel::onEmailChanged
                            viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null ? (mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                            // read viewModel::onPasswordChanged
                            viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null ? (mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                            // read viewModel::onPasswordConfirmChanged
                            viewModelOnPasswordConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (mViewModelOnPasswordConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null ? (mViewModelOnPasswordConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl2()) : mViewModelOnPasswordConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                            // read viewModel::onNameChanged
                            viewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (mViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null ? (mViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl3()) : mViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel);
                            // read viewModel.getUserProfile()
                            viewModelUserProfile = viewModel.getUserProfile();
                        }

                    // The null-checked walk means any null link (view model, profile, result or
                    // profile) leaves both fullname and gender null.
                    Result viewModelUserProfileResult = null;
                    Profile viewModelUserProfileResultProfile = null;
                    String viewModelUserProfileResultProfileGender = null;

                    if (viewModelUserProfile != null) {
                        // read viewModel.getUserProfile().getResult()
                        viewModelUserProfileResult = viewModelUserProfile.getResult();
                    }
                    if (viewModelUserProfileResult != null) {
                        // read viewModel.getUserProfile().getResult().getProfile()
                        viewModelUserProfileResultProfile = viewModelUserProfileResult.getProfile();
                    }
                    if (viewModelUserProfileResultProfile != null) {
                        // read viewModel.getUserProfile().getResult().getProfile().getGender()
                        viewModelUserProfileResultProfileGender = viewModelUserProfileResultProfile.getGender();
                        // read viewModel.getUserProfile().getResult().getProfile().getFullname()
                        viewModelUserProfileResultProfileFullname = viewModelUserProfileResultProfile.getFullname();
                    }

                    // read Integer.parseInt(viewModel.getUserProfile().getResult().getProfile().getGender())
                    int gender = -1;
                    try {
                        // parseInt throws NumberFormatException for null or non-numeric text; it
                        // is caught, so gender stays -1. For example, "2" checks female, while
                        // null or "x" checks nothing.
                        gender = Integer.parseInt(viewModelUserProfileResultProfileGender);
                    } catch (NumberFormatException e) {
                    }

                    // Gender codes: 1 checks male, 2 checks female, 0 checks no answer. Any other
                    // number, or no number, leaves all three radios unchecked.
                    genderInt2 = gender == 2;
                    genderInt0 = gender == 0;
                    genderInt1 = gender == 1;
                }
            // The mask 0x31 covers the birthday LiveData, the view model and full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<String> viewModelBirthday = null;
                if (viewModel != null) {
                    // read viewModel.getBirthday()
                    viewModelBirthday = viewModel.getBirthday();
                }
                // Points observer slot 0 at the current birthday LiveData, replacing any earlier
                // one; a null view model leaves nothing observed there.
                updateLiveDataRegistration(0, viewModelBirthday);


                if (viewModelBirthday != null) {
                    // read viewModel.getBirthday().getValue()
                    viewModelBirthdayGetValue = viewModelBirthday.getValue();
                }
            }
            // When the error LiveData or its value is null, all three error flags stay false.
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<HasError> viewModelError = null;
                HasError viewModelErrorValue = null;
                if (viewModel != null) {
                    // read viewModel.getError()
                    viewModelError = viewModel.getError();
                }
                // Observer slot 1 tracks the error LiveData so that a new HasError value sets bit
                // 0x2.
                updateLiveDataRegistration(1, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.getError().getValue()
                    viewModelErrorValue = viewModelError.getValue();
                }


                if (viewModelErrorValue != null) {
                    // read viewModel.getError().getValue().getPassword_confirm()
                    viewModelErrorPasswordConfirm = viewModelErrorValue.getPassword_confirm();
                    // read viewModel.getError().getValue().getPassword()
                    viewModelErrorPassword = viewModelErrorValue.getPassword();
                    // read viewModel.getError().getValue().getEmail()
                    viewModelErrorEmail = viewModelErrorValue.getEmail();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<Boolean> viewModelLoading = null;
                Boolean viewModelLoadingGetValue = null;
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                // Observer slot 2 tracks the loading LiveData so that a new value sets bit 0x4.
                updateLiveDataRegistration(2, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoading().getValue())
                viewModelLoadingGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Each row and its control share a visibility flag: mboundView2 and tvBirthDay use the
            // birthday flag, while mboundView4 and radioSex use the gender flag.
            DataBindingsKt.isShow(this.mboundView2, dataDataIsShowBirthdayInt1);
            DataBindingsKt.isShow(this.mboundView4, dataDataIsShowGenderInt1);
            DataBindingsKt.isShow(this.radioSex, dataDataIsShowGenderInt1);
            DataBindingsKt.isShow(this.tvBirthDay, dataDataIsShowBirthdayInt1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // When the view model is null, the holder's setValue returned null, so a null
                // watcher is passed.
                TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
                TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
                TextViewBindingAdapter.setTextWatcher(this.etPasswordConfirm, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnPasswordConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
                // The name field is filled from the profile fullname. It is reset whenever the view
                // model is rebound.
                TextViewBindingAdapter.setText(this.mboundView1, viewModelUserProfileResultProfileFullname);
                TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // All three radios are set on each pass, so at most one is checked. With gender -1,
            // none are checked.
            CompoundButtonBindingAdapter.setChecked(this.radioFemale, genderInt2);
            CompoundButtonBindingAdapter.setChecked(this.radioMale, genderInt1);
            CompoundButtonBindingAdapter.setChecked(this.radioNoAnswer, genderInt0);
            // Null when the view model is null, so a tap on the birthday does nothing.
            this.tvBirthDay.setOnClickListener(viewModelOnBirthdayAndroidViewViewOnClickListener);
        }
        // The radio click listeners do not depend on any variable and are attached only on a full
        // rebind; they read mViewModel when tapped.
        if ((dirtyFlags & 0x20L) != 0) {

            this.radioFemale.setOnClickListener(mCallback7);
            this.radioMale.setOnClickListener(mCallback6);
            this.radioNoAnswer.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Error labels follow the email, password and password_confirm flags of the latest
            // HasError value.
            DataBindingsKt.isShow(this.etEmailError, viewModelErrorEmail);
            DataBindingsKt.isShow(this.mboundView12, viewModelErrorPassword);
            DataBindingsKt.isShow(this.mboundView14, viewModelErrorPasswordConfirm);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Shows the current birthday LiveData value; a null view model or null value passes
            // null text.
            TextViewBindingAdapter.setText(this.tvBirthDay, viewModelBirthdayGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Drives the overlay in the included loading layout from the unboxed loading flag.
            this.mboundView01.setIsLoading(viewModelLoadingGetValueSafeUnbox);
        }
        // Runs the included binding's pending work inside this pass, after its isLoading value is
        // set.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The setValue of each holder returns null for a null view model, so the view receives no
         * listener, and onClick is never wired to a null value.
         */
        private IpostRegisterViewModel value;
        public OnClickListenerImpl setValue(IpostRegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBirthday(arg0); 
        }
    }
    /**
     * Forwards edits from etEmail to onEmailChanged with the TextWatcher arguments unchanged.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        private IpostRegisterViewModel value;
        public OnTextChangedImpl setValue(IpostRegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onEmailChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Forwards edits from etPasswordConfirm to onPasswordConfirmChanged.
     */
    public static class OnTextChangedImpl2 implements TextViewBindingAdapter.OnTextChanged{
        private IpostRegisterViewModel value;
        public OnTextChangedImpl2 setValue(IpostRegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onPasswordConfirmChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Forwards edits from etPassword to onPasswordChanged.
     */
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged{
        private IpostRegisterViewModel value;
        public OnTextChangedImpl1 setValue(IpostRegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onPasswordChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Forwards edits from the name field (mboundView1) to onNameChanged.
     */
    public static class OnTextChangedImpl3 implements TextViewBindingAdapter.OnTextChanged{
        private IpostRegisterViewModel value;
        public OnTextChangedImpl3 setValue(IpostRegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onNameChanged(arg0, arg1, arg2, arg3); 
        }
    }
    // callback impls
    // source 1: male, 2: female, 3: no answer
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read when the tap happens; if it is null, the tap does nothing.
        IpostRegisterViewModel viewModel = mViewModel;
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.onGender(callbackArg_0, 1);
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.onGender(callbackArg_0, 2);
                }
                break;
            case 3:
                if (viewModel != null) {
                    // Source 3 (no answer) sends gender code 0, the same code that checks
                    // radioNoAnswer in executeBindings.
                    viewModel.onGender(callbackArg_0, 0);
                }
                break;
        }
    }
}
