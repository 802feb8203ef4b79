/*
 * Click callback for list rows that are bound to a User.
 */
package com.zalrorel.winkchat.listener;

import android.view.View;

import com.zalrorel.winkchat.model.beans.User;

public interface OnItemClickListener {

    /**
     * RecyclerView Item点击回调
     */
    void onClicked(View view , User user);
}
