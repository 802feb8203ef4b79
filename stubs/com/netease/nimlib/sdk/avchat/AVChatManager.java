// Stand-in for the call SDK's AVChatManager (not served by any registry): a device without media. A call
// connects at once: the caller gets call2's success, joins the channel, hears the callee agree and sees it
// join, and the call is established. accept2 connects the same way for the called side, hangUp2 ends the
// call and leaves its record in both accounts' chat histories. A call nobody hung up rings for the called
// account when that account logs in (the second account of this process is the peer). Camera, renderers and
// snapshots do nothing.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.local.LocalIm;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatServerAddresses;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nrtc.video.render.IVideoRender;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {

    private static final int CODE_NOT_LOGGED_IN = 1000;
    private static final int CODE_NO_SUCH_CALL = 404;
    private static final int JOINED = 200;

    private static AVChatManager instance;

    public static synchronized AVChatManager getInstance() {
        if (instance == null) {
            instance = new AVChatManager();
        }
        return instance;
    }

    private static final class Call {
        final long chatId;
        final String caller;
        final String callee;
        final String extra;
        long establishedAt;
        boolean rung;
        boolean ended;

        Call(long chatId, String caller, String callee, String extra) {
            this.chatId = chatId;
            this.caller = caller;
            this.callee = callee;
            this.extra = extra;
        }
    }

    private final Map<Long, Call> calls = new HashMap<>();
    private long nextChatId = 1;
    private long currentChatId;
    private boolean audioMuted;
    private boolean videoMuted;

    private final List<Observer<AVChatData>> incomingObservers = new CopyOnWriteArrayList<>();
    private final List<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> calleeAckObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatOnlineAckEvent>> onlineAckObservers = new CopyOnWriteArrayList<>();

    private AVChatManager() {
        // The device belongs to whoever is logged in: a change of account leaves the current call and rings
        // the calls waiting for the new account.
        LocalIm.get().observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                accountChanged();
            }
        }, true);
    }

    private synchronized void accountChanged() {
        currentChatId = 0;
        audioMuted = false;
        videoMuted = false;
        String account = LocalIm.get().account();
        if (account == null) {
            return;
        }
        for (Call call : calls.values()) {
            if (!call.ended && !call.rung && account.equals(call.callee)) {
                call.rung = true;
                fire(incomingObservers, new AVChatData(call.chatId, call.caller, call.extra));
            }
        }
    }

    // ---- observers ----

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        observe(incomingObservers, observer, register);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observe(stateObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe(hangUpObservers, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe(calleeAckObservers, observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        observe(controlObservers, observer, register);
    }

    public void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
        observe(onlineAckObservers, observer, register);
    }

    // ---- calls ----

    public synchronized long getCurrentChatId() {
        return currentChatId;
    }

    public synchronized void call2(String account, AVChatType callType, AVChatNotifyOption notifyOption, final AVChatCallback<AVChatData> callback) {
        String me = LocalIm.get().account();
        if (me == null) {
            failed(callback, CODE_NOT_LOGGED_IN);
            return;
        }
        final Call call = new Call(nextChatId++, me, account, notifyOption == null ? null : notifyOption.extendMessage);
        calls.put(call.chatId, call);
        currentChatId = call.chatId;
        final AVChatData data = new AVChatData(call.chatId, account, call.extra);
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                joined();
                for (Observer<AVChatCalleeAckEvent> observer : calleeAckObservers) {
                    observer.onEvent(new AVChatCalleeAckEvent(call.chatId, AVChatEventType.CALLEE_ACK_AGREE));
                }
                connected(call);
            }
        });
    }

    public synchronized void accept2(long chatId, final AVChatCallback<Void> callback) {
        final Call call = calls.get(chatId);
        if (call == null || call.ended) {
            failed(callback, CODE_NO_SUCH_CALL);
            return;
        }
        currentChatId = chatId;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
                joined();
                connected(call);
            }
        });
    }

    private void joined() {
        for (AVChatStateObserver observer : stateObservers) {
            observer.onJoinedChannel(JOINED, null, null, 0);
        }
    }

    /** The other side is in the channel: the call is established. */
    private void connected(Call call) {
        String me = LocalIm.get().account();
        String peer = call.caller.equals(me) ? call.callee : call.caller;
        synchronized (this) {
            if (call.ended) {
                return;
            }
            if (call.establishedAt == 0) {
                call.establishedAt = System.currentTimeMillis();
            }
        }
        for (AVChatStateObserver observer : stateObservers) {
            observer.onUserJoined(peer);
        }
        for (AVChatStateObserver observer : stateObservers) {
            observer.onCallEstablished();
        }
    }

    public synchronized void hangUp2(long chatId, AVChatCallback<Void> callback) {
        Call call = calls.get(chatId);
        if (chatId == currentChatId) {
            currentChatId = 0;
        }
        if (call != null && !call.ended) {
            call.ended = true;
            int duration = call.establishedAt == 0 ? 0 : (int) ((System.currentTimeMillis() - call.establishedAt) / 1000);
            LocalIm.get().addCallRecord(call.caller, call.callee, duration);
        }
        succeeded(callback);
    }

    /** The other side is not on this device, so the command goes nowhere. */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        succeeded(callback);
    }

    // ---- device ----

    public boolean enableRtc(AVChatServerAddresses serverAddresses) {
        return true;
    }

    public boolean disableRtc() {
        return true;
    }

    public <T> void setParameter(AVChatParameters.Key<T> key, T value) {
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
    }

    public boolean enableVideo() {
        return true;
    }

    public boolean disableVideo() {
        return true;
    }

    public void startVideoPreview() {
    }

    public void stopVideoPreview() {
    }

    public synchronized void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public synchronized boolean isLocalAudioMuted() {
        return audioMuted;
    }

    public synchronized void muteLocalVideo(boolean mute) {
        videoMuted = mute;
    }

    public synchronized boolean isLocalVideoMuted() {
        return videoMuted;
    }

    public boolean setupLocalVideoRender(IVideoRender render, boolean mirror, int scalingType) {
        return true;
    }

    public boolean setupRemoteVideoRender(String account, IVideoRender render, boolean mirror, int scalingType) {
        return true;
    }

    /** No frame is ever drawn, so there is nothing to take. */
    public boolean takeSnapshot(String account) {
        return false;
    }

    // ---- helpers ----

    private static <T> void observe(List<T> observers, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    private static <T> void fire(final List<Observer<T>> observers, final T event) {
        post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : observers) {
                    observer.onEvent(event);
                }
            }
        });
    }

    private static <T> void succeeded(final AVChatCallback<T> callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    private static <T> void failed(final AVChatCallback<T> callback, final int code) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(code);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
