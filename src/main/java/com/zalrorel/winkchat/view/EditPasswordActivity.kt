/*
 * Resets the password through a phone code in three server round trips, all answered by onResponse
 * once onCreate registers it. The bound-accounts request yields the phone number. If one exists,
 * forgotPassword1 sends a code and returns a hash, kept in phoneCodeHash. The submit button sends
 * that hash, the typed code and the new password to forgotPassword2. The text watchers enable the
 * button only while the code has 5 characters and the password 6. Each answer's description names
 * the error case, and any unlisted description falls through to the success path.
 */
package com.zalrorel.winkchat.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.BindThreeBean
import com.zalrorel.winkchat.model.beans.ForgotPhoneCodeBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.getValue
import com.zalrorel.winkchat.utils.extend.isEmpty
import com.zalrorel.winkchat.utils.extend.openKeyboard
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toText
import kotlinx.android.synthetic.main.activity_edit_password.*

class EditPasswordActivity : BaseActivity(), PostRequest.onCallbackListener{

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_password
    }

    // Hash returned with the sent code. It stays empty until FORGOT_PASSWORD1 answers and is sent
    // back unchanged with the code.
    var phoneCodeHash = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.text = R.string.Withdraw_SetNewPassword.toText()
        tvSuccess.setOnClickListener {
            // ignore repeated clicks on the same view within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (ViewConstant.clickId != it.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = it.id
                showLoading()
                // Loading stays up until the FORGOT_PASSWORD2 answer dismisses it.
                PostRequest.forgotPassword2(phoneCodeHash, etCode.getValue(), etPassword.getValue())
            }
        }
        etCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This watcher sees only the code text, so it reads the password length from the
                // other field. Both watchers apply the same 5-and-6 rule, so the button state is
                // right whichever field changed last.
                tvSuccess.isEnabled = (s != null && s.length == 5) && etPassword.getValue().length == 6
            }
        })
        etPassword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                tvSuccess.isEnabled = (s != null && s.length == 6) && etCode.getValue().length == 5
            }
        })
        // Must come before the first request, since these requests take no listener argument and
        // their answers reach onResponse only through this registration.
        PostRequest.setmCallbackListener(this)
        showLoading()
        PostRequest.getAllBind()
    }

    override fun onResponse(type: ResponseType.type?, source: String?, data: RCallback?) {
        when(type){
            ResponseType.type.GET_ALL_BIND ->{
                val phone = (data as BaseBean<*>?)?.let {(it.result as BindThreeBean?)?.getphone()}
                // Without a bound phone no code can be sent, so the flow stops here.
                if (phone.isEmpty()) {
                    dismissLoading()
                    showToast(R.string.Error_PhoneUnBind)
                    return
                }
                // Loading is not dismissed here. It stays up through the code request, and the
                // FORGOT_PASSWORD1 branch dismisses it.
                PostRequest.forgotPassword1()
                // data is non-null here, because phone was read from it and found non-empty.
                tvMsg.text = R.string.Login_PhoneCodeTips.format((data!!.result as BindThreeBean).getphone())
            }
            ResponseType.type.FORGOT_PASSWORD1 ->{
                dismissLoading()
                when((data as BaseBean<*>?)?.description ?: ""){
                    "PHONE_UNBINDED" -> {
                        showToast(R.string.Error_PhoneUnBind)
                        return
                    }
                    "SEND_CODE_FLOOD" -> {
                        showToast(R.string.Access_frequency_is_too_fast)
                        return
                    }
                }
                // A null result leaves the hash empty.
                phoneCodeHash = (data?.result as ForgotPhoneCodeBean?)?.phone_code_hash ?: ""
                tvMsg.setShow(true)
                openKeyboard()
            }
            ResponseType.type.FORGOT_PASSWORD2 ->{
                dismissLoading()
                when((data as BaseBean<*>?)?.description ?: ""){
                    "PHONE_UNBINDED" -> {
                        showToast(R.string.Error_PhoneUnBind)
                        return
                    }
                    "VERIFICATION_CODE_INVALID" -> {
                        showToast(getString(R.string.Verification_code_is_invalid))
                        // An invalid code triggers a fresh code request, whose FORGOT_PASSWORD1
                        // answer replaces phoneCodeHash.
                        PostRequest.forgotPassword1()
                        return
                    }
                    "PASSWORD_FORMAT_INVALID" -> {
                        showToast(getString(R.string.Incorrect_password_format))
                        return
                    }
                }
                // Any other refusal, or an error answer without a body, leaves the password as it was.
                if ((data as BaseBean<*>?)?.isOk != true) {
                    showToast(R.string.service_busy)
                    return
                }
                showToast(R.string.Withdraw_SetPasswordSuccess)
                finish()
            }
        }
    }
}
