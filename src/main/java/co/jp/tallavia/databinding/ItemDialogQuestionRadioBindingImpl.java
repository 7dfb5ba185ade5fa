/*
 * Shows a Value's title as the label of a dialog question radio button, inside a LinearLayout that
 * also includes a divider. setItem ORs 0x1 into mDirtyFlags and invalidateAll sets 0x2, and then
 * each requests a rebind. executeBindings reads and clears the flags under the lock and sets the
 * radio text whenever a bit in 0x3 is set.
 */
package co.jp.tallavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import co.jp.tallavia.model.member_setting.Value;

public class ItemDialogQuestionRadioBindingImpl extends ItemDialogQuestionRadioBinding {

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
    private final android.widget.LinearLayout mboundView0;
    // include
    @Nullable
    private final DividerBinding mboundView01;
    // variables
    private long mDirtyFlags = -1L;

    public ItemDialogQuestionRadioBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root)
    {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDialogQuestionRadioBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[1]
        );
        this.mboundView0 =
                (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object divider = bindings[2];
        // A null entry at index 2 means the row has no divider to bind.
        this.mboundView01 = divider != null ? DividerBinding.bind((View) divider) : null;
        this.radio.setTag(null);
        setRootTag(root);
        // Forces a first pass so the label is set, or set to null, even before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // A pending 0x1 is overwritten, but 0x2 still triggers the label write.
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
        // Only BR.item, the item, is handled. Any other id is reported as unset.
        if (co.jp.tallavia.BR.item == variableId)
        {
            // A non-Value argument fails here with ClassCastException.
            setItem((co.jp.tallavia.model.member_setting.Value) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(
            @Nullable Value Item)
    {
        this.mItem = Item;
        synchronized (this)
        {
            // Example: 0x0 | 0x1 = 0x1, which passes the 0x3 check in executeBindings.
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
            // Read and reset together under the lock, so bits set by a later setItem survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.jp.tallavia.model.member_setting.Value item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0)
        {


            // With a null item the label is set from a null title.
            if (item != null)
            {
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0)
        {

            // RadioButton extends TextView, so the text adapter applies the title as its label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radio, itemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No fields are observed, so this returns false for every id.
        switch (localFieldId)
        {
            default:
                return false;
        }
    }
}
