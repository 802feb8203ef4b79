package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.User;

/**
 * Row binding for item_meet_user; exposes the row's views and holds a user and a click listener as
 * variables.
 */
public abstract class ItemMeetUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCc;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llCC;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RatingBar rb;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTag5;

  @Bindable
  protected User mUser;

  @Bindable
  protected OnBindingItemClickListener mItemClick;

  /**
   * Twenty-one views come from the inflated layout, so every final field is non-null after
   * construction.
   */
  protected ItemMeetUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, ImageView ivAdd, ImageView ivBackground, ImageView ivCc, ImageView ivGift,
      ImageView ivIcon, ImageView ivMsg, ImageView ivReport, ImageView ivSex, ImageView ivVip,
      LinearLayout llCC, LinearLayout llName, RatingBar rb, TextView tvAge, TextView tvCc,
      TextView tvName, TextView tvTag1, TextView tvTag2, TextView tvTag3, TextView tvTag4,
      TextView tvTag5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.ivAdd = ivAdd;
    this.ivBackground = ivBackground;
    this.ivCc = ivCc;
    this.ivGift = ivGift;
    this.ivIcon = ivIcon;
    this.ivMsg = ivMsg;
    this.ivReport = ivReport;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.llCC = llCC;
    this.llName = llName;
    this.rb = rb;
    this.tvAge = tvAge;
    this.tvCc = tvCc;
    this.tvName = tvName;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTag5 = tvTag5;
  }

  /**
   * The Impl decides which views read the user; a null user must be handled there.
   */
  public abstract void setUser(@Nullable User user);

  /**
   * The Impl must mark this dirty and rebind so click handling follows the new listener.
   */
  public abstract void setItemClick(@Nullable OnBindingItemClickListener itemClick);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @Nullable
  public OnBindingItemClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ItemMeetUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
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
  public static ItemMeetUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Produces this binding only for R.layout.item_meet_user.
    return ViewDataBinding.<ItemMeetUserBinding>inflateInternal(inflater, R.layout.item_meet_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeetUserBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemMeetUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places the root.
    return ViewDataBinding.<ItemMeetUserBinding>inflateInternal(inflater, R.layout.item_meet_user, null, false, component);
  }

  public static ItemMeetUserBinding bind(@NonNull View view) {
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
  public static ItemMeetUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of an item_meet_user layout or the cast fails.
    return (ItemMeetUserBinding)bind(component, view, R.layout.item_meet_user);
  }
}
