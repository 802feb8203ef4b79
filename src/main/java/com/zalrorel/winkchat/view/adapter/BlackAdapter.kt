/*
 * Binds each blocked-contact entry to an item_black row and wires two click actions onto it. A row
 * shows avatar, name, flag, gender icon and age. isBlack decides whether the remove button is
 * visible and whether tapping the row opens a P2PMessageActivity chat. Both listeners turn the
 * holder's adapter position back into a list index at click time. The remove action changes the
 * same list the adapter draws from.
 */
package com.zalrorel.winkchat.view.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.R
import com.zalrorel.winkchat.model.beans.ContactBlocked
import com.zalrorel.winkchat.utils.extend.BaseLtAdapterOneType
import com.zalrorel.winkchat.utils.extend.BaseLtViewHolder
import com.zalrorel.winkchat.utils.extend.loadGq
import com.zalrorel.winkchat.utils.extend.setShow
import com.zalrorel.winkchat.utils.extend.toColor
import com.zalrorel.winkchat.view.P2PMessageActivity
import com.zalrorel.winkchat.view.iwidget.VipHeadView
import com.lt.ltviews.lt_recyclerview.LtAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService

/**
 * isBlack is read on every bind and on every click. A change to it affects clicks at once, but
 * affects the remove button's visibility only after the next rebind.
 */
class BlackAdapter(list: MutableList<ContactBlocked>?, var isBlack: Boolean = false)
    : BaseLtAdapterOneType<ContactBlocked>(null, list, R.layout.item_black) {
    /**
     * 設置數據
     *
     * @param position 指item在數據集中的位置， 前面的頭布局不計入在內
     * @param holder   item自己的
     */
    override fun setData(view: View, b: ContactBlocked, position: Int, holder: BaseLtViewHolder) {
        view.findViewById<VipHeadView>(R.id.friend_item_avater_icon).setData(b.user?.photo?.small_url, b.user?.isVip, b.user?.isOnline)
        view.findViewById<TextView>(R.id.friend_item_label).text = b.user?.name
        // The name uses color_dac090 only when isVip is exactly true, and white for false or a
        // missing user.
        view.findViewById<TextView>(R.id.friend_item_label)
            .setTextColor(if (b.user?.isVip == true) R.color.color_dac090.toColor() else R.color.white.toColor())
        view.findViewById<ImageView>(R.id.friend_item_country_icon).loadGq(b.user?.cc)
        // Gender 1 shows only the man icon and 2 shows only the woman icon. Any other value,
        // including a missing user, hides both, so a recycled row never keeps an icon from its
        // previous entry.
        when (b.user?.gender) {
            1 -> {//man
                view.findViewById<ImageView>(R.id.friend_item_woman_icon).setShow(false)
                view.findViewById<ImageView>(R.id.friend_item_man_icon).setShow(true)
            }
            2 -> {//woman
                view.findViewById<ImageView>(R.id.friend_item_woman_icon).setShow(true)
                view.findViewById<ImageView>(R.id.friend_item_man_icon).setShow(false)
            }
            else -> {
                view.findViewById<ImageView>(R.id.friend_item_woman_icon).setShow(false)
                view.findViewById<ImageView>(R.id.friend_item_man_icon).setShow(false)
            }
        }
        view.findViewById<TextView>(R.id.friend_item_age).text = b.user?.age.toString()
        view.findViewById<TextView>(R.id.tvRemove).setShow(isBlack)
        val recyclerAdapter: RecyclerView.Adapter<*> = this
        // listeners are attached once per view; the position is resolved from the holder at click time
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener {
                // LtAdapter positions include header rows, so headListSize is subtracted. With one
                // header, adapterPosition 3 maps to list index 2.
                val index = if (recyclerAdapter is LtAdapter) {
                    holder.adapterPosition - recyclerAdapter.headListSize
                } else {
                    holder.adapterPosition
                }
                // In blacklist mode a row tap does nothing; otherwise the chat opens with the
                // user's id and name as sessionId and sessionName.
                if(!isBlack) {
                    val friend = list!![index]
                    view.context.startActivity(Intent(view.context, P2PMessageActivity::class.java)
                        .putExtra("sessionId", friend.user?.id)
                        .putExtra("sessionName", friend.user?.name))
                }
            }
        }
        val tvRemove = view.findViewById<TextView>(R.id.tvRemove)
        if (!tvRemove.hasOnClickListeners()) {
            tvRemove.setOnClickListener {
                val index = if (recyclerAdapter is LtAdapter) {
                    holder.adapterPosition - recyclerAdapter.headListSize
                } else {
                    holder.adapterPosition
                }
                // The entry is removed on the NIM FriendService by its own id and then dropped
                // from the local list, without observing the call's result. notifyDataSetChanged
                // rebinds every row, so later indices shift down by one.
                NIMClient.getService(FriendService::class.java).removeFromBlackList(list!![index].id)
                list?.removeAt(index)
                notifyDataSetChanged()
            }
        }
    }
}
