/*
 * Binds ranking entries into list rows for an LtAdapter-based list. Each row is inflated through
 * data binding, which gets the entry and the shared click listener. Then the name color, gender
 * icon, score text, rank number and avatar are set directly on views found by id. The entry list
 * passed to the constructor is kept by reference, so later changes the caller makes to it show up
 * here.
 */
package com.zalrorel.winkchat.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.databinding.ViewRanklistItemsBinding;
import com.zalrorel.winkchat.listener.OnItemClickObjListener;
import com.zalrorel.winkchat.model.beans.RankBean;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;
import com.lt.ltviews.lt_recyclerview.LtAdapter;

import java.util.ArrayList;

public class RankAdapter extends LtAdapter {


    private Context context;
    private OnItemClickObjListener onItemClickListener;
    private ArrayList<RankBean.ResultBean> mData;

    public RankAdapter(ArrayList<RankBean.ResultBean> mData, Context context, OnItemClickObjListener onItemClickListener) {
        super(new View(context));
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        this.mData = mData;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onLtCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which is what
        // lets getBinding find it again when the row is bound.
        ViewRanklistItemsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_ranklist_items, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public int getLtItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onLtBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewRanklistItemsBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setUser(mData.get(position));
        binding.setItemClick(onItemClickListener);
        // Applies the bound user and listener now rather than on the next frame, before the direct
        // view changes below.
        binding.executePendingBindings();


        View itemView = holder.itemView;

        RankBean.ResultBean resultBean = mData.get(position);
        TextView tvName = itemView.findViewById(R.id.tv_user_name);
        // VIP users get the color_dac090 resource for their name; all others get white.
        tvName.setTextColor(context.getResources().getColor(resultBean.getUser().isVip() ? R.color.color_dac090 : R.color.white));
        ImageView ivGender = itemView.findViewById(R.id.iv_user_gender);
        // A gender value of 2 picks icon_wm; any other value falls to icon_m.
        ivGender.setImageResource(resultBean.getUser().getGender() == 2 ? R.mipmap.icon_wm : R.mipmap.icon_m);

        TextView count = itemView.findViewById(R.id.add);
        count.setText(resultBean.getScore() + context.getResources().getString(R.string.Common_Score));

        TextView textView = itemView.findViewById(R.id.ranknum);
        // The shown rank is the list index plus two: position 0 shows "2" and position 3 shows
        // "5".
        textView.setText(position + 2 + "");

        RankBean.ResultBean.UserBean.PhotoBean photo = resultBean.getUser().getPhoto();
        VipHeadView iv = itemView.findViewById(R.id.iv_user_head);
        // A missing photo passes an empty URL instead of null.
        iv.setData(photo != null ? photo.getSmall_url() : "", resultBean.getUser().isVip(), resultBean.getUser().isOnline());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
