package com.zalrorel.winkchat.utils.extend

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.lt.ltviews.lt_recyclerview.LtAdapter

/**
 * An LtAdapter (header, footer and load-more rows) whose data rows all use one layout; subclasses
 * fill a row in setData. noItemView, when given, is shown while the list is empty. The adapter
 * works on the caller's own list object, so changes to it show after notifyDataSetChanged.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseLtAdapterOneType<T>(noItemView: View? = null, list: List<T>?, @LayoutRes val layoutId: Int) :
    LtAdapter(noItemView) {

    var list: MutableList<T>? = list as MutableList<T>?

    /** Fills the row view v with the item b at data position i (headers not counted). */
    abstract fun setData(v: View, b: T, i: Int, h: BaseLtViewHolder)

    override fun onLtCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseLtViewHolder(parent.inflate(layoutId))

    override fun onLtBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        setData(holder.itemView, list!![position], position, holder as BaseLtViewHolder)
    }

    override fun getLtItemCount(): Int = list.nullSize()
}
