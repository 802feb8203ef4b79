package com.zalrorel.winkchat.view.alert;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

/**
 * Static holder for one view whose background is an AnimationDrawable. Only the most recent init()
 * target is driven.
 */
public class ViewAnimationDrawable {

    private static AnimationDrawable animationDrawable;
    private static View view;

    // 初始化
    public static void init(View v) {
        view = v;
        // The cast throws ClassCastException if the view's background is not an AnimationDrawable.
        animationDrawable = (AnimationDrawable) view.getBackground();
    }
    // 显示
    public static void show() {
        // Does nothing until init() has been called.
        if (view != null && animationDrawable != null) {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
    }
    // 消失
    public static void dismiss() {
        if (view != null && animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            if (view.getVisibility() == View.VISIBLE) {
                // Only a VISIBLE view is hidden; an INVISIBLE one is left as it is.
                view.setVisibility(View.GONE);
            }
        }
    }
}
