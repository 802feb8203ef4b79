/*
 * Lists the coin products from the app's Config as buyable rows and starts a payment when one is
 * tapped. The list is filtered once in the constructor, so later Config changes do not show until
 * a new adapter is built. Each bind stores the row's position as the item view's tag. The click
 * listener set at creation reads that tag back to pick the product, then passes its id and mId to
 * PayUtil.selectPay together with a callback that does nothing.
 */
package com.zalrorel.winkchat.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.utils.PayUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MatchCoinAdapter extends RecyclerView.Adapter<MatchCoinAdapter.ViewHolder> {

    private List<Config.result.AndroidProductsBean> coinData;
    private Context context;
    private int mId;

    /**
     * context must be an Activity, since takePayDialog casts it for the payment flow; mId goes
     * through to selectPay, with 0 replaced on the first tap.
     */
    public MatchCoinAdapter(Context context,int mId) {
        this.mId = mId;
        this.context = context;
        loadData();
    }

    /**
     * Keeps only products whose type is exactly "coin", in config order; with no config or no
     * result the list stays empty rather than null, so getItemCount returns 0.
     */
    private void loadData() {
        coinData = new ArrayList<>();
        if (Config.getConfig()==null||Config.getConfig().getResult()==null){
            return;
        }
        List<Config.result.AndroidProductsBean> all = Config.getConfig().getResult().getAndroid_products();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getType() != null && "coin".equals(all.get(i).getType())) {
                coinData.add(all.get(i));
            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.buycoin_item, viewGroup, false);
        // One listener per created view; it reads the position from the tag, so recycled views
        // need no new listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                takePayDialog(position);

            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tv1.setText(coinData.get(i).getCoin());
        // The price is shown after a ¥ sign exactly as getPrice returns it, with no formatting.
        viewHolder.tv2.setText("¥"+coinData.get(i).getPrice());
        // Rewritten on every bind, so a recycled view always carries its current row, e.g. a view
        // reused for row 3 reports 3 when tapped.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return coinData == null ? 0 : coinData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv1;
        TextView tv2;

        public ViewHolder(View v) {
            super(v);
            tv1 = v.findViewById(R.id.buycoin_item_tv1);
            tv2 = v.findViewById(R.id.buycoin_item_tv2);
        }
    }

    private void takePayDialog(int position) {

        // 0 means no id was given; fall back to 6
        if (mId==0){
            // Written back to the field, so the fallback holds for every later tap on this
            // adapter.
            mId = 6;
        }
        PayUtil.INSTANCE.selectPay((Activity)context, coinData.get(position).getId(), mId, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The completion callback only returns null, which Java code may return for
                // Function0<Unit>.
                return null;
            }
        });
    }
}
