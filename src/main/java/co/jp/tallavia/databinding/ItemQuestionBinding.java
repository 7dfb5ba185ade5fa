/*
 * Abstract data binding for the item_question layout, holding final references to an editable text
 * field and a title text view plus the current Question item. All static inflate and bind
 * factories route R.layout.item_question through ViewDataBinding and cast the result. setItem is
 * left abstract for the subclass that marks the change and rebinds.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.model.member_setting.Question;

public abstract class ItemQuestionBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContentQuestion;

    @NonNull
    public final TextView tvTitleQuestion;

    /**
     * Last Question passed to setItem, possibly null; getItem returns it without checks.
     */
    @Bindable
    protected Question mItem;

    /**
     * The EditText and TextView must be the matching views of the inflated layout;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etContentQuestion, TextView tvTitleQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContentQuestion = etContentQuestion;
        this.tvTitleQuestion = tvTitleQuestion;
    }

    public abstract void setItem(@Nullable Question item);

    @Nullable
    public Question getItem() {
        return mItem;
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
    }

    /**
     * Inflates detached (no parent, attachToRoot false) with the default component, so the caller
     * adds the root view to a container.
     */
    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
    }

    /**
     * The view must be the root of an item_question layout.
     */
    public static ItemQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
    }
}
