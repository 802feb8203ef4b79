/*
 * Acts as a launch screen. It resets a stored match flag, fetches the device id, and hides the
 * chain-name label unless the app language is Chinese. It then starts auto-login, retrying from an
 * offline view when there is no network.
 */
package com.zalrorel.winkchat.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.utils.DialogUtilKtKt;
import com.zalrorel.winkchat.utils.LanguageManager;
import com.zalrorel.winkchat.utils.NetUtil;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.utils.UdidUtil;
import com.zalrorel.winkchat.view.toast.IToast;
import com.zalrorel.winkchat.viewmodel.helper.LoginManager;

import java.util.Locale;

public class MainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPUtil.write("match", "showEvaluation", false);

        UdidUtil.getUdid(this);
        if (!isEquals(LanguageManager.INSTANCE.getAppLocale().getLanguage(), Locale.CHINA.getLanguage()))
            findViewById(R.id.tvChainName).setVisibility(View.GONE);
        toLogin();
    }

    private void toLogin() {
        if (!NetUtil.isNetworkAvailable(this)) {
            IToast.show(this, getResources().getString(R.string.Error_NetworkError));
            // Tapping the offline view calls toLogin again, so the network check repeats until it
            // passes.
            showOffLine(view -> toLogin(), getString(R.string.net_error_click));
        } else {
            // Auto-login starts after 1 second. The loading dialog appears after 3 seconds, but
            // only if this activity is still on top.
            getWindow().getDecorView().postDelayed(() -> LoginManager.getInstance().autoLogin(MainActivity.this), 1000);
            getWindow().getDecorView().postDelayed(() -> {
                if (isTop())
                    DialogUtilKtKt.showLoading(this, getString(R.string.loading_please_wait));
            }, 3000);
        }
    }

    /**
     * Empty on purpose: back presses do nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running instance closes it.
        finish();
    }

    private boolean isEquals(String a, String b) {
        // Null-safe comparison: two nulls count as equal.
        return a == null ? b == null : a.equals(b);
    }
}
