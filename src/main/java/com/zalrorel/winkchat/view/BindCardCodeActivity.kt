/*
 * Lets the user confirm a bank card binding with the SMS code sent to the phone number passed in
 * the intent. Entering a full code sends bindCard3, and tapping the resend label sends bindCard2
 * again. Both replies come back through onResponse, which is reached only because onCreate
 * registers this activity with PostRequest. A successful bind returns RESULT_OK to the caller and
 * closes the screen, while error descriptions from the server become toasts.
 */
package com.zalrorel.winkchat.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.databinding.ActivityBindCardCodeBinding
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.module.chat.match.TimeCount
import com.zalrorel.winkchat.utils.checkPassword
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.iwidget.phonecode.FocusPhoneCode
import kotlinx.android.synthetic.main.activity_bind_card_code.*

/**
 * Description : 银行卡验证码
 */
class BindCardCodeActivity : BaseBindActivity<ActivityBindCardCodeBinding>(), PostRequest.onCallbackListener {

    // Both extras are read on first access, once the intent is available; every request sends the
    // phone with a "86" prefix.
    val phone: String by lazy { intent.getStringExtra("phone").orEmpty() }
    val cardNo: String by lazy { intent.getStringExtra("card_no").orEmpty() }

    /**
     * 获取布局 id
     *
     * @return : 布局 id
     */
    override fun getLayoutId() = R.layout.activity_bind_card_code

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.title).text = toText(R.string.Withdraw_BindBankCard)
        tvPhone.text = format(R.string.Withdraw_SendCode, phone)

        post {
            //导航栏 返回按钮
            navi_back.setOnClickListener { finish() }
        }

        //倒计时
        TimeCount(60 * 1000, 1000, tvReSend).start()

        etPhoneCode.setOnCallbackListener(object : FocusPhoneCode.onCallbackListener {
            override fun onCallback() {
                // Fires once the code widget reports complete input; the typed code, card number
                // and prefixed phone go to bindCard3, whose reply is handled under BIND_CARD3.
                PostRequest.bindCard3(cardNo, etPhoneCode.phoneCode, "86$phone")
            }
        })

        // Captured so the click handler can compare this view's id with the last recorded click in
        // ViewConstant.
        val view = tvReSend
        tvReSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // Drops a repeat click on the same view within 500 ms of the last accepted one:
                // taps at 1000 ms and 1300 ms ignore the second (300 ≤ 500), while a tap at 1600
                // ms goes through; the time is stored only for accepted clicks.
                if (!(ViewConstant.clickId == view.id && currentTime - ViewConstant.clickTime <= 500)) {
                    ViewConstant.clickTime = currentTime
                    ViewConstant.clickId = view.id
                    // Resend reuses bindCard2 with the two middle fields empty and the current
                    // wallet token; the countdown restarts only when its reply arrives.
                    PostRequest.bindCard2(cardNo, "", "", C.WALLET_TOKEN, "86$phone")
                }
            }
        })

        // Without this registration onResponse would not receive the bindCard2 and bindCard3
        // replies.
        PostRequest.setmCallbackListener(this)
    }

    /**
     * 网络数据返回
     *
     * @param type : 接口类型
     * @param data : 数据内容
     */
    override fun onResponse(type: ResponseType.type?, data: String?, body: RCallback?) {
        when (type) {
            ResponseType.type.BIND_CARD3 -> {
                // A null body passes through the description checks and ends in the service busy
                // toast.
                val bean = body as BaseBean<*>?
                when (bean?.description) {
                    "PHONE_CODE_INVALID" -> {
                        showToast(R.string.Error_VerificationCodeInvalid)
                        return
                    }
                    "VERIFICATION_CODE_EXPIRED", "PHONE_CODE_HASH_INVALID" -> {
                        showToast(R.string.Error_PhoneCodeHashEmpty)
                        return
                    }
                    "CARD_NUMBER_INVALID" -> {
                        showToast(R.string.Withdraw_BankCardNumInvalid)
                        return
                    }
                    "VERIFICATION_CODE_INVALID" -> {
                        showToast(R.string.Error_VerificationCodeInvalid)
                        return
                    }
                }
                if (bean != null && bean.isOk) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showToast(R.string.service_busy)
                }
            }
            ResponseType.type.BIND_CARD2 -> {
                when ((body as BaseBean<*>?)?.description) {
                    "WALLET_TOKEN_INVALID" -> {
                        // An invalid wallet token asks for the password first and, in the
                        // callback, repeats the same bindCard2 request; the return skips the
                        // success toast and countdown for this reply.
                        checkPassword(this, this) {
                            PostRequest.bindCard2(cardNo, "", "", C.WALLET_TOKEN, "86$phone")
                        }
                        return
                    }
                }
                if ((body as BaseBean<*>?)?.isOk != true) {
                    showToast(R.string.service_busy)
                    return
                }
                //重新发送
                showToast(R.string.Message_SendSuccess)
                //倒计时
                TimeCount(60 * 1000, 1000, tvReSend).start()
            }
            else -> {
            }
        }
    }
}
