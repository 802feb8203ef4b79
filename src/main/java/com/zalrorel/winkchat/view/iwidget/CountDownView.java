package com.zalrorel.winkchat.view.iwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zalrorel.winkchat.R;

/**
 * 环形倒计时控件：圆环随时间缩短，中间显示剩余秒数，结束时回调
 */
public class CountDownView extends View {

    private int mCountdownTime = 3;
    private float mCurrentProgress;
    private int mRemainSeconds;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();
    private final float ringWidth;
    private ValueAnimator valueAnimator;
    private OnCountDownFinishListener mListener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = getResources().getDimension(R.dimen.dp4);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(getResources().getColor(R.color.main_color));
        bgPaint.setColor(getResources().getColor(R.color.countdown_bg_call));
        textPaint.setColor(getResources().getColor(android.R.color.white));
        textPaint.setTextAlign(Paint.Align.CENTER);
        mRemainSeconds = mCountdownTime;
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        mListener = listener;
    }

    /**
     * @param countdownTime 倒计时秒数
     */
    public void setCountdownTime(int countdownTime) {
        mCountdownTime = countdownTime;
        mRemainSeconds = countdownTime;
        invalidate();
    }

    public void startCountDown() {
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        mCurrentProgress = 0;
        mRemainSeconds = mCountdownTime;
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(mCountdownTime * 1000L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                mCurrentProgress = fraction * 360;
                mRemainSeconds = (int) Math.ceil(mCountdownTime * (1 - fraction));
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) {
                    mListener.countDownFinished();
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - ringWidth / 2;
        canvas.drawCircle(cx, cy, radius, bgPaint);
        mRectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // 剩余时间对应的圆弧，从12点方向开始
        canvas.drawArc(mRectF, -90, 360 - mCurrentProgress, false, ringPaint);
        textPaint.setTextSize(size * 0.45f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = cy - (fm.ascent + fm.descent) / 2;
        canvas.drawText(String.valueOf(mRemainSeconds), cx, baseline, textPaint);
    }
}
