/*
 * Shows one stamp cell: the image and date come from the Stamp, and the position number is written
 * as text but hidden once the stamp has a created_at value. Item and position have separate dirty
 * bits, 0x1 and 0x2, with 0x4 as the full-refresh bit. executeBindings therefore redoes only the
 * views tied to what changed: mask 0x5 covers the item views and mask 0x6 the position text. Flags
 * are read and cleared under the object's lock before any view is written.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemStampBindingImpl extends ItemStampBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final co.jp.tallavia.utils.custom.SquareLayout mboundView0;

    /**
     * -1 sets all bits, so the first executeBindings runs both masks.
     */
    private long mDirtyFlags = -1L;

    public ItemStampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: the root at index 0, then the image, date and position text at 1 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemStampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
    , (android.widget.ImageView) bindings[1]
    , (android.widget.TextView) bindings[2]
    , (android.widget.TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (co.jp.tallavia.utils.custom.SquareLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvPosition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both 0x5 and 0x6, so one full refresh rebinds the item and position
                // views alike.
                mDirtyFlags = 0x4L;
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
        // BR.item and BR.position go to setItem and setPosition. Any other id returns false.
        if (co.jp.tallavia.BR.item == variableId) {
            setItem((co.jp.tallavia.model.stamp.Stamp) variable);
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
    public void setItem(@Nullable co.jp.tallavia.model.stamp.Stamp Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Only bit 0x2 is set, so a position change alone skips reloading the image and date.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.position);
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
            // Zeroing under the lock keeps any bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        co.jp.tallavia.model.stamp.Stamp item = mItem;
        java.lang.String itemImage_path = null;
        java.lang.String javaLangStringValueOfSafeUnboxPosition = null;
        java.lang.String itemDate = null;
        java.lang.Integer position = mPosition;
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        int itemCreated_atJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String itemCreated_at = null;
        boolean itemCreated_atJavaLangObjectNull = false;

        // Example: setItem alone gives flags 0x1, so 0x5 matches and 0x6 does not; image, date and
        // visibility are refreshed while the position text stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, created_at stays null, so the position label ends up VISIBLE.
                if (item != null) {
                    // read item.image_path
                    itemImage_path = item.getImage_path();
                    // read item.date()
                    itemDate = item.date();
                    // read item.created_at
                    itemCreated_at = item.getCreated_at();
                }


                // read item.created_at != null
                itemCreated_atJavaLangObjectNull = (itemCreated_at) != (null);
            // 0x10 and 0x8 note which visibility branch was taken, on the local copy only.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemCreated_atJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.created_at != null ? View.GONE : View.VISIBLE
                itemCreated_atJavaLangObjectNullViewGONEViewVISIBLE = itemCreated_atJavaLangObjectNull ? View.GONE : View.VISIBLE;
        }
        // Example: position 7 becomes "7"; a null position is unboxed to 0 and shows "0".
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(position)
                androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
                // read String.valueOf(safeUnbox(position))
                javaLangStringValueOfSafeUnboxPosition = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxPosition);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            co.jp.tallavia.utils.custom.DataBindingsKt.loadImage(this.imageView, itemImage_path);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemDate);
            // Visibility follows the item while the text follows the position, so a stamp with
            // created_at set keeps its number but hides it.
            this.tvPosition.setVisibility(itemCreated_atJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, javaLangStringValueOfSafeUnboxPosition);
        }
    }
}
