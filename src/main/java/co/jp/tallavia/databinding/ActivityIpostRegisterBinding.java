/*
 * Holds the views of the registration form in activity_ipost_register. These are the email field
 * and its error text, two PasswordEditText fields, a three-button sex RadioGroup, the birthday
 * text, the terms text, an approval checkbox, the submit button and a LinearLayout for questions.
 * It also holds two bindable variables, an IpostRegisterViewModel and a MemberSetting. The setters
 * are abstract for a concrete binding to supply, and the getters read the protected fields those
 * setters write. Every inflate and bind overload resolves through ViewDataBinding using this
 * layout id.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.model.member_setting.MemberSetting;
import co.jp.tallavia.ui.register.IpostRegisterViewModel;
import co.jp.tallavia.utils.custom.PasswordEditText;

public abstract class ActivityIpostRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbApprove;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView etEmailError;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final PasswordEditText etPasswordConfirm;

  @NonNull
  public final LinearLayout llQuestionContainer;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioNoAnswer;

  @NonNull
  public final RadioGroup radioSex;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvRegisterTermPrivacyPolicy;

  /**
   * Screen view model; null until set, and getViewModel returns exactly this reference.
   */
  @Bindable
  protected IpostRegisterViewModel mViewModel;

  /**
   * MemberSetting data for the form; null until set, and read back unchanged by getData.
   */
  @Bindable
  protected MemberSetting mData;

  /**
   * Each view parameter is stored in the same-named final field; the concrete subclass supplies
   * them.
   */
  protected ActivityIpostRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CheckBox cbApprove, EditText etEmail, TextView etEmailError,
      PasswordEditText etPassword, PasswordEditText etPasswordConfirm,
      LinearLayout llQuestionContainer, RadioButton radioFemale, RadioButton radioMale,
      RadioButton radioNoAnswer, RadioGroup radioSex, TextView tvBirthDay,
      TextView tvRegisterTermPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cbApprove = cbApprove;
    this.etEmail = etEmail;
    this.etEmailError = etEmailError;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.llQuestionContainer = llQuestionContainer;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioNoAnswer = radioNoAnswer;
    this.radioSex = radioSex;
    this.tvBirthDay = tvBirthDay;
    this.tvRegisterTermPrivacyPolicy = tvRegisterTermPrivacyPolicy;
  }

  /**
   * Abstract: the concrete binding decides how the view model reaches the views, and getViewModel
   * sees it only if it is stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable IpostRegisterViewModel viewModel);

  @Nullable
  public IpostRegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Likewise abstract; getData reflects the value only once the implementation writes mData.
   */
  public abstract void setData(@Nullable MemberSetting data);

  @Nullable
  public MemberSetting getData() {
    return mData;
  }

  /**
   * Inflates the form into the nullable parent with the default binding component.
   */
  @NonNull
  public static ActivityIpostRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIpostRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityIpostRegisterBinding>inflateInternal(inflater, co.jp.tallavia.R.layout.activity_ipost_register, parent, attachToParent, component);
  }

  /**
   * Creates the form detached from any parent, via the overload that passes null and false.
   */
  @NonNull
  public static ActivityIpostRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIpostRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIpostRegisterBinding>inflateInternal(inflater, co.jp.tallavia.R.layout.activity_ipost_register, null, false, component);
  }

  public static ActivityIpostRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes an explicit component; the base bind resolves the binding for view
   * against this layout before the cast.
   */
  @Deprecated
  public static ActivityIpostRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIpostRegisterBinding)bind(component, view, co.jp.tallavia.R.layout.activity_ipost_register);
  }
}
