/*
 * Declares the binding for a dialog question row with a checkbox. The bound Value is kept in mItem
 * and the CheckBox is kept in a public field, and setItem is left to the implementing class. The
 * static inflate and bind overloads all resolve to R.layout.item_dialog_question_checkbox, and
 * overloads given no component use DataBindingUtil.getDefaultComponent().
 */
package co.jp.tallavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.model.member_setting.Value;

public abstract class ItemDialogQuestionCheckboxBinding extends ViewDataBinding {

    // Nullable
    @Bindable
    protected Value mItem;
    // views
    @Nullable
    public final android.widget.CheckBox checkbox;

    protected ItemDialogQuestionCheckboxBinding(Object bindingComponent,
            View root, int localFieldCount, android.widget.CheckBox checkbox)
    {
        super(bindingComponent, root, localFieldCount);
        // Receives the CheckBox that the implementing class reads from binding index 1.
        this.checkbox = checkbox;
    }

    /**
     * Implementations store the value and schedule the checkbox label to be refreshed.
     */
    public abstract void setItem(
            @Nullable co.jp.tallavia.model.member_setting.Value item);

    @Nullable
    public co.jp.tallavia.model.member_setting.Value getItem()
    {
        return mItem;
    }

    // inflate
    @NonNull
    public static ItemDialogQuestionCheckboxBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot)
    {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogQuestionCheckboxBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // Inflates the checkbox row layout and returns its binding cast to this type.
        return (ItemDialogQuestionCheckboxBinding) androidx.databinding.ViewDataBinding
                .inflateInternal(
                        inflater, R.layout.item_dialog_question_checkbox, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static ItemDialogQuestionCheckboxBinding inflate(
            @NonNull android.view.LayoutInflater inflater)
    {
        // Uses the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogQuestionCheckboxBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent)
    {
        // A null parent with attachToRoot false leaves the new row detached for the caller to add.
        return (ItemDialogQuestionCheckboxBinding) androidx.databinding.ViewDataBinding
                .inflateInternal(
                        inflater, R.layout.item_dialog_question_checkbox, null, false,
                        bindingComponent);
    }

    // bind
    @NonNull
    public static ItemDialogQuestionCheckboxBinding bind( @NonNull View view)
    {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogQuestionCheckboxBinding bind( @NonNull View view,
            @Nullable Object bindingComponent)
    {
        // Resolves the binding through the checkbox row layout id and casts it.
        return (ItemDialogQuestionCheckboxBinding) bind(bindingComponent, view,
                R.layout.item_dialog_question_checkbox);
    }

}
