/*
 * Abstract data binding for the item_news_vertical layout, holding final references to an image
 * view and three text views (category, subtitle, title) plus the current New item. Its static
 * inflate and bind factories all pass R.layout.item_news_vertical to ViewDataBinding and cast what
 * comes back. setItem is left abstract for the subclass that flags the change and rebinds.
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

public abstract class ItemNewsVerticalBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Last item given to setItem, possibly null; getItem returns it as is.
     */
    @Bindable
    protected New mItem;

    /**
     * The four views must be the matching views of the inflated layout; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ItemNewsVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView tvCategory, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvCategory = tvCategory;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable New item);

    @Nullable
    public New getItem() {
        return mItem;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true the new view is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemNewsVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewsVerticalBinding>inflateInternal(inflater, R.layout.item_news_vertical, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemNewsVerticalBinding>inflateInternal(inflater, R.layout.item_news_vertical, null, false, component);
    }

    /**
     * The view must be the root of an item_news_vertical layout.
     */
    public static ItemNewsVerticalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewsVerticalBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewsVerticalBinding)bind(component, view, R.layout.item_news_vertical);
    }
}
