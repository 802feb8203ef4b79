/*
 * Shows a list of bitmaps, one image per row, and reports clicks by row position. The position is
 * stored as the row's view tag when it is bound. The click handler reads it back and forwards it
 * to the listener set through setOnItemClickListener.
 */
package com.zalrorel.winkchat.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
    private List<Bitmap> datas;
    private LayoutInflater inflater;

    public RecyclerViewAdapter(Context context, List<Bitmap> datas){
        inflater=LayoutInflater.from(context);
        this.datas=datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One click handler is attached per created view. It reads the tag at click time, so a
        // recycled view reports the row it was last bound to.
        View view = inflater.inflate(R.layout.recycler_item, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The tag is an Integer boxed in onBindViewHolder; the cast unboxes it.
                    mOnItemClickListener.onItemClick((int) view.getTag());
                }
            }
        });
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.imageview.setImageBitmap(datas.get(i));
        myViewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageview;
        public MyViewHolder(View itemView) {
            super(itemView);
            imageview=(ImageView)itemView.findViewById(R.id.imageview);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Stays null until setOnItemClickListener is called; until then clicks are dropped.
     */
    private OnItemClickListener mOnItemClickListener;


    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
