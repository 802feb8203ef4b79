/*
 * Turns server replies for video call setup into screen actions for the owning VideoChatActivity.
 * The constructor registers this object as PostRequest's callback listener, so replies to the
 * requests sent through the thin wrapper methods come back into onResponse and onError. For match,
 * request and accept replies, a successful CallProof works out the peer's id, fetches that user's
 * full profile and caches the call type and peer duration in SPUtil under "match". Failures show a
 * toast and cancel the match. Except for the money-balance reply, every reply is then passed on to
 * an optional refresh-view listener.
 */
package com.zalrorel.winkchat.module.chat.call;

import android.widget.Toast;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.CallProof;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UserSelf;
import com.zalrorel.winkchat.model.beans.wapper.CallStartResponse;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.viewmodel.helper.LoginManager;

/**
 * Extends VideoChatController and serves as PostRequest's listener, so it both sends requests and
 * receives their replies.
 */
public class VideoChatViewModel extends VideoChatController implements PostRequest.onCallbackListener {

    /**
     * Holds the last CallProof from a match, request or accept reply; each such reply overwrites
     * it, even when null.
     */
    private CallProof callProof;

    /**
     * Activity used as the toast context, for string resources and to cancel the match or refresh
     * the coin display.
     */
    private VideoChatActivity videoChatActivity;

    /**
     * Returns null until a successful proof has resolved the peer; afterwards it keeps the last
     * resolved id.
     */
    public String getReceiverId() {
        return receiverId;
    }

    private String receiverId;

    /**
     * Registering here means replies are routed to this object from construction on.
     */
    public VideoChatViewModel(VideoChatActivity videoChatActivity) {
        this.videoChatActivity = videoChatActivity;
        setPostRequestCallbackListener(this);
    }

    public void cancelMatch2() {
        PostRequest.cancelMatch();
    }

    /**
     * Null or empty ids are dropped so no profile request goes out without a target.
     */
    public void getUserFull(String user_id) {
        if (user_id == null || "".equals(user_id)){
            return;
        }

        PostRequest.getUserFull(C.SERVER_TOKEN, user_id);
    }

    public void getMyMoneyInfo(){
        PostRequest.getMyMoneyInfo();
    }
    public void getMyCion(){
        PostRequest.getCoin();
    }
    public void setPostRequestCallbackListener(PostRequest.onCallbackListener listener) {
        PostRequest.setmCallbackListener(listener);
    }

    public void giftDonate(String receiver_id, int amount, int num, boolean isPrivate, int high, String message, String location, long money, String money_type) {
        PostRequest.giftDonate(C.SERVER_TOKEN, receiver_id, amount, num, isPrivate, high, message, location, money, money_type);
    }

    /**
     * Asks the server only while Config.getConfig() is still null, so a loaded config is not
     * fetched again.
     */
    public void getConfig() {
        if (Config.getConfig() == null) {
            PostRequest.getConfig(C.SERVER_TOKEN);
        }
    }
    public void report(String user_id, int op, String comment,Long time) {
        PostRequest.report(C.SERVER_TOKEN, user_id, op, comment,0l);
    }
    public void callCreate(long channel_id, String call_hash) {
        PostRequest.callCreate(channel_id, call_hash);
    }
    public void caculateTalkDuration() {
        PostRequest.caculateTalkDuration();
    }


