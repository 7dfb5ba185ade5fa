/*
 * Binds the menu detail screen. A MenuItem fills an image, a date text, a title and a WebView, and
 * the view model's loading LiveData drives the included loading binding. Each setter stores its
 * variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits and updates only the views whose bits are set. The loading LiveData is
 * observed through local field slot 0, and its changes come back through onFieldChange. The
 * included binding mboundView11 is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this one.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

@SuppressWarnings("unchecked")
public class FragmentMenuDetailBindingImpl extends FragmentMenuDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots in all. Slot 1, the RelativeLayout, holds the include of
        // R.layout.loading, whose binding lands in slot 6. Because sViewsWithIds is null, every
        // view is found by its binding tag rather than by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"loading"},
            new int[] {6},
            new int[] {R.layout.loading});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final co.jp.tallavia.databinding.LoadingBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentMenuDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array indexed by slot, which the
        // private constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMenuDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for viewModel.loading.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[5]
            );
        // Clears the binding tag that mapBindings used to find this view, now that the reference
        // is held in a field.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (co.jp.tallavia.databinding.LoadingBinding) bindings[6];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are filled even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It falls inside both masks tested in
                // executeBindings (0xa and 0xd), so one full pass touches every bound view.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is still set here or if the included binding has
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.menuDetail and BR.viewModel are taken. Any other id returns
        // false so the caller knows the variable does not belong here.
        if (co.jp.tallavia.BR.menuDetail == variableId) {
            setMenuDetail((co.jp.tallavia.model.MenuItem) variable);
        }
        else if (co.jp.tallavia.BR.viewModel == variableId) {
            setViewModel((co.jp.tallavia.ui.news.detail.MenuDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuDetail(@Nullable co.jp.tallavia.model.MenuItem MenuDetail) {
        this.mMenuDetail = MenuDetail;
        synchronized(this) {
            // 0x2 selects the MenuItem views, which executeBindings updates when dirtyFlags & 0xa
            // is non-zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.menuDetail);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.jp.tallavia.ui.news.detail.MenuDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in mask 0xd but not in 0xa, so a new view model only makes the loading
            // LiveData be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its own LiveData with the same owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one filled by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all (the whole value) marks the loading bit dirty. Other ids are ignored.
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuDetailGetContents = null;
        java.lang.String menuDetailGetImage_path = null;
        java.lang.String menuDetailGenCreatedAt = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        co.jp.tallavia.model.MenuItem menuDetail = mMenuDetail;
        java.lang.String menuDetailGetTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        co.jp.tallavia.ui.news.detail.MenuDetailViewModel viewModel = mViewModel;

        // 0xa means menuDetail (0x2) or full refresh (0x8). If menuDetail is null, all four
        // strings stay null and the views receive null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (menuDetail != null) {
                    // read menuDetail.contents
                    menuDetailGetContents = menuDetail.getContents();
                    // read menuDetail.genCreatedAt()
                    menuDetailGenCreatedAt = menuDetail.genCreatedAt();
                    // read menuDetail.image_path
                    menuDetailGetImage_path = menuDetail.getImage_path();
                    // read menuDetail.title
                    menuDetailGetTitle = menuDetail.getTitle();
                }
        }
        // 0xd means loading (0x1), viewModel (0x4) or full refresh (0x8). For example, after only
        // setViewModel dirtyFlags is 0x4: 0x4 & 0xa is 0 and 0x4 & 0xd is 4, so only the loading
        // state is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registers slot 0 on every pass, so it tracks whatever LiveData the current
                // view model returns, null included.
                updateLiveDataRegistration(0, viewModelLoading);


                // A null LiveData or a null value leaves viewModelLoadingGetValue null, which
                // safeUnbox then turns into false.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read viewModel.loading.getValue() == true
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            co.jp.tallavia.utils.custom.DataBindingsKt.loadImage(this.imageView, menuDetailGetImage_path);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, menuDetailGenCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, menuDetailGetTitle);
            co.jp.tallavia.utils.custom.DataBindingsKt.loadHtmlData(this.webView, menuDetailGetContents);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Pushes the unboxed loading flag into the included binding.
            this.mboundView11.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        // Runs the included binding's pending updates after this binding's own.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): menuDetail
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
