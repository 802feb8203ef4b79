/*
 * Starts view animations: a vertical slide in or out by half the parent's height, and an endlessly
 * repeating horizontal grow-from-center pulse that can be switched on and off along with the
 * view's visibility.
 */
package com.zalrorel.winkchat.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    static ScaleAnimation scaleAni;

    public static void translate(View view, boolean isEnter, Animation.AnimationListener animationListener) {

        // With isEnter the view moves from 0.5 of the parent's height below its place up to its
        // place; otherwise it moves from its place down by 0.5 of the parent's height.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, isEnter ? 0.5f : 0,
                TranslateAnimation.RELATIVE_TO_PARENT, isEnter ? 0 : 0.5f);

        // Entering takes 300 ms and leaving 500 ms; the listener is where callers act after the
        // slide ends, such as hiding the view.
        translateAnimation.setDuration(isEnter ? 300 : 500);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setAnimationListener(animationListener);
        view.startAnimation(translateAnimation);
    }

    /**
     * @param viewGiftScale 视图
     * @param show          动画 true：显示，false：关闭
     */
    public static void vod_viewScale(View viewGiftScale, Boolean show) {
        // Clearing first stops any pulse already running, so hiding really ends the animation and
        // showing again starts from a fresh one.
        viewGiftScale.clearAnimation();
        if (show) {
            viewGiftScale.setVisibility(View.VISIBLE);
            // Only the X scale changes, from 0.1 to full width, pivoting on the view's center,
            // while Y stays at 1.0.
            ScaleAnimation scaleAni = new ScaleAnimation(0.1f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAni.setDuration(1000);
            // Repeats forever, each cycle of 1000 ms restarting from the narrow state, until a
            // later call with show false clears it.
            scaleAni.setRepeatCount(Animation.INFINITE);
            scaleAni.setRepeatMode(Animation.RESTART);
            viewGiftScale.startAnimation(scaleAni);
        } else {
            viewGiftScale.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the same slide as translate, with equal offsets and durations, so both methods give
     * the same result.
     */
    public static void vod_Translate(View view, boolean isEnter, Animation.AnimationListener l) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, isEnter ? 0.5f : 0,
                TranslateAnimation.RELATIVE_TO_PARENT, isEnter ? 0 : 0.5f);

        translateAnimation.setDuration(isEnter ? 300 : 500);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setAnimationListener(l);
        view.startAnimation(translateAnimation);
    }

}
