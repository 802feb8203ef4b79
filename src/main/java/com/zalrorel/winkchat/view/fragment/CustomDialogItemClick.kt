/*
 * Selects one row of a CustomDialogAdapter, with clicks debounced through the shared ViewConstant
 * click id and time. A click counts when it comes from a different view id than the last counted
 * one, or when more than time milliseconds have passed since it. Header rows of an LtAdapter are
 * subtracted to get the list index.
 */
package com.zalrorel.winkchat.view.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.nullSize
import com.lt.ltviews.lt_recyclerview.LtAdapter

class CustomDialogItemClick(private val v: View,
                            private val time: Int,
                            private val adapter: RecyclerView.Adapter<*>,
                            private val holder: RecyclerView.ViewHolder,
                            private val owner: CustomDialogFragment.CustomDialogAdapter)
    : View.OnClickListener {

    override fun onClick(view:View) {
        val now = System.currentTimeMillis()
        if (ViewConstant.clickId != v.id || now - ViewConstant.clickTime > time) {
            ViewConstant.clickTime = now
            ViewConstant.clickId = v.id
            // For example, with one header and adapterPosition 3, the item at index 2 is selected
            // and all others are cleared.
            var position = if (adapter is LtAdapter)  holder.adapterPosition - adapter.getHeadListSize()
            else
                holder.adapterPosition
            for (di in (0 until owner.list.nullSize())) {
                owner.list!![di].isSelect = di == position
            }
            owner.notifyDataSetChanged()

        }
    }
}
