package com.zalrorel.winkchat.view.iwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalrorel.winkchat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 匹配中头像后面向外扩散的水波纹
 */
public class WaveView extends View {

    // 新波纹出现的间隔（毫秒）
    private static final long WAVE_INTERVAL = 800;
    // 一圈波纹从出现到消失的时间（毫秒）
    private static final long WAVE_DURATION = 2400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> waveStartTimes = new ArrayList<>();
    private boolean isStarting;
    private long lastWaveTime;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.main_color));
    }

    /**
     * 开始/停止水波纹
     */
    public void setWaveStart(boolean waveStart) {
        isStarting = waveStart;
        if (!waveStart) {
            waveStartTimes.clear();
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isStarting = false;
        waveStartTimes.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isStarting) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastWaveTime >= WAVE_INTERVAL) {
            waveStartTimes.add(now);
            lastWaveTime = now;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = waveStartTimes.size() - 1; i >= 0; i--) {
            float fraction = (now - waveStartTimes.get(i)) / (float) WAVE_DURATION;
            if (fraction >= 1f) {
                waveStartTimes.remove(i);
                continue;
            }
            // 越往外越透明
            paint.setAlpha((int) (255 * (1 - fraction) * 0.6f));
            canvas.drawCircle(cx, cy, maxRadius * fraction, paint);
        }
        postInvalidateOnAnimation();
    }
}
