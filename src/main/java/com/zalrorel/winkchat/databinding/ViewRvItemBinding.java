/*
 * Binds the view_rv_item layout, exposing its nine views as final fields plus two bindable
 * variables: a FriendInfo friend and an OnBindingItemClickListener. The concrete setters live in
 * the subclass and store into mFriend and mItemClick, and the getters here return whatever was
 * last stored. The static inflate and bind methods build or attach the layout. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.FriendInfo;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;

public abstract class ViewRvItemBinding extends ViewDataBinding {
  /**
   * Every view field is final and set in the constructor, so it refers to the same view for the
   * whole life of the binding.
   */
  @NonNull
  public final ImageView friendItemAddBtn;

  @NonNull
  public final TextView friendItemAge;

  @NonNull
  public final VipHeadView friendItemAvaterIcon;

  @NonNull
  public final ImageView friendItemCameraBtn;

  @NonNull
  public final ImageView friendItemCountryIcon;

  @NonNull
  public final TextView friendItemLabel;

  @NonNull
  public final ImageView friendItemManIcon;

  @NonNull
  public final RelativeLayout friendItemRelativeLayout;

  @NonNull
  public final ImageView friendItemWomanIcon;

  /**
   * mFriend and mItemClick start null and are written by the subclass setters; reading either
   * before a set returns null.
   */
  @Bindable
  protected FriendInfo mFriend;

  @Bindable
  protected OnBindingItemClickListener mItemClick;

  /**
   * The nine view arguments must arrive in exactly this order, because several share a type;
   * swapping two ImageViews would still compile but bind the wrong view.
   */
  protected ViewRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView friendItemAddBtn, TextView friendItemAge, VipHeadView friendItemAvaterIcon,
      ImageView friendItemCameraBtn, ImageView friendItemCountryIcon, TextView friendItemLabel,
      ImageView friendItemManIcon, RelativeLayout friendItemRelativeLayout,
      ImageView friendItemWomanIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendItemAddBtn = friendItemAddBtn;
    this.friendItemAge = friendItemAge;
    this.friendItemAvaterIcon = friendItemAvaterIcon;
    this.friendItemCameraBtn = friendItemCameraBtn;
    this.friendItemCountryIcon = friendItemCountryIcon;
    this.friendItemLabel = friendItemLabel;
    this.friendItemManIcon = friendItemManIcon;
    this.friendItemRelativeLayout = friendItemRelativeLayout;
    this.friendItemWomanIcon = friendItemWomanIcon;
  }

  public abstract void setFriend(@Nullable FriendInfo friend);

  @Nullable
  public FriendInfo getFriend() {
    return mFriend;
  }

  public abstract void setItemClick(@Nullable OnBindingItemClickListener itemClick);

  @Nullable
  public OnBindingItemClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ViewRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ViewRvItemBinding>inflateInternal(inflater, R.layout.view_rv_item, null, false, bindingComponent);
  }

  @NonNull
  public static ViewRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout params for the new root view and, with attachToRoot true,
    // also receives it as a child.
    return ViewDataBinding.<ViewRvItemBinding>inflateInternal(inflater, R.layout.view_rv_item, root, attachToRoot, bindingComponent);
  }

  public static ViewRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRvItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Uses a view already inflated from view_rv_item rather than creating one.
    return ViewDataBinding.<ViewRvItemBinding>bind(bindingComponent, view, R.layout.view_rv_item);
  }
}
