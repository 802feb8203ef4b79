/*
 * Ignores repeat taps on the same view id within time ms, using the ViewConstant click id and time
 * shared by all such listeners, and then passes the item's position to click.
 */
package com.zalrorel.winkchat.utils.extend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lt.ltviews.lt_recyclerview.LtAdapter

internal class ViewClickListener10(
    private val view: View,
    private val time: Int,
    private val adapter: RecyclerView.Adapter<*>,
    private val click: (Int)-> Unit,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener{
    override fun onClick(v: View?) {
        val position = holder.adapterPosition
        // Ignores taps while the holder has no adapter position.
        if (position == RecyclerView.NO_POSITION) return
        if (ViewConstant.clickId != view.id || System.currentTimeMillis() - ViewConstant.clickTime > time) {
            ViewConstant.clickTime = System.currentTimeMillis()
            ViewConstant.clickId = view.id
            // LtAdapter header rows are subtracted, so position 5 with headListSize 2 gives
            // click(3).
            click(if(adapter is LtAdapter) position - adapter.headListSize else position) // 未加载的条目所以需要进行处理来到真正的角标
        }
    }
}
