/*
 * Declares typed references to the views of activity_add_user_info, which include a back button, a
 * photo frame with a CircleImageView, the name and code inputs, a birthday selector, tvMen and
 * tvWoMen, and a finish row, along with the presenter variable. An implementing subclass supplies
 * setPresenter and the view wiring. Callers get an instance through the inflate or bind factories
 * and then set a presenter.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.zalrorel.winkchat.view.iwidget.face.CircleImageView;

public abstract class ActivityAddUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addUserInfoFinish;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout llSelectPhoto;

  @NonNull
  public final TextView selectBirthday;

  @NonNull
  public final TextView tvMen;

  @NonNull
  public final TextView tvWoMen;

  /**
   * Stored by the subclass's setPresenter; getPresenter returns it, which is null until one is
   * set.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * No included layout is passed, so unlike AccountBindBinding there is no setContainedBinding
   * call.
   */
  protected ActivityAddUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addUserInfoFinish, ImageView back, EditText etCode, EditText etInputName,
      CircleImageView ivPhoto, View line, FrameLayout llSelectPhoto, TextView selectBirthday,
      TextView tvMen, TextView tvWoMen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addUserInfoFinish = addUserInfoFinish;
    this.back = back;
    this.etCode = etCode;
    this.etInputName = etInputName;
    this.ivPhoto = ivPhoto;
    this.line = line;
    this.llSelectPhoto = llSelectPhoto;
    this.selectBirthday = selectBirthday;
    this.tvMen = tvMen;
    this.tvWoMen = tvWoMen;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityAddUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the overload below, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_user_info into root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityAddUserInfoBinding>inflateInternal(inflater, R.layout.activity_add_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityAddUserInfoBinding>inflateInternal(inflater, R.layout.activity_add_user_info, null, false, component);
  }

  public static ActivityAddUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding; the view is expected to be the root of an activity_add_user_info
    // layout.
    return (ActivityAddUserInfoBinding)bind(component, view, R.layout.activity_add_user_info);
  }
}
