/*
 * Binds the activity_liked layout to typed references: an image, an LTRecyclerView list, a tip
 * container, a button and the included title bar's binding. The constructor stores each view
 * handed in by the subclass. It also links the title binding to this binding as a contained child.
 * The static inflate overloads build the layout through inflateInternal, with or without a parent.
 * The bind overloads wrap an existing view, using DataBindingUtil's default component unless one
 * is passed.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;

public abstract class ActivityLikedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView likeMohuImg;

  /**
   * List view from the lt_recyclerview library. This class only holds the reference.
   */
  @NonNull
  public final LTRecyclerView likedList;

  @NonNull
  public final LinearLayout likedVipTipText;

  @NonNull
  public final Button likedXiehouBtn;

  /**
   * Binding object of the included msg_title_layout, not a View. Its views are reached through its
   * own fields.
   */
  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  protected ActivityLikedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView likeMohuImg, LTRecyclerView likedList, LinearLayout likedVipTipText,
      Button likedXiehouBtn, MsgTitleLayoutBinding msgTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeMohuImg = likeMohuImg;
    this.likedList = likedList;
    this.likedVipTipText = likedVipTipText;
    this.likedXiehouBtn = likedXiehouBtn;
    this.msgTitleLayout = msgTitleLayout;
    // Marks this binding as the container of the title binding.
    setContainedBinding(this.msgTitleLayout);
  }

  @NonNull
  public static ActivityLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_liked. With attachToRoot true the view is added to root; otherwise root
    // only supplies layout params.
    return ViewDataBinding.<ActivityLikedBinding>inflateInternal(inflater, R.layout.activity_liked, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view is returned detached.
    return ViewDataBinding.<ActivityLikedBinding>inflateInternal(inflater, R.layout.activity_liked, null, false, component);
  }

  public static ActivityLikedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLikedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_liked view; the layout id selects this binding class.
    return (ActivityLikedBinding)bind(component, view, R.layout.activity_liked);
  }
}
