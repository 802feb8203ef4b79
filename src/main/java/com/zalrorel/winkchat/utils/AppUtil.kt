/*
 * Package manager helpers that check whether a package is present and read this app's version.
 */
package com.zalrorel.winkchat.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

fun Context.checkBrowser(packageName: String): Boolean {
    if (TextUtils.isEmpty(packageName)) {
        return false
    }
    try {
        // GET_UNINSTALLED_PACKAGES also finds packages that were removed with their data kept; a
        // failed lookup means the package is absent.
        packageManager.getApplicationInfo(
            packageName, PackageManager.GET_UNINSTALLED_PACKAGES
        )
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
    return true
}

/**
 * Stays -1, with versionName empty, until getVersionCode succeeds, which refreshes both as a side
 * effect.
 */
var versionCode = -1

var versionName = ""

fun Context.getVersionCode(): Int {
    try {
        val info = packageManager.getPackageInfo(packageName, 0)
        versionCode = info.versionCode
        versionName = info.versionName
        return info.versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return -1
}
