package com.zalrorel.winkchat.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.CallSettingBean;

import java.util.List;

/**
 * 通话中的设置列表（切换摄像头、静音、关闭摄像头、举报），点击把位置交给监听器
 */
public class MatchSettingAdapter extends RecyclerView.Adapter<MatchSettingAdapter.ViewHolder> {

    private final Context context;
    private final List<CallSettingBean> data;
    private CallSettingItemclickListener callSettingItemclickListener;

    public MatchSettingAdapter(Context context, List<CallSettingBean> data) {
        this.context = context;
        this.data = data;
    }

    public interface CallSettingItemclickListener {
        void onItemclick(int position);
    }

    public void setCallSettingItemclickListener(CallSettingItemclickListener listener) {
        this.callSettingItemclickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.call_setting_item, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (callSettingItemclickListener != null && position != RecyclerView.NO_POSITION) {
                    callSettingItemclickListener.onItemclick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        CallSettingBean bean = data.get(i);
        viewHolder.icon.setImageResource(bean.getResId());
        viewHolder.content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView content;

        ViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.call_setting_icon);
            content = v.findViewById(R.id.call_setting_content);
        }
    }
}
