/*
 * Abstract binding for the activity_buy_coin layout. It exposes two TextViews, a RecyclerView and
 * an included title layout as a nested binding. It also declares a bindable Presenter whose setter
 * the subclass must supply. The static factories inflate the layout or attach to an existing view,
 * and hand back the concrete binding.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;

public abstract class ActivityBuyCoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinLeft;

  /**
   * The binding of the included title layout, registered as a child in the constructor.
   */
  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCoin;

  /**
   * Marked bindable so a change can be announced under its own property id; only the subclass
   * setter writes it.
   */
  @Bindable
  protected Presenter mPresenter;

  protected ActivityBuyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinLeft, MsgTitleLayoutBinding msgTitleLayout, RecyclerView rv, TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinLeft = coinLeft;
    this.msgTitleLayout = msgTitleLayout;
    // Registers the included title binding as a child so it is rebound with this one.
    setContainedBinding(this.msgTitleLayout);
    this.rv = rv;
    this.tvCoin = tvCoin;
  }

  /**
   * The subclass decides whether setting the presenter also schedules a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityBuyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityBuyCoinBinding>inflateInternal(inflater, R.layout.activity_buy_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root view.
    return ViewDataBinding.<ActivityBuyCoinBinding>inflateInternal(inflater, R.layout.activity_buy_coin, null, false, component);
  }

  public static ActivityBuyCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_buy_coin layout; the layout id selects the
    // concrete binding.
    return (ActivityBuyCoinBinding)bind(component, view, R.layout.activity_buy_coin);
  }
}
