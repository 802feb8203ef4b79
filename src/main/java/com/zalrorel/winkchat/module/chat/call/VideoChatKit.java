/*
 * Holds the video chat module's static configuration and services, and screens every incoming
 * audio/video call. init stores the options and registers the incoming-call observer, so it must
 * run before calls can be handled. For each call the observer records where the call came from,
 * then sends the busy command if the user is already engaged. Calls whose extra contains "video"
 * fetch the caller's profile and offer an accept/reject dialog on the current screen. Other calls
 * are taken at once, but only when the match screen is in front. The fetched profile and the
 * dialog listener are kept in public static fields.
 */
package com.zalrorel.winkchat.module.chat.call;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.util.SparseArray;

import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.constant.Urls;
import com.zalrorel.winkchat.log.ILogUtil;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UserFull;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.model.provider.ITeamDataProvider;
import com.zalrorel.winkchat.model.provider.IUserInfoProvider;
import com.zalrorel.winkchat.module.chat.log.MatchLog;
import com.zalrorel.winkchat.module.chat.match.MatchActivity;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.view.BaseActivity;
import com.zalrorel.winkchat.view.BaseApplication;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 *  视频聊天模块封装类
 */
public class VideoChatKit {
    // 缓存的  跳转过去的通知
    private static SparseArray<Notification> notifications = new SparseArray<>();

    /**
     * Used as the tag for every MatchLog line written by the observer below.
     */
    private static final String TAG = VideoChatKit.class.getSimpleName();

    // context
    private static Context context;

    // 初始化参数
    private static VideoChatOptions videoChatOptions;

    // 一些第三方服务
    private static IUserInfoProvider userInfoProvider;
    private static ITeamDataProvider teamDataProvider;
    private static ILogUtil            iLogUtil; // log utils

    /**
     * 来电对话框的监听
     */
    public static BaseActivity.IncomingDialogListener incomingDialogListener;
    /**
     *  请求得到的userFull 赋值给全局静态变量
     */
    public static UserFull userFull;



    /**
     * 初始化
     */
    public static void init(VideoChatOptions options){
        videoChatOptions = options;
        // Passing true subscribes the static observer; nothing in this class calls it with false.
        registerAVChatIncomingCallObserver(true);
    }

