package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an Answer's text into the reply row. Bit 0x1 marks a new item and 0x2 a full invalidate;
 * mask 0x3 covers both. position is stored but bound to nothing, so it has no bit.
 */
public class ItemAnswerBindingImpl extends ItemAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only bound view is the root, which needs no id to be found.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    /**
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x2 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ItemAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot: the root text view at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root TextView, which is also the only view.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to rebind the text from the stored item, because the mask
                // 0x3 covers it.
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
        // GenericAdapter sets both ids on every row: BR.item and BR.position.
        if (co.jp.tallavia.BR.item == variableId) {
            setItem((co.jp.tallavia.model.support.Answer) variable);
        }
        else if (co.jp.tallavia.BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.jp.tallavia.model.support.Answer Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.item);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No expression reads position, so storing it schedules no rebind.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock. A setItem after this point sets 0x1 again and
            // requests a new pass.
            mDirtyFlags = 0;
        }
        co.jp.tallavia.model.support.Answer item = mItem;
        java.lang.String itemAnswer = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, itemAnswer stays null, and setText then clears the text.
                if (item != null) {
                    // read item.answer
                    itemAnswer = item.getAnswer();
                }
        }
        // Only the text is bound; the click is set on the row by the adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            // setText leaves the view alone when the new text has the same contents as the old.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemAnswer);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
