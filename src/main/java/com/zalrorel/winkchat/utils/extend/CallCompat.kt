/*
 * The call forms the screens use for the extension helpers of this package: the receiver passed as
 * the first argument (e.g. toText(R.string.x), post(activity, 1000) {}), and the property helpers
 * called as functions (setShow(b), isShow(), getValue(), setTheHeight(h)). Each one forwards to
 * its helper. They live in this file because their JVM signatures equal the helpers' own.
 */
package com.zalrorel.winkchat.utils.extend

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.R

fun toText(id: Int): String = id.toText()

fun toColor(id: Int): Int = id.toColor()

fun toDimen(id: Int): Float = id.toDimen()

fun showToast(id: Int) = id.showToast()

fun showToast(text: String?) = text.showToast()

fun format(id: Int, any: Any?): String = id.format(any)

fun isEmpty(text: String?): Boolean = text.isEmpty()

fun nullSize(array: Array<*>?): Int = array.nullSize()

fun nullSize(list: List<*>?): Int = list.nullSize()

fun nullSize(map: Map<*, *>?): Int = map.nullSize()

fun toListSize(start: Int?, list: List<*>?): IntRange = start toListSize list

fun toSizeSpan(text: String, range: IntRange, scale: Float = 1.5f): SpannableString = text.toSizeSpan(range, scale)

fun post(activity: Activity, time: Long = 1, action: () -> Unit): Boolean = activity.post(time, action)

fun openKeyboard(activity: Activity): Boolean = activity.openKeyboard()

fun startActivityForResult(activity: FragmentActivity, intent: Intent, resultOk: Boolean = true, callback: (Intent) -> Unit): Int =
    activity.startActivityForResult(intent, resultOk, callback)

fun toBitmap(view: View): Bitmap = view.toBitmap()

fun inflate(parent: ViewGroup, @LayoutRes id: Int): View = parent.inflate(id)

fun loadUrl(iv: ImageView, url: String?, @DrawableRes errorImgId: Int = R.drawable.nim_default_img_failed, isCenter: Boolean = false): ImageView =
    iv.loadUrl(url, errorImgId, isCenter)

fun loadGq(iv: ImageView, gq: String?): ImageView = iv.loadGq(gq)

fun getValue(tv: TextView): String = tv.value

fun setValue(tv: TextView, value: String) {
    tv.value = value
}

@JvmName("getValueOf")
fun TextView.getValue(): String = value

fun View.isShow(): Boolean = isShow

@JvmName("setShowOf")
fun View.setShow(show: Boolean) {
    isShow = show
}

@JvmName("setShowOn")
fun setShow(view: View, show: Boolean) {
    view.isShow = show
}

var View.show: Boolean
    get() = isShow
    set(value) {
        isShow = value
    }

fun RecyclerView.Adapter<*>.setViewClick(holder: RecyclerView.ViewHolder, click: (Int) -> Unit) =
    setViewClick(holder, holder.itemView, false, click)

fun View.setTheHeight(height: Int) {
    theHeight = height
}
