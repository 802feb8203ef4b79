/*
 * Shows the report reasons from the app's Config as two-column rows and tells a listener which
 * reason was tapped. The list is read once in the constructor. Each bind tags the item view with
 * its position, and the click handler set at creation maps that tag back to the reason's id. The
 * listener is optional and can be set at any time; taps made before it is set are ignored.
 */
package com.zalrorel.winkchat.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.Config;

import java.util.ArrayList;
import java.util.List;

public class MatchReportAdapter extends RecyclerView.Adapter<MatchReportAdapter.ViewHolder> {

    private List<Config.result.ReportReasonBean> data;
    private Context context;
    private ReportItemclickListener reportItemclickListener;

    public MatchReportAdapter(Context context) {
        this.context = context;
        loadData();
    }

    /**
     * Starts with an empty list so missing config gives zero rows; otherwise the list from
     * getReport_reason takes its place, and a null there also gives zero rows.
     */
    private void loadData() {
        data = new ArrayList<>();
        if (Config.getConfig() == null || Config.getConfig().getResult() == null) {
            return;
        }
        data = Config.getConfig().getResult().getReport_reason();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.customjubao_item, viewGroup, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (reportItemclickListener==null)return;
                // Passes the reason's id, not its position, so receivers need not know the list
                // order.
                reportItemclickListener.onItemclick(data.get(position).getId());
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tv1.setText(data.get(i).getTitle());
        viewHolder.tv2.setText(data.get(i).getDescription());
        // The stored position lets the shared click handler find this row's reason after the view
        // is recycled.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv1;
        TextView tv2;

        public ViewHolder(View v) {
            super(v);
            tv1 = v.findViewById(R.id.tv_left);
            tv2 = v.findViewById(R.id.tv_right);
        }
    }

    public void setReportItemclickListener(ReportItemclickListener reportItemclickListener) {
        this.reportItemclickListener = reportItemclickListener;
    }

    /**
     * Callback for a tapped report reason; its argument is that reason's getId value.
     */
    public interface ReportItemclickListener{
        void onItemclick(int closeId);
    }
}
