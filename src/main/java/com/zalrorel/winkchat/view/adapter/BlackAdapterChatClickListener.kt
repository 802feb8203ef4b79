/*
 * Click listener that opens a chat with the tapped row's contact, behind a time-based guard
 * against repeated clicks. It reads list and isBlack from its owning BlackAdapter at click time.
 * The guard state lives in ViewConstant and is shared by every listener that uses it.
 */
package com.zalrorel.winkchat.view.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrorel.winkchat.utils.extend.ViewConstant
import com.zalrorel.winkchat.view.P2PMessageActivity
import com.lt.ltviews.lt_recyclerview.LtAdapter

class BlackAdapterChatClickListener(
    private val v: View, private val time: Int,
    private val recyclerAdapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val owner: BlackAdapter,
    private val itemView: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        // ignore repeated clicks on the same view within time ms
        if (ViewConstant.clickId != v.id || now - ViewConstant.clickTime > time) {
            ViewConstant.clickTime = now
            ViewConstant.clickId = v.id
            val position = if (recyclerAdapter is LtAdapter) {
                holder.adapterPosition - recyclerAdapter.headListSize
            } else {
                holder.adapterPosition
            }
            if (!owner.isBlack) {
                val friend = owner.list!![position]
                itemView.context.startActivity(
                    Intent(itemView.context, P2PMessageActivity::class.java)
                        .putExtra("sessionId", friend.user?.id)
                        .putExtra("sessionName", friend.user?.name)
                )
            }
        }
    }
}
