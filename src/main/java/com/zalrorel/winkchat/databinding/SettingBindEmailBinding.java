/*
 * Declares typed handles for the email binding screen: a next-button container, the code and email
 * fields, a send-code label and an embedded title bar binding. It also holds a presenter slot and
 * static factories for R.layout.setting_bind_email. The constructor registers the title bar
 * binding as contained, which makes this binding its parent. The factories without a component
 * argument pass the default component from DataBindingUtil.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;

public abstract class SettingBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bindphoneNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  /**
   * Holds the included title bar's own binding object rather than a plain view.
   */
  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final TextView tvSendCode;

  @Bindable
  protected Presenter mPresenter;

  protected SettingBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bindphoneNext, EditText etCode, EditText etEmail,
      MsgTitleLayoutBinding msgTitleLayout, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindphoneNext = bindphoneNext;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.msgTitleLayout = msgTitleLayout;
    // Registers this binding as the parent, so rebind requests from the title bar are routed
    // through this binding.
    setContainedBinding(this.msgTitleLayout);
    this.tvSendCode = tvSendCode;
  }

  /**
   * Writers go through this setter, while getPresenter returns the stored field.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static SettingBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<SettingBindEmailBinding>inflateInternal(inflater, R.layout.setting_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static SettingBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply.
    return ViewDataBinding.<SettingBindEmailBinding>inflateInternal(inflater, R.layout.setting_bind_email, null, false, component);
  }

  public static SettingBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from setting_bind_email.
    return (SettingBindEmailBinding)bind(component, view, R.layout.setting_bind_email);
  }
}
