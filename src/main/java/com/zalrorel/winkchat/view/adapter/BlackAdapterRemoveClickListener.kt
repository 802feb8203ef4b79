/*
 * Click listener that removes the tapped row's contact from the NIM blacklist and from the owning
 * BlackAdapter's list. It shares the ViewConstant click guard with BlackAdapterChatClickListener.
 */
package com.zalrorel.winkchat.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.lt.ltviews.lt_recyclerview.LtAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService

class BlackAdapterRemoveClickListener(
    private val v: View, private val time: Int,
    private val recyclerAdapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val owner: BlackAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        // ignore repeated clicks on the same view within time ms
        if (ViewConstant.clickId != v.id || now - ViewConstant.clickTime > time) {
            ViewConstant.clickTime = now
            ViewConstant.clickId = v.id
            // Header rows are subtracted so that the index matches owner.list. The local removal
            // and full refresh follow the remote call without awaiting its result.
            val position = if (recyclerAdapter is LtAdapter) {
                holder.adapterPosition - recyclerAdapter.headListSize
            } else {
                holder.adapterPosition
            }
            NIMClient.getService(FriendService::class.java).removeFromBlackList(owner.list!![position].id)
            owner.list?.removeAt(position)
            owner.notifyDataSetChanged()
        }
    }
}
