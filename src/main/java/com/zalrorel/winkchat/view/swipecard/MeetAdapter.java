/*
 * Binds a list of users to full-height cards in a RecyclerView. The card height is fixed once at
 * construction from the display height. onBindViewHolder fills in the card for the user at each
 * position: photo, gender icon, VIP badge, flag, country and distance text, name, body line and up
 * to five tag labels. The view holder also keeps the like/dislike overlay state in activeNum.
 * showIcon sets it while a card is being swiped, and SwipeCardCallBack reads it when the card is
 * swiped out.
 */
package com.zalrorel.winkchat.view.swipecard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.databinding.ItemMeetUserBinding;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.Tag;
import com.zalrorel.winkchat.model.beans.User;
import com.zalrorel.winkchat.utils.AppManager;
import com.zalrorel.winkchat.utils.CountryUtils;
import com.zalrorel.winkchat.utils.extend.ViewExtendAttrKt;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;

import java.util.ArrayList;
import java.util.List;

public class MeetAdapter extends RecyclerView.Adapter<MeetAdapter.UniversalViewHolder> {
    public ArrayList<User> mData;
    public Context context;
    private int itemHeight;
    private OnBindingItemClickListener onItemClickListener;

    /**
     * The display height is read once here and reduced by the dp150 dimension. itemHeight does not
     * change afterwards, so a rotation or resize keeps the old card height.
     */
    public MeetAdapter(ArrayList<User> data, Context context, OnBindingItemClickListener onItemClickListener) {
        this.mData = data;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        WindowManager wm = AppManager.getAppManager().currentActivity().getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        itemHeight = height - (int) context.getResources().getDimension(R.dimen.dp150);
    }

