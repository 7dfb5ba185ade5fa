/*
 * Declares the binding for R.layout.fragment_new_detail: public final references to its views,
 * four bindable variables with getters, and static factories that inflate or bind the layout.
 * Every setter is abstract; a subclass stores the value in the matching protected field, which the
 * getter returns, and refreshes the views. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.model.New;
import co.jp.tallavia.ui.news.detail.NewDetailViewModel;

public abstract class FragmentNewDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerVote;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVote;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final WebView webView;

  /**
   * Each bindable field holds the last value given to its setter and stays null until that setter
   * is called.
   */
  @Bindable
  protected NewDetailViewModel mViewModel;

  @Bindable
  protected New mNewDetail;

  @Bindable
  protected Boolean mVoteStatus;

  @Bindable
  protected String mPollTitle;

  /**
   * The subclass finds these views in the inflated layout and passes them in. _localFieldCount is
   * the number of observable slots the subclass uses.
   */
  protected FragmentNewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerVote, ImageView imageView, TextView tvCategory, TextView tvNo,
      TextView tvTitle, TextView tvVote, TextView tvYes, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerVote = containerVote;
    this.imageView = imageView;
    this.tvCategory = tvCategory;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvVote = tvVote;
    this.tvYes = tvYes;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable NewDetailViewModel viewModel);

  @Nullable
  public NewDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setNewDetail(@Nullable New newDetail);

  @Nullable
  public New getNewDetail() {
    return mNewDetail;
  }

  public abstract void setVoteStatus(@Nullable Boolean voteStatus);

  @Nullable
  public Boolean getVoteStatus() {
    return mVoteStatus;
  }

  public abstract void setPollTitle(@Nullable String pollTitle);

  @Nullable
  public String getPollTitle() {
    return mPollTitle;
  }

  @NonNull
  public static FragmentNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_new_detail, attaching it to root only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<FragmentNewDetailBinding>inflateInternal(inflater, R.layout.fragment_new_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentNewDetailBinding>inflateInternal(inflater, R.layout.fragment_new_detail, null, false, component);
  }

  public static FragmentNewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base bind returns for this view and R.layout.fragment_new_detail.
    return (FragmentNewDetailBinding)bind(component, view, R.layout.fragment_new_detail);
  }
}
