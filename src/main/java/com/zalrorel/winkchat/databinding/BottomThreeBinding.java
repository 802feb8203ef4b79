package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.view.iwidget.DragPointView;

/**
 * Binding for the bottom_three layout; the generated Impl supplies setPresenter and the click
 * wiring for the three icons.
 */
public abstract class BottomThreeBinding extends ViewDataBinding {
  @NonNull
  public final DragPointView chatBottomSealNum;

  @NonNull
  public final ImageView ivBeginfindHome;

  @NonNull
  public final ImageView ivDiscovery;

  @NonNull
  public final ImageView ivMsg;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Views arrive already resolved from the inflated layout, so each final field is non-null once
   * constructed.
   */
  protected BottomThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DragPointView chatBottomSealNum, ImageView ivBeginfindHome, ImageView ivDiscovery,
      ImageView ivMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBottomSealNum = chatBottomSealNum;
    this.ivBeginfindHome = ivBeginfindHome;
    this.ivDiscovery = ivDiscovery;
    this.ivMsg = ivMsg;
  }

  /**
   * Implementations must mark the presenter dirty and request a rebind, or clicks keep using stale
   * state until the next full bind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static BottomThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not hold one; the result is tied to
    // R.layout.bottom_three.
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
  public static BottomThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal checks the inflated layout against R.layout.bottom_three, so a view from
    // another layout cannot come back as this type.
    return ViewDataBinding.<BottomThreeBinding>inflateInternal(inflater, R.layout.bottom_three, root, attachToRoot, component);
  }

  @NonNull
  public static BottomThreeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static BottomThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to attach the root view.
    return ViewDataBinding.<BottomThreeBinding>inflateInternal(inflater, R.layout.bottom_three, null, false, component);
  }

  public static BottomThreeBinding bind(@NonNull View view) {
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
  public static BottomThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a bottom_three layout; any other view does not
    // yield this type.
    return (BottomThreeBinding)bind(component, view, R.layout.bottom_three);
  }
}