    @NonNull
    @Override
    public UniversalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil is what lets onBindViewHolder fetch this same binding
        // later with getBinding on the item view.
        ItemMeetUserBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_meet_user,parent,false);
        UniversalViewHolder universalViewHolder= new UniversalViewHolder(binding.getRoot());
        // A new holder starts with activeNum 0 and the like/dislike icon hidden.
        universalViewHolder.showIcon(0);
        return universalViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull UniversalViewHolder holder, int position) {
        ItemMeetUserBinding binding=DataBindingUtil.getBinding(holder.itemView);
        binding.setItemClick(onItemClickListener);

        binding.setUser(mData.get(position));
        // Forces the layout's binding expressions to run now instead of on the next frame, before
        // the views below are set by hand.
        binding.executePendingBindings();

        // A recycled view gets its visibility and the fixed card height set again on every bind.
        holder.itemView.setVisibility(View.VISIBLE);
        ViewExtendAttrKt.setTheHeight(holder.itemView, itemHeight);

        // For a null entry only the binding, visibility and height above are applied; the photo,
        // text and labels keep whatever the recycled holder last showed.
        if (mData.get(position) != null) {
            // A failed load shows icon_touxiang, both the source and transformed images are kept
            // in the disk cache, and no fade animation is played.
            RequestOptions options = new RequestOptions().error(R.mipmap.icon_touxiang).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            // The image loads only for a non-empty URL; otherwise any earlier request is cleared
            // and the layout's placeholder is shown.
            if (mData.get(position).getPhoto() != null && !"".equals(mData.get(position).getPhoto().getBig_url())) {
                Glide.with(context).load(mData.get(position).getPhoto().getBig_url()).apply(options).into(holder.recy_item_im);
            } else {
                Glide.with(context).clear(holder.recy_item_im);
                holder.recy_item_im.setImageResource(R.drawable.bind_photo);
            }
            // Gender 1 gets icon_m; every other value, including 0, gets icon_wm.
            if (mData.get(position).getGender() == 1) {
                holder.recy_item_sex.setImageResource(R.mipmap.icon_m);
            } else {
                holder.recy_item_sex.setImageResource(R.mipmap.icon_wm);
            }

            if (mData.get(position).isVip()) {
                holder.vip_image.setVisibility(View.VISIBLE);
            } else {
                holder.vip_image.setVisibility(View.GONE);
            }
            String cc;
            // Only an empty code falls back to CN; a null code is passed on unchanged.
            if (!"".equals(mData.get(position).getCc())) {
                cc = mData.get(position).getCc();
            } else {
                cc = "CN";
            }
            ViewExtendFunKt.loadGq(holder.recy_item_cc, cc);

            String countryText = CountryUtils.getCountryText(context, cc);
            // Distance is divided by 1000 and labelled km, so it is in metres, and a negative
            // value shows no distance. For 2500 with country text "X", 2500/1000f is 2.5, which
            // rounds to 3 and gives "X 3km"; 800 gives "X <1km". A null country text with a
            // negative distance gives an empty line.
            if (mData.get(position).getDistance() >= 0) {

                if (countryText == null) {
                    countryText = "" + (mData.get(position).getDistance() >= 1000 ? Math.round(mData.get(position).getDistance()/1000f) : "<1") + "km";
                } else {
                    countryText = countryText + " " + (mData.get(position).getDistance() >= 1000 ? Math.round(mData.get(position).getDistance()/1000f) : "<1") + "km";
                }
            } else {
                if (countryText == null) {
                    countryText = "";
                }
            }
            holder.recy_item_cc_text.setText(countryText);
            holder.recy_item_name.setText(mData.get(position).getName());
            // Each part is added only when it is positive and keeps a trailing space; age 25,
            // height 0 and weight 60 give "25 60kg ".
            String ageStr ="";
            if(mData.get(position).isAge()>0){
                ageStr+=mData.get(position).isAge()+" ";
            }
            if(mData.get(position).getHeight()>0){
                ageStr+=mData.get(position).getHeight()+"cm ";
            }
            if(mData.get(position).getWeight()>0){
                ageStr+=mData.get(position).getWeight()+"kg ";
            }
            holder.recy_item_age.setText(ageStr);
            List<Tag> tags=mData.get(position).getTags();
            // Labels are filled in tag order, up to the five views. A sixth tag or any later one
            // is dropped, and views with no matching tag are hidden so recycled text does not
            // remain.
            if(tags!=null&&tags.size()>0){
                int size=holder.labels.size();
                for(int i=0;i<size;i++){
                    if(i<tags.size()){
                        holder.labels.get(i).setVisibility(View.VISIBLE);
                        holder.labels.get(i).setText(tags.get(i).getWord());
                    }else {
                        holder.labels.get(i).setVisibility(View.GONE);
                    }
                }
            }else{
                int size=holder.labels.size();
                for(int i=0;i<size;i++){
                    holder.labels.get(i).setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class UniversalViewHolder extends RecyclerView.ViewHolder {
        public ImageView recy_item_im;
        /**
         * Holds the five tag views tvTag1 to tvTag5 in that order, so tag index i goes to label i.
         */
        public List<TextView> labels;

        public ImageView vip_image;
        public TextView recy_item_name;
        public ImageView recy_item_cc;
        public ImageView recy_item_sex;
        public TextView recy_item_age;
        public TextView recy_item_cc_text;
        /**
         * Overlay state: 0 means none, 1 the dislike icon and 2 the like icon. showIcon sets it
         * and SwipeCardCallBack.onSwiped reads it.
         */
        public int activeNum = 0;
        public TextView recy_item_time;


        public ImageView ivReport,ivVideo,ivMsg,ivAdd,ivIconLike;

        public UniversalViewHolder(View itemView) {
            super(itemView);
            recy_item_im =  itemView.findViewById(R.id.recy_item_im);
            labels=new ArrayList<>();
            labels.add(itemView.findViewById(R.id.tvTag1));
            labels.add(itemView.findViewById(R.id.tvTag2));
            labels.add(itemView.findViewById(R.id.tvTag3));
            labels.add(itemView.findViewById(R.id.tvTag4));
            labels.add(itemView.findViewById(R.id.tvTag5));

            // The tag row and the like icon start hidden on every newly created holder.
            View llTags = itemView.findViewById(R.id.llTags);
            llTags.setVisibility(View.GONE);
            ivReport = itemView.findViewById(R.id.ivReport);
            vip_image = itemView.findViewById(R.id.ivVip);
            recy_item_name =  itemView.findViewById(R.id.recy_item_name);
            recy_item_cc =  itemView.findViewById(R.id.recy_item_cc);
            recy_item_sex =  itemView.findViewById(R.id.recy_item_sex);
            recy_item_age =  itemView.findViewById(R.id.recy_item_age);
            recy_item_cc_text =  itemView.findViewById(R.id.tvCc);

            recy_item_time =  itemView.findViewById(R.id.recy_item_time);
            ivVideo = itemView.findViewById(R.id.ivVideo);
            ivMsg = itemView.findViewById(R.id.ivMsg);
            ivAdd = itemView.findViewById(R.id.ivAdd);
            ivIconLike = itemView.findViewById(R.id.ivIcon);
            ivIconLike.setVisibility(View.GONE);
        }


        /**
         * Passes alpha 0, so flag 1 or 2 through this overload shows a fully transparent icon.
         */
        public void showIcon(int flag) {
            showIcon(flag, 0f);
        }

        /**
         * A negative flag hides the icon but leaves activeNum unchanged, so the last swipe
         * direction survives the release; flags above 2 change nothing. The Float alpha is unboxed
         * for flags 1 and 2, so it must not be null there.
         */
        public void showIcon(int flag, Float alpha) {
            if (flag == 0) {
                activeNum = 0;
                ivIconLike.setVisibility(View.GONE);
            } else if (flag == 1) {
                activeNum = 1;
                ivIconLike.setVisibility(View.VISIBLE);
                ivIconLike.setImageResource(R.mipmap.img_dontlike);
                ivIconLike.setAlpha(alpha);
            } else if (flag == 2) {
                activeNum = 2;
                ivIconLike.setVisibility(View.VISIBLE);
                ivIconLike.setImageResource(R.mipmap.img_like);
                ivIconLike.setAlpha(alpha);
            } else if(flag < 0) {
                ivIconLike.setVisibility(View.GONE);
            }
        }

    }
}
