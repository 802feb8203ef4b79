/*
 * Shows a list of FriendInfo entries as data-bound view_rv_item rows in an LtAdapter-based list.
 * The caller's list is kept by reference. updateData swaps the whole list and refreshes every row,
 * while addNewItem and deleteItem touch only position 0 and send a single insert or remove notice.
 * Each bind first sets the friend and click listener on the generated binding, then sets the flag,
 * avatar, gender icons and add button through the ViewHolder's cached views. One flag, fixed at
 * construction, decides whether the add button appears on all rows.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.databinding.ViewRvItemBinding;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.FriendInfo;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;
import com.lt.ltviews.lt_recyclerview.LtAdapter;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import java.util.ArrayList;

public class FriendListAdapter extends LtAdapter {
    private Context context;
    private ArrayList<FriendInfo> mData;
    private boolean isShowAdd;
    private OnBindingItemClickListener onItemClickListener;

    /**
     * isShow is stored as isShowAdd and nothing can change it later; data may be null, which
     * getLtItemCount treats as zero rows.
     */
    public FriendListAdapter(ArrayList<FriendInfo> data, Context context, OnBindingItemClickListener onItemClickListener, boolean isShow) {
        super(new View(context));
        this.mData = data;
        this.context = context;
        this.isShowAdd = isShow;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the held list by reference and redraws every row; passing null is allowed and
     * yields zero rows.
     */
    public void updateData(ArrayList<FriendInfo> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Inserts at the head rather than the tail, so the newest friend appears first; a null list is
     * swapped for a new one first so the insert cannot fail.
     */
    public void addNewItem(FriendInfo friendInfo) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(0, friendInfo);
        notifyItemInserted(0);
    }

    /**
     * Removes only the head entry, the counterpart of addNewItem; on a null or empty list it
     * returns without sending any notice.
     */
    public void deleteItem() {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        mData.remove(0);
        notifyItemRemoved(0);
    }


    @Override
    public ViewHolder onLtCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating through DataBindingUtil attaches a binding to the root view, which
        // onLtBindViewHolder fetches back with getBinding.
        ViewRvItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_rv_item, viewGroup, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onLtBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        FriendListAdapter.ViewHolder vh = (FriendListAdapter.ViewHolder) viewHolder;
        ViewRvItemBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.setFriend(mData.get(i));
        binding.setItemClick(onItemClickListener);
        // Applies the binding now rather than on the next frame, so the row holds this item's data
        // before the direct view updates below run.
        binding.executePendingBindings();
        RequestOptions mRequestOptions = new RequestOptions()
                .error(R.mipmap.icon_touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        // Only the exact empty string falls back to "CN": "" becomes "CN", "US" stays "US", and a
        // null code is passed on unchanged.
        ViewExtendFunKt.loadGq(((ViewHolder) viewHolder).country_icon, ("".equals(mData.get(i).getCountty()))?"CN":mData.get(i).getCountty());
        ((ViewHolder) viewHolder).avater_icon.setData(mData.get(i).getAvater() != null ? mData.get(i).getAvater() : "", mData.get(i).isVip(), mData.get(i).isOnline());
        // Every sex other than GenderEnum.MALE shows the woman icon; both branches set both icons
        // because a recycled row keeps its previous visibility.
        if (mData.get(i).getSex() == GenderEnum.MALE) {
            ((ViewHolder) viewHolder).man_icon.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).woman_icon.setVisibility(View.GONE);
        } else {
            ((ViewHolder) viewHolder).man_icon.setVisibility(View.GONE);
            ((ViewHolder) viewHolder).woman_icon.setVisibility(View.VISIBLE);
        }
        // Depends only on the constructor flag, so every row shows or hides the add button alike.
        if (isShowAdd) {
            ((ViewHolder) viewHolder).add_icon.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) viewHolder).add_icon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLtItemCount() {

        // A null list counts as empty, so the adapter can be built before any data arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the row's child views once when the holder is created, so each bind reuses them
     * instead of searching the view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv;
        VipHeadView avater_icon;
        ImageView add_icon;
        ImageView country_icon;
        ImageView man_icon;
        ImageView woman_icon;

        public ViewHolder(View v) {
            super(v);
            mTv = v.findViewById(R.id.main_item_def_tv);
            avater_icon = v.findViewById(R.id.friend_item_avater_icon);
            add_icon = v.findViewById(R.id.friend_item_add_btn);
            country_icon = v.findViewById(R.id.friend_item_country_icon);
            man_icon = v.findViewById(R.id.friend_item_man_icon);
            woman_icon = v.findViewById(R.id.friend_item_woman_icon);

        }
    }
}
