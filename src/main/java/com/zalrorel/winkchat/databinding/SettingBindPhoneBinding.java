/*
 * Declares typed handles for the phone binding screen: a next-button container, the code and phone
 * number fields, two LinearLayouts, a phone prefix label, a send-code label and an embedded title
 * bar binding. It also holds a presenter slot and static factories for
 * R.layout.setting_bind_phone. The constructor stores each view and registers the title bar
 * binding as contained, before the two remaining TextView fields are assigned. The factories
 * without a component argument pass the default component from DataBindingUtil, and the concrete
 * instance is created by the data binding runtime for the layout id.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;

public abstract class SettingBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bindphoneNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llPhonePrefix;

  /**
   * Holds the included title bar's own binding object rather than a plain view.
   */
  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final TextView tvPhonePrefix;

  @NonNull
  public final TextView tvSendCode;

  @Bindable
  protected Presenter mPresenter;

  /**
   * A subclass must pass the views in exactly this parameter order.
   */
  protected SettingBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bindphoneNext, EditText etCode, EditText etPhoneNumber, LinearLayout ll,
      LinearLayout llPhonePrefix, MsgTitleLayoutBinding msgTitleLayout, TextView tvPhonePrefix,
      TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindphoneNext = bindphoneNext;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.ll = ll;
    this.llPhonePrefix = llPhonePrefix;
    this.msgTitleLayout = msgTitleLayout;
    // Registers this binding as the parent, so rebind requests from the title bar are routed
    // through this binding.
    setContainedBinding(this.msgTitleLayout);
    this.tvPhonePrefix = tvPhonePrefix;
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
  public static SettingBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any app-wide binding component in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<SettingBindPhoneBinding>inflateInternal(inflater, R.layout.setting_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static SettingBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply.
    return ViewDataBinding.<SettingBindPhoneBinding>inflateInternal(inflater, R.layout.setting_bind_phone, null, false, component);
  }

  public static SettingBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from setting_bind_phone.
    return (SettingBindPhoneBinding)bind(component, view, R.layout.setting_bind_phone);
  }
}
