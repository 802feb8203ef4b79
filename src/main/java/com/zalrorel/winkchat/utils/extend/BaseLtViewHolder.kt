package com.zalrorel.winkchat.utils.extend

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row holder of the one-layout adapters.
 */
open class BaseLtViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
