/*
 * Fills the rectangle sub-category card from a Content item: the thumbnail loads into the private
 * image view mboundView1 and the title goes into tvSubtitle. setItem records bit 0x1 and
 * invalidateAll records 0x2 in mDirtyFlags, and both request a rebind. executeBindings takes the
 * bits under the lock and rewrites both views when either bit is set.
 */
package co.jp.tallavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import co.jp.tallavia.model.contents.content.Content;

public class ItemContentSubCategoryRectangleBindingImpl extends ItemContentSubCategoryRectangleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public ItemContentSubCategoryRectangleBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root)
    {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemContentSubCategoryRectangleBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings)
    {
        // Only the subtitle reaches the parent type; the card and the image stay private to this
        // class.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 =
                (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 =
                (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // Makes sure a first pass runs even if setItem is never called, and in that case both
        // views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Overwrites any pending 0x1; since 0x2 also matches the 0x3 mask, the current item is
            // still rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // BR.item is the item variable. Any other id returns false so callers can tell it was
        // ignored.
        if (co.jp.tallavia.BR.item == variableId)
        {
            // A value that is not a Content throws ClassCastException here.
            setItem((co.jp.tallavia.model.contents.content.Content) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(
            @Nullable Content Item)
    {
        this.mItem = Item;
        synchronized (this)
        {
            // Example: after invalidateAll, 0x2 | 0x1 = 0x3, and one pass still handles both
            // requests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // The copy and the reset share one lock, so a setItem that runs after this block marks
            // a new bit and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.jp.tallavia.model.contents.content.Content item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemThumbnail = null;

        if ((dirtyFlags & 0x3L) != 0)
        {


            if (item != null)
            {
                // read item.title
                itemTitle = item.getTitle();
                // read item.thumbnail
                itemThumbnail = item.getThumbnail();
            }
        }
        if ((dirtyFlags & 0x3L) != 0)
        {

            // Both writes always run together: even when only the item changed, the image is
            // reloaded and the text is set again.
            co.jp.tallavia.utils.custom.DataBindingsKt.loadImage(this.mboundView1, itemThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No local fields were declared in the constructor, so no case can match.
        switch (localFieldId)
        {
            default:
                return false;
        }
    }
}
