/*
 * Binds the view_rv_items layout, holding its seven views as final fields, among them accept and
 * refuse buttons and a DragPointView, plus two bindable variables: a ChatRecord chat and an
 * OnBindingItemClickListener. The subclass implements setChat and setItemClick and stores into
 * mChat and mItemClick, which the getters return as last set. The static inflate overloads build
 * the layout from R.layout.view_rv_items, and bind wraps an existing view. The overloads that use
 * the default component forward to the deprecated ones.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.ChatRecord;
import com.zalrorel.winkchat.view.iwidget.DragPointView;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;

public abstract class ViewRvItemsBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final VipHeadView chatItemIcon;

  @NonNull
  public final RelativeLayout chatItemLayout;

  @NonNull
  public final DragPointView chatItemSealNum;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final Button refuseBtn;

  /**
   * Stays null until setChat runs; getChat hands back exactly this reference.
   */
  @Bindable
  protected ChatRecord mChat;

  @Bindable
  protected OnBindingItemClickListener mItemClick;

  /**
   * The view arguments are assigned to the fields in the order received, so a subclass must pass
   * them in this same parameter order.
   */
  protected ViewRvItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptBtn, VipHeadView chatItemIcon, RelativeLayout chatItemLayout,
      DragPointView chatItemSealNum, TextView chatItemTime, TextView itemTv, Button refuseBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptBtn = acceptBtn;
    this.chatItemIcon = chatItemIcon;
    this.chatItemLayout = chatItemLayout;
    this.chatItemSealNum = chatItemSealNum;
    this.chatItemTime = chatItemTime;
    this.itemTv = itemTv;
    this.refuseBtn = refuseBtn;
  }

  public abstract void setChat(@Nullable ChatRecord chat);

  @Nullable
  public ChatRecord getChat() {
    return mChat;
  }

  public abstract void setItemClick(@Nullable OnBindingItemClickListener itemClick);

  @Nullable
  public OnBindingItemClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ViewRvItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRvItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The result is not attached to any parent, so the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<ViewRvItemsBinding>inflateInternal(inflater, R.layout.view_rv_items, null, false, bindingComponent);
  }

  @NonNull
  public static ViewRvItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRvItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the new tree becomes a child of root.
    return ViewDataBinding.<ViewRvItemsBinding>inflateInternal(inflater, R.layout.view_rv_items, root, attachToRoot, bindingComponent);
  }

  public static ViewRvItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRvItemsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view tree inflated from view_rv_items without inflating it again.
    return ViewDataBinding.<ViewRvItemsBinding>bind(bindingComponent, view, R.layout.view_rv_items);
  }
}
