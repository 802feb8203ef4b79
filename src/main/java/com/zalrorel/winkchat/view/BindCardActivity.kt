/*
 * Runs a two-step bank card binding screen. Every server reply reaches onResponse because the
 * activity registers itself as PostRequest's callback listener. In step 1 the Next button sends
 * the card number with the wallet token, and the SET_PASSWORD reply decides what follows: a
 * password check and resend, a rejection toast, a switch to step 2 ("GOTO2"), or closing with
 * RESULT_OK. In step 2 the identity fields are checked locally before bindCard2 is sent, and a
 * successful reply opens the code-entry screen. The step field picks which request Next sends.
 */
package com.zalrorel.winkchat.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.databinding.ActivityBindCardBinding
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.CardBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.checkPassword
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.openKeyboard
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.startActivityForResult
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.utils.extend.value
import kotlinx.android.synthetic.main.activity_bind_card.*

class BindCardActivity:BaseBindActivity<ActivityBindCardBinding>(), PostRequest.onCallbackListener{
    // Starts at 1 and becomes 2 only on a "GOTO2" reply; for any other value, Next sends nothing.
    var step=1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.title).text = R.string.Withdraw_BindBankCard.toText()

        etCardNumber.addTextChangedListener(object :TextWatcher{

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Next is enabled only for 12 to 19 characters, so 16 digits enables it while 11
                // or 20 disables it; a null sequence also disables it.
                tvNext.isEnabled=(s?.length in 12..19)
            }

        })
        tvNext.setOnClickListener {
            // Ignore repeated clicks on the same view within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // ViewConstant holds one shared id and time, so a click on a different view starts a
            // new window straight away.
            if (ViewConstant.clickId != tvNext.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = tvNext.id
                if(step==1){
                    PostRequest.bindCard1(C.WALLET_TOKEN,etCardNumber.value)
                }else if(step==2){
                    val user = UserInfoCache.init().getUser()
                    // The ID number is required only when the cached user is not certified; a null
                    // user or result counts as not certified.
                    if(user?.result?.isCertified()!=true && etIdCard.value.isEmpty()){
                        showToast(R.string.Withdraw_IDCardNum)
                        return@setOnClickListener
                    }
                    if(etName.value.isEmpty()){
                        showToast(R.string.Withdraw_EnterRealName)
                        return@setOnClickListener
                    }
                    if(etPhone.value.isEmpty()){
                        showToast(R.string.Withdraw_BankCardBindPhone)
                        return@setOnClickListener
                    }
                    // The checks run in order, so only the first missing field or the unchecked
                    // agreement box gets a toast.
                    if (!cb.isChecked) {
                        showToast(getString(R.string.check_user_rlue))
                        return@setOnClickListener
                    }
                    // The literal "86" is prepended to the typed phone, so "13800000000" is sent
                    // as "8613800000000"; the ID number is sent even when it was hidden and left
                    // empty.
                    PostRequest.bindCard2(etCardNumber.value,etName.value,etIdCard.value,C.WALLET_TOKEN,"86"+etPhone.value)
                }

            }
        }
        post {
            navi_back.setOnClickListener {
                finish()
            }
        }
        openKeyboard()
        // onStart calls this again, so the activity becomes the listener again each time it
        // returns to the foreground.
        PostRequest.setmCallbackListener(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_bind_card

    override fun onStart() {
        super.onStart()
        PostRequest.setmCallbackListener(this)
    }


    override fun onResponse(type: ResponseType.type?, simpleData: String?, data: RCallback?) {
        when(type){
            ResponseType.type.GET_CARD_TYPE->{
                val baseBean=data as BaseBean<*>?
                if(baseBean?.description=="NOT_UNIONPAY"){
                    tvCardType.text=getString(R.string.non_china_card)
                }
                val card=baseBean?.getResult() as CardBean?
                val  cardStr= card?.card_no ?: ""
                // A missing result gives "", which also takes this branch; otherwise a card_no of
                // "6222001234567890" shows the display text followed by "(7890)".
                if(cardStr.length<5){
                    tvCardType.text=getString(R.string.non_china_card)
                }else {
                    tvCardType.text = StringBuilder().append((baseBean?.getResult() as CardBean?)?.display)
                        .append("(")
                        .append(cardStr.substring(cardStr.length - 4, cardStr.length))
                        .append(")").toString()
                }
            }
            ResponseType.type.SET_PASSWORD->{
                val baseBean=data as BaseBean<*>?
                when(baseBean?.description){
                    "WALLET_TOKEN_INVALID"->{
                        // After the password check succeeds, step 1 is resent with the same card
                        // number.
                        checkPassword(this,this){
                            PostRequest.bindCard1(C.WALLET_TOKEN,etCardNumber.value)
                        }
                    }
                    "CARD_NUMBER_INVALID"-> showToast(R.string.Withdraw_BankCardNumInvalid)

                    "GOTO2"->{
                        // Switching to step 2 swaps the two layouts, hides the ID fields for
                        // certified users, and requests the card type that fills tvCardType
                        // through GET_CARD_TYPE.
                        step=2
                        llBind1.setShow(false)
                        llBind2.setShow(true)
                        val user = UserInfoCache.init().getUser()
                        if(user?.result?.isCertified()==true){
                            etIdCard.setShow(false)
                            tvSm.setShow(false)
                            vHide2.setShow(false)
                        }
                        PostRequest.getCardType(etCardNumber.value)
                        openKeyboard()
                    }
                    else ->{
                        // Any other description closes the screen with RESULT_OK only when the
                        // reply is ok; otherwise a generic busy message is shown.
                        if(baseBean?.isOk()==true){
                            setResult(Activity.RESULT_OK)
                            finish()
                        }else{
                            showToast(getString(R.string.service_busy))
                        }
                    }

                }
            }
            ResponseType.type.BIND_CARD2->{
                val baseBean=data as BaseBean<*>?
                when(baseBean?.description){
                    "CARD_NUMBER_INVALID"-> {
                        // Each known error shows its toast and returns, keeping the form open for
                        // correction; other descriptions fall through to the isOk check.
                        showToast(R.string.Withdraw_BankCardNumInvalid)
                        return
                    }
                    "PHONE_NUMBER_INVALID"-> {
                        showToast(R.string.Error_PhoneNumberInvalid)
                        return
                    }
                    "NAME_LONG"-> {
                        showToast(getString(R.string.name_too_long))
                        return
                    }
                    "NAME_SHORT"-> {
                        showToast(getString(R.string.name_too_short))
                        return
                    }
                    "CERTIFIED_FAILED"-> {
                        showToast(R.string.IM_RealnameCertifiedDFail)
                        return
                    }
                }
                if(baseBean?.isOk()==true){
                    showToast(R.string.Withdraw_SendCode.format(etPhone.value))
                    // The phone is passed without the prefix; when the code screen returns, the
                    // lambda passes RESULT_OK back and closes this screen too.
                    startActivityForResult(Intent(this,BindCardCodeActivity::class.java)
                        .putExtra("phone",etPhone.value)
                        .putExtra("card_no",etCardNumber.value),true){
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }else{
                    // A reply that is not ok and has no known description shows a generic busy
                    // message.
                    showToast(getString(R.string.service_busy))
                }
            }
        }
    }
}
