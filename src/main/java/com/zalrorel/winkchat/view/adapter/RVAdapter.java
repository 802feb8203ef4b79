/*
 * Binds a list of ChatRecord conversations into rows of view_rv_items through data binding and
 * then adjusts a few views by hand. Each row gets its record and the item click listener as
 * binding variables, a head view showing avatar, VIP and online state, accept and refuse buttons
 * in place of the time for friend requests, and an unread badge. As in MsgAdapter, m_x and m_y
 * keep the last touch point so a long press can report where it happened.
 */
package com.zalrorel.winkchat.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.databinding.ViewRvItemsBinding;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.listener.OnLongClickListener;
import com.zalrorel.winkchat.model.beans.ChatRecord;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;
import com.lt.ltviews.lt_recyclerview.LtAdapter;

import java.util.ArrayList;

public class RVAdapter extends LtAdapter {
    /**
     * Set to the constructor's list as given. It may be null, and getLtItemCount then treats it as
     * empty.
     */
    private ArrayList<ChatRecord> mData;
    private Context context; //上下文
    private OnBindingItemClickListener onItemClickListener;
    private final OnLongClickListener onLongClickListener;
    private float m_x;
    private float m_y;


    /**
     * 构造函数
     *
     * @param data            数据
     * @param context         上下文
     * @param onItemClickListener View点击
     * @param onLongClickListener 长按
     */
    public RVAdapter(ArrayList<ChatRecord> data,
                     Context context,
                     OnBindingItemClickListener onItemClickListener,
                     OnLongClickListener onLongClickListener
    ) {
        super(new View(context));
        if(mData == null){
            mData = new ArrayList<>();
        }
        mData = data;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.onLongClickListener = onLongClickListener;
    }



    @Override
    public ViewHolder onLtCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated through DataBindingUtil so that the bind step can fetch the binding
        // back from its root view with getBinding.
        ViewRvItemsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_rv_items, parent, false);
        return new ViewHolder(binding.getRoot());
    }



    @Override
    public void onLtBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewRvItemsBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setChat(mData.get(position));
        binding.setItemClick(onItemClickListener);
        // Applies the chat and click bindings now, within this call, rather than at the next
        // frame.
        binding.executePendingBindings();

        // Records the finger position in the shared m_x and m_y and returns false, so click and
        // long-click handling still run.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("onBindViewHolder-up",event.getX() + "--" + event.getY());

                }
                m_x = event.getX();
                m_y = event.getY();
                Log.d("onBindViewHolder",event.getX() + "--" + event.getY());
                return false;
            }
        });
        // Returning true consumes the long press. The listener receives the position captured for
        // this bind and the last recorded touch point.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.d("setOnLongClickListener", position + "");

                onLongClickListener.onLongClick(v, position, m_x, m_y);
                return true;
            }

        });
        VipHeadView  chat_item_icon = (VipHeadView)holder.itemView.findViewById(R.id.chat_item_icon);
        // Avatar, VIP flag and online flag are pushed into the head view again on every bind.
        chat_item_icon.setData(mData.get(position).getAvater() == null ? "" : mData.get(position).getAvater(), mData.get(position).isVip(), mData.get(position).isOnline());

        // Friend-request rows swap the time for accept and refuse buttons. Both branches set all
        // three views, so a reused row never keeps the previous record's state.
        if (mData.get(position).getIsAddFriend()){
            holder.itemView.findViewById(R.id.chat_item_time).setVisibility(View.GONE);

            holder.itemView.findViewById(R.id.refuse_btn).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.accept_btn).setVisibility(View.VISIBLE);
        }else{
            holder.itemView.findViewById(R.id.chat_item_time).setVisibility(View.VISIBLE);

            holder.itemView.findViewById(R.id.refuse_btn).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.accept_btn).setVisibility(View.GONE);
        }

        TextView chat_item_seal_num = (TextView)holder.itemView.findViewById(R.id.chat_item_seal_num);
        // The badge shows only a positive unread count. Otherwise its text is cleared and it is
        // hidden, so a recycled row shows no old count.
        if(mData.get(position).getUnreadCount() > 0){
            chat_item_seal_num.setText(mData.get(position).getUnreadCount()+"");
            chat_item_seal_num.setVisibility(View.VISIBLE);
        }else{
            chat_item_seal_num.setText("");
            chat_item_seal_num.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLtItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
