/*
 * Declares the typed view handles and the presenter slot for the message title bar, plus static
 * factories for it. Every inflate and bind overload resolves to R.layout.msg_title_layout and
 * returns the binding instance the data binding runtime creates for that layout. The overloads
 * without a component argument pass the default component from DataBindingUtil. The presenter
 * field is only written by subclasses, through setPresenter.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;

public abstract class MsgTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView naviBack;

  @NonNull
  public final ImageView rightAddImg;

  @NonNull
  public final ImageView rightContent;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView title;

  @NonNull
  public final VipHeadView titleAvaterView;

  /**
   * Marked Bindable so a notifyPropertyChanged call with its binding id reaches registered
   * observers.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Receives views the subclass has already located. _localFieldCount sizes the base class's table
   * of observed local fields.
   */
  protected MsgTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView naviBack, ImageView rightAddImg, ImageView rightContent, RelativeLayout rl,
      TextView title, VipHeadView titleAvaterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.naviBack = naviBack;
    this.rightAddImg = rightAddImg;
    this.rightContent = rightContent;
    this.rl = rl;
    this.title = title;
    this.titleAvaterView = titleAvaterView;
  }

  /**
   * Writers go through this setter, while getPresenter returns the stored field.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static MsgTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any app-wide binding component in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<MsgTitleLayoutBinding>inflateInternal(inflater, R.layout.msg_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MsgTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MsgTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply.
    return ViewDataBinding.<MsgTitleLayoutBinding>inflateInternal(inflater, R.layout.msg_title_layout, null, false, component);
  }

  public static MsgTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from msg_title_layout.
    return (MsgTitleLayoutBinding)bind(component, view, R.layout.msg_title_layout);
  }
}
