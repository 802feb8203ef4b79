/*
 * Shows a paged list of the user's withdrawal records, filtered by month. getData stores the
 * current range and cursor in startDate, endData and id, then asks PostRequest.withdrawBills for
 * ten records. onResponse reads those stored fields to decide whether to replace or extend list,
 * which the adapter shares and renders. Pull-down restarts from cursor "0", pull-up continues from
 * the last loaded record's id, and picking a month restarts within that month's range.
 */
package com.zalrorel.winkchat.view

import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.TimePickerView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.CashDetailsBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.DateUtils
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.BaseLtAdapterOneType
import com.zalrorel.winkchat.utils.extend.BaseLtViewHolder
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.addAllNotNull
import com.zalrorel.winkchat.utils.extend.format
import com.zalrorel.winkchat.utils.extend.nullSize
import com.zalrorel.winkchat.utils.extend.toText
import com.lt.ltviews.lt_listener.OnUpAndDownListener
import kotlinx.android.synthetic.main.activity_cash_details.*
import kotlinx.android.synthetic.main.item_cash_details.view.*
import java.util.Date

class CashDetailsActivity : BaseActivity(), PostRequest.onCallbackListener{

    override fun getLayoutId(): Int {
        return R.layout.activity_cash_details
    }

    /**
     * Start of the query range in milliseconds. A value of 0, with endData at the current time,
     * makes the first load cover every record up to now.
     */
    var startDate = 0L
    val list = arrayListOf<CashDetailsBean>()
    var endData = System.currentTimeMillis()
    /**
     * Paging cursor of the request in flight. "0" means the first page, and onResponse clears list
     * only in that case.
     */
    var id = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.text = R.string.Withdraw_IncomeWithdrawAmount.toText()
        tvTitle.textSize = 16f
        tvDate.text = DateUtils.date2yyyyMM(System.currentTimeMillis())
        rv.setAdapter(CashDetailsAdapter(list)).setOnUpAndDownListener(object : OnUpAndDownListener{
            override fun down() {
                // Pull-down keeps the current range but resets the cursor, so the list is replaced
                // rather than extended.
                getData(startDate, endData, "0")
            }

            override fun up() {
                // The cursor is the id of the last item shown, so the next page continues after
                // it.
                getData(startDate, endData, list[list.size - 1].id.toString())
            }

        })
        llDate.setOnClickListener {
            // ignore repeated clicks on the same view within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (ViewConstant.clickId != it.id || currentTimeMillis - ViewConstant.clickTime > 500) {
                ViewConstant.clickTime = currentTimeMillis
                ViewConstant.clickId = it.id
                DateUtils.showSelectDate(this, false, System.currentTimeMillis(), System.currentTimeMillis(), object : TimePickerView.OnTimeSelectListener{
                    override fun onTimeSelect(date: Date, v: View?) {
                        val ymd = DateUtils.date2yyyyMM(date.time)
                        tvDate.text = ymd
                        val startTime = date.time
                        // End of the picked month: the start plus DateUtils.getMonthNumber(ymd)
                        // days of 86400000 ms each. For example, 30 gives a range 2592000000 ms
                        // long.
                        val endTime = startTime + DateUtils.getMonthNumber(ymd) * 86400000L
                        getData(startTime, endTime, "0")
                    }
                })
            }
        }
        showLoading()
        getData(startDate, endData, "0")
    }


    fun getData(startDate: Long, endData: Long, id: String){
        this.startDate = startDate
        this.endData = endData
        this.id = id
        // The request sends both bounds in seconds, so they lose their milliseconds. "10" is the
        // page size that onResponse compares against.
        PostRequest.withdrawBills((startDate / 1000).toString(), (endData / 1000).toString(), id, "10", this)
    }


    override fun onResponse(type: ResponseType.type?, source: String?, data: RCallback?) {
        dismissLoading()
        when(type){
            ResponseType.type.WITHDRAW_BILLS ->{
                val bean = data as BaseBean<*>?
                if (this.id == "0")
                    this.list.clear()
                this.list.addAllNotNull(bean?.result as ArrayList<CashDetailsBean>?)
                // Ends the refresh and passes whether a full page of 10 came back. Fewer than 10,
                // or a null result, passes false.
                rv.setRefresh(false, (bean?.result as ArrayList<CashDetailsBean>?).nullSize() == 10)
                rv.notifyDataSetChanged()
            }
        }
    }


    class CashDetailsAdapter constructor(list: List<CashDetailsBean>?): BaseLtAdapterOneType<CashDetailsBean>(null, list, R.layout.item_cash_details){

        override fun setData(v: View, b: CashDetailsBean, i: Int, h: BaseLtViewHolder) {
            v.tvTitle.text = R.string.Applyfordiamonds.format(b.diamond)
            // Record times arrive in seconds and are scaled to milliseconds before formatting.
            v.tvDate.text = DateUtils.date2yyyyMMddHHmmss(b.time.toLong() * 1000)
            v.tvNumber.text = "-${b.diamond}"
            //银行-记录状态:0-审核中 1-已审核发放 2-拒绝
            v.tvState.text = when(b.status.toInt()){
                1 -> R.string.Withdraw_BankStateChecked.toText()
                0 -> R.string.Withdraw_BankStateChecking.toText()
                2 -> R.string.Withdraw_BankStateRefused.toText()
                else -> R.string.Unknown.toText()
            }
        }
    }
}
