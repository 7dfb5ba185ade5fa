/*
 * Declares the binding for the rectangle sub-category item layout. It holds the bound Content in
 * mItem and exposes the tvSubtitle view, and it leaves setItem to the implementing class. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_content_sub_category_rectangle. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package co.jp.tallavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.model.contents.content.Content;

public abstract class ItemContentSubCategoryRectangleBinding extends ViewDataBinding {

    // Nullable
    @Bindable
    protected Content mItem;
    // views
    @Nullable
    public final android.widget.TextView tvSubtitle;

    protected ItemContentSubCategoryRectangleBinding(
            Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvSubtitle)
    {
        super(bindingComponent, root, localFieldCount);
        // The implementing class's constructor supplies this reference from index 2 of its
        // bindings array.
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setItem(
            @Nullable co.jp.tallavia.model.contents.content.Content item);

    @Nullable
    public co.jp.tallavia.model.contents.content.Content getItem()
    {
        return mItem;
    }

    // inflate
    @NonNull
    public static ItemContentSubCategoryRectangleBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot)
    {
        // Delegates with the default component, so callers get the same result as the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentSubCategoryRectangleBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // inflateInternal creates the binding for the given layout id, and the result is cast to
        // this type.
        return (ItemContentSubCategoryRectangleBinding) androidx.databinding.ViewDataBinding
                .inflateInternal(
                        inflater, R.layout.item_content_sub_category_rectangle, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static ItemContentSubCategoryRectangleBinding inflate(
            @NonNull android.view.LayoutInflater inflater)
    {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentSubCategoryRectangleBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent)
    {
        return (ItemContentSubCategoryRectangleBinding) androidx.databinding.ViewDataBinding
                .inflateInternal(
                        inflater, R.layout.item_content_sub_category_rectangle, null, false,
                        bindingComponent);
    }

    // bind
    @NonNull
    public static ItemContentSubCategoryRectangleBinding bind( @NonNull View view)
    {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentSubCategoryRectangleBinding bind( @NonNull View view,
            @Nullable Object bindingComponent)
    {
        // Looks up the binding for the rectangle layout id on the given view and narrows it to
        // this type.
        return (ItemContentSubCategoryRectangleBinding) bind(bindingComponent, view,
                R.layout.item_content_sub_category_rectangle);
    }

}
