/*
 * Implements the content detail binding. It copies the item's fields into the text views, image
 * and web view, hides the subtitle when it is an empty string, and drives the included loading
 * layout from the view model's loading LiveData. Setters and the LiveData callback set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings snapshots and clears
 * those bits, then runs the item block when bit 0x2 or 0x10 is set and the loading block when bit
 * 0x1, 0x8 or 0x10 is set. The included loading binding is refreshed last, through
 * executeBindingsOn.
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

public class FragmentContentDetailBindingImpl extends FragmentContentDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are eleven slots: the RelativeLayout in slot 1 includes the loading layout in slot 10.
    // Because sViewsWithIds is null, every other view is found by its binding tag and placed in
    // slots 0 to 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, 
            new String[] {"loading"},
            new int[] {10},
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
  private final android.widget.LinearLayout mboundView2;

  @NonNull
  private final android.widget.TextView mboundView7;

  @NonNull
  private final android.widget.TextView mboundView8;

  // local field id of viewModel.loading
  private static final int LAYOUT_VIEWMODELLOADING = 0;

  public FragmentContentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the eleven-slot array from the inflated tree before the private
    // constructor casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentContentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 to 6 and slot 9 become the public views; one local field, viewModel.loading at id 0,
    // is tracked.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.webkit.WebView) bindings[9]
        );
    // Clearing each tag removes the marker that mapBindings matched, leaving the view's tag free.
    this.imageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (co.jp.tallavia.databinding.LoadingBinding) bindings[10];
    // Registers the loading binding as a child of this binding.
    setContainedBinding(this.mboundView11);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.tvCategory.setTag(null);
    this.tvSubCategory.setTag(null);
    this.tvTitle.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    // Sets only the full-rebind bit 0x10, replacing the all-ones initial value, so the first pass
    // fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies in both masks, 0x12 and 0x19, so both blocks of executeBindings run.
        mDirtyFlags = 0x10L;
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
    // The included layout can be pending even when this binding's own flags are clear.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Generated variable ids: item, voteStatus, viewModel; anything else returns false.
    if (co.jp.tallavia.BR.item == variableId) {
      setItem((co.jp.tallavia.model.contents.detail.Data) variable);
    }
    else if (co.jp.tallavia.BR.voteStatus == variableId) {
      setVoteStatus((java.lang.Boolean) variable);
    }
    else if (co.jp.tallavia.BR.viewModel == variableId) {
      setViewModel((co.jp.tallavia.ui.contents.detail.ContentDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable co.jp.tallavia.model.contents.detail.Data Item) {
    this.mItem = Item;
    synchronized(this) {
        // Bit 0x2 lies only in the item mask 0x12, so the loading observer is not re-registered.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(co.jp.tallavia.BR.item);
    super.requestRebind();
  }
  public void setVoteStatus(@Nullable java.lang.Boolean VoteStatus) {
    // Stored for getVoteStatus only; no dirty bit is set and no rebind is requested.
    this.mVoteStatus = VoteStatus;
  }
  public void setViewModel(@Nullable co.jp.tallavia.ui.contents.detail.ContentDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x8 lies only in the loading mask 0x19, so the item views are not rewritten.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(co.jp.tallavia.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the included layout observes with the same lifecycle.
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
      // BR._all sets bit 0x1, which only the 0x19 mask covers, so just the loading value is
      // reread.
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
      // The bits are snapshotted and cleared under the lock, so a change made during this pass
      // waits for the next one.
      mDirtyFlags = 0;
    }
    co.jp.tallavia.model.contents.detail.Data item = mItem;
    java.lang.String itemContent = null;
    java.lang.String itemCategory = null;
    java.lang.String itemDateJp = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
    co.jp.tallavia.ui.contents.detail.ContentDetailViewModel viewModel = mViewModel;
    java.lang.String itemImage = null;
    java.lang.String itemSubcategory = null;
    boolean itemNotNull = false;
    java.lang.String itemSubtitle = null;
    boolean itemSubtitleEmpty = false;
    int itemSubtitleEmptyViewGoneViewVisible = 0;
    java.lang.String itemTitle = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;

    // Example: after setItem the flags are 0x2, and 0x2 & 0x12 is nonzero, so this block runs;
    // after a loading change alone (0x1) it is skipped.
    if ((dirtyFlags & 0x12L) != 0) {


            // A null item leaves every string null, so the texts, image and web view all receive
            // null and isShow receives false.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.subtitle
                itemSubtitle = item.getSubtitle();
                // read item.subcategory
                itemSubcategory = item.getSubcategory();
                // read item.dateJp
                itemDateJp = item.getDateJp();
                // read item.image
                itemImage = item.getImage();
                // read item.category
                itemCategory = item.getCategory();
                // read item.content
                itemContent = item.getContent();
            }


            // read item != null
            itemNotNull = (item) != (null);

            // read item.subtitle == ""
            itemSubtitleEmpty = itemSubtitle != null && itemSubtitle.equals("");
            // Only an exact empty string counts as empty: a subtitle of "" gives View.GONE, while
            // null or any text, even spaces, gives View.VISIBLE.
            if((dirtyFlags & 0x12L) != 0) {
                if(itemSubtitleEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read item.subtitle == "" ? View.GONE : View.VISIBLE
            itemSubtitleEmptyViewGoneViewVisible = ((itemSubtitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Runs on a loading change, a new view model or a full rebind.
    if ((dirtyFlags & 0x19L) != 0) {


        if (viewModel != null) {
            // read viewModel.loading
            viewModelLoading = viewModel.getLoading();
        }
        // A null view model or null LiveData unregisters the previous observer at id 0.
        updateLiveDataRegistration(0, viewModelLoading);


        // safeUnbox turns a null value into false, so a missing value shows as not loading.
        if (viewModelLoading != null) {
            // read viewModel.loading.getValue()
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // The DataBindingsKt helpers receive the raw values, including null when the item is
        // absent.
        co.jp.tallavia.utils.custom.DataBindingsKt.loadImage(this.imageView, itemImage);

        co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.mboundView2, itemNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemSubtitle);
        // Visibility follows the empty-string test above, applied to the same subtitle just passed
        // to setText.
        this.mboundView7.setVisibility(itemSubtitleEmptyViewGoneViewVisible);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemDateJp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, itemCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubCategory, itemSubcategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);

        co.jp.tallavia.utils.custom.DataBindingsKt.loadHtmlData(this.webView, itemContent);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Pushes the unboxed loading value into the included layout.
        this.mboundView11.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
    }
    // Runs the loading binding's own pending updates after its isLoading has been set.
    executeBindingsOn(mboundView11);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
