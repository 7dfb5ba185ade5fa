/*
 * Connects the stamp screen layout to a StampViewModel. The constructor maps the inflated view
 * tree into a 31-slot array and keeps typed references to the views. setViewModel and the LiveData
 * change callbacks set bits in mDirtyFlags, and executeBindings later clears those bits and pushes
 * only the affected values into the views. Eight LiveData fields (local ids 0 to 7) drive texts
 * and visibilities, while the view model itself supplies the click listeners and the user profile.
 * The included loading layout is a separate binding that is invalidated, queried, given the
 * lifecycle owner and executed along with this one.
 */
package co.jp.tallavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * The view references passed to the superclass constructor (ivProfile, listStamp, tvName and the
 * others) live in the superclass, as does mViewModel. This class adds the untagged inner views,
 * the listener holders and the dirty-flag logic.
 */
public class FragmentStampBindingImpl extends FragmentStampBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 slots match the count passed to mapBindings. The included "loading" layout is
        // attached under the view in slot 1, and its root takes slot 22, which is where the
        // constructor reads the LoadingBinding from.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"loading"},
            new int[] {22},
            new int[] {co.jp.tallavia.R.layout.loading});
        // Views that have an id but no binding marker are found by id and put in slots 23 to 30.
        // They are only handed to the superclass, and executeBindings does not update any of them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.jp.tallavia.R.id.scrollView, 23);
        sViewsWithIds.put(co.jp.tallavia.R.id.header, 24);
        sViewsWithIds.put(co.jp.tallavia.R.id.ivProfileParent, 25);
        sViewsWithIds.put(co.jp.tallavia.R.id.arrowRightParent, 26);
        sViewsWithIds.put(co.jp.tallavia.R.id.tv_title_list_redeem, 27);
        sViewsWithIds.put(co.jp.tallavia.R.id.listRedeem, 28);
        sViewsWithIds.put(co.jp.tallavia.R.id.arrowLeft, 29);
        sViewsWithIds.put(co.jp.tallavia.R.id.arrowRight, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final co.jp.tallavia.databinding.LoadingBinding mboundView14;
    @NonNull
    private final android.widget.Button mboundView15;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.Button mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Nullable because the divider views in slots 20 and 21 are bound only when mapBindings
     * actually found them in the layout.
     */
    @Nullable
    private final co.jp.tallavia.databinding.DividerBinding mboundView21;
    @Nullable
    private final co.jp.tallavia.databinding.DividerBinding mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // listeners
    private OnClickListenerImpl mViewModelOnScanAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnShareLineAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnProfileSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnShowStampTutorialAndroidViewViewOnClickListener;

    public FragmentStampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 31-element array using the include and id tables
        // above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentStampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class how many LiveData fields to track. It matches local ids 0 to
        // 7, which are used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            );
        // Clearing each tag removes the binding marker that mapBindings read to locate that view
        // in the array.
        this.ivProfile.setTag(null);
        this.listStamp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (co.jp.tallavia.databinding.LoadingBinding) bindings[22];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.Button) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The divider includes are bound here directly instead of through sIncludes. If a divider
        // view is missing from the layout, its field stays null.
        this.mboundView21 = bindings[20] != null ? co.jp.tallavia.databinding.DividerBinding.bind((android.view.View) bindings[20]) : null;
        this.mboundView22 = bindings[21] != null ? co.jp.tallavia.databinding.DividerBinding.bind((android.view.View) bindings[21]) : null;
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCompanyNumber.setTag(null);
        this.tvName.setTag(null);
        this.tvPoint.setTag(null);
        this.tvPointStamp.setTag(null);
        this.tvTicket.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the all-ones
        // initial flags with 0x200, so the first executeBindings reads every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200, rather than OR-ing it in, drops the other pending bits. That is
                // enough because every group mask in executeBindings (0x300 and 0x301 through
                // 0x380) contains 0x200, so the next pass refreshes every binding anyway.
                mDirtyFlags = 0x200L;
        }
        // The included loading binding keeps its own dirty flags, so it must be invalidated
        // separately or it would keep stale values.
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included loading binding still has
        // dirty flags set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout. A value for viewModel that is not a
        // StampViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        // BR.viewModel is the binding id of viewModel
        if (co.jp.tallavia.BR.viewModel == variableId) {
            setViewModel((co.jp.tallavia.ui.stamp.StampViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.tallavia.ui.stamp.StampViewModel ViewModel) {
        // Bit 0x100 marks the view model as replaced, and every group mask in executeBindings
        // includes it. As a result, all eight LiveData are read again from the new instance and
        // their observers are registered again, with null registrations when the view model is
        // null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loading binding gets the same lifecycle owner as this one.
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id, which is the first argument given to
        // updateLiveDataRegistration: 0 isStampActive, 1 loading, 2 stampPoint, 3 currentPoint, 4
        // isShowShared, 5 isIntroductionCodeActive, 6 ticket, 7 isStampPointActive. Any other id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsStampActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStampPoint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentPoint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowShared((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsIntroductionCodeActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTicket((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsStampPointActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper sets the single bit 1 << localFieldId (0x1 here, up to 0x80 for id 7),
     * but only when the notification carries BR._all. It then returns true so the base class
     * schedules a rebind. Notifications with any other field id are ignored.
     */
    private boolean onChangeViewModelIsStampActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStampActive, int fieldId) {
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStampPoint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStampPoint, int fieldId) {
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPoint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentPoint, int fieldId) {
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowShared(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowShared, int fieldId) {
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsIntroductionCodeActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsIntroductionCodeActive, int fieldId) {
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTicket(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTicket, int fieldId) {
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStampPointActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsStampPointActive, int fieldId) {
        if (fieldId == co.jp.tallavia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserProfileAvatar = null;
        android.view.View.OnClickListener viewModelOnScanAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStampPoint = null;
        java.lang.String viewModelStampPointGetValue = null;
        // The view model is read once into a local variable. Every later read in this pass uses
        // that snapshot, even if setViewModel runs meanwhile.
        co.jp.tallavia.ui.stamp.StampViewModel viewModel = mViewModel;
        int viewModelIsStampPointActiveVISIBLEViewModelIsStampPointActiveGONEInt = 0;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentPoint = null;
        java.lang.String viewModelCurrentPointGetValue = null;
        int viewModelIsIntroductionCodeActiveVISIBLEViewModelIsIntroductionCodeActiveGONEInt = 0;
        java.lang.String javaLangStringFormatTvCompanyNumberAndroidStringUserNoViewModelUserProfileMembership_id = null;
        android.view.View.OnClickListener viewModelOnShareLineAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnProfileSettingAndroidViewViewOnClickListener = null;
        boolean viewModelUserProfileIsNull = false;
        co.jp.tallavia.model.auth.Data viewModelUserProfile = null;
        java.lang.Integer viewModelUserProfileMembership_id = null;
        int viewModelIsStampActiveVISIBLEViewModelIsStampActiveGONEInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStampActive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsIntroductionCodeActive = null;
        java.lang.String viewModelUserProfileName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTicket = null;
        java.lang.String viewModelTicketGetValue = null;
        android.view.View.OnClickListener viewModelOnShowStampTutorialAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStampPointActive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowShared = null;
        int viewModelIsShowSharedVISIBLEViewModelIsShowSharedGONEInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelUserProfileIsNullViewGONEViewVISIBLE = 0;

        // 0x3ff covers the eight LiveData bits, the view-model bit 0x100 and the full-refresh bit
        // 0x200. If none of them is set, no value is computed and only the included binding is
        // executed at the end. Example: when only stampPoint changed, the flags are 0x4. Just the
        // 0x304 block reads its value, and only tvPointStamp is written.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Trace: isStampActive posts a value, onFieldChange(0) sets 0x1, and in the next pass
            // 0x1 & 0x301 is non-zero. This block then reads the LiveData, registers observer 0
            // again and computes one visibility, which is applied to listStamp and four other
            // views below.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isStampActive
                        viewModelIsStampActive = viewModel.isStampActive();
                    }
                    // Registering again on each pass moves observer 0 to whatever LiveData
                    // instance the current view model returns, or to none when the view model or
                    // its LiveData is null.
                    updateLiveDataRegistration(0, viewModelIsStampActive);


                    // read ViewModel.isStampActive.getValue()
                    boolean viewModelIsStampActiveGetValue = false;
                    // safeUnbox turns a missing LiveData or a null value into false, so in those
                    // cases all five stamp views become GONE.
                    viewModelIsStampActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStampActive != null ? viewModelIsStampActive.getValue() : null);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsStampActiveGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ViewModel.isStampActive.getValue() ? VISIBLE : GONE
                    viewModelIsStampActiveVISIBLEViewModelIsStampActiveGONEInt = ((viewModelIsStampActiveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x2 (loading) has a single consumer, the included loading binding. A null
            // LiveData or a null value unboxes to false before it is handed over.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read ViewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
                    // read safeUnbox(ViewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // Bits 0x4 (stampPoint), 0x8 (currentPoint) and 0x40 (ticket) each feed one TextView:
            // tvPointStamp, tvPoint and tvTicket. The string is passed unchanged, and it stays
            // null when the view model or the LiveData is absent.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.stampPoint
                        viewModelStampPoint = viewModel.getStampPoint();
                    }
                    updateLiveDataRegistration(2, viewModelStampPoint);


                    if (viewModelStampPoint != null) {
                        // read ViewModel.stampPoint.getValue()
                        viewModelStampPointGetValue = viewModelStampPoint.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.currentPoint
                        viewModelCurrentPoint = viewModel.getCurrentPoint();
                    }
                    updateLiveDataRegistration(3, viewModelCurrentPoint);


                    if (viewModelCurrentPoint != null) {
                        // read ViewModel.currentPoint.getValue()
                        viewModelCurrentPointGetValue = viewModelCurrentPoint.getValue();
                    }
            }
            // isShowShared (bit 0x10) controls only the visibility of the share button
            // mboundView19. That button's click listener is set separately under mask 0x300.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowShared
                        viewModelIsShowShared = viewModel.isShowShared();
                    }
                    updateLiveDataRegistration(4, viewModelIsShowShared);


                    // read ViewModel.isShowShared.getValue()
                    boolean viewModelIsShowSharedGetValue = false;
                    viewModelIsShowSharedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowShared != null ? viewModelIsShowShared.getValue() : null);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelIsShowSharedGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ViewModel.isShowShared.getValue() ? VISIBLE : GONE
                    viewModelIsShowSharedVISIBLEViewModelIsShowSharedGONEInt = ((viewModelIsShowSharedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isIntroductionCodeActive (bit 0x20) shows or hides mboundView18 and nothing else.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isIntroductionCodeActive
                        viewModelIsIntroductionCodeActive = viewModel.isIntroductionCodeActive();
                    }
                    updateLiveDataRegistration(5, viewModelIsIntroductionCodeActive);


                    // read ViewModel.isIntroductionCodeActive.getValue()
                    boolean viewModelIsIntroductionCodeActiveGetValue = false;
                    viewModelIsIntroductionCodeActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsIntroductionCodeActive != null ? viewModelIsIntroductionCodeActive.getValue() : null);
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsIntroductionCodeActiveGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read ViewModel.isIntroductionCodeActive.getValue() ? VISIBLE : GONE
                    viewModelIsIntroductionCodeActiveVISIBLEViewModelIsIntroductionCodeActiveGONEInt = ((viewModelIsIntroductionCodeActiveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.ticket
                        viewModelTicket = viewModel.getTicket();
                    }
                    updateLiveDataRegistration(6, viewModelTicket);


                    if (viewModelTicket != null) {
                        // read ViewModel.ticket.getValue()
                        viewModelTicketGetValue = viewModelTicket.getValue();
                    }
            }
            // isStampPointActive (bit 0x80) shows or hides the mboundView8 container. A null value
            // hides it.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isStampPointActive
                        viewModelIsStampPointActive = viewModel.isStampPointActive();
                    }
                    updateLiveDataRegistration(7, viewModelIsStampPointActive);


                    // read ViewModel.isStampPointActive.getValue()
                    boolean viewModelIsStampPointActiveGetValue = false;
                    viewModelIsStampPointActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStampPointActive != null ? viewModelIsStampPointActive.getValue() : null);
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelIsStampPointActiveGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read ViewModel.isStampPointActive.getValue() ? VISIBLE : GONE
                    viewModelIsStampPointActiveVISIBLEViewModelIsStampPointActiveGONEInt = ((viewModelIsStampPointActiveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listeners and the user profile are not LiveData. They refresh only when the view
            // model is replaced (0x100) or everything is invalidated (0x200), so a change inside
            // userProfile alone does not show until one of those happens.
            if ((dirtyFlags & 0x300L) != 0) {

                    // With a null view model, every listener local stays null, so the click
                    // listeners on mboundView3, mboundView13, mboundView15 and mboundView19 are
                    // removed.
                    if (viewModel != null) {
                        // read ViewModel.onScan(view)
                        viewModelOnScanAndroidViewViewOnClickListener = (((mViewModelOnScanAndroidViewViewOnClickListener == null) ? (mViewModelOnScanAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnScanAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ViewModel.onShareLine(view)
                        viewModelOnShareLineAndroidViewViewOnClickListener = (((mViewModelOnShareLineAndroidViewViewOnClickListener == null) ? (mViewModelOnShareLineAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnShareLineAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ViewModel.onProfileSetting(view)
                        viewModelOnProfileSettingAndroidViewViewOnClickListener = (((mViewModelOnProfileSettingAndroidViewViewOnClickListener == null) ? (mViewModelOnProfileSettingAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnProfileSettingAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ViewModel.userProfile
                        viewModelUserProfile = viewModel.getUserProfile();
                        // read ViewModel.onShowStampTutorial(view)
                        viewModelOnShowStampTutorialAndroidViewViewOnClickListener = (((mViewModelOnShowStampTutorialAndroidViewViewOnClickListener == null) ? (mViewModelOnShowStampTutorialAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnShowStampTutorialAndroidViewViewOnClickListener).setValue(viewModel));
                    }


                    // read (ViewModel.userProfile) == (null)
                    viewModelUserProfileIsNull = (viewModelUserProfile) == (null);
                if((dirtyFlags & 0x300L) != 0) {
                    if(viewModelUserProfileIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // Avatar, name and membership id stay null when the profile is null. In that
                    // case mboundView5 is hidden, and the membership id passed to String.format
                    // with the R.string.user_no pattern is null.
                    if (viewModelUserProfile != null) {
                        // read ViewModel.userProfile.avatar
                        viewModelUserProfileAvatar = viewModelUserProfile.getAvatar();
                        // read ViewModel.userProfile.name
                        viewModelUserProfileName = viewModelUserProfile.getName();
                        // read ViewModel.userProfile.membership_id
                        viewModelUserProfileMembership_id = viewModelUserProfile.getMembership_id();
                    }


                    // read (ViewModel.userProfile) == (null) ? GONE : VISIBLE
                    viewModelUserProfileIsNullViewGONEViewVISIBLE = ((viewModelUserProfileIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read @string/user_no
                    javaLangStringFormatTvCompanyNumberAndroidStringUserNoViewModelUserProfileMembership_id = tvCompanyNumber.getResources().getString(R.string.user_no);


                    // read String.format(@string/user_no, ViewModel.userProfile.membership_id)
                    javaLangStringFormatTvCompanyNumberAndroidStringUserNoViewModelUserProfileMembership_id = java.lang.String.format(javaLangStringFormatTvCompanyNumberAndroidStringUserNoViewModelUserProfileMembership_id, viewModelUserProfileMembership_id);
            }
        }
        // All profile-dependent writes share mask 0x300, so the avatar, both texts, the four
        // listeners and the profile block visibility change together.
        if ((dirtyFlags & 0x300L) != 0) {

            co.jp.tallavia.utils.custom.DataBindingsKt.loadAvatar(this.ivProfile, viewModelUserProfileAvatar);
            this.mboundView13.setOnClickListener(viewModelOnShowStampTutorialAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(viewModelOnScanAndroidViewViewOnClickListener);
            this.mboundView19.setOnClickListener(viewModelOnShareLineAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnProfileSettingAndroidViewViewOnClickListener);
            this.mboundView5.setVisibility(viewModelUserProfileIsNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyNumber, javaLangStringFormatTvCompanyNumberAndroidStringUserNoViewModelUserProfileMembership_id);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelUserProfileName);
        }
        // One visibility value derived from isStampActive is applied to five views at once, so
        // these views always show or hide together.
        if ((dirtyFlags & 0x301L) != 0) {

            this.listStamp.setVisibility(viewModelIsStampActiveVISIBLEViewModelIsStampActiveGONEInt);
            this.mboundView11.setVisibility(viewModelIsStampActiveVISIBLEViewModelIsStampActiveGONEInt);
            this.mboundView12.setVisibility(viewModelIsStampActiveVISIBLEViewModelIsStampActiveGONEInt);
            this.mboundView15.setVisibility(viewModelIsStampActiveVISIBLEViewModelIsStampActiveGONEInt);
            this.mboundView16.setVisibility(viewModelIsStampActiveVISIBLEViewModelIsStampActiveGONEInt);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Hands the unboxed loading flag to the included binding. executeBindingsOn at the end
            // of this method then runs that binding's own pass.
            this.mboundView14.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView18.setVisibility(viewModelIsIntroductionCodeActiveVISIBLEViewModelIsIntroductionCodeActiveGONEInt);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView19.setVisibility(viewModelIsShowSharedVISIBLEViewModelIsShowSharedGONEInt);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView8.setVisibility(viewModelIsStampPointActiveVISIBLEViewModelIsStampPointActiveGONEInt);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoint, viewModelCurrentPointGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointStamp, viewModelStampPointGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicket, viewModelTicketGetValue);
        }
        // Runs the included loading binding's pending work in the same pass, after its variable
        // was set above.
        executeBindingsOn(mboundView14);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.stamp.StampViewModel value;
        /**
         * Stores the target and returns null for a null view model, so the caller installs no
         * listener rather than one whose onClick would call through a null reference.
         */
        public OnClickListenerImpl setValue(co.jp.tallavia.ui.stamp.StampViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onScan on whichever view model the latest setValue
            // stored.
            this.value.onScan(arg0); 
        }
    }
    /**
     * Same reuse pattern as OnClickListenerImpl, but it forwards clicks to onShareLine.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.stamp.StampViewModel value;
        public OnClickListenerImpl1 setValue(co.jp.tallavia.ui.stamp.StampViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareLine(arg0); 
        }
    }
    /**
     * Same reuse pattern, but it forwards clicks to onProfileSetting, the listener placed on
     * mboundView3.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.stamp.StampViewModel value;
        public OnClickListenerImpl2 setValue(co.jp.tallavia.ui.stamp.StampViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onProfileSetting(arg0); 
        }
    }
    /**
     * Same reuse pattern, but it forwards clicks to onShowStampTutorial, the listener placed on
     * mboundView13.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private co.jp.tallavia.ui.stamp.StampViewModel value;
        public OnClickListenerImpl3 setValue(co.jp.tallavia.ui.stamp.StampViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowStampTutorial(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
