/*
 * Callback that sets up a given view.
 */
package com.zalrorel.winkchat.listener;

import android.view.View;

public interface InitView {

    void initView(View view);
}
