// Stand-in for ltviews' LTRecyclerView (com.github.ltttttttttttt:ltviews, JitPack only, not served
// here): a FrameLayout holding a RecyclerView (GridLayoutManager, 1 column unless setSpanCount) in a
// pull-to-refresh layout, plus an empty "no item" view the app shows or hides. Pulling the list down
// at its top calls the OnUpAndDownListener's down() and shows a spinner until setTopRefresh(false);
// reaching the end (an LtAdapter's refresh footer bound, or for other adapters scrolling to the
// end) calls up() once while bottom refresh is on, again after the data or the switches change.
// UI built in code.
package com.lt.ltviews.lt_recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.ltviews.lt_listener.OnUpAndDownListener;

public class LTRecyclerView extends FrameLayout {
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private GridLayoutManager layoutManager;
    private FrameLayout noItemView;
    private RecyclerView.Adapter<?> adapter;
    private OnUpAndDownListener listener;
    private boolean bottomRefresh = true;
    private boolean loadingMore;

    private final Runnable reachedEnd = this::onReachedEnd;

    // any change of the data lets the end of the list ask for more again
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            loadingMore = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loadingMore = false;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            loadingMore = false;
        }
    };

    public LTRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public LTRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LTRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        recyclerView = new RecyclerView(context);
        layoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // LtAdapters report their end through the refresh footer
                if ((dx > 0 || dy > 0) && !(adapter instanceof LtAdapter) && adapter != null
                        && adapter.getItemCount() > 0 && !canScrollForward()) {
                    onReachedEnd();
                }
            }
        });
        refreshLayout = new RefreshLayout(context);
        refreshLayout.addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addSpinner();
        addView(refreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        noItemView = new FrameLayout(context);
        noItemView.setVisibility(View.GONE);
        addView(noItemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private boolean canScrollForward() {
        return layoutManager.getOrientation() == RecyclerView.VERTICAL
                ? recyclerView.canScrollVertically(1) : recyclerView.canScrollHorizontally(1);
    }

    private boolean isBottomRefresh() {
        return adapter instanceof LtAdapter ? ((LtAdapter) adapter).isRefresh() : bottomRefresh;
    }

    private void onReachedEnd() {
        if (listener != null && isBottomRefresh() && !loadingMore && !refreshLayout.refreshing) {
            loadingMore = true;
            listener.up();
        }
    }

    public LTRecyclerView setAdapter(RecyclerView.Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
            if (this.adapter instanceof LtAdapter) {
                ((LtAdapter) this.adapter).setOnRefreshViewShown(null);
            }
        }
        this.adapter = adapter;
        loadingMore = false;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            if (adapter instanceof LtAdapter) {
                ((LtAdapter) adapter).setRefresh(bottomRefresh);
                ((LtAdapter) adapter).setOnRefreshViewShown(listener != null ? reachedEnd : null);
            }
        }
        recyclerView.setAdapter(adapter);
        return this;
    }

    public LTRecyclerView setOnUpAndDownListener(OnUpAndDownListener listener) {
        this.listener = listener;
        if (adapter instanceof LtAdapter) {
            ((LtAdapter) adapter).setOnRefreshViewShown(listener != null ? reachedEnd : null);
        }
        return this;
    }

    /** Shows (true) or ends (false) the pull-down refresh spinner. */
    public void setTopRefresh(boolean topRefresh) {
        refreshLayout.setRefreshing(topRefresh);
    }

    /** Whether reaching the end of the list loads more (calls up()). */
    public void setBottomRefresh(boolean bottomRefresh) {
        this.bottomRefresh = bottomRefresh;
        loadingMore = false;
        if (adapter instanceof LtAdapter) {
            ((LtAdapter) adapter).setRefresh(bottomRefresh);
        }
    }

    public void setRefresh(boolean topRefresh, boolean bottomRefresh) {
        setTopRefresh(topRefresh);
        setBottomRefresh(bottomRefresh);
    }

    public void notifyDataSetChanged() {
        loadingMore = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setSpanCount(int spanCount) {
        layoutManager.setSpanCount(spanCount);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The pull-to-refresh layout: setEnabled(false) turns pulling off. */
    public ViewGroup getRefreshLayout() {
        return refreshLayout;
    }

    /** An empty overlay, hidden at first, that the app shows when the list has nothing. */
    public View getNoItemView() {
        return noItemView;
    }

    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    /** Holds the RecyclerView; a downward pull at its top past a threshold refreshes. */
    private class RefreshLayout extends FrameLayout {
        private final int touchSlop;
        private final float threshold;
        private ProgressBar spinner;
        private boolean refreshing;
        private boolean pulling;
        private float startY;

        RefreshLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            threshold = 64 * context.getResources().getDisplayMetrics().density;
        }

        void addSpinner() {
            spinner = new ProgressBar(getContext());
            spinner.setVisibility(View.GONE);
            int size = (int) (36 * getResources().getDisplayMetrics().density);
            LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = size / 3;
            addView(spinner, lp);
        }

        void setRefreshing(boolean refreshing) {
            this.refreshing = refreshing;
            spinner.setVisibility(refreshing || pulling ? View.VISIBLE : View.GONE);
        }

        private boolean canPull() {
            return isEnabled() && !refreshing && listener != null
                    && layoutManager.getOrientation() == RecyclerView.VERTICAL
                    && !recyclerView.canScrollVertically(-1);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startY = ev.getY();
                    pulling = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (ev.getY() - startY > touchSlop && canPull()) {
                        pulling = true;
                        startY = ev.getY();
                        spinner.setVisibility(View.VISIBLE);
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!pulling) {
                // a touch the list did not take (it takes most) arrives here directly
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    startY = ev.getY();
                    return canPull();
                }
                if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || ev.getY() - startY <= touchSlop || !canPull()) {
                    return false;
                }
                pulling = true;
                startY = ev.getY();
                spinner.setVisibility(View.VISIBLE);
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float offset = Math.max(0f, Math.min((ev.getY() - startY) / 2f, threshold * 1.5f));
                    recyclerView.setTranslationY(offset);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean pulledEnough = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && recyclerView.getTranslationY() >= threshold;
                    pulling = false;
                    recyclerView.animate().translationY(0f).setDuration(200).start();
                    setRefreshing(pulledEnough);
                    if (pulledEnough) {
                        listener.down();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
