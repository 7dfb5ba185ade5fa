/*
 * Implements the category content binding by keeping the included loading layout's isLoading in
 * step with the view model's loading LiveData. Setting the view model, a change to that LiveData
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads viewModel.getLoading(), re-registers the observer and pushes
 * the unboxed value into the loading binding. The flags are touched only under the object's lock,
 * because setters and change callbacks write them while executeBindings reads them.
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

public class FragmentCategoryContentBindingImpl extends FragmentCategoryContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are five slots in the bindings array: the root is slot 0, the RelativeLayout in slot 1
    // hosts the loading layout in slot 2, and the two views found by id take slots 3 and 4,
    // matching the casts in the private constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"loading"},
            new int[] {2},
            new int[] {R.layout.loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swiperefresh, 3);
    sViewsWithIds.put(R.id.listCategorys, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  @NonNull
  private final co.jp.tallavia.databinding.LoadingBinding mboundView11;

  // local field id of viewModel.loading
  private static final int LAYOUT_VIEWMODELLOADING = 0;

  /**
   * mapBindings walks the inflated tree and fills a five-slot array using sIncludes and
   * sViewsWithIds; the private constructor then unpacks that array.
   */
  public FragmentCategoryContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCategoryContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is tracked, the viewModel.loading LiveData, at id 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (co.jp.tallavia.databinding.LoadingBinding) bindings[2];
    // Registers the loading binding as a child of this one, so it is tied to this binding's
    // rebinds.
    setContainedBinding(this.mboundView11);
    setRootTag(root);
    // Replaces the all-ones initial flags with the single full-rebind bit, so the first pass reads
    // every value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind; together with 0x1 (loading changed) and 0x2 (view model set) it
        // makes up the 0x7 mask tested in executeBindings.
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
    // The included loading layout can have pending work of its own even when this binding has
    // none.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.viewModel is the id of the viewModel variable; any other id is left alone and reported
    // as not set.
    if (co.jp.tallavia.BR.viewModel == variableId) {
      setViewModel((co.jp.tallavia.ui.contents.category.CategoryContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable co.jp.tallavia.ui.contents.category.CategoryContentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 falls inside the 0x7 mask, so the next pass rereads loading from the new view
        // model.
        mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding's viewModel property that it changed; the views themselves
    // update in the rebind requested next.
    notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the included layout's LiveData observers follow the same lifecycle.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case LAYOUT_VIEWMODELLOADING :
            return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    switch (fieldId) {
      // Only BR._all is handled, and it sets the loading bit so the next pass rereads the value;
      // any other field id returns false and triggers no rebind.
      case co.jp.tallavia.BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
      dirtyFlags = mDirtyFlags;
      // Because the flags are cleared under the lock, a change that arrives during this pass sets
      // fresh bits and is picked up by the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
    co.jp.tallavia.ui.contents.category.CategoryContentViewModel viewModel = mViewModel;

    // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so loading is
    // reread. Every bit this class sets lies within 0x7, so any pending change runs this block.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.loading
            viewModelLoading = viewModel.getLoading();
        }
        // Called even when viewModelLoading is null, so switching to a null view model drops the
        // observer on the previous LiveData.
        updateLiveDataRegistration(0, viewModelLoading);


        // A missing LiveData or a null value leaves the flag false, because safeUnbox maps a null
        // Boolean to false.
        if (viewModelLoading != null) {
            // read viewModel.loading.getValue()
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.mboundView11.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
    }
    // Runs the loading binding's pending updates, including the isLoading value set just above.
    executeBindingsOn(mboundView11);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
