/*
 * Opens a URL either in an outside browser picked through a chooser or in one of two in-app web
 * activities, which get the title and URL as extras.
 */
package com.zalrorel.winkchat.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.view.QiPaHtmlActivity
import com.zalrorel.winkchat.view.WebViewActivity

fun Context.openBrowser(url: String) {
    var intent = Intent()
    intent.action = "android.intent.action.VIEW"
    intent.data = Uri.parse(url)
    // Checking resolution first avoids starting an intent nothing can handle; in that case a toast
    // asks the user to download a browser.
    if (intent.resolveActivity(this.packageManager) != null) {
        var cn = intent.resolveActivity(this.packageManager)
        this.startActivity(Intent.createChooser(intent, getString(R.string.Please_select_he_browser)))
    } else {
        showToast(getString(R.string.Please_download_the_browser))
    }
}

fun Context.jumpWebViewActivity(title: String, url: String) {
    val intent = Intent(this, WebViewActivity::class.java)
    // WebViewActivity reads the plain "title" and "url" keys, while QiPaHtmlActivity below uses
    // its own constants.
    intent.putExtra("title", title).putExtra("url", url)
    this.startActivity(intent)
}
//跳转到app自带的浏览器
fun Context.jumpQiPaHtmlActivity(title: String, url: String) {
    val intent = Intent(this, QiPaHtmlActivity::class.java)
    intent.putExtra(QiPaHtmlActivity.TITLE, title).putExtra(QiPaHtmlActivity.URL, url)
    this.startActivity(intent)

}
