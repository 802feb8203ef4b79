package com.zalrorel.winkchat.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.FURenderer;
import com.faceunity.entity.Effect;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.viewmodel.render.EffectEnum;

import java.util.ArrayList;

/**
 * AR 道具网格：点击一项把该道具交给 FURenderer；默认选中下标 1（与 FURenderer 的默认道具一致）
 */
public class ARRecyclerAdapter extends RecyclerView.Adapter<ARRecyclerAdapter.ViewHolder> {

    private final Context context;
    private final FURenderer mFURenderer;
    private final ArrayList<Effect> effects;
    private int selectedPosition;

    public ARRecyclerAdapter(Context context, int effectType, FURenderer fuRenderer) {
        this.context = context;
        this.mFURenderer = fuRenderer;
        this.effects = EffectEnum.getEffectsByEffectType(effectType);
        this.selectedPosition = effects.size() > 1 ? 1 : 0;
    }

    /**
     * 当前选中道具的名字
     */
    public String getEffectName() {
        if (selectedPosition < 0 || selectedPosition >= effects.size()) {
            return "";
        }
        return effects.get(selectedPosition).getName();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ar_effect_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
                    return;
                }
                int old = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(old);
                notifyItemChanged(position);
                if (mFURenderer != null) {
                    mFURenderer.onEffectSelected(effects.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.icon.setImageResource(effects.get(position).getIconId());
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ar_effect_icon);
        }
    }
}
