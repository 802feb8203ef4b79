/*
 * Shared constants and a few mutable static fields for the call and match screens. They cover
 * intent extra keys, preference file and key names, call-type strings, error codes and request
 * codes. doCalling joins the CALL_TYPE_KEY and PEER_DURATION preference values into the call's
 * extend message. onHangUp compares against CALL_TYPE_BARRAGE, and closeSession sets isNeeDelay.
 */
package com.zalrorel.winkchat.module.chat.call;

public class VideoChatExtras {
    /**
     * Not final, so any code can reassign this key at runtime.
     */
    public static String EXTRA_ACCOUNT = "account";
    /**
     * 是否从通知栏启动的音视频通话界面
     */
    public static String EXTRA_FROM_NOTIFICATION = "from_notification";

    /**
     * Has no initial value, so it is null until something assigns it.
     */
    public static String MATCH_OPPOSITE_ID;
    public static final String MATCH_VIDEO_FILE_PATH = "match_video_file_path";
    public static final String MATCH_CHANNEL_ID = "channel_id";
    public static final String MATCH_ISSELECT_DIALOG_KEY = "isSelectMatchDialog";
    /**
     * Written false in the match preferences when the controller quits on connection type 70.
     */
    public static final String MATCH_SHOWEVALUATIONDIALOG = "showEvaluation";
    public static final String MATCH_SELECT_GENDER_KEY = "mach_select_gender_key";
    public static final String MATCH_SELECT_REGION_NAME_KEY = "selectRegionName";
    public static final String MATCH_SELECT_REGION_CODE_KEY = "selectRegionCode";
    public static final String MATCH_FEMALE_DIALOG_ISFIRST_TAG = "female_isfirst_tag";
    /**
     * This value and the next begin with a space, so exact string comparisons must include it.
     */
    public static final String ERROR_CODE_CALL_HASH_PERMISSION = " CALL_HASH_PERMISSION";
    public static final String ERROR_CODE_CHANNEL_ID_DUPLICATED = " CHANNEL_ID_DUPLICATED";
    public static final String ERROR_CODE_FLOOD = "FLOOD";
    public static final String ERROR_CODE_COINLOW = "COIN_LOW";
    public static final String ERROR_CODE_CALL_HASH_EMPTY = "CALL_HASH_EMPTY";
    public static final String ERROR_CODE_CHANNEL_ID_INVALID = "CHANNEL_ID_INVALID";
    public static final String ERROR_CODE_CALL_HASH_INVALID = "CALL_HASH_INVALID";
    public static final String ERROR_CODE_CALLER_BUSY = "CALLER_BUSY";
    public static final String ERROR_CODE_PEER_TALKING = "PEER_TALKING";
    public static final String ERROR_CODE_PEER_NOT_MATCH = "PEER_NOT_MATCH";
    @Deprecated
    public static final String ERROR_CODE_OFFLINE = "SELF_OFFLINE";
    /**
     * Read as an int from MATCH_SP_FILENAME and appended after the call type, for example "video"
     * plus 0 gives "video_0".
     */
    public static final String PEER_DURATION = "match_peer_duration";
    public static final String CALL_TYPE_FRIEND = "video";
    public static final String CALL_TYPE_MATCH = "match";
    /**
     * onHangUp compares against this value to close both call and match screens instead of only
     * finishing the current activity.
     */
    public static final String CALL_TYPE_BARRAGE = "barrage";
    public static final String CALL_INCOMING_DIALOG = "call_incoming_dialog";
    public static final String CALL_TYPE_INCOMING_FROM_KEY = "incoming_from";
    public static final String CALL_TYPE_INCOMING_FROM_MATCH = "incoming_from_match";
    public static final String CALL_TYPE_INCOMING_FROM_VIDEO = "incoming_from_video";
    /**
     * If the stored value is null or empty, doCalling sends no extend message.
     */
    public static final String CALL_TYPE_KEY = "match_call_type";
    public static final byte TRACKING_OK = 100;
    public static final byte TRACKING_ERROR = 99;
    /**
     * Preference file name used with SPUtil for the call type, peer duration and evaluation flag.
     */
    public static final String MATCH_SP_FILENAME = "match";
    public static final int MATCH_SELECT_GENDER_ALL = 0;
    public static final int MATCH_SELECT_GENDER_MALE = 1;
    public static final int MATCH_SELECT_GENDER_FEMALE = 2;
    public static final int REQUEST_CODEE_VIDEO = 261;
    public static final int MATCH_UPLOAD_VIDEO_REQUESTCODE = 257;
    public static final int MATCH_UPLOAD_VIDEO_RESULTCODE = 258;
    /**
     * Global mutable flag; closeSession sets it to true, and nothing in these files resets it.
     */
    public static boolean isNeeDelay = false;
}
