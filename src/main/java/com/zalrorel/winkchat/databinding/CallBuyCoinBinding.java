package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;

/**
 * Binding for call_buy_coin; only the coin list view is exposed and the presenter is the sole
 * variable.
 */
public abstract class CallBuyCoinBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView matchCoinRv;

  @Bindable
  protected Presenter mPresenter;

  /**
   * The list view comes from the inflated layout, so matchCoinRv is non-null after construction.
   */
  protected CallBuyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView matchCoinRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchCoinRv = matchCoinRv;
  }

  /**
   * The Impl must mark the presenter dirty and request a rebind when this changes.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CallBuyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid the dependency on the support library in
   * the public API. App modules will pass the DataBindingComponent as an object
   * but the library modules can't resolve the type.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CallBuyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties the result to R.layout.call_buy_coin; a different layout id cannot produce this
    // binding.
    return ViewDataBinding.<CallBuyCoinBinding>inflateInternal(inflater, R.layout.call_buy_coin, root, attachToRoot, component);
  }

  @NonNull
  public static CallBuyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid the dependency on the support library in
   * the public API. App modules will pass the DataBindingComponent as an object
   * but the library modules can't resolve the type.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CallBuyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached; the caller adds the root to a parent if one is needed.
    return ViewDataBinding.<CallBuyCoinBinding>inflateInternal(inflater, R.layout.call_buy_coin, null, false, component);
  }

  public static CallBuyCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid the dependency on the support library in
   * the public API. App modules will pass the DataBindingComponent as an object
   * but the library modules can't resolve the type.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static CallBuyCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on the root view of a call_buy_coin layout.
    return (CallBuyCoinBinding)bind(component, view, R.layout.call_buy_coin);
  }
}
