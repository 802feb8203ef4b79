package com.zalrorel.winkchat.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalrorel.winkchat.R;

/**
 * Shows the web page of extra "url" under the title of extra "title". For a web sign-in the page
 * ends by redirecting to an address that carries access_token=...: the screen then closes with
 * RESULT_OK and the token in extra "token".
 */
public class WebViewActivity extends BaseActivity {

    private WebView wb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.tvTitle)).setText(title);

        wb = findViewById(R.id.wb);
        WebSettings settings = wb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return returnToken(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                returnToken(url);
            }
        });
        if (!TextUtils.isEmpty(url)) {
            wb.loadUrl(url);
        }
    }

    /** Finishes with the token when url carries one; true when it did. */
    private boolean returnToken(String url) {
        String token = tokenOf(url);
        if (token == null) {
            return false;
        }
        setResult(RESULT_OK, new Intent().putExtra("token", token));
        finish();
        return true;
    }

    /** The access_token in the address's fragment or query, null when there is none. */
    static String tokenOf(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String[] parts = {uri.getFragment(), uri.getQuery()};
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            for (String pair : part.split("&")) {
                if (pair.startsWith("access_token=") && pair.length() > "access_token=".length()) {
                    return pair.substring("access_token=".length());
                }
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        if (wb != null && wb.canGoBack()) {
            wb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (wb != null) {
            wb.destroy();
        }
        super.onDestroy();
    }
}
