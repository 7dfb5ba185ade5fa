/*
 * Fills the item_redeem card from a RedeemItem: the image, the title, a benefit label whose text
 * and background colour depend on is_introduction, a ticket-count line shown only for non-referral
 * items, and the card colour. setItem stores the item, sets bit 0x1 in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the lock, and writes every view
 * when bit 0x1 or 0x2 is set. invalidateAll sets 0x2, so a full refresh happens even with no item.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

public class ItemRedeemBindingImpl extends ItemRedeemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Bit 0x1 means the item changed and 0x2 means everything must be redrawn; higher bits are
     * only set on the local copy inside executeBindings. Starting at -1 keeps hasPendingBindings
     * true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemRedeemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects the 5 tagged views into an array
        // indexed 0 to 4; there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemRedeemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        // mapBindings has already used these tags to locate the views, so they are cleared.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Queues the first full bind, so the views are populated even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces any pending bits with the single full-refresh
                // bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false, so the caller can tell the
        // value was ignored.
        if (co.jp.tallavia.BR.item == variableId) {
            setItem((co.jp.tallavia.model.stamp.RedeemItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.jp.tallavia.model.stamp.RedeemItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.item are told first; requestRebind then lets the base class schedule
        // executeBindings instead of binding at once.
        notifyPropertyChanged(co.jp.tallavia.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIs_introduction = false;
        java.lang.String itemImage_path = null;
        java.lang.String itemIs_introductionMboundView3AndroidStringReferralBenefitsMboundView3AndroidStringRegularBenefits = null;
        boolean itemUsedInt1Boolean = false;
        boolean itemIs_introductionAndUsed = false;
        java.lang.String itemTitle = null;
        co.jp.tallavia.model.stamp.RedeemItem item = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxItemUsed = 0;
        java.lang.Integer itemUsed = null;
        java.lang.String javaLangStringFormattedMboundView4AndroidStringConsumptionTicketsItemTicket_count = null;
        int itemColorColorLightGrayColorColorWhite = 0;
        int colorMboundView3ColorRedColorColorBlue = 0;
        int itemTicket_count = 0;
        int itemIs_introductionViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers both item change and full refresh. With a null item every value keeps
        // its default: is_introduction false, null title and image, ticket count 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: is_introduction false and ticket_count 3 give a blue label with the
                // regular_benefits text, plus a visible count line built by String.format on the
                // consumption_tickets string with 3.
                if (item != null) {
                    // read item.is_introduction
                    itemIs_introduction = item.is_introduction();
                    // read item.image_path
                    itemImage_path = item.getImage_path();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.ticket_count
                    itemTicket_count = item.getTicket_count();
                }
            // Bit 0x800 records the referral branch so the block below reads item.used only then;
            // 0x400 marks the other branch and is not read again.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIs_introduction) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read item.is_introduction ? @color/red : @color/colorBlue
                colorMboundView3ColorRedColorColorBlue = itemIs_introduction ? getColorFromResource(mboundView3, R.color.red) : getColorFromResource(mboundView3, R.color.colorBlue);
                // read item.is_introduction ? @string/referral_benefits : @string/regular_benefits
                itemIs_introductionMboundView3AndroidStringReferralBenefitsMboundView3AndroidStringRegularBenefits = itemIs_introduction ? mboundView3.getResources().getString(R.string.referral_benefits) : mboundView3.getResources().getString(R.string.regular_benefits);
                // read item.is_introduction ? View.GONE : View.VISIBLE
                itemIs_introductionViewGONEViewVISIBLE = itemIs_introduction ? View.GONE : View.VISIBLE;
                // read @string/consumption_tickets
                javaLangStringFormattedMboundView4AndroidStringConsumptionTicketsItemTicket_count = java.lang.String.format(mboundView4.getResources().getString(R.string.consumption_tickets), itemTicket_count);
        }
        // item.used is only read for referral items
        if ((dirtyFlags & 0x800L) != 0) {

                // safeUnbox turns a null used into 0, so a referral item with no used value counts
                // as unused.
                if (item != null) {
                    // read item.used
                    itemUsed = item.getUsed();
                }


                // read safeUnbox(item.used)
                androidxDatabindingViewDataBindingSafeUnboxItemUsed = androidx.databinding.ViewDataBinding.safeUnbox(itemUsed);


                // read safeUnbox(item.used) == 1
                itemUsedInt1Boolean = (androidxDatabindingViewDataBindingSafeUnboxItemUsed) == (1);
        }

        // Example: is_introduction true with used 1 makes itemIs_introductionAndUsed true and
        // gives a light gray card; used 0 or null, or any non-referral item, gives white.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.is_introduction && safeUnbox(item.used) == 1
                itemIs_introductionAndUsed = itemIs_introduction ? itemUsedInt1Boolean : false;



            // 0x20 and 0x10 mark the two card-colour branches on the local copy; neither is read
            // later.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIs_introductionAndUsed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // used referral items get a gray card, all others a white one
                itemColorColorLightGrayColorColorWhite = itemIs_introductionAndUsed ? getColorFromResource(mboundView0, R.color.light_gray) : getColorFromResource(mboundView0, R.color.white);
        }
        // All view writes happen together and only when 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null path from a null item is still passed on to DataBindingsKt.loadImage.
            co.jp.tallavia.utils.custom.DataBindingsKt.loadImage(this.imageView, itemImage_path);
            this.mboundView0.setCardBackgroundColor(itemColorColorLightGrayColorColorWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(colorMboundView3ColorRedColorColorBlue));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemIs_introductionMboundView3AndroidStringReferralBenefitsMboundView3AndroidStringRegularBenefits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringFormattedMboundView4AndroidStringConsumptionTicketsItemTicket_count);
            // Referral items hide the ticket-count line with GONE, so it takes no space in the
            // card.
            this.mboundView4.setVisibility(itemIs_introductionViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
}