    /**
     * Set separately from init, so getContext returns null until this has been called.
     */
    public static void setContext(Context context) {
        VideoChatKit.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Returns the shared array itself, so callers add and remove cached notifications directly.
     */
    public static SparseArray<Notification> getNotifications() {
        return notifications;
    }

    public static VideoChatOptions getVideoChatOptions() {
        return videoChatOptions;
    }

    public static void setUserInfoProvider(IUserInfoProvider userInfoProvider) {
        VideoChatKit.userInfoProvider = userInfoProvider;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static ILogUtil getiLogUtil() {
        return iLogUtil;
    }

    public static void setTeamDataProvider(ITeamDataProvider teamDataProvider) {
        VideoChatKit.teamDataProvider = teamDataProvider;
    }

    /**
     * 接口地址不是正式服务器地址时视为离线
     */
    public static boolean isOffline() {
        // Exact string comparison, so any base URL differing by even one character, including a
        // trailing slash, counts as offline.
        boolean isOffLine = !Urls.POST_BASE_URL.equals("https://api.app.example/");
        return isOffLine;
    }


    /**
     * The same observer instance is passed on every call, so false would remove exactly the
     * observer that true added.
     */
    private static void registerAVChatIncomingCallObserver(boolean register) {
        //当有电话打过来的时候  呼叫这个 观察者界面
        AVChatManager.getInstance().observeIncomingCall(inComingCallObserver, register);
    }


    // 音视频请求来了 的观察者
    private static Observer <AVChatData> inComingCallObserver  = new Observer<AVChatData>() {
        @Override
        public void onEvent(final AVChatData data) {
            // Extra is the only field that tells video calls from match calls; null or empty makes
            // the call ignored with no reply at all.
            String extra = data.getExtra();
            MatchLog.d(TAG, "收到来电...");
            MatchLog.d(TAG, "inComingCallObserver：extra:" + extra);

            // 如果对方没有传 extra 就啥也不干
            if(extra == null || extra.equals("")){
                return;
            }
            //对方发起的是视频聊天
            if (extra.contains("video")) {
                //记录来电来源
                SPUtil.write("match", "incoming_from", "incoming_from_video");
            } else {
                SPUtil.write("match", "incoming_from", "incoming_from_match");
            }

            //手机通话中、正在音视频通话或已有会话时视为忙碌
            boolean isBusy = PhoneCallStateObserver.getInstance().getPhoneCallState() != PhoneCallStateObserver.PhoneCallStateEnum.IDLE 
                    || VideoChatProfile.getInstance().isAVChatting() 
                    || AVChatManager.getInstance().getCurrentChatId() != 0;
            // 处于 忙碌  给对方 反馈
            if(isBusy) {
                MatchLog.d(TAG, "处理收到的来电： 拒绝接听，告诉对方自己正忙:" + 1);
                // 拒绝
                AVChatManager.getInstance().sendControlCommand(
                        data.getChatId()
                        // 9 表示忙碌
                        ,(byte) 9
                        ,null);
                // Returning here stops both the dialog path and the direct launch for a busy user.
                return;
            }

            if (extra != null && extra.contains("video")) {
                if (data == null || data.getAccount() == null || "".equals(data.getAccount())) {

                    return;
                }
                //用来监听网络请求返回时的回调
                PostRequest.setmCallbackListener(new PostRequest.onCallbackListener() {
                    @Override
                    public void onResponse(ResponseType.type requestCode, String returnMsg, RCallback result) {
                        if (requestCode == ResponseType.type.GET_USER_FULL) {
                            // 查询的对方的UserFull信息
                            userFull = (UserFull) result;
                            // A null profile ends handling silently, so the caller gets neither a
                            // dialog answer nor a busy reply.
                            if (userFull == null) return;
                            Activity ac = ((BaseApplication) BaseApplication.getApp()).getCurrentActivity();
                            // 可以弹dialog 的前提
                            // 当前不在视频聊天页面和匹配页面
                            boolean show = ac != null
                                    && ac instanceof BaseActivity
                                    && !(ac instanceof VideoChatActivity)
                                    && !(ac instanceof MatchActivity);
                            // The dialog needs a foreground BaseActivity that is neither the chat
                            // nor the match screen; otherwise the caller is told the user is busy.
                            if (show) {
                                ((BaseActivity) ac).showIncomingDialog(ac, incomingDialogListener =  new BaseActivity.IncomingDialogListener() {
                                    @Override
                                    public void accept(boolean isSure) {
                                        // 是否同意
                                        if (isSure) {
                                            if (data == null) return;
                                            MatchLog.d(TAG, "同意接听电话");
                                            // The chat screen is launched first and only then is
                                            // fromFriend set to true.
                                            VideoChatProfile.getInstance().launchActivity(data);
                                            VideoChatProfile.getInstance().setFromFriend(true);
                                            // 拒绝接听
                                        } else {
                                            MatchLog.d(TAG, "拒绝接听电话");
                                            if (data == null) return;
                                            //记录通话状态
                                            VideoChatProfile.getInstance().setAVChatting(false);
                                            // 取消接听 给服务器 反馈
                                            AVChatManager.getInstance().hangUp2(data.getChatId(), new AVChatCallback<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    return;
                                                }
                                                @Override
                                                public void onFailed(int i) {
                                                    return;
                                                }
                                                @Override
                                                public void onException(Throwable throwable) {

                                                }
                                            });

                                        }
                                    }
                                }, userFull);
                            } else {
                                MatchLog.d(TAG, "处理收到的来电： 拒绝接听，告诉对方自己正忙:" + 2);
                                AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9, null);
                            }
                        }
                    }
                });
                // 请求对方的信息
                PostRequest.getUserFull(C.SERVER_TOKEN, data.getAccount());
            } else {
                //自己当前是否在 匹配页面上
                Activity lastActivity = ((BaseApplication) BaseApplication.getApp()).getCurrentActivity();
                //不在匹配页面 拒绝接听对方电话
                if (lastActivity != null && !(lastActivity instanceof MatchActivity)) {

                    MatchLog.d(TAG, "自己当前不在匹配页面，拒绝接听电话");
                    //给对方 返回
                    AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9,   null);
                    return;
                }

                if ("".equals(data)) return;
                MatchLog.d(TAG, "直接接听来电");
                // False marks a match call, unlike the dialog path, which sets true after
                // launching.
                VideoChatProfile.getInstance().setFromFriend(false);
                //跳转到 聊天频道activity 直接聊天
                VideoChatProfile.getInstance().launchActivity(data);
            }
        }
    };
}
