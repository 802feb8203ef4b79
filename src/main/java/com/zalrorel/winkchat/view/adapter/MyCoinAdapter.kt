/*
 * Shows coin history rows with a title, a date converted from a seconds timestamp, and the signed
 * income amount.
 */
package com.zalrorel.winkchat.view.adapter

import android.view.View
import android.widget.TextView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.GoldCoinInfoBean
import com.zalrorel.winkchat.utils.DateUtils
import com.zalrorel.winkchat.utils.extend.BaseLtAdapterOneType
import com.zalrorel.winkchat.utils.extend.BaseLtViewHolder

class MyCoinAdapter(list: MutableList<GoldCoinInfoBean>?) :
    BaseLtAdapterOneType<GoldCoinInfoBean>(list = list, layoutId = R.layout.view_coindetail_item) {

    override fun setData(v: View, b: GoldCoinInfoBean, i: Int, h: BaseLtViewHolder) {
        v.findViewById<TextView>(R.id.tvTitle).text = b.text
        v.findViewById<TextView>(R.id.tvDate).text = DateUtils.date2yyyyMMddHHmmss(b.time.toLong() * 1000)
        val income = b.income
        // Only positive amounts get a plus sign: 5 shows "+5", while 0 and -3 show as "0" and
        // "-3", with the minus coming from toString.
        v.findViewById<TextView>(R.id.tv1).text = if (income > 0) {
            "+${income}"
        } else {
            income.toString()
        }
    }
}
