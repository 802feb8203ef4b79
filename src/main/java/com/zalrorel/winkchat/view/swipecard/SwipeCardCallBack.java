/*
 * Turns card swipes in any of four directions into a tilt, a shrink and a like/dislike overlay
 * while the finger is down, then reports the swiped card to a listener. onChildDraw maps the
 * horizontal offset to rotation, scale and icon alpha, and records the direction in the holder's
 * activeNum. onSwiped then passes the last user in the shared list, the holder and that activeNum
 * to SwipeChangeListener.onMoveOut. Removing the card and updating the adapter are left to the
 * listener.
 */
package com.zalrorel.winkchat.view.swipecard;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.model.beans.User;

import java.util.List;

public class SwipeCardCallBack extends ItemTouchHelper.SimpleCallback {
    private List<User> mDatas;
    private MeetAdapter adapter;
    private SwipeChangeListener swipeChange;

    public SwipeCardCallBack(List<User> datas, MeetAdapter adapter, RecyclerView recyclerView, SwipeChangeListener swipeChange) {
        // Drag directions are 0, so items cannot be reordered; swiping is allowed up, down, left
        // and right.
        super(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.mDatas = datas;
        this.adapter = adapter;
        this.swipeChange = swipeChange;
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return 0.2f;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // ViewHolder 实例
        int i = mDatas.size() - 1;
        MeetAdapter.UniversalViewHolder holder = (MeetAdapter.UniversalViewHolder) viewHolder;
        // activeNum still holds the direction from the last active draw, because the release path
        // calls showIcon(-1), which keeps it. So a swipe reports the sign of its last horizontal
        // offset, or 0 if that offset was zero.
        int activeNum = holder.activeNum;
        // The reported user is always the list's last element, not the one at the holder's
        // position, so the top card must be the last entry. An empty list throws
        // IndexOutOfBoundsException here.
        swipeChange.onMoveOut(mDatas.get(i), holder, activeNum);
    }


    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // dX 是 x轴方向的偏移
        int POSITIVE_COEFFICIENT = 2;  //正向系数

        // Tilt grows with dX up to 720px and is capped at magnitude 1 on both sides; for example
        // dX 360 gives 0.5, a rotation of 11.25° and a scale of 0.875.
        float percentage = Math.max(-1, Math.min(dX / (float) (POSITIVE_COEFFICIENT * 360), 1));
        MeetAdapter.UniversalViewHolder holder = (MeetAdapter.UniversalViewHolder) viewHolder;
        holder.itemView.setRotation(22.5F * percentage);
        float fraction = 1f - Math.abs(percentage) / 4f;
        holder.itemView.setScaleX(fraction);
        holder.itemView.setScaleY(fraction);

        // Icon opacity reaches 1 at 200px of horizontal travel; dX -100 gives 0.5.
        float alpha = Math.abs(dX) / 200;
        if (alpha > 1f) {
            alpha = 1f;
        }
        // While the finger is down, a rightward offset shows the like icon (activeNum 2), a
        // leftward one the dislike icon (1), and a zero offset hides it (0).
        if (isCurrentlyActive) {
            if (dX > 0) {
                holder.showIcon(2, alpha);
            } else if (dX < 0) {
                holder.showIcon(1, alpha);
            } else {
                holder.showIcon(0, alpha);
            }
        }else {
            // After release, during the settle or swipe-out animation, tilt and scale return to
            // rest and the icon is hidden without clearing activeNum.
            holder.itemView.setRotation(0F);
            holder.showIcon(-1);
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);
        }
    }

    /**
     * This and the overrides that follow only delegate to the ItemTouchHelper.Callback defaults.
     */
    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // 动画时间
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public int interpolateOutOfBoundsScroll(@NonNull RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        return super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        return super.canDropOver(recyclerView, current, target);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // 是否可以滑动
        return super.isItemViewSwipeEnabled();
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return super.getSwipeEscapeVelocity(defaultValue);
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return super.getSwipeVelocityThreshold(defaultValue);
    }

    /**
     * Called once per completed swipe with the last user in the list, the swiped holder and that
     * holder's activeNum.
     */
    public interface SwipeChangeListener {
        void onMoveOut(User user, MeetAdapter.UniversalViewHolder holder, int activeNum);
    }

}
