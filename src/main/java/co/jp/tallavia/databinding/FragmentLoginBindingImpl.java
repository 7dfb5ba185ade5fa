/*
 * Connects the login layout to a LoginViewModel through a bit set of dirty flags. setViewModel and
 * the two LiveData observers set bits, and requestRebind schedules a pass. executeBindings then
 * snapshots and clears the bits, reads only the model values those bits cover, and pushes them to
 * the views and to the included loading binding. Bit 0 is loading, bit 1 is error, bit 2 is the
 * view model itself and bit 3 stands for a full refresh. Each of the four listener stubs holds the
 * current view model and forwards one view event to it; the stubs are created once and re-pointed
 * on later passes.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Binds fragment_login: both fields forward onTextChanged to the view model, the login button
 * calls viewModel::onSubmit and tvHere viewModel::onForgot, viewModel.error shows the two error
 * texts, and viewModel.loading drives the loading include (slot 7).
 */
@SuppressWarnings("unchecked")
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    /**
     * Eight binding slots; index 7 holds the loading include, which is declared inside the root
     * view at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view kept here is reached through a binding tag, and none is looked up by
     * plain id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include named "loading" sits in the view at index 0, and its LoadingBinding lands in
        // slot 7 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"loading"},
            new int[] {7},
            new int[] {R.layout.loading});
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Text whose visibility isShow sets from viewModel.error.email.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Text whose visibility isShow sets from viewModel.error.password.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Button whose click is forwarded to viewModel.onSubmit.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Binding of the included loading layout; isLoading is set on it here, and its own bindings
     * run at the end of each pass.
     */
    @NonNull
    private final co.jp.tallavia.databinding.LoadingBinding mboundView01;
    // variables
    // values
    // listeners
    private OnTextChangedImpl mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Cached listener stubs, created lazily on the first pass that has a view model and re-pointed
     * with setValue afterwards, so the views keep the same listener objects.
     */
    private OnClickListenerImpl mViewModelOnSubmitAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnForgotAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-slot array by tag, include and id;
        // the private constructor then casts each slot, so layout and indices must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for viewModel.loading and slot 1
        // for viewModel.error, matching the ids used in updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (co.jp.tallavia.utils.custom.PasswordEditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The tags carried the slot markers that mapBindings read; each one is cleared once its
        // view is captured.
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (co.jp.tallavia.databinding.LoadingBinding) bindings[7];
        // Links the include to this binding as its container, so lifecycle owner and rebinds reach
        // it.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.tvHere.setTag(null);
        // invalidateAll runs after the root tag is set and schedules the first pass, which fills
        // every view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. Bit 3 alone falls inside all three masks, 0xd, 0xe and
                // 0xc, so the next pass refreshes loading, error and the listeners.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it is invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending when either this class or the include still has unapplied flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel; any other id is ignored and returns false. A value of
     * another type under that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (co.jp.tallavia.BR.viewModel == variableId) {
            setViewModel((co.jp.tallavia.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.jp.tallavia.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies in all three masks, so a new view model re-reads both LiveData values and
            // re-points every listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passed on to the include so that its LiveData observation follows the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids are the slots given to updateLiveDataRegistration, 0 for loading and 1 for
     * error; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // LiveData changes arrive with BR._all. Only then is the loading bit set, and returning
        // true makes the base class schedule a rebind.
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError> ViewModelError, int fieldId) {
        // Same rule as for loading, but it sets bit 1 for the error LiveData.
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while views are being
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError> viewModelError = null;
        co.jp.tallavia.ui.profile.model.HasError viewModelErrorGetValue = null;
        boolean viewModelErrorGetValueEmail = false;
        boolean viewModelErrorGetValuePassword = false;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        android.view.View.OnClickListener viewModelOnSubmitAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnForgotAndroidViewViewOnClickListener = null;
        co.jp.tallavia.ui.login.LoginViewModel viewModel = mViewModel;

        // Mask 0xd covers bits 0, 2 and 3. Example: a loading change alone gives dirty 0x1, and
        // 0x1 & 0xd = 1, so this block runs while the error block (0x1 & 0xe = 0) and the listener
        // block (0x1 & 0xc = 0) are skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Points slot 0 at the current LiveData, or drops the registration when the view
                // model is null, so a replaced model stops driving this binding.
                updateLiveDataRegistration(0, viewModelLoading);


                // A null model, LiveData or value leaves the flag false, because safeUnbox turns
                // null into false; the include then receives false.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        // Mask 0xe covers bits 1, 2 and 3: an error change, a new view model or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                // Same registration rule as slot 0, here for the error LiveData.
                updateLiveDataRegistration(1, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.getValue()
                    viewModelErrorGetValue = viewModelError.getValue();
                }


                // With no error value both flags stay false, so isShow receives false for both
                // texts.
                if (viewModelErrorGetValue != null) {
                    // read viewModel.error.getValue().email
                    viewModelErrorGetValueEmail = viewModelErrorGetValue.getEmail();
                }
                if (viewModelErrorGetValue != null) {
                    // read viewModel.error.getValue().password
                    viewModelErrorGetValuePassword = viewModelErrorGetValue.getPassword();
                }
        }
        // Mask 0xc covers only bits 2 and 3, so LiveData changes never touch the listeners. When
        // the view model is null the locals stay null, and the views below lose their listeners.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel::onEmailChanged
                    viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    // read viewModel::onPasswordChanged
                    viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    // read viewModel::onSubmit
                    viewModelOnSubmitAndroidViewViewOnClickListener = (((mViewModelOnSubmitAndroidViewViewOnClickListener == null) ? (mViewModelOnSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onForgot
                    viewModelOnForgotAndroidViewViewOnClickListener = (((mViewModelOnForgotAndroidViewViewOnClickListener == null) ? (mViewModelOnForgotAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnForgotAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // Only the during-change callback is set; the before, after and inverse slots are
            // null, so text flows from the fields into the view model and never back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // mboundView5 takes the submit handler and tvHere takes the forgot handler; a null
            // handler clears the listener.
            this.mboundView5.setOnClickListener(viewModelOnSubmitAndroidViewViewOnClickListener);
            this.tvHere.setOnClickListener(viewModelOnForgotAndroidViewViewOnClickListener);
        }
        // Runs on the same bits under which the email and password flags were read above.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView2, viewModelErrorGetValueEmail);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView4, viewModelErrorGetValuePassword);
        }
        // The include's own views update when executeBindingsOn below runs its pending bindings.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView01.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        // Runs the include's pending bindings in this same pass, after its isLoading has been set.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private co.jp.tallavia.ui.login.LoginViewModel value;
        /**
         * Returns null for a null model so the view gets no listener; otherwise it returns itself
         * with the new target, keeping one object per handler.
         */
        public OnTextChangedImpl setValue(co.jp.tallavia.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){
            // Forwards the text and the start, before and count values unchanged. value is
            // non-null here, because a stub reaches a view only through setValue with a non-null
            // model.
            this.value.onEmailChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same pattern as OnTextChangedImpl, but it forwards to onPasswordChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private co.jp.tallavia.ui.login.LoginViewModel value;
        public OnTextChangedImpl1 setValue(co.jp.tallavia.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){
            this.value.onPasswordChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Click stub that passes the clicked view to onSubmit, using the same null rule in setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.login.LoginViewModel value;
        public OnClickListenerImpl setValue(co.jp.tallavia.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0){
            this.value.onSubmit(arg0); 
        }
    }
    /**
     * Click stub that passes the clicked view to onForgot, using the same null rule in setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.login.LoginViewModel value;
        public OnClickListenerImpl1 setValue(co.jp.tallavia.ui.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0){
            this.value.onForgot(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
