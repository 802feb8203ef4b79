/*
 * Adds timestamp, app key, language and signature headers to each outgoing request, plus a token
 * header unless the request already carries one.
 */
package com.zalrorel.winkchat.model.http.retrofit

import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.utils.LanguageManager
import com.zalrorel.winkchat.utils.SPUtil
import com.zalrorel.winkchat.utils.extend.isEmpty
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Description:数字签名
 */

class CheckHeaderUtil : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //若原请求头已经包含了token，则使用原本的token
        val request = chain.request()
        // Only the encoded path, without host or query, goes into the signature.
        val url = request.url().encodedPath()
        val builder = request.newBuilder()
        // Seconds since the epoch; the same value is both sent as a header and signed, so the two
        // always match.
        val timeStamp = System.currentTimeMillis() / 1000
        builder.addHeader("timestamp", timeStamp.toString())
        builder.addHeader("appkey", "YOUR_APP_KEY")
        builder.addHeader("Accept-Language", LanguageManager.getNativeLocale().toString())
        val sign = Sha1.getSecurityAppKey(url, timeStamp, "YOUR_APP_SECRET")
        builder.addHeader("sign", sign)
        if (request.header("token") == null) {
            // Tokens are loaded from preferences when the cached server token is empty; the
            // messaging token is refreshed along with it.
            if (isEmpty( C.SERVER_TOKEN)) {
                C.SERVER_TOKEN = SPUtil.readString("token", "SERVER_TOKEN")
                C.NIM_TOKEN = SPUtil.readString("token", "NIM_TOKEN")
            }
            builder.addHeader("token", C.SERVER_TOKEN)
        }
        return chain.proceed(builder.build())
    }

}
