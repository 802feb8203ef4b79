package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;

/**
 * Binding for activity_fu_base. It declares no variables and exposes no views: the screen finds
 * its views, the two ViewStubs included, by id.
 */
public abstract class ActivityFuBaseBinding extends ViewDataBinding {
  protected ActivityFuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFuBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFuBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuBaseBinding>inflateInternal(inflater, R.layout.activity_fu_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFuBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFuBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFuBaseBinding>inflateInternal(inflater, R.layout.activity_fu_base, null, false, component);
  }

  public static ActivityFuBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFuBaseBinding)bind(component, view, R.layout.activity_fu_base);
  }
}
