/*
 * Long-press callback with the position and touch coordinates.
 */
package com.zalrorel.winkchat.listener;

import android.view.View;

public interface OnLongClickListener {

    void onLongClick(View view , int position , float x , float y);
}
