/*
 * Binds the actionbar_web layout by plain view lookup, with no variables or rebinds. inflate
 * always inflates detached and adds the view itself when asked. bind then checks the root and each
 * required child, and either builds the immutable holder or throws an exception naming the first
 * id not found.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.jp.tallavia.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActionbarWebBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout notifyLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActionbarWebBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull RelativeLayout notifyLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.notifyLayout = notifyLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same AppBarLayout that appBar holds, since bind passes rootView for both.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment happens on the next line, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarWebBinding bind(@NonNull View rootView) {
    // Id of the child currently looked up; reported if that child is missing.
    int id;
    missingId: {
      // The root itself is the app bar, so a root of any other type fails this cast with
      // ClassCastException before any child lookup.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.iv_avatar;
      // Children are checked in this order, so if iv_avatar and toolbar are both absent, the error
      // names iv_avatar.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.notify_layout;
      RelativeLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActionbarWebBinding((AppBarLayout) rootView, appBar, ivAvatar, ivBack, ivClose,
          notifyLayout, toolbar);
    }
    // This is reached only by a break: getResourceName turns the last id tried into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
