/*
 * Abstract data binding for the item_news_horizontal layout: it keeps final references to one
 * image view and two text views plus the current New item. Every static inflate and bind factory
 * passes R.layout.item_news_horizontal to ViewDataBinding and casts the result to this type.
 * setItem is left abstract so the subclass can flag the change and schedule a rebind.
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
import co.jp.tallavia.model.New;

public abstract class ItemNewsHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Last value given to setItem, possibly null; getItem returns this field directly.
     */
    @Bindable
    protected New mItem;

    protected ItemNewsHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView tvCategory, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvCategory = tvCategory;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setItem(@Nullable New item);

    @Nullable
    public New getItem() {
        return mItem;
    }

    @NonNull
    public static ItemNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewsHorizontalBinding>inflateInternal(inflater, R.layout.item_news_horizontal, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    @NonNull
    public static ItemNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemNewsHorizontalBinding>inflateInternal(inflater, R.layout.item_news_horizontal, null, false, component);
    }

    /**
     * The view must be the root of an item_news_horizontal layout.
     */
    public static ItemNewsHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewsHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewsHorizontalBinding)bind(component, view, R.layout.item_news_horizontal);
    }
}
