package com.zalrorel.winkchat.view.swipecard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the meet cards out as a stack, centred in the list: the last adapter position is the top
 * card, and up to {@link #MAX_SHOW_COUNT} - 1 cards below it peek out, each a little smaller and
 * lower than the one above. The list does not scroll; cards leave the stack by being removed from
 * the adapter.
 */
public class SwipeCardLayoutManager extends RecyclerView.LayoutManager {
    private static final int MAX_SHOW_COUNT = 4;
    private static final float SCALE_GAP = 0.05f;
    private final int translateGap;

    /**
     * Adapter position of the top card (the one the finger drags), or -1 with no cards.
     */
    public int bottomPosition = -1;

    public SwipeCardLayoutManager(Context context) {
        translateGap = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        bottomPosition = itemCount - 1;
        if (itemCount <= 0) {
            return;
        }
        // Cards are added from the deepest shown one up to the top card, so the top card is drawn
        // last, above the others.
        for (int position = Math.max(itemCount - MAX_SHOW_COUNT, 0); position < itemCount; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);

            int level = itemCount - 1 - position;
            view.setScaleX(1 - level * SCALE_GAP);
            view.setScaleY(1 - level * SCALE_GAP);
            view.setTranslationY(level * translateGap);
        }
    }
}
