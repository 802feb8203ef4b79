package com.zalrorel.winkchat.module.chat.call;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 来电响铃超时观察者：注册来电观察者时开始计时，到时仍无人应答就通知一次
 */
public class VideoChatTimeoutObserver {

    // 来电响铃的最长时间
    private static final long INCOMING_TIMEOUT = 45 * 1000;

    // 通知给观察者的值：来电超时
    public static final int TIMEOUT_INCOMING = 0;

    private static VideoChatTimeoutObserver instance;

    private final List<Observer<Integer>> timeoutObservers = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable incomingTimeout = new Runnable() {
        @Override
        public void run() {
            // 复制一份再通知，观察者会在回调里注销自己
            List<Observer<Integer>> copy = new ArrayList<>(timeoutObservers);
            for (Observer<Integer> observer : copy) {
                observer.onEvent(TIMEOUT_INCOMING);
            }
        }
    };

    public static VideoChatTimeoutObserver getInstance() {
        if (instance == null) {
            synchronized (VideoChatTimeoutObserver.class) {
                if (instance == null) {
                    instance = new VideoChatTimeoutObserver();
                }
            }
        }
        return instance;
    }

    private VideoChatTimeoutObserver() {
    }

    /**
     * register 为 true 时注册并（来电时）重新开始计时；为 false 时注销，没有观察者后停止计时
     */
    public void observeTimeoutNotification(Observer<Integer> observer, boolean register, boolean isIncoming) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!timeoutObservers.contains(observer)) {
                timeoutObservers.add(observer);
            }
            if (isIncoming) {
                handler.removeCallbacks(incomingTimeout);
                handler.postDelayed(incomingTimeout, INCOMING_TIMEOUT);
            }
        } else {
            timeoutObservers.remove(observer);
            if (timeoutObservers.isEmpty()) {
                handler.removeCallbacks(incomingTimeout);
            }
        }
    }
}
