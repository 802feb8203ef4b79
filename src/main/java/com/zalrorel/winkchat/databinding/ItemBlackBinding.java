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

/**
 * Row binding for item_black: shows a friend's name and age and reports row clicks through
 * itemClick.
 */
public abstract class ItemBlackBinding extends ViewDataBinding {
  @NonNull
  public final TextView friendItemAge;

  @NonNull
  public final VipHeadView friendItemAvaterIcon;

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

  @NonNull
  public final TextView tvRemove;

  @Bindable
  protected FriendInfo mFriend;

  @Bindable
  protected OnBindingItemClickListener mItemClick;

  /**
   * All eight views are resolved from the layout before this runs, so each final field is
   * non-null.
   */
  protected ItemBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView friendItemAge, VipHeadView friendItemAvaterIcon, ImageView friendItemCountryIcon,
      TextView friendItemLabel, ImageView friendItemManIcon, RelativeLayout friendItemRelativeLayout,
      ImageView friendItemWomanIcon, TextView tvRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendItemAge = friendItemAge;
    this.friendItemAvaterIcon = friendItemAvaterIcon;
    this.friendItemCountryIcon = friendItemCountryIcon;
    this.friendItemLabel = friendItemLabel;
    this.friendItemManIcon = friendItemManIcon;
    this.friendItemRelativeLayout = friendItemRelativeLayout;
    this.friendItemWomanIcon = friendItemWomanIcon;
    this.tvRemove = tvRemove;
  }

  /**
   * The friend may be null; the Impl then shows no name and an age of 0.
   */
  public abstract void setFriend(@Nullable FriendInfo friend);

  /**
   * With a null listener row clicks are dropped rather than failing.
   */
  public abstract void setItemClick(@Nullable OnBindingItemClickListener itemClick);

  @Nullable
  public FriendInfo getFriend() {
    return mFriend;
  }

  @Nullable
  public OnBindingItemClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid the dependency on the support library in
   * the public API. App modules will pass the DataBindingComponent as an object
   * but the library modules can't resolve the type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must be R.layout.item_black for this binding to be produced.
    return ViewDataBinding.<ItemBlackBinding>inflateInternal(inflater, R.layout.item_black, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid the dependency on the support library in
   * the public API. App modules will pass the DataBindingComponent as an object
   * but the library modules can't resolve the type.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from the parent are not applied at inflate time.
    return ViewDataBinding.<ItemBlackBinding>inflateInternal(inflater, R.layout.item_black, null, false, component);
  }

  public static ItemBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid the dependency on the support library in
   * the public API. App modules will pass the DataBindingComponent as an object
   * but the library modules can't resolve the type.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_black layout.
    return (ItemBlackBinding)bind(component, view, R.layout.item_black);
  }
}
