/*
 * Abstract binding for the layout item_content_large_category. It exposes the image,
 * HalfWidthLayout and subtitle views as public fields, along with one bindable Content item.
 * getItem reads the protected field directly, while setItem is left to a subclass that schedules
 * rebinding. The static inflate and bind methods create an instance for that layout; the short
 * forms use DataBindingUtil's default component.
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
import co.jp.tallavia.model.contents.content.Content;
import co.jp.tallavia.utils.custom.HalfWidthLayout;

public abstract class ItemContentLargeCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final HalfWidthLayout parentImage;
    @NonNull
    public final TextView tvSubtitle;
    /**
     * Null until setItem runs, and written only through the subclass setter.
     */
    @Bindable
    protected Content mItem;

    /**
     * Receives views the subclass has already located; _localFieldCount is the number of
     * observable fields the binding tracks.
     */
    protected ItemContentLargeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageView imageView, HalfWidthLayout parentImage,
                                              TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.parentImage = parentImage;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setItem(@Nullable Content item);

    @Nullable
    public Content getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned root view itself.
     */
    @NonNull
    public static ItemContentLargeCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentLargeCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemContentLargeCategoryBinding>inflateInternal(inflater,
                R.layout.item_content_large_category, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so no parent layout parameters are applied and the new view is left
     * detached.
     */
    @NonNull
    public static ItemContentLargeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentLargeCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemContentLargeCategoryBinding>inflateInternal(inflater,
                R.layout.item_content_large_category, null, false, bindingComponent);
    }

    @NonNull
    public static ItemContentLargeCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view should be the root of an inflated
     * item_content_large_category layout.
     */
    @NonNull
    @Deprecated
    public static ItemContentLargeCategoryBinding bind(@NonNull View view,
                                                       @Nullable Object bindingComponent) {
        return (ItemContentLargeCategoryBinding) bind(bindingComponent, view,
                R.layout.item_content_large_category);
    }
}
