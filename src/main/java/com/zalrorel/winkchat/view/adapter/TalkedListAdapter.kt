/*
 * Binds each Talked record to one card of the item_talked layout: photo, up to five tags, online
 * dot, name, gender icon, age, date, star rating, and an add-friend button shown only for users
 * who are not yet friends. setData also sets each card's side margins from its position in the
 * list and attaches five click listeners. The listeners are nested classes that keep the view
 * holder and read its adapter position only when clicked. Four of them share one throttle through
 * the global ViewConstant.clickTime and clickId fields. The report listener keeps its open dialog
 * in alertReportDialog so that a later choice can close it.
 */
package com.zalrorel.winkchat.view.adapter

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.listener.InitView
import com.zalrorel.winkchat.model.beans.Talked
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.module.chat.MatchUtil
import com.zalrorel.winkchat.utils.DateUtils
import com.zalrorel.winkchat.utils.DialogUtil
import com.zalrorel.winkchat.utils.YxUtil
import com.zalrorel.winkchat.utils.actionEvent
import com.zalrorel.winkchat.utils.showLoading
import com.zalrorel.winkchat.utils.extend.BaseAdapterOneType
import com.zalrorel.winkchat.utils.extend.BaseLtViewHolder
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.utils.extend.loadGq
import com.zalrorel.winkchat.utils.extend.loadUrl
import com.zalrorel.winkchat.utils.extend.nullSize
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.showToast
import com.zalrorel.winkchat.utils.extend.toListSize
import com.zalrorel.winkchat.view.P2PMessageActivity
import com.lt.ltviews.lt_recyclerview.LtAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService

class TalkedListAdapter(list: MutableList<Talked>?,private val firstAndLastMargin:Int,private val activity:FragmentActivity):BaseAdapterOneType<Talked>(list,R.layout.item_talked) {

    /**
     * Resolved on first use, so NIMClient is not asked for the friend service until the first card
     * is bound.
     */
    private val friendService: FriendService by lazy { NIMClient.getService(FriendService::class.java) }

