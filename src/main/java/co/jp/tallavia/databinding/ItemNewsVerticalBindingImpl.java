/*
 * Concrete binding for the vertical news item: it maps a linear root, a genCreatedAt text, a card,
 * the image and three text views, then fills them from a New item. setItem and invalidateAll
 * record changes as bits in mDirtyFlags. executeBindings clears those bits under the lock, reads
 * the item's genCreatedAt text, image path, title, subtitle and category name once, and derives
 * visibilities from empty checks. It then writes every view in one pass.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.utils.custom.DataBindingsKt;

public class ItemNewsVerticalBindingImpl extends ItemNewsVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Text view at layout index 2 that receives item.genCreatedAt().
     */
    @NonNull
    private final TextView mboundView2;

    /**
     * Card at layout index 5, passed to isShow with showImage.
     */
    @NonNull
    private final CardView mboundView5;

    /**
     * Bit 0x1 is a new item and 0x2 a full refresh; the constructor's invalidateAll replaces the
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects seven views, and the casts below fix their order: 0 root, 1
        // category, 2 genCreatedAt text, 3 title, 4 subtitle, 5 card, 6 image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNewsVerticalBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCategory.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.item, the item, is accepted.
        if (co.jp.tallavia.BR.item == variableId) {
            setItem((co.jp.tallavia.model.New) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable co.jp.tallavia.model.New Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full refresh: flags 0x2 become 0x3, which still passes the 0x3
            // check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits together under the lock, so a concurrent setItem marks a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGenCreatedAt = null;
        boolean itemImagePathIsEmpty = false;
        java.lang.String itemImagePath = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCategoryName = null;
        java.lang.String itemSubtitle = null;
        boolean showImage = false;
        co.jp.tallavia.model.New item = mItem;
        // Lengths default to 0, so a missing item or a null title or subtitle counts as empty
        // below.
        int itemTitleLength = 0;
        int itemSubtitleLength = 0;
        boolean itemTitleIsEmpty = false;
        boolean itemSubtitleIsEmpty = false;
        int titleVisibility = 0;
        int subtitleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves every string null; the image path then counts as non-empty by
                // default and showImage is true.
                if (item != null) {
                    // read item.genCreatedAt()
                    itemGenCreatedAt = item.genCreatedAt();
                    // read item.image_path
                    itemImagePath = item.getImage_path();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.category_name
                    itemCategoryName = item.getCategory_name();
                }


                // read item.image_path.isEmpty()
                if(itemImagePath != null) {

                    // Runs only for a non-null path; null keeps the default false. Example: ""
                    // gives isEmpty true and showImage false, while null gives showImage true.
                    itemImagePathIsEmpty = itemImagePath.isEmpty();
                }
                // read item.title.length()
                if (itemTitle != null) {

                    // Example: a title "" or null gives length 0, so tvTitle is set to GONE; a
                    // title "News" gives 4 and VISIBLE.
                    itemTitleLength = itemTitle.length();
                }
                // read item.subtitle.length()
                if (itemSubtitle != null) {

                    // Same rule for the subtitle: only a non-null, non-empty subtitle leaves
                    // tvSubtitle VISIBLE.
                    itemSubtitleLength = itemSubtitle.length();
                }
                // the image card is hidden only for an empty path, a missing path still shows it
                showImage = !itemImagePathIsEmpty;
                // read (item.title.length()) == (0)
                itemTitleIsEmpty = itemTitleLength == 0;
                // read (item.subtitle.length()) == (0)
                itemSubtitleIsEmpty = itemSubtitleLength == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTitleIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSubtitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ((item.title.length()) == (0)) ? (View.GONE) : (View.VISIBLE)
                titleVisibility = ((itemTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ((item.subtitle.length()) == (0)) ? (View.GONE) : (View.VISIBLE)
                subtitleVisibility = ((itemSubtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImageRounded gets the path even when showImage is false; the card is handled
            // separately through isShow.
            DataBindingsKt.loadImageRounded(this.imageView, itemImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGenCreatedAt);
            DataBindingsKt.isShow(this.mboundView5, showImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemSubtitle);
            // Visibility is set after the text, so an empty subtitle is both cleared and hidden in
            // the same pass.
            this.tvSubtitle.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            this.tvTitle.setVisibility(titleVisibility);
        }
    }
}
