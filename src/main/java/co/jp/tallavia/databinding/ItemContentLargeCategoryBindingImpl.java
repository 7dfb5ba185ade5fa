/*
 * Shows a Content item on a card: the thumbnail goes to imageView through loadImage and the title
 * goes to tvSubtitle. setItem marks bit 0x1 in mDirtyFlags, invalidateAll sets bit 0x2, and each
 * asks for a rebind. executeBindings later takes and clears those flags under the object lock, and
 * it writes both views if either bit is set.
 */
package co.jp.tallavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import co.jp.tallavia.R;
import co.jp.tallavia.model.contents.content.Content;

public class ItemContentLargeCategoryBindingImpl extends ItemContentLargeCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the view with id parentImage at index 3 of the bindings array, which is the slot
        // the constructor casts to HalfWidthLayout.
        sViewsWithIds.put(R.id.parentImage, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemContentLargeCategoryBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root)
    {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemContentLargeCategoryBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (co.jp.tallavia.utils.custom.HalfWidthLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.mboundView0 =
                (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns instead of ORing, so a pending 0x1 is dropped; 0x2 still passes the 0x3 test
            // in executeBindings, so nothing is skipped.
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
        if (co.jp.tallavia.BR.item == variableId)
        {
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
            // OR keeps a pending 0x2: 0x2 | 0x1 gives 0x3, and a single pass covers both requests.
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
            // Reading and clearing happen in one locked block, so a setItem that runs after it
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.jp.tallavia.model.contents.content.Content item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemThumbnail = null;

        if ((dirtyFlags & 0x3L) != 0)
        {


            // A null item leaves both strings null, and they are still handed to the two views
            // below.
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

            co.jp.tallavia.utils.custom.DataBindingsKt.loadImage(this.imageView, itemThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The super call registered 0 observable fields, so every id falls to the default and
        // returns false.
        switch (localFieldId)
        {
            default:
                return false;
        }
    }
}
