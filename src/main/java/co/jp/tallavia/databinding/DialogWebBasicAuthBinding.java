/*
 * Holds the basic-auth dialog's two text fields and two buttons as final fields, set once by the
 * protected constructor. The static factories either inflate dialog_web_basic_auth or wrap an
 * existing view. The overloads without a component pass DataBindingUtil's default component on to
 * the deprecated ones that take it.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;

/**
 * Base binding for dialog_web_basic_auth: user name and password fields with cancel and login
 * buttons. The layout has no variables; the dialog wires the clicks itself.
 */
public abstract class DialogWebBasicAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText username;

  /**
   * Parameters come in field-name order. DialogWebBasicAuthBindingImpl finds the views in a
   * different slot order and reorders them in its call, passing 0 as _localFieldCount because
   * nothing is observed.
   */
  protected DialogWebBasicAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, Button login, EditText password, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.login = login;
    this.password = password;
    this.username = username;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root, if one is given,
   * only supplies layout params.
   */
  @NonNull
  public static DialogWebBasicAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebBasicAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWebBasicAuthBinding>inflateInternal(inflater, R.layout.dialog_web_basic_auth, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static DialogWebBasicAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebBasicAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWebBasicAuthBinding>inflateInternal(inflater, R.layout.dialog_web_basic_auth, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_web_basic_auth, using the default component.
   */
  public static DialogWebBasicAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebBasicAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from dialog_web_basic_auth.
    return (DialogWebBasicAuthBinding)bind(component, view, R.layout.dialog_web_basic_auth);
  }
}
