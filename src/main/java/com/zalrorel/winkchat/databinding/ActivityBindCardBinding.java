/*
 * Abstract binding for the activity_bind_card layout. It holds non-null references to twelve of
 * the layout's views as public final fields, and its static factories inflate that layout or
 * attach to an already inflated view. Each factory resolves to the concrete binding through
 * ViewDataBinding.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;

public abstract class ActivityBindCardBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llBind1;

  @NonNull
  public final LinearLayout llBind2;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final View vHide1;

  @NonNull
  public final View vHide2;

  /**
   * Only stores the views the subclass passes in; _localFieldCount is passed to ViewDataBinding to
   * size its tracking of observable fields.
   */
  protected ActivityBindCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, EditText etCardNumber, EditText etIdCard, EditText etName, EditText etPhone,
      LinearLayout llBind1, LinearLayout llBind2, TextView tvCardType, TextView tvNext,
      TextView tvSm, View vHide1, View vHide2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.etCardNumber = etCardNumber;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llBind1 = llBind1;
    this.llBind2 = llBind2;
    this.tvCardType = tvCardType;
    this.tvNext = tvNext;
    this.tvSm = tvSm;
    this.vHide1 = vHide1;
    this.vHide2 = vHide2;
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers can create the binding without supplying one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the layout gets its layout parameters from root but is not added to
    // it.
    return ViewDataBinding.<ActivityBindCardBinding>inflateInternal(inflater, R.layout.activity_bind_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root view to its
    // hierarchy.
    return ViewDataBinding.<ActivityBindCardBinding>inflateInternal(inflater, R.layout.activity_bind_card, null, false, component);
  }

  public static ActivityBindCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_bind_card layout, since the layout id is
    // what selects the concrete binding class.
    return (ActivityBindCardBinding)bind(component, view, R.layout.activity_bind_card);
  }
}