    /**
     * Gap between neighbouring cards. It starts at 0 and is filled from the dp12 dimension on the
     * first bind, then reused for every later card.
     */
    var margin=0
    /**
     * Holds the report bottom sheet opened by ReportClickListener, so the chosen reason's callback
     * can dismiss it and clear the reference.
     */
    private  var alertReportDialog: AlertDialog? = null
    override fun setData(
        v: View,
        b: Talked,
        i: Int,
        h: BaseLtViewHolder,
    ) {
        if (margin==0){
            margin=v.context.resources.getDimension(com.zalrorel.winkchat.R.dimen.dp12).toInt()
        }
        loadUrl(v.findViewById(R.id.ivBackground),b.user?.photo?.big_url ,0,true)
        // Tag views are shown by count, so with two tags tvTag1 and tvTag2 are visible and tvTag3
        // to tvTag5 are hidden. A null user or null tag list counts as zero here.
        v.findViewById<TextView>(R.id.tvTag1).setShow(b.user?.tags.nullSize()>=1)
        v.findViewById<TextView>(R.id.tvTag2).setShow(b.user?.tags.nullSize()>=2)
        v.findViewById<TextView>(R.id.tvTag3).setShow(b.user?.tags.nullSize()>=3)
        v.findViewById<TextView>(R.id.tvTag4).setShow(b.user?.tags.nullSize()>=4)
        v.findViewById<TextView>(R.id.tvTag5).setShow(b.user?.tags.nullSize()>=5)
        //标签
        for (m in 0.toListSize(b.user?.tags)){
            // Only indices 0 to 4 map to a view. A sixth tag or more gets null and is skipped, so
            // at most five tags are shown.
            val tv=when (m) {
                0 -> v.findViewById<TextView>(R.id.tvTag1)
                1 -> v.findViewById<TextView>(R.id.tvTag2)
                2 -> v.findViewById<TextView>(R.id.tvTag3)
                3 -> v.findViewById<TextView>(R.id.tvTag4)
                4 -> v.findViewById<TextView>(R.id.tvTag5)
                else -> null
            }
            tv?.text=b.user?.tags!![m].word
        }

        v.findViewById<ImageView>(R.id.ivOnline).visibility =if (b.user?.isOnline==true) View.VISIBLE else View.INVISIBLE
        v.findViewById<TextView>(R.id.tvName).text=b.user?.name
        v.findViewById<ImageView>(R.id.ivCc).loadGq(b.user?.cc)
        // Gender code 1 gets icon_m and 2 gets icon_wm. Any other code, or a null user, hides the
        // icon.
        when(b.user?.isGender()){
            1->{
                v.findViewById<ImageView>(R.id.ivSex).setShow(true)
                v.findViewById<ImageView>(R.id.ivSex).setImageResource(R.mipmap.icon_m)

            }
            2->{
                v.findViewById<ImageView>(R.id.ivSex).setShow(true)
                v.findViewById<ImageView>(R.id.ivSex).setImageResource(R.mipmap.icon_wm)

            }
            else->{
                v.findViewById<ImageView>(R.id.ivSex).setShow(false)
            }
        }
        v.findViewById<TextView>(R.id.tvAge).text="${b.user?.isAge() ?: 0}"
        // time holds seconds as a string and is turned into milliseconds. For example "90" becomes
        // 90000L. Text that is not a number is shown as time 0. The multiply is by 1000L, so the
        // product is a Long.
        v.findViewById<TextView>(R.id.tvDate).text= DateUtils.date2yyyyMMddHHmmss((b.time.toIntOrNull() ?: 0)*1000L)
        // Zero or negative star values show as an empty bar, and positive values pass through
        // unchanged.
        v.findViewById<RatingBar>(R.id.rb).rating = if (b.star<=0f){0f}else{b.star}
        v.findViewById<ImageView>(R.id.ivAdd).setShow(!friendService.isMyFriend(b.user?.id))
        (v.layoutParams as RecyclerView.LayoutParams).also {
            // With one item it is both first and last, so both sides get firstAndLastMargin. With
            // three items: index 0 gets firstAndLastMargin on the left and margin on the right,
            // index 1 gets margin on both sides, and index 2 gets margin on the left and
            // firstAndLastMargin on the right.
            if (i == 0 && i == list.nullSize() - 1) {
                it.leftMargin = firstAndLastMargin
                it.rightMargin = firstAndLastMargin
            } else if (i == list.nullSize() - 1) {
                it.leftMargin = margin
                it.rightMargin = firstAndLastMargin
            } else if (i == 0) {
                it.leftMargin = firstAndLastMargin
                it.rightMargin = margin
            } else {
                it.leftMargin = margin
                it.rightMargin = margin
            }
        }
        // A listener is built on every bind, but it is attached only when the view has none yet. A
        // recycled view keeps its first listener, which still points at the same holder and so
        // always resolves the current row.
        v.findViewById<ImageView>(R.id.ivDelete).let { ivDelete ->
            val clickListener=DeleteClickListener(ivDelete,ViewConstant.VIEW_CLICK_INTERVAL_TIME,this,h,this)
            if (!ivDelete.hasOnClickListeners()){
                ivDelete.setOnClickListener(clickListener)
            }
        }
        v.findViewById<ImageView>(R.id.ivReport).let { ivReport ->
            val clickListener=ReportClickListener(this,h,this)
            if (!ivReport.hasOnClickListeners()){
                ivReport.setOnClickListener(clickListener)
            }
        }

        v.findViewById<ImageView>(R.id.ivVideo).let { ivVideo ->
            val clickListener=VideoCallClickListener(ivVideo,ViewConstant.VIEW_CLICK_INTERVAL_TIME,this,h,this,v)
            if (!ivVideo.hasOnClickListeners()){
                ivVideo.setOnClickListener(clickListener)
            }
        }
        v.findViewById<ImageView>(R.id.ivMsg).let { ivMsg ->
            val clickListener=MessageClickListener(ivMsg,ViewConstant.VIEW_CLICK_INTERVAL_TIME,this,h,this)
            if (!ivMsg.hasOnClickListeners()){
                ivMsg.setOnClickListener(clickListener)
            }
        }
        v.findViewById<ImageView>(R.id.ivAdd).let { ivAdd ->
            val clickListener=AddFriendClickListener(ivAdd,ViewConstant.VIEW_CLICK_INTERVAL_TIME,this,h,this,v)
            if (!ivAdd.hasOnClickListeners()){
                ivAdd.setOnClickListener(clickListener)
            }
        }
    }


