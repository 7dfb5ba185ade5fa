/*
 * Connects ForgotViewModel to the forgot-password screen. Typing in the email field and pressing
 * the button call into the model, its error LiveData drives the error text, and its loading
 * LiveData drives the included loading layout. Changes come from invalidateAll, setViewModel or a
 * LiveData update routed through onFieldChange, each setting a bit in mDirtyFlags and requesting a
 * rebind. executeBindings takes and clears those bits, then uses a separate mask per binding so
 * only the affected views are updated. The listener stubs are cached across passes and re-pointed
 * at the current model.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Binds fragment_forgot_password: the email field forwards onTextChanged to
 * viewModel::onEmailChanged, the button calls viewModel::onSubmit, viewModel.error.email shows
 * the error text, and viewModel.loading drives the loading include (slot 4).
 */
@SuppressWarnings("unchecked")
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Five slots: root 0, etEmail 1, error text 2, button 3 and the loading include 4 nested
        // under the root. No views are mapped by id, so all of them are located through their
        // binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"loading"},
            new int[] {4},
            new int[] {R.layout.loading});
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final co.jp.tallavia.databinding.LoadingBinding mboundView01;
    // variables
    // values
    // listeners
    private OnTextChangedImpl mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Both listener fields cache stubs, which are created on first need and re-pointed with
     * setValue on later passes rather than rebuilt.
     */
    private OnClickListenerImpl mViewModelOnSubmitAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 for viewModel.loading and index 1 for
        // viewModel.error.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            );
        // Once each view is held in a field, the binding tag mapBindings used to find it is
        // cleared.
        this.etEmail.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (co.jp.tallavia.databinding.LoadingBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside every mask executeBindings tests (0xd, 0xe and 0xc), so all
                // bindings rerun.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the include counts, because executeBindings runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (co.jp.tallavia.BR.viewModel == variableId) {
            setViewModel((co.jp.tallavia.ui.forgot.ForgotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.jp.tallavia.ui.forgot.ForgotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 belongs to all three masks, so a new model re-reads loading and error and
            // re-targets both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the loading LiveData and index 1 the error LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelError((androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError> ViewModelError, int fieldId) {
        // Only whole-value changes (BR._all) set bit 0x2; other field ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError> viewModelError = null;
        co.jp.tallavia.ui.profile.model.HasError viewModelErrorGetValue = null;
        boolean viewModelErrorGetValueEmail = false;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        android.view.View.OnClickListener viewModelOnSubmitAndroidViewViewOnClickListener = null;
        co.jp.tallavia.ui.forgot.ForgotViewModel viewModel = mViewModel;

        // Mask 0xd is loading (0x1), viewModel (0x4) and full invalidation (0x8), leaving out the
        // error bit. Example: an error post alone sets 0x2, and 0x2 & 0xd is 0, so loading is not
        // re-read.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering null when there is no model detaches the observer from the previous
                // loading LiveData.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        // Mask 0xe is error (0x2), viewModel and invalidation; with only 0x1 set, 0x1 & 0xe is 0
        // and the error text is left alone.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                updateLiveDataRegistration(1, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.getValue()
                    viewModelErrorGetValue = viewModelError.getValue();
                }


                // If the model, the LiveData or its value is null, the email flag stays false.
                if (viewModelErrorGetValue != null) {
                    // read viewModel.error.getValue().email
                    viewModelErrorGetValueEmail = viewModelErrorGetValue.getEmail();
                }
        }
        // Mask 0xc holds only viewModel and invalidation, because the listeners depend on the
        // model object and not on any LiveData value.
        if ((dirtyFlags & 0xcL) != 0) {

                // With no model, both listeners stay null and the views below get none.
                if (viewModel != null) {
                    // read viewModel::onEmailChanged
                    viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    // read viewModel::onSubmit
                    viewModelOnSubmitAndroidViewViewOnClickListener = (((mViewModelOnSubmitAndroidViewViewOnClickListener == null) ? (mViewModelOnSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // This is null when no model is set, which clears the click listener. The text watcher
            // just above is likewise swapped by setTextWatcher, which drops the previous watcher
            // before adding the new one.
            this.mboundView3.setOnClickListener(viewModelOnSubmitAndroidViewViewOnClickListener);
        }
        // The email flag from viewModel.error goes to isShow for the error TextView.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView2, viewModelErrorGetValueEmail);
        }
        // Loading is pushed to the include only when a bit of the 0xd mask was set.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView01.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        // Flushes the include's bindings within this pass so setIsLoading reaches its views.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private co.jp.tallavia.ui.forgot.ForgotViewModel value;
        /**
         * Returns null for a null model, so no stub without a target is handed out; otherwise it
         * returns this instance, re-pointed at the new model.
         */
        public OnTextChangedImpl setValue(co.jp.tallavia.ui.forgot.ForgotViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){
            // Forwards all four TextWatcher arguments unchanged to onEmailChanged on the current
            // model.
            this.value.onEmailChanged(arg0, arg1, arg2, arg3); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.forgot.ForgotViewModel value;
        public OnClickListenerImpl setValue(co.jp.tallavia.ui.forgot.ForgotViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0){
            // Forwards the clicked view to onSubmit on the model set by the last setValue.
            this.value.onSubmit(arg0); 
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
