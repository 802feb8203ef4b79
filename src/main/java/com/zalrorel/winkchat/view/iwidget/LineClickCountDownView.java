/*
 * Draws a circular countdown badge: a filled disc, a ring that shrinks from a full circle to
 * nothing as time runs, and a centered text label. It also turns short, nearly stationary taps
 * into clicks. The constructor reads colors, ring width, label and default duration from styled
 * attributes, and onLayout then fixes the ring bounds that onDraw reads. startCountDown drives
 * mCurrentProgress from 0 to 360 degrees through a ValueAnimator and redraws on each frame. When
 * it completes, it notifies the registered listener and makes the view clickable again.
 */
package com.zalrorel.winkchat.view.iwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.utils.ScreenUtil;

/**
 * 可点击的环形倒计时控件
 */
public class LineClickCountDownView extends View {

    private String showLabel = "lian";
    private int showLabelSize;
    private int showLabelColor;
    private int annulusColor;
    private float annulusWidth;
    private Paint mPaint;
    private Paint mPaint0;
    private int mWidth, mHeight;
    /**
     * Countdown length in seconds; the constructor always replaces this initial value with the
     * styled attribute (60 when unset), and startCountDown multiplies it by 1000.
     */
    private int mCountdownTime = 3;
    private int showBackground;
    private RectF mRectF;
    /**
     * Elapsed part of the countdown in whole degrees, 0 to 360; onDraw draws only the remaining
     * 360 minus this.
     */
    private float mCurrentProgress;
    /**
     * Tap slop in pixels, loaded from the dp8 dimension; onTouchEvent rejects a release farther
     * than this from the press on either axis.
     */
    private float dp8 = 0F;
    /**
     * Press time and screen coordinates recorded on ACTION_DOWN and compared on ACTION_UP.
     */
    private long startClickTime;
    private float firstX, firstY;


    public LineClickCountDownView(Context context) {
        this(context, null);
    }

    public LineClickCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineClickCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index: 0 ring color, 1 ring width (read as a plain float, not a
        // dimension), 2 seconds, 3 disc color, 4 label, 5 label color, 6 label size.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineClickCountDownView);
        int defaultColor = context.getResources().getColor(R.color.yellowGreenColor);
        annulusColor = array.getColor(0, defaultColor);
        annulusWidth = array.getFloat(1, 40);
        showLabelSize = array.getDimensionPixelSize(6, ScreenUtil.sp2px(context, 20));
        showLabelColor = array.getColor(5, context.getResources().getColor(R.color.white));
        // Keeps the built-in label when the attribute is absent, so a missing attribute does not
        // leave the label null.
        showLabel = array.hasValue(4) ? array.getString(4) : showLabel;
        showBackground = array.getColor(3, context.getResources().getColor(R.color.black));
        mCountdownTime = array.getInteger(2, 60);
        array.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        setWillNotDraw(false);

        dp8 = this.getContext().getResources().getDimension(R.dimen.dp8);

        mPaint0 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint0.setAntiAlias(true);
        mPaint0.setColor(showBackground);
    }

    public void setCountdownTime(int countdownTime) {
        // Takes effect at the next startCountDown; an animation already running keeps the duration
        // it started with.
        mCountdownTime = countdownTime;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

        // Insets the ring bounds by half the stroke width because a stroke straddles its path;
        // with a 200 px view and width 40 the rect spans 20..180, so the ring's outer edge touches
        // the view edge.
        mRectF = new RectF(
                0 + annulusWidth / 2,
                0 + annulusWidth / 2,
                mWidth - annulusWidth / 2,
                mHeight - annulusWidth / 2
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int cx = mWidth / 2;
        int cy = mHeight / 2;
        // The radius uses only the width and puts the disc edge on the ring's center line, so the
        // ring covers the disc's outer rim; a 200 px view with width 40 gives radius 80.
        float radius = (mWidth / 2) - annulusWidth / 2;
        canvas.drawCircle(cx, cy, radius, mPaint0);

        mPaint.setColor(annulusColor);
        //空心，只绘制线条
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(annulusWidth);

        // Starts at the top (-90) with a negative sweep drawn counterclockwise: progress 0 gives
        // -360, a full ring; 180 gives -180, half a ring; and 360 draws nothing.
        canvas.drawArc(mRectF, -90, ((mCurrentProgress - 360)), false, mPaint);

        Paint pt = new Paint();
        pt.setAntiAlias(true);
        pt.setTextAlign(Paint.Align.CENTER);
        pt.setTextSize(showLabelSize);
        pt.setColor(showLabelColor);
        Paint.FontMetricsInt fontMetrics = pt.getFontMetricsInt();
        //计算baseline位置
        int baseline = (int) ((mRectF.bottom + mRectF.top - fontMetrics.bottom - fontMetrics.top) / 2);
        //传入rect的中心点
        canvas.drawText(showLabel, mRectF.centerX(), baseline, pt);
    }


    //属性动画
    ValueAnimator valueAnimator;

    private ValueAnimator getValA(long countDownTime) {
        // Runs 0 to 100 linearly over the given milliseconds and plays once; the update listener
        // scales the value to degrees.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 100f);
        valueAnimator.setDuration(countDownTime);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(0);
        return valueAnimator;
    }

    /**
     * 开启倒计时，对外API
     */
    public void startCountDown() {
        // Clicks are turned off for the run and turned back on by the end listener below.
        setClickable(false);
        if (valueAnimator != null) {
            // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
            // otherwise report the abandoned run as finished and re-enable clicks.
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
        // Seconds to milliseconds, so 60 becomes 60000.
        valueAnimator = getValA(mCountdownTime * 1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = Float.valueOf(String.valueOf(animation.getAnimatedValue()));
                //使360度转到100份，在乘以进度，相当于进度的百分比
                mCurrentProgress = (int) ((progress / 100) * 360);
                invalidate();
            }
        });

        valueAnimator.start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mListener != null) {
                    mListener.countDownFinished();
                }
                setClickable(true);
            }
        });
    }

    private OnCountDownFinishListener mListener;

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }

    /**
     * 倒计时结束回调
     *
     * @param listener OnCountDownFinishListener
     */
    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Raw screen coordinates keep the check unaffected if the view itself moves while
                // pressed.
                firstX = event.getRawX();
                firstY = event.getRawY();

                startClickTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // A click needs a release within dp8 of the press on both axes and within 2000 ms;
                // a drag or a long hold produces no click.
                if (Math.abs(event.getRawX() - firstX) <= dp8 && Math.abs(event.getRawY() - firstY) <= dp8
                        && System.currentTimeMillis() - startClickTime < 2000) {
                    performClick();
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what makes the later ACTION_UP arrive at
        // this view.
        return true;
    }

}
