/*
 * Shows one selectable tag as a label, with a small close icon overlapping the label's top-right
 * corner. The child views are built and placed once in init. setData then binds a TagBean's name
 * and selection state to the label and wires up only the callbacks that are passed in. A null
 * listener leaves any listener set earlier on that view in place.
 */
package com.zalrorel.winkchat.view.iwidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.view.SelectTagActivity

class TagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val tv: TextView by lazy {
        TextView(context)
    }
    val img: ImageView by lazy {
        ImageView(context)
    }
    /**
     * This must be assigned by setData before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tag: SelectTagActivity.TagBean

    init {
        tv.setTextColor(resources.getColor(R.color.white))
        tv.setBackgroundResource(R.drawable.select_tag)
        img.setBackgroundResource(R.mipmap.icon_quxiao)

        // The top and right margins leave room for the close icon pinned at top right to overlap
        // the label's corner.
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.BOTTOM
        lp.topMargin = resources.getDimension(R.dimen.dp9).toInt()
        lp.rightMargin = resources.getDimension(R.dimen.dp8).toInt()
        tv.layoutParams = lp
        val padding = resources.getDimension(R.dimen.dp10).toInt()
        // Vertical padding is a third of the horizontal padding: if dp10 resolves to 30px, the
        // label gets 30px left and right and 10px top and bottom.
        tv.setPadding(padding, padding / 3, padding, padding / 3)
        addView(tv)

        val lpImg = LayoutParams(
            resources.getDimension(R.dimen.dp20).toInt(),
            resources.getDimension(R.dimen.dp20).toInt()
        )
        lpImg.gravity = Gravity.RIGHT
        img.layoutParams = lpImg
        // The close icon starts hidden and nothing in this class shows it, so a caller has to show
        // img before clickXListener can be reached.
        img.setShow(false)
        addView(img)
    }

    fun setData(
        tag: SelectTagActivity.TagBean,
        longTouchListener: (() -> Unit)? = null,
        clickListener: ((bean: SelectTagActivity.TagBean) -> Unit)? = null,
        clickXListener: ((view: View, id: String) -> Unit)? = null
    ) {
        this.tag = tag
        this.tv.text = tag.name
        this.tv.isSelected = tag.isSelect
        clickListener?.let {
            tv.setOnClickListener {
                clickListener(tag)
            }
        }
        longTouchListener?.let {
            tv.setOnLongClickListener {
                longTouchListener()
                // Returning true consumes the long press, so no click is also delivered for the
                // same touch.
                true
            }
        }
        clickXListener?.let {
            img.setOnClickListener {
                clickXListener(this@TagView, tag.id)
            }
        }
    }
}
