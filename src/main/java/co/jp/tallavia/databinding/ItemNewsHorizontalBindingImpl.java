/*
 * Concrete binding for the horizontal news item: it picks the card root, the image and two text
 * views out of the inflated layout, then copies a New item's image path, category name and title
 * into them. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and writes the views
 * only if bit 0x1 or 0x2 was set.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.utils.custom.DataBindingsKt;

public class ItemNewsHorizontalBindingImpl extends ItemNewsHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final CardView mboundView0;

    /**
     * Bit 0x1 marks a new item and 0x2 a full refresh. The constructor's invalidateAll overwrites
     * the initial -1 with 0x2, so the first executeBindings still writes every view.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings returns four views in layout order, as the casts below show: index 0 is the
        // CardView root, 1 the image, 2 the category text and 3 the subtitle text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNewsHorizontalBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategory.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the
                // 0x3 check in executeBindings.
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
        // Variable id BR.item is the item; any other id is reported back as not set.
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
            // OR keeps any pending full refresh. For example, flags 0x2 become 0x3, and 0x3 & 0x3
            // is non-zero, so the next pass rewrites the views.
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
            // Copy and reset together inside the lock. A setItem from another thread during the
            // view writes then sets a fresh bit and requests another pass, rather than having its
            // bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        co.jp.tallavia.model.New item = mItem;
        java.lang.String itemImage_path = null;
        java.lang.String itemCategory_name = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the three strings stay null, so both texts get null and
                // loadImage receives a null path.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image_path
                    itemImage_path = item.getImage_path();
                    // read item.category_name
                    itemCategory_name = item.getCategory_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingsKt.loadImage(this.imageView, itemImage_path);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, itemCategory_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemTitle);
        }
    }
}
