/*
 * Declares the view fields and a single bindable StampViewModel for the fragment_stamp layout, and
 * offers static inflate and bind factories for it. Each factory either inflates
 * R.layout.fragment_stamp through ViewDataBinding.inflateInternal or binds an existing view tree
 * with that layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The views are fixed at construction, while setViewModel is abstract and getViewModel only
 * returns mViewModel.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.tallavia.R;
import co.jp.tallavia.ui.stamp.StampViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentStampBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final RelativeLayout arrowRightParent;

  @NonNull
  public final TextView header;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RelativeLayout ivProfileParent;

  @NonNull
  public final RecyclerView listRedeem;

  @NonNull
  public final RecyclerView listStamp;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCompanyNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointStamp;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTitleListRedeem;

  @Bindable
  protected StampViewModel mViewModel;

  /**
   * Takes the local field count for ViewDataBinding and stores each view exactly as passed, in the
   * order of the parameter list.
   */
  protected FragmentStampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowLeft, ImageView arrowRight, RelativeLayout arrowRightParent, TextView header,
      CircleImageView ivProfile, RelativeLayout ivProfileParent, RecyclerView listRedeem,
      RecyclerView listStamp, NestedScrollView scrollView, TextView tvCompanyNumber,
      TextView tvName, TextView tvPoint, TextView tvPointStamp, TextView tvTicket,
      TextView tvTitleListRedeem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.arrowRightParent = arrowRightParent;
    this.header = header;
    this.ivProfile = ivProfile;
    this.ivProfileParent = ivProfileParent;
    this.listRedeem = listRedeem;
    this.listStamp = listStamp;
    this.scrollView = scrollView;
    this.tvCompanyNumber = tvCompanyNumber;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPointStamp = tvPointStamp;
    this.tvTicket = tvTicket;
    this.tvTitleListRedeem = tvTitleListRedeem;
  }

  @Nullable
  public StampViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable StampViewModel viewModel);

  @NonNull
  public static FragmentStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_stamp with the given parent and component, and returns its binding typed
    // as this class.
    return ViewDataBinding.<FragmentStampBinding>inflateInternal(inflater, R.layout.fragment_stamp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place getRoot() into a
    // parent.
    return ViewDataBinding.<FragmentStampBinding>inflateInternal(inflater, R.layout.fragment_stamp, null, false, component);
  }

  @NonNull
  public static FragmentStampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStampBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from fragment_stamp; the cast assumes the view came from
    // that layout.
    return (FragmentStampBinding)bind(component, view, R.layout.fragment_stamp);
  }
}
