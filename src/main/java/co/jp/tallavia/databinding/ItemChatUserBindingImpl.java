/*
 * Binds a Message and three Boolean flags to the row layout for a message sent by the user. It
 * chooses a bubble by content type, fills in file details and a deleted notice, and drives a
 * read-status icon and the time label. Each setter stores its value, sets one dirty bit under the
 * instance lock and requests a rebind. executeBindings later takes and clears the bits and
 * refreshes only the view groups whose masks match. Bits 0x1, 0x2, 0x4 and 0x8 stand for item,
 * isReadMessage, isShowTime and isLastMessage, and 0x10 for a full refresh, so every mask includes
 * 0x10.
 */
package co.jp.tallavia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.chat.model.Message;
import co.jp.tallavia.ui.chat.utils.ChatBindingsKt;
import co.jp.tallavia.utils.custom.DataBindingsKt;

import io.github.florent37.shapeofview.shapes.BubbleView;

public class ItemChatUserBindingImpl extends ItemChatUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // llMessage has an id but no binding expression, so it is found by id and stored at index
        // 13, after the tagged views 0 to 12; this is why mapBindings is sized 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMessage, 13);
    }

    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final BubbleView mboundView1;
    @NonNull
    private final BubbleView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final BubbleView mboundView3;
    @NonNull
    private final BubbleView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public ItemChatUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemChatUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 4, 12, 13 and 11 give imageView, ivMessageStatus, llMessage and tvTime to the
        // base class, and 0 observable fields are tracked.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[12], (LinearLayout) bindings[13], (TextView) bindings[11]);
        this.imageView.setTag(null);
        this.ivMessageStatus.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BubbleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (BubbleView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BubbleView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (BubbleView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The tagged views lose their binding tags here; llMessage is not cleared because it was
        // located by id rather than by tag.
        this.tvTime.setTag(null);
        setRootTag(root);
        // The full refresh comes last, after every field is assigned, because the pass it requests
        // reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask, so the next pass rebinds all view groups.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a setter or invalidateAll has run since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids must match what the setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (co.jp.tallavia.BR.item == variableId) {
            setItem((Message) variable);
        } else if (co.jp.tallavia.BR.isReadMessage == variableId) {
            setIsReadMessage((Boolean) variable);
        } else if (co.jp.tallavia.BR.isShowTime == variableId) {
            setIsShowTime((Boolean) variable);
        } else if (co.jp.tallavia.BR.isLastMessage == variableId) {
            setIsLastMessage((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Message Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.item);
        super.requestRebind();
    }

    @Override
    public void setIsReadMessage(@Nullable Boolean IsReadMessage) {
        this.mIsReadMessage = IsReadMessage;
        // Bit 0x2 reaches only the status icon drawable (mask 0x12).
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.isReadMessage);
        super.requestRebind();
    }

    @Override
    public void setIsShowTime(@Nullable Boolean IsShowTime) {
        this.mIsShowTime = IsShowTime;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.isShowTime);
        super.requestRebind();
    }

    @Override
    public void setIsLastMessage(@Nullable Boolean IsLastMessage) {
        this.mIsLastMessage = IsLastMessage;
        synchronized (this) {
            // Bit 0x8 reaches only the status icon's visibility (mask 0x18). For example,
            // setIsLastMessage(true) alone gives flags 0x8, which matches 0x18 but not 0x11, 0x12
            // or 0x14.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.isLastMessage);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the clear happen under one lock, so a setter that runs during this pass
        // is kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message item = mItem;
        Boolean isReadMessage = mIsReadMessage;
        Boolean isShowTime = mIsShowTime;
        Boolean isLastMessage = mIsLastMessage;
        // These defaults apply when the item or its metadata is null: type 0, null texts and not
        // deleted.
        Message.Metadata itemMetadata = null;
        long itemTimestamp = 0L;
        int itemContentType = 0;
        String itemMessage = null;
        String itemFilename = null;
        boolean itemMetadataJavaLangObjectNull = false;
        String itemMetadataFilesizeString = null;
        String itemMetadataExpireTimeString = null;
        boolean itemMetadataIsDeleted = false;
        String filesizeText = null;
        String expireTimeText = null;
        float itemMetadataIsDeletedAlpha = 0F;
        int itemMetadataIsDeletedViewGONEViewVISIBLE = 0;
        int deletedNoticeVisibility = 0;
        boolean itemContentTypeContentTypeTEXTInt0 = false;
        boolean itemContentTypeContentTypeIMAGEInt1 = false;
        boolean itemContentTypeContentTypeFILEInt2 = false;
        boolean itemContentTypeContentTypeSTICKERInt3 = false;
        Drawable isReadMessageDrawable = null;
        boolean isShowTimeUnboxed = false;
        boolean isLastMessageUnboxed = false;

        // Runs after setItem (0x1) or after a full refresh (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            if (item != null) {
                itemMetadata = item.getMetadata();
                itemMessage = item.getMessage();
                itemFilename = item.getFilename();
                itemTimestamp = item.getTimestamp();
                itemContentType = item.getContentType();
            }

            itemMetadataJavaLangObjectNull = itemMetadata != null;
            // For types 0 to 3, exactly one flag is set; any other value leaves all four false.
            itemContentTypeContentTypeIMAGEInt1 = itemContentType == 1;
            itemContentTypeContentTypeFILEInt2 = itemContentType == 2;
            itemContentTypeContentTypeSTICKERInt3 = itemContentType == 3;
            itemContentTypeContentTypeTEXTInt0 = itemContentType == 0;
            if (itemMetadataJavaLangObjectNull) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }

            if (itemMetadata != null) {
                itemMetadataFilesizeString = itemMetadata.getFilesizeString();
                itemMetadataExpireTimeString = itemMetadata.getExpireTimeString();
                itemMetadataIsDeleted = itemMetadata.isDeleted();
            }

            // These texts are built from string resources whatever the metadata holds; with null
            // metadata the format arguments are null.
            filesizeText = String.format(mboundView9.getResources().getString(R.string.chat_file_size_title), itemMetadataFilesizeString);
            expireTimeText = String.format(mboundView8.getResources().getString(R.string.chat_file_expire_title), itemMetadataExpireTimeString);
            if (itemMetadataIsDeleted) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
            }

            // Deleted metadata gives alpha 0.5 and View.GONE for the size and expiry lines;
            // otherwise the values are 1.0 and View.VISIBLE.
            itemMetadataIsDeletedAlpha = itemMetadataIsDeleted ? 0.5F : 1.0F;
            itemMetadataIsDeletedViewGONEViewVISIBLE = itemMetadataIsDeleted ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // A null isReadMessage unboxes to false, so the sent icon is chosen until the message
            // is marked read.
            boolean isReadMessageUnboxed = ViewDataBinding.safeUnbox(isReadMessage);
            if (isReadMessageUnboxed) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }

            // true picks ic_seen and false picks ic_sent; the drawable is resolved with the status
            // icon view's own context.
            isReadMessageDrawable = isReadMessageUnboxed
                    ? AppCompatResources.getDrawable(ivMessageStatus.getContext(), R.drawable.ic_seen)
                    : AppCompatResources.getDrawable(ivMessageStatus.getContext(), R.drawable.ic_sent);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            isShowTimeUnboxed = ViewDataBinding.safeUnbox(isShowTime);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null isLastMessage becomes false, and that value is passed to isShowItem for the
            // status icon.
            isLastMessageUnboxed = ViewDataBinding.safeUnbox(isLastMessage);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // the deleted notice shows only when the metadata marks the file as deleted
            boolean isDeletedWithMetadata = itemMetadataJavaLangObjectNull && itemMetadataIsDeleted;
            if (isDeletedWithMetadata) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            deletedNoticeVisibility = isDeletedWithMetadata ? View.VISIBLE : View.GONE;
        }

        // The content type decides which bubble is shown: type 0 mboundView1, type 1 mboundView3,
        // type 3 mboundView5 and type 2 mboundView10.
        if ((dirtyFlags & 0x11L) != 0) {
            ChatBindingsKt.loadChatImage(this.imageView, item);
            ChatBindingsKt.isShowItem(this.mboundView1, itemContentTypeContentTypeTEXTInt0);
            ChatBindingsKt.isShowItem(this.mboundView10, itemContentTypeContentTypeFILEInt2);
            ChatBindingsKt.configMessageFontSize(this.mboundView2, itemMessage);
            // Unlike the other-sender row, the message text view itself is also passed the
            // text-type flag, so its visibility follows content type 0.
            ChatBindingsKt.isShowItem(this.mboundView2, itemContentTypeContentTypeTEXTInt0);
            DataBindingsKt.setTextWithUrlClicks(this.mboundView2, itemMessage);
            ChatBindingsKt.isShowItem(this.mboundView3, itemContentTypeContentTypeIMAGEInt1);
            ChatBindingsKt.isShowItem(this.mboundView5, itemContentTypeContentTypeSTICKERInt3);
            TextViewBindingAdapter.setText(this.mboundView6, itemFilename);
            // Deleted metadata shows the notice in mboundView7 and hides the expiry (mboundView8)
            // and size (mboundView9) lines; otherwise the reverse applies.
            this.mboundView7.setVisibility(deletedNoticeVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, expireTimeText);
            this.mboundView8.setVisibility(itemMetadataIsDeletedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView9, filesizeText);
            this.mboundView9.setVisibility(itemMetadataIsDeletedViewGONEViewVISIBLE);
            ChatBindingsKt.getFormattedTimeChatLog(this.tvTime, itemTimestamp);
            // setAlpha needs API level 11, hence the guard on the build SDK level.
            if(getBuildSdkInt() >= 11) {

                    this.mboundView5.setAlpha(itemMetadataIsDeletedAlpha);
            }
        }
        // The status icon's visibility follows isLastMessage; this runs after setIsLastMessage or
        // a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            ChatBindingsKt.isShowItem(this.ivMessageStatus, isLastMessageUnboxed);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs after setIsReadMessage or a full refresh, and applies the drawable chosen
            // earlier in this pass.
            ImageViewBindingAdapter.setImageDrawable(this.ivMessageStatus, isReadMessageDrawable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 covers setIsShowTime and a full refresh; this is the only place tvTime's
            // visibility is set.
            ChatBindingsKt.isShowItem(this.tvTime, isShowTimeUnboxed);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can arrive here, and false reports
        // that none was handled.
        return false;
    }
}
