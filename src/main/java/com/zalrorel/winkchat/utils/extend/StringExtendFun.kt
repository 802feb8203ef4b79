/*
 * Kotlin extensions that send strings and resource ids to the app's log, toast and Resources, and
 * that build SpannableStrings for size, color, strike-through and click styling. Resource lookups
 * use BaseApplication's app, except toDimen, which reads from AppManager's current activity. Each
 * span builder wraps the receiver in a new SpannableString and sets one span over the given range.
 * getIndexs collects the start positions of non-overlapping matches.
 */
package com.zalrorel.winkchat.utils.extend

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View

import com.zalrorel.winkchat.log.LogUtil
import com.zalrorel.winkchat.utils.AppManager
import com.zalrorel.winkchat.view.BaseApplication
import com.zalrorel.winkchat.view.toast.IToast

import java.util.ArrayList

/**
 * 打印 e 级别日志，扩展方法
 */
fun String?.logE(tag: String = "lllttt") {
    LogUtil.e(tag, this)
}

/**
 * 打印 i 级别日志，扩展方法
 */
fun String?.logI(tag: String = "lllttt") {
    LogUtil.i(tag, this)
}

fun String?.showToast() {
    IToast.show(BaseApplication.getApp(), this)
}

fun Int.showToast() {
    this.toText().showToast()
}

fun Int.toText(): String {
    val resources = BaseApplication.getApp().resources
    return resources.getString(this)
}

fun Int.toColor(): Int {
    val resources = BaseApplication.getApp().resources
    return resources.getColor(this)
}

fun Int.toDimen(): Float {
    return (AppManager.getAppManager().currentActivity().resources).getDimension(this)
}


fun String.toSizeSpan(range: IntRange, scale: Float = 1.5f): SpannableString {
    val spannableStringBuilder = SpannableString(this)
    // The span runs from range.start up to but not including range.endInclusive, so 0..3 styles
    // characters 0 to 2. The same holds for every span builder below.
    spannableStringBuilder.setSpan(
        RelativeSizeSpan(scale),
        range.start,
        range.endInclusive,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableStringBuilder
}

fun String.toColorSpan(range: IntRange, color: Int = Color.RED): SpannableString {
    val spannableStringBuilder = SpannableString(this)
    spannableStringBuilder.setSpan(
        ForegroundColorSpan(color),
        range.start,
        range.endInclusive,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableStringBuilder
}

fun SpannableString.toColorSpan(range: IntRange, color: Int = Color.RED): SpannableString {
    // Wrapping an existing SpannableString copies its spans, so the earlier styling is kept and
    // this color span is added on top.
    val spannableStringBuilder = SpannableString(this)
    spannableStringBuilder.setSpan(
        ForegroundColorSpan(color),
        range.start,
        range.endInclusive,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableStringBuilder
}

fun String.toBackgroundColorSpan(range: IntRange, color: Int = Color.RED): SpannableString {
    val spannableStringBuilder = SpannableString(this)
    spannableStringBuilder.setSpan(
        BackgroundColorSpan(color),
        range.start,
        range.endInclusive,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableStringBuilder
}

infix fun String.toStrikeThrougthSpan(range: IntRange): SpannableString {
    val spannableStringBuilder = SpannableString(this)
    spannableStringBuilder.setSpan(
        StrikethroughSpan(),
        range.start,
        range.endInclusive,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableStringBuilder
}

fun String.toClickSpan(
    range: IntRange, color: Int = Color.RED, isUnderlineText: Boolean = false,
    clickListener: (View) -> Unit
): SpannableString {
    val spannableStringBuilder = SpannableString(this)
    spannableStringBuilder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener.invoke(widget)
        }

        // Color and underline are applied here each time the span is drawn, using the values
        // captured from the call.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = isUnderlineText
        }
    }, range.start, range.endInclusive, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannableStringBuilder
}

fun String.isChinese(): Boolean {
    // The character range covers the CJK Unified Ideographs block. Because + needs at least one
    // character, an empty string returns false.
    val p = Regex("^[\u4E00-\u9FA5]+$")
    return p.matches(this)
}


fun String?.isEmpty(): Boolean = TextUtils.isEmpty(this)

fun String?.getIndexs(text: String?): ArrayList<Int>? {
    // If the receiver or the pattern is null or empty, the result is null, not an empty list. The
    // same happens below when nothing matches.
    if (text.isEmpty() || this.isEmpty()) {
        return null
    }
    var index = this!!.indexOf(text!!)
    if (index < 0) {
        return null
    }
    val textSize = text.length
    val list = ArrayList<Int>()
    // position 为当前匹配在整个字符串中的下标，index 为在剩余子串中的查找结果
    var position = index
    // Each round searches only the text after the last match, so matches never overlap. position
    // adds the match length plus the offset found in the rest. For example, "abab" with "ab" gives
    // [0, 2].
    while (index >= 0) {
        list.add(position)
        val length = position + textSize
        // The loop stops once a match reaches the end, so it never searches an empty substring.
        if (length >= this.length) {
            return list
        }
        index = substring(length).indexOf(text)
        position += textSize + index
    }
    return list
}

fun Int.format(any: Any?): String = toText().format(any)

/**
 * any is passed to String.format as one single argument.
 */
fun String.format(any: Any?): String = String.format(this, any)
