/*
 * Declares the view references and presenter variable for the splash layout, plus static entry
 * points that inflate activity_splash or bind an existing view to this type. The constructor only
 * stores the views it is given; a subclass implements setPresenter and fills mPresenter. Each
 * inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload that takes one.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zalrorel.winkchat.view.iwidget.FlowLayout;
import com.zalrorel.winkchat.view.iwidget.MyVideoView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned; the annotations promise
   * callers a non-null value.
   */
  @NonNull
  public final FlowLayout bottomTip;

  @NonNull
  public final RelativeLayout btnPhonelogin;

  @NonNull
  public final RelativeLayout btnPhonelogin2;

  @NonNull
  public final ImageView firstLoginIcon;

  @NonNull
  public final RelativeLayout globalChat;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout loginFacebook;

  @NonNull
  public final LinearLayout loginIns;

  @NonNull
  public final LinearLayout loginQq;

  @NonNull
  public final LinearLayout loginTwitter;

  @NonNull
  public final LinearLayout loginType;

  @NonNull
  public final LinearLayout loginWeibo;

  @NonNull
  public final LinearLayout loginWeixin;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPhoneLogin2;

  @NonNull
  public final MyVideoView videoView;

  @NonNull
  public final RelativeLayout winkchat;

  @NonNull
  public final RelativeLayout winkchatIcon;

  @Bindable
  protected Presenter mPresenter;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout bottomTip, RelativeLayout btnPhonelogin, RelativeLayout btnPhonelogin2,
      ImageView firstLoginIcon, RelativeLayout globalChat, ImageView ivVideo,
      LinearLayout loginFacebook, LinearLayout loginIns, LinearLayout loginQq,
      LinearLayout loginTwitter, LinearLayout loginType, LinearLayout loginWeibo,
      LinearLayout loginWeixin, TextView tip1, TextView tvPhoneLogin, TextView tvPhoneLogin2,
      MyVideoView videoView, RelativeLayout winkchat, RelativeLayout winkchatIcon) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks; the view
    // arguments are stored as given, with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTip = bottomTip;
    this.btnPhonelogin = btnPhonelogin;
    this.btnPhonelogin2 = btnPhonelogin2;
    this.firstLoginIcon = firstLoginIcon;
    this.globalChat = globalChat;
    this.ivVideo = ivVideo;
    this.loginFacebook = loginFacebook;
    this.loginIns = loginIns;
    this.loginQq = loginQq;
    this.loginTwitter = loginTwitter;
    this.loginType = loginType;
    this.loginWeibo = loginWeibo;
    this.loginWeixin = loginWeixin;
    this.tip1 = tip1;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPhoneLogin2 = tvPhoneLogin2;
    this.videoView = videoView;
    this.winkchat = winkchat;
    this.winkchatIcon = winkchatIcon;
  }

  /**
   * The subclass stores the presenter and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  /**
   * Returns null until setPresenter has been called.
   */
  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_splash with the given component and returns its
    // binding as this type.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_splash layout; the result is cast to this
    // type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
