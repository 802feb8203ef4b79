/*
 * Shows up to four picked photos followed by an add slot, loading each path or URL into its image
 * view. Binding happens in onBindViewHolder rather than setData, and getItemCount adds one slot
 * past the photos until there are four. Tapping the add slot opens the photo dialog and appends
 * what it returns; tapping a photo removes it.
 */
package com.zalrorel.winkchat.view.adapter

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.utils.extend.BaseAdapterOneType
import com.zalrorel.winkchat.utils.extend.BaseLtViewHolder
import com.zalrorel.winkchat.utils.extend.addAllNotNull
import com.zalrorel.winkchat.utils.extend.loadUrl
import com.zalrorel.winkchat.utils.extend.nullSize
import com.zalrorel.winkchat.utils.extend.setViewClick
import com.zalrorel.winkchat.utils.showSelectPhotoDialog

class SelectPhotoAdapter(list: MutableList<String>?, var activity: FragmentActivity) :
    BaseAdapterOneType<String>(
        list = list, layoutId = R.layout.item_select_photo
    ) {

    /**
     * Left empty because onBindViewHolder below binds both the photo slots and the add slot
     * itself.
     */
    override fun setData(v: View, b: String, i: Int, h: BaseLtViewHolder) {

    }

    override fun onBindViewHolder(holder: BaseLtViewHolder, position: Int) {
        // The slot after the last photo is the "add photo" button
        if (position == list.nullSize()) {
            holder.itemView.findViewById<ImageView>(R.id.iv).setImageResource(R.mipmap.icon_img2)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv)
                .loadUrl(list!![position], R.drawable.nim_default_img_failed, true)
        }
        setViewClick(holder = holder, view = holder.itemView) { p ->
            if (p == list.nullSize()) {
                activity.showSelectPhotoDialog(1) {
                    list.addAllNotNull(it)
                    // A full refresh is used because appending photos moves the add slot to a new
                    // position.
                    notifyDataSetChanged()
                }
            } else {
                list!!.removeAt(p)
                notifyItemRemoved(p)
                // Four photos left no add slot; with three it comes back as the last row.
                if (list.nullSize() == 3) notifyItemInserted(3)
            }
        }
    }

    /**
     * Two photos give 3 items, the last being the add slot; four or more give exactly 4, so there
     * is no add slot and any photo past the fourth is not shown.
     */
    override fun getItemCount(): Int {
        return if (list.nullSize() < 4) {
            list.nullSize() + 1
        } else {
            4
        }
    }
}
