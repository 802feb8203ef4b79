/*
 * Shows the user's received gifts in a paged list and lets them claim one gift or all of them,
 * with every result arriving through PostRequest callbacks in onResponse. initView wires the
 * claim-all button and the pull-up/pull-down paging. initData registers this activity as the
 * callback listener and requests both the first page and the data that decides whether the
 * claim-all button is shown. The fields offsetId, position and receiptsSize carry state from each
 * request to its response. offsetId decides whether a list response replaces or extends the list,
 * position says which kind of claim was made, and receiptsSize counts loaded entries whose time is
 * 0.
 */
package com.zalrorel.winkchat.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.databinding.ActivityMygiftListBinding
import com.zalrorel.winkchat.listener.Presenter
import com.zalrorel.winkchat.model.beans.BaseBean
import com.zalrorel.winkchat.model.beans.GiftBean
import com.zalrorel.winkchat.model.beans.RCallback
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.model.http.retrofit.ResponseType
import com.zalrorel.winkchat.utils.dismissLoading
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.nullSize
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toText
import com.zalrorel.winkchat.view.adapter.GiftListAdapter
import com.zalrorel.winkchat.viewmodel.MyGiftVM
import com.lt.ltviews.lt_listener.OnUpAndDownListener
import com.lt.ltviews.lt_recyclerview.LTRecyclerView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.android.synthetic.main.activity_mygift_list.*

class MygiftListActivity : BaseBindActivity<ActivityMygiftListBinding>(), Presenter, PostRequest.onCallbackListener {

    private var myGiftVM: MyGiftVM? = null

    // Counts loaded entries whose time is 0. It is reset when a list response arrives with
    // offsetId "0" and dropped by one per single claim; at 0 it triggers haveMyGiftList again so
    // the claim-all button is re-evaluated.
    var receiptsSize = 0
    override fun getLayoutId(): Int = R.layout.activity_mygift_list

    // Backing list shared with GiftListAdapter: adapter.addData fills it, and position indexes
    // into it when a single claim succeeds.
    val list = ArrayList<GiftBean.ReceiptsBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding!!.msgTitleLayout.presenter = this
        initView()

