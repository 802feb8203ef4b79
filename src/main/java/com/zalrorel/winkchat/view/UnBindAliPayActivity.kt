/*
 * Shows the Alipay account passed in by the caller and lets the user unbind it with one button. A
 * tap sends an unbind request through PostRequest, and the reply arrives in onResponse because the
 * activity registers itself as PostRequest's callback listener. If the reply reports an invalid
 * wallet token, the user confirms the wallet password and the same request is sent again. Any
 * other reply closes the screen with RESULT_OK.
 */
package com.zalrorel.winkchat.view

import android.app.Activity
import android.os.Bundle
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.ThreePaysBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.checkPassword
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toText
import kotlinx.android.synthetic.main.activity_un_bind_alipay.*

class UnBindAliPayActivity : BaseActivity(), PostRequest.onCallbackListener {
    // Read lazily from the intent extra "bean" on first use. If the extra is missing, bean is null
    // and both the account label and the unbind request get null.
    val bean by lazy{ intent.getSerializableExtra("bean") as ThreePaysBean? }
    override fun getLayoutId() = R.layout.activity_un_bind_alipay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.text = toText(R.string.Withdraw_ActualWithdrawAmount)
        tvCardType.text = "${getString(R.string.Alipay_account)}      ${bean?.account}"
        tvNext.setOnClickListener {
            // Ignore repeated clicks on the same view within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // clickId and clickTime are shared across views, so a tap on a different view always
            // passes. For example, taps at 1000 ms and then 1300 ms leave the second ignored,
            // while one at 1600 ms passes because 600 > 500.
            if (ViewConstant.clickId != tvNext.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = tvNext.id
                showLoading()
                PostRequest.unBindAliPay(bean?.id)
            }
        }
        PostRequest.setmCallbackListener(this)
    }

    override fun onResponse(type: ResponseType.type?, data: String?, baseBean: RCallback?) {
        dismissLoading()
        when (type) {
            ResponseType.type.GET_ORDER_INFO_BY_ALI_PAY -> {
                // Only the wallet-token description is singled out, and every other description is
                // treated as success. After checkPassword succeeds, the resent request's reply
                // comes back through this same method.
                when ((baseBean as BaseBean<*>).description) {
                    "WALLET_TOKEN_INVALID" -> {
                        checkPassword(this@UnBindAliPayActivity) {
                            showLoading()
                            PostRequest.unBindAliPay(bean?.id)
                        }
                    }
                    else -> {
                        showToast(R.string.Withdraw_BindOutSuccess)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }

        }
    }
}
