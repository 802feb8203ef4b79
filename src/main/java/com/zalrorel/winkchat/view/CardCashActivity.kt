/*
 * Lets the user choose one of their bound bank cards and hosts a withdrawal fragment for a diamond
 * count, with both the card list and the count read from the launching Intent. onCreate shows the
 * first card and adds a CashFragment for that card, registering this activity as its extra
 * callback listener. Tapping the card row opens a bottom dialog that lists the same cardList
 * through MAdapter. onResponse handles the replies to the delete and reload requests the dialog
 * starts.
 */
package com.zalrorel.winkchat.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.listener.InitView
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.CardBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.DialogUtil
import com.zalrorel.winkchat.utils.checkPassword
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.BaseLtAdapterOneType
import com.zalrorel.winkchat.utils.extend.BaseLtViewHolder
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.addAllNotNull
import com.zalrorel.winkchat.utils.extend.inflate
import com.zalrorel.winkchat.utils.extend.setOrientationAdapter
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.startActivityForResult
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.fragment.CashFragment

class CardCashActivity : BaseActivity(), PostRequest.onCallbackListener {

    /**
     * Reads the "list" extra once. A missing extra gives an empty list, which makes onCreate
     * finish. The dialog adapter is given this same instance, so the clear and refill in
     * onResponse change the rows it shows.
     */
    val cardList: ArrayList<CardBean> by lazy {
        intent.getSerializableExtra("list") as ArrayList<CardBean>? ?: arrayListOf()
    }
    /**
     * A string that is not a number becomes 0 diamonds.
     */
    val diamonds: Int by lazy {
        intent.getStringExtra("num")?.toIntOrNull() ?: 0
    }
    /**
     * Index into cardList of the selected card. A row tap in the dialog or a reload changes it.
     */
    var position = 0
    var adapter: MAdapter? = null
    /**
     * Id of the card last sent for deletion, kept so the retry after the password check resends
     * the same id.
     */
    var deleteId = ""
    var fragment: CashFragment? = null
    var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvTitle).text = R.string.Withdraw_ActualWithdrawAmount.toText()
        // Returns before any cardList[position] access, because indexing an empty list would
        // throw.
        if (cardList.size == 0) {
            showToast(getString(R.string.Please_bind_the_bank_card_first))
            finish()
            return
        }

        findViewById<TextView>(R.id.tvCardType).setCardInfo(cardList[position])
        val flSelectCard = findViewById<FrameLayout>(R.id.flSelectCard)
        // ignores repeated clicks on the same view within 500 ms
        flSelectCard.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ViewConstant is a click guard shared across views. A different view passes at once,
            // while the same view must wait more than 500 ms; for example, taps at 1000 and 1300
            // differ by 300, so the second is ignored.
            if (ViewConstant.clickId != flSelectCard.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = flSelectCard.id
                showSelectCardDialog(cardList)
            }
        }

        // The fragment gets the id of the card selected at creation. Later dialog picks and
        // reloads replace it through selectCard.
        fragment = CashFragment.create(diamonds, "${cardList[position].id}", "card")
        fragment?.otherCallbackListener = this
        supportFragmentManager.beginTransaction()
                .add(R.id.flAlipay, fragment!!)
                .commit()
    }

    private fun selectCard(pos: Int) {
        position = pos
        findViewById<TextView>(R.id.tvCardType).setCardInfo(cardList[position])
        fragment = CashFragment.create(diamonds, "${cardList[position].id}", "card")
        fragment?.otherCallbackListener = this
        supportFragmentManager.beginTransaction()
                .replace(R.id.flAlipay, fragment!!)
                .commit()
    }

    fun showSelectCardDialog(list: java.util.ArrayList<CardBean>) {
        // Both the close button and a row pick clear dialog after dismissing it, so the stale
        // reference is not reused.
        dialog = DialogUtil.showBottomDialog(this, R.layout.dialog_select_card, InitView {
            val ivX: ImageView = it.findViewById(R.id.ivX)
            ivX.setOnClickListener {
                dialog?.dismiss()
                dialog = null
            }
            adapter = it.findViewById<RecyclerView>(R.id.rv).setOrientationAdapter(MAdapter(this@CardCashActivity, list) { pos, it, isD ->
                if (isD) {
                    showLoading(this@CardCashActivity)
                    deleteId = "${it.id}"
                    PostRequest.deleteCard(deleteId, C.WALLET_TOKEN)
                } else {
                    selectCard(pos)
                    dialog?.dismiss()
                    dialog = null
                }
            })
            // Inflates a footer into the recycler and adds it after the card rows. It uses the
            // same 500 ms guard, keyed by the footer's own id.
            it.findViewById<RecyclerView>(R.id.rv).inflate(R.layout.bottom_select_card).apply {
                setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (ViewConstant.clickId != id || currentTimeMillis - ViewConstant.clickTime > 500) {
                        ViewConstant.clickTime = currentTimeMillis
                        ViewConstant.clickId = id
                        // Once the bind screen returns, the card list is requested again so a
                        // newly bound card appears.
                        startActivityForResult(Intent(this@CardCashActivity, BindCardActivity::class.java), true) {
                            showLoading(this@CardCashActivity)
                            PostRequest.getCards(C.SERVER_TOKEN)
                        }
                    }
                }
            }.let {
                adapter?.addTailView(it)
            }
        })
    }

    /**
     * Each handled branch dismisses the loading shown before its request. Any other response type
     * is ignored.
     */
    override fun onResponse(type: ResponseType.type?, simpleData: String?, callback: RCallback?) {
        when (type) {
            ResponseType.type.SET_CC -> {
                dismissLoading()
                val bean = callback as BaseBean<List<CardBean>>?
                val selectedId = cardList.getOrNull(position)?.id
                cardList.clear()
                // A null bean or result leaves cardList empty after the clear.
                cardList.addAllNotNull(bean?.result)
                adapter?.notifyDataSetChanged()
                if (cardList.isEmpty()) {
                    dialog?.dismiss()
                    dialog = null
                    showToast(getString(R.string.Please_bind_the_bank_card_first))
                    finish()
                } else {
                    val index = cardList.indexOfFirst { it.id == selectedId }
                    if (index == -1) selectCard(0) else position = index
                }
            }
            ResponseType.type.DELETE_CARD -> {
                dismissLoading()
                // Any description other than WALLET_TOKEN_INVALID, null included, is treated as a
                // successful delete and triggers a reload.
                when ((callback as BaseBean<*>?)?.description) {
                    "WALLET_TOKEN_INVALID" -> {
                        // The fragment gets the replies back once the password is right; it
                        // hands those of this screen on through otherCallbackListener.
                        checkPassword(this, fragment, {
                            PostRequest.deleteCard(deleteId, C.WALLET_TOKEN)
                        })
                    }
                    else -> {
                        showToast(R.string.Discover_DeleteVideoSuccess)
                        showLoading(this)
                        PostRequest.getCards(C.SERVER_TOKEN)
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_card_cash

    /**
     * listener receives the row's list index, its bean, and whether the delete icon was the
     * target.
     */
    class MAdapter(context: Context, list: java.util.ArrayList<CardBean>, var listener: (Int, CardBean, Boolean) -> Unit) : BaseLtAdapterOneType<CardBean>(View(context), list, R.layout.item_select_card) {
        override fun setData(v: View, b: CardBean, i: Int, h: BaseLtViewHolder) {
            v.findViewById<TextView>(R.id.tvCardName).setCardInfo(b)
            val ivDelete = v.findViewById<ImageView>(R.id.ivDelete)
            // Listeners are attached only once per recycled view. The position is read from the
            // holder at click time rather than from i, so reused views report their current row.
            if (!ivDelete.hasOnClickListeners()) {
                ivDelete.setOnClickListener {
                    // Subtracts the header count when this is an LtAdapter, so adapter rows map to
                    // list indices; one header and adapterPosition 2 give list index 1.
                    val position = if (this is com.lt.ltviews.lt_recyclerview.LtAdapter) h.adapterPosition - this.headListSize else h.adapterPosition
                    listener(position, list!![position], true)
                }
            }
            val itemView = h.itemView
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener {
                    val position = if (this is com.lt.ltviews.lt_recyclerview.LtAdapter) h.adapterPosition - this.headListSize else h.adapterPosition
                    listener(position, list!![position], false)
                }
            }
        }

    }
}
