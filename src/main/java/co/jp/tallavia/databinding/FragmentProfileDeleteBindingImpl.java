/*
 * Binds the profile deletion layout to a ProfileSettingViewModel. The loading LiveData drives an
 * included loading indicator, and the error LiveData shows or hides a password error text. View
 * model methods are wired as a password text watcher and two click listeners. setViewModel and
 * LiveData changes set bits in mDirtyFlags, and executeBindings copies and clears those bits, then
 * updates only the views whose masks match. Listener stubs are created once and re-pointed at the
 * current view model on each rebind.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import co.jp.tallavia.R;
import co.jp.tallavia.utils.custom.PasswordEditText;

public class FragmentProfileDeleteBindingImpl extends FragmentProfileDeleteBinding 
{
	private final ConstraintLayout mboundView0;
	private final RelativeLayout mboundView1;
	private final LoadingBinding mboundView11;
	private final TextView mboundView3;
	private final Button mboundView4;
	/**
	 * All bits set until the constructor's invalidateAll narrows it to 0x8; bit meanings are in
	 * the flag mapping at the end.
	 */
	private long mDirtyFlags = -1L;
	private static final IncludedLayouts sIncludes ;
	private static final SparseIntArray sViewsWithIds ;
	
	static {
		// Eight slots, 0 to 7: the loading layout is included under the view at slot 1 with its
		// binding in slot 6, and scrollView is found by id into slot 7.
		sIncludes =new IncludedLayouts(8);
		sIncludes.setIncludes(1,new String[] { "loading" },new int[] { 6 },new int[] { R.layout.loading });
		sViewsWithIds =new SparseIntArray();
	sViewsWithIds.put(R.id.scrollView,7);
	}


	public FragmentProfileDeleteBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private FragmentProfileDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The 2 matches the two observed LiveData slots, 0 for loading and 1 for error.
		super(bindingComponent, root, 2, (PasswordEditText)bindings[2], (NestedScrollView)bindings[7], (TextView)bindings[5]);
		this.etPassword.setTag(null);
		this.mboundView0 = (ConstraintLayout)bindings[0]; 
		this.mboundView0.setTag(null);
		this.mboundView1 = (RelativeLayout)bindings[1]; 
		this.mboundView1.setTag(null);
		this.mboundView11 = (LoadingBinding) bindings[6];
	// Registered as a child so invalidation, pending checks and execution reach the loading
	// layout.
	this.setContainedBinding(this.mboundView11);
		this.mboundView3 = (TextView)bindings[3]; 
		this.mboundView3.setTag(null);
		this.mboundView4 = (Button)bindings[4]; 
		this.mboundView4.setTag(null);
		this.tvHere.setTag(null);
		this.setRootTag(root);

		invalidateAll();

	}

	@Override
	public void invalidateAll()
	{
		synchronized(this) {
			// 0x8 lies inside every mask in executeBindings (0xd, 0xc, 0xe), so the next pass
			// refreshes all views and listeners.
			this.mDirtyFlags = 0x8L;
		}
		this.mboundView11.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.mboundView11.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (co.jp.tallavia.BR.viewModel == variableId) {
			 setViewModel((co.jp.tallavia.ui.profile.ProfileSettingViewModel) variable);
		}
		else {
			variableSet = false; 
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable co.jp.tallavia.ui.profile.ProfileSettingViewModel ViewModel)
	{
		this.mViewModel = ViewModel;
		synchronized(this) {
			// 0x4 is also inside every mask, so a new view model refreshes loading, the error text
			// and all three listeners.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner)
	{
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the included loading layout observes LiveData with the same owner.
		this.mboundView11.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch(localFieldId) {
		case 0 :
			return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
		case 1 :
			// Error changes arrive on slot 1 and set 0x2, which only the 0xe mask covers, so
			// listeners and loading are left alone.
			return onChangeViewModelError((androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading, int fieldId)
	{
		switch(fieldId) {
		case co.jp.tallavia.BR._all: {
			synchronized(this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}
	private boolean onChangeViewModelError(androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError> viewModelError, int fieldId)
	{
		switch(fieldId) {
		case co.jp.tallavia.BR._all: {
			synchronized(this) {
				this.mDirtyFlags |= 0x2L;
			}
			return true;
		}
		}
		return false;
	}


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps bits set by concurrent changes for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGetValue = false;
        // Stays false when the view model, its error LiveData or the error value is null, keeping
        // the error text hidden.
        boolean viewModelErrorPassword = false;
        co.jp.tallavia.ui.profile.ProfileSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<co.jp.tallavia.ui.profile.model.HasError> viewModelError = null;
        OnTextChangedImpl viewModelOnPasswordChanged = null;
        OnClickListenerImpl viewModelOnDelete = null;
        OnClickListenerImpl1 viewModelOnGotoForgotPWFromDelete = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        co.jp.tallavia.ui.profile.model.HasError viewModelErrorGetValue = null;

        // 0xf is any of the four bits, and the inner masks pick the work; a lone loading change
        // gives 0x1, so only the 0xd block runs.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves the slot 0 observer to the current loading LiveData, or removes it when
                // there is none.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
        // 0xc is viewModel (0x4) or full refresh (0x8); the listeners depend only on which view
        // model is bound.
        if ((dirtyFlags & 0xcL) != 0) {


            // With a null view model all three listeners stay null, so the watcher and both click
            // listeners are set to null below.
            if (viewModel != null) {
                // read viewModel::onPasswordChanged
                viewModelOnPasswordChanged = (((mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                // read viewModel::onDelete
                viewModelOnDelete = (((mViewModelOnDeleteAndroidViewViewOnClickListener == null) ? (mViewModelOnDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnDeleteAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onGotoForgotPWFromDelete
                viewModelOnGotoForgotPWFromDelete = (((mViewModelOnGotoForgotPWFromDeleteAndroidViewViewOnClickListener == null) ? (mViewModelOnGotoForgotPWFromDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnGotoForgotPWFromDeleteAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // 0xe is error (0x2), viewModel or full refresh.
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


                if (viewModelErrorGetValue != null) {
                    // read viewModel.error.getValue().password
                    viewModelErrorPassword = viewModelErrorGetValue.getPassword();
                }
        }
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // Only the on-text-changed callback comes from the view model; the before, after and
            // inverse hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnPasswordChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.mboundView4.setOnClickListener(viewModelOnDelete);
            this.tvHere.setOnClickListener(viewModelOnGotoForgotPWFromDelete);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView11.setIsLoading(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // isShow receives false whenever any link in viewModel.error.getValue() is null.
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView3, viewModelErrorPassword);
        }
        // Runs the child's pending work, including the setIsLoading value passed above.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged
    {
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnTextChangedImpl setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            // Returns null for a null view model so no listener is installed; otherwise the same
            // instance is reused with its new target.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){
            this.value.onPasswordChanged(arg0, arg1, arg2, arg3); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnClickListenerImpl setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0){
            // Forwards the clicked view to onDelete on the view model from the last setValue.
            this.value.onDelete(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.profile.ProfileSettingViewModel value;
        public OnClickListenerImpl1 setValue(co.jp.tallavia.ui.profile.ProfileSettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0){
            // Same forwarding for tvHere, calling onGotoForgotPWFromDelete.
            this.value.onGotoForgotPWFromDelete(arg0); 
        }
    }
    // listeners
    private co.jp.tallavia.databinding.FragmentProfileDeleteBindingImpl.OnTextChangedImpl mViewModelOnPasswordChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Cached stubs, created on first use in executeBindings and reused across rebinds.
     */
    private co.jp.tallavia.databinding.FragmentProfileDeleteBindingImpl.OnClickListenerImpl mViewModelOnDeleteAndroidViewViewOnClickListener;
    private co.jp.tallavia.databinding.FragmentProfileDeleteBindingImpl.OnClickListenerImpl1 mViewModelOnGotoForgotPWFromDeleteAndroidViewViewOnClickListener;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
