/*
 * Exposes the title text, the answer list and the two buttons of the question dialog as fields,
 * together with the static entry points that produce them. Inflate overloads lacking a component
 * fill in DataBindingUtil.getDefaultComponent() and then reach inflateInternal with the fixed
 * questions layout id; the bind pair does the same through the base bind. The final fields are
 * assigned only in the protected constructor, once per binding.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.tallavia.R;

/**
 * Base binding for fragment_dialog_questions: title, answer list and yes/no buttons. The layout
 * has no variables; the dialogs fill it in code.
 */
public abstract class FragmentDialogQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * The answer list arrives as a bare RecyclerView with no adapter or layout manager. Nothing in
   * this binding sets them, so the code showing the dialog must attach both before any rows
   * appear.
   */
  @NonNull
  public final RecyclerView listQuestion;

  @NonNull
  public final TextView tvtitle;

  protected FragmentDialogQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo, Button btnYes, RecyclerView listQuestion, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.listQuestion = listQuestion;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static FragmentDialogQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogQuestionsBinding>inflateInternal(inflater, R.layout.fragment_dialog_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogQuestionsBinding>inflateInternal(inflater, R.layout.fragment_dialog_questions, null, false, component);
  }

  /**
   * Wraps a view already inflated from the questions layout instead of creating one. Like the
   * inflate overloads, it goes through the default component.
   */
  public static FragmentDialogQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from fragment_dialog_questions.
    return (FragmentDialogQuestionsBinding)bind(component, view, R.layout.fragment_dialog_questions);
  }
}
