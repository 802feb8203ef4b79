/*
 * Abstract binding for a list-item layout that shows a Liked entry. It exposes eleven views as
 * public final fields and has two bindable variables, a Liked item and an
 * OnBindingItemClickListener, whose setters the implementation supplies. Each inflate and bind
 * overload routes to ViewDataBinding with R.layout.view_liked_item, filling in the default binding
 * component when none is given.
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

import com.fivehundredpx.android.blur.BlurringView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.Liked;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;

public abstract class ViewLikedItemBinding extends ViewDataBinding {
  @NonNull
  public final BlurringView blurringView;

  @NonNull
  public final ImageView likedItemAddBtn;

  @NonNull
  public final TextView likedItemAge;

  @NonNull
  public final VipHeadView likedItemAvaterIcon;

  @NonNull
  public final ImageView likedItemCameraBtn;

  @NonNull
  public final ImageView likedItemCountryIcon;

  @NonNull
  public final TextView likedItemLabel;

  @NonNull
  public final RelativeLayout likedItemLayout;

  @NonNull
  public final ImageView likedItemManIcon;

  @NonNull
  public final RelativeLayout likedItemRelativeLayout;

  @NonNull
  public final ImageView likedItemWomanIcon;

  /**
   * The item shown in the row. getLiked returns the last value stored, or null before any is set.
   */
  @Bindable
  protected Liked mLiked;

  /**
   * Click receiver for the row. The implementation ignores clicks while it is null.
   */
  @Bindable
  protected OnBindingItemClickListener mItemClick;

  /**
   * Fields are assigned in parameter order. The implementation passes views picked from slot
   * indexes, so each argument's position must match its field.
   */
  protected ViewLikedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurringView blurringView, ImageView likedItemAddBtn, TextView likedItemAge,
      VipHeadView likedItemAvaterIcon, ImageView likedItemCameraBtn, ImageView likedItemCountryIcon,
      TextView likedItemLabel, RelativeLayout likedItemLayout, ImageView likedItemManIcon,
      RelativeLayout likedItemRelativeLayout, ImageView likedItemWomanIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurringView = blurringView;
    this.likedItemAddBtn = likedItemAddBtn;
    this.likedItemAge = likedItemAge;
    this.likedItemAvaterIcon = likedItemAvaterIcon;
    this.likedItemCameraBtn = likedItemCameraBtn;
    this.likedItemCountryIcon = likedItemCountryIcon;
    this.likedItemLabel = likedItemLabel;
    this.likedItemLayout = likedItemLayout;
    this.likedItemManIcon = likedItemManIcon;
    this.likedItemRelativeLayout = likedItemRelativeLayout;
    this.likedItemWomanIcon = likedItemWomanIcon;
  }

  /**
   * The implementation stores the value in mLiked, sets a dirty bit and requests a rebind, so the
   * row's texts refresh.
   */
  public abstract void setLiked(@Nullable Liked liked);

  @Nullable
  public Liked getLiked() {
    return mLiked;
  }

  /**
   * The implementation stores the value in mItemClick. Clicks read it when they happen.
   */
  public abstract void setItemClick(@Nullable OnBindingItemClickListener itemClick);

  @Nullable
  public OnBindingItemClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ViewLikedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLikedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLikedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_liked_item and returns its binding. The view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ViewLikedItemBinding>inflateInternal(inflater, R.layout.view_liked_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLikedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given a container's layout params.
    return ViewDataBinding.<ViewLikedItemBinding>inflateInternal(inflater, R.layout.view_liked_item, null, false, component);
  }

  public static ViewLikedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLikedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view. The cast assumes it came from view_liked_item.
    return (ViewLikedItemBinding)bind(component, view, R.layout.view_liked_item);
  }
}
