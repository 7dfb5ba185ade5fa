/*
 * Keeps ivNews in step with the data variable using a two-bit dirty mask: 0x1 when setData runs
 * and 0x2 for a full rebind. executeBindings reads image_path only when one of these bits is set,
 * then hands it to the loadImage adapter. Nothing here observes fields inside Data, so a change
 * inside an existing Data object shows up only after setData or invalidateAll runs again.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Binds fragment_dialog_news_popup: the data variable's image_path is loaded into ivNews with
 * the loadImage adapter. The buttons and check box are wired by the dialog.
 */
@SuppressWarnings("unchecked")
public class FragmentDialogNewsPopupBindingImpl extends FragmentDialogNewsPopupBinding {

    /**
     * The layout has no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 hold views that carry only an id; slot 1, ivNews, carries the image
        // expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.cbNotShow, 3);
        sViewsWithIds.put(R.id.ivOk, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDialogNewsPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array; slot 1 must be an ImageView for the ivNews cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDialogNewsPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the lookup tag on the only child that carries an expression.
        this.ivNews.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of the 0x3 mask, so it forces the image to be reloaded.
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
        if (co.jp.tallavia.BR.data == variableId) {
            setData((co.jp.tallavia.model.news_popup.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable co.jp.tallavia.model.news_popup.Data Data) {
        // null is allowed here; the next pass then hands loadImage a null path.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set during the pass cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.jp.tallavia.model.news_popup.Data data = mData;
        java.lang.String dataImagePath = null;

        // 0x3 covers both bits, so either setData or a full rebind reaches this branch.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setData(null), dataImagePath stays null and loadImage(ivNews,
                // null) runs.
                if (data != null) {
                    // read data.image_path
                    dataImagePath = data.getImage_path();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            co.jp.tallavia.utils.custom.DataBindingsKt.loadImage(this.ivNews, dataImagePath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
