/*
 * Fills the square sub-category card from a Content item: the thumbnail is loaded into mboundView1
 * and the title goes into tvSubtitle. setItem ORs 0x1 into mDirtyFlags, invalidateAll sets it to
 * 0x2, and each requests a rebind. executeBindings snapshots and clears the flags under the lock
 * and writes both views whenever a bit in 0x3 is set.
 */
package co.jp.tallavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import co.jp.tallavia.model.contents.content.Content;

public class ItemContentSubCategorySquareBindingImpl extends ItemContentSubCategorySquareBinding {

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

    public ItemContentSubCategorySquareBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root)
    {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemContentSubCategorySquareBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings)
    {
        // Passes 0 observed fields and hands only the subtitle view up to the parent.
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
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // A plain assignment: any pending 0x1 is overwritten, and 0x2 alone still triggers the
            // full write.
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
        // Only variable id BR.item is accepted. Any other id is reported as not set.
        if (co.jp.tallavia.BR.item == variableId)
        {
            // The cast fails with ClassCastException when the value is not a Content.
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
            // Example: a fresh value with no earlier flags gives 0x1, which still matches the 0x3
            // test below.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the item property are told of the change before the rebind is queued.
        notifyPropertyChanged(co.jp.tallavia.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            // Because the clear happens inside the lock, hasPendingBindings reports false right
            // after this point, while later setItem calls still set a bit.
            mDirtyFlags = 0;
        }
        co.jp.tallavia.model.contents.content.Content item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemThumbnail = null;

        if ((dirtyFlags & 0x3L) != 0)
        {


            // For a null item both strings remain null, and they are still applied to the views.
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

            co.jp.tallavia.utils.custom.DataBindingsKt.loadImage(this.mboundView1, itemThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields exist, so this always reports false.
        switch (localFieldId)
        {
            default:
                return false;
        }
    }
}
