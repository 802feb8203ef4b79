// Stand-in for ltviews' LtAdapter (com.github.ltttttttttttt:ltviews, JitPack only, not served
// here): a RecyclerView.Adapter that maps the subclass's onLt* methods onto its rows, in this order:
// header views (addHeadView), the data rows, tail views (addTailView), and the refresh footer
// (getRefreshView), a row only inside an LTRecyclerView with an OnUpAndDownListener while setRefresh
// is on; its spinner shows while there are data rows. Binding it then means the list reached its
// end: LTRecyclerView calls up(). adapterPosition counts the headers: data index =
// adapterPosition - getHeadListSize(). The constructor's view (callers pass a placeholder or null)
// only lends its Context.
package com.lt.ltviews.lt_recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class LtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEAD = 0x40000000; // + index in headList
    private static final int TYPE_TAIL = 0x50000000; // + index in tailList
    private static final int TYPE_REFRESH = 0x60000000;

    private final List<View> headList = new ArrayList<>();
    private final List<View> tailList = new ArrayList<>();
    private View refreshView;
    private View refreshContent;
    private boolean refresh = true;
    private Context context;
    /** Set by LTRecyclerView while it has an OnUpAndDownListener: run when the footer is bound. */
    private Runnable onRefreshViewShown;

    public LtAdapter() {
        this(null);
    }

    public LtAdapter(View view) {
        if (view != null) {
            context = view.getContext();
        }
    }

    public abstract RecyclerView.ViewHolder onLtCreateViewHolder(ViewGroup parent, int viewType);

    /** position is the data index (headers not counted). */
    public abstract void onLtBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getLtItemCount();

    public int getHeadListSize() {
        return headList.size();
    }

    public List<View> getHeadList() {
        return headList;
    }

    public void addHeadView(View view) {
        headList.add(view);
        notifyDataSetChanged();
    }

    public void addTailView(View view) {
        tailList.add(view);
        notifyDataSetChanged();
    }

    /** The footer shown while more can be loaded; its content sits in a child with id ll1. */
    public View getRefreshView() {
        if (refreshView == null) {
            Context c = context != null ? context : LtRecyclerViewManager.getInstance().getContext();
            LinearLayout root = new LinearLayout(c);
            root.setGravity(Gravity.CENTER);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout content = new LinearLayout(c);
            content.setGravity(Gravity.CENTER);
            int id = c.getResources().getIdentifier("ll1", "id", c.getPackageName());
            if (id != 0) {
                content.setId(id);
            }
            int pad = (int) (8 * c.getResources().getDisplayMetrics().density);
            content.setPadding(pad, pad, pad, pad);
            content.addView(new ProgressBar(c, null, android.R.attr.progressBarStyleSmall));
            root.addView(content);
            refreshView = root;
            refreshContent = content;
        }
        return refreshView;
    }

    /** Whether the refresh footer (loading more) is on. */
    public void setRefresh(boolean refresh) {
        if (this.refresh != refresh) {
            this.refresh = refresh;
            notifyDataSetChanged();
        }
    }

    boolean isRefresh() {
        return refresh;
    }

    void setOnRefreshViewShown(Runnable onRefreshViewShown) {
        boolean changed = (this.onRefreshViewShown == null) != (onRefreshViewShown == null);
        this.onRefreshViewShown = onRefreshViewShown;
        if (changed) {
            notifyDataSetChanged();
        }
    }

    // the footer row does not depend on the data count, so notifyItemInserted/Removed stay exact
    private boolean showRefreshView() {
        return refresh && onRefreshViewShown != null;
    }

    @Override
    public int getItemCount() {
        return headList.size() + getLtItemCount() + tailList.size() + (showRefreshView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int heads = headList.size();
        if (position < heads) {
            return TYPE_HEAD + position;
        }
        position -= heads;
        int count = getLtItemCount();
        if (position < count) {
            return 0;
        }
        position -= count;
        if (position < tailList.size()) {
            return TYPE_TAIL + position;
        }
        return TYPE_REFRESH;
    }

    private boolean isDataType(int viewType) {
        return viewType < TYPE_HEAD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isDataType(viewType)) {
            return onLtCreateViewHolder(parent, viewType);
        }
        View view;
        if (viewType == TYPE_REFRESH) {
            view = getRefreshView();
        } else if (viewType >= TYPE_TAIL) {
            view = tailList.get(viewType - TYPE_TAIL);
        } else {
            view = headList.get(viewType - TYPE_HEAD);
        }
        ViewParent oldParent = view.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(view);
        }
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (isDataType(viewType)) {
            onLtBindViewHolder(holder, position - headList.size());
        } else if (viewType == TYPE_REFRESH) {
            // an empty list has nothing to load more after
            boolean hasData = getLtItemCount() > 0;
            refreshContent.setVisibility(hasData ? View.VISIBLE : View.GONE);
            if (hasData && onRefreshViewShown != null) {
                holder.itemView.post(onRefreshViewShown);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (context == null) {
            context = recyclerView.getContext();
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // headers, tails and the footer take a whole row
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isDataType(getItemViewType(position)) ? 1 : grid.getSpanCount();
                }
            });
        }
    }
}
