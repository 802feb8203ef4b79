/*
 * Links the match screen to PostRequest for random matching, direct calls, accepting a call and
 * call creation. The constructor registers the view model as PostRequest's callback listener, so
 * replies come back through onResponse and onError. For match, request and accept replies,
 * onResponse stores the CallProof, records the call type and the peer's duration in the "match"
 * preferences, and then fetches the peer's profile. Failures show a toast and mostly finish
 * MatchActivity. Response types not handled here go to onRefreshViewListener.
 */
package com.zalrorel.winkchat.module.chat.match;

import android.widget.Toast;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.CallProof;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UserList;
import com.zalrorel.winkchat.model.beans.UserSelf;
import com.zalrorel.winkchat.model.beans.wapper.CallStartResponse;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.module.chat.call.VideoChatController;
import com.zalrorel.winkchat.module.chat.call.VideoChatKit;
import com.zalrorel.winkchat.module.chat.log.MatchLog;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.viewmodel.helper.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class MatchViewModel extends VideoChatController implements PostRequest.onCallbackListener {


    private onRefreshViewListener onRefreshViewListener;
    /**
     * Replaced by every CALL_MATCH, CALL_REQUEST and CALL_ACCEPT reply, including a null one.
     */
    private CallProof callProof;
    /**
     * Peer id worked out by getUserFull(CallProof). It keeps its earlier value when neither source
     * in that method gives one.
     */
    private String receiverId;
    private MatchActivity matchActivity;
    private static final String TAG = "MatchViewModel";
    public CallProof getCallProof() {
        return callProof;
    }

    public void setCallProof(CallProof callProof) {
        this.callProof = callProof;
    }

    /**
     * Registration runs at construction, so responses already reach this instance before any
     * request method is called.
     */
    public MatchViewModel(MatchActivity matchActivity) {
        this.matchActivity = matchActivity;
        setPostRequestCallbackListener(this);
    }

    /**
     * Sends a single gender and a single region, each wrapped in a one-element array. isVideo is
     * passed straight through as the last argument of PostRequest.match.
     */
    public void beginMatch(boolean isVideo) {
        int select_gender = SPUtil.readInt("match", "mach_select_gender_key");
        List<Integer> genders = new ArrayList<Integer>();
        genders.add(select_gender);

        int[] genderList = new int[genders.size()];
        for (int i = 0; i < genders.size(); i++) {
            genderList[i] = genders.get(i);
        }

        String selectRegionCode = SPUtil.readString("match","selectRegionCode");

        // An empty stored region becomes "GLOBAL". For example, "" gives regionList ["GLOBAL"].
        if("".equals(selectRegionCode)){
            selectRegionCode="GLOBAL";
        }
        List<String> regios =new ArrayList<String>();
        regios.add(selectRegionCode);

        String[] regionList = new String[regios.size()];

        for (int i = 0; i < genders.size(); i++) {
            regionList[i] = regios.get(i);
        }
        // A null region is left unchanged by the empty-string check, so in that case no match
        // request is sent.
        if(selectRegionCode!=null) {
            if(isVideo){
                PostRequest.match(genderList, regionList, C.SERVER_TOKEN,true);
            }else{
                PostRequest.match(genderList, regionList, C.SERVER_TOKEN,false);
            }
        }
    }

    public void cancelMatch2(){
        PostRequest.cancelMatch();
    }

    /**获取多个漂流瓶用户
     * @param num
     */
    public void getRandomDeadUsers(int num){
        PostRequest.getRandomDeadUsers(num);
    }


    /**
     * 调用retrofit拿到用户信息
     *
     * @param toUserId
     */
    public void getUserFull(String toUserId) {
        if (toUserId == null||"".equals(toUserId)) {
            return;
        }
        PostRequest.getUserFull(C.SERVER_TOKEN, toUserId);
    }

    /**
     * 直接给好友打电话
     *
     * @param userId
     */
    public void callRequest(String userId) {
        PostRequest.callRequest(C.SERVER_TOKEN, userId);
    }

    /**
     * @param call_id
     * @param call_hash
     */
    public void callAccept(String call_id, String call_hash) {
        PostRequest.accept(C.SERVER_TOKEN, call_id, call_hash);
    }

    public void getMyMoneyInfo() {
        PostRequest.getMyMoneyInfo();
    }


    public void clearAllBarrage() {
        YxUtil.getInstance().clearBarrageList();
        if (YxUtil.getInstance().getiBarrageWidget() != null)
            YxUtil.getInstance().getiBarrageWidget().clearAllBarrage();
    }

    public void setPostRequestCallbackListener(PostRequest.onCallbackListener mCallbackListener) {
        PostRequest.setmCallbackListener(mCallbackListener);
    }

    /**
     * Asks the server only when no Config is cached yet.
     */
    public void getConfig() {
        if (Config.getConfig() == null) {
            PostRequest.getConfig(C.SERVER_TOKEN);
        }
    }

    /**
     * 举报
     */
    public void report(String toId, int videoReportTypeNumber, String text, Long call_Id) {
        PostRequest.report(C.SERVER_TOKEN, toId, videoReportTypeNumber, text, call_Id);
    }

    /**
     * 获取对方的userInfo
     *
     * @param callProof
     */
    public void getUserFull(CallProof callProof) {
        // The user's own id comes from UserInfoCache. If no cached user or result exists, the id
        // stays "" and nothing is fetched.
        String fromId = "";
        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
            fromId = UserInfoCache.init().getUser().getResult().getId();
        }
        //防止拿到的fromId为空
        if (fromId.equals("")) {
            return;
        }
        //获取userId
        if (callProof != null) {
            // When the result's from_id is the user's own id, the user started the call and the
            // peer is the result's to_id. Otherwise the top-level to_id is used if present.
            if (callProof.getResult() != null && callProof.getResult().getFrom_id() != null && fromId.equals(callProof.getResult().getFrom_id())) {
                receiverId = callProof.getResult().getTo_id();
            } else {
                if (callProof.getTo_id() != null) {
                    receiverId = callProof.getTo_id();
                }
            }
        }
        //获取对方userInfo
        if (receiverId != null) {
            getUserFull(receiverId);
        }
    }

    /**
     * Dispatches on the response type. The CallProof replies share a pattern: on success, fetch
     * the peer and save call data; on failure, show a toast and finish the screen.
     */
    @Override
    public void onResponse(ResponseType.type type, String response, RCallback body) {
        if (type == ResponseType.type.GET_SEL_USER) {//自己的用户信息
            UserSelf userSelf = (UserSelf) body;
            LoginManager.getInstance().updateSelfUser(matchActivity, userSelf);
        } else if (type == ResponseType.type.CALL_MATCH) {//随机匹配
            callProof = (CallProof) body;
            if (callProof != null) {
                if (callProof.isOk()) {
                    MatchLog.d(TAG,"随机匹配:callProof:ok");
                    getUserFull(callProof);
                    // The call type is stored as "match" here and for accepted calls, and as
                    // "video" for direct calls.
                    SPUtil.write("match", "match_call_type", "match");//记录为随机聊天
                    SPUtil.write("match", "match_peer_duration", callProof.getResult().getTo_duration());
                } else {
                    String errDesc = callProof.getDescription();
                    MatchLog.d(TAG,"随机匹配:callProof:error:"+errDesc);
                    int errCode = callProof.getError_code();
                    // A failed match with a null description is handled like any other failure.
                    if (errDesc != null) {
                        // The checks are substring matches in this order, so a description with
                        // both "COIN_LOW" and "FLOOD" is treated as low balance.
                        if (errDesc.contains("COIN_LOW")) {   // 余额不足
                            Toast.makeText(matchActivity, matchActivity.getString(R.string.lowcoinRecharge), Toast.LENGTH_LONG).show();
                            matchActivity.finish();
                        } else if (errDesc.contains("FLOOD")) { //代表超过请求限制
                            Toast.makeText(matchActivity, matchActivity.getString(R.string.requestFlood), Toast.LENGTH_LONG).show();
                            matchActivity.finish();
                        } else if (errDesc.equals("OK") && errCode == 200) {
                            MatchLog.d(TAG,"随机匹配:给其他用户发了弹幕");
                            matchActivity.showOrHideCardLayout(false);
                        } else {
                            // Raw error toasts in this method appear only when
                            // VideoChatKit.isOffline() returns true. The finish runs either way.
                            if (VideoChatKit.isOffline()) {
                                Toast.makeText(matchActivity, "匹配失败，错误码:" + errCode + "_" + errDesc, Toast.LENGTH_LONG).show();
                            }
                            matchActivity.finish();
                        }
                    } else {
                        if (VideoChatKit.isOffline()) {
                            Toast.makeText(matchActivity, "匹配失败，错误码:" + errCode + "_" + errDesc, Toast.LENGTH_LONG).show();
                        }
                        matchActivity.finish();
                    }
                }
            } else {
                if (VideoChatKit.isOffline()) {
                    Toast.makeText(matchActivity, "CallProof为空", Toast.LENGTH_LONG).show();
                }
                matchActivity.finish();
            }
        } else if (type == ResponseType.type.CALL_REQUEST) {//给好友打电话
            callProof = (CallProof) body;
            if (callProof != null) {
                if (callProof.isOk()) {
                    MatchLog.d(TAG,"直接给好友电话:callProof:ok");
                    getUserFull(callProof);
                    SPUtil.write("match", "match_call_type", "video");
                    SPUtil.write("match", "match_peer_duration", callProof.getResult().getTo_duration());
                } else {
                    String errDesc = callProof.getDescription();
                    MatchLog.d(TAG,"直接给好友电话:callProof:error:"+errDesc);
                    int errCode = callProof.getError_code();
                    if (VideoChatKit.isOffline()) {
                        Toast.makeText(matchActivity, "匹配失败，错误码：" + errCode + "_" + errDesc, Toast.LENGTH_LONG).show();
                    }
                    matchActivity.finish();
                }
            } else {
                if (VideoChatKit.isOffline()) {
                    Toast.makeText(matchActivity, "CallProof为空", Toast.LENGTH_LONG).show();
                }
                matchActivity.finish();
            }
        } else if (type == ResponseType.type.CALL_ACCEPT) {//点击了弹幕
            callProof = (CallProof) body;
            if (callProof != null) {
                if (callProof.isOk()) {
                    MatchLog.d(TAG,"点击弹幕:callProof:ok");
                    getUserFull(callProof);
                    SPUtil.write("match", "match_call_type", "match");//记录为随机聊天
                    SPUtil.write("match", "match_peer_duration", callProof.getResult().getTo_duration());
                } else {
                    String errDesc = callProof.getDescription();
                    MatchLog.d(TAG,"点击弹幕:callProof:error:"+errDesc);
                    int errCode = callProof.getError_code();
                    // PEER_TALKING or PEER_NOT_MATCH always shows the youSlow message. Other
                    // failures show the raw code only under the isOffline check, and every failure
                    // finishes the screen.
                    if (errDesc != null && (errDesc.contains("PEER_TALKING") || errDesc.contains("PEER_NOT_MATCH"))) {
                        Toast.makeText(matchActivity, matchActivity.getString(R.string.youSlow), Toast.LENGTH_LONG).show();
                    } else {
                        if (VideoChatKit.isOffline()) {
                            Toast.makeText(matchActivity, "匹配失败，错误码：" + errCode + "_" + errDesc, Toast.LENGTH_LONG).show();
                        }
                    }
                    matchActivity.finish();
                }
            } else {
                if (VideoChatKit.isOffline()) {
                    Toast.makeText(matchActivity, "CallProof为空", Toast.LENGTH_LONG).show();
                }
                matchActivity.finish();
            }
        } else if (type == ResponseType.type.CALL_CREATE) {//创建会话
            // Call-creation replies never finish the screen, and a successful one does nothing
            // here.
            CallStartResponse callStartResponse = (CallStartResponse) body;
            if (callStartResponse != null) {
                if (!callStartResponse.isOk()) {
                    String errDesc = callStartResponse.getDescription();
                    // The code is read from callStartResponse itself.
                    int errCode = callStartResponse.getError_code();
                    if (errDesc != null) {
                        // The named errors are shown as toasts whatever isOffline returns.
                        if (errDesc.contains("CALLER_BUSY")) {
                            Toast.makeText(matchActivity, "CALLER_BUSY", Toast.LENGTH_LONG).show();
                        } else if (errDesc.contains("CHANNEL_ID_INVALID")) {
                            Toast.makeText(matchActivity, "CHANNEL_ID_INVALID", Toast.LENGTH_LONG).show();
                        } else if (errDesc.contains("CALL_HASH_EMPTY")) {
                            Toast.makeText(matchActivity, "CALL_HASH_EMPTY", Toast.LENGTH_LONG).show();
                        } else if (errDesc.contains("CALL_HASH_INVALID")) {
                            Toast.makeText(matchActivity, "CALL_HASH_INVALID", Toast.LENGTH_LONG).show();
                        } else if (errDesc.contains("CALL_HASH_PERMISSION")) {
                            Toast.makeText(matchActivity, " CALL_HASH_PERMISSION", Toast.LENGTH_LONG).show();
                        } else if (errDesc.contains("CHANNEL_ID_DUPLICATED")) {
                            Toast.makeText(matchActivity, " CHANNEL_ID_DUPLICATED", Toast.LENGTH_LONG).show();
                        } else {
                            if (VideoChatKit.isOffline()) {
                                Toast.makeText(matchActivity, "通话创建失败，错误码：" + errCode + "_" + errDesc, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        if (VideoChatKit.isOffline()) {
                            Toast.makeText(matchActivity, "通话创建失败，错误码：" + errCode + "_" + errDesc, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else {
                if (VideoChatKit.isOffline()) {
                    Toast.makeText(matchActivity, "CallStartResponse为空", Toast.LENGTH_LONG).show();
                }
            }
        }else if(type == ResponseType.type.GETRANDOM_USER){//获取多个漂流瓶用户
            UserList userList = (UserList) body;
            // A null user list is ignored.
            if(userList==null) return;
            matchActivity.updateMatingShowWithDeadUser(userList);
        }else {
            // Without a listener, other response types are dropped.
            if (onRefreshViewListener != null) {
                onRefreshViewListener.onResponseRefreshView(type, response, body);
            }
        }
    }

    @Override
    public void onError(ResponseType.type type, Throwable throwable, String response) {
        // Network errors on match, request and accept finish the screen. Other error types are
        // passed to onRefreshViewListener.
        if (type == ResponseType.type.CALL_MATCH || type == ResponseType.type.CALL_REQUEST || type == ResponseType.type.CALL_ACCEPT) {
            Toast.makeText(matchActivity, matchActivity.getString(R.string.netWorkError), Toast.LENGTH_LONG).show();
            matchActivity.finish();
        } else if (onRefreshViewListener != null) {
            onRefreshViewListener.onErrorRefreshView(type, throwable, response);
        }
    }

    public interface onRefreshViewListener {
        void onResponseRefreshView(ResponseType.type type, String response, RCallback body);

        /**
         * The default hands errors back to PostRequest.onError unless an implementer overrides it.
         */
        default void onErrorRefreshView(ResponseType.type type, Throwable throwable, String response) {
            PostRequest.onError(type, throwable);
        }
    }

    public void setOnRefreshViewListener(onRefreshViewListener onRefreshViewListener) {
        this.onRefreshViewListener = onRefreshViewListener;
    }

    /**
     * The notify event goes out only when both ids are non-null.
     */
    public void sendCancelCallNotify(String receiverId,String channelid) {
        if(receiverId!=null&&channelid!=null) {
            PostRequest.nimSendEvent(receiverId, channelid);
        }
    }
}
