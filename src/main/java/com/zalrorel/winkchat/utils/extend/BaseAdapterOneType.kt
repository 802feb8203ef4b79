package com.zalrorel.winkchat.utils.extend

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows all use one layout; subclasses fill a row in setData. The adapter
 * works on the caller's own list object, so changes to it show after notifyDataSetChanged.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseAdapterOneType<T>(list: List<T>?, @LayoutRes val layoutId: Int) :
    RecyclerView.Adapter<BaseLtViewHolder>() {

    var list: MutableList<T>? = list as MutableList<T>?

    /** Fills the row view v with the item b at data position i. */
    abstract fun setData(v: View, b: T, i: Int, h: BaseLtViewHolder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLtViewHolder =
        BaseLtViewHolder(parent.inflate(layoutId))

    override fun onBindViewHolder(holder: BaseLtViewHolder, position: Int) {
        setData(holder.itemView, list!![position], position, holder)
    }

    override fun getItemCount(): Int = list.nullSize()
}
