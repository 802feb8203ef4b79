/*
 * Abstract binding for the user-info edit layout: it holds seven SelectView rows and the binding
 * of an included title layout as public final fields. It also holds a Presenter variable whose
 * setter is left to the implementation. All inflate and bind overloads end in the ViewDataBinding
 * helpers with R.layout.userinfo_edit, using the default binding component when none is passed.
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

public abstract class UserinfoEditBinding extends ViewDataBinding {
  @NonNull
  public final SelectView age;

  @NonNull
  public final SelectView changeicon;

  @NonNull
  public final SelectView country;

  @NonNull
  public final SelectView height;

  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final SelectView nicheng;

  @NonNull
  public final SelectView sex;

  @NonNull
  public final SelectView weight;

  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The implementation
   * passes 1, for the included title binding.
   */
  protected UserinfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectView age, SelectView changeicon, SelectView country, SelectView height,
      MsgTitleLayoutBinding msgTitleLayout, SelectView nicheng, SelectView sex, SelectView weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.changeicon = changeicon;
    this.country = country;
    this.height = height;
    this.msgTitleLayout = msgTitleLayout;
    // Registers the included binding as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.msgTitleLayout);
    this.nicheng = nicheng;
    this.sex = sex;
    this.weight = weight;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static UserinfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserinfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserinfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true, the
    // inflated view is also added to root.
    return ViewDataBinding.<UserinfoEditBinding>inflateInternal(inflater, R.layout.userinfo_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserinfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<UserinfoEditBinding>inflateInternal(inflater, R.layout.userinfo_edit, null, false, component);
  }

  public static UserinfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserinfoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view was inflated from
    // userinfo_edit.
    return (UserinfoEditBinding)bind(component, view, R.layout.userinfo_edit);
  }
}
