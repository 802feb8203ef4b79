/*
 * Wraps the AVChat calls for placing an outgoing audio or video call. callRequest goes through
 * PostRequest with the global server token. doOutCalling enables RTC, frame filtering and, for
 * video calls, video, then dials with call2 and keeps the AVChatData it returns. registerObserver
 * attaches callAckObserver, which passes callee answers to the FUEffectActivity this object was
 * built with. handUpCurrentChat ends whatever session the manager reports.
 */
package com.zalrorel.winkchat.viewmodel;

import android.content.Context;
import android.widget.Toast;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.CallProof;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.module.chat.call.VideoChatActivity;
import com.zalrorel.winkchat.module.chat.call.VideoPrivatizationConfig;
import com.zalrorel.winkchat.module.chat.log.MatchLog;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.view.FUEffectActivity;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

public class FUEffectVM extends BaseVM {
    private static final String TAG = "FUEffectVM";
    /**
     * Data for the current outgoing call, set when call2 succeeds or through the setter.
     */
    private AVChatData avChatData;
    /**
     * Kept for the screen through the getter and setter; nothing in this class reads it.
     */
    private CallProof callProof;

    public FUEffectVM(Context context) {
        this.context = context;
    }

    public AVChatData getAvChatData() {
        return avChatData;
    }

    public void setAvChatData(AVChatData avChatData) {
        this.avChatData = avChatData;
    }

    public void setPostRequestCallbackListener(PostRequest.onCallbackListener listener) {
        // Passes the listener to PostRequest's static setter, so PostRequest results go to the
        // caller.
        PostRequest.setmCallbackListener(listener);
    }

    @Deprecated
    public void beginApply() {
        PostRequest.apply(0, "CN", C.SERVER_TOKEN);
    }

    public void registerObserver(boolean isObserverCallAck) {
        // The flag goes to the SDK's register switch: true attaches the observer and false
        // detaches it.
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, isObserverCallAck);
    }

    public void callRequest(String likedId) {
        PostRequest.callRequest(C.SERVER_TOKEN, likedId);
    }

    public CallProof getCallProof() {
        return callProof;
    }

    public void setCallProof(CallProof callProof) {
        this.callProof = callProof;
    }

    /**
     * 我主动发起语音/视频通话
     */
    public void doOutCalling(final String account, final AVChatType callTypeEnum, final AVChatCallback<AVChatData> callback) {
        /**
         * 初始化RTC服务器
         */
        AVChatManager.getInstance().enableRtc(VideoPrivatizationConfig.getServerAddresses(context));

        // 开启视频帧过滤
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);

        if (callTypeEnum == AVChatType.VIDEO) {
            AVChatManager.getInstance().enableVideo();
        }

        // Uses the stored call type and duration as extra notify text; a type of "video" and a
        // duration of 60 give "video_60", and an empty type sends no extra text.
        int peer_duration = SPUtil.readInt("match", "match_peer_duration");
        String call_type = SPUtil.readString("match", "match_call_type");
        AVChatNotifyOption notifyOption = new AVChatNotifyOption();
        if ((call_type != null) && (!"".equals(call_type))) {
            notifyOption.extendMessage = call_type + "_" + peer_duration;
        }
        // Result handling logs every outcome and forwards it to the caller's callback.
        AVChatManager.getInstance().call2(account, callTypeEnum, notifyOption, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                MatchLog.d(TAG, "call2:onSuccess");
                // Null data on success is dropped, so the caller's onSuccess is not called.
                if (data != null) {
                    setAvChatData(data);
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(int code) {
                MatchLog.d(TAG, "call2:onFailed:" + code);
                // A 403 code also shows a no-permission toast, and the failure is still forwarded.
                if (code == 403) {
                    Toast.makeText(context, R.string.avchat_no_permission, Toast.LENGTH_SHORT).show();
                }
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                MatchLog.d(TAG, "call2:exception");
                callback.onException(exception);
            }
        });
    }

    /*
        呼叫结果监听
    */
    private Observer<AVChatCalleeAckEvent> callAckObserver = new Observer<AVChatCalleeAckEvent>() {
        // Casts the constructor's context, so this works only when that context is a
        // FUEffectActivity.
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            ((FUEffectActivity) context).doCallAckObserver(ackInfo);
        }
    };

    /*
        挂断事件监听
    */
    private Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            ((VideoChatActivity) context).finish();
        }
    };
    public AVChatCallback<AVChatData> outCallback = new AVChatCallback<AVChatData>() {
        @Override
        public void onSuccess(AVChatData data) {

        }

        @Override
        public void onFailed(int code) {

        }

        @Override
        public void onException(Throwable exception) {

        }
    };

    public void handUpCurrentChat() {
        // A chat id of zero is treated as no active call, and nothing is hung up.
        long currentSessionId = AVChatManager.getInstance().getCurrentChatId();
        // 存在当前通话时挂断
        if (currentSessionId != 0) {
            // The outcome of the hang-up is not acted on.
            AVChatManager.getInstance().hangUp2(currentSessionId, new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        }
    }
}
