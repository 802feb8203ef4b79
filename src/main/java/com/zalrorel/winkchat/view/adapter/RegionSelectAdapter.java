/*
 * Lists selectable regions, each with a name, a VIP-only marker and a coin price, and reports the
 * tapped row's position. onBindViewHolder stores the index as the item view's tag. The click
 * handler created in onCreateViewHolder reads that tag back and forwards it to the listener set
 * through setOnItemClickListener.
 */
package com.zalrorel.winkchat.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.AreaOption;

import java.util.List;

public class RegionSelectAdapter extends  RecyclerView.Adapter<RegionSelectAdapter.MyViewHolder>{

    private List<AreaOption> datas;
    private LayoutInflater inflater;
    private Context context;

    public RegionSelectAdapter(Context context, List<AreaOption> datas){
        inflater=LayoutInflater.from(context);
        this.context = context;
        this.datas=datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching keeps the layout params declared on the
        // item layout's root.
        View view = inflater.inflate(R.layout.region_select_recycler_item, viewGroup,false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the row pressed before the listener runs, even when no listener is set.
                view.setPressed(true);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((int) view.getTag());
                }
            }
        });
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder( MyViewHolder myViewHolder, int i) {
        AreaOption areaOption = datas.get(i);
        // A null entry is skipped entirely, so its row keeps the text, marker and tag from
        // whatever it was last bound to.
        if (areaOption!=null){
            myViewHolder.textview.setText(areaOption.getName());

            if (areaOption.isVip()) {
                myViewHolder.ll_viponly.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
                // shift between VIP-only and other regions.
                myViewHolder.ll_viponly.setVisibility(View.INVISIBLE);
            }
            // A coin value of exactly "0" shows the free label. Any other value is followed by the
            // coin label; for example "50" becomes "50" plus the coin string.
            if("0".equals(areaOption.getCoin())) {
                myViewHolder.conin_num.setText(context.getString(R.string.free));
            }else{
                String str = areaOption.getCoin() + context.getString(R.string.coin);
                myViewHolder.conin_num.setText(str);
            }

            // The tag is the list index that the click handler reads back.
            myViewHolder. itemView.setTag(i);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Null until set; taps then only mark the row pressed.
     */
    private OnItemClickListener mOnItemClickListener;


    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView textview;
        private TextView conin_num;
        private LinearLayout ll_viponly;

        public MyViewHolder(View itemView) {
            super(itemView);
            textview = (TextView)itemView.findViewById(R.id.tv_regionName);
            conin_num = (TextView)itemView.findViewById(R.id.conin_num);
            ll_viponly = (LinearLayout)itemView.findViewById(R.id.ll_viponly);
        }
    }


}
