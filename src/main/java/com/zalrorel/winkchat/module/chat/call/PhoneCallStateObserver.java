package com.zalrorel.winkchat.module.chat.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zalrorel.winkchat.module.chat.log.MatchLog;
import com.zalrorel.winkchat.view.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统电话状态观察者：监听系统上报的通话状态（来电响铃、接听、拨出、挂断），
 * 并转发给注册的监听器；音视频来电时据此判断本机是否正忙
 */
public class PhoneCallStateObserver {

    private static final String TAG = PhoneCallStateObserver.class.getSimpleName();

    public enum PhoneCallStateEnum {
        IDLE,           // 空闲
        INCOMING_CALL,  // 来电响铃
        DIALING_IN,     // 接听了来电
        DIALING_OUT     // 拨出电话
    }

    public interface phoneStatusListener {
        void onPhotoStatus(PhoneCallStateEnum callState);
    }

    private static PhoneCallStateObserver instance;

    private final List<phoneStatusListener> listeners = new ArrayList<>();

    private PhoneCallStateEnum phoneState = PhoneCallStateEnum.IDLE;

    // 上一次系统上报的状态，用来区分接听来电和拨出电话
    private int lastState = TelephonyManager.CALL_STATE_IDLE;

    // 系统只弱引用监听器，这里持有强引用
    private PhoneStateListener phoneStateListener;

    public static PhoneCallStateObserver getInstance() {
        if (instance == null) {
            synchronized (PhoneCallStateObserver.class) {
                if (instance == null) {
                    instance = new PhoneCallStateObserver();
                }
            }
        }
        return instance;
    }

    private PhoneCallStateObserver() {
        // 在主线程创建并注册，系统回调也在主线程
        Runnable register = new Runnable() {
            @Override
            public void run() {
                phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String phoneNumber) {
                        onCallStateChange(state);
                    }
                };
                listen(phoneStateListener);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            register.run();
        } else {
            new Handler(Looper.getMainLooper()).post(register);
        }
    }

    private void listen(PhoneStateListener listener) {
        Context context = BaseApplication.getApp();
        if (context == null) {
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException e) {
                MatchLog.e(TAG, "无法监听系统电话状态:" + e.getMessage());
            }
        }
    }

    /**
     * 系统电话状态变化，state 为 TelephonyManager.CALL_STATE_*
     */
    public void onCallStateChange(int state) {
        PhoneCallStateEnum newState;
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            newState = PhoneCallStateEnum.INCOMING_CALL;
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            newState = lastState == TelephonyManager.CALL_STATE_RINGING
                    ? PhoneCallStateEnum.DIALING_IN : PhoneCallStateEnum.DIALING_OUT;
        } else {
            newState = PhoneCallStateEnum.IDLE;
        }
        lastState = state;
        if (newState == phoneState) {
            return;
        }
        phoneState = newState;
        MatchLog.d(TAG, "系统电话状态:" + phoneState);

        // 复制一份再分发，监听器可能在回调里注销自己
        List<phoneStatusListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (phoneStatusListener listener : copy) {
            listener.onPhotoStatus(phoneState);
        }
    }

    public PhoneCallStateEnum getPhoneCallState() {
        return phoneState;
    }

    /**
     * 注册/注销监听；同一监听器重复注册只保留一份
     */
    public void setPhoneStatusListener(phoneStatusListener listener, boolean register) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (register) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            } else {
                listeners.remove(listener);
            }
        }
    }
}
