package com.zalrorel.winkchat.thirdparty.ushare.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信授权 回调接口
 * @deprecated 已弃用
 */
@Deprecated
public class OldWXEntryActivity extends WXCallbackActivity {
}
