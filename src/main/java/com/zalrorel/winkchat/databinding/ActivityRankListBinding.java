/*
 * Holds typed references to the activity_rank_list layout's title view and rank RecyclerView.
 * Static factories inflate that layout, or bind an existing view, through ViewDataBinding. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;

public abstract class ActivityRankListBinding extends ViewDataBinding {
  /**
   * This is typed as a plain View, not a binding, so no setContainedBinding call links it and it
   * takes no part in this binding's rebinding.
   */
  @NonNull
  public final View msgTitleLayout;

  @NonNull
  public final RecyclerView rankRecyclerView;

  protected ActivityRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View msgTitleLayout, RecyclerView rankRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgTitleLayout = msgTitleLayout;
    this.rankRecyclerView = rankRecyclerView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityRankListBinding>inflateInternal(inflater, R.layout.activity_rank_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityRankListBinding>inflateInternal(inflater, R.layout.activity_rank_list, null, false, component);
  }

  public static ActivityRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankListBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an already inflated view instead of inflating a new one.
    return (ActivityRankListBinding)bind(component, view, R.layout.activity_rank_list);
  }
}
