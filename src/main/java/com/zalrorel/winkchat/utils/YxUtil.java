/*
 * Keeps one shared instance that holds a list of friend-request notices for a barrage widget,
 * wraps the NetEase IM SDK calls for login, message observers, friends and history, and reports
 * online status over HTTP. setCurActivity stores the foreground BaseActivity and starts the status
 * timer. The IM observers and the status callback send their results to that activity only while
 * it is set. Status reporting runs through the main-thread handler: each delayed message posts one
 * status request, and updateStateCallbackListener decides whether to retry or to show the offline
 * view.
 */
package com.zalrorel.winkchat.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.BooleanCall;
import com.zalrorel.winkchat.model.beans.InputDevice;
import com.zalrorel.winkchat.model.beans.notification.ApplyNotificationBean;
import com.zalrorel.winkchat.model.extension.CustomAttachParser;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.view.BaseActivity;
import com.zalrorel.winkchat.view.BaseApplication;
import com.zalrorel.winkchat.view.VIPActivity;
import com.zalrorel.winkchat.view.iwidget.barrage.IBarrageWidget;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YxUtil {
    /**
     * Created on first use by getInstance and then reused for every later call.
     */
    private static YxUtil mYxUtil;
    private YxUtil(){
        applyNotificationBeanList=new ArrayList<>();
    }


    // Public because BaseActivity.kt reads it as iBarrageWidget; Kotlin does not take getiBarrageWidget as its getter.
    public IBarrageWidget iBarrageWidget;
    /**
     * Starts as an empty list in the constructor. If the setter stores null, addBarrage and
     * removeBarrage do nothing and isHaveBarrage returns false.
     */
    private List<ApplyNotificationBean> applyNotificationBeanList;

    public IBarrageWidget getiBarrageWidget() {
        return iBarrageWidget;
    }

    public void setiBarrageWidget(IBarrageWidget iBarrageWidget) {
        this.iBarrageWidget = iBarrageWidget;
    }

    public List<ApplyNotificationBean> getApplyNotificationBeanList() {
        return applyNotificationBeanList;
    }

    public void setApplyNotificationBeanList(List<ApplyNotificationBean> applyNotificationBeanList) {
        this.applyNotificationBeanList = applyNotificationBeanList;
    }

    /**
     * Keeps at most one entry per user id. If the list holds a notice for user "7", another notice
     * for "7" is dropped and the first one stays.
     */
    public void addBarrage(ApplyNotificationBean applyNotificationBean){
        if(applyNotificationBeanList==null){
            return;
        }
        for(int i=0;i<applyNotificationBeanList.size();i++){
            String id=applyNotificationBeanList.get(i).getUser().getId();
            if(applyNotificationBean.getUser().getId().equals(id)){
                return;
            }
        }
       applyNotificationBeanList.add(applyNotificationBean);
    }

    public void clearBarrageList(){
        if(applyNotificationBeanList!=null&&applyNotificationBeanList.size()>0){
            applyNotificationBeanList.clear();
        }
    }

    /**
     * Matching uses equals, so an id matches only the same stored user id. Only the first match is
     * removed. A null id never matches.
     */
    public void removeBarrage(String id){
        if(applyNotificationBeanList==null){
            return;
        }
        for(int i=0;i<applyNotificationBeanList.size();i++){
            if(id!=null&&id.equals(applyNotificationBeanList.get(i).getUser().getId())){
                applyNotificationBeanList.remove(i);
                break;
            }
        }
    }

    /**
     * Uses the same match as removeBarrage, so both agree on which entries count as present.
     */
    public boolean isHaveBarrage(String id){
        if(applyNotificationBeanList==null){
            return false;
        }
        for(int i=0;i<applyNotificationBeanList.size();i++){
            if(id!=null&&id.equals(applyNotificationBeanList.get(i).getUser().getId())){
               return true;
            }
        }
        return false;
    }

    /**
     * The instance is built lazily here and never replaced, so all callers share the list, the
     * timer and the current activity.
     */
    public static YxUtil getInstance(){
        if (mYxUtil==null){
            mYxUtil=new YxUtil();
        }
        return mYxUtil;
    }


    /**
     * Returns the SDK future at once. The caller attaches its own callback to learn whether login
     * succeeded.
     */
    public AbortableFuture<LoginInfo> logIn(LoginInfo loginInfo) {
        return NIMClient.getService(AuthService.class).login(loginInfo);
    }

    public void logOut() {
        NIMClient.getService(AuthService.class).logout();
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> incomingMessageObserver, boolean register) {
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(incomingMessageObserver, register);
    }

    /**
     * Collects device and app details for the server. Platform is "android" followed by the OS
     * release string with no separator. The system version is the SDK level turned into a string.
     * The language code comes from the application's current locale.
     */
    public InputDevice getInputDevice(){
        InputDevice device=new InputDevice();
        device.setPlatform("android"+Build.VERSION.RELEASE);
        device.setLang_code(((BaseApplication)BaseApplication.getApp()).getResources().getConfiguration().locale.toString());
        device.setModel(Build.MODEL);
        device.setApp_version(AppUtilKt.getVersionName());
        device.setSystem_version(Build.VERSION.SDK_INT+"");
        device.setChannel(UpdateUtil.getChannel());
        device.setUdid(UdidUtil.UDID_ID);
        device.setDevice_token(((BaseApplication)BaseApplication.getApp()).deviceToken);
        return device;
    }

    /**
     * Only the SDK level picks the branch. Levels 11 and below match neither branch and change
     * nothing.
     */
    public void hideBottomUIMenu(Activity activity){
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = activity.getWindow().getDecorView();
            //隐藏下方条但上划会出现，交互屏蔽
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // Sticky immersive mode hides the status and navigation bars. A swipe shows them only
            // for a short time, and the app is not told about that swipe.
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Log tag shared by the status callback and the unread-count observer.
     */
    private final String TAG = "updateStatus-OkHttp";
    public boolean isOnline=false;
    private boolean isToBackground=false;
    /**
     * Counts failed status requests since the last response of any kind. It decides between a
     * quick retry and the offline view.
     */
    private int errNUM = 0;
    /**
     * Does nothing while the app is in the background. Otherwise it clears any offline view on the
     * current activity and schedules the next report in 30 seconds.
     */
    public void startUpdateStatus() {
        if(isToBackground){

        }else {
            if (curActivity != null)
                curActivity.clearOffLine();
            startUpdateStatus(30);
        }
    }
    /**
     * Removing pending messages first keeps at most one report queued. For example, a 30 second
     * delay becomes 30000 ms.
     */
    public void startUpdateStatus(int second) {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, second * 1000);
    }

    /**
     * Going to the background cancels the queued report and sends status 0 right away. Coming back
     * sends status 1 but does not restart the timer itself.
     */
    public void changeToBackground(boolean hide){
        this.isToBackground=hide;
        if (isToBackground){
            clearUpdateStatus();
            PostRequest.updateStatus(0,LocationUtil.getInstance().getLatitude(),LocationUtil.getInstance().getLongitude(), updateStateCallbackListener);
        }else {
            PostRequest.updateStatus(1,LocationUtil.getInstance().getLatitude(),LocationUtil.getInstance().getLongitude(), updateStateCallbackListener);
        }
    }

    public void clearUpdateStatus() {
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Handles the answer to every status request, from the timer, from changeToBackground and from
     * retries.
     */
    Callback<BooleanCall> updateStateCallbackListener = new Callback<BooleanCall>() {
        @Override
        public void onResponse(Call<BooleanCall> call, Response<BooleanCall> response) {
            // Any response, even an error one, resets the failure count, so the next failure
            // counts as the first again.
            errNUM=0;
            // An error answer has no body and leaves the state as it is.
            if (response.body() == null) return;
            Log.d(TAG, "updateStatus-onResponse: " + response.body().isResult());
            if(response.body().isResult()){
                if(!isOnline){
                    if(curActivity!=null)
                        curActivity.clearOffLine();
                    isOnline=true;
                }else {
                    isOnline=false;
                }
            }else {
                isOnline=true;
                if(curActivity!=null)
                    curActivity.clearOffLine();
            }

        }

        @Override
        public void onFailure(Call<BooleanCall> call, Throwable t) {
            Log.d(TAG, "onFailure: " + t.getMessage());
            // Failures 1 to 4 each retry after 3 seconds. The fifth cancels the timer and shows
            // the offline view. Nothing resets the count except a response, so if the retry
            // button's request fails, the count goes to 6 and the offline view shows again at
            // once.
            errNUM++;
            isOnline=false;
            if (errNUM >= 1&&errNUM<5) {
                startUpdateStatus(3);
            } else if (errNUM >= 5) {
                clearUpdateStatus();
                if(curActivity!=null)
                    curActivity.showOffLine(offlineRetryListener);
            }
        }
    };
    /**
     * Goes to showOffLine. A tap restarts reporting through startUpdateStatus, which also clears
     * the offline view unless the app is in the background.
     */
    View.OnClickListener offlineRetryListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startUpdateStatus();
        }
    };
    /**
     * Bound to the main looper, so the request is posted from the UI thread. The message code is
     * not checked: any message sends one status 1 report with the current coordinates.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            //update map latitude longitude
            PostRequest.updateStatus(1,LocationUtil.getInstance().getLatitude(),LocationUtil.getInstance().getLongitude(), updateStateCallbackListener);
        }
    };
    /**
     * Target of every callback in this class. Callbacks that arrive while it is null are dropped,
     * not queued.
     */
    private BaseActivity curActivity;

    /**
     * Setting the activity also restarts status reporting, so each newly shown activity replaces
     * any queued report with a fresh 30 second one.
     */
    public void setCurActivity(BaseActivity curActivity) {
        this.curActivity = curActivity;
        startUpdateStatus();
    }

    public void clearCurActivity() {
        this.curActivity = null;
    }

    /**
     * GONE frees the view's layout space, unlike INVISIBLE. A null view is ignored.
     */
    public void showOrHideView(View view,boolean isShow){
        if (view==null)
            return;
        if (isShow){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
        view.requestLayout();
    }

    /**
     * Total unread count of ordinary IM messages. It is refreshed from MsgService on each incoming
     * batch.
     */
    private int sysFriensMsgUnreadCount =0;
    private Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            //receive msg from other
            MP3Player.getInstance().playMessageAudio();
            // Reads the SDK's total again instead of adding the size of the batch, so messages
            // already read are not counted twice.
            sysFriensMsgUnreadCount =NIMClient.getService(MsgService.class).getTotalUnreadCount();
            updateMsgShowNum();
            if (curActivity!=null)
                curActivity.incomingMessage(messages);
        }
    };
    /**
     * Unread count of system messages as the SDK last reported it.
     */
    private int sysMsgUnreadCount=0;
    private Observer<Integer> sysMsgUnreadCountChangedObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unreadCount) {
            sysMsgUnreadCount = unreadCount;
            Log.d(TAG, "observeUnreadCountChange-count:" + unreadCount);
            updateMsgShowNum();
        }
    };

    /**
     * Badge total is the sum of both counters. For example, 2 system messages and 5 chat messages
     * show 7.
     */
    private void updateMsgShowNum() {
        int count = sysMsgUnreadCount + sysFriensMsgUnreadCount;
        if (curActivity != null)
            curActivity.updateMsgShowNum(count);
    }

    /**
     * Registers the attachment parser and four observers with the register flag set to true. The
     * parser is set before the message observers, so custom attachments can be decoded on arrival.
     */
    public void initNIMClientNotification() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, true);
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(sysMsgUnreadCountChangedObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customMessageObserver,true);
    }

    /**
     * Only friend-request system messages reach the activity. Other types, and requests without an
     * attachment, are ignored.
     */
    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage systemMessage) {
            if (systemMessage.getType() == SystemMessageType.AddFriend) {
                AddFriendNotify attachData=(AddFriendNotify)systemMessage.getAttachObject();
                if (attachData!=null){
                    if (curActivity != null)
                        curActivity.showFriendMsg(attachData,systemMessage);
                }
            }
        }
    };
    Observer<CustomNotification> customMessageObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            if (customNotification!=null) {
                if (curActivity != null)
                    curActivity.showCustomNotification(customNotification);
            }
        }
    };

    /**
     * Adds a friend with a default callback. On success it shows a toast. On code 403 it offers a
     * dialog that leads to VIPActivity. Exceptions are ignored. The context must be an Activity
     * because it is cast for the dialog.
     */
    public void addFriend(Context context,String accid){
        addFriend(context, accid, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object param) {
                Toast.makeText(context, context.getResources().getText(R.string.add_friend_ask_success), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(int code) {
                if (code == 403) {
                    dialog=DialogUtil.createIosDialog((Activity) context,                                            context.getResources().getString(R.string.system_tishi),                                            context.getResources().getString(R.string.system_tishi_vip_3_chi),                                            context.getResources().getString(R.string.message_chat_more_cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            },
                            context.getResources().getString(R.string.IM_ChargeForVIP),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent=new Intent(context, VIPActivity.class);
                                    context.startActivity(intent);
                                }
                            },
                            true,true,
                            R.color.main_color,R.color.main_color
                    );

                    dialog.show();
                }
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
    /**
     * Shared by both addFriend paths. Each dialog button dismisses the dialog held in this field
     * when it is tapped.
     */
    private Dialog dialog;
    /**
     * VIP users can always send a request. Other users can send one only while they have fewer
     * than 3 friends: with 2 friends the request goes out, with 3 the upgrade dialog appears and
     * the callback is never called.
     */
    public void addFriend(Context context,String accid, RequestCallback callback){
        if(UserInfoCache.init().getUser()!=null
                &&UserInfoCache.init().getUser().getResult()!=null
                &&UserInfoCache.init().getUser().getResult().isVip()){
            // Every request asks for verification and carries the same localized label as its
            // message.
            NIMClient.getService(FriendService.class).addFriend(new AddFriendData(accid, VerifyType.VERIFY_REQUEST, context.getResources().getString(R.string.Discover_in_add_friend_label))).setCallback(callback);
        }else {
            if(NIMClient.getService(FriendService.class).getFriendAccounts().size()<3){
                NIMClient.getService(FriendService.class).addFriend(new AddFriendData(accid, VerifyType.VERIFY_REQUEST, context.getResources().getString(R.string.Discover_in_add_friend_label))).setCallback(callback);
            }else{
                dialog=DialogUtil.createIosDialog((Activity)context,
                        context.getResources().getString(R.string.system_tishi),
                        context.getResources().getString(R.string.system_tishi_vip_3_friend),
                        context.getResources().getString(R.string.message_chat_more_cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        },
                        context.getResources().getString(R.string.IM_ChargeForVIP),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent=new Intent(context,VIPActivity.class);
                                context.startActivity(intent);
                            }
                        },
                        true,true,
                        R.color.main_color,R.color.main_color
                );
                dialog.show();
            }
        }

    }

    /**
     * Deletes each recent contact and clears its P2P history inside the async callback. The friend
     * list is cleared at the end without waiting for that query, so friends are cleared even if
     * the query returns no list.
     */
    public void clearAllHistory(){
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                if(recents==null){
                    return;
                }
                ArrayList<String> sessionIds=new ArrayList<>();
                for(RecentContact recent : recents) {
                    sessionIds.add(recent.getContactId());
                    NIMClient.getService(MsgService.class).
                            deleteRecentContact(recent);
                }
                clearHistory(sessionIds);
            }
        });
        clearHistory(NIMClient.getService(FriendService.class).getFriendAccounts());
    }
    /**
     * Treats every id as a P2P session. Team sessions among the recent contacts get a P2P clear
     * for their id, not a team clear.
     */
    public void clearHistory(List<String> sesIds){
        for (String sesId :sesIds){
            NIMClient.getService(MsgService.class)
                    .clearChattingHistory(sesId, SessionTypeEnum.P2P);
        }
    }
}
