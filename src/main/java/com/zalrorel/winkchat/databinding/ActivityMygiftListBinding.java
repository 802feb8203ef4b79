/*
 * Declares typed handles for the activity_mygift_list layout: a button, an included title bar
 * binding, a recycler list and an SVGA animation view. It also provides the static factories that
 * create them. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with this layout id, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivityMygiftListBinding extends ViewDataBinding {
  @NonNull
  public final Button getAll;

  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final LTRecyclerView rv;

  @NonNull
  public final SVGAImageView svgaIv;

  protected ActivityMygiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button getAll, MsgTitleLayoutBinding msgTitleLayout, LTRecyclerView rv,
      SVGAImageView svgaIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getAll = getAll;
    this.msgTitleLayout = msgTitleLayout;
    // setContainedBinding links the include to this binding as its container. It is passed the
    // field, so the assignment on the line above must come first.
    setContainedBinding(this.msgTitleLayout);
    this.rv = rv;
    this.svgaIv = svgaIv;
  }

  @NonNull
  public static ActivityMygiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMygiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMygiftListBinding>inflateInternal(inflater, R.layout.activity_mygift_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMygiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMygiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityMygiftListBinding>inflateInternal(inflater, R.layout.activity_mygift_list, null, false, component);
  }

  public static ActivityMygiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMygiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds the existing view hierarchy rather than inflating a new one, using this layout id
    // to pick the binding class.
    return (ActivityMygiftListBinding)bind(component, view, R.layout.activity_mygift_list);
  }
}
