/*
 * Scales pages around their centre by 10 percent per unit of offset and shifts them sideways. At
 * position 1 the scale is 0.9, ax is 0.05 of the width and ay is 0.05 of the height, so
 * translationX is -0.05w + 0.025h. Pages with a position above 1 are left as they are.
 */
package com.zalrorel.winkchat.view.vod;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        view.setPivotX(pageWidth * 0.5f);//以卡片中心为基点
        view.setPivotY(pageHeight * 0.5f);
        if (position <= 1) {
            float scaleFactor = 1 - Math.abs(position) * .1f;
            float minus = 1 - scaleFactor;
            float ax = pageWidth * minus / 2;
            float ay = pageHeight * minus / 2;
            if (position < 0) {
                view.setTranslationX(ax - ay / 2);
            } else {
                view.setTranslationX(-ax + ay / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
