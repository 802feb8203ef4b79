/*
 * Holds images to upload as two parallel lists, URLs and bitmaps, which must stay index-aligned.
 * addData appends one of each, and removeData drops the first matching URL together with the
 * bitmap at that index. Each row shows only the bitmap at its position, while the URL list decides
 * the row count. Both mutators refresh the whole list.
 */
package com.zalrorel.winkchat.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;

import java.util.ArrayList;
import java.util.List;

public class UploadBeanAdapter extends RecyclerView.Adapter<UploadBeanAdapter.ViewHolder> {

    private List<String> mDatas;
    private List<Bitmap> bitmapLists;
    private LayoutInflater mInflater;
    private Context context;

    public UploadBeanAdapter(Context context, List<String> mDatas, List<Bitmap> bitmapLists) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.bitmapLists = bitmapLists;
    }

    public  void addData(String imageUrl, Bitmap bitmap){
        // Either list may start null; addData creates it so both lists can grow together.
        if (mDatas == null) mDatas = new ArrayList<>();
        if (bitmapLists == null) bitmapLists = new ArrayList<>();
        mDatas.add(imageUrl);
        bitmapLists.add(bitmap);
        // Rebinds every row rather than notifying a single insert.
        notifyDataSetChanged();
    }

    /**
     * The URL list must be non-null here, since its size is read before any check. A null delUrl
     * matches nothing.
     */
    public void removeData(String delUrl) {

        // Removes only the first matching URL together with the bitmap at the same position.
        for (int i = 0; i < mDatas.size(); i++){
            if (delUrl !=null && delUrl.equals(mDatas.get(i))) {

                mDatas.remove(i);
                if (bitmapLists != null && bitmapLists.size() > i) {
                    bitmapLists.remove(i);
                }
                break;
            }
        }

        // Runs even when no URL matched.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Row count follows the URL list only, so extra bitmaps are never shown.
        return (null != mDatas ?mDatas.size():0);
    }

    @NonNull
    @Override
    public UploadBeanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.update_loading, parent,false);
        UploadBeanAdapter.ViewHolder holder = new UploadBeanAdapter.ViewHolder(view);

        // The image view is looked up here rather than in the holder's constructor, so mImg is set
        // only on holders created by this method.
        holder.mImg = (ImageView) view.findViewById(R.id.upload_user_icon);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UploadBeanAdapter.ViewHolder holder, int position) {
        // Guards against the bitmap list being shorter than the URL list or holding nulls; such
        // rows show no image.
        if (bitmapLists.size() >position &&bitmapLists.get(position) !=null) {
            holder.mImg.setImageBitmap(bitmapLists.get(position));
        } else {
            holder.mImg.setImageDrawable(null);
        }
    }


 public class ViewHolder extends RecyclerView.ViewHolder{

     ImageView mImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
