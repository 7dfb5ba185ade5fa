package co.jp.tallavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a History row: the other user's avatar and name, and the conversation's last message with
 * its time. The time is hidden while the conversation has no last message. Bit 0x1 marks a new
 * item and 0x2 a full invalidate; mask 0x3 covers both.
 */
public class ItemHistoryBindingImpl extends ItemHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x2 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots: the root at 0, the avatar at 1, the name at 2, the last message at 3
        // and its time at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order. The message is
        // slot 3, the time is slot 4 and tvName is slot 2.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tag on each of the five views.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.time.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone rebinds all five views from the stored item, because the mask 0x3
                // covers it.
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
        // HistoryAdapter sets the row's History under BR.item.
        if (co.jp.tallavia.BR.item == variableId) {
            setItem((co.jp.tallavia.ui.chat.model.History) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable co.jp.tallavia.ui.chat.model.History Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(co.jp.tallavia.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so changes inside History or its nested objects never
        // trigger a rebind. Only setItem does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock. A setItem after this point sets 0x1 again and
            // requests a new pass.
            mDirtyFlags = 0;
        }
        co.jp.tallavia.ui.chat.model.History item = mItem;
        co.jp.tallavia.ui.chat.model.User itemUser = null;
        java.lang.String itemUserName = null;
        java.lang.String itemUserAvatar = null;
        co.jp.tallavia.ui.chat.model.Conversation itemConversation = null;
        co.jp.tallavia.ui.chat.model.Message itemConversationLastMessage = null;
        java.lang.String itemConversationLastMessageGeneratedMessage = null;
        // Stays 0 when there is no last message. That 0 is still passed to
        // getFormattedTimeChatLog.
        long itemConversationLastMessageTimestamp = 0L;
        // Stays false when any step up to the last message is null.
        boolean itemConversationLastMessageJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Every step of both paths may be null (no item, no user, no last message); the
                // reads then keep their defaults: null texts and a timestamp of 0.
                if (item != null) {
                    // read item.user
                    itemUser = item.getUser();
                    // read item.conversation
                    itemConversation = item.getConversation();
                }


                // The user and the conversation are read independently, so a History with a user
                // but no conversation still shows the name and avatar.
                if (itemUser != null) {
                    // read item.user.name
                    itemUserName = itemUser.getName();
                    // read item.user.avatar
                    itemUserAvatar = itemUser.getAvatar();
                }
                if (itemConversation != null) {
                    // read item.conversation.lastMessage
                    itemConversationLastMessage = itemConversation.getLastMessage();
                }


                // read item.conversation.lastMessage != null
                itemConversationLastMessageJavaLangObjectNull = (itemConversationLastMessage) != (null);
                // The flag above is true when a last message exists; by value it is a not-null
                // test.
                if (itemConversationLastMessage != null) {
                    // read item.conversation.lastMessage.generatedMessage
                    itemConversationLastMessageGeneratedMessage = itemConversationLastMessage.getGeneratedMessage();
                    // read item.conversation.lastMessage.timestamp
                    itemConversationLastMessageTimestamp = itemConversationLastMessage.getTimestamp();
                }
        }
        // All five views are set on every pass, so the nulls from a missing item overwrite what a
        // reused row showed before.
        if ((dirtyFlags & 0x3L) != 0) {

            co.jp.tallavia.ui.chat.utils.ChatBindingsKt.loadChatAvatar(this.avatar, itemUserAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, itemConversationLastMessageGeneratedMessage);
            // The time text is written even for a timestamp of 0. Visibility is decided separately
            // on the next line.
            co.jp.tallavia.ui.chat.utils.ChatBindingsKt.getFormattedTimeChatLog(this.time, itemConversationLastMessageTimestamp);
            co.jp.tallavia.utils.custom.DataBindingsKt.isShow(this.time, itemConversationLastMessageJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemUserName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
