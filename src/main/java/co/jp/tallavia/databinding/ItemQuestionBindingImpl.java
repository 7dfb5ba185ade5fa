/*
 * Concrete binding for a question row: it maps the linear root, the title text and an edit field.
 * On rebind it shows the Question's question text as the title and puts its label inside the edit
 * field. The type value alone decides whether the field can take focus. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind; executeBindings clears those bits under the lock
 * and writes the views when bit 0x1 or 0x2 was set.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemQuestionBindingImpl extends ItemQuestionBinding {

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
     * Bit 0x1 marks a new item and 0x2 a full refresh. The field starts at -1 and the constructor
     * then sets 0x2, so the first pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public ItemQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three views in order: 0 root, 1 title text, 2 edit field, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemQuestionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.etContentQuestion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitleQuestion.setTag(null);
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
        // Variable id BR.item is the item; others return false.
        if (co.jp.tallavia.BR.item == variableId) {
            // An object of another type passed under BR.item throws ClassCastException at this
            // cast.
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
        // type stays 0 for a null item; since 0 is not 1, the field is made non-focusable.
        int itemType = 0;
        boolean contentFocusable = false;
        java.lang.String itemLabel = null;
        co.jp.tallavia.model.member_setting.Question item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.question
                    itemQuestion = item.getQuestion();
                    // read item.type
                    itemType = item.getType();
                    // read item.label
                    itemLabel = item.getLabel();
                }


                // read item.type == 1
                contentFocusable = (itemType) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: type 1 sets both focus flags true, so the field can take focus. Type 0 or 2
            // sets both false, leaving the label shown but unable to take focus by touch or keys.
            this.etContentQuestion.setFocusable(contentFocusable);
            this.etContentQuestion.setFocusableInTouchMode(contentFocusable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContentQuestion, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleQuestion, itemQuestion);
        }
    }
}
