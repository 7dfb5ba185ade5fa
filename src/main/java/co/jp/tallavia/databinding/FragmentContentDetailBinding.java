/*
 * Exposes the image, three text views and web view of the content detail layout, along with three
 * bindable slots: a view model, a content item and a vote status. Instances are created by
 * inflating fragment_content_detail or by binding a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil's default component to their deprecated
 * counterparts, which hand the layout id to ViewDataBinding to build the implementation class. The
 * setters are abstract, and the getters return the stored fields unchanged.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.model.contents.detail.Data;
import co.jp.tallavia.ui.contents.detail.ContentDetailViewModel;

public abstract class FragmentContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Source of the loading LiveData that drives the included loading layout.
   */
  @Bindable
  protected ContentDetailViewModel mViewModel;

  /**
   * Its title, subtitle, category, subcategory, date, image and HTML content fill the views; a
   * null item passes null to each of them.
   */
  @Bindable
  protected Data mItem;

  /**
   * Kept so getVoteStatus can return it; the implementation's bind pass does not read it.
   */
  @Bindable
  protected Boolean mVoteStatus;

  /**
   * The views are supplied by the implementation from its bindings array, and _localFieldCount is
   * the number of observed fields it tracks.
   */
  protected FragmentContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvCategory, TextView tvSubCategory, TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvCategory = tvCategory;
    this.tvSubCategory = tvSubCategory;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentDetailBinding>inflateInternal(inflater, R.layout.fragment_content_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<FragmentContentDetailBinding>inflateInternal(inflater, R.layout.fragment_content_detail, null, false, component);
  }

  public static FragmentContentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContentDetailBinding)bind(component, view, R.layout.fragment_content_detail);
  }

  public abstract void setViewModel(@Nullable ContentDetailViewModel viewModel);

  /**
   * The implementation marks the item dirty and requests a rebind; the text, image and web view
   * update on that pass.
   */
  public abstract void setItem(@Nullable Data item);

  /**
   * The implementation only stores the value, with no dirty bit and no rebind.
   */
  public abstract void setVoteStatus(@Nullable Boolean voteStatus);

  @Nullable
  public ContentDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Data getItem() {
    return mItem;
  }

  @Nullable
  public Boolean getVoteStatus() {
    return mVoteStatus;
  }
}
