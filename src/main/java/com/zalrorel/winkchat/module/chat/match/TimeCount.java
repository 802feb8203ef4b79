/*
 * A countdown that forwards each tick and the finish to an optional TimeCallBack and shows the
 * remaining seconds in an optional TextView. The view is disabled on each tick, and onFinish does
 * not enable it again.
 */
package com.zalrorel.winkchat.module.chat.match;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class TimeCount extends CountDownTimer {

    TextView tv;
    private TimeCallBack timeCallBack;

    public void setTimeCallBack(TimeCallBack timeCallBack) {
        this.timeCallBack = timeCallBack;
    }

    public TimeCount(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
    }

    @Override
    public void onFinish() {
        if(timeCallBack!=null){
            timeCallBack.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(timeCallBack!=null){
            timeCallBack.onTick(millisUntilFinished);
        }
        if (tv != null) {
            tv.setEnabled(false);
            // Integer division rounds down: 2500 ms gives 2 and the text "2秒后开始通话...". Under 1000
            // ms gives 0, so the last text is left as it was.
            long i = millisUntilFinished / 1000;
            if((int) i!=0) {
                tv.setText(i + "秒后开始通话...");
            }
        }
    }

    public interface TimeCallBack{
        void onTick(long millisUntilFinished);
        void onFinish();
    }
}
