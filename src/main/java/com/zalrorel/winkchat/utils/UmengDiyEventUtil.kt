/*
 * Sends a custom Umeng analytics event whose attributes come from beans built with the String
 * minus operator, e.g. "page" - "home". With no beans the map is null rather than empty.
 */
package com.zalrorel.winkchat.utils

import android.content.Context
import com.zalrorel.winkchat.utils.extend.nullSize
import com.umeng.analytics.MobclickAgent

fun Context.actionEvent(key: String, vararg beans: UmengEventBean) {
    var map = HashMap<String,Any>().apply {
        nullSize(beans).takeIf { it != 0 }?.let {
            beans.forEach {
                this.put(it.key, it.value)
            }
        }
    }.takeIf { !it.isNullOrEmpty() }
    MobclickAgent.onEventObject(this, key , map)
}

operator fun String.minus(value:Any): UmengEventBean {
    return UmengEventBean(this, value)
}
