/*
 * Shows a permanent account-cancellation screen whose confirm button counts down ten seconds
 * before `onResponse`-driven deletion can finish. The handler re-posts itself once a second to
 * update the label, and clicking sends a delete-user request whose result returns through the
 * PostRequest callback. On success it clears the cached user and launches MainActivity and
 * FirstLoginActivity as new tasks.
 */
package com.zalrorel.winkchat.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toText
import kotlinx.android.synthetic.main.activity_log_out.*

class LogOutActivity : BaseActivity(), PostRequest.onCallbackListener {

    // Each message decrements time; while it stays above zero the label shows the remaining
    // seconds and the next tick is queued. Starting at 10, the labels read 9s, 8s and so on, and
    // the tenth tick shows the plain title, enables the button and ends the chain.
    val handler: Handler by lazy {
        Handler { msg: Message ->
            time--
            if (time <= 0) {
                tvNext.text = toText(R.string.LogOff_Title)
                tvNext.isEnabled = true
            } else {
                tvNext.text = toText(R.string.LogOff_Title) + "(" + time + "s)"
                handler.sendEmptyMessageDelayed(0, 1000)
            }
            true
        }
    }
    // Seconds left in the countdown, changed only by the handler.
    var time = 10

    override fun getLayoutId(): Int {
        return R.layout.activity_log_out
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.text = getString(R.string.Permanent_cancellation)
        tvContent.text = toText(R.string.LogOff_Tip1) + "\n\n" +
                toText(R.string.LogOff_Tip2) + "\n\n" +
                toText(R.string.LogOff_Tip3) + "\n\n" +
                toText(R.string.LogOff_Tip4) + "\n\n" +
                toText(R.string.LogOff_Tip5) + "\n\n" +
                toText(R.string.LogOff_Tip6) + "\n"
        tvNext.text = toText(R.string.LogOff_Title) + "(" + time + "s)"
        tvNext.setOnClickListener {
            // Ignore repeated clicks on the same view within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // The debounce state in ViewConstant is shared, so a click whose id differs from the
            // last recorded one always passes.
            if (ViewConstant.clickId != tvNext.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = tvNext.id
                showLoading(this@LogOutActivity)
                PostRequest.deleteUser()
            }
        }

        // Starts the countdown; the first tick arrives one second after creation.
        handler.sendEmptyMessageDelayed(0, 1000)
        // Registers this activity so the outcome of deleteUser arrives in onResponse.
        PostRequest.setmCallbackListener(this)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResponse(type: ResponseType.type?, simpleData: String?, `object`: RCallback?) {
        // Loading is dismissed for every response type, before the type is checked.
        dismissLoading()
        when (type) {
            ResponseType.type.DELETE_USER -> {
                // A null object, or any description other than "TOO_EARLY", falls through to the
                // success path.
                when ((`object` as BaseBean<*>?)?.description) {
                    "TOO_EARLY" -> {
                        showToast(R.string.LogOff_TooEarly)
                        return
                    }
                }
                showToast(getString(R.string.Successful_cancellation))
                UserInfoCache.init().clearUser()
                // Started from the application context, so each intent needs
                // FLAG_ACTIVITY_NEW_TASK.
                BaseApplication.getApp()
                        .startActivity(Intent(BaseApplication.getApp(), MainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                BaseApplication.getApp()
                        .startActivity(Intent(BaseApplication.getApp(), FirstLoginActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> {
            }
        }
    }
}
