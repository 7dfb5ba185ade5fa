/*
 * Concrete binding for a question preview row: it maps the linear root, the title text, a second
 * text for the label and an optional divider view. On rebind it writes the Question's question and
 * label into the two texts. setItem and invalidateAll record bits in mDirtyFlags and request a
 * rebind. executeBindings clears those bits under the lock and writes only when bit 0x1 or 0x2 is
 * set.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemQuestionPreviewBindingImpl extends ItemQuestionPreviewBinding {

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
     * Binding for the divider view at index 3. It is null when that view is absent, and this class
     * never passes it a variable.
     */
    @Nullable
    private final DividerBinding mboundView01;

    /**
     * Text view at index 2 that shows the Question's label.
     */
    @NonNull
    private final TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ItemQuestionPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four views from mapBindings: 0 root, 1 title, 2 label text, 3 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuestionPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The null check before DividerBinding.bind lets a layout without the divider view still
        // bind.
        this.mboundView01 = bindings[3] != null ? DividerBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitleQuestion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; bit 0x2 alone already passes the 0x3 check in
                // executeBindings.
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
        // Only variable id BR.item, the item, is handled.
        if (co.jp.tallavia.BR.item == variableId) {
            setItem((co.jp.tallavia.model.member_setting.Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable co.jp.tallavia.model.member_setting.Question Item) {
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemQuestion = null;
        java.lang.String itemLabel = null;
        co.jp.tallavia.model.member_setting.Question item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves question and label null, so both texts get null.
                if (item != null) {
                    // read item.question
                    itemQuestion = item.getQuestion();
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Here the label goes to a plain text view at index 2, not into an edit field as in
            // the question row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleQuestion, itemQuestion);
        }
    }
}
