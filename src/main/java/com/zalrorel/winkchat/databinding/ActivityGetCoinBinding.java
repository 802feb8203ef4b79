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
 * Binding for activity_get_coin: the back button laid over the included title bar reports its
 * click to the Presenter.
 */
public abstract class ActivityGetCoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iBack;

  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @Bindable
  protected Presenter mPresenter;

  protected ActivityGetCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iBack, MsgTitleLayoutBinding msgTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iBack = iBack;
    this.msgTitleLayout = msgTitleLayout;
    setContainedBinding(this.msgTitleLayout);
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityGetCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetCoinBinding>inflateInternal(inflater, R.layout.activity_get_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGetCoinBinding>inflateInternal(inflater, R.layout.activity_get_coin, null, false, component);
  }

  public static ActivityGetCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetCoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGetCoinBinding)bind(component, view, R.layout.activity_get_coin);
  }
}
