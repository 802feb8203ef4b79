/*
 * Exposes the views of the activity_input_phone_num layout as public final fields and holds one
 * bindable Presenter variable. The constructor receives every view already resolved by the
 * subclass and only stores it; nothing here searches the view tree. setPresenter is left to
 * ActivityInputPhoneNumBindingImpl, which records the presenter and schedules a rebind.
 * getPresenter reads the protected mPresenter field directly. The static inflate and bind
 * overloads create an instance for this layout, either by inflating it or by wrapping an existing
 * view. They use DataBindingUtil's default component unless one is passed.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;

public abstract class ActivityInputPhoneNumBinding extends ViewDataBinding {
  /**
   * Clickable image. The subclass installs a listener on it that forwards clicks to the presenter.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etInputPhoneNum;

  @NonNull
  public final TextView inputPhoneNum;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llPhonePrefix;

  @NonNull
  public final LinearLayout llPhonePrefix2;

  /**
   * Clickable container whose clicks are also forwarded to the presenter.
   */
  @NonNull
  public final RelativeLayout loginNext;

  @NonNull
  public final TextView tvGj;

  @NonNull
  public final TextView tvPhonePrefix;

  @NonNull
  public final View v;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   * ActivityInputPhoneNumBindingImpl passes 0.
   */
  protected ActivityInputPhoneNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, EditText etInputPhoneNum, TextView inputPhoneNum,
      ImageView ivCountry, View line, LinearLayout ll, LinearLayout ll2, LinearLayout llPhonePrefix,
      LinearLayout llPhonePrefix2, RelativeLayout loginNext, TextView tvGj, TextView tvPhonePrefix,
      View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etInputPhoneNum = etInputPhoneNum;
    this.inputPhoneNum = inputPhoneNum;
    this.ivCountry = ivCountry;
    this.line = line;
    this.ll = ll;
    this.ll2 = ll2;
    this.llPhonePrefix = llPhonePrefix;
    this.llPhonePrefix2 = llPhonePrefix2;
    this.loginNext = loginNext;
    this.tvGj = tvGj;
    this.tvPhonePrefix = tvPhonePrefix;
    this.v = v;
  }

  /**
   * Implementations store the presenter in mPresenter and request a rebind. The click callbacks
   * read that field each time a click arrives.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    // Returns null until setPresenter has been called with a non-null value.
    return mPresenter;
  }

  @Bindable
  protected Presenter mPresenter;

  @NonNull
  public static ActivityInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once. Otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ActivityInputPhoneNumBinding>inflateInternal(inflater, R.layout.activity_input_phone_num, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached and without parent-derived layout
    // params.
    return ViewDataBinding.<ActivityInputPhoneNumBinding>inflateInternal(inflater, R.layout.activity_input_phone_num, null, false, component);
  }

  public static ActivityInputPhoneNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputPhoneNumBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from activity_input_phone_num; the layout id selects this binding
    // class.
    return (ActivityInputPhoneNumBinding)bind(component, view, R.layout.activity_input_phone_num);
  }
}
