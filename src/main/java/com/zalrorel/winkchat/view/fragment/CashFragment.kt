/*
 * Runs a diamond withdrawal screen. The diamond balance, id and channel come in through the
 * arguments Bundle that create builds, and onViewCreated reads them back. As the user types, the
 * amount is checked against 1000 up to the balance. One second after the last valid edit, the
 * handler asks for a tax preview. The button sends the cash-out request. The fragment registers
 * with PostRequest in onStart, so results come back to onResponse. Each edit stores its time in
 * startTime, and a delayed message only fires if that time is still current.
 */
package com.zalrorel.winkchat.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.TaxBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.showTipsOrSuccessDialog
import com.zalrorel.winkchat.utils.KeyBoardUtil
import com.zalrorel.winkchat.utils.extend.click
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.value
import com.zalrorel.winkchat.utils.extend.isEmpty
import com.zalrorel.winkchat.utils.extend.post
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.QiPaHtmlActivity

import kotlinx.android.synthetic.main.fragment_cash.view.*

class CashFragment : Fragment(), PostRequest.onCallbackListener {

    // Upper bound of a valid amount. It defaults to 0 when no argument is set, which makes the
    // range 1000..0 empty, so no amount is accepted.
    var diamonds: Int = 0

    // Time of the latest valid edit, carried by each delayed message. A value of 0 means no
    // preview is pending.
    var startTime = 0L
    // Set to true once a GET_HTML response has been loaded into the web view.
    var webIsLoad = false
    // Requests the tax preview only if no newer input arrived during the delay
    val handler = Handler(Handler.Callback {
        // Messages without a Long payload are consumed and ignored.
        if (it.obj !is Long) {
            return@Callback true
        }
        val min = it.obj as Long
        // Example: an edit at 5000 ms queues a message holding 5000, and a second edit at 5400 ms
        // sets startTime to 5400. At 6000 ms the first message fails this check and is dropped, so
        // only the 6400 ms message requests the preview. The view check skips the request once the
        // view is gone.
        if (min == startTime && view != null) {
            PostRequest.taxDeduction(channel, id, requireView().etNum.value)
        }
        return@Callback true
    })
    var id = ""
    var channel = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_cash, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to 0 or an empty string.
        diamonds = arguments?.getInt("diamonds", 0) ?: 0
        id = arguments?.getString("id", "") ?: ""
        channel = arguments?.getString("channel", "") ?: ""
        requireView().etNum.hint = R.string.Withdraw_tips.format(diamonds)
        requireView().tvNext.click(time = 500) {
            // Empty or non-numeric text becomes -1, so it fails the 1000 minimum below.
            val n = requireView().etNum.value.toIntOrNull() ?: -1
            if (n < 1000) {
                getString(R.string.diamonds_cash).showToast()
                return@click
            }
            // The loading indicator stays up until onResponse dismisses it.
            activity!!.showLoading()
            PostRequest.cashOut(channel, id, n.toString())
        }

