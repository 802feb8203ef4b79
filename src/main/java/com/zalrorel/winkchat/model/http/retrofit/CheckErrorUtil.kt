/*
 * Inspects each response after its request is sent, but only while a user is logged in, and turns
 * server error descriptions into user-facing effects. It loads the whole body into the buffer and
 * reads a clone, so the body handed back downstream is still unread. A JSON object with a
 * description field triggers a toast. Session errors also clear the cached user, mark the session
 * offline, clear the current activity and relaunch the login screen, while other errors dismiss
 * the loading indicator. The response passes through as received, except for non-JSON text, where
 * the request is sent again.
 */
package com.zalrorel.winkchat.model.http.retrofit

import android.content.Intent
import android.text.TextUtils
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.YxUtil
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.view.BaseApplication
import com.zalrorel.winkchat.view.FirstLoginActivity
import com.zalrorel.winkchat.view.MainActivity
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * 拦截器，错误码转换
 */
class CheckErrorUtil : Interceptor {
    /**
     * Fallback charset when the Content-Type header names none.
     */
    private val UTF8 = Charset.forName("UTF-8")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // When isLogin is 0 no checks run and the response passes through untouched.
        if (UserInfoCache.init().isLogin==0)return response
        val responseBody = response.body()
        val source = responseBody?.source()
        // Requesting Long.MAX_VALUE makes the source load the entire body into its buffer, so the
        // full text can be inspected.
        source?.request(Long.MAX_VALUE)
        val buffer = source?.buffer

        var charset = UTF8
        val contentType = responseBody?.contentType()
        if (contentType != null) {
            // A charset the platform cannot decode ends the checks and returns the response as it
            // is.
            charset = try {
                contentType.charset(UTF8)
            } catch (e: UnsupportedCharsetException) {
                return response
            }
        }
        // Only bodies that LoggingInterceptor.isPlaintext accepts are decoded; anything else skips
        // all checks.
        if (buffer != null && LoggingInterceptor.isPlaintext(buffer)) {
            // Reading from a clone leaves the original buffer intact, so the caller can still
            // consume the body.
            val rStr = buffer.clone().readString(charset ?: Charset.defaultCharset())
            if (!TextUtils.isEmpty(rStr)) {
                //更新服务器时间戳
                YxUtil.getInstance().startUpdateStatus()
                // 非JSON响应时重新发起请求
                if (rStr!![0] != '[' && rStr[0] != '{') return chain.proceed(chain.request())
                // A JSON array is not inspected for errors and is returned directly.
                if (rStr[0] == '[') return response
                val jsonObject = JSONObject(rStr)
                // Objects without this field are ignored, and so are descriptions that match no
                // branch below.
                if (jsonObject.has("description")) {
                    val error = jsonObject.getString("description")
                    when (error) {
                        "TOKEN_INVALID" -> {
                            showToast(R.string.the_loading_is_out_of_date)
                            UserInfoCache.init().clearUser()
                            YxUtil.getInstance().isOnline = false
                            YxUtil.getInstance().clearCurActivity()
                            // MainActivity is started before FirstLoginActivity, so the login
                            // screen is launched last; FLAG_ACTIVITY_NEW_TASK is required because
                            // the application context, not an activity, starts them.
                            BaseApplication.getApp().startActivity(Intent(BaseApplication.getApp(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            BaseApplication.getApp().startActivity(Intent(BaseApplication.getApp(), FirstLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

                        }
                        "ACCOUNT_BANNED" -> {
                            // Same session reset as TOKEN_INVALID, with the same message.
                            showToast(R.string.the_loading_is_out_of_date)

                            UserInfoCache.init().clearUser()
                            YxUtil.getInstance().isOnline = false
                            YxUtil.getInstance().clearCurActivity()
                            BaseApplication.getApp().startActivity(Intent(BaseApplication.getApp(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            BaseApplication.getApp().startActivity(Intent(BaseApplication.getApp(), FirstLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                        "OTHER_DEVICE_ONLINE" -> {
                            // Same session reset, but the message says the account is in use
                            // elsewhere.
                            showToast(R.string.The_account_has_been_registered_elsewhere)

                            UserInfoCache.init().clearUser()
                            YxUtil.getInstance().isOnline = false
                            YxUtil.getInstance().clearCurActivity()
                            BaseApplication.getApp().startActivity(Intent(BaseApplication.getApp(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            BaseApplication.getApp().startActivity(Intent(BaseApplication.getApp(), FirstLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }
                        "FLOOD" -> { //访问过于频繁
                            //派发状态接口另外处理
                            val url = request.url().toString()
                            // Flood errors from the status update endpoint stay silent; for any
                            // other URL the warning is shown and the loading indicator is hidden.
                            if (url.indexOf("v1/account/updateStatus") < 0) {
                                showToast(R.string.Access_frequency_is_too_fast)
                                dismissLoading()
                            }
                        }
                        "USER_BANNED" -> {
                            showToast(R.string.The_user_has_been_blocked)
                            dismissLoading()
                        }
                        "USER_NONE" -> {
                            showToast(R.string.Chat_UserNotExist)
                            dismissLoading()
                        }
                        "USER_DELETED" -> {
                            showToast(R.string.user_is_deleted)
                            dismissLoading()
                        }
                    }
                }

            }
        }
        return response
    }

}
