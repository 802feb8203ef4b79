/*
 * One-method callback that hands a View over to be reclaimed.
 */
package com.zalrorel.winkchat.view.adapter;

import android.view.View;

/**
 *回收view接口
 */
public interface IViewReclaimer {
    void reclaimView(View view);

}
