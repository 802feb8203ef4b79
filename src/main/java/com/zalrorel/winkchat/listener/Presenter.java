/*
 * Click handler type that adds nothing to View.OnClickListener.
 */
package com.zalrorel.winkchat.listener;

import android.view.View;

/**
 * 控制基类
 */
public interface Presenter extends View.OnClickListener {

    @Override
    void onClick(View v);
}
