/*
 * Lists received gift receipts with a claim button on each row, naming each row's giver and gift
 * from lookup lists that arrive in the same GiftBean. addData merges the users and gifts into
 * those lookups and appends the receipts to the adapter's list. setData finds the giver and gift
 * by linear search, fills the row's texts, and wires the claim button. Tapping an unclaimed row
 * notifies loadingListener with its position and posts a claim request for that receipt's id.
 */
package com.zalrorel.winkchat.view.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.constant.C
import com.zalrorel.winkchat.model.beans.GiftBean
import com.zalrorel.winkchat.model.http.retrofit.PostRequest
import com.zalrorel.winkchat.utils.DateUtils
import com.zalrorel.winkchat.utils.extend.BaseLtAdapterOneType
import com.zalrorel.winkchat.utils.extend.BaseLtViewHolder
import com.zalrorel.winkchat.utils.extend.addAllNotNull
import com.zalrorel.winkchat.utils.extend.addAllNotRepeat
import com.zalrorel.winkchat.utils.extend.setViewClick
import com.zalrorel.winkchat.utils.extend.toText

class GiftListAdapter(
    list: MutableList<GiftBean.ReceiptsBean>?,
    val loadingListener: (Int) -> Unit
) : BaseLtAdapterOneType<GiftBean.ReceiptsBean>(
    list = list,
    layoutId = R.layout.view_giftlist_item
) {
    /**
     * Lookup tables that addData fills and getUserBean and getGiftBean search. They persist across
     * addData calls, so receipts added later can still resolve users and gifts that arrived
     * earlier.
     */
    val userList = arrayListOf<GiftBean.UsersBean>()
    val GiftList = arrayListOf<GiftBean.GiftsBean>()


    /**
     * Nothing here notifies the adapter, so callers must refresh the view after adding data.
     */
    fun addData(giftBean: GiftBean?) {
        userList.addAllNotRepeat(giftBean?.users)
        GiftList.addAllNotRepeat(giftBean?.gifts)
        list.addAllNotNull(giftBean?.receipts)
    }

    /**
     * Returns the first user whose id equals uid, or null when none matches; setData then shows
     * the deleted-user text instead of a name.
     */
    fun getUserBean(uid: String?): GiftBean.UsersBean? {
        for (j in userList) {
            if (uid == j.id) {
                return j
            }
        }
        return null
    }

    fun getGiftBean(gid: Int?): GiftBean.GiftsBean? {
        for (j in GiftList) {
            if (gid == j.id) {
                return j
            }
        }
        return null
    }

    override fun setData(v: View, b: GiftBean.ReceiptsBean, i: Int, h: BaseLtViewHolder) {
        val giverUser = getUserBean(b.from_id)
        val gift = getGiftBean(b.gift_id)
        v.findViewById<TextView>(R.id.tvGiftName).text =
            String.format(toText(R.string.Balance_Received), b.amount, gift?.name)
        v.findViewById<TextView>(R.id.tvUserName).text =
            giverUser?.name ?: toText(R.string.already_delete_user)
        // time is in seconds, and multiplying by 1000 converts it to milliseconds, e.g. 90 becomes
        // 90000.
        v.findViewById<TextView>(R.id.tvDate).text = DateUtils.date2yyyyMMddHHmmss((b.time.toLong()) * 1000)
        v.findViewById<TextView>(R.id.tv1).text = "${gift?.coin}${toText(R.string.Common_Coin)}"
        if (b.picked_at == 0) {//没有领取
            v.findViewById<TextView>(R.id.tvGet).text = toText(R.string.Balance_Receive)
            v.findViewById<LinearLayout>(R.id.llGet)
                .setBackgroundResource(R.drawable.mygift_rightyellow_background)
        } else {//已经领取
            v.findViewById<TextView>(R.id.tvGet).text = toText(R.string.Sign_Picked)
            v.findViewById<LinearLayout>(R.id.llGet)
                .setBackgroundResource(R.drawable.shape_353a43)
        }
        // The click reads the receipt from list at the clicked position rather than from the bound
        // b, so it checks that row's current picked_at.
        setViewClick(holder = h, view = v.findViewById<LinearLayout>(R.id.llGet), isTheClick = true) { position ->
            if (list!![position].picked_at == 0) {//没有领取
                // The listener is called before the claim request is posted.
                loadingListener(position)
                PostRequest.getGift(C.SERVER_TOKEN, list!![position].id)
            }
        }
    }

}
