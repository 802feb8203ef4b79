/*
 * Lazily created singleton that opens VideoChatActivity in either outgoing or incoming mode. The
 * outgoing methods require a non-null CallProof and send it with a needCall flag and
 * KEY_IN_CALLING set to false. The friend variant also adds AVChatData but no call type. The
 * incoming method requires AVChatData, sets KEY_IN_CALLING to true and adds
 * FLAG_ACTIVITY_NEW_TASK. If the required argument is null, a method returns silently without
 * starting anything.
 */
package com.zalrorel.winkchat.module.chat.call;

import android.content.Context;
import android.content.Intent;

import com.zalrorel.winkchat.model.beans.CallProof;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * Call工具类
 */
public class CallUtil {
    private static final String TAG = "CallUtil";

    /**
     * These key strings must match what the receiving activity reads. KEY_CALL_TYPE has the same
     * value as the key in MatchUtil.
     */
    private final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
    private final String KEY_CALL_AVCHATDATA = "KEY_CALL_AVCHATDATA";
    private final String KEY_IN_CALLING = "KEY_IN_CALLING";
    private final String KEY_NEEDCALL = "KEY_NEEDCALL";
    private final String KEY_CALL_TYPE = "KEY_CALL_TYPE";

    private static CallUtil instance;

    public static CallUtil getInstance() {
        if (instance == null) {
            synchronized (CallUtil.class) {
                if (instance == null) {
                    instance = new CallUtil();
                }
            }
        }
        return instance;
    }

    private CallUtil() {
    }

    /**
     * 打开拨打界面
     */
    public void outComingCall(Context context, CallProof callProof, boolean needCall, String callType) {
        if (callProof != null) {
            Intent intent = new Intent();
            intent.setClass(context, VideoChatActivity.class);
            // putExtra accepts CallProof only through an overload, so CallProof must stay
            // Serializable or Parcelable for this to compile.
            intent.putExtra(KEY_CALL_CONFIG, callProof);
            intent.putExtra(KEY_IN_CALLING, false);
            intent.putExtra(KEY_NEEDCALL, needCall);
            intent.putExtra(KEY_CALL_TYPE, callType);
            context.startActivity(intent);
        }
    }

    /**
     * 打开拨打界面，附带音视频通话数据
     */
    public void outComingCallForFriend(Context context, CallProof callProof, AVChatData chatData, boolean needCall) {
        if (callProof != null) {
            Intent intent = new Intent();
            intent.setClass(context, VideoChatActivity.class);
            intent.putExtra(KEY_CALL_CONFIG, callProof);
            // Only callProof is checked, so chatData may be null and is put into the extras as-is.
            intent.putExtra(KEY_CALL_AVCHATDATA, chatData);
            intent.putExtra(KEY_IN_CALLING, false);
            intent.putExtra(KEY_NEEDCALL, needCall);
            context.startActivity(intent);
        }
    }

    /**
     * 打开被叫界面
     */
    public void incomingCall(Context context, AVChatData chatData) {

        if (chatData != null) {
            Intent intent = new Intent();
            intent.setClass(context, VideoChatActivity.class);
            intent.putExtra(KEY_CALL_AVCHATDATA, chatData);
            intent.putExtra(KEY_IN_CALLING, true);
            // NEW_TASK lets this start from a non-Activity Context, such as a service or receiver,
            // which Android otherwise rejects.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
