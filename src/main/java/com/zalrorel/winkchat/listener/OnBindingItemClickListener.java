/*
 * Click callback that passes the clicked view and its bound item.
 */
package com.zalrorel.winkchat.listener;

import android.view.View;

public interface OnBindingItemClickListener {

    /**
     * RecyclerView Item点击回调
     */
    void onClicked(View view , Object item);
}
