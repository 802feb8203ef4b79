/*
 * Snaps a RecyclerView's scrolling in the same way as the library's LinearSnapHelper. Each
 * override passes its arguments straight to the parent class and returns that result unchanged. So
 * the snap view, the remaining scroll distance and the fling target position are all computed by
 * the library. The constructor's photo list and isBottomScroll are stored but not read here.
 */
package com.zalrorel.winkchat.view.iwidget

import android.view.View

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.zalrorel.winkchat.model.beans.SelectBean

import java.util.ArrayList

class PhotoLinearSnapHelper(private val photoList: ArrayList<SelectBean<String>>) :
    LinearSnapHelper() {

    var isBottomScroll = false


    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {

        return super.findSnapView(layoutManager)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        return super.calculateDistanceToFinalSnap(layoutManager, targetView)
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
    }


}
