/*
 * Binds a Message to the row layout for a chat message from another sender. It picks one of four
 * bubbles by content type, fills in file details and a deleted notice, and shows or hides a
 * timestamp. Each setter stores its value, sets a bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x1 marks the item, 0x4 isShowTime and 0x8 a full refresh, so the
 * masks 0x9 and 0xc each mean "this input or everything". The constructor ends with invalidateAll
 * so the first pass fills every view.
 */
package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.chat.model.Message;
import co.jp.tallavia.ui.chat.model.User;
import co.jp.tallavia.ui.chat.utils.ChatBindingsKt;
import co.jp.tallavia.utils.custom.DataBindingsKt;

import io.github.florent37.shapeofview.shapes.BubbleView;

public class ItemChatOtherBindingImpl extends ItemChatOtherBinding {

    /**
     * There are no included layouts and no views found by id, so every bound view in this layout
     * is located through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x8 before any
     * binding pass reads it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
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

    /**
     * mapBindings walks the inflated tree and collects 12 views into an array indexed 0 to 11 by
     * their tags; the private constructor then picks them out by index.
     */
    public ItemChatOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemChatOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the image view and index 11 the timestamp text, which the base class exposes
        // as public fields. Passing 0 local fields means no observable fields are tracked, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[11]);
        // Clears the tag mapBindings used to find each view, leaving the view's tag free once the
        // binding holds a direct reference.
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        this.time.setTag(null);
        // Links the root view to this binding so a later lookup of the binding from the root finds
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only 0x8, which every mask in executeBindings includes, so all
            // view groups are rebound in the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left by a setter or by invalidateAll means executeBindings has not yet run
            // for that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These variable ids (BR.item, BR.user, BR.isShowTime) must match the ids
        // notifyPropertyChanged uses in the setters. An unknown id returns false and changes
        // nothing.
        if (co.jp.tallavia.BR.item == variableId) {
            setItem((Message) variable);
        } else if (co.jp.tallavia.BR.user == variableId) {
            setUser((User) variable);
        } else if (co.jp.tallavia.BR.isShowTime == variableId) {
            setIsShowTime((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Message Item) {
        // The field is written before the dirty bit is set, so the pass requested below reads the
        // new message.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.item);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
    }

    @Override
    public void setIsShowTime(@Nullable Boolean IsShowTime) {
        this.mIsShowTime = IsShowTime;
        // Bit 0x4 reaches only the time visibility group (mask 0xc), so changing this flag alone
        // leaves the message views untouched.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.isShowTime);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A setter that runs during this
        // pass sets a fresh bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Message item = mItem;
        Boolean isShowTime = mIsShowTime;
        // These defaults apply when the item or its metadata is null: content type 0, null texts
        // and not deleted. A null item therefore leaves type 0 selected, which picks the text
        // bubble.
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
        boolean isShowTimeUnboxed = false;

        // Runs when the item was set (0x1) or on a full refresh (0x8). For example, after setItem
        // alone the flags are 0x1: 0x1 & 0x9 is nonzero so this block runs, while 0x1 & 0xc is 0
        // so the time visibility block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                itemFilename = item.getFilename();
                itemMetadata = item.getMetadata();
                itemTimestamp = item.getTimestamp();
                itemContentType = item.getContentType();
                itemMessage = item.getMessage();
            }

            if (itemMetadata != null) {
                itemMetadataFilesizeString = itemMetadata.getFilesizeString();
                itemMetadataExpireTimeString = itemMetadata.getExpireTimeString();
                itemMetadataIsDeleted = itemMetadata.isDeleted();
            }

            itemMetadataJavaLangObjectNull = itemMetadata != null;
            // For types 0 to 3, exactly one of these four flags is true; any other type value
            // leaves all four false.
            itemContentTypeContentTypeIMAGEInt1 = itemContentType == 1;
            itemContentTypeContentTypeSTICKERInt3 = itemContentType == 3;
            itemContentTypeContentTypeTEXTInt0 = itemContentType == 0;
            itemContentTypeContentTypeFILEInt2 = itemContentType == 2;
            if (itemMetadataJavaLangObjectNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            // The size and expiry texts are built from string resources, with the metadata strings
            // as format arguments. They are computed even when the metadata is null, in which case
            // those arguments are null.
            filesizeText = String.format(mboundView9.getResources().getString(R.string.chat_file_size_title), itemMetadataFilesizeString);
            expireTimeText = String.format(mboundView8.getResources().getString(R.string.chat_file_expire_title), itemMetadataExpireTimeString);
            if (itemMetadataIsDeleted) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }

            // A deleted file dims the mboundView5 bubble and hides the size and expiry lines. For
            // example, isDeleted true gives alpha 0.5 and View.GONE, while false gives 1.0 and
            // View.VISIBLE.
            itemMetadataIsDeletedAlpha = itemMetadataIsDeleted ? 0.5F : 1.0F;
            itemMetadataIsDeletedViewGONEViewVISIBLE = itemMetadataIsDeleted ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isShowTime passes false to
            // isShowItem.
            isShowTimeUnboxed = ViewDataBinding.safeUnbox(isShowTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // the deleted notice shows only when the metadata marks the file as deleted
            boolean isDeletedWithMetadata = itemMetadataJavaLangObjectNull && itemMetadataIsDeleted;
            if (isDeletedWithMetadata) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            deletedNoticeVisibility = isDeletedWithMetadata ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Every view that depends on the message is updated together here. The content type
            // decides which bubble isShowItem receives true for: type 0 mboundView1, type 1
            // mboundView3, type 3 mboundView5 and type 2 mboundView10.
            ChatBindingsKt.loadChatImage(this.imageView, item);
            ChatBindingsKt.isShowItem(this.mboundView1, itemContentTypeContentTypeTEXTInt0);
            ChatBindingsKt.isShowItem(this.mboundView10, itemContentTypeContentTypeFILEInt2);
            DataBindingsKt.setTextWithUrlClicks(this.mboundView2, itemMessage);
            ChatBindingsKt.configMessageFontSize(this.mboundView2, itemMessage);
            ChatBindingsKt.isShowItem(this.mboundView3, itemContentTypeContentTypeIMAGEInt1);
            ChatBindingsKt.isShowItem(this.mboundView5, itemContentTypeContentTypeSTICKERInt3);
            TextViewBindingAdapter.setText(this.mboundView6, itemFilename);
            // mboundView7 is VISIBLE only for deleted metadata, while mboundView8 and mboundView9
            // take the opposite visibility, so a deleted file shows the notice in place of its
            // expiry and size lines.
            this.mboundView7.setVisibility(deletedNoticeVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, expireTimeText);
            this.mboundView8.setVisibility(itemMetadataIsDeletedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView9, filesizeText);
            this.mboundView9.setVisibility(itemMetadataIsDeletedViewGONEViewVISIBLE);
            ChatBindingsKt.getFormattedTimeChatLog(this.time, itemTimestamp);
            // View.setAlpha exists only from API level 11, so the call is guarded by the build SDK
            // level.
            if(getBuildSdkInt() >= 11) {

                    this.mboundView5.setAlpha(itemMetadataIsDeletedAlpha);
            }
        }
        // Runs on a full refresh or after setIsShowTime; this is the only place the time view's
        // visibility is set.
        if ((dirtyFlags & 0xcL) != 0) {
            ChatBindingsKt.isShowItem(this.time, isShowTimeUnboxed);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can arrive, and returning false
        // reports that nothing was handled.
        return false;
    }
}
