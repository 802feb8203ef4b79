/*
 * Holds typed references for the activity_my_coin layout: one LinearLayout, four TextViews, three
 * CustomMycoinItemView rows and the included title binding. It also holds a bindable Presenter.
 * The constructor stores views already resolved by a subclass and links the title binding as a
 * contained child. setPresenter is abstract, while getPresenter reads the protected mPresenter
 * field. The static inflate overloads build activity_my_coin through inflateInternal, and the bind
 * overloads wrap an existing view; both default to DataBindingUtil's component.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.view.iwidget.CustomMycoinItemView;

public abstract class ActivityMyCoinBinding extends ViewDataBinding {
  /**
   * One of three CustomMycoinItemView rows, together with v1 and v2.
   */
  @NonNull
  public final CustomMycoinItemView getGift;

  @NonNull
  public final LinearLayout getMoney;

  /**
   * Binding object of the included title layout rather than a View.
   */
  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final CustomMycoinItemView v1;

  @NonNull
  public final CustomMycoinItemView v2;

  /**
   * Takes every view already resolved. _localFieldCount is the number of observable fields the
   * subclass watches.
   */
  protected ActivityMyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomMycoinItemView getGift, LinearLayout getMoney, MsgTitleLayoutBinding msgTitleLayout,
      TextView tv1, TextView tv2, TextView tv3, TextView tvRule, CustomMycoinItemView v1,
      CustomMycoinItemView v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getGift = getGift;
    this.getMoney = getMoney;
    this.msgTitleLayout = msgTitleLayout;
    // Linked right after it is stored, so this binding acts as the title binding's container.
    setContainedBinding(this.msgTitleLayout);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvRule = tvRule;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * Implementations are expected to store the presenter in mPresenter and request a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns null until a presenter has been set.
    return mPresenter;
  }

  @Bindable
  protected Presenter mPresenter;

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_coin. attachToRoot decides whether the view is added to root or root
    // only supplies layout params.
    return ViewDataBinding.<ActivityMyCoinBinding>inflateInternal(inflater, R.layout.activity_my_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view comes back detached.
    return ViewDataBinding.<ActivityMyCoinBinding>inflateInternal(inflater, R.layout.activity_my_coin, null, false, component);
  }

  public static ActivityMyCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_my_coin view; the layout id selects the binding class.
    return (ActivityMyCoinBinding)bind(component, view, R.layout.activity_my_coin);
  }
}
