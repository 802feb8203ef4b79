/*
 * Lazily created singleton that starts call screens with explicit Intents. Match and barrage calls
 * open MatchActivity, and friend calls open FUEffectActivity. Each method logs through MatchLog,
 * puts a call-type string and peer data into the extras under fixed keys, and starts the activity
 * from the given Context. The receiving activity must therefore read the same key names. No state
 * is kept between calls.
 */
package com.zalrorel.winkchat.module.chat;

import android.content.Context;
import android.content.Intent;

import com.zalrorel.winkchat.module.chat.log.MatchLog;
import com.zalrorel.winkchat.module.chat.match.MatchActivity;
import com.zalrorel.winkchat.view.FUEffectActivity;

public class MatchUtil {

    private static final String TAG = "MatchUtil";

    private final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private final String KEY_CALL_MATCH_LIKED = "KEY_CALL_MATCH_LIKED";
    /**
     * The key's value is "KEY_CALL_PEERID", with no underscore before ID, so it differs from the
     * field name and receivers must read the literal string.
     */
    private final String KEY_CALL_PEER_ID = "KEY_CALL_PEERID";
    private final String KEY_CALL_ACCEPT_HASH = "KEY_CALL_ACCEPT_HASH";
    private final String KEY_FROM_PAGE = "from";

    private static MatchUtil instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each constructing an
     * instance.
     */
    public static MatchUtil getInstance() {
        if (instance == null) {
            synchronized (MatchUtil.class) {
                if (instance == null) {
                    instance = new MatchUtil();
                }
            }
        }
        return instance;
    }

    private MatchUtil() {
    }

    /**
     * 发起匹配
     *
     * @param context
     * @param liked
     */
    public void callMatch(Context context, boolean liked) {
        MatchLog.d(TAG, "开始匹配...");

        MatchLog.d(TAG, "callMatch:liked:" + liked);
        Intent intent = new Intent();
        intent.setClass(context, MatchActivity.class);
        // The call-type strings sent under KEY_CALL_TYPE are "match" here, "barrage" in
        // callBarrage and "video" in callRequestLikeWeChat.
        intent.putExtra(KEY_CALL_TYPE, "match");
        intent.putExtra(KEY_CALL_MATCH_LIKED, liked);
        // No FLAG_ACTIVITY_NEW_TASK is added here, unlike CallUtil.incomingCall. The context
        // should therefore be an Activity, because Android rejects starting an activity from a
        // non-Activity Context without that flag.
        context.startActivity(intent);
    }

    /**
     * 指定用户打电话
     * 弃用
     *
     * @param context
     * @param peerId
     * @param callType
     */
    @Deprecated
    public void callRequest(Context context, String peerId, String callType) {
        Intent intent = new Intent();
        intent.setClass(context, MatchActivity.class);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_CALL_PEER_ID, peerId);
        context.startActivity(intent);
    }

    /**
     * 指定好友单独给出美颜效果
     */
    public void callRequestLikeWeChat(Context context, String peerId) {
        MatchLog.d(TAG, "开始给好友拨打电话...");

        MatchLog.d(TAG, "callRequestLikeWeChat:peer_id:" + peerId);

        Intent intent = new Intent();
        intent.setClass(context, FUEffectActivity.class);
        intent.putExtra(KEY_CALL_PEER_ID, peerId);
        //标记来源界面
        intent.putExtra(KEY_FROM_PAGE, 2);
        intent.putExtra(KEY_CALL_TYPE, "video");
        context.startActivity(intent);
    }

    /**
     * 指定弹幕主播
     *
     * @param context
     * @param peerId
     * @param acceptHash
     */
    public void callBarrage(Context context, String peerId, String acceptHash) {
        MatchLog.d(TAG, "开始给弹幕拨打电话...");

        MatchLog.d(TAG, "callBarrage:peer_id:" + peerId + "：acceptHash:" + acceptHash);

        Intent intent = new Intent();
        intent.setClass(context, MatchActivity.class);
        intent.putExtra(KEY_CALL_PEER_ID, peerId);
        // Barrage calls carry acceptHash under its own key in addition to the peer ID. Neither
        // value is checked, so a null is put as-is.
        intent.putExtra(KEY_CALL_ACCEPT_HASH, acceptHash);
        intent.putExtra(KEY_CALL_TYPE, "barrage");
        context.startActivity(intent);
    }
}