    /**
     * Resolves the peer id from a proof and then requests that peer's profile through the String
     * overload.
     */
    private void getUserFull(CallProof callProof) {
        String self_id = "";
        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
            self_id = UserInfoCache.init().getUser().getResult().getId();
        }
        // Without a known own id the direction of the call cannot be told, so nothing is resolved
        // and receiverId keeps its old value.
        if (self_id.equals("")) {
            return;
        }
        /**
         * peer_id
         * 如果 proof.result 的 from_id 等于自己的 id，那么 result 的 to_id 就是对端ID
         * 否则使用 proof 的 to_id 作为对端ID
         */
        if (callProof != null) {
            // Example: own id "42", result from_id "42", result to_id "7" gives receiverId "7";
            // with from_id "7" the proof's own to_id is used.
            if (callProof.getResult() != null && callProof.getResult().getFrom_id() != null && self_id.equals(callProof.getResult().getFrom_id())) {
                receiverId = callProof.getResult().getTo_id();
            } else if (callProof.getTo_id() != null) {
                receiverId = callProof.getTo_id();
            }
        }
        // If neither branch matched, receiverId may still hold a peer from an earlier proof, and
        // that peer is requested again.
        if (receiverId != null) {
            getUserFull(receiverId);
        }
    }

    /**
     * Dispatches by reply type. Only the call-type branches check for failure, and none of them
     * returns early, so the forwarding step at the end runs for them too.
     */
    @Override
    public void onResponse(ResponseType.type type, String url, RCallback obj) {
        // The reply object is cast to UserSelf and handed to LoginManager with the activity.
        if (type == ResponseType.type.GET_SEL_USER) {
            LoginManager.getInstance().updateSelfUser(videoChatActivity, (UserSelf) obj);
        } else if (type == ResponseType.type.CALL_MATCH) {
            // The reply object is cast to CallProof and stored before it is checked for null.
            callProof = (CallProof) obj;
            if (callProof != null){
                if (callProof.isOk()) {
                    getUserFull(callProof);
                    //设置 SP 缓存通话类型与对方通话时长
                    SPUtil.write("match", "match_call_type", "match");
                    SPUtil.write("match", "match_peer_duration", callProof.getResult().getTo_duration());
                } else {
                    // When the description is null, this failed match reply neither shows a toast
                    // nor cancels.
                    String error_msg = callProof.getDescription();
                    int error_code = callProof.getError_code();
                    if (error_msg != null){
                        // Checks use contains and run in order, so a description with both
                        // COIN_LOW and FLOOD gets the low-coin message.
                        if (error_msg.contains("COIN_LOW")) {
                            Toast.makeText(videoChatActivity, videoChatActivity.getString(R.string.lowcoinRecharge), Toast.LENGTH_LONG).show();
                            videoChatActivity.cancelMatch();
                        } else if (error_msg.contains("FLOOD")) {
                            Toast.makeText(videoChatActivity, videoChatActivity.getString(R.string.requestFlood), Toast.LENGTH_LONG).show();
                            videoChatActivity.cancelMatch();
                        } else if (!error_msg.equals("OK") || error_code != 200) {
                            // Raw error codes are shown only when VideoChatKit.isOffline() returns
                            // true; the cancel happens either way.
                            if (VideoChatKit.isOffline()) {
                                Toast.makeText(videoChatActivity, "匹配失败，错误码:" + error_code + "_" + error_msg, Toast.LENGTH_LONG).show();
                            }
                            videoChatActivity.cancelMatch();
                        }
                    }
                }
            }else {///CallProof为空
                if (VideoChatKit.isOffline()) {
                    Toast.makeText(videoChatActivity, "CallProof为空", Toast.LENGTH_LONG).show();
                }
                videoChatActivity.cancelMatch();
            }
        } else if (type == ResponseType.type.CALL_REQUEST) {
            callProof = (CallProof) obj;
            if (callProof != null){
                if (callProof.isOk()) {
                    getUserFull(callProof);
                    //设置 SP 缓存通话类型与对方通话时长
                    SPUtil.write("match", "match_call_type", "video");
                    SPUtil.write("match", "match_peer_duration", callProof.getResult().getTo_duration());
                } else {
                    // Unlike a match reply, any failed request cancels, whatever the description
                    // is, including null.
                    String error_msg = callProof.getDescription();
                    int error_code = callProof.getError_code();
                    if (VideoChatKit.isOffline()) {
                        Toast.makeText(videoChatActivity, "匹配失败，错误码：" + error_code + "_" + error_msg, Toast.LENGTH_LONG).show();
                    }
                    videoChatActivity.cancelMatch();
                }
            }else {///CallProof为空
                if (VideoChatKit.isOffline()) {
                    Toast.makeText(videoChatActivity, "CallProof为空", Toast.LENGTH_LONG).show();
                }
                videoChatActivity.cancelMatch();
            }
        } else if (type == ResponseType.type.CALL_ACCEPT) {
            // Accept replies store the proof and on success cache the type as "match", the same as
            // match replies.
            callProof = (CallProof) obj;
            if (callProof != null){
                if (callProof.isOk()) {
                    getUserFull(callProof);
                    //设置 SP 缓存通话类型与对方通话时长
                    SPUtil.write("match", "match_call_type", "match");
                    SPUtil.write("match", "match_peer_duration", callProof.getResult().getTo_duration());
                } else {
                    String error_msg = callProof.getDescription();
                    int error_code = callProof.getError_code();
                    // A peer that is already talking or no longer matched gets the youSlow message
                    // whatever isOffline returns.
                    if (error_msg != null && (error_msg.contains("PEER_TALKING") || error_msg.contains("PEER_NOT_MATCH"))) {
                        Toast.makeText(videoChatActivity, videoChatActivity.getString(R.string.youSlow), Toast.LENGTH_LONG).show();
                    } else {
                        if (VideoChatKit.isOffline()) {
                            Toast.makeText(videoChatActivity, "匹配失败，错误码：" + error_code + "_" +error_msg, Toast.LENGTH_LONG).show();
                        }
                    }
                    // Every failed accept cancels the match after its toast.
                    videoChatActivity.cancelMatch();
                }
            }else {///CallProof为空
                if (VideoChatKit.isOffline()) {
                    Toast.makeText(videoChatActivity, "CallProof为空", Toast.LENGTH_LONG).show();
                }
                videoChatActivity.cancelMatch();
            }
        } else if (type == ResponseType.type.CALL_CREATE) {
            // A successful create reply gets no handling here beyond the forwarding step below.
            CallStartResponse callStartResponse  = (CallStartResponse) obj;
            if (callStartResponse != null){
                if (!callStartResponse.isOk()) {
                    String error_msg = callStartResponse.getDescription();
                    int error_code = callStartResponse.getError_code();
                    if (error_msg != null){
                        // Known create errors show their code name whatever isOffline returns;
                        // unknown ones show only when it returns true.
                        if (error_msg.contains("CALLER_BUSY")) {//忙线
                            Toast.makeText(videoChatActivity, "CALLER_BUSY", Toast.LENGTH_LONG).show();
                        }else if (error_msg.contains("CHANNEL_ID_INVALID")) {//对话id无效
                            Toast.makeText(videoChatActivity, "CHANNEL_ID_INVALID", Toast.LENGTH_LONG).show();
                        }else if (error_msg.contains("CALL_HASH_EMPTY")) {//参数 call_hash 为空
                            Toast.makeText(videoChatActivity, "CALL_HASH_EMPTY", Toast.LENGTH_LONG).show();
                        }else if (error_msg.contains("CALL_HASH_INVALID")) {//call_hash 无效
                            Toast.makeText(videoChatActivity, "CALL_HASH_INVALID", Toast.LENGTH_LONG).show();
                        }else if (error_msg.contains("CALL_HASH_PERMISSION")) {
                            Toast.makeText(videoChatActivity, " CALL_HASH_PERMISSION", Toast.LENGTH_LONG).show();
                        }else if (error_msg.contains("CHANNEL_ID_DUPLICATED")) {//重复的 channel_id
                            Toast.makeText(videoChatActivity, " CHANNEL_ID_DUPLICATED", Toast.LENGTH_LONG).show();
                        }else {
                            if (VideoChatKit.isOffline()) {
                                Toast.makeText(videoChatActivity, "通话创建失败，错误码：" + error_code + "_" + error_msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    }else {
                        if (VideoChatKit.isOffline()) {
                            Toast.makeText(videoChatActivity, "通话创建失败，错误码：" + error_code + "_" + error_msg, Toast.LENGTH_LONG).show();
                        }
                    }
                    // Every failed create cancels the match, including one with a null
                    // description.
                    videoChatActivity.cancelMatch();
                }
            }else {///CallStartResponse为空
                if (VideoChatKit.isOffline()) {
                    Toast.makeText(videoChatActivity, "CallStartResponse为空", Toast.LENGTH_LONG).show();
                }
                videoChatActivity.cancelMatch();
            }
        }

        // The money-balance reply refreshes the gift coin display and is not passed to the refresh
        // listener; every other type is.
        if (type == ResponseType.type.GET_MY_MONEY_TAG) { //更新礼物余额
            videoChatActivity.updateGiftShowCoin();
        } else {
            // The listener is optional; with none set, forwarded replies are dropped.
            if (onRefreshViewListener != null) {
                onRefreshViewListener.onResponseRefreshView(type, url, obj);
            }
        }
    }

    @Override
    public void onError(ResponseType.type type, Throwable throwable, String message) {
        // A failed match, request or accept reports a network error and cancels; errors for every
        // other request type are ignored here.
        if (type == ResponseType.type.CALL_MATCH || type == ResponseType.type.CALL_REQUEST || type == ResponseType.type.CALL_ACCEPT) {
            Toast.makeText(videoChatActivity, videoChatActivity.getString(R.string.netWorkError), Toast.LENGTH_LONG).show();
            videoChatActivity.cancelMatch();
        }
    }

    /**
     * Replaces any earlier listener; pass null to stop the forwarding.
     */
    public void setOnRefreshViewListener(onRefreshViewListener onRefreshViewListener) {
        this.onRefreshViewListener = onRefreshViewListener;
    }

    /**
     * The field has the same name as its interface type.
     */
    private onRefreshViewListener onRefreshViewListener;

    /**
     * Callback for views that need each server reply after this class has handled it.
     */
    public interface onRefreshViewListener {
        void onResponseRefreshView(ResponseType.type type, String url, RCallback obj);

        /**
         * Unless overridden, error handling goes back to PostRequest.onError with the type and
         * throwable; the message is not passed on.
         */
        default void onErrorRefreshView(ResponseType.type type, Throwable throwable, String message) {
            PostRequest.onError(type, throwable);
        }
    }
}
