/*
 * Abstract binding for the layout of a chat message sent by the user. It holds the four views that
 * have ids as public fields, along with the bindable variables item, isReadMessage, isShowTime and
 * isLastMessage. The getters read the protected fields directly, while the abstract setters are
 * implemented by the subclass, which also schedules rebinding. The static inflate and bind methods
 * create an instance for R.layout.item_chat_user; the short forms pass DataBindingUtil's default
 * component.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.chat.model.Message;

public abstract class ItemChatUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivMessageStatus;
    @NonNull
    public final LinearLayout llMessage;
    @NonNull
    public final TextView tvTime;
    /**
     * Written only through the subclass setters. Each getter returns whatever was last set, or
     * null before any set.
     */
    @Bindable
    protected Message mItem;
    @Bindable
    protected Boolean mIsReadMessage;
    @Bindable
    protected Boolean mIsShowTime;
    @Bindable
    protected Boolean mIsLastMessage;

    /**
     * Called by the subclass with the views it has already mapped; _localFieldCount is the number
     * of observable fields the binding tracks.
     */
    protected ItemChatUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView imageView, ImageView ivMessageStatus, LinearLayout llMessage,
                                  TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.ivMessageStatus = ivMessageStatus;
        this.llMessage = llMessage;
        this.tvTime = tvTime;
    }

    public abstract void setItem(@Nullable Message item);

    @Nullable
    public Message getItem() {
        return mItem;
    }

    public abstract void setIsReadMessage(@Nullable Boolean isReadMessage);

    @Nullable
    public Boolean getIsReadMessage() {
        return mIsReadMessage;
    }

    public abstract void setIsShowTime(@Nullable Boolean isShowTime);

    @Nullable
    public Boolean getIsShowTime() {
        return mIsShowTime;
    }

    public abstract void setIsLastMessage(@Nullable Boolean isLastMessage);

    @Nullable
    public Boolean getIsLastMessage() {
        return mIsLastMessage;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned binding's root view itself.
     */
    @NonNull
    public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemChatUserBinding>inflateInternal(inflater,
                R.layout.item_chat_user, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied to
     * the new root view.
     */
    @NonNull
    public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemChatUserBinding>inflateInternal(inflater,
                R.layout.item_chat_user, null, false, bindingComponent);
    }

    @NonNull
    public static ItemChatUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view passed should be the root of an inflated
     * item_chat_user layout.
     */
    @NonNull
    @Deprecated
    public static ItemChatUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChatUserBinding) bind(bindingComponent, view, R.layout.item_chat_user);
    }
}
