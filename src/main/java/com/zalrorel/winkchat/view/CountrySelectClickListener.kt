/*
 * Repeats MAdapter's row selection behind a debounce. A click is ignored when the last click
 * recorded in ViewConstant was on v and came within time milliseconds. Otherwise it records the
 * click, turns the holder's position into a list index, clears every isSelect in mAdapter.list,
 * selects that row and refreshes the adapter.
 */
package com.zalrorel.winkchat.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.lt.ltviews.lt_recyclerview.LtAdapter

class CountrySelectClickListener(private val v: View,private val time: Int, private val adapter: RecyclerView.Adapter<*>?, private val holder: RecyclerView.ViewHolder?, val mAdapter:SelectCountryActivity.MAdapter): View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (ViewConstant.clickId != this.v.id || currentTimeMillis - ViewConstant.clickTime > this.time) {
            ViewConstant.clickTime = currentTimeMillis
            ViewConstant.clickId = this.v.id
            this.v.run {
                // holder must be non-null here; LtAdapter headers are subtracted only when
                // adapter is one.
                val i = if (this@CountrySelectClickListener.adapter is LtAdapter) holder!!.adapterPosition - this@CountrySelectClickListener.adapter.headListSize else holder!!.adapterPosition
                for (bean2 in mAdapter.list) {
                    bean2.isSelect = false
                }
                mAdapter.list[i].isSelect = true
                mAdapter.notifyDataSetChanged()
            }
        }
    }
}
