/*
 * Binds a phone number to the account in two server round trips: first request an SMS code for the
 * number, then submit the number with the typed code. Layout clicks reach onClick through the
 * data-binding presenter, which validates the inputs and fires a PostRequest call. Replies come
 * back through onResponse, because this activity registers itself as PostRequest's callback
 * listener, and it branches on the response tag. The first reply stores a hash in codeHash that
 * the second request sends back, so the code must be requested before the user presses next. The
 * country prefix picked in SelectCountryActivity goes in front of the number in both requests.
 */
package com.zalrorel.winkchat.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.databinding.SettingBindPhoneBinding
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.BindPhoneCodeBean
import com.zalrorel.winkchat.model.beans.CountryBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.module.chat.match.TimeCount
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.getValue
import com.zalrorel.winkchat.utils.extend.openKeyboard
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.startActivityForResult
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.view.toast.IToast
import com.zalrorel.winkchat.viewmodel.SettingBindPhoneVM

class SettingBindPhoneActivity : BaseBindActivity<SettingBindPhoneBinding>(), Presenter, PostRequest.onCallbackListener {

    /**
     * These views stay null until init looks them up, and onClick dereferences them with !!, so
     * init must run before any click arrives.
     */
    private var etCode: EditText? = null
    private var etPhoneNumber: EditText? = null
    private var tvSendCode: TextView? = null

    override fun getLayoutId(): Int = R.layout.setting_bind_phone

    private var settingBindPhoneVM: SettingBindPhoneVM? = null

    /**
     * Empty until a code request succeeds; it also falls back to empty when the reply's result is
     * not a BindPhoneCodeBean.
     */
    var codeHash = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.presenter = this
        mBinding.msgTitleLayout.presenter = this
        init()
    }

    private fun init() {
        etCode = findViewById(R.id.etBindPhoneCode)
        etPhoneNumber = findViewById(R.id.etBindPhone)
        tvSendCode = findViewById(R.id.tvSendCode)

        settingBindPhoneVM = SettingBindPhoneVM(this)
        mBinding.msgTitleLayout.title.text = toText(R.string.Bind_Phone)
        mBinding.msgTitleLayout.rightContent.visibility = View.GONE
        // Registering here, before any request is sent, is what routes both bindPhone1 and
        // bindPhone2 replies to onResponse below.
        PostRequest.setmCallbackListener(this)

        val llPhonePrefix = findViewById<LinearLayout>(R.id.llPhonePrefix)
        llPhonePrefix.setOnClickListener {
            // Ignore repeated clicks on the same view within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // For example, a second tap on this row 300 ms after the first is dropped, while a tap
            // on any other view passes and records that view's id instead.
            if (ViewConstant.clickId != llPhonePrefix.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = llPhonePrefix.id
                startActivityForResult(Intent(this, SelectCountryActivity::class.java), true) {
                    // The picked country's code replaces the prefix text, which both requests in
                    // onClick read back.
                    val countryBean = it?.getSerializableExtra("bean") as CountryBean
                    val tvPrefix = findViewById<TextView>(R.id.tvPhonePrefix)
                    tvPrefix.text = countryBean.code
                }
            }
        }

        openKeyboard(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.navi_back -> settingBindPhoneVM!!.finishActivity(this)
            R.id.bindphone_next -> {
                // Both fields are checked before showLoading, so an empty input gives only a toast
                // and no spinner or request.
                if (TextUtils.isEmpty(etPhoneNumber!!.text)) {
                    IToast.show(this, toText(R.string.Error_PhoneNumberEmpty))
                    return
                }

                if (TextUtils.isEmpty(etCode!!.text)) {
                    IToast.show(this, toText(R.string.Withdraw_EnterSmsCode))
                    return
                }

                showLoading(this)
                // The prefix and the typed digits are joined with no separator, so prefix "+1"
                // with "5550100" sends "+15550100", together with the hash from the code request.
                PostRequest.bindPhone2("${findViewById<TextView>(R.id.tvPhonePrefix).getValue()}${etPhoneNumber!!.text}", etCode!!.getValue(), codeHash)
            }
            R.id.tvSendCode -> {
                val phone = etPhoneNumber!!.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    IToast.show(this, toText(R.string.Error_PhoneNumberEmpty))
                    return
                }
                showLoading(this)
                // This first step sends the server token with the full number, and its reply
                // arrives under GET_MY_MONEY_TAG.
                PostRequest.bindPhone1(C.SERVER_TOKEN, "${findViewById<TextView>(R.id.tvPhonePrefix).getValue()}$phone")
            }
        }
    }

    override fun onResponse(tag: ResponseType.type?, data: String?, cla: RCallback?) {
        // The spinner is dismissed for every reply, before the tag is checked, including tags this
        // screen does not handle.
        dismissLoading()
        if (tag == ResponseType.type.GET_MY_MONEY_TAG) { // 获取验证码
            val dd = cla as BaseBean<*>? ?: return
            // A known error description shows a toast and returns, so codeHash and the countdown
            // stay untouched.
            when (dd.description) {
                "PHONE_REGISTERED" -> {
                    IToast.show(this, toText(R.string.Error_PhoneRegistered))
                    return
                }
                "PHONE_NUMBER_INVALID" -> {
                    IToast.show(this, toText(R.string.Error_PhoneNumberInvalid))
                    return
                }
                "BINDED_PHONE" -> {
                    IToast.show(this, toText(R.string.Error_BindFhone))
                    return
                }
            }
            if (!dd.isOk()) {
                showToast(getString(R.string.bind_error))
                return
            }
            dd.result.apply {
                codeHash = (this as? BindPhoneCodeBean)?.phone_code_hash ?: ""
            }
            IToast.show(this, format(R.string.Withdraw_SendCode, etPhoneNumber?.getValue()))
            // The timer is started only after a successful code request, with 60000 ms in total
            // and 1000 ms steps, on the send-code view.
            TimeCount(60000, 1000, tvSendCode).start() //防点击
        } else if (tag == ResponseType.type.BIND_PHONE2) {
            val bean = cla as BaseBean<*>?
            when (bean?.description) {
                "PHONE_REGISTERED" -> {
                    IToast.show(this, toText(R.string.Error_PhoneRegistered))
                    return
                }
                "PHONE_NUMBER_INVALID" -> {
                    IToast.show(this, toText(R.string.Error_VerificationCodeInvalid))
                    return
                }
                "BINDED_PHONE" -> {
                    IToast.show(this, toText(R.string.Error_ReBindPhone))
                    return
                }
            }
            // The screen closes only when a reply bean exists and reports isOk, and any other
            // outcome shows a generic error and keeps the screen open.
            if (bean != null && bean.isOk()) {
                showToast(R.string.Withdraw_BindCardSuccess)
                finish()
            } else {
                showToast(getString(R.string.bind_error))
            }
        }
    }
}
