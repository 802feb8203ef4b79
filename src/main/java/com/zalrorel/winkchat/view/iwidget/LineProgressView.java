package com.zalrorel.winkchat.view.iwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrorel.winkchat.R;

/**
 * 短视频播放进度的一段横线；放进横向 LinearLayout 时各段平分宽度
 */
public class LineProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mScale;

    public LineProgressView(Context context) {
        this(context, null);
    }

    public LineProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(getResources().getColor(R.color.line_progress_bg_call));
        progressPaint.setColor(getResources().getColor(android.R.color.white));
        int height = (int) getResources().getDimension(R.dimen.dp2_call);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, 1);
        params.leftMargin = height;
        params.rightMargin = height;
        setLayoutParams(params);
    }

    /**
     * @param scale 已播放比例 0..1
     */
    public void setmScale(float scale) {
        mScale = Math.max(0f, Math.min(1f, scale));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), bgPaint);
        canvas.drawRect(0, 0, getWidth() * mScale, getHeight(), progressPaint);
    }
}
