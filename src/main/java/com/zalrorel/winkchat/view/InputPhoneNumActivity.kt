/*
 * Runs the screen where the user enters a phone number to receive a verification code. A country
 * prefix is set from the "phone_num" extra, from a country matched to the system locale on a
 * background thread, or from SelectCountryActivity. The next button checks the input and asks
 * InputPhoneNumVM to send a code. The result arrives through PostRequest in onResponse, which
 * opens AuthSendCodeActivity. phone_num holds the last submitted "prefix number" string and is
 * shared between onClick and onResponse.
 */
package com.zalrorel.winkchat.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.databinding.ActivityInputPhoneNumBinding
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.CountryBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.SentCode
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.LanguageManager
import com.zalrorel.winkchat.utils.KeyBoardUtil
import com.zalrorel.winkchat.utils.PayUtil
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.click
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.loadGq
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.startActivityForResult
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.utils.extend.value
import com.zalrorel.winkchat.view.toast.IToast
import com.zalrorel.winkchat.viewmodel.InputPhoneNumVM

/**
 * 输入手机号 界面
 */
class InputPhoneNumActivity : BaseBindActivity<ActivityInputPhoneNumBinding>(), Presenter,
    PostRequest.onCallbackListener {
    private var inputPhoneNumVM: InputPhoneNumVM? = null
    /**
     * Keeps a single space between prefix and number, so onClick can compare it with the current
     * fields. onResponse clears it on failure so the same number can be sent again.
     */
    private var phone_num = "" //当前输入的手机号

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.presenter = this
        init()
        setNoUseShowOffLine(true)
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start so that send-code responses are delivered to this activity's
        // onResponse.
        PostRequest.setmCallbackListener(this)
        findViewById<RelativeLayout>(R.id.login_next)?.run {
            val len = findViewById<EditText>(R.id.et_inputPhoneNum)?.value?.length ?: 0
            // Runs after init disabled the button, so a number prefilled from the extra enables it
            // as soon as it has one character.
            isEnabled = len >= 1
        }
    }

    private fun init() {
        inputPhoneNumVM = InputPhoneNumVM(this)
        intent?.getStringExtra("phone_num")?.run {
            if (this.isNotEmpty()) {
                phone_num = this
                // Expects exactly a prefix and a number separated by one space, so "+1 5550100"
                // gives "+1" for the prefix view and "5550100" for the input.
                val data = phone_num.split(" ")
                findViewById<TextView>(R.id.tvPhonePrefix).text = data[0]
                findViewById<EditText>(R.id.et_inputPhoneNum).setText(data[1])
            }
        }
        findViewById<RelativeLayout>(R.id.login_next).isEnabled = false

        //选择国家切换
        val invoke: (View) -> Unit = {
            startActivityForResult(Intent(this, SelectCountryActivity::class.java), true) {
                // The picker returns the chosen country in the "bean" extra. Its code becomes the
                // prefix and its locale picks the flag image.
                val countryBean = it?.getSerializableExtra("bean") as CountryBean
                findViewById<TextView>(R.id.tvPhonePrefix).text = countryBean.code
                findViewById<ImageView>(R.id.ivCountry).loadGq(countryBean.locale)
            }
        }
        findViewById<EditText>(R.id.et_inputPhoneNum).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // While typing, the button is enabled from one character: "" leaves it
                // disabled and "5" enables it.
                findViewById<RelativeLayout>(R.id.login_next).isEnabled = (s?.length ?: 0) >= 1
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })
        // The country label and the prefix row open the same picker through the shared invoke
        // lambda.
        findViewById<TextView>(R.id.tvGj).click(500, invoke)
        findViewById<LinearLayout>(R.id.llPhonePrefix).click(500, invoke)
        // The keyboard is opened after a 100 delay instead of directly in onCreate.
        post(100) {
            val et_inputPhoneNum = findViewById<EditText>(R.id.et_inputPhoneNum)
            KeyBoardUtil.openKeybord(et_inputPhoneNum, this)
        }

        //获取当前国家
        PayUtil.singleThreadExecutor.submit(Runnable {
            var country = LanguageManager.getSystemLocale().country
            if (country.isNullOrEmpty()) {
                // If the locale has no country, a Chinese language maps to "CN" and every other
                // language maps to "US".
                country = when (LanguageManager.getSystemLocale().language.toUpperCase()) {
                    "ZH" -> "CN"
                    else -> "US"
                }
            }
            val it = resources.assets.open("json/country.json")
            val buffer = it.readBytes()
            val jsonArray = JSONObject.parseArray(String(buffer), CountryBean::class.java)
            it.close()
            // Countries are matched on their locale field. When none matches, the task ends and
            // the prefix keeps whatever it already showed.
            val data = jsonArray.find { it.locale == country } ?: return@Runnable
            runOnUiThread {
                findViewById<ImageView>(R.id.ivCountry).loadGq(data.locale)
                findViewById<TextView>(R.id.tvPhonePrefix).text = data.code
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_input_phone_num

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_Cancel -> inputPhoneNumVM!!.finishActivity(this)
            R.id.tvPhonePrefix -> {
                /**选择国家**/
                startActivityForResult(Intent(this, SelectCountryActivity::class.java), true) {
                    val countryBean = it?.getSerializableExtra("bean") as CountryBean
                    findViewById<TextView>(R.id.tvPhonePrefix).text = countryBean.code
                }
            }
            R.id.login_next -> {/**下一步**/
                val et_inputPhoneNum =
                    mBinding.etInputPhoneNum.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(et_inputPhoneNum)) {
                    IToast.show(
                        this@InputPhoneNumActivity,
                        toText(R.string.Error_PhoneNumberEmpty)
                    )
                    return
                }
                // If the number was already submitted, for example when it came in through the
                // extra unchanged, the screen closes without sending again. It uses super.finish,
                // so the override below does not open FirstLoginActivity.
                if (phone_num == "${findViewById<TextView>(R.id.tvPhonePrefix).text} $et_inputPhoneNum") {
                    super.finish()
                    return
                }
                showLoading(this@InputPhoneNumActivity)
                phone_num = "${findViewById<TextView>(R.id.tvPhonePrefix).text} $et_inputPhoneNum"
                // The request gets the number without spaces ("+1 5550100" becomes "+15550100").
                // phone_num keeps the spaced form for the next screen, which splits it the same
                // way.
                inputPhoneNumVM!!.sendCode(phone_num.replace(" ", ""))
            }
            else -> {
            }
        }
    }

    override fun onResponse(
        type: ResponseType.type,
        simpleData: String?,
        callback: RCallback?
    ) {
        // The loading dialog shown in onClick is dismissed for every response type, before any
        // branching.
        dismissLoading()
        when (type) {
            ResponseType.type.SENDCODE -> {
                val baseBean = callback as BaseBean<SentCode.Result>?
                if (baseBean != null && !baseBean.isOk) {
                    phone_num = ""
                    // Exact descriptions get their own messages. A description that only starts
                    // with "SEND_CODE_FLOOD" falls through to the check below.
                    when (baseBean.description) {
                        "SEND_CODE_FLOOD" -> {
                            IToast.show(this@InputPhoneNumActivity, toText(R.string.Error_SendCodeFlood))
                            return
                        }
                        "PHONE_NUMBER_INVALID" -> {
                            IToast.show(
                                this@InputPhoneNumActivity,
                                toText(R.string.Error_PhoneNumberInvalid)
                            )
                            return
                        }
                    }
                    // The text after the prefix is formatted into the try-limit message, so
                    // "SEND_CODE_FLOOD60" shows "60".
                    if (baseBean.description?.startsWith("SEND_CODE_FLOOD") == true) {
                        IToast.show(
                            this@InputPhoneNumActivity,
                            format(R.string.Withdraw_PasswoedTryLimit, baseBean.description.replace("SEND_CODE_FLOOD", ""))
                        )
                        return
                    }
                    IToast.show(this@InputPhoneNumActivity, toText(R.string.Error_SendCodeFlood))
                    return
                }
                // Reached on success or when no bean came back. In either case the next screen
                // gets the spaced number and the hash, or an empty hash.
                val intent = Intent(
                    this@InputPhoneNumActivity, AuthSendCodeActivity::class.java
                ).putExtra("phone_num", phone_num)
                    .putExtra("phone_code_hash", baseBean?.result?.phone_code_hash ?: "")
                startActivity(intent)
            }
        }
    }

    override fun finish() {
        // When isTop() is true, FirstLoginActivity is started before this activity closes.
        if (isTop) startActivity(Intent(this, FirstLoginActivity::class.java))
        super.finish()
    }
}
