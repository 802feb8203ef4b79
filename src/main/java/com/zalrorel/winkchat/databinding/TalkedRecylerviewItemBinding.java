package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Row binding for talked_recylerview_item; exposes the row's views and holds a user and a click
 * listener as variables.
 */
public abstract class TalkedRecylerviewItemBinding extends ViewDataBinding {
  @NonNull
  public final View discoveryMiddle;

  @NonNull
  public final ImageView online;

  @NonNull
  public final TextView recyItemAge;

  @NonNull
  public final ImageView recyItemCc;

  @NonNull
  public final ImageView recyItemDelBtn;

  @NonNull
  public final ImageView recyItemIm;

  @NonNull
  public final TextView recyItemName;

  @NonNull
  public final ImageView recyItemReportBtn;

  @NonNull
  public final ImageView recyItemSex;

  @NonNull
  public final TextView recyItemTime;

  @Bindable
  protected User mUser;

  @Bindable
  protected OnBindingItemClickListener mItemClick;

  protected TalkedRecylerviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View discoveryMiddle, ImageView online, TextView recyItemAge, ImageView recyItemCc,
      ImageView recyItemDelBtn, ImageView recyItemIm, TextView recyItemName,
      ImageView recyItemReportBtn, ImageView recyItemSex, TextView recyItemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoveryMiddle = discoveryMiddle;
    this.online = online;
    this.recyItemAge = recyItemAge;
    this.recyItemCc = recyItemCc;
    this.recyItemDelBtn = recyItemDelBtn;
    this.recyItemIm = recyItemIm;
    this.recyItemName = recyItemName;
    this.recyItemReportBtn = recyItemReportBtn;
    this.recyItemSex = recyItemSex;
    this.recyItemTime = recyItemTime;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setItemClick(@Nullable OnBindingItemClickListener itemClick);

  @Nullable
  public OnBindingItemClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static TalkedRecylerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalkedRecylerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TalkedRecylerviewItemBinding>inflateInternal(inflater, R.layout.talked_recylerview_item, root, attachToRoot, component);
  }

  @NonNull
  public static TalkedRecylerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalkedRecylerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TalkedRecylerviewItemBinding>inflateInternal(inflater, R.layout.talked_recylerview_item, null, false, component);
  }

  public static TalkedRecylerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalkedRecylerviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TalkedRecylerviewItemBinding)bind(component, view, R.layout.talked_recylerview_item);
  }
}
