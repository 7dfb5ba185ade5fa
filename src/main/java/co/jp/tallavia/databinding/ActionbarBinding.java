/*
 * Gives typed access to the eleven views of the actionbar layout, from the AppBarLayout down to
 * the title TextView. Every inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.actionbar. The non-deprecated overloads only add the default binding component before
 * delegating. A concrete subclass supplies the view references through the protected constructor.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActionbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogoCenter;

  @NonNull
  public final ImageView ivLogoLeft;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout notifyLayout;

  @NonNull
  public final TextView stampHelp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Views arrive already looked up; after passing the root and local field count to
   * ViewDataBinding, the constructor only stores them.
   */
  protected ActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView ivAvatar, ImageView ivBack, ImageView ivLogoCenter,
      ImageView ivLogoLeft, ImageView ivRefresh, ImageView ivShare, RelativeLayout notifyLayout,
      TextView stampHelp, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLogoCenter = ivLogoCenter;
    this.ivLogoLeft = ivLogoLeft;
    this.ivRefresh = ivRefresh;
    this.ivShare = ivShare;
    this.notifyLayout = notifyLayout;
    this.stampHelp = stampHelp;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Inflates into parent using the default binding component; parent is nullable and is passed
   * through unchanged along with the attach flag.
   */
  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixed here ties any binding this returns to the actionbar layout.
    return ViewDataBinding.<ActionbarBinding>inflateInternal(inflater, co.jp.tallavia.R.layout.actionbar, parent, attachToParent, component);
  }

  /**
   * Parentless inflate: delegates to the two-argument overload, which passes a null parent and
   * attachToParent false, so the view is created detached.
   */
  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActionbarBinding>inflateInternal(inflater, co.jp.tallavia.R.layout.actionbar, null, false, component);
  }

  /**
   * Wraps an already inflated actionbar view; the overload below casts whatever the base bind
   * returns for this layout id.
   */
  public static ActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionbarBinding)bind(component, view, co.jp.tallavia.R.layout.actionbar);
  }
}
