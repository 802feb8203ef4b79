/*
 * Binds a horizontal row of photos from SelectBean strings, marking the selected one with a
 * highlighted border and full size. Only the first and last items get the outer margin.
 */
package com.zalrorel.winkchat.view.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.SelectBean
import com.zalrorel.winkchat.utils.extend.BaseAdapterOneType
import com.zalrorel.winkchat.utils.extend.BaseLtViewHolder
import com.zalrorel.winkchat.utils.extend.loadUrl
import com.zalrorel.winkchat.utils.extend.nullSize
import com.zalrorel.winkchat.utils.extend.setViewClick
import com.zalrorel.winkchat.utils.extend.toColor
import kotlinx.android.synthetic.main.item_talked_photo.view.*

class TalkedPhotoAdapter(list: MutableList<SelectBean<String>>?, private val firstAndLastMargin: Int,
                         val onClickListener: (Int) -> Unit):
    BaseAdapterOneType<SelectBean<String>>(list, R.layout.item_talked_photo) {
    // Pixel size of an unselected photo. It is read from the dp43 dimension on the first bind and
    // reused after that.
    var widthAndHeight:Int = 0

    override fun setData(view: View, t: SelectBean<String>, position: Int, viewHolder: BaseLtViewHolder) {
        if(widthAndHeight == 0){
            widthAndHeight = view.context.resources.getDimension(R.dimen.dp43).toInt()
        }
        view.ivHead.loadUrl(t.t)
        view.ivHead.borderColor = if(t.isSelect) R.color.color_fcf41f.toColor() else R.color.page_background.toColor()
        (view.ivHead.layoutParams as FrameLayout.LayoutParams).apply {
            // -1 is MATCH_PARENT, so a selected photo fills its container while the others stay
            // square at widthAndHeight.
            width = if(t.isSelect) -1 else widthAndHeight
            height = if(t.isSelect) -1 else widthAndHeight
        }
        (view.layoutParams as RecyclerView.LayoutParams).apply {
            // A single item gets the margin on both sides; with firstAndLastMargin 16, it sits 16
            // px from each edge.
            if(position == 0 && position == list.nullSize()-1){
                leftMargin = firstAndLastMargin
                rightMargin = firstAndLastMargin
            }else if(position == list.nullSize()-1){
                leftMargin = 0
                rightMargin = firstAndLastMargin
            }else if(position == 0){
                leftMargin = firstAndLastMargin
                rightMargin = 0
            }else{
                // Middle items are set to 0 explicitly because a recycled view may still hold
                // margins from an end position.
                leftMargin = 0
                rightMargin = 0
            }

        }
        setViewClick(viewHolder, onClickListener)
    }
}
