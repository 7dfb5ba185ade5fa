/*
 * Declares the news popup's view fields and its data variable, plus static inflate and bind
 * factories that all go through ViewDataBinding with R.layout.fragment_dialog_news_popup. A
 * concrete subclass implements setData and supplies the view array that the constructor stores.
 * Callers reach the views as public final fields and the current Data through getData, which may
 * return null.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.model.news_popup.Data;

/**
 * Base binding for fragment_dialog_news_popup: the news image with close and OK buttons and the
 * do-not-show-again check box. The data variable supplies the image.
 */
public abstract class FragmentDialogNewsPopupBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is assigned once in the constructor from the view array the
   * subclass maps.
   */
  @NonNull
  public final CheckBox cbNotShow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivOk;

  @Bindable
  protected Data mData;

  /**
   * The Impl passes 0 for _localFieldCount, since it observes nothing inside Data.
   */
  protected FragmentDialogNewsPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbNotShow, ImageView ivClose, ImageView ivNews, ImageView ivOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNotShow = cbNotShow;
    this.ivClose = ivClose;
    this.ivNews = ivNews;
    this.ivOk = ivOk;
  }

  public abstract void setData(@Nullable Data data);

  @Nullable
  public Data getData() {
    return mData;
  }

  @NonNull
  public static FragmentDialogNewsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogNewsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root; the view is attached only when attachToRoot is true.
    return ViewDataBinding.<FragmentDialogNewsPopupBinding>inflateInternal(inflater, R.layout.fragment_dialog_news_popup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogNewsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogNewsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against one.
    return ViewDataBinding.<FragmentDialogNewsPopupBinding>inflateInternal(inflater, R.layout.fragment_dialog_news_popup, null, false, component);
  }

  public static FragmentDialogNewsPopupBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogNewsPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from fragment_dialog_news_popup.
    return (FragmentDialogNewsPopupBinding)bind(component, view, R.layout.fragment_dialog_news_popup);
  }
}
