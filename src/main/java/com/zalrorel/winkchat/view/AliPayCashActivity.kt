/*
 * This screen withdraws to a bound Alipay account. It reads the account list and diamond count
 * from the launching intent. It shows the first account and puts a CashFragment in flContent to do
 * the withdrawal. With no bound account, it shows a toast and closes.
 */
package com.zalrorel.winkchat.view

import android.content.Intent
import android.os.Bundle
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.ThreePaysBean
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.startActivityForResult
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.fragment.CashFragment
import kotlinx.android.synthetic.main.activity_ali_pay_cash.*

/**
 * 支付宝提现
 */
class AliPayCashActivity : BaseActivity() {

    // A missing or null extra gives an empty list, which onCreate treats as no bound account.
    val list by lazy { intent.getSerializableExtra("list") as ArrayList<ThreePaysBean>? ?: arrayListOf() }
    // Text that is not a number falls back to zero, so "12a" gives 0.
    val diamonds by lazy { intent.getStringExtra("num")?.toIntOrNull() ?: 0 }
    var fragment: CashFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ali_pay_cash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The return is needed so the code below never reads list[0] from an empty list.
        if (list.size == 0) {
            showToast(getString(R.string.Please_bind_Alipay_first))
            finish()
            return
        }
        // Only the first bound account is used, even when more are passed in.
        val bean = list[0]
        tvTitle.text = R.string.Withdraw_ActualWithdrawAmount.toText()
        tvCardType.text = "${R.string.Alipay_account.toText()}      ${bean.account}"
        flSelectCard.setOnClickListener {
            // ignore repeated clicks on the same view within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (ViewConstant.clickId != flSelectCard.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = flSelectCard.id
                val intent = Intent(this, UnBindAliPayActivity::class.java)
                intent.putExtra("bean", bean)
                // The block finishes this screen whenever the extension calls it, so the user goes
                // back to the screen that opened this one.
                startActivityForResult(intent, true) {
                    finish()
                }
            }
        }
        // The fragment receives the diamond count, the account id and the channel tag "alipay".
        if (savedInstanceState != null) {
            fragment = supportFragmentManager.findFragmentById(R.id.flContent) as? CashFragment
        }
        if (fragment == null) {
            fragment = CashFragment.create(diamonds, bean.id, "alipay")
            // The fragment was just assigned, so the elvis branch cannot run here. commit schedules
            // the add rather than doing it at once.
            supportFragmentManager.beginTransaction().add(R.id.flContent, fragment ?: throw NullPointerException()).commit()
        }
    }
}
