/*
 * Binds the view_ranklist_items layout: it holds the layout's views as final fields, two bindable
 * variables (a RankBean.ResultBean user and an OnItemClickObjListener), and static factories that
 * inflate or bind that layout. The subclass implements the two setters, which store into mUser and
 * mItemClick and schedule a rebind. The getters here just read those fields back. Each inflate or
 * bind overload without a component fills in DataBindingUtil's default component and delegates to
 * the deprecated overload that takes one.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.OnItemClickObjListener;
import com.zalrorel.winkchat.model.beans.RankBean;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;

public abstract class ViewRanklistItemsBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once by the constructor and never reassigned, so a caller may
   * keep references to them for the life of the binding.
   */
  @NonNull
  public final TextView add;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final VipHeadView ivHead;

  @NonNull
  public final LinearLayout llWelcome;

  @NonNull
  public final TextView ranknum;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last value passed to setUser; it stays null until a user is set, and getUser returns
   * it unchanged.
   */
  @Bindable
  protected RankBean.ResultBean mUser;

  @Bindable
  protected OnItemClickObjListener mItemClick;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; this
   * constructor only stores the views it is handed, in parameter order.
   */
  protected ViewRanklistItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, LinearLayout camera, ImageView ivGender, VipHeadView ivHead,
      LinearLayout llWelcome, TextView ranknum, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.camera = camera;
    this.ivGender = ivGender;
    this.ivHead = ivHead;
    this.llWelcome = llWelcome;
    this.ranknum = ranknum;
    this.tvName = tvName;
  }

  public abstract void setUser(@Nullable RankBean.ResultBean user);

  @Nullable
  public RankBean.ResultBean getUser() {
    return mUser;
  }

  public abstract void setItemClick(@Nullable OnItemClickObjListener itemClick);

  @Nullable
  public OnItemClickObjListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ViewRanklistItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRanklistItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached view, so the root's layout params
    // are not resolved against any parent.
    return ViewDataBinding.<ViewRanklistItemsBinding>inflateInternal(inflater, R.layout.view_ranklist_items, null, false, bindingComponent);
  }

  @NonNull
  public static ViewRanklistItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRanklistItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ViewRanklistItemsBinding>inflateInternal(inflater, R.layout.view_ranklist_items, root, attachToRoot, bindingComponent);
  }

  public static ViewRanklistItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRanklistItemsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view tree already inflated from view_ranklist_items instead of inflating a new one.
    return ViewDataBinding.<ViewRanklistItemsBinding>bind(bindingComponent, view, R.layout.view_ranklist_items);
  }
}
