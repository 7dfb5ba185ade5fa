/*
 * Declares the view fields and two bindable variables, a ProfileSettingViewModel and a
 * MemberSetting, for the fragment_profile_setting layout, and offers static factories for it. Each
 * factory either inflates R.layout.fragment_profile_setting through
 * ViewDataBinding.inflateInternal or binds an existing view tree with that layout id. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The views are handed in once
 * through the constructor and stay final. setViewModel and setData are abstract, so a subclass
 * decides how a new value reaches the views, while the getters only return mViewModel and mData.
 */
package co.jp.tallavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.R;
import co.jp.tallavia.model.member_setting.MemberSetting;
import co.jp.tallavia.ui.profile.ProfileSettingViewModel;
import co.jp.tallavia.utils.custom.PasswordEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbApprove;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView etEmailError;

  @NonNull
  public final EditText etIntroductionCode;

  @NonNull
  public final TextView etIntroductionCodeError;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final PasswordEditText etPasswordConfirm;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final CircleImageView ivProfile;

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
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHere;

  @NonNull
  public final TextView tvIntroductionCode;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegisterTermPrivacyPolicy;

  @NonNull
  public final TextView tvTerm;

  @Bindable
  protected ProfileSettingViewModel mViewModel;

  @Bindable
  protected MemberSetting mData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass will watch; every
   * view argument is stored as given.
   */
  protected FragmentProfileSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, CheckBox cbApprove, EditText etEmail, TextView etEmailError,
      EditText etIntroductionCode, TextView etIntroductionCodeError, PasswordEditText etPassword,
      PasswordEditText etPasswordConfirm, ImageView ivPlus, CircleImageView ivProfile,
      LinearLayout llQuestionContainer, RadioButton radioFemale, RadioButton radioMale,
      RadioButton radioNoAnswer, RadioGroup radioSex, NestedScrollView scrollView, TextView tvHere,
      TextView tvIntroductionCode, TextView tvPrivacyPolicy, TextView tvRegisterTermPrivacyPolicy,
      TextView tvTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cbApprove = cbApprove;
    this.etEmail = etEmail;
    this.etEmailError = etEmailError;
    this.etIntroductionCode = etIntroductionCode;
    this.etIntroductionCodeError = etIntroductionCodeError;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.ivPlus = ivPlus;
    this.ivProfile = ivProfile;
    this.llQuestionContainer = llQuestionContainer;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioNoAnswer = radioNoAnswer;
    this.radioSex = radioSex;
    this.scrollView = scrollView;
    this.tvHere = tvHere;
    this.tvIntroductionCode = tvIntroductionCode;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegisterTermPrivacyPolicy = tvRegisterTermPrivacyPolicy;
    this.tvTerm = tvTerm;
  }

  public abstract void setViewModel(@Nullable ProfileSettingViewModel viewModel);

  @Nullable
  public ProfileSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable MemberSetting data);

  @Nullable
  public MemberSetting getData() {
    return mData;
  }

  @NonNull
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_profile_setting with the given parent and component, and returns its
    // binding typed as this class.
    return ViewDataBinding.<FragmentProfileSettingBinding>inflateInternal(inflater, R.layout.fragment_profile_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<FragmentProfileSettingBinding>inflateInternal(inflater, R.layout.fragment_profile_setting, null, false, component);
  }

  @NonNull
  public static FragmentProfileSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_profile_setting; the cast assumes the view
    // came from that layout.
    return (FragmentProfileSettingBinding)bind(component, view, R.layout.fragment_profile_setting);
  }
}
