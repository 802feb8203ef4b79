/*
 * WeChat's pay-result screen: WeChat starts it with its answer to the payment PayUtil.actionWxPay
 * sent. On success the order is checked with the server (PayUtil finishes this screen on the final
 * answer); any other answer is a failed payment.
 */
package com.zalrorel.winkchat.wxapi

import android.app.Activity
import android.os.Bundle
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.utils.PayUtil
import com.zalrorel.winkchat.utils.extend.showToast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PayUtil.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            PayUtil.checkOrder(PayUtil.PayType.WX_PAY, this, null)
        } else {
            PayUtil.wxError()
            showToast(R.string.Failure_to_pay)
            finish()
        }
    }
}
