/*
 * Draws a circular avatar inset 1dp from this view's edges, with an optional VIP badge at the
 * bottom-right corner. setData loads the avatar URL with a default placeholder image. It shows the
 * badge only when isVip is true and marks online status through the avatar's border.
 */
package com.zalrorel.winkchat.view.iwidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.utils.extend.loadUrl
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.toColor
import com.zalrorel.winkchat.view.iwidget.face.CircleImageView

class VipHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val ivHead: CircleImageView by lazy { CircleImageView(context) }
    val ivVip: ImageView by lazy { ImageView(context) }

    private val dp1 = resources.getDimension(R.dimen.dp1).toInt()

    init {
        // The 1dp inset keeps the online border inside this view's bounds.
        ivHead.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            leftMargin = dp1
            topMargin = dp1
            rightMargin = dp1
            bottomMargin = dp1
        }
        addView(ivHead)

        ivVip.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.RIGHT
            // Negative margins push the badge 4dp right and 6dp down past the view's edge, e.g.
            // -12px and -18px when dp1 is 3px.
            rightMargin = -(dp1 * 4)
            bottomMargin = -(dp1 * 6)
        }
        addView(ivVip)
    }

    fun setData(url: String?, isVip: Boolean?, isOnLine: Boolean?) {
        ivHead.loadUrl(url, R.mipmap.icon_morentouxaing)
        if (isVip == true) {
            ivVip.setShow(true)
            ivVip.setImageResource(R.mipmap.img_vip2)
        } else {
            ivVip.setShow(false)
        }

        // A null isOnLine counts as offline, giving a zero-width border, so the second color set
        // below is not visible. Online gives a border of 2dp in color_2fde8c.
        ivHead.borderWidth = if (isOnLine == true) dp1 * 2 else 0
        ivHead.setBorderColor(if (isOnLine == true) R.color.color_2fde8c.toColor() else R.color.color_37000000.toColor())
    }
}
