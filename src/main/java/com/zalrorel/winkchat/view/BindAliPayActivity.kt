/*
 * Binds an Alipay account for withdrawals by collecting the account, real name and, for users who
 * are not yet certified, an ID number, then posting them with the wallet token. The activity
 * registers itself as PostRequest's callback listener, so the bind result comes back through
 * onResponse. There, a certification failure shows a toast, and an invalid wallet token runs a
 * password check and then resends the request. Any other reply shows a success dialog that returns
 * RESULT_OK and closes the screen.
 */
package com.zalrorel.winkchat.view

import android.app.Activity
import android.os.Bundle
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.checkPassword
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.showTipsOrSuccessDialog
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.getValue
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toText
import kotlinx.android.synthetic.main.activity_bind_alipay.*

class BindAliPayActivity :BaseActivity(), PostRequest.onCallbackListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_alipay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.text = toText(R.string.Withdraw_BindAlipay)
        // For a certified user, the ID number input and its related views are hidden.
        UserInfoCache.init().user?.let {
            if( it.result!=null && it.result.isCertified()){
//                已认证过
                setShow(tvSm,false)
                setShow(etIdCard,false)
                setShow(vHide,false)
            }
        }
        tvNext.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks on the same view within 500 ms
            if (ViewConstant.clickId != tvNext.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = tvNext.id
                // The checks run in order, so only the first failing field's toast is shown.
                if(etUserName.getValue().isEmpty()){
                    showToast(R.string.Withdraw_AlipayAccount)
                }else if(etName.getValue().isEmpty()){
                    showToast(R.string.Withdraw_AlipayRealname)
                }else if(  ( UserInfoCache.init().user?.result?.isCertified()!=true) && etIdCard.getValue().isEmpty()){
                    showToast(R.string.Withdraw_EnterRealIDNum)
                }else if(!cb.isChecked){
                    showToast(R.string.check_user_rlue)
                }else{
                    showLoading()
                    PostRequest.bind3Pays(etUserName.getValue(),etIdCard.getValue(),C.WALLET_TOKEN,"alipay",etName.getValue())
                }
            }
        }
        // Without this registration, bind results would never reach onResponse.
        PostRequest.setmCallbackListener(this)
    }

    override fun onDestroy() {
        // Cleared only while still this screen's, as the screen below registers itself before it.
        if (PostRequest.getmCallbackListener() === this) PostRequest.setmCallbackListener(null)
        super.onDestroy()
    }

    override fun onResponse(type: ResponseType.type?, status: String?, body: RCallback?) {
        // The loading indicator is dismissed for every response type, including types that are not
        // handled below.
        dismissLoading()
        when (type) {
            ResponseType.type.BIND_3PAYS -> {
                // Only these exact description strings are special-cased; any other description,
                // or a null body, falls through to the success dialog.
                if ((body as BaseBean<*>?)?.description == "CERTIFIED_FAILED") {
                    showToast(R.string.IM_RealnameCertifiedDFail)
                    return
                }
                if ((body as BaseBean<*>?)?.description == "WALLET_TOKEN_INVALID") {
                    // After the password check, the bind is resent with the current field values
                    // and C.WALLET_TOKEN as read at that moment.
                    checkPassword(this,this){
                        showLoading()
                        PostRequest.bind3Pays(etUserName.getValue(),etIdCard.getValue(),C.WALLET_TOKEN,"alipay",etName.getValue())
                    }
                    return
                }
                showTipsOrSuccessDialog(this, getString(R.string.play_finish), false) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

}
