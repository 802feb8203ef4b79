/*
 * Binding for the activity_vod_main layout: it exposes the camera container and the list as typed
 * fields, keeps a Presenter for a subclass to set, and provides static factories that inflate
 * R.layout.activity_vod_main or bind an existing view tree to it. Each convenience factory passes
 * DataBindingUtil's default component on to its deprecated counterpart, which does the work.
 */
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
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;

/**
  * 点播主界面
  */
public abstract class ActivityVodMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout vodMainCam;

  @NonNull
  public final LTRecyclerView vodMainRecycler;

  /**
   * Returned as is by getPresenter; it stays null until a subclass's setPresenter assigns it.
   */
  @Bindable
  protected Presenter mPresenter;

  protected ActivityVodMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout vodMainCam, LTRecyclerView vodMainRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vodMainCam = vodMainCam;
    this.vodMainRecycler = vodMainRecycler;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityVodMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVodMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the inflated root is
    // returned unattached.
    return ViewDataBinding.<ActivityVodMainBinding>inflateInternal(inflater, R.layout.activity_vod_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVodMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVodMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVodMainBinding>inflateInternal(inflater, R.layout.activity_vod_main, null, false, component);
  }

  /**
   * The view must already hold the activity_vod_main layout; the cast assumes the binding found
   * for it is of this type.
   */
  public static ActivityVodMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVodMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVodMainBinding)bind(component, view, R.layout.activity_vod_main);
  }
}
