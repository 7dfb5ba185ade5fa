/*
 * A setItem call or an invalidate sets a bit in mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings then takes and clears the flags and, if either bit was set, reads the
 * image path and hands it to loadImage. The constructor maps the root and image views, clears
 * their tags and invalidates. The first pass therefore runs even before any item is set, and
 * passes a null path.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a FunctionModel's image path into the full-width tile. Bit 0x1 marks a new item and 0x2 a
 * full invalidate; mask 0x3 covers both.
 */
public class ItemFunctionsListBindingImpl extends ItemFunctionsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true until the constructor narrows the flags to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemFunctionsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: the root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemFunctionsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Once mapBindings has found the views, their layout binding tags are cleared.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the static bind lookups return this instance for the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped. Mask 0x3 binds the same
                // way for either bit, so the pass is unchanged.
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
        // BR.item is the only variable this layout takes. Any other id returns false.
        if (co.jp.tallavia.BR.item == variableId) {
            setItem((co.jp.tallavia.model.function_model.FunctionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.jp.tallavia.model.function_model.FunctionModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified at once, but the image view changes later, when the requested
        // rebind runs.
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
            // Taking and zeroing the flags under the lock means a setItem that races with this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.jp.tallavia.model.function_model.FunctionModel item = mItem;
        java.lang.String itemImage_path = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the path null, and that null is still passed to loadImage
                // below, so clearing the item also updates the image view.
                if (item != null) {
                    // read item.image_path
                    itemImage_path = item.getImage_path();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit. After setItem the flags are 0x1, and 0x1 & 0x3 is 1. After
            // invalidateAll they are 0x2, giving 2. Both are nonzero, so the image reloads.
            co.jp.tallavia.utils.custom.DataBindingsKt.loadImage(this.imageView, itemImage_path);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
