/*
 * Shows a horizontal, snapping list of talked entries under a strip of thumbnails, and keeps the
 * selected thumbnail in step with the list. onViewCreated sizes both lists from the screen width.
 * It wires a thumbnail tap to scroll the list, and wires list scrolling to setPositionToPhoto,
 * which moves the selection through setTopPosition. Data arrives in onResponse once this fragment
 * is the PostRequest listener: pages of 100 are chained by the last id, and a delete clears both
 * lists and reloads. isClick, isScrollTop and oldTopPosition are shared by the listeners so that
 * one scroll path does not fight the other.
 */
package com.zalrorel.winkchat.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.IntCall
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.beans.SelectBean
import com.zalrorel.winkchat.model.beans.Talked
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.addAllNotNull
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.setTheHeight
import com.zalrorel.winkchat.utils.extend.setOrientationAdapter
import com.zalrorel.winkchat.utils.extend.toListSize
import com.zalrorel.winkchat.view.BaseActivity
import com.zalrorel.winkchat.view.adapter.TalkedListAdapter
import com.zalrorel.winkchat.view.adapter.TalkedPhotoAdapter
import com.zalrorel.winkchat.view.iwidget.PhotoLinearSnapHelper
import kotlinx.android.synthetic.main.fragment_talked_list.*

class TalkedListFragment : Fragment(), PostRequest.onCallbackListener {

