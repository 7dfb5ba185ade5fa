/*
 * Exposes the QR scanner layout's two views as final fields and supplies static factories that
 * either inflate activity_qrcode_scanner or wrap a view that was already inflated. Each overload
 * without a component forwards to its deprecated sibling, passing DataBindingUtil's default
 * component. Those siblings pass the layout id to ViewDataBinding, which returns the concrete
 * binding for that layout.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Holds the views of R.layout.activity_qrcode_scanner: the frame the camera scanner view is added
 * to and the flash toggle. The layout binds nothing.
 */
public abstract class ActivityQrcodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView ivFlash;

  /**
   * Only subclasses call this, with views they have already located; _localFieldCount is the
   * number of observed fields, which ActivityQrcodeScannerBindingImpl passes as 0.
   */
  protected ActivityQrcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ImageView ivFlash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.ivFlash = ivFlash;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root, if given, only
   * supplies layout params.
   */
  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrcodeScannerBinding>inflateInternal(inflater, R.layout.activity_qrcode_scanner, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and attachToRoot false, so the returned root is not attached to
   * any parent.
   */
  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrcodeScannerBinding>inflateInternal(inflater, R.layout.activity_qrcode_scanner, null, false, component);
  }

  /**
   * The view must come from R.layout.activity_qrcode_scanner, because the binding is looked up by
   * that layout id.
   */
  public static ActivityQrcodeScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeScannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrcodeScannerBinding)bind(component, view, R.layout.activity_qrcode_scanner);
  }
}
