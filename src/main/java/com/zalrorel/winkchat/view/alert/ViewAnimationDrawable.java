/*
 * Keeps one view and its AnimationDrawable background in static fields; show starts the frame
 * animation and makes a GONE view visible, and dismiss stops it and sets the view to GONE.
 */
package com.zalrorel.winkchat.view.alert;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import java.lang.ref.WeakReference;

public class ViewAnimationDrawable {

    private static AnimationDrawable animationDrawable;
    /**
     * Held weakly, so once the view is collected, show and dismiss do nothing.
     */
    private static WeakReference<View> view;

    // 初始化
    public static void init(View v) {
        view = new WeakReference<>(v);
        // The cast requires an AnimationDrawable background; init must run before show or dismiss
        // has any effect.
        animationDrawable = (AnimationDrawable) v.getBackground();
    }
    // 显示
    public static void show() {
        View v = view != null ? view.get() : null;
        if (v != null && animationDrawable != null) {
            if (v.getVisibility() == View.GONE) {
                v.setVisibility(View.VISIBLE);
            }
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
        }
    }
    // 消失
    public static void dismiss() {
        View v = view != null ? view.get() : null;
        if (v != null && animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            if (v.getVisibility() == View.VISIBLE) {
                v.setVisibility(View.GONE);
            }
        }
    }
}
