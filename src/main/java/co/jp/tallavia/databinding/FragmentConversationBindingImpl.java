/*
 * Connects the conversation layout to a ConversationViewModel through a three-bit dirty mask: 0x1
 * for the loading LiveData, 0x2 for the view model and 0x4 for a full rebind. executeBindings
 * recomputes only the values whose bits are set. These are the loading flag passed to the included
 * binding and three small listener objects that forward clicks and text changes to the current
 * view model. The listener objects are created once and reused, with setValue pointing them at
 * each new view model. The included binding follows this binding's lifecycle owner and
 * invalidation, and it is executed at the end of every pass.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Binds fragment_conversation: the attachment and send buttons call viewModel::onAttachment and
 * viewModel::onSend, the input forwards onTextChanged to viewModel::onInputMessageChanged, and
 * viewModel.loading drives the loading include in the list frame (slot 1).
 */
@SuppressWarnings("unchecked")
public class FragmentConversationBindingImpl extends FragmentConversationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the list frame holding the loading include (slot 5); slots 2 to 4 are the
        // input row views that carry expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the FrameLayout, hosts the include named loading, whose LoadingBinding is stored
        // in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"loading"},
            new int[] {5},
            new int[] {R.layout.loading});
        // swiperefresh and listChats carry only ids, so they take slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 6);
        sViewsWithIds.put(R.id.listChats, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final co.jp.tallavia.databinding.LoadingBinding mboundView11;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnAttachmentAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnSendAndroidViewViewOnClickListener;
    private OnTextChangedImpl mViewModelOnInputMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers

    public FragmentConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array; the casts in the private constructor require slot 4
        // to be an ImageButton, slot 3 an EditText, slot 7 a RecyclerView and slot 6 a
        // SwipeRefreshLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Clears the lookup tags on the views that carry expressions; the id-only list and refresh
        // layout are not touched here.
        this.btnSendChat.setTag(null);
        this.etChat.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (co.jp.tallavia.databinding.LoadingBinding) bindings[5];
        // Registers the include's binding as contained in this one, so it is rebound as part of
        // this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both branch masks (0x7 and 0x6), so on its own it forces every
                // value to be recomputed and reapplied.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work also counts when the included loading binding still has dirty bits of its
        // own.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares; any other id returns false.
        if (co.jp.tallavia.BR.viewModel == variableId) {
            setViewModel((co.jp.tallavia.ui.chat.conversations.ConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.jp.tallavia.ui.chat.conversations.ConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 drives both branches, so the loading value is read again (0x7) and the
            // listeners are re-pointed (0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, which it needs in order to observe LiveData
        // of its own.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is viewModel.loading, the only one registered in executeBindings.
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all, reported on a LiveData value change, sets bit 0x1 and asks the base class
        // for a rebind.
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
        // A snapshot taken under the lock, followed by a reset, means bits set during this pass
        // cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        android.view.View.OnClickListener viewModelOnAttachmentAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSendAndroidViewViewOnClickListener = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelOnInputMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        co.jp.tallavia.ui.chat.conversations.ConversationViewModel viewModel = mViewModel;

        // Any of the three bits reads loading again, because a new view model means a different
        // LiveData to observe.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves the slot 0 observer to this LiveData; null removes it.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        // Only the viewModel or full-rebind bits touch the listeners; a loading change alone (0x1)
        // leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model all three locals stay null, so null is handed to both
                // buttons and to the text watcher adapter.
                if (viewModel != null) {
                    // read viewModel::onAttachment
                    viewModelOnAttachmentAndroidViewViewOnClickListener = (((mViewModelOnAttachmentAndroidViewViewOnClickListener == null) ? (mViewModelOnAttachmentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnAttachmentAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onSend
                    viewModelOnSendAndroidViewViewOnClickListener = (((mViewModelOnSendAndroidViewViewOnClickListener == null) ? (mViewModelOnSendAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnSendAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onInputMessageChanged
                    viewModelOnInputMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnInputMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnInputMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnInputMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.btnSendChat.setOnClickListener(viewModelOnSendAndroidViewViewOnClickListener);
            // Only onTextChanged is wired; the before and after hooks and the inverse listener are
            // null, so no two-way binding of the text is set up.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etChat, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnInputMessageChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // mboundView2 is the attachment button in slot 2.
            this.mboundView2.setOnClickListener(viewModelOnAttachmentAndroidViewViewOnClickListener);
        }
        // Pushes the unboxed loading value to the include whenever any of the three bits is set.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView11.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        // Runs the include's pending bindings in this same pass.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced by each setValue call.
         */
        private co.jp.tallavia.ui.chat.conversations.ConversationViewModel value;
        public OnClickListenerImpl setValue(co.jp.tallavia.ui.chat.conversations.ConversationViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0){
            // executeBindings installs this object only after a non-null setValue, so value is set
            // whenever it is installed.
            this.value.onAttachment(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, but it forwards to onSend for the send button.
         */
        private co.jp.tallavia.ui.chat.conversations.ConversationViewModel value;
        public OnClickListenerImpl1 setValue(co.jp.tallavia.ui.chat.conversations.ConversationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0){
            this.value.onSend(arg0); 
        }
    }
    /**
     * Forwards the four TextWatcher onTextChanged arguments (text, start, before, count) unchanged
     * to onInputMessageChanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private co.jp.tallavia.ui.chat.conversations.ConversationViewModel value;
        public OnTextChangedImpl setValue(co.jp.tallavia.ui.chat.conversations.ConversationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3){
            // Called only while installed, and it is installed only after setValue received a
            // non-null view model.
            this.value.onInputMessageChanged(arg0, arg1, arg2, arg3); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
