/*
 * Callback contract receiving a clicked layout view and an integer identifying which choice was
 * made.
 */
package com.zalrorel.winkchat.view.alert;

import android.view.View;

public interface OnJAlertDialogClickListener {

	public void onClick(View layout, int which);
}
