/*
 * Binds the activity_html layout to typed references: an included title-bar binding and a WebView.
 * The static inflate overloads build that layout through ViewDataBinding.inflateInternal, either
 * under a parent or detached. The bind overloads wrap a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil's default component. ActivityHtmlBindingImpl
 * extends this class and keeps the dirty-flag state.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;

public abstract class ActivityHtmlBinding extends ViewDataBinding {
  @NonNull
  public final MsgTitleLayoutBinding msgTitleLayout;

  @NonNull
  public final WebView wbContend;

  protected ActivityHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MsgTitleLayoutBinding msgTitleLayout, WebView wbContend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgTitleLayout = msgTitleLayout;
    // Marks this binding as the container of the title binding, linking the two as parent and
    // child.
    setContainedBinding(this.msgTitleLayout);
    this.wbContend = wbContend;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used for layout params, and attachToRoot decides whether the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHtmlBinding>inflateInternal(inflater, R.layout.activity_html, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root view comes back unattached.
    return ViewDataBinding.<ActivityHtmlBinding>inflateInternal(inflater, R.layout.activity_html, null, false, component);
  }

  public static ActivityHtmlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHtmlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to build for the view.
    return (ActivityHtmlBinding)bind(component, view, R.layout.activity_html);
  }
}
