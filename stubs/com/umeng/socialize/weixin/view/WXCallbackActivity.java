// Stand-in for Umeng share's WXCallbackActivity (not served by any registry): the screen WeChat
// returns to after a sign-in or share. There is no SDK here to hand WeChat's answer to, so it
// closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
