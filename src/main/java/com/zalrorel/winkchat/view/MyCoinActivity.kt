/*
 * Shows the user's diamond balance and gift income, and gates withdrawals behind a wallet password
 * and a bound payout account. onStart registers the activity as the PostRequest callback listener
 * and requests the money info. Every server reply then comes back through onResponse, which
 * branches on its ResponseType. The withdraw sheet, the password dialogs and the bind screens each
 * fire a request, and the reply decides the next screen. Three fields carry state between these
 * steps: the binding field keeps the payout choice, isSetPassword records whether a password
 * exists, and dialog holds the first loading dialog.
 */
package com.zalrorel.winkchat.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.databinding.ActivityMyCoinBinding
import com.zalrorel.winkchat.listener.InitView
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.CardBean
import com.zalrorel.winkchat.model.beans.GiftBean
import com.zalrorel.winkchat.model.beans.MyCoinBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.ThreePaysBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.DialogUtil
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.showSetPasswordDialog
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.getValue
import com.zalrorel.winkchat.utils.extend.nullSize
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.startActivityForResult
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.viewmodel.MyCoinVM

import kotlinx.android.synthetic.main.activity_my_coin.*

class MyCoinActivity : BaseBindActivity<ActivityMyCoinBinding>(), Presenter, PostRequest.onCallbackListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_my_coin
    }

    private var myCoinVM: MyCoinVM? = null
    // Holds the payout option picked before a password existed: 1 for the third-party option, 2
    // for cards, 0 for none. The SET_PASSWORD reply reads it to resume that choice.
    var binding = 0
    var bottomDialog: AlertDialog? = null
    // Set from the money info's isEncrypted flag and after a successful SET_PASSWORD reply. It
    // decides whether a payout option fetches accounts or asks for a password first.
    var isSetPassword = false
    // The loading dialog opened in init. It is dismissed only when the GET_MY_MONEY_TAG reply
    // arrives.
    var dialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.setPresenter(this)
        mBinding.msgTitleLayout.setPresenter(this)
        init()
    }

    private fun init() {
        myCoinVM = MyCoinVM(this)

        mBinding.msgTitleLayout.title.text = toText(R.string.Profile_Income)
        dialog = DialogUtil.showLoadingDialog(this)

        tvRule.clickNoRepeat {
            startActivity(
                Intent(
                    this,
                    QiPaHtmlActivity::class.java
                ).putExtra(QiPaHtmlActivity.TITLE, toText(R.string.Balance_WithdrawRules))
                    .putExtra(QiPaHtmlActivity.URL, "v1/web/withdrawRule")
            )
        }
        v1.clickNoRepeat {
            startActivity(Intent(this, CashDetailsActivity::class.java))
        }
        v2.clickNoRepeat {
            startActivity(Intent(this, GetCoinDetailActivity::class.java))
        }

    }

    /** Runs [action] on click, ignoring a repeated click on the same view within [time] ms. */
    private inline fun View.clickNoRepeat(time: Int = 500, crossinline action: () -> Unit) {
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The last clicked id and time live in the shared ViewConstant, so the guard covers
            // all views at once. With the 500 ms default, a second tap on the same view 300 ms
            // later is dropped. A tap on a different view runs at once.
            if (ViewConstant.clickId != id || currentTimeMillis - ViewConstant.clickTime > time) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = id
                action()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered before the request so that the reply reaches onResponse.
        // Because this runs in onStart, returning from a bind or cash screen reloads the balances.
        PostRequest.setmCallbackListener(this)
        PostRequest.getMyMoneyInfo()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.get_money -> {
                showBottomDialog()
            }
            R.id.navi_back -> {
                myCoinVM!!.finishActivity(this)
            }
            R.id.getGift -> {
                myCoinVM!!.startActivity(this, MygiftListActivity::class.java)


            }
        }
    }

    private fun showBottomDialog() {
        bottomDialog = DialogUtil.showBottomDialog(this, R.layout.dialog_bind_card, object : InitView {
            override fun initView(view: View) {
                view.findViewById<ImageView>(R.id.ivX).setOnClickListener {
                    bottomDialog?.dismiss()
                    bottomDialog = null
                }
                val llCard = view.findViewById<FrameLayout>(R.id.llCard)
                llCard.clickNoRepeat {
                    // Without a password, the chosen option is stored in binding and password
                    // setup starts. The SET_PASSWORD reply then continues with that option. The
                    // sheet is closed in both cases.
                    if (isSetPassword) {
                        showLoading(this@MyCoinActivity)
                        PostRequest.getCards(C.SERVER_TOKEN)
                    } else {
                        binding = 2
                        setPassword()
                    }
                    bottomDialog?.dismiss()
                    bottomDialog = null
                }
                val llAliPay = view.findViewById<FrameLayout>(R.id.llAliPay)
                llAliPay.clickNoRepeat {
                    if (isSetPassword) {
                        showLoading(this@MyCoinActivity)
                        PostRequest.get3Pays()
                    } else {
                        binding = 1
                        setPassword()
                    }
                    bottomDialog?.dismiss()
                    bottomDialog = null
                }

            }
        })
    }

    // Asks for the password twice and starts over when the two entries differ.
    fun setPassword() {
        // The second dialog opens only from the first dialog's result callback. This means pass1
        // is always known when the two entries are compared.
        showSetPasswordDialog(this, toText(R.string.Withdraw_SetPassword)) { pass1 ->
            showSetPasswordDialog(this, toText(R.string.Withdraw_SetPasswordAgain)) { pass2 ->
                if (pass1 != pass2) {
                    showToast(R.string.Withdraw_PasswordDifferent)
                    setPassword()
                } else {
                    // The reply arrives in onResponse as SET_PASSWORD.
                    PostRequest.setPassword(C.SERVER_TOKEN, pass1)
                }
            }
        }
    }

    fun bindCard() {
        // When the bind screen returns, the block requests the card list again. The SET_CC branch
        // then goes to the cash screen if a card now exists, or back to binding if the list is
        // still empty.
        startActivityForResult(this, Intent(this, BindCardActivity::class.java), true) {
            PostRequest.getCards(C.SERVER_TOKEN)
        }
    }

    fun bindAliPay() {
        startActivityForResult(this, Intent(this, BindAliPayActivity::class.java), true) {
            showLoading(this)
            PostRequest.get3Pays()
        }
    }

    fun jumpAliPay(list: ArrayList<ThreePaysBean>) {
        // Along with the accounts, the balance text currently shown in tv2 is passed as "num".
        startActivity(Intent(this, AliPayCashActivity::class.java).putExtra("list", list)
            .putExtra("num", tv2.getValue()))
    }

    fun jumpCash(mutableList: ArrayList<CardBean>) {
        startActivity(Intent(this, CardCashActivity::class.java).putExtra("list", mutableList)
            .putExtra("num", tv2.getValue()))
    }


    override fun onResponse(type: ResponseType.type, simpleData: String?, callback: RCallback?) {
        // Every reply clears the shared loading indicator, whatever its type.
        dismissLoading()
        when (type) {
            ResponseType.type.SET_PASSWORD -> {
                // A PHONE_UNBINDED description stops the flow with a toast. In that case
                // WALLET_TOKEN and isSetPassword stay unchanged.
                if ("PHONE_UNBINDED" == (callback as BaseBean<String>?)?.description) {
                    showToast(R.string.Error_PhoneUnBind)
                    return
                }
                // The result string is kept as the wallet token. Then the option stored in binding
                // is resumed. When binding is 0, nothing more is requested.
                C.WALLET_TOKEN = (callback as BaseBean<String>?)?.result
                isSetPassword = true
                when (binding) {
                    1 -> {
                        PostRequest.get3Pays()
                    }
                    2 -> {
                        PostRequest.getCards(C.SERVER_TOKEN)
                    }
                }
            }
            ResponseType.type.GET_3PAYS -> {
                val list = if (callback as BaseBean<ArrayList<ThreePaysBean>>? != null) {
                    (callback as BaseBean<ArrayList<ThreePaysBean>>?)?.result
                } else {
                    null
                }
                // When the list is missing or empty, the user is sent to bind an account first.
                // Otherwise the accounts go straight to the cash screen.
                if (nullSize(list) == 0) {
                    bindAliPay()
                } else {
                    jumpAliPay((callback as BaseBean<ArrayList<ThreePaysBean>>?)!!.result)
                }
            }
            ResponseType.type.SET_CC -> {
                val list = if (callback as BaseBean<List<CardBean>>? != null) {
                    (callback as BaseBean<List<CardBean>>?)?.result
                } else {
                    null
                }
                if (nullSize(list) == 0) {
                    bindCard()
                    return
                } else {
                    // The result is cast to ArrayList so that it matches jumpCash's parameter when
                    // put in the Intent.
                    jumpCash((callback as BaseBean<List<CardBean>>?)!!.result as ArrayList<CardBean>)
                }
            }
            ResponseType.type.GET_FIFT_LIST -> {

                val list1 = if (callback as BaseBean<GiftBean>? != null) {
                    (callback as BaseBean<GiftBean>?)?.result?.receipts
                } else {
                    null
                }
                // The gift row is switched to the collect label and highlighted background only
                // when there are receipts. An empty list keeps the income text that
                // GET_MY_MONEY_TAG wrote.
                if (nullSize(list1) != 0) {
                    getGift.findViewById<TextView>(R.id.tv_third).text = getString(R.string.To_collect)
                    getGift.findViewById<TextView>(R.id.tv_third).setBackgroundResource(R.drawable.shape_e4af3b)
                }
            }

            ResponseType.type.GET_MY_MONEY_TAG -> {
                // The first money reply ends the loading dialog opened in init. Because the field
                // is then nulled, later refreshes call dismiss on nothing.
                dialog?.dismiss()
                dialog = null
                val bean = callback as BaseBean<MyCoinBean>?
                tv2.text = "${bean?.result?.diamond}"
                v1.findViewById<TextView>(R.id.tv_third).text =
                    format(R.string.Balance_DiamondUnit, "${bean?.result?.diamond_out}")
                v2.findViewById<TextView>(R.id.tv_third).text =
                    format(R.string.Balance_DiamondUnit, "${bean?.result?.diamond_in}")
                getGift.findViewById<TextView>(R.id.tv_third).text =
                    format(R.string.Balance_GiftUnit, "${bean?.result?.gift_in}")
                // The background is cleared on every refresh. This resets the highlight before the
                // gift list request below sets it again when receipts exist.
                getGift.findViewById<TextView>(R.id.tv_third).background = null
                isSetPassword = (bean?.result?.isEncrypted == true)
                // This runs after each money reply, so the gift row is filled in first and may
                // then be relabeled by GET_FIFT_LIST. The time argument is the current epoch in
                // seconds: 1,700,000,000,123 ms becomes 1,700,000,000, which fits in an Int.
                PostRequest.getMyGiftList(
                    C.SERVER_TOKEN,
                    2,
                    0,
                    (System.currentTimeMillis() / 1000).toInt(),
                    "0",
                    1
                )
            }
        }

    }
}
