/*
 * Declares the binding for a dialog question row with a radio button. It keeps the bound Value in
 * mItem and the RadioButton in the public radio field. Each static inflate and bind overload goes
 * through R.layout.item_dialog_question_radio, and callers that give no component get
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
import co.jp.tallavia.model.member_setting.Value;

public abstract class ItemDialogQuestionRadioBinding extends ViewDataBinding {

    // Nullable
    @Bindable
    protected Value mItem;
    // views
    @Nullable
    public final android.widget.RadioButton radio;

    protected ItemDialogQuestionRadioBinding(Object bindingComponent, View root,
            int localFieldCount, android.widget.RadioButton radio)
    {
        super(bindingComponent, root, localFieldCount);
        // The implementing class passes in the RadioButton from binding index 1.
        this.radio = radio;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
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
    public static ItemDialogQuestionRadioBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot)
    {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogQuestionRadioBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // Inflates the radio row layout and casts the resulting binding to this type.
        return (ItemDialogQuestionRadioBinding) androidx.databinding.ViewDataBinding
                .inflateInternal(
                        inflater, R.layout.item_dialog_question_radio, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static ItemDialogQuestionRadioBinding inflate(
            @NonNull android.view.LayoutInflater inflater)
    {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogQuestionRadioBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent)
    {
        // Passing null and false means the row is created detached.
        return (ItemDialogQuestionRadioBinding) androidx.databinding.ViewDataBinding
                .inflateInternal(
                        inflater, R.layout.item_dialog_question_radio, null, false,
                        bindingComponent);
    }

    // bind
    @NonNull
    public static ItemDialogQuestionRadioBinding bind( @NonNull View view)
    {
        // Attaches a binding to an already inflated radio row.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogQuestionRadioBinding bind( @NonNull View view,
            @Nullable Object bindingComponent)
    {
        // Finds the binding by the radio row layout id and narrows it.
        return (ItemDialogQuestionRadioBinding) bind(bindingComponent, view,
                R.layout.item_dialog_question_radio);
    }

}