    /**
     * Sends a delete request for the clicked entry after showing the loading indicator. It does
     * not remove the row from the list.
     */
    private class DeleteClickListener(private val target:View, private val throttleMillis:Int, private val recyclerAdapter:RecyclerView.Adapter<*>, private val holder:RecyclerView.ViewHolder, private val owner:TalkedListAdapter): View.OnClickListener {
        override fun onClick(v: View) {
            val nowClickTime = System.currentTimeMillis()

            //计算两次点击的时间 比较时间间隔
            //通过比较时间间隔是否大于设定值
            if (nowClickTime - ViewConstant.clickTime > throttleMillis || ViewConstant.clickId != target.id) {
                ViewConstant.clickTime = nowClickTime
                ViewConstant.clickId = target.id
                (if (recyclerAdapter is LtAdapter) kotlin.run {
                    holder.adapterPosition - recyclerAdapter.headListSize
                } else run {
                    holder.adapterPosition
                }).also {
                    // A holder that is being removed or is not yet bound reports NO_POSITION. The
                    // click is then dropped, after the throttle time has already been recorded.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@also
                    showLoading(owner.activity)
                    // The id is sent as a Long. An id that does not parse is sent as 0.
                    PostRequest.deleteTalked(C.SERVER_TOKEN,owner.list!![it].id.toLongOrNull() ?: 0L)
                }
            }
        }
    }

    /**
     * Has no throttle. Each tap opens a new report bottom sheet, and the new dialog replaces the
     * one stored in alertReportDialog.
     */
    private class ReportClickListener(private val recyclerAdapter:RecyclerView.Adapter<*>, private val holder:RecyclerView.ViewHolder, private val owner:TalkedListAdapter): View.OnClickListener {
        override fun onClick(v: View) {
            (if (recyclerAdapter is LtAdapter) kotlin.run {
                holder.adapterPosition - recyclerAdapter.headListSize
            } else run {
                holder.adapterPosition
            }).also { pos->
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@also
                // The row index pos is fixed when the dialog opens, and the reason callback below
                // uses it later.
                owner.alertReportDialog =DialogUtil.showBottomDialog(owner.activity,R.layout.jubao_layout, object :InitView{
                    override fun initView(v: View) {
                        val matchReport = v.findViewById<RecyclerView>(R.id.match_report)
                        DialogUtil.updateReportBottomDialog(
                            owner.activity,
                            matchReport
                        )
                        (matchReport.adapter as MatchReportAdapter)
                            .setReportItemclickListener(object :MatchReportAdapter.ReportItemclickListener{
                                // Closes and forgets the dialog first, then reports the row's user
                                // with the chosen reason id, the "talked" type and 0L.
                                override fun onItemclick(reportID: Int) {
                                    owner.alertReportDialog?.dismiss()
                                    owner.alertReportDialog=null
                                    PostRequest.report(C.SERVER_TOKEN,owner.list!![pos].user?.id,reportID,"talked",0L)
                                }
                            })
                    }
                })


            }
        }
    }

