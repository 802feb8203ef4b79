/*
 * Click callback that passes a view and an untyped object.
 */
package com.zalrorel.winkchat.listener;

import android.view.View;

public interface OnItemClickObjListener {
    void onClick(View view , Object object);
}
