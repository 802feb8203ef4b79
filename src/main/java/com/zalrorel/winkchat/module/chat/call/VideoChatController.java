/*
 * Wraps the NetEase AVChat SDK for one video or audio call and forwards SDK, phone-state and login
 * events to the hosting VideoChatActivity. doCalling (caller) or receive (callee) enables RTC,
 * sets up the camera capturer and starts preview, then reports through a
 * VideoChatControllerCallback. registerObserves(true) should run while the activity is alive, and
 * every observer casts context to VideoChatActivity, so context must be that activity. hangUp,
 * onHangUp and closeRtc share the destroyRTC flag, so whichever runs first disables RTC and the
 * others then return early. Video frames go through onVideoFrameFilter to the activity's renderer
 * under a lock shared with camera switching.
 */
package com.zalrorel.winkchat.module.chat.call;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.widget.Toast;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.module.chat.log.MatchLog;
import com.zalrorel.winkchat.module.chat.match.MatchActivity;
import com.zalrorel.winkchat.utils.AppManager;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.viewmodel.BaseVM;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoChatController extends BaseVM {
    private static final String TAG = VideoChatController.class.getSimpleName();
    protected Context context;
    protected AVChatData avChatData;

    public AVChatCameraCapturer getmVideoCapturer() {
        return mVideoCapturer;
    }

    public void setmVideoCapturer(AVChatCameraCapturer mVideoCapturer) {
        this.mVideoCapturer = mVideoCapturer;
    }

    private AVChatCameraCapturer mVideoCapturer;//摄像头采集器
    private long timeBase = 0;
    /**
     * Within this class only receive's accept2 success sets it to true, and showQuitToast reads it
     * to decide whether states 0 and 2 show the call-finished toast.
     */
    public AtomicBoolean isCallEstablish = new AtomicBoolean(false);//通话是否建立,成果拨通了
    /**
     * Nothing in this class sets it back to false, so one controller instance disables RTC at most
     * once across hangUp, onHangUp and closeRtc.
     */
    private boolean destroyRTC = false;//标记，RTC资源是否已经释放
    /**
     * Guards isSwitching and the renderer call in onVideoFrameFilter; getLock exposes this same
     * monitor.
     */
    private final Object lock = new Object();
    /**
     * While true, onVideoFrameFilter returns without drawing, so frames pass through unprocessed.
     */
    private boolean isSwitching = false;
    /**
     * Passed to the renderer with every frame; switchCamera leaves it unchanged, and only
     * setCameraFacing changes it.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Set only through setCall_type and compared in onHangUp; doCalling reads its own copy from
     * preferences instead.
     */
    private String call_type;
    /**
     * Set true while an incoming phone call has muted local audio and false again on IDLE.
     */
    private boolean isNeedHandleCallStatus;

    public long getTimeBase() {
        return timeBase;
    }

    public void setTimeBase(long timeBase) {
        this.timeBase = timeBase;
    }

    public AVChatData getAvChatData() {
        return avChatData;
    }

    public void setAvChatData(AVChatData avChatData) {
        this.avChatData = avChatData;
    }

    public Object getLock() {
        return lock;
    }

    public boolean isSwitching() {
        return isSwitching;
    }

    public void setSwitching(boolean switching) {
        isSwitching = switching;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public VideoChatController() {
    }

    public VideoChatController(Context context, AVChatData avChatData) {
        this.context = context;
        this.avChatData = avChatData;
    }

    /**
     * Callbacks from the SDK's call-state stream; most of them log and then delegate to the
     * VideoChatActivity held in context.
     */
    private SimpleAVChatStateObserver avchatStateObserver = new SimpleAVChatStateObserver() {
        @Override
        public void onConnectionTypeChanged(int netType) {
            // On connection type 70 it shows the network error toast, writes false to the
            // showEvaluation preference in the match file and closes the activity.
            if (netType == 70) {
                Toast.makeText(((VideoChatActivity) context), context.getString(R.string.netWorkError), Toast.LENGTH_LONG).show();
                SPUtil.write(VideoChatExtras.MATCH_SP_FILENAME, VideoChatExtras.MATCH_SHOWEVALUATIONDIALOG, false);
                ((VideoChatActivity) context).finish();
            }
        }

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int perfectTime) {
            MatchLog.d(TAG, "onJoinedChannel");
            ((VideoChatActivity) context).handleWithConnectServerResult(code);
        }

        @Override
        public void onUserJoined(String account) {
            MatchLog.d(TAG, "onUserJoined:" + account);
            ((VideoChatActivity) context).getVideoChatUI().initLargeSurfaceView(account);
        }

        @Override
        public void onUserLeave(String account, int event) {
            // The peer leaving always ends the local call: the activity hangs up with code 2 and
            // then finishes.
            MatchLog.d(TAG, "onUserLeave:" + account);
            ((VideoChatActivity) context).manualHangUp(2);
            ((VideoChatActivity) context).finish();
        }

        @Override
        public void onCallEstablished() {
            MatchLog.d(TAG, "onCallEstablished");
            ((VideoChatActivity) context).doCallEstablished();
        }

        @Override
        public void onDeviceEvent(int code, final String desc) {
            super.onDeviceEvent(code, desc);
            ((VideoChatActivity) context).doDeviceEvent(code);
        }

        @Override
        public void onLowStorageSpaceWarning(long availableSize) {
        }

        // Returning true in both branches keeps the frame flowing. Drawing happens under lock so
        // that a camera switch that sets isSwitching cannot overlap a draw.
        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
            synchronized (lock) {
                if (isSwitching) {
                    return true;
                }
                ((VideoChatActivity) context).getmFURenderer().drawFrame(frame.data, frame.width, frame.height, frame.rotation, cameraFacing);
            }
            ((VideoChatActivity) context).doVideoFrameFilter();
            return true;
        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
            return true;
        }

        @Override
        public void onFirstVideoFrameRendered(String account) {
            super.onFirstVideoFrameRendered(account);
        }
    };

    /**
     * Pass true to subscribe and false to unsubscribe. The same observer instances are used both
     * times, so a later false call removes exactly what true added.
     */
    public void registerObserves(boolean register) {  // 监听音视频通话相关的事件
        AVChatManager.getInstance().observeAVChatState(avchatStateObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register);
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, register);
        AVChatManager.getInstance().observeControlNotification(callControlObserver, register);
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, register);

        PhoneCallStateObserver.getInstance().setPhoneStatusListener(phoneCallStatusListener,register);

        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }
    /**
     * Same as registerObserves, but it does not touch the local phone-state listener.
     */
    public void registerObserves2(boolean register) {
        AVChatManager.getInstance().observeAVChatState(avchatStateObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register);
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, register);
        AVChatManager.getInstance().observeControlNotification(callControlObserver, register);
        AVChatManager.getInstance().observeOnlineAckNotification(onlineAckObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }
    private Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent callHangupInfo) {
            ((VideoChatActivity) context).doCallHangupObserver(callHangupInfo);
        }
    };

    private Observer<AVChatCalleeAckEvent> callAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent ackInfo) {
            ((VideoChatActivity) context).doCallAckObserver(ackInfo);
        }
    };

    private Observer<AVChatControlEvent> callControlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent netCallControlNotification) {
            ((VideoChatActivity) context).handleCallControl(netCallControlNotification);
        }
    };

    Observer<AVChatOnlineAckEvent> onlineAckObserver = new Observer<AVChatOnlineAckEvent>() {
        @Override
        public void onEvent(AVChatOnlineAckEvent ackInfo) {
            ((VideoChatActivity) context).doOnlineAckObserver(ackInfo);
        }
    };

    @Deprecated
    private Observer<Integer> autoHangUpForLocalPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer state) {
        }
    };
    /**
     * Reacts to the device's own telephony state: an outgoing or dialing state ends the video
     * call, and an incoming ring only mutes the microphone until IDLE.
     */
    private PhoneCallStateObserver.phoneStatusListener phoneCallStatusListener = new PhoneCallStateObserver.phoneStatusListener() {
        @Override
        public void onPhotoStatus(PhoneCallStateObserver.PhoneCallStateEnum callState) {
            MatchLog.e(TAG, "\u5904\u7406\u672c\u5730\u7535\u8bdd\u63a5\u901a\u4e8b\u4ef6:" + callState);
            if (callState == null || "".equals(callState)) {
                return;
            }
            if (callState == PhoneCallStateObserver.PhoneCallStateEnum.DIALING_IN || callState == PhoneCallStateObserver.PhoneCallStateEnum.DIALING_OUT) {
                // Hangs up by the SDK's current chat id with no callback, so this path does not
                // depend on avChatData being set.
                AVChatManager.getInstance().hangUp2(AVChatManager.getInstance().getCurrentChatId(), null);
                ((VideoChatActivity) context).hangUpByOther(6);
                AppManager.getAppManager().finishActivity(MatchActivity.class);
            } else if (callState == PhoneCallStateObserver.PhoneCallStateEnum.INCOMING_CALL) {
                AVChatManager.getInstance().muteLocalAudio(true);
                isNeedHandleCallStatus = true;
            } else if (callState == PhoneCallStateObserver.PhoneCallStateEnum.IDLE) {
                AVChatManager.getInstance().muteLocalAudio(false);
                isNeedHandleCallStatus = false;
            }
        }
    };

    /**
     * Caller side. It enables RTC, turns on frame filtering and creates the front camera capturer
     * once, reusing it on later calls. For VIDEO it also starts the preview before call2. The
     * extend message is the stored call type joined to the stored peer duration: for example
     * "match" and 5 become "match_5". When no call type is stored, no extend message is sent.
     */
    public void doCalling(final String account, final AVChatType callType, final VideoChatControllerCallback<AVChatData> callback) {
        AVChatManager.getInstance().enableRtc(VideoPrivatizationConfig.getServerAddresses(context));
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);//视频帧回调
        if (mVideoCapturer == null) {//用摄像头采集数据
            mVideoCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
            AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
        }
        if (callType == AVChatType.VIDEO) {//开启视频并预览
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        }
        final int peer_duration = SPUtil.readInt(VideoChatExtras.MATCH_SP_FILENAME, VideoChatExtras.PEER_DURATION);
        String call_type = SPUtil.readString(VideoChatExtras.MATCH_SP_FILENAME, VideoChatExtras.CALL_TYPE_KEY);
        AVChatNotifyOption notifyOption = new AVChatNotifyOption();
        if (call_type != null && !"".equals(call_type)) {
            String extMesage = call_type + "_" + peer_duration; // "match_5"  "video_0"
            MatchLog.d(TAG, "doCalling:extMesage:" + extMesage);
            notifyOption.extendMessage = extMesage;
        }
        AVChatManager.getInstance().call2(account, callType, notifyOption, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                MatchLog.d(TAG, "云信拨打成功：call2:onSuccess");
                // Stores the SDK's call data so that hangUp can later send hangUp2 with its chat
                // id.
                VideoChatController.this.avChatData = avChatData;
                callback.onSuccess(avChatData);
            }

            @Override
            public void onFailed(int event) {
                MatchLog.e(TAG, "云信拨打失败：call2:onFailed:" + event);
                // Only code 403 gets its own toast. Every failure releases RTC and video through
                // closeRtc and passes the code on with an empty message.
                if (event == 403) {
                    Toast.makeText(context, R.string.avchat_no_permission, Toast.LENGTH_SHORT).show();
                }
                closeRtc(callType == AVChatType.VIDEO ? CallStateEnum.VIDEO : CallStateEnum.AUDIO);
                callback.onFailed(event,"");
            }

            @Override
            public void onException(Throwable e) {
                MatchLog.e(TAG, "云信拨打异常：call2:exception");
                // Exceptions are reported to the caller as code -1 with the exception text.
                closeRtc(callType == AVChatType.VIDEO ? CallStateEnum.VIDEO : CallStateEnum.AUDIO);
                callback.onFailed(-1,e.toString());
            }
        });
    }

    // 接听
    public void receive(final AVChatType callType, final VideoChatControllerCallback<Void> callback) {
        AVChatManager.getInstance().enableRtc(VideoPrivatizationConfig.getServerAddresses(context));

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);//视频帧回调
        if (mVideoCapturer == null) {
            mVideoCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);

            AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
        }
        if (callType == AVChatType.VIDEO) {//开启视频并预览
            AVChatManager.getInstance().enableVideo();
            AVChatManager.getInstance().startVideoPreview();
        }
        AVChatManager.getInstance().accept2(avChatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                MatchLog.d(TAG, "云信接听成功：accept2:success");
                isCallEstablish.set(true);
                callback.onSuccess(aVoid);
            }

            @Override
            public void onFailed(int code) {
                MatchLog.d(TAG, "云信接听失败：accept2:failed:" + code);
                // Failure toasts appear only when VideoChatKit.isOffline() is true, with separate
                // text for code -1. This path does not release RTC, unlike onException.
                if (VideoChatKit.isOffline()) {
                    if (code == -1) {
                        Toast.makeText(context, "本地音视频启动失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "建立连接失败", Toast.LENGTH_SHORT).show();
                    }
                }
                callback.onFailed(code,"");
            }

            @Override
            public void onException(Throwable exception) {
                MatchLog.d(TAG, "云信接听异常：accept2:exception");
                // Passes VIDEO_CONNECTING for video, so handleAcceptFailed stops the preview
                // before hanging up with state 20.
                handleAcceptFailed(callType == AVChatType.VIDEO ? CallStateEnum.VIDEO_CONNECTING
                        : CallStateEnum.AUDIO);
                callback.onFailed(-1,exception.toString());
            }
        });
    }

    public void switchCamera() {
        if (mVideoCapturer != null) {
            mVideoCapturer.switchCamera();
        }
    }

    // 挂断通话并释放RTC资源
    public void hangUp(int state) {
        if (destroyRTC) {
            MatchLog.e(TAG, "RTC资源释放过了，无需重复释放");
            return;
        }
        boolean needHangUp =
                (state == 2
                        || state == 19
                        || state == 20
                        || state == 5)
                        && (avChatData != null);
        if (needHangUp) {
            AVChatManager.getInstance().hangUp2(avChatData.getChatId(), new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    MatchLog.d(TAG, "云信挂断成功：hangUp2:onSuccess");
                }

                @Override
                public void onFailed(int code) {
                    MatchLog.d(TAG, "云信挂断失败：hangUp2:onFailed：" + code);
                }

                @Override
                public void onException(Throwable exception) {
                    MatchLog.d(TAG, "云信挂断异常：hangUp2:onException");
                }
            });
        }
        MatchLog.e(TAG, "挂断通话，释放RTC资源");
        AVChatManager.getInstance().disableRtc();
        destroyRTC = true;
        showQuitToast(state);//根据退出码给用户提示
    }

    public void setCall_type(String call_type){
        this.call_type=call_type;
    }
    // 释放RTC资源并退出界面
    public void onHangUp(int state) {
        if (destroyRTC) {
            return;
        }
        AVChatManager.getInstance().disableRtc();
        destroyRTC = true;
        VideoChatProfile.getInstance().setAVChatting(false);
        showQuitToast(state);
        if (call_type != null &&  call_type.equals(VideoChatExtras.CALL_TYPE_BARRAGE)){
            closeSession();
        }else {
            ((Activity) context).finish();
        }
    }

    /**
     * Sets the shared isNeeDelay flag, then finishes the VideoChatActivity and MatchActivity
     * instances through the chained AppManager calls.
     */
    private void closeSession() {
        VideoChatExtras.isNeeDelay=true;
        AppManager.getAppManager().finishActivity(VideoChatActivity.class).finishActivity(MatchActivity.class);
    }

    /**
     * Maps exit codes to toasts. States 0 and 2 show a toast only if the call was established, and
     * any code not listed here, such as 20, shows nothing.
     */
    public void showQuitToast(int state) {
        if (state == 0 || state == 2) {
            if (isCallEstablish.get()) {
                Toast.makeText(context, R.string.avchat_call_finish, Toast.LENGTH_SHORT).show();
            }
        } else if (state == 4 || state == 8 || state == 10) {
            Toast.makeText(context, R.string.avchat_net_error_then_quit, Toast.LENGTH_SHORT).show();
        } else if (state == 21) {
            Toast.makeText(context, R.string.avchat_local_call_busy, Toast.LENGTH_SHORT).show();
        } else if (state == 5) {
            Toast.makeText(context, R.string.avchat_call_reject, Toast.LENGTH_SHORT).show();
        } else if (state == 6) {
            Toast.makeText(context, R.string.avchat_peer_busy, Toast.LENGTH_SHORT).show();
        } else if (state == 12) {
            Toast.makeText(context, R.string.avchat_local_protocol_low_version, Toast.LENGTH_SHORT).show();
        } else if (state == 13) {
            Toast.makeText(context, R.string.avchat_peer_protocol_low_version, Toast.LENGTH_SHORT).show();
        } else if (state == 14) {
            Toast.makeText(context, R.string.avchat_invalid_channel_id, Toast.LENGTH_SHORT).show();
        }
    }

    // 挂断后，关闭视频，释放RTC资源
    private void closeRtc(CallStateEnum callType) {
        if (destroyRTC) {
            return;
        }
        // doCalling passes only VIDEO or AUDIO, so in that path the video is torn down only for
        // video calls.
        if (callType == CallStateEnum.OUTGOING_VIDEO_CALLING || callType == CallStateEnum.VIDEO) {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
        }
        AVChatManager.getInstance().disableRtc();
        destroyRTC = true;
    }

    private void handleAcceptFailed(CallStateEnum callType) {
        if (callType == CallStateEnum.VIDEO_CONNECTING) {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableVideo();
        }
        // State 20 makes hangUp send hangUp2 when avChatData is set, and then release RTC without
        // a toast.
        hangUp(20);
    }

    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // When the SDK reports that it will not log in again by itself, the app-level logout
            // runs using the activity as its context.
            if (code.wontAutoLogin()) {
                VideoChatKit.getVideoChatOptions().logout(((VideoChatActivity) context));
            }
        }
    };

    public boolean isNeedHandleCallStatus() {
        return isNeedHandleCallStatus;
    }
}
