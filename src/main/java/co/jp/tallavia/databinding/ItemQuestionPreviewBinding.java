/*
 * Abstract data binding for the item_question_preview layout, keeping a final reference to the
 * title text view and the current Question item. Its static inflate and bind methods hand
 * R.layout.item_question_preview to ViewDataBinding and cast the returned binding. The abstract
 * setItem lets the subclass flag the change and rebind.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.model.member_setting.Question;

public abstract class ItemQuestionPreviewBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitleQuestion;

    /**
     * Last Question given to setItem; null until set or when set to null. getItem returns it
     * directly.
     */
    @Bindable
    protected Question mItem;

    protected ItemQuestionPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitleQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitleQuestion = tvTitleQuestion;
    }

    public abstract void setItem(@Nullable Question item);

    @Nullable
    public Question getItem() {
        return mItem;
    }

    /**
     * Uses the default component. attachToRoot true adds the inflated view to root; false uses
     * root only for layout parameters.
     */
    @NonNull
    public static ItemQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemQuestionPreviewBinding>inflateInternal(inflater, R.layout.item_question_preview, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static ItemQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemQuestionPreviewBinding>inflateInternal(inflater, R.layout.item_question_preview, null, false, component);
    }

    /**
     * The view must be the root of an item_question_preview layout.
     */
    public static ItemQuestionPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemQuestionPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemQuestionPreviewBinding)bind(component, view, R.layout.item_question_preview);
    }
}
