package com.zalrorel.winkchat.constant;

public class Urls {
    /**
     * 线上地址
     */
   public static final String POST_SMS_BASE_URL_ONLINE = "https://api.vendor.example/";
        /**
         * Only POST_SMS_BASE_URL_ONLINE feeds POST_BASE_URL; the other two bases are not used by
         * any code shown here.
         */
        public static final String POST_SMS_BASE_URL = "https://192.168.3.60:4360/";
    /**
     * 给UI的地址
     */
     public static final String POST_SMS_BASE_URL_GUI = "https://192.168.3.216:4360/";
    /**
     * Not final, so it can be reassigned at runtime; relative paths below are joined onto
     * whichever base it holds. The system property winkchat.baseUrl (ending with "/") replaces
     * the default, e.g. -Dwinkchat.baseUrl=http://127.0.0.1:8080/ for a local server.
     */
    public static String POST_BASE_URL = System.getProperty("winkchat.baseUrl", POST_SMS_BASE_URL_ONLINE);
    /**
     * 隐私条款
     */
    public static final String PRIVACY_CLAUSE_URL = "v1/web/privacyPolicy";
    /**
     * 常见问题
     */
    public static final String COMMON_PROBLEM_URL = "v1/web/faq";
    /**
     * 奖励规则
     */
    public static final String REWARD_RULES_URL = "v1/web/awardRule";
    /**
     * 提现税费
     */
    public static final String WITHDRAW_TAX_URL = "v1/web/withdrawTax";
    /**
     * 提现规则
     */
    public static final String RULE_OF_WITHDRAWAL_URL = "v1/web/withdrawRule";
    /**
     * 视频上传
     */
    public static final String UPLOAD_VIDEO_URL = "v1/upload/uploadVideo";

    /**
     * 分享
     */
    public static final String SHARE_INVITE_CODE_URL = "https://vendor.example/app/sharecode/index.html?code=";

}
