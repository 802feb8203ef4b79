package com.zalrorel.winkchat.view.iwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zalrorel.winkchat.R;

/**
 * 沿控件矩形边框走动的进度条：start(max) 后每秒前进 1，走满 max 结束
 */
public class RectangleProgressView extends View {

    public interface progressListener {
        void over();

        void start();

        /**
         * @param progress        已走过的整数进度
         * @param currentProgress 当前进度（带小数）
         */
        void progress(int progress, float currentProgress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path borderPath = new Path();
    private final Path progressPath = new Path();
    private final PathMeasure pathMeasure = new PathMeasure();
    private int max = 1;
    private float currentProgress;
    private int thickness;
    private ValueAnimator animator;
    private progressListener listener;

    public RectangleProgressView(Context context) {
        this(context, null);
    }

    public RectangleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thickness = (int) getResources().getDimension(R.dimen.dp2_call);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.main_color));
        paint.setStrokeWidth(thickness);
    }

    public void setProgressListener(progressListener listener) {
        this.listener = listener;
    }

    /**
     * @param thickness 边框粗细（像素）
     */
    public void setThickness(int thickness) {
        this.thickness = thickness;
        paint.setStrokeWidth(thickness);
        invalidate();
    }

    /**
     * 从 0 开始走，max 秒走完
     */
    public void start(int max) {
        stop();
        this.max = max > 0 ? max : 1;
        currentProgress = 0;
        animator = ValueAnimator.ofFloat(0f, this.max);
        animator.setDuration(this.max * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentProgress = (float) animation.getAnimatedValue();
                invalidate();
                if (listener != null) {
                    listener.progress((int) currentProgress, currentProgress);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.over();
                }
            }
        });
        if (listener != null) {
            listener.start();
        }
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = thickness / 2f;
        borderPath.reset();
        // 从左上角顺时针绕一圈
        borderPath.moveTo(half, half);
        borderPath.lineTo(getWidth() - half, half);
        borderPath.lineTo(getWidth() - half, getHeight() - half);
        borderPath.lineTo(half, getHeight() - half);
        borderPath.close();
        pathMeasure.setPath(borderPath, false);
        progressPath.reset();
        float length = pathMeasure.getLength() * Math.min(currentProgress / max, 1f);
        pathMeasure.getSegment(0, length, progressPath, true);
        canvas.drawPath(progressPath, paint);
    }
}
