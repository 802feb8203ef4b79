/*
 * Abstract binding for the activity_coindetail_list layout. It exposes a date row LinearLayout, a
 * date TextView, an LTRecyclerView and the included title layout as a nested binding. The static
 * factories inflate the layout or attach to an existing view and hand back the concrete binding.
 */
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

public abstract class ActivityCoindetailListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDate;

  /**
   * Binding of the included title layout, made a child of this binding in the constructor.
   */
  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final LTRecyclerView rv;

  @NonNull
  public final TextView tvDate;

  /**
   * Stores the supplied views and registers the title binding as a child so the two rebind
   * together.
   */
  protected ActivityCoindetailListBinding(Object _bindingComponent, View _root,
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
  public static ActivityCoindetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoindetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityCoindetailListBinding>inflateInternal(inflater, R.layout.activity_coindetail_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoindetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoindetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root view.
    return ViewDataBinding.<ActivityCoindetailListBinding>inflateInternal(inflater, R.layout.activity_coindetail_list, null, false, component);
  }

  public static ActivityCoindetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoindetailListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_coindetail_list layout, because the layout
    // id selects the concrete binding class.
    return (ActivityCoindetailListBinding)bind(component, view, R.layout.activity_coindetail_list);
  }
}
