/*
 * Binds video moments into a two-column grid of cover tiles, each with the author's avatar,
 * country flag and name. Tile size is computed from the parent's width when a holder is created
 * and reused for every item later bound to it. Binding loads the cover and flag through Glide and
 * clears them when missing, so a recycled tile does not keep another moment's images. Cover taps
 * go to the supplied listener with the bound position.
 */
package com.zalrorel.winkchat.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.Moment;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.iwidget.RectShapeImageView;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;
import com.lt.ltviews.lt_recyclerview.LtAdapter;

import java.util.List;

public class VodMainAdapter extends LtAdapter {

    private final OnBindingItemClickListener clickListener;
    private List<Moment.result> moments;
    private Context context;

    public VodMainAdapter(Context context, List<Moment.result> moments, OnBindingItemClickListener clickListener){
        this.context = context;
        this.moments = moments;
        this.clickListener=clickListener;
    }
    @Override
    public RecyclerView.ViewHolder onLtCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_main, parent, false);
        VodMainHolder vodMainHolder = new VodMainHolder(view);

        // getWidth returns an int, so the division is integer before widening. For example, a 1000
        // px parent gives (1000 - 16) / 2 = 492.
        float width = (parent.getWidth() - 16)/2;
        // Keeps a 175:230 width-to-height ratio. A width of 492 gives 492 * 230 / 175 = 646.6,
        // which the cast below truncates to 646.
        float height = width * 230 / 175;
        // These params come from inflating with the parent and are changed in place before the
        // view is attached.
        ViewGroup.LayoutParams lp = vodMainHolder.itemView.getLayoutParams();
        lp.width = (int) width;
        lp.height = (int) height;

        return vodMainHolder;
    }

    @Override
    public void onLtBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        VodMainHolder vodMainHolder =((VodMainHolder)holder);
        // Skips binding entirely when the list is null.
        if (moments!=null && vodMainHolder!=null){

            //图片无论横竖，都居中显示
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            if (moments.get(position).getVideo()!=null&&moments.get(position).getVideo().getCover()!=null) {
                // Cover is loaded only when present; otherwise the recycled image is cleared.
                Glide.with(context).load(moments.get(position).getVideo().getCover().getBig_url()).apply(options).into(vodMainHolder.imageView);
            } else {
                Glide.with(context).clear(vodMainHolder.imageView);
            }
            // A user without a photo passes an empty URL; the VIP and online flags come straight
            // from the user.
            vodMainHolder.iconImageView.setData(moments.get(position).getUser().getPhoto() == null ? "" : moments.get(position).getUser().getPhoto().getSmall_url(), moments.get(position).getUser().isVip(), moments.get(position).getUser().isOnline());
            String cc = moments.get(position).getUser().getCc();
            // Flag is loaded only for a non-empty country code; otherwise the recycled flag is cleared.
            if (null != cc && !"".equals(cc)) {
                ViewExtendFunKt.loadGq(vodMainHolder.countryFlag, cc);
            } else {
                Glide.with(context).clear(vodMainHolder.countryFlag);
                vodMainHolder.countryFlag.setImageDrawable(null);
            }
            // A new listener is set on every bind and captures that bind's position, which is the
            // value reported on a tap.
            vodMainHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener!=null){
                        clickListener.onClicked(v, position);
                    }
                }
            });

            // When the user or name is missing, the name view is left unchanged.
            if(moments.get(position).getUser()!= null&&moments.get(position).getUser().getName() !=null) {
                vodMainHolder.tv_name.setText(moments.get(position).getUser().getName(16));
            }
        }
    }

    @Override
    public int getLtItemCount() {
        // The moments list must be non-null when the row count is read.
        return moments.size();
    }


    /**
     * Holds the four views looked up once per created tile.
     */
    class VodMainHolder extends RecyclerView.ViewHolder{
        RectShapeImageView imageView;
        VipHeadView iconImageView;
        TextView tv_name;
        ImageView countryFlag;
        public VodMainHolder( View itemView) {
            super(itemView);
            imageView = (RectShapeImageView)itemView.findViewById(R.id.vod_main_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            iconImageView = itemView.findViewById(R.id.icon_photo);
            countryFlag = itemView.findViewById(R.id.countryFlag);
        }
    }

}