        requireView().etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val n = s.toString().toIntOrNull()
                // Each edit clears the previous preview so a stale tax figure is never shown next
                // to a new amount.
                requireView().tvFormula.text = ""
                requireView().tvTax.text = ""
                if (n != null) {
                    // Valid amounts are 1000..diamonds inclusive. With diamonds=5000: 800 disables
                    // the button silently, 6000 shows the over-balance toast and disables it, and
                    // 2500 enables it and schedules a preview.
                    if (n !in 1000..diamonds) {
                        if (n > diamonds) {
                            getString(R.string.Mor_than_the_amount_of_cash_diamonds).showToast()
                        }
                        requireView().tvNext.isEnabled = false
                        // Clearing startTime and the message queue cancels any pending preview for
                        // the now-invalid amount.
                        startTime = 0L
                        handler.removeCallbacksAndMessages(null)

                    } else {
                        requireView().tvNext.isEnabled = true
                        // Older queued messages are not removed here; the timestamp check in the
                        // handler discards them.
                        startTime = System.currentTimeMillis()
                        handler.sendMessageDelayed(Message.obtain().apply {
                            obj = startTime
                        }, 1000)
                    }
                } else {
                    requireView().tvNext.isEnabled = false
                    startTime = 0L
                    handler.removeCallbacksAndMessages(null)
                }
                // The formula row stays hidden until a tax response arrives.
                requireView().llFormula.setShow(false)
            }
        })

        // Opens the withdrawal rules page in QiPaHtmlActivity, passing a title and a relative URL.
        requireView().ll.setOnClickListener {
            val context: Context = activity!!
            context.startActivity(
                Intent(
                    context, QiPaHtmlActivity::class.java
                ).putExtra(QiPaHtmlActivity.TITLE, R.string.Balance_WithdrawRules.toText())
                    .putExtra(QiPaHtmlActivity.URL, "v1/web/withdrawTax")
            )
        }

        // Opens the keyboard on the amount field after a 100 ms delay.
        post(100) {
            KeyBoardUtil.openKeybord(requireView().etNum, activity)
        }

    }


    override fun onStart() {
        super.onStart()
        // Registering here means taxDeduction and cashOut results reach onResponse, and the
        // registration is repeated each time the fragment starts.
        PostRequest.setmCallbackListener(this)

    }

    override fun onResponse(type: ResponseType.type?, simpleData: String?, callback: RCallback?) {
        // Runs for every response type, including tax previews that never showed a loader.
        dismissLoading()
        when (type) {
            ResponseType.type.GET_HTML -> {

                webIsLoad = true
                // A missing result loads an empty page.
                val html = (callback as BaseBean<*>?)?.result as String? ?: ""
                requireView().wb.settings.defaultTextEncodingName = "utf-8"
                requireView().wb.loadDataWithBaseURL(
                    null, html, "text/html", "utf-8", null
                );
            }

            ResponseType.type.TAX_DEDUCTION -> {
                (callback as BaseBean<*>?).apply {

                    // Known error codes only show a toast; any other description, including null,
                    // is treated as a valid preview.
                    when (this?.description) {
                        "DIAMOND_LOW" -> {
                            R.string.Error_DiamondLimit.showToast()
                        }

                        "DIAMOND_INVALID" -> {
                            getString(R.string.Illegal_amount_of_withdrawal).showToast()
                        }
                        "NAME_EMPTY" -> {
                            getString(R.string.un_name).showToast()
                        }

                        else -> {

                            requireView().tvFormula.text = (callback?.result as TaxBean?)?.tax_str
                            // The formula row is shown only when tax_str is non-empty.
                            requireView().llFormula.setShow(
                                !((callback?.result as TaxBean?)?.tax_str.isEmpty())
                            )
                            // real_money is a digit string whose last two digits are decimals:
                            // "12345" becomes "123.45", "100" becomes "1.00", "45" becomes "0.45"
                            // and "5" becomes "0.05". An empty value leaves tvTax cleared.
                            var money = (callback?.result as TaxBean?)?.real_money ?: ""
                            if (money.isNotEmpty()) {
                                val length = money.length
                                val num = if (length >= 3) {
                                    //如果有两位以上小数取出来
                                    money.substring(
                                        0, length - 2
                                    ) + "." + money.substring(
                                        length - 2, length
                                    )
                                } else {
                                    if (length == 2) {
                                        "0." + money
                                    } else {
                                        "0.0" + money
                                    }
                                }
                                requireView().tvTax.text = num
                            }
                        }
                    }
                }
            }
            ResponseType.type.CASH_OUT -> {
                dismissLoading()
                // Several codes share the same toast. Any unlisted description counts as success
                // and shows a dialog whose callback finishes the host activity.
                when ((callback as BaseBean<*>?)?.description) {
                    "WITHDRAW_FLOOD" -> {
                        getString(R.string.not_again_this_week).showToast()
                    }
                    "DIAMOND_INVALID" -> {
                        R.string.Error_DiamondLimit.showToast()
                    }
                    "NAME_EMPTY" -> {
                        getString(R.string.un_name).showToast()
                    }

                    "DIAMOND_EXCEEDED" -> {
                        R.string.Error_DiamondLimit.showToast()
                    }

                    "PAYMENT_CHANNEL_INVALID" -> {
                        getString(R.string.cash_cannel_error).showToast()
                    }
                    "CHANNEL_ACCOUNT_INVALID" -> {
                        getString(R.string.cash_cannel_error).showToast()
                    }
                    "TAX_CHANGED" -> {
                        getString(R.string.Tax_rate_change).showToast()
                    }

                    else -> {
                        activity!!.showTipsOrSuccessDialog(
                            R.string.Withdraw_BankChecking.toText()
                        ) {
                            activity!!.finish()
                        }
                    }
                }
            }
            else -> {
                // Response types not handled here are passed on to otherCallbackListener, if one
                // is set.
                otherCallbackListener?.onResponse(type, simpleData, callback)
            }
        }

    }

    // Set by the host to receive the responses this fragment does not handle.
    var otherCallbackListener: PostRequest.onCallbackListener? = null


    companion object {

        @JvmStatic
        fun create(diamonds: Int, id: String, channel: String) = CashFragment().apply {
            arguments = Bundle().apply {
                putInt("diamonds", diamonds)
                putString("id", id)
                putString("channel", channel)
            }
        }
    }
}
