package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;

/**
 * Binding for setting_change_phone: the back button laid over the included title bar reports
 * its click to the Presenter.
 */
public abstract class SettingChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @Bindable
  protected Presenter mPresenter;

  protected SettingChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, MsgTitleLayoutBinding msgTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.msgTitleLayout = msgTitleLayout;
    setContainedBinding(this.msgTitleLayout);
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SettingChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingChangePhoneBinding>inflateInternal(inflater, R.layout.setting_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static SettingChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingChangePhoneBinding>inflateInternal(inflater, R.layout.setting_change_phone, null, false, component);
  }

  public static SettingChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingChangePhoneBinding)bind(component, view, R.layout.setting_change_phone);
  }
}
