/*
 * Declares the typed views of the activity_session layout: image buttons, linear containers, text
 * views, a VipHeadView, an LTRecyclerView and an included bottom bar binding. It also holds a
 * bindable Presenter, which subclasses set through the abstract setPresenter. Every view field is
 * final and assigned once in the constructor, and only the presenter can change afterwards. Static
 * factories inflate activity_session or bind an existing view, using DataBindingUtil's default
 * component when none is given.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;

public abstract class ActivitySessionBinding extends ViewDataBinding {
  @NonNull
  public final BottomThreeBinding avchatBottomThreeLayout;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView imageButton2;

  @NonNull
  public final ImageView imageButton3;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  @NonNull
  public final LinearLayout ll03;

  @NonNull
  public final LinearLayout llbase;

  @NonNull
  public final ImageView messageSignBtn;

  @NonNull
  public final LTRecyclerView msgRecyclerView;

  @NonNull
  public final VipHeadView sessionAvaterView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @Bindable
  protected Presenter mPresenter;

  protected ActivitySessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomThreeBinding avchatBottomThreeLayout, ImageView imageButton, ImageView imageButton2,
      ImageView imageButton3, LinearLayout ll01, LinearLayout ll02, LinearLayout ll03,
      LinearLayout llbase, ImageView messageSignBtn, LTRecyclerView msgRecyclerView,
      VipHeadView sessionAvaterView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avchatBottomThreeLayout = avchatBottomThreeLayout;
    // This links the included bottom bar to this binding as its container. The field is passed in,
    // so it must be assigned first.
    setContainedBinding(this.avchatBottomThreeLayout);
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.imageButton3 = imageButton3;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.ll03 = ll03;
    this.llbase = llbase;
    this.messageSignBtn = messageSignBtn;
    this.msgRecyclerView = msgRecyclerView;
    this.sessionAvaterView = sessionAvaterView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * The concrete subclass decides how a new presenter is stored and rebound.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // This returns the field as it is, which is null if nothing has assigned it.
    return mPresenter;
  }

  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ActivitySessionBinding>inflateInternal(inflater, R.layout.activity_session, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached.
    return ViewDataBinding.<ActivitySessionBinding>inflateInternal(inflater, R.layout.activity_session, null, false, component);
  }

  public static ActivitySessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySessionBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an existing view hierarchy rather than inflating a new one.
    return (ActivitySessionBinding)bind(component, view, R.layout.activity_session);
  }
}
