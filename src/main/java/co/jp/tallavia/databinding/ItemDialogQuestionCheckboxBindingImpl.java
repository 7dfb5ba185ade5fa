/*
 * Puts a Value's title on the checkbox of a dialog question row, which is a LinearLayout that also
 * holds an included divider layout. setItem sets bit 0x1 and invalidateAll sets 0x2, and each
 * requests a rebind. executeBindings takes and clears the bits under the lock before setting the
 * checkbox text. Only the label is written here; the checked state is not touched.
 */
package co.jp.tallavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import co.jp.tallavia.model.member_setting.Value;

public class ItemDialogQuestionCheckboxBindingImpl extends ItemDialogQuestionCheckboxBinding {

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

    public ItemDialogQuestionCheckboxBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root)
    {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDialogQuestionCheckboxBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
        );
        this.checkbox.setTag(null);
        this.mboundView0 =
                (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object divider = bindings[2];
        // The divider slot may hold null, so the included binding is made only when the view
        // exists.
        this.mboundView01 = divider != null ? DividerBinding.bind((View) divider) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces any pending bits; 0x2 alone still satisfies the 0x3 test.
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
        // BR.item maps to item. Any other id returns false.
        if (co.jp.tallavia.BR.item == variableId)
        {
            // Throws ClassCastException if the value is not a member_setting Value.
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
            // ORing preserves a pending 0x2, giving 0x3, and one pass serves both.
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
            // Taking the flags and zeroing them in one locked step stops a concurrent setItem from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.jp.tallavia.model.member_setting.Value item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0)
        {


            // A null item leaves itemTitle null, and that null is still passed to setText.
            if (item != null)
            {
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0)
        {

            // CheckBox is a TextView, so the text adapter sets its label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, itemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // With zero observed fields, every id returns false.
        switch (localFieldId)
        {
            default:
                return false;
        }
    }
}
