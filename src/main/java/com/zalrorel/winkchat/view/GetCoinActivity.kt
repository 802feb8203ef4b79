/*
 * Shows the earn-coins screen: each reward card shows its coin amount from the cached Config, and
 * tapping a card opens the matching alert or the VIP page. Taps on the cards go through a local
 * debounced click extension. The back button in the title bar reaches onClick through the
 * Presenter set on the bindings. getCoinVM is created in init, which onCreate calls, so onClick
 * expects onCreate to have run first.
 */
package com.zalrorel.winkchat.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.databinding.ActivityGetCoinBinding
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.Config
import com.zalrorel.winkchat.utils.UserInfoCache
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.alert.InviteAlert
import com.zalrorel.winkchat.view.alert.SignAlert
import com.zalrorel.winkchat.view.iwidget.GetCoinCustomView
import com.zalrorel.winkchat.viewmodel.GetCoinVM

class GetCoinActivity : BaseBindActivity<ActivityGetCoinBinding>(),
    Presenter {
    override fun getLayoutId(): Int {
        return R.layout.activity_get_coin
    }

    private var getCoinVM: GetCoinVM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the root layout and the included title bar get this activity as their Presenter, so
        // their bound clicks end up in onClick.
        mBinding.presenter = this
        mBinding.msgTitleLayout.presenter = this

        init()
    }

    // Ignores repeated clicks on the same view within the given interval.
    private inline fun View.click(time: Int = 500, crossinline block: (View) -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // A tap on a different view always passes. A repeat on the same view passes only after
            // more than time ms since the last accepted tap. For example, accepted at 1000 and
            // tapped again at 1300 is ignored (300 ≤ 500). An ignored tap does not update
            // clickTime, so the window runs from the last accepted tap. The state lives in
            // ViewConstant, so it is shared with any other code that writes it.
            if (ViewConstant.clickId != id || currentTimeMillis - ViewConstant.clickTime > time) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = id
                block(this)
            }
        }
    }

    private fun init() {
        getCoinVM = GetCoinVM(this)

        mBinding.msgTitleLayout.title.text = toText(R.string.Profile_EarnCoin)
        mBinding.msgTitleLayout.rightContent.visibility = View.GONE

        findViewById<GetCoinCustomView>(R.id.vQiandao).findViewById<TextView>(R.id.tv2).text =
            format(R.string.Coin_GetCoin, Config.getConfig()?.result?.daily_sign_coin)
        findViewById<GetCoinCustomView>(R.id.vGoToVip).findViewById<TextView>(R.id.tv2).text =
            format(R.string.Coin_GetCoin, Config.getConfig()?.result?.vip_daily_coin)
        findViewById<GetCoinCustomView>(R.id.vInvite).findViewById<TextView>(R.id.tv2).text =
            format(R.string.Coin_GetCoin, Config.getConfig()?.result?.share_coin)

        findViewById<GetCoinCustomView>(R.id.vQiandao).click {
            SignAlert.show(this,7)
        }
        findViewById<GetCoinCustomView>(R.id.vGoToVip).click {
            // A user with no cached user or result counts as non-VIP and is sent to the VIP page.
            // VIP users get the sign-in alert instead.
            if (UserInfoCache.init().user?.result?.isVip == true) {
                SignAlert.show(this,7)
            } else {
                startActivity(
                    Intent(
                        this,
                        VIPActivity::class.java
                    ).putExtra("mId", 8)
                )
            }
        }
        findViewById<GetCoinCustomView>(R.id.vInvite).click {
            InviteAlert.show(this)
        }
        findViewById<GetCoinCustomView>(R.id.vLook).click {
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Safe only after init has created getCoinVM.
            R.id.iBack -> getCoinVM!!.finishActivity(this)
        }
    }
}
