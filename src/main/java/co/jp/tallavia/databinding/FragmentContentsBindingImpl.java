/*
 * Turns the isEmpty and viewModel variables into view state for the contents screen by way of a
 * dirty-flag bitmask. Setters and LiveData callbacks set bits under the object's lock and request
 * a rebind. executeBindings then takes a snapshot of the mask, clears it, recomputes only the
 * values whose bits are set, and pushes them to the empty-state container and to the included
 * loading binding. The loading LiveData is observed as local field 0, and its observer is swapped
 * each time that branch runs. The nested LoadingBinding shares this binding's lifecycle owner and
 * invalidation, and it is executed at the end of every pass.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.jp.tallavia.R;

/**
 * Binds the contents screen: isEmpty shows the empty state that holds the reload button, and the
 * view model's loading LiveData drives the included loading overlay. Tabs and pager are id fields.
 */
public class FragmentContentsBindingImpl extends FragmentContentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root, container, empty state, the loading include and three id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Marks slot 1, the RelativeLayout, as the parent of the include named loading;
        // mapBindings stores that include's LoadingBinding in slot 3 of the bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"loading"},
            new int[] {3},
            new int[] {R.layout.loading});
        // Views that carry only an id get fixed slots 4 to 6, which the constructor casts and
        // passes to the base constructor as the reload button, tab layout and pager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.btn_reload, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final co.jp.tallavia.databinding.LoadingBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentContentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 7-element array by slot number; the
        // private constructor then casts each slot, so a layout whose views don't match these
        // slots fails here with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentContentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: viewModel.loading.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (co.jp.tallavia.utils.custom.CustomTabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the binding tag the layout put on each bound view for lookup; setRootTag then
        // tags the root with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (co.jp.tallavia.databinding.LoadingBinding) bindings[3];
        // Registers the include's binding as contained in this one, so it is rebound as part of
        // this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Because every flag starts dirty, the first pass reads both variables and registers the
        // LiveData observer even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both branch masks in executeBindings (0xa and 0xd), so this
                // one bit forces a full recompute. It overwrites the mask rather than ORing into
                // it, because a full pass covers every other bit.
                mDirtyFlags = 0x8L;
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
        // Returns false for a BR id this layout doesn't declare; a value of the wrong type throws
        // ClassCastException on the cast.
        boolean variableSet = true;
        if (co.jp.tallavia.BR.isEmpty == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else if (co.jp.tallavia.BR.viewModel == variableId) {
            setViewModel((co.jp.tallavia.ui.contents.ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        // The value is stored before bit 0x2 is set, so the next pass reads it; null is allowed
        // and later unboxes to false.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.isEmpty);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable co.jp.tallavia.ui.contents.ContentViewModel ViewModel) {
        // Bit 0x4 falls in the 0xd branch, so the next pass reads loading from the new view model
        // and moves the observer to its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, which it needs in order to observe LiveData
        // of its own.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.loading, the only field registered in executeBindings; any
        // other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all, which the LiveData observer reports on a value change, sets bit 0x1;
        // returning true makes the base class schedule a rebind.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEmpty = mIsEmpty;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        co.jp.tallavia.ui.contents.ContentViewModel viewModel = mViewModel;

        // 0xa = isEmpty (0x2) or a full rebind (0x8). A null isEmpty unboxes to false and keeps
        // the empty state hidden.
        if ((dirtyFlags & 0xaL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isEmpty)
                androidxDatabindingViewDataBindingSafeUnboxIsEmpty = ViewDataBinding.safeUnbox(isEmpty);
        }
        // 0xd = loading (0x1), viewModel (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null view model, viewModelLoading stays null, and the include is given
                // false.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering slot 0 moves the observer from the previous LiveData to this one;
                // passing null just removes it.
                updateLiveDataRegistration(0, viewModelLoading);


                // Example: the view model is set but loading holds null, so getValue returns null,
                // safeUnbox gives false, and setIsLoading(false) follows.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxIsEmpty);
        }
        // Runs for the loading, viewModel or full-rebind bits, handing the include a primitive
        // boolean.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView11.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        // Runs the include's pending bindings now, so its state updates in the same pass as this
        // layout's.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
