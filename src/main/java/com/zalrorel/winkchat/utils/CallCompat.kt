/*
 * The call forms the screens use for the dialog, jump and app helpers of this package: the
 * activity or context passed as the first argument (e.g. showLoading(this)), and the version name
 * read through a getter. Each one forwards to its helper. They live in this file because their JVM
 * signatures equal the helpers' own.
 */
package com.zalrorel.winkchat.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.utils.extend.toText

fun showLoading(activity: Activity?) {
    activity?.showLoading()
}

fun showLoading(activity: Activity?, content: String) {
    activity?.showLoading(content)
}

fun showUserPrivacy(activity: FragmentActivity) = activity.showUserPrivacy()

fun showRandomNick(activity: FragmentActivity, nick: String, listener: (String) -> Unit) =
    activity.showRandomNick(nick, listener)

fun showFaceNumberDialog(activity: FragmentActivity, imgUrl: String, number: String, listener: (Boolean) -> Unit) =
    activity.showFaceNumberDialog(imgUrl, number, listener)

fun showEditDialog(activity: FragmentActivity, title: String, company: String? = "", inputType: Int = 0,
                   isAutoDismiss: Boolean = true, listener: (String) -> Unit): Dialog? =
    activity.showEditDialog(title, company ?: "", inputType, isAutoDismiss, listener)

fun showSetPasswordDialog(activity: FragmentActivity, title: String = toText(R.string.Withdraw_Password), listener: (String) -> Unit) =
    activity.showSetPasswordDialog(title, listener)

fun showTipsOrSuccessDialog(activity: FragmentActivity, content: String, isTips: Boolean = true, okClick: () -> Unit) =
    activity.showTipsOrSuccessDialog(content, isTips, okClick)

fun checkPassword(activity: FragmentActivity, mCallback: PostRequest.onCallbackListener?, listener: () -> Unit) =
    activity.checkPassword(mCallback, listener)

fun getVersionCode(context: Context): Int = context.getVersionCode()

fun getVersionName(): String = versionName

fun actionEvent(context: Context, key: String, vararg beans: UmengEventBean) = context.actionEvent(key, *beans)

fun getTwoPointString(text: Any?): String = "$text".getTwoPointString()

fun jumpQiPaHtmlActivity(context: Context, title: String, url: String) = context.jumpQiPaHtmlActivity(title, url)
