package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Binds a RedeemItem to the coupon dialog: image, title, benefit label, ticket cost and notice, the
 * same way item_redeem labels the card. Dirty bit 0x1 means the item changed and 0x2 means redraw
 * everything; bits 0x4 to 0x20 only record which branch of the two is_introduction choices a pass
 * took.
 */
public class FragmentDialogRedeemItemBindingImpl extends FragmentDialogRedeemItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The close and redeem buttons have ids but no expressions; the dialog sets their clicks.
        sViewsWithIds = new SparseIntArray();
        // The bound views take slots 1 to 5 from their binding tags, so the ids without
        // expressions start at 6.
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.tvRedeem, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit starts set. A pass is pending, and 0x2 alone makes it redraw all views.
     */
    private long mDirtyFlags = -1L;

    public FragmentDialogRedeemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight view slots: the root at 0, the bound views at 1 to 5 (image, title, benefit,
        // tickets, notice) and the two buttons at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDialogRedeemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field-name order: imageView is slot 1, ivClose 6, message 5, tvBenefit
        // 3, tvRedeem 7, tvTicket 4 and tvTitle 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views with expressions carry a binding tag to clear. ivClose and tvRedeem are
        // left as inflated.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.tvBenefit.setTag(null);
        this.tvTicket.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the same 0x3 mask as an item change, so a full redraw rebinds every
                // view with the current item.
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
            // A null variable passes the cast and clears the item. Any other type throws
            // ClassCastException.
            setItem((co.jp.tallavia.model.stamp.RedeemItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.jp.tallavia.model.stamp.RedeemItem Item) {
        // The item is stored before the flag is raised, so the pass that flag triggers sees this
        // item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for BR.item.
        notifyPropertyChanged(co.jp.tallavia.BR.item);
        // This only schedules a pass. The views change when executeBindings runs, not inside this
        // call.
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
            // Taking and clearing the flags under the lock means a setItem after this point leaves
            // 0x1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, so every value in this pass comes from one item even if setItem
        // runs meanwhile.
        co.jp.tallavia.model.stamp.RedeemItem item = mItem;
        boolean itemIs_introduction = false;
        java.lang.String itemImage_path = null;
        java.lang.String itemTitle = null;
        java.lang.String itemNoticeString = null;
        int itemTicket_count = 0;
        java.lang.String itemIs_introductionTvBenefitAndroidStringReferralBenefitsTvBenefitAndroidStringRegularBenefits = null;
        int itemIs_introductionViewGONEViewVISIBLE = 0;
        java.lang.String javaLangStringFormatTvTicketAndroidStringConsumptionTicketsItemTicket_count = null;

        // Values are worked out only when the item changed (0x1) or a full redraw was asked (0x2).
        // Otherwise the views keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every read keeps its default: regular benefits, no title,
                // image or notice, and a ticket count of 0 that stays visible.
                if (item != null) {
                    // read item.is_introduction
                    itemIs_introduction = item.is_introduction();
                    // read item.image_path
                    itemImage_path = item.getImage_path();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.noticeString()
                    itemNoticeString = item.noticeString();
                    // read item.ticket_count
                    itemTicket_count = item.getTicket_count();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIs_introduction) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.is_introduction ? @string/referral_benefits : @string/regular_benefits
                itemIs_introductionTvBenefitAndroidStringReferralBenefitsTvBenefitAndroidStringRegularBenefits = ((itemIs_introduction) ? (tvBenefit.getResources().getString(R.string.referral_benefits)) : (tvBenefit.getResources().getString(R.string.regular_benefits)));
                // read item.is_introduction ? View.GONE : View.VISIBLE
                itemIs_introductionViewGONEViewVISIBLE = ((itemIs_introduction) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read String.format(@string/consumption_tickets, item.ticket_count)
                javaLangStringFormatTvTicketAndroidStringConsumptionTicketsItemTicket_count = java.lang.String.format(tvTicket.getResources().getString(R.string.consumption_tickets), itemTicket_count);
        }
        // The ticket text is consumption_tickets formatted with the count under the default
        // locale. A null item formats 0, so with ticket_count 3 the count shown is 3 and with no
        // item it is 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the image path passed on is null.
            co.jp.tallavia.utils.custom.DataBindingsKt.loadImage(this.imageView, itemImage_path);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, itemNoticeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBenefit, itemIs_introductionTvBenefitAndroidStringReferralBenefitsTvBenefitAndroidStringRegularBenefits);
            // Introduction items cost no tickets, so their ticket line is hidden; its text is
            // still updated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTicket, javaLangStringFormatTvTicketAndroidStringConsumptionTicketsItemTicket_count);
            // GONE also gives up the line's space in the layout, unlike INVISIBLE.
            this.tvTicket.setVisibility(itemIs_introductionViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.is_introduction ? @string/referral_benefits : @string/regular_benefits
        flag 3 (0x8L): item.is_introduction ? @string/referral_benefits : @string/regular_benefits
        flag 4 (0x10L): item.is_introduction ? View.GONE : View.VISIBLE
        flag 5 (0x20L): item.is_introduction ? View.GONE : View.VISIBLE
    flag mapping end*/
}
