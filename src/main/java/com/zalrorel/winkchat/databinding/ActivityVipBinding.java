/*
 * Holds typed references to the views of the activity_vip layout together with a Presenter
 * variable, and offers static factories that either inflate that layout or bind a view tree that
 * already holds it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_vip, so the concrete subclass for that layout supplies the view lookups and
 * setPresenter. The included title bar is exposed as its own binding, msgTitleLayout, and is
 * linked as a contained binding so it is refreshed along with this one.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.view.iwidget.CustomVipItemView;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;

public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCustom;

  @NonNull
  public final VipHeadView iv;

  @NonNull
  public final RelativeLayout llOpen;

  @NonNull
  public final LinearLayout llOpenvip;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final RelativeLayout openVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvOpenVipNow;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final CustomVipItemView vCoin;

  /**
   * Assigned by setPresenter implementations, which also schedule a rebind; getPresenter returns
   * it as is, so it is null until one is set.
   */
  @Bindable
  protected Presenter mPresenter;

  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCustom, VipHeadView iv, RelativeLayout llOpen, LinearLayout llOpenvip,
      LinearLayout middle, MsgTitleLayoutBinding msgTitleLayout, RelativeLayout openVip,
      TextView tvName, TextView tvOpenVip, TextView tvOpenVipNow, TextView tvVipDate,
      CustomVipItemView vCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCustom = flCustom;
    this.iv = iv;
    this.llOpen = llOpen;
    this.llOpenvip = llOpenvip;
    this.middle = middle;
    this.msgTitleLayout = msgTitleLayout;
    // Links the included title binding to this one so that its rebind requests go through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.msgTitleLayout);
    this.openVip = openVip;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipNow = tvOpenVipNow;
    this.tvVipDate = tvVipDate;
    this.vCoin = vCoin;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Convenience overload that passes the default binding component; with attachToRoot false the
   * parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  /**
   * Wraps a view that already holds the activity_vip layout; the cast assumes the binding found
   * for it is of this type.
   */
  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
