/*
 * Both inflation and lookup key on R.layout.item_chat_other. The inflate overloads pass that id to
 * ViewDataBinding.inflateInternal, and the bind overloads resolve a binding for an existing view
 * by it. The constructor sets the two view fields once. The three bindable inputs live in
 * protected fields that subclass setters write and the getters read back.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.chat.model.Message;
import co.jp.tallavia.ui.chat.model.User;

/**
 * Base binding for a chat row from the other participant. It exposes the image and the time
 * views, and the Message, the other User and the show-time flag as bindable inputs.
 */
public abstract class ItemChatOtherBinding extends ViewDataBinding {
    /**
     * Final and public, so row code can reach the image view directly without a findViewById
     * lookup.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView time;

    @Bindable
    protected Message mItem;
    @Bindable
    protected User mUser;
    /**
     * A boxed Boolean, so null is a state distinct from false; the subclass decides how null is
     * treated.
     */
    @Bindable
    protected Boolean mIsShowTime;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * two views are passed in already mapped.
     */
    protected ItemChatOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView imageView, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.time = time;
    }

    /**
     * The signature accepts null. getItem returns the last value passed here.
     */
    public abstract void setItem(@Nullable Message item);

    @Nullable
    public Message getItem() {
        return mItem;
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    /**
     * As with the other inputs, getIsShowTime reads back the last value stored by this setter, and
     * null before any call.
     */
    public abstract void setIsShowTime(@Nullable Boolean isShowTime);

    @Nullable
    public Boolean getIsShowTime() {
        return mIsShowTime;
    }

    @NonNull
    public static ItemChatOtherBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the deprecated
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatOtherBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the row is not added to
        // it.
        return ViewDataBinding.<ItemChatOtherBinding>inflateInternal(inflater,
                R.layout.item_chat_other, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout params until a container adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatOtherBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemChatOtherBinding>inflateInternal(inflater,
                R.layout.item_chat_other, null, false, bindingComponent);
    }

    @NonNull
    public static ItemChatOtherBinding bind(@NonNull View view) {
        // Looks up the binding with the default component; the view must come from item_chat_other
        // for the cast below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view already inflated from item_chat_other. The cast fails if the view came from
     * another layout.
     */
    @NonNull
    @Deprecated
    public static ItemChatOtherBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChatOtherBinding) bind(bindingComponent, view, R.layout.item_chat_other);
    }
}