    // Backing list of the content adapter; photoList is built from it by index, so a content
    // position is used directly as a photo index.
    val talkedList: ArrayList<Talked> = arrayListOf()
    val photoList: ArrayList<SelectBean<String>> = ArrayList()
    // Index of the selected thumbnail; setTopPosition writes it and a delete resets it, and
    // setPositionToPhoto reads it to deselect and to size the scroll step.
    var oldTopPosition: Int = 0
    // Lazy, so resources are read only once the fragment is attached; dp51 is the per-thumbnail
    // scroll step.
    val dp278 by lazy { resources.getDimension(R.dimen.dp278) }
    val dp51 by lazy { resources.getDimension(R.dimen.dp51) }
    val dp278_2 by lazy { dp278 / 2 }
    // Set when the user starts dragging the strip; the next position change in setPositionToPhoto
    // consumes it and scrolls the strip by an absolute offset instead of a step.
    var isScrollTop: Boolean = false
    var margin2 = 0
    // True from a thumbnail tap until the content list goes idle, so the scroll the tap starts is
    // not fed back into setPositionToPhoto.
    var isClick: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_talked_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen width minus dp278, halved for the adapter; e.g. 1080 px with dp278 at 800 px
        // gives p2 = 140.
        val p = (activity?.windowManager?.defaultDisplay?.width ?: 0) - dp278.toInt()
        val p2 = p / 2
        // Height follows width at a fixed ratio: 1080 px wide gives 1298 px.
        rvContent.setTheHeight((activity!!.windowManager.defaultDisplay.width * 1.2026f).toInt())
        rvContent.setAdapter(TalkedListAdapter(talkedList, p2, activity!!))
        rvContent.noItemView?.setShow(false)
        rvContent.layoutManager.orientation = GridLayoutManager.HORIZONTAL
        rvContent.refreshLayout.isEnabled = false
        val pagerSnapHelper = LinearSnapHelper()
        pagerSnapHelper.attachToRecyclerView(rvContent.recyclerView)
        // Half the width beside one thumbnail; with 1080 px and dp51 at 150 px this is 465, also
        // used as an offset in setPositionToPhoto.
        margin2 = ((activity?.windowManager?.defaultDisplay?.width ?: 0) - dp51.toInt()) / 2
        rvTop.setOrientationAdapter(TalkedPhotoAdapter(photoList, margin2) {
            isClick = true
            rvContent.recyclerView.smoothScrollToPosition(it)
            // Only one flag is expected to be set, so the loop stops at the first selected entry.
            for (selectBean in photoList) {
                if (selectBean.isSelect) {
                    selectBean.isSelect = false
                    break
                }
            }
            setTopPosition(it)
            rvTop.adapter?.notifyDataSetChanged()
            rvTop.scrollToPosition(it)
        }, orientation = RecyclerView.HORIZONTAL)
        val photoHelper = PhotoLinearSnapHelper(photoList)
        photoHelper.attachToRecyclerView(rvTop)
        // Each content scroll probes at x = dx plus half of dp278 and y = dy, unless a tap is
        // driving the scroll.
        rvContent.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isClick) {
                    return
                }
                photoHelper.isBottomScroll = true
                setPositionToPhoto(recyclerView, dx + dp278_2, dy.toFloat())
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Idle ends both a tap-driven scroll and the helper's content-driven flag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isClick = false
                    photoHelper.isBottomScroll = false
                }
            }
        })
        rvTop.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrollTop = true
                }
            }
        })
        // Registration precedes the request so that its reply reaches onResponse.
        PostRequest.setmCallbackListener(this)
        activity?.let { showLoading(it) }
        PostRequest.talked(C.SERVER_TOKEN, 0, 100)
    }

    override fun onResume() {
        super.onResume()
        // Screens opened from a card (chat, call) take the one PostRequest listener; the delete
        // and report replies must come back here.
        PostRequest.setmCallbackListener(this)
    }

    override fun onResponse(type: ResponseType.type?, simpleData: String?, callback: RCallback?) {
        // Every reply, handled below or not, ends the loading indicator.
        dismissLoading()
        if (view == null) {
            return
        }
        when (type) {
            ResponseType.type.GET_TALKEDS -> {
                val page = (callback as BaseBean<List<Talked>>?)?.result
                talkedList.addAllNotNull(page)
                for (i in toListSize(photoList.size, talkedList)) {
                    // Only index 0 is created with the true flag; a null user or photo yields an
                    // empty url.
                    photoList.add(SelectBean(i == 0, talkedList[i].user?.photo?.small_url ?: ""))
                }
                if (talkedList.size == 0) {
                    rvContent.noItemView?.setShow(true)
                }
                rvContent.adapter?.notifyDataSetChanged()
                rvTop.adapter?.notifyDataSetChanged()
                // A full page of 100 means more may remain, so the next page starts at the last
                // id; an unparsable id restarts at 0.
                if (page?.size == 100) {
                    PostRequest.talked(C.SERVER_TOKEN, talkedList[talkedList.size - 1].id.toLongOrNull() ?: 0, 100)
                }
                // Probes at x = dp278, y = 100 so the selection matches the item there after
                // loading.
                setPositionToPhoto(rvContent.recyclerView, dp278, 100f)
            }
            ResponseType.type.DEL_TALKED -> {
                showToast(R.string.Discover_DeleteVideoSuccess)
                // Both lists are rebuilt from the first page, because a deletion shifts later
                // indices.
                talkedList.clear()
                photoList.clear()
                oldTopPosition = 0
                rvContent.adapter?.notifyDataSetChanged()
                rvTop.adapter?.notifyDataSetChanged()
                activity?.let { showLoading(it) }
                PostRequest.talked(C.SERVER_TOKEN, 0, 100)
            }
            ResponseType.type.HELP_REPORT -> {
                showToast(R.string.Discover_ReportSuceesTip)
                if (activity != null) {
                    (activity as BaseActivity).reportPhotoToService((callback as IntCall?)?.result?.toString())
                }
            }
        }
    }

    // Selects and scrolls to the top photo matching the content item under (dx, dy)
    private fun setPositionToPhoto(recyclerView: RecyclerView, dx: Float, dy: Float) {
        recyclerView.findChildViewUnder(dx, dy)?.let {
            recyclerView.layoutManager?.getPosition(it)?.let { position ->
                val lastTopPosition = oldTopPosition
                // No change of item means no work; this also stops repeated scroll events from
                // re-scrolling the strip.
                if (lastTopPosition == position) {
                    return@let
                }
                photoList[lastTopPosition].isSelect = false
                if (photoList.size != 0) {
                    // A probe can hit one past the last thumbnail, so selection is clamped; with
                    // 10 photos, position 10 selects index 9.
                    if (position == photoList.size) {
                        setTopPosition(position - 1)
                    } else {
                        setTopPosition(position)
                    }
                }
                rvTop.adapter?.notifyDataSetChanged()
                rvTop.scrollToPosition(position)
                // After a drag the strip offset no longer matches oldTopPosition. The first half
                // uses (position - (size - 1)) * dp51 - margin2: size 10, position 2, dp51 150 and
                // margin2 465 give -1515. The rest uses position * dp51 + margin2, so position 6
                // gives 1365.
                if (isScrollTop) {
                    isScrollTop = false
                    if (position < photoList.size / 2) {
                        rvTop.smoothScrollBy(Int.MAX_VALUE, 0)
                        rvTop.smoothScrollBy(((position - (photoList.size - 1)) * dp51 - margin2).toInt(), 0)
                    } else {
                        rvTop.smoothScrollBy(0, 0)
                        rvTop.smoothScrollBy((position * dp51 + margin2).toInt(), 0)
                    }
                } else {
                    // Otherwise the strip steps by the index change times dp51; moving from 2 to 5
                    // at 150 px scrolls 450 px.
                    rvTop.smoothScrollBy(((position - lastTopPosition) * dp51).toInt(), 0)
                }
            }
        }
    }

    // Records the new index and marks it selected; the caller must clear the old flag and pass an
    // index inside photoList.
    private fun setTopPosition(position: Int) {
        oldTopPosition = position
        photoList[position].isSelect = true
    }
}
