package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.view.iwidget.SelectView;

/**
 * Binding for activity_setting: the seven settings rows and the sign-out row that report their
 * clicks to the Presenter, three more rows found by id, and the included title bar.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout logout;

  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final SelectView sv1;

  @NonNull
  public final SelectView sv2;

  @NonNull
  public final SelectView sv3;

  @NonNull
  public final SelectView sv4;

  @NonNull
  public final SelectView sv5;

  @NonNull
  public final SelectView sv6;

  @NonNull
  public final SelectView sv7;

  @NonNull
  public final SelectView svSettingLanguage;

  @NonNull
  public final SelectView vAboutMe;

  @NonNull
  public final SelectView vUpdate;

  @Bindable
  protected Presenter mPresenter;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout logout, MsgTitleLayoutBinding msgTitleLayout, SelectView sv1, SelectView sv2,
      SelectView sv3, SelectView sv4, SelectView sv5, SelectView sv6, SelectView sv7,
      SelectView svSettingLanguage, SelectView vAboutMe, SelectView vUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logout = logout;
    this.msgTitleLayout = msgTitleLayout;
    setContainedBinding(this.msgTitleLayout);
    this.sv1 = sv1;
    this.sv2 = sv2;
    this.sv3 = sv3;
    this.sv4 = sv4;
    this.sv5 = sv5;
    this.sv6 = sv6;
    this.sv7 = sv7;
    this.svSettingLanguage = svSettingLanguage;
    this.vAboutMe = vAboutMe;
    this.vUpdate = vUpdate;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
