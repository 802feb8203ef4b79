package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;

import com.lt.ltviews.lt_recyclerview.LTRecyclerView;

/**
 * Binding for activity_getcoindetail_list: the included title bar, the month row and the list.
 */
public abstract class ActivityGetcoindetailListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final LTRecyclerView rv;

  @NonNull
  public final TextView tvDate;

  protected ActivityGetcoindetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDate, MsgTitleLayoutBinding msgTitleLayout,
      LTRecyclerView rv, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDate = llDate;
    this.msgTitleLayout = msgTitleLayout;
    setContainedBinding(this.msgTitleLayout);
    this.rv = rv;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityGetcoindetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetcoindetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetcoindetailListBinding>inflateInternal(inflater, R.layout.activity_getcoindetail_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetcoindetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetcoindetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGetcoindetailListBinding>inflateInternal(inflater, R.layout.activity_getcoindetail_list, null, false, component);
  }

  public static ActivityGetcoindetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetcoindetailListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGetcoindetailListBinding)bind(component, view, R.layout.activity_getcoindetail_list);
  }
}
