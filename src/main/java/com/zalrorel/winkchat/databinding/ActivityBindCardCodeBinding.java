/*
 * Abstract binding for the activity_bind_card_code layout. It exposes three views as non-null
 * public fields: a FocusPhoneCode code-entry widget and two TextViews. The static factories either
 * inflate the layout or attach to a view that already holds it.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.view.iwidget.phonecode.FocusPhoneCode;

public abstract class ActivityBindCardCodeBinding extends ViewDataBinding {
  @NonNull
  public final FocusPhoneCode etPhoneCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReSend;

  /**
   * Stores the three views the subclass supplies; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityBindCardCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusPhoneCode etPhoneCode, TextView tvPhone, TextView tvReSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhoneCode = etPhoneCode;
    this.tvPhone = tvPhone;
    this.tvReSend = tvReSend;
  }

  @NonNull
  public static ActivityBindCardCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindCardCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding class is chosen by the layout id, so this factory only ever inflates
    // activity_bind_card_code.
    return ViewDataBinding.<ActivityBindCardCodeBinding>inflateInternal(inflater, R.layout.activity_bind_card_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindCardCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindCardCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; attaching the returned root view is left to the caller.
    return ViewDataBinding.<ActivityBindCardCodeBinding>inflateInternal(inflater, R.layout.activity_bind_card_code, null, false, component);
  }

  public static ActivityBindCardCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindCardCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_bind_card_code layout for the cast to
    // succeed.
    return (ActivityBindCardCodeBinding)bind(component, view, R.layout.activity_bind_card_code);
  }
}
