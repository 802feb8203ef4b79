package com.zalrorel.winkchat.view.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.view.BaseApplication;

/**
 * Shows short text on a single shared toast with a custom layout, so a new message replaces the
 * one on screen instead of queueing behind it.
 */
public class IToast {

    private static Toast toast;//起主要作用的Toast对象，节约资源

    /**
     * Bound to the main looper so show(Context, String) can be called from any thread; the toast
     * is always built and updated on the main thread.
     */
    private static Handler handler = new Handler(BaseApplication.getApp().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            show(BaseApplication.getApp(), (String) msg.obj, Toast.LENGTH_SHORT);//短时间显示
        }
    };

    /**
     * 短时间显示Toast
     *
     * @param context context上下文句柄
     * @param text    显示的文字
     */
    public static void show(Context context, String text) {
        // Only the text travels in the message; the duration is fixed to short and the passed
        // context is not used, the application context is used instead.
        Message message = Message.obtain();
        message.obj = text;
        handler.sendMessage(message);
    }

    /**
     * 长时间显示Toast
     *
     * @param context context上下文句柄
     * @param text    显示的文字
     */
    public static void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);//长时间显示
    }

    private static void show(Context context, String text, int duration) {
        // The toast is created once and only on the thread named "main"; elsewhere the first call
        // shows nothing.
        if (toast == null) {//判断toast是不是空的
            if("main".equals(Thread.currentThread().getName())){//判断在不在主线程
                toast = new Toast(context);
                View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                TextView toast_tv = view.findViewById(R.id.toast_tv);
                toast_tv.setText(text);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 70);
                toast.setDuration(duration);
                toast.setView(view);
                toast.show();
            }
        } else {
            // Later calls reuse the view inflated on the first call and swap the text and duration,
            // so the first position stays in effect.
            TextView toast_tv = toast.getView().findViewById(R.id.toast_tv);
            toast_tv.setText(text);
            toast.setDuration(duration);
            toast.show();
        }
    }
}
