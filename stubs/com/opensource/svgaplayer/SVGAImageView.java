// Stand-in for SVGAPlayer's SVGAImageView (not served by any registry): an ImageView that "plays"
// the SVGADrawable it is given without drawing anything. startAnimation() runs `loops` loops of the
// entity's length (0 = until stopped); at the end of each loop the callback gets onStep(last frame,
// 1.0), then onRepeat() or, after the last loop, onFinished(). stopAnimation(clear) ends a run
// without callbacks and marks the drawable cleared when asked.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int loops;
    private SVGACallback callback;
    private int loopsDone;
    private boolean animating;

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            SVGAVideoEntity entity = entity();
            loopsDone++;
            if (callback != null) {
                callback.onStep(entity.getFrames() - 1, 1.0);
            }
            if (loops <= 0 || loopsDone < loops) {
                if (callback != null) {
                    callback.onRepeat();
                }
                handler.postDelayed(this, loopMillis(entity));
            } else {
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        handler.removeCallbacks(loopEnd);
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).setCleared(false);
        }
        loopsDone = 0;
        animating = true;
        handler.postDelayed(loopEnd, loopMillis(entity()));
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(loopEnd);
        animating = false;
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            ((SVGADrawable) drawable).setCleared(clear);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(loopEnd);
        animating = false;
        super.onDetachedFromWindow();
    }

    private SVGAVideoEntity entity() {
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable && ((SVGADrawable) drawable).getVideoItem() != null) {
            return ((SVGADrawable) drawable).getVideoItem();
        }
        return new SVGAVideoEntity();
    }

    private static long loopMillis(SVGAVideoEntity entity) {
        return entity.getFrames() * 1000L / Math.max(1, entity.getFPS());
    }
}
