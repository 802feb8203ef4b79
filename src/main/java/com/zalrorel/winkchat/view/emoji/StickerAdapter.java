/*
 * Backs one pager page: it shows up to eight gifts from a shared list starting at startIndex, each
 * cell a thumbnail with a coin label, and plays the selected cell's SVGA animation. Holders are
 * stored in views by cell on first bind so that setSelected, stopCurSVGA and reStartCurSVGA can
 * switch a cell between thumbnail and animation later. When a gift's animation isn't loaded,
 * Gift.load is called with this adapter as callback and the cell as tag. giftOnload then plays it
 * only if the page is still current, the cell still selected and not paused.
 */
package com.zalrorel.winkchat.view.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.Gift;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

public class StickerAdapter extends BaseAdapter implements Gift.GiftOnLoadCallback {
    /**
     * Set by EmoticonView; it gates auto-selecting cell 0 and starting playback when a load
     * finishes.
     */
    public boolean isCurPage = false;
    private final String TAG="StickerAdapter";
    private Context context;
    private List<Gift> category;

    /**
     * Selected cell within this page, or -1 when none is selected; it is never a flat list index.
     */
    private int selectIndex = -1;

    /**
     * Flat list index of cell 0, i.e. page * STICKER_PER_PAGE.
     */
    private int startIndex;
    /**
     * One holder per cell, sized from getCount at construction; each slot is filled once by
     * getView.
     */
    private StickerViewHolder[] views;
    public int getSelectIndex(){
        return selectIndex;
    }

    public StickerAdapter(Context context, List<Gift> category, int startIndex) {
        this.context = context;
        this.category = category;
        this.startIndex = startIndex;
        this.views = new StickerViewHolder[getCount()];
    }

    @Override
    public int getCount() {
        // The last page gets the remainder, e.g. 20 gifts with startIndex 16 give 4 cells; full
        // pages are capped at 8.
        return Math.min(category.size() - startIndex, EmoticonView.STICKER_PER_PAGE);
    }

    @Override
    public Object getItem(int position) {
        return category.get(startIndex + position);
    }

    @Override
    public long getItemId(int position) {
        return startIndex + position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int index = startIndex + position;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.nim_sticker_picker_view, null);
            StickerViewHolder holder = new StickerViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.sticker_thumb_image);
            holder.svgaView=(SVGAImageView) convertView.findViewById(R.id.sticker_svga_show);
            holder.descLabel = (TextView) convertView.findViewById(R.id.sticker_desc_label);
            holder.itemView = (RelativeLayout)convertView.findViewById(R.id.rl_sticker_item);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.svgaView.setVisibility(View.GONE);
            convertView.setTag(holder);
        }

        StickerViewHolder holder = (StickerViewHolder) convertView.getTag();
        // Binding runs only the first time a cell position is seen; later getView calls for that
        // position skip the image and label loading.
        if(views[position] == null){
            views[position] = holder;
            if(category != null && category.size() > 0) {
                if (category.size() > index && index>=0) {
                    holder.gift = category.get(index);
                    RequestOptions options = new RequestOptions().error(R.drawable.nim_default_img_failed)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Thumbnail from the gift's small cover URL, with the failure image on error,
                    // all disk caching and no crossfade.
                    Glide.with(context).load(holder.gift.getVideo().getCover().getSmall_url()).apply(options.dontAnimate()).into(holder.imageView);
                    holder.descLabel.setText(""+holder.gift.getCoin()+context.getResources().getText(R.string.money_label));
                }

            }
            holder.descLabel.setVisibility(View.VISIBLE);
            // On the current page with nothing chosen, cell 0 is selected once its holder has been
            // registered.
            if(position == 0 && selectIndex == -1 && this.isCurPage) {
                setSelected(0);
            }
        }

        return convertView;
    }

    //停止当前选中项的SVGA动画
    public void stopCurSVGA(){
       if(selectIndex<0){return ;}
        StickerViewHolder holder =views[selectIndex];
        if(holder == null){
            return ;
        }
        holder.itemView.setBackgroundResource(R.drawable.gift_chose_unselect_background);
        holder.imageView.setVisibility(View.VISIBLE);
        // An animation still loading can't be stopped, so the holder is marked paused and
        // giftOnload will not start it when the load finishes.
        if(holder.gift.isOnload()){
            holder.svgaView.stopAnimation(true);
            holder.svgaView.setVisibility(View.GONE);
        }else{
            holder.isPause=true;
        }

    }

    /**
     * With no selection it selects cell 0; otherwise it clears the pause, highlights the cell,
     * then plays a loaded animation or shows the thumbnail and starts loading.
     */
    public void reStartCurSVGA(){
        if(selectIndex<0){
            setSelected(0);
        }else{
            StickerViewHolder holder =views[selectIndex];
            if(holder == null){
                return ;
            }
            holder.isPause=false;
            holder.itemView.setBackgroundResource(R.drawable.gift_chose_select_background);
            if(holder.gift.isOnload()){
                holder.imageView.setVisibility(View.GONE);
                holder.svgaView.setVisibility(View.VISIBLE);
                holder.svgaView.startAnimation();
            }else{
                holder.imageView.setVisibility(View.VISIBLE);
                holder.svgaView.setVisibility(View.GONE);
                holder.gift.load(context,this,selectIndex);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The old selection is stopped first; a negative index keeps the current selectIndex and
     * reapplies the selected state to it.
     */
    public void setSelected(int index){
        stopCurSVGA();
        if(index >= 0){
            selectIndex = index;
        }
        StickerViewHolder holder =views[selectIndex];
        if(holder == null){
            return ;
        }
        holder.isPause=false;
        holder.itemView.setBackgroundResource(R.drawable.gift_chose_select_background);
        // An unloaded animation is requested with the cell index as tag, and playback happens
        // later in giftOnload.
        if(!holder.gift.isOnload()){
            holder.gift.load(context,this,selectIndex);
        }else{
            holder.imageView.setVisibility(View.GONE);
            holder.svgaView.setVisibility(View.VISIBLE);
            holder.svgaView.setImageDrawable(holder.gift.getDrawable());
            holder.svgaView.setLoops(0);
            holder.svgaView.startAnimation();
        }
        notifyDataSetChanged();
    }

    @Override
    public void giftOnload(Gift gift,Object selIndex){
        int index=(Integer) selIndex;
        if(isCurPage && index < views.length && index==selectIndex && !views[selectIndex].isPause){
            views[selectIndex].imageView.setVisibility(View.GONE);
            views[selectIndex].svgaView.setImageDrawable(gift.getDrawable());
            views[selectIndex].svgaView.setLoops(0);
            views[selectIndex].svgaView.setVisibility(View.VISIBLE);
            views[selectIndex].svgaView.startAnimation();

        }
    }

    /**
     * Per-cell views plus the gift bound to the cell, kept in the view tag and in views.
     */
    class StickerViewHolder {
        public ImageView imageView;
        public TextView descLabel;
        public SVGAImageView svgaView;
        public Gift gift;
        public RelativeLayout itemView;
        /**
         * Set when the cell was stopped before its animation finished loading.
         */
        public boolean isPause=false;
    }
}
