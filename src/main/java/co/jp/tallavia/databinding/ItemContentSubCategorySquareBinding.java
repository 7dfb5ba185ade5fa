/*
 * Declares the binding type for the square sub-category item layout. It keeps the bound Content in
 * the bindable mItem and the tvSubtitle view in a public field. Every static inflate or bind
 * overload leads to inflateInternal or ViewDataBinding.bind with
 * R.layout.item_content_sub_category_square, and the forms without a component argument fill in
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

public abstract class ItemContentSubCategorySquareBinding extends ViewDataBinding {

    // Nullable
    @Bindable
    protected Content mItem;
    // views
    @Nullable
    public final android.widget.TextView tvSubtitle;

    protected ItemContentSubCategorySquareBinding(Object bindingComponent, View root,
            int localFieldCount, android.widget.TextView tvSubtitle)
    {
        super(bindingComponent, root, localFieldCount);
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * The concrete class stores the item, flags it dirty and schedules a rebind.
     */
    public abstract void setItem(
            @Nullable co.jp.tallavia.model.contents.content.Content item);

    @Nullable
    public co.jp.tallavia.model.contents.content.Content getItem()
    {
        return mItem;
    }

    // inflate
    @NonNull
    public static ItemContentSubCategorySquareBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot)
    {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentSubCategorySquareBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // With attachToRoot true the inflated view is added to root; in either case the binding
        // for the square layout is returned.
        return (ItemContentSubCategorySquareBinding) androidx.databinding.ViewDataBinding
                .inflateInternal(
                        inflater, R.layout.item_content_sub_category_square, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static ItemContentSubCategorySquareBinding inflate(
            @NonNull android.view.LayoutInflater inflater)
    {
        // Passes no parent, so no parent layout params are applied and the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentSubCategorySquareBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent)
    {
        return (ItemContentSubCategorySquareBinding) androidx.databinding.ViewDataBinding
                .inflateInternal(
                        inflater, R.layout.item_content_sub_category_square, null, false,
                        bindingComponent);
    }

    // bind
    @NonNull
    public static ItemContentSubCategorySquareBinding bind( @NonNull View view)
    {
        // Wraps a view that was already inflated from the square layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContentSubCategorySquareBinding bind( @NonNull View view,
            @Nullable Object bindingComponent)
    {
        // Looks up the binding using the square layout id and casts it to this type.
        return (ItemContentSubCategorySquareBinding) bind(bindingComponent, view,
                R.layout.item_content_sub_category_square);
    }

}
