/*
 * Shared mutable click state: the last clicked view id and time, an OK dialog, and the click
 * interval.
 */
package com.zalrorel.winkchat.utils.extend

import android.app.Dialog

object ViewConstant {

    /**
     * 上一次点击控件ID
     */
    var clickId: Int = 0

    /**
     * 上一次点击时间
     */
    var clickTime = 0L

    var clickOkDialog: Dialog? = null

    /**
     * 控件点击间隔时长
     */
    const val VIEW_CLICK_INTERVAL_TIME = 500

}
