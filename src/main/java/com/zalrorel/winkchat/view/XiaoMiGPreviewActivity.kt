/*
 * Image preview screen that behaves like GPreviewActivity but resets orientation to unspecified
 * before the parent's onCreate runs.
 */
package com.zalrorel.winkchat.view

import android.content.pm.ActivityInfo
import android.os.Bundle

import com.previewlibrary.GPreviewActivity

class XiaoMiGPreviewActivity :GPreviewActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onCreate(savedInstanceState)
    }
}
