package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.view.iwidget.SelectView;

/**
 * Binding for setting_privacy: the blacklist, logout and delete rows report their clicks to the
 * Presenter.
 */
public abstract class SettingPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final SelectView blacklist;

  @NonNull
  public final SelectView delete;

  @NonNull
  public final SelectView logout;

  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @Bindable
  protected Presenter mPresenter;

  protected SettingPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectView blacklist, SelectView delete, SelectView logout,
      MsgTitleLayoutBinding msgTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blacklist = blacklist;
    this.delete = delete;
    this.logout = logout;
    this.msgTitleLayout = msgTitleLayout;
    setContainedBinding(this.msgTitleLayout);
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingPrivacyBinding>inflateInternal(inflater, R.layout.setting_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static SettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingPrivacyBinding>inflateInternal(inflater, R.layout.setting_privacy, null, false, component);
  }

  public static SettingPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingPrivacyBinding)bind(component, view, R.layout.setting_privacy);
  }
}
