/*
 * Binds the news screen layout to a NewsViewModel; the only view value it drives is the included
 * loading indicator, taken from the view model's loading LiveData. Construction maps the view tree
 * into an index array, casts each slot into a field and marks everything dirty. setViewModel or a
 * LiveData change sets bits in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits to decide what to refresh. The included loadmore and loading bindings are kept
 * in step through forwarded invalidation, pending checks, lifecycle owner and execution.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.jp.tallavia.R;

public class FragmentNewsBindingImpl extends FragmentNewsBinding 
{
	private final ConstraintLayout mboundView0;
	private final LinearLayout mboundView1;
	private final DividerBinding mboundView11;
	private final DividerBinding mboundView12;
	private final DividerBinding mboundView13;
	private final LoadingBinding mboundView01;
	private long mDirtyFlags = -1L;
	private static final IncludedLayouts sIncludes ;
	private static final SparseIntArray sViewsWithIds ;
	
	static {
		// Size 13 covers slots 0 to 12; the loading layout is included under the view at slot 0
		// and its binding stored at slot 6, and loadmore sits under slot 1 at slot 5.
		sIncludes =new IncludedLayouts(13);
		sIncludes.setIncludes(0,new String[] { "loading" },new int[] { 6 },new int[] { R.layout.loading });
	sIncludes.setIncludes(1,new String[] { "loadmore" },new int[] { 5 },new int[] { R.layout.loadmore });
		// Views located by id rather than by tag, each mapped to the slot the constructor casts it
		// from, e.g. swiperefresh lands in bindings[7].
		sViewsWithIds =new SparseIntArray();
	sViewsWithIds.put(R.id.swiperefresh,7);
	sViewsWithIds.put(R.id.scrollView,8);
	sViewsWithIds.put(R.id.header,9);
	sViewsWithIds.put(R.id.newsHorizontal,10);
	sViewsWithIds.put(R.id.newsVertical,11);
	sViewsWithIds.put(R.id.menuItems,12);
	}


	public FragmentNewsBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private FragmentNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The 2 is the count of observed local fields, matching ids 0 (viewModel.loading) and 1
		// (loadmore) in onFieldChange.
		super(bindingComponent, root, 2, (TextView)bindings[9], (co.jp.tallavia.databinding.LoadmoreBinding)bindings[5], (androidx.recyclerview.widget.RecyclerView)bindings[12], (androidx.recyclerview.widget.RecyclerView)bindings[10], (androidx.recyclerview.widget.RecyclerView)bindings[11], (androidx.core.widget.NestedScrollView)bindings[8], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout)bindings[7]);
		this.setContainedBinding(this.loadmore);
		this.mboundView0 = (ConstraintLayout)bindings[0]; 
		this.mboundView0.setTag(null);
		this.mboundView01 = (LoadingBinding) bindings[6];
	this.setContainedBinding(this.mboundView01);
		this.mboundView1 = (LinearLayout)bindings[1]; 
		this.mboundView1.setTag(null);
	// These three divider bindings are built directly from the views at slots 2 to 4 and stay null
	// when a slot is empty; they are not registered as contained bindings, so invalidateAll and
	// executeBindings do not reach them.
	this.mboundView11 = (null != bindings[2]) ? DividerBinding.bind((View) bindings[2]) : null ;

	this.mboundView12 = (null != bindings[3]) ? DividerBinding.bind((View) bindings[3]) : null ;

	this.mboundView13 = (null != bindings[4]) ? DividerBinding.bind((View) bindings[4]) : null ;

		this.setRootTag(root);

		invalidateAll();

	}

	@Override
	public void invalidateAll()
	{
		synchronized(this) {
			// 0x8 is the full-refresh bit; it lies inside the 0xd mask in executeBindings, so
			// loading is always re-read after this call.
			this.mDirtyFlags = 0x8L;
		}
		this.loadmore.invalidateAll();
		this.mboundView01.invalidateAll();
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
		if (this.loadmore.hasPendingBindings()) {
			return true;
		}
		if (this.mboundView01.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// BR.viewModel is the variable id used with notifyPropertyChanged in setViewModel.
		if (co.jp.tallavia.BR.viewModel == variableId) {
			 setViewModel((co.jp.tallavia.ui.news.NewsViewModel) variable);
		}
		else {
			variableSet = false; 
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable co.jp.tallavia.ui.news.NewsViewModel ViewModel)
	{
		// Assigned before the flag is set so the next executeBindings sees it; a null view model
		// is accepted and makes loading read as false.
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner)
	{
		super.setLifecycleOwner(lifecycleOwner);
		this.loadmore.setLifecycleOwner(lifecycleOwner);
		this.mboundView01.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch(localFieldId) {
		case 0 :
			return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
		case 1 :
			return onChangeLoadmore((co.jp.tallavia.databinding.LoadmoreBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading, int fieldId)
	{
		switch(fieldId) {
		// Only a whole-value change is handled; any other fieldId returns false and requests no
		// rebind.
		case co.jp.tallavia.BR._all: {
			synchronized(this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}
	private boolean onChangeLoadmore(co.jp.tallavia.databinding.LoadmoreBinding loadmore, int fieldId)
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
            // Copying and clearing under the lock means changes arriving mid-binding set fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.jp.tallavia.ui.news.NewsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;

        // 0xd covers loading (0x1), viewModel (0x4) and full refresh (0x8); after setViewModel the
        // flags are 0x4, 0x4 & 0xd = 0x4, so this block runs, while a lone loadmore change (0x2)
        // skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when the view model or its loading is null.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets false whenever the view model, its LiveData or the held value is null, because
            // safeUnbox maps null to false.
            this.mboundView01.setIsLoading(viewModelLoadingGetValue);
        }
        executeBindingsOn(loadmore);
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): loadmore
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
