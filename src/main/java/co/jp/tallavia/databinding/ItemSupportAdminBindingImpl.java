/*
 * Binds a Question into the admin support row: its question text goes to the first text view, and
 * its id and answer list go to DataBindingsKt.setApdater for the answers RecyclerView. setItem
 * stores the question, sets bit 0x1 and asks for a rebind. executeBindings takes and clears the
 * flags under the lock, and writes both views when 0x1 or the full-refresh bit 0x2 is set.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

public class ItemSupportAdminBindingImpl extends ItemSupportAdminBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * profile_image has an id but no binding expression, so it is listed here to make mapBindings
     * put it at index 3 alongside the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profile_image, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    private long mDirtyFlags = -1L;

    public ItemSupportAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, question text, answer list and profile image at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSupportAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
    , (androidx.recyclerview.widget.RecyclerView) bindings[2]
    , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        );
        this.listAnswer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first bind is queued at once; with no question yet, the text is null and setApdater
        // gets id 0 and a null list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit.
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
        // Only BR.item is handled; any other id returns false so the caller knows the value was
        // ignored.
        if (co.jp.tallavia.BR.item == variableId) {
            setItem((co.jp.tallavia.model.support.Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.jp.tallavia.model.support.Question Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps bits set by a setItem during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        co.jp.tallavia.model.support.Question item = mItem;
        java.lang.String itemQuestion = null;
        int itemId = 0;
        java.util.List<co.jp.tallavia.model.support.Answer> itemAnswer = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.question
                    itemQuestion = item.getQuestion();
                    // read item.id
                    itemId = item.getId();
                    // read item.answer
                    itemAnswer = item.getAnswer();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are rewritten on every item change, even when only the text or only the
            // answers differ.
            co.jp.tallavia.utils.custom.DataBindingsKt.setApdater(this.listAnswer, itemId, itemAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemQuestion);
        }
    }
}