        initData()

    }

    private fun initView() {
        myGiftVM = MyGiftVM(this)
        mBinding!!.msgTitleLayout.title.text = toText(R.string.Balance_MyGift)
        findViewById<View>(R.id.backLayout).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.getAll).apply {
            // Ignore repeated clicks on the same view within 500 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (ViewConstant.clickId != id || currentTimeMillis - ViewConstant.clickTime > 500) {
                    ViewConstant.clickTime = currentTimeMillis
                    ViewConstant.clickId = id
                    // Setting position to -1 marks this as a claim-all, so the GET_GIFT response
                    // takes the reload branch instead of updating one row.
                    position = -1
                    svgaIv.showSvga("zuanshiduo")
                    PostRequest.getGift(C.SERVER_TOKEN, 0)
                }
            }
        }.requestLayout()
        findViewById<LTRecyclerView>(R.id.rv).apply {
            setAdapter(this@MygiftListActivity.adapter)
                    .setOnUpAndDownListener(object : OnUpAndDownListener {
                        override fun up() {
                            // Pull-up pages from the id of the last loaded entry: if that entry
                            // has id 57, the request goes out with offsetId "57"; an empty list
                            // falls back to "0".
                            offsetId = if (list.size == 0) {
                                "0"
                            } else {
                                val bean = list[list.size - 1]
                                bean.id.toString()
                            }
                            // Every list request passes the current Unix time in whole seconds.
                            PostRequest.getMyGiftList(C.SERVER_TOKEN, 0, 0, (System.currentTimeMillis() / 1000).toInt(), offsetId, 10)
                        }

                        override fun down() {
                            // Resetting offsetId to "0" makes the GET_FIFT_LIST branch clear list
                            // and receiptsSize before the fresh page is added.
                            offsetId = "0"
                            PostRequest.getMyGiftList(C.SERVER_TOKEN, 0, 0, (System.currentTimeMillis() / 1000).toInt(), offsetId, 10)
                        }
                    })
        }
    }

    private fun initData() {
        showLoading()
        // The listener must be registered before the requests so that their responses reach
        // onResponse.
        PostRequest.setmCallbackListener(this)
        PostRequest.getMyGiftList(C.SERVER_TOKEN, 0, 0, (System.currentTimeMillis() / 1000).toInt(), offsetId, 10)
        PostRequest.haveMyGiftList()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backLayout -> {
                myGiftVM!!.finishActivity(this)
            }
        }
    }

    // Created lazily on first use in initView; onGetGift is handed over as the per-row claim
    // callback.
    val adapter by lazy { GiftListAdapter(list, ::onGetGift) }

    // Starts at -2, which matches neither GET_GIFT branch, so a claim response arriving before any
    // claim click changes nothing.
    var position = -2

    // Only records the tapped row and plays the animation; the GET_GIFT response later uses this
    // index to flag that row.
    private fun onGetGift(p: Int) {
        position = p
        svgaIv.showSvga("zuanshishao")
    }

    // Decodes the named file from the assets svga folder and plays it once; decode errors are
    // swallowed, so nothing is shown in that case.
    fun SVGAImageView.showSvga(name: String) {
        val parser = SVGAParser(context)
        parser.decodeFromAssets("svga/$name.svga", object : SVGAParser.ParseCompletion {
            override fun onError() {}

            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                setImageDrawable(drawable)
                loops = 1
                startAnimation()
            }
        })
    }

    var offsetId = "0"

    override fun onResponse(type: ResponseType.type?, simpleData: String?, callback: RCallback?) {
        // Loading is dismissed for every response, including types this method does not handle.
        dismissLoading()
        when (type) {
            ResponseType.type.GET_GIFT -> {//领取礼物
                val bean = (callback as BaseBean<*>?)
                val msg = bean?.description ?: ""
                if (msg.isNotEmpty()) {
                    showToast(R.string.service_busy)
                } else {
                    when {
                        // A single claim sets picked_at to 1 on that row and redraws it; with
                        // receiptsSize at 1, the claim drops it to 0 and haveMyGiftList is called
                        // again.
                        position >= 0 && position < list.size -> {
                            list[position].picked_at = 1
                            rv.notifyDataSetChanged()
                            --receiptsSize
                            if (receiptsSize <= 0) {
                                PostRequest.haveMyGiftList()
                            }
                        }
                        // Claim-all zeroes the counter and resets offsetId so the reload replaces
                        // the whole list, then hides the claim-all button.
                        position == -1 -> {
                            showToast(R.string.ok)
                            offsetId = "0"
                            receiptsSize = 0
                            PostRequest.getMyGiftList(C.SERVER_TOKEN, 0, 0, (System.currentTimeMillis() / 1000).toInt(), offsetId, 10)
                            findViewById<Button>(R.id.getAll).apply {
                                setShow(false)
                            }
                        }
                    }
                }

            }
            ResponseType.type.GET_FIFT_LIST -> {//礼物列表
                val bean = callback as BaseBean<GiftBean?>?
                if (offsetId == "0") {
                    list.clear()
                    receiptsSize = 0
                }
                // Only non-null entries with time 0 add to receiptsSize.
                val receipts = bean?.getResult()?.receipts
                if (receipts.nullSize() != 0) {
                    bean!!.getResult()!!.receipts.forEach {
                        if (it != null)
                            if (it.time == 0) {
                                ++receiptsSize
                            }
                    }
                }
                // The second argument is true only when exactly 10 entries came back, so a short
                // page such as 7 entries passes false.
                rv.setRefresh(false, bean?.getResult()?.receipts.nullSize() == 10)
                adapter.addData(bean?.getResult())
                rv.notifyDataSetChanged()
            }
            ResponseType.type.GET_NOT_FIFT_LIST -> {//领取所有礼物按钮
                // The claim-all button is shown only when this response holds at least one
                // receipt.
                val bean = callback as BaseBean<GiftBean?>?

                findViewById<Button>(R.id.getAll).setShow(bean?.getResult()?.receipts.nullSize() != 0)
            }
        }
    }
}
