/*
 * Shows a titled page whose HTML is fetched through PostRequest and rendered as a string, rather
 * than having the WebView load the address itself. The title and the address come in as intent
 * extras. A loading indicator is shown before the request and stays up until the WebView reports
 * full progress.
 */
package com.zalrorel.winkchat.view

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import kotlinx.android.synthetic.main.activity_qipa_html.*

class QiPaHtmlActivity : BaseActivity() {
    // Intent extra keys read in onCreate: callers put the page title and the address to fetch
    // under them.
    companion object{
        @JvmStatic
        val TITLE = "title"
        @JvmStatic
        val URL = "url"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qipa_html
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tvTitle.text = intent.getStringExtra(TITLE)
        // Only progress 100 hides the indicator, so it covers both the network request and the
        // page rendering.
        wb.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    dismissLoading()
                }
            }
        }
        showLoading(this)
        // The listener is registered before getHtml is called so that the GET_HTML response
        // reaches it; other response types are ignored here.
        PostRequest.setmCallbackListener(object : PostRequest.onCallbackListener {
            override fun onResponse(type: ResponseType.type?, response: String?, callback: RCallback?) {
                when (type) {
                    ResponseType.type.GET_HTML -> {
                        // A null callback or a null result loads an empty document.
                        val table: String = (callback as BaseBean<String>?)?.result ?: ""
                        wb.settings.defaultTextEncodingName = "utf-8"
                        wb.loadDataWithBaseURL(null, table, "text/html", "utf-8", null)
                    }
                    else -> {
                    }
                }
            }
        })
        PostRequest.getHtml(intent.getStringExtra(URL))
    }
}
