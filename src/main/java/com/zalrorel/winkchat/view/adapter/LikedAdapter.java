/*
 * Fills data-bound view_liked_item rows from a list of Liked entries kept by reference, and blurs
 * each row unless the current user is a VIP. Each bind first sets the item and the shared click
 * listener on the generated binding. It then updates the avatar, add button, flag and gender icons
 * by looking views up in the row. Steps that read the attached user are skipped when that user is
 * null, so those views keep whatever the recycled row last showed. The VIP test reads
 * UserInfoCache on every bind, so its user and result must already be present by then.
 */
package com.zalrorel.winkchat.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fivehundredpx.android.blur.BlurringView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.databinding.ViewLikedItemBinding;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.Liked;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;
import com.lt.ltviews.lt_recyclerview.LtAdapter;

import java.util.ArrayList;

public class LikedAdapter extends LtAdapter {
    private Context context;
    private ArrayList<Liked> mData;
    private boolean isShowAdd;
    private OnBindingItemClickListener onItemClickListener;

    /**
     * The list passed here stays the data source, because no setter replaces it; a null list shows
     * no rows.
     */
    public LikedAdapter(ArrayList<Liked> data, Context context, OnBindingItemClickListener onItemClickListener) {
        super(new View(context));
        this.mData = data;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onLtCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewLikedItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_liked_item, viewGroup, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onLtBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LikedAdapter.ViewHolder vh = (LikedAdapter.ViewHolder) viewHolder;
        ViewLikedItemBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.setLiked(mData.get(i));
        binding.setItemClick(onItemClickListener);
        binding.executePendingBindings();

        // The avatar is set only for entries that have a user; a user without a photo gets an
        // empty string instead of a small URL.
        if (mData.get(i).getUser()!=null){
            VipHeadView avater_icon = viewHolder.itemView.findViewById(R.id.liked_item_avater_icon);
            avater_icon.setData(mData.get(i).getUser().getPhoto() == null ? "" : mData.get(i).getUser().getPhoto().getSmall_url(), mData.get(i).getUser().isVip(), mData.get(i).getUser().isOnline());
        }


        // The row's binding wires only the row and the camera button; the add button goes to the
        // same listener here.
        final Liked liked = mData.get(i);
        // The lambda captures the Liked bound at this position, so the listener receives that
        // object instead of looking it up by position on click.
        viewHolder.itemView.findViewById(R.id.liked_item_add_btn).setOnClickListener(v -> onItemClickListener.onClicked(v, liked));
        // The add button shows only for entries that are not yet friends; both branches set
        // visibility because the row may be recycled.
        if (!mData.get(i).getIsFriend()){
            viewHolder.itemView.findViewById(R.id.liked_item_add_btn).setVisibility(View.VISIBLE);
        }else {
            viewHolder.itemView.findViewById(R.id.liked_item_add_btn).setVisibility(View.GONE);

        }



        RequestOptions mRequestOptions = new RequestOptions()
                .error(R.mipmap.icon_touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        ImageView country_icon = viewHolder.itemView.findViewById(R.id.liked_item_country_icon);
        // Like the avatar step above, this and the gender check run only when a user is attached.
        if (mData.get(i).getUser() != null) {
            // The country code goes to loadGq as it is, with no fallback for an empty code of the
            // kind FriendListAdapter has.
            ViewExtendFunKt.loadGq(country_icon, mData.get(i).getUser().getCc());


            // Gender is an int here: 1 shows the man icon, and any other value, including 0, shows
            // the woman icon.
            if (mData.get(i).getUser().getGender() == 1) {
                ((ViewHolder) viewHolder).man_icon.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).woman_icon.setVisibility(View.GONE);
            } else {
                ((ViewHolder) viewHolder).man_icon.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).woman_icon.setVisibility(View.VISIBLE);
            }
        }

        // Non-VIP users see the item blurred
        if (!UserInfoCache.init().getUser().getResult().isVip()) {
            ((ViewHolder) viewHolder).blurringView.setBlurredView(((ViewHolder) viewHolder).blurredView);
        }else {
            ((ViewHolder) viewHolder).blurringView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLtItemCount() {
        // A null list counts as empty, giving zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the gender icons and the blur pair; the avatar, add button and country icon are
     * looked up again on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView cc_img;
        public ImageView man_icon;
        public ImageView woman_icon;
        public BlurringView blurringView;
        public View blurredView;

        public ViewHolder(View v) {
            super(v);
            cc_img = v.findViewById(R.id.liked_item_country_icon);
            cc_img = v.findViewById(R.id.liked_item_country_icon);
            man_icon = v.findViewById(R.id.liked_item_man_icon);
            woman_icon = v.findViewById(R.id.liked_item_woman_icon);
            // In bind, non-VIP viewers get blurringView linked to blurredView, the row's layout,
            // while VIP viewers get blurringView hidden.
            blurringView = v.findViewById(R.id.blurring_view);
            blurredView = v.findViewById(R.id.liked_item_Layout);

        }
    }
}
