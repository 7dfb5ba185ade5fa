/*
 * Binds the news detail screen. A New fills the category, date, title, image and WebView views;
 * voteStatus and pollTitle drive a vote area and its text; and the view model's loading LiveData
 * drives the included loading binding. Each setter sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings clears the bits and updates only the views whose masks match. Two click
 * callbacks, built once in the constructor, route presses on tvYes and tvNo through
 * _internalCallbackOnClick to the view model.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

@SuppressWarnings("unchecked")
public class FragmentNewDetailBindingImpl extends FragmentNewDetailBinding implements co.jp.tallavia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots. Slot 1 includes R.layout.loading as slot 12, and containerVote
        // is found by its id into slot 13 rather than by a binding tag, which is why its tag is
        // not cleared below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"loading"},
            new int[] {12},
            new int[] {R.layout.loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerVote, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final co.jp.tallavia.databinding.LoadingBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentNewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives these slots in order: containerVote 13, imageView 3, tvCategory
        // 5, tvNo 11, tvTitle 6, tvVote 8, tvYes 10 and webView 7. The 1 is the single observable
        // slot, used for viewModel.loading.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.webkit.WebView) bindings[7]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (co.jp.tallavia.databinding.LoadingBinding) bindings[12];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCategory.setTag(null);
        this.tvNo.setTag(null);
        this.tvTitle.setTag(null);
        this.tvVote.setTag(null);
        this.tvYes.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new co.jp.tallavia.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick. Both callbacks exist
        // before invalidateAll, so the first pass has them to attach.
        mCallback1 = new co.jp.tallavia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every mask executeBindings tests.
                // The click listeners are attached only under this bit.
                mDirtyFlags = 0x20L;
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
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Generated BR ids: pollTitle, newDetail, voteStatus, viewModel.
        if (co.jp.tallavia.BR.pollTitle == variableId) {
            setPollTitle((java.lang.String) variable);
        }
        else if (co.jp.tallavia.BR.newDetail == variableId) {
            setNewDetail((co.jp.tallavia.model.New) variable);
        }
        else if (co.jp.tallavia.BR.voteStatus == variableId) {
            setVoteStatus((java.lang.Boolean) variable);
        }
        else if (co.jp.tallavia.BR.viewModel == variableId) {
            setViewModel((co.jp.tallavia.ui.news.detail.NewDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPollTitle(@Nullable java.lang.String PollTitle) {
        this.mPollTitle = PollTitle;
        synchronized(this) {
            // 0x2 belongs only to mask 0x2a, so a new poll title refreshes just the tvVote text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.pollTitle);
        super.requestRebind();
    }
    @Override
    public void setNewDetail(@Nullable co.jp.tallavia.model.New NewDetail) {
        this.mNewDetail = NewDetail;
        synchronized(this) {
            // 0x4 is in mask 0x24, which reloads every view derived from the New.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.newDetail);
        super.requestRebind();
    }
    @Override
    public void setVoteStatus(@Nullable java.lang.Boolean VoteStatus) {
        this.mVoteStatus = VoteStatus;
        synchronized(this) {
            // 0x8 falls in both 0x2a and 0x28, so a vote status change updates the tvVote text and
            // the value passed to isShow for mboundView9.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.voteStatus);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.jp.tallavia.ui.news.detail.NewDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in mask 0x31, so a new view model makes the loading LiveData be read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData follow the same lifecycle owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all marks the loading bit 0x1 dirty; any other field id is ignored.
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
            // The bits are copied and cleared under the lock, so bits that a setter sets during
            // this pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pollTitle = mPollTitle;
        int newDetailIs_type = 0;
        boolean newDetailIs_typeInt0 = false;
        boolean newDetailJavaLangObjectNull = false;
        boolean voteStatusViewVISIBLEViewGONE = false;
        java.lang.String newDetailGetCategory_name = null;
        co.jp.tallavia.model.New newDetail = mNewDetail;
        java.lang.String newDetailGetTitle = null;
        java.lang.String newDetailGetImage_path = null;
        java.lang.String newDetailGetContents = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean voteStatus = mVoteStatus;
        co.jp.tallavia.ui.news.detail.NewDetailViewModel viewModel = mViewModel;
        java.lang.String newDetailGenCreatedAt = null;
        boolean voteStatusViewVISIBLE = false;

        // 0x24 means newDetail or full refresh. When newDetail is null, newDetailIs_type keeps its
        // default 0, so newDetailIs_typeInt0 is true and newDetailJavaLangObjectNull is false.
        // isShow then gets true for imageView and false for mboundView2.
        if ((dirtyFlags & 0x24L) != 0) {



                if (newDetail != null) {
                    // read newDetail.category_name
                    newDetailGetCategory_name = newDetail.getCategory_name();
                    // read newDetail.image_path
                    newDetailGetImage_path = newDetail.getImage_path();
                    // read newDetail.title
                    newDetailGetTitle = newDetail.getTitle();
                    // read newDetail.is_type
                    newDetailIs_type = newDetail.is_type();
                    // read newDetail.contents
                    newDetailGetContents = newDetail.getContents();
                    // read newDetail.genCreatedAt()
                    newDetailGenCreatedAt = newDetail.genCreatedAt();
                }
                // read newDetail != null
                newDetailJavaLangObjectNull = (newDetail) != (null);
                // read newDetail.is_type == 0
                newDetailIs_typeInt0 = (newDetailIs_type) == (0);
        }
        // 0x2a means pollTitle, voteStatus or full refresh. safeUnbox maps a null voteStatus to
        // false, so voteStatusViewVISIBLE is true for null or false and false only for true.
        if ((dirtyFlags & 0x2aL) != 0) {



                // read !voteStatus
                voteStatusViewVISIBLE = !(androidx.databinding.ViewDataBinding.safeUnbox(voteStatus));
            if((dirtyFlags & 0x2aL) != 0) {
                if(voteStatusViewVISIBLE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Only the voteStatus (0x8) or full (0x20) bits copy the result. After a change to
            // pollTitle alone it stays false, but mboundView9 is only updated under the same 0x28
            // mask, so that value is never used.
            if((dirtyFlags & 0x28L) != 0) {
                // read !voteStatus
                voteStatusViewVISIBLEViewGONE = voteStatusViewVISIBLE;
            }
        }
        // 0x31 means loading, viewModel or full refresh. Slot 0 is re-registered each time, so it
        // tracks the LiveData of the current view model, null included.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);


                // A null LiveData or a null value leaves viewModelLoadingGetValue null, and
                // safeUnbox then gives false.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read viewModel.loading.getValue() == true
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        // For example, voteStatus true makes voteStatusViewVISIBLE false, so tvVote shows
        // R.string.thank_feeback; voteStatus false or null keeps mPollTitle.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (!voteStatusViewVISIBLE) {
                    // read !voteStatus ? pollTitle : @string/thank_feeback
                    pollTitle = tvVote.getResources().getString(R.string.thank_feeback);
                }
        }
        else {
                // Outside mask 0x2a this value is never read, because tvVote is only set under the
                // same mask.
                pollTitle = null;
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The image, date, category, title and WebView content are pushed together, and only
            // when newDetail or a full refresh is pending.
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.imageView, newDetailIs_typeInt0);
            co.jp.tallavia.utils.custom.DataBindingsKt.loadImageWithPlaceHoder(this.imageView, newDetailGetImage_path);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView2, newDetailJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, newDetailGenCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, newDetailGetCategory_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, newDetailGetTitle);
            co.jp.tallavia.utils.custom.DataBindingsKt.loadHtmlData(this.webView, newDetailGetContents);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView11.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView9, voteStatusViewVISIBLEViewGONE);
        }
        // The callbacks never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvNo.setOnClickListener(mCallback2);
            this.tvYes.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVote, pollTitle);
        }
        // Runs the included binding's pending work after this binding's own.
        executeBindingsOn(mboundView11);
    }
    @SuppressWarnings("unchecked")
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was created with: 1 for tvYes, 2 for tvNo.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                co.jp.tallavia.ui.news.detail.NewDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the press does nothing.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onYesClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                co.jp.tallavia.ui.news.detail.NewDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Uses the same null check as case 1 but calls onNoClick instead.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNoClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): pollTitle
        flag 2 (0x4L): newDetail
        flag 3 (0x8L): voteStatus
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !voteStatus ? pollTitle : @string/thank_feeback == false
        flag 7 (0x80L): !voteStatus ? pollTitle : @string/thank_feeback == true
    flag mapping end*/
}
