/*
 * Gives typed access to the views of the avchat_activity layout, plus static factories that
 * inflate R.layout.avchat_activity or bind a tree that already holds it. Unlike the other layouts
 * here it declares no variable, so the fields are plain view references filled once by the
 * subclass constructor. Two optional bottom panels are held as ViewStubProxy instead of views,
 * because their content exists only after the stub is inflated; code must go through the proxy to
 * inflate or read them.
 */
package com.zalrorel.winkchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.utils.CornerLayout;
import com.zalrorel.winkchat.view.emoji.EmoticonPickerView;
import com.zalrorel.winkchat.view.iwidget.LineClickCountDownView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class AvchatActivityBinding extends ViewDataBinding {
  @NonNull
  public final View audioCameraSwitch;

  @NonNull
  public final View avchatSurfaceLayout;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final RelativeLayout epvLayout;

  /**
   * Wraps a ViewStub: isInflated tells whether the panel exists, getRoot and getBinding give its
   * content afterwards, and the raw stub is available only until then.
   */
  @NonNull
  public final ViewStubProxy fuBaseBottom;

  /**
   * Same stub mechanism as fuBaseBottom for a second panel; each proxy inflates independently.
   */
  @NonNull
  public final ViewStubProxy fuBaseBottomMeiyan;

  @NonNull
  public final LinearLayout giftTipeLayout;

  @NonNull
  public final View jubaoSuccessTip;

  @NonNull
  public final LineClickCountDownView lineClickCountdown;

  @NonNull
  public final CornerLayout lineClickGift;

  @NonNull
  public final ImageView lineClickGiftImage;

  /**
   * Root of the layout; the subclass takes it from slot 0 of its mapped views.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCallBottom;

  @NonNull
  public final RelativeLayout rlLineClickLayout;

  @NonNull
  public final SVGAImageView svgaShow;

  @NonNull
  public final View videoOnlineBottomShow;

  @NonNull
  public final View videoOnlineUsertitleLayout;

  /**
   * Receives every view already looked up; the argument order must match the subclass call
   * exactly, since five View and four RelativeLayout parameters could be swapped without a compile
   * error.
   */
  protected AvchatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View audioCameraSwitch, View avchatSurfaceLayout, EmoticonPickerView emoticonPickerView,
      RelativeLayout epvLayout, ViewStubProxy fuBaseBottom, ViewStubProxy fuBaseBottomMeiyan,
      LinearLayout giftTipeLayout, View jubaoSuccessTip, LineClickCountDownView lineClickCountdown,
      CornerLayout lineClickGift, ImageView lineClickGiftImage, FrameLayout parentLayout,
      RelativeLayout rlBottom, RelativeLayout rlCallBottom, RelativeLayout rlLineClickLayout,
      SVGAImageView svgaShow, View videoOnlineBottomShow, View videoOnlineUsertitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioCameraSwitch = audioCameraSwitch;
    this.avchatSurfaceLayout = avchatSurfaceLayout;
    this.emoticonPickerView = emoticonPickerView;
    this.epvLayout = epvLayout;
    this.fuBaseBottom = fuBaseBottom;
    this.fuBaseBottomMeiyan = fuBaseBottomMeiyan;
    this.giftTipeLayout = giftTipeLayout;
    this.jubaoSuccessTip = jubaoSuccessTip;
    this.lineClickCountdown = lineClickCountdown;
    this.lineClickGift = lineClickGift;
    this.lineClickGiftImage = lineClickGiftImage;
    this.parentLayout = parentLayout;
    this.rlBottom = rlBottom;
    this.rlCallBottom = rlCallBottom;
    this.rlLineClickLayout = rlLineClickLayout;
    this.svgaShow = svgaShow;
    this.videoOnlineBottomShow = videoOnlineBottomShow;
    this.videoOnlineUsertitleLayout = videoOnlineUsertitleLayout;
  }

  @NonNull
  public static AvchatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvchatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.avchat_activity; with attachToRoot false the
    // parent only supplies layout parameters.
    return ViewDataBinding.<AvchatActivityBinding>inflateInternal(inflater, R.layout.avchat_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AvchatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvchatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AvchatActivityBinding>inflateInternal(inflater, R.layout.avchat_activity, null, false, component);
  }

  /**
   * For a view tree that already holds avchat_activity; the cast assumes the binding found for it
   * is of this type.
   */
  public static AvchatActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvchatActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AvchatActivityBinding)bind(component, view, R.layout.avchat_activity);
  }
}
