/*
 * Declares typed references to the views of the account_bind layout, which are five SelectView
 * rows and an included title bar, along with the presenter variable; AccountBindBindingImpl
 * supplies the concrete wiring. Callers get an instance by inflating the layout or by binding an
 * already-inflated view. They then call setPresenter so that clicks on the rows reach a presenter.
 * The overloads that take no component pass DataBindingUtil's default component on to the
 * overloads that take one.
 */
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

public abstract class AccountBindBinding extends ViewDataBinding {
  @NonNull
  public final SelectView email;

  @NonNull
  public final SelectView facebook;

  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final SelectView phone;

  @NonNull
  public final SelectView qq;

  @NonNull
  public final SelectView wechat;

  /**
   * Written only through the subclass's setPresenter. The click callbacks read it at the moment of
   * each click, so it stays null until a presenter is set.
   */
  @Bindable
  protected Presenter mPresenter;

  protected AccountBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectView email, SelectView facebook, MsgTitleLayoutBinding msgTitleLayout,
      SelectView phone, SelectView qq, SelectView wechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.facebook = facebook;
    this.msgTitleLayout = msgTitleLayout;
    // Makes this binding the parent of the included title bar's binding, so that the child's
    // rebind requests are routed through this one.
    setContainedBinding(this.msgTitleLayout);
    this.phone = phone;
    this.qq = qq;
    this.wechat = wechat;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.account_bind into root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<AccountBindBinding>inflateInternal(inflater, R.layout.account_bind, root, attachToRoot, component);
  }

  @NonNull
  public static AccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it.
    return ViewDataBinding.<AccountBindBinding>inflateInternal(inflater, R.layout.account_bind, null, false, component);
  }

  public static AccountBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding; the view is expected to be the root of an inflated account_bind
    // layout.
    return (AccountBindBinding)bind(component, view, R.layout.account_bind);
  }
}