    /**
     * After the throttle check, asks MatchUtil to start a video call request to the row's user. It
     * then logs the msg_we_talked_request_video event using the card view's context.
     */
    private class VideoCallClickListener(private val target:View, private val throttleMillis:Int, private val recyclerAdapter:RecyclerView.Adapter<*>, private val holder:RecyclerView.ViewHolder, private val owner:TalkedListAdapter, private val clickedView:View): View.OnClickListener {
        override fun onClick(v: View) {
            val nowClickTime = System.currentTimeMillis()

            //计算两次点击的时间 比较时间间隔
            //通过比较时间间隔是否大于设定值
            if (nowClickTime - ViewConstant.clickTime > throttleMillis || ViewConstant.clickId != target.id) {
                ViewConstant.clickTime = nowClickTime
                ViewConstant.clickId = target.id
                (if (recyclerAdapter is LtAdapter) kotlin.run {
                    holder.adapterPosition - recyclerAdapter.headListSize
                } else run {
                    holder.adapterPosition
                }).also {
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@also

                    MatchUtil.getInstance().callRequestLikeWeChat(owner.activity,owner.list!![it].user?.id)
                    actionEvent(clickedView.context,"msg_we_talked_request_video")
                }
            }
        }
    }

    private class MessageClickListener(private val target:View, private val throttleMillis:Int, private val recyclerAdapter:RecyclerView.Adapter<*>, private val holder:RecyclerView.ViewHolder, private val owner:TalkedListAdapter): View.OnClickListener {
        override fun onClick(v: View) {
            val nowClickTime = System.currentTimeMillis()

            //计算两次点击的时间 比较时间间隔
            //通过比较时间间隔是否大于设定值
            if (nowClickTime - ViewConstant.clickTime > throttleMillis || ViewConstant.clickId != target.id) {
                ViewConstant.clickTime = nowClickTime
                ViewConstant.clickId = target.id
                // The position check runs before the header offset is applied, so a row without a
                // position never reaches the list index.
                owner.activity.also {
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@also
                    val pos=if (recyclerAdapter is LtAdapter) holder.adapterPosition-recyclerAdapter.headListSize else holder.adapterPosition
                    val intent =Intent(it, P2PMessageActivity::class.java)
                    // The row user's id and name are passed as the sessionId and sessionName
                    // extras of the P2PMessageActivity intent.
                    intent.putExtra("sessionId",owner.list!![pos].user?.id)
                    intent.putExtra("sessionName",owner.list!![pos].user?.name)
                    it.startActivity(intent)
                }
            }
        }

    }

    /**
     * After the throttle check, sends a friend request to the row's user and logs the add-friends
     * event.
     */
    private class AddFriendClickListener(private val target:View, private val throttleMillis:Int, private val recyclerAdapter:RecyclerView.Adapter<*>, private val holder:RecyclerView.ViewHolder, private val owner:TalkedListAdapter, private val clickedView:View): View.OnClickListener {
        override fun onClick(v: View) {
            val nowClickTime = System.currentTimeMillis()

            //计算两次点击的时间 比较时间间隔
            //通过比较时间间隔是否大于设定值
            if (nowClickTime - ViewConstant.clickTime > throttleMillis || ViewConstant.clickId != target.id) {
                ViewConstant.clickTime = nowClickTime
                ViewConstant.clickId = target.id
                (if (recyclerAdapter is LtAdapter) kotlin.run {
                    holder.adapterPosition - recyclerAdapter.headListSize
                } else run {
                    holder.adapterPosition
                }).also {
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@also

                    // The success toast is shown before addFriend is called, without waiting for
                    // its result.
                    showToast(R.string.Successful_application)
                    YxUtil.getInstance().addFriend(owner.activity,owner.list!![it].user?.id)
                    actionEvent(clickedView.context,"msg_we_talked_add_friends")
                }
            }
        }
    }
}
