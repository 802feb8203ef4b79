/*
 * Runs the first login screen: it plays an intro video once per process, shows a login button only
 * for each social app found installed, and starts third-party authorization. A successful
 * authorization, or an Instagram token from a web view, becomes a thirdSignin request; the server
 * responses then arrive in onResponse as a chain: THIRD_SIGN_IN stores the server token and asks
 * for user info, GET_USER_INFO sets fromTag and asks for the NIM token, and GET_NIM_TOKEN starts
 * the NIM login. THIRD_PARTY_TYPE is set on each button click and read later by the callbacks and
 * the analytics call. PostRequest holds one static listener, so the activity registers itself in
 * both onCreate and onStart.
 */
package com.zalrorel.winkchat.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.databinding.ActivitySplashBinding;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.model.beans.Authorization;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.InputDevice;
import com.zalrorel.winkchat.model.beans.NimTokenResponse;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UpdateBean;
import com.zalrorel.winkchat.model.beans.UserInfoBean;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.AppManager;
import com.zalrorel.winkchat.utils.AppUtilKt;
import com.zalrorel.winkchat.utils.LanguageManager;
import com.zalrorel.winkchat.utils.MPermission;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.utils.UpdateUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.utils.extend.ContextExtendFunKt;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.iwidget.FlowLayout;
import com.zalrorel.winkchat.view.toast.IToast;
import com.zalrorel.winkchat.viewmodel.AuthSendCodeVM;
import com.zalrorel.winkchat.viewmodel.FirstLoginVM;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

import kotlin.Unit;

public class FirstLoginActivity extends BaseBindActivity<ActivitySplashBinding> implements Presenter, PostRequest.onCallbackListener {

    /**
     * Sends the thirdSignin requests and opens the phone-number login screen.
     */
    private FirstLoginVM firstLoginVM;
    // 权限申请
    private static final int BASIC_PERMISSION_REQUEST_CODE = 100;

    /**
     * Window in milliseconds for the double back press in onBackPressed.
     */
    private static final long DOUBLE_TIME = 2000;
    private static final String[] BASIC_PERMISSIONS = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Logs the current permission state, then requests all five permissions with request code 100.
     */
    private void requestBasicPermission() {
        MPermission.printMPermissionResult(true, this, BASIC_PERMISSIONS);
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    private AuthSendCodeVM authSendCodeVM;
    private ImageView ivVideo;
    /**
     * Set only in onActivityResult when THIRD_PARTY_TYPE is 17 and result data is present; the
     * Twitter branch of authListener sends these instead of access_token, so they stay null if no
     * such result arrived.
     */
    private String extra_token;
    private String extra_token_secret;
    /**
     * Server token from the THIRD_SIGN_IN reply; reused as the argument of getNimToken once user
     * info arrives.
     */
    private String userToken;
    // 第三方登录类型：0 微博，1 微信，4 QQ，16 Facebook，17 Twitter，25 Instagram
    private int THIRD_PARTY_TYPE = 4;
    private ProgressDialog dialog;
    private static long lastClickTime = 0;
    /**
     * 0 when the fetched user has no birthday or no user info came back, 1 otherwise; passed to
     * doNimLogin.
     */
    private int fromTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Routes the layout's bound click handlers to onClick below.
        mBinding.setPresenter(this);
        init();

        // Makes this activity the receiver of PostRequest responses, including the update check
        // started on the next line.
        PostRequest.setmCallbackListener(this);
        //版本更新
        UpdateUtil.getUpdate();
        setNoUseShowOffLine(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered again because another screen may have replaced the static listener while this
        // one was stopped; without it, sign-in responses after returning here would go elsewhere.
        PostRequest.setmCallbackListener(this);
    }

    private void init() {
        authSendCodeVM = new AuthSendCodeVM(this);
        dialog = new ProgressDialog(this);
        firstLoginVM = new FirstLoginVM(this);
        TextView tvPhoneLogin = findViewById(R.id.tvPhoneLogin);
        tvPhoneLogin.getPaint().setAntiAlias(true);
        FlowLayout flowLayout = findViewById(R.id.bottomTip);
        flowLayout.setHorizontalCenter(true);
        initVideoView();

        // The global_chat view is made visible only for a simplified or traditional Chinese system
        // locale; otherwise it keeps the layout's visibility.
        LanguageManager.LocaleEnum localeEnum = LanguageManager.INSTANCE.getLocaleEnum(LanguageManager.INSTANCE.getSystemLocale());
        if (LanguageManager.LocaleEnum.CHINESE == localeEnum ||
                LanguageManager.LocaleEnum.TRADITIONAL_CHINESE == localeEnum) {
            findViewById(R.id.global_chat).setVisibility(View.VISIBLE);
        }

        // Each login button is VISIBLE only when checkBrowser reports its package installed, and
        // GONE otherwise, so a phone without any of these apps shows no social buttons.
        boolean isInstallQQ = AppUtilKt.checkBrowser(this,"com.tencent.mobileqq");
        findViewById(R.id.login_qq).setVisibility(isInstallQQ?View.VISIBLE:View.GONE);
        boolean isInstallWx = AppUtilKt.checkBrowser(this,"com.tencent.mm");
        findViewById(R.id.login_weixin).setVisibility(isInstallWx?View.VISIBLE:View.GONE);
        boolean isInstallWeibo = AppUtilKt.checkBrowser(this,"com.sina.weibo");
        findViewById(R.id.login_weibo).setVisibility(isInstallWeibo?View.VISIBLE:View.GONE);
        boolean isInstallFaceBook = AppUtilKt.checkBrowser(this,"com.facebook.katana");
        findViewById(R.id.login_facebook).setVisibility(isInstallFaceBook?View.VISIBLE:View.GONE);
        boolean isInstallIns = AppUtilKt.checkBrowser(this,"com.instagram.android");
        findViewById(R.id.login_ins).setVisibility(isInstallIns?View.VISIBLE:View.GONE);
        boolean isInstallTwitter = AppUtilKt.checkBrowser(this,"com.twitter.android");
        findViewById(R.id.login_twitter).setVisibility(isInstallTwitter?View.VISIBLE:View.GONE);
        // Clicking the bottom tip opens the privacy policy page, passing the 500 value to the
        // click helper; the lambda returns Unit.INSTANCE because the helper is a Kotlin function
        // type.
        ViewExtendFunKt.click(findViewById(R.id.bottomTip), 500, v -> {
            startActivity(new Intent(this, QiPaHtmlActivity.class)
                    .putExtra(QiPaHtmlActivity.getTITLE(), getString(R.string.Login_PolicyRules))
                .putExtra(QiPaHtmlActivity.getURL(), "v1/web/privacyPolicy"));

            return Unit.INSTANCE;
        });
    }

    /**
     * The static flag is cleared before playback starts, so the video plays only on the first
     * creation in the process; a recreated activity goes straight to destroyVideoView and shows
     * the still image.
     */
    private void initVideoView() {
        ivVideo = findViewById(R.id.ivVideo);
        VideoView videoView = findViewById(R.id.videoView);
        if (BaseApplication.isShowFirstLoginTextVideo) {
            BaseApplication.isShowFirstLoginTextVideo = false;

            // 准备完成后开始播放
            videoView.setOnPreparedListener(mp -> videoView.start());
            // 播放完成回调
            videoView.setOnCompletionListener(mp -> {
                try {
                    videoView.stopPlayback();
                } catch (Exception ignored) {
                } finally {
                    destroyVideoView(videoView);
                }
            });
            // Error handling matches completion: stop playback, then swap in the still image.
            videoView.setOnErrorListener((mp, what, extra) -> {
                try {
                    videoView.stopPlayback();
                } catch (Exception ignored) {
                } finally {
                    destroyVideoView(videoView);
                }

                // Returning true tells VideoView the error is handled, so it shows no error dialog
                // of its own and does not call the completion listener.
                return true;
            });
            //设置视频路径
            try {
                // Builds an android.resource URI from the package name and the raw resource id; if
                // this throws, the view is torn down at once.
                videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/" + R.raw.first_login_all));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    videoView.stopPlayback();
                } catch (Exception ignored) {
                } finally {
                    destroyVideoView(videoView);
                }
            }
        } else {
            destroyVideoView(videoView);
        }
    }

    /**
     * Shows the still image and detaches the VideoView from the root view; any exception is
     * swallowed so cleanup cannot crash a player callback.
     */
    private void destroyVideoView(VideoView videoView) {
        try {
            ivVideo.setVisibility(View.VISIBLE);
            ((ViewGroup) findViewById(R.id.winkchat)).removeView(videoView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Each login branch sets THIRD_PARTY_TYPE before starting, because authListener and onResponse
     * read it later. WEIXIN and SINA use getPlatformInfo, while FACEBOOK and TWITTER use
     * doOauthVerify.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_phonelogin://手机号登录
                firstLoginVM.startActivity(this, InputPhoneNumActivity.class);
                break;
            case R.id.login_qq://登录QQ
                THIRD_PARTY_TYPE = 4;
                firstLoginVM.loginQQ(this, authListener);
                break;
            case R.id.login_weixin://登录微信
                THIRD_PARTY_TYPE = 1;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.login_weibo://登录微博
                THIRD_PARTY_TYPE = 0;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.login_facebook://Facebook
                THIRD_PARTY_TYPE = 16;
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.FACEBOOK, authListener);
                break;
            case R.id.login_ins:
                THIRD_PARTY_TYPE = 25;
                // Instagram goes through WebViewActivity rather than the share SDK; a missing
                // result intent or a null "token" extra shows the failure toast and sends nothing.
                ContextExtendFunKt.startActivityForResult(this, new Intent(this, WebViewActivity.class)
                        .putExtra("title", "login")
                        .putExtra("url", "https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://app.example&response_type=token"), false, intent -> {
                    if (null == intent) {
                        IToast.show(this, getString(R.string.loginFailed));
                        return Unit.INSTANCE;
                    }
                    String token = intent.getStringExtra("token");
                    if (null == token) {
                        IToast.show(this, getString(R.string.loginFailed));
                        return Unit.INSTANCE;
                    }
                    // The Instagram token goes in the access-token slot, with empty openid and
                    // secret.
                    firstLoginVM.thirdSignin(C.SERVER_TOKEN, THIRD_PARTY_TYPE, token, "", "", YxUtil.getInstance().getInputDevice());
                    IToast.show(this, getString(R.string.loginSuccess));
                    return Unit.INSTANCE;
                });
                break;
            case R.id.login_twitter:
                THIRD_PARTY_TYPE = 17;
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.TWITTER, authListener);
                break;
            // Tapping the icon does nothing.
            case R.id.winkchat_icon:
                break;
        }
    }

    /**
     * 授权回调
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            SocializeUtils.safeShowDialog(dialog);
        }

        // Closes the progress dialog, then picks the openid key by platform: "openid" by default,
        // "uid" for SINA, INSTAGRAM and FACEBOOK, and "user_id" for TWITTER.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            IToast.show(FirstLoginActivity.this, getString(R.string.Successful_authorization));
            String openid;
            String access_token = data.get("access_token");
            openid = data.get("openid");
            InputDevice inputDevice = YxUtil.getInstance().getInputDevice();
            // 新浪的openid通过uid获取
            if (platform == SHARE_MEDIA.SINA) {
                openid = data.get("uid");
            }
            // twitter的openid通过user_id获取
            if (platform == SHARE_MEDIA.TWITTER) {
                openid = data.get("user_id");
                // Drops the stored Twitter authorization; its listener ignores every outcome. The
                // sign-in then uses extra_token and extra_token_secret from onActivityResult and
                // returns early, skipping the generic access_token call.
                UMShareAPI.get(FirstLoginActivity.this).deleteOauth(FirstLoginActivity.this, SHARE_MEDIA.TWITTER, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                firstLoginVM.thirdSignin(C.SERVER_TOKEN, THIRD_PARTY_TYPE, extra_token, openid, extra_token_secret, inputDevice);
                return;
            }
            // ins的openid通过uid获取
            if (platform == SHARE_MEDIA.INSTAGRAM) {
                openid = data.get("uid");
            }
            // facebook的openid通过uid获取
            if (platform == SHARE_MEDIA.FACEBOOK) {
                openid = data.get("uid");
            }

            // The shared path for the other platforms, with an empty secret.
            firstLoginVM.thirdSignin(C.SERVER_TOKEN, THIRD_PARTY_TYPE, access_token, openid, "", inputDevice);
        }

        // On failure or cancel the dialog is closed and a toast is shown; no sign-in request is
        // sent.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            IToast.show(FirstLoginActivity.this, getString(R.string.Successful_authorization));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            IToast.show(FirstLoginActivity.this, getString(R.string.Delegation_revocation));
        }
    };


    /**
     * The Twitter extras are read before the result is forwarded to UMShareAPI, so they are
     * already stored if the forwarded result triggers the Twitter branch of onComplete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TW 授权传递参数
        if (THIRD_PARTY_TYPE == 17 && data != null) {
            extra_token = data.getStringExtra("tk");
            extra_token_secret = data.getStringExtra("ts");
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Each branch handles one step of the sign-in chain; response is cast to the bean type that
     * step expects.
     */
    @Override
    public void onResponse(ResponseType.type type, String url, RCallback response) {
        if (type == ResponseType.type.GET_NIM_TOKEN) {
            if (response == null) {
                return;
            }
            // Stores the NIM token globally and starts the NIM login with fromTag from the
            // GET_USER_INFO step.
            C.NIM_TOKEN = ((NimTokenResponse) response).getResult();
            authSendCodeVM.setNimToken(C.NIM_TOKEN);
           authSendCodeVM.doNimLogin(this, fromTag, "", "");
            if (!TextUtils.isEmpty(C.USER_ID)) {
                // Maps the platform code to an analytics label, e.g. 16 gives "facebook"; a code
                // not listed gives "other". This only runs when C.USER_ID is non-empty.
                MobclickAgent.onProfileSignIn(THIRD_PARTY_TYPE == 0 ? "wb" :
                    THIRD_PARTY_TYPE == 1 ? "wx" : THIRD_PARTY_TYPE == 4 ? "qq" :
                        THIRD_PARTY_TYPE == 25 ? "ins" : THIRD_PARTY_TYPE == 16 ? "facebook" : THIRD_PARTY_TYPE == 17 ? "twitter" : "other", C.USER_ID);
            }


        } else if (type == ResponseType.type.THIRD_SIGN_IN) {
            // A null authorization or result shows a toast and ends the chain, so user info and
            // the NIM token are never requested.
            authSendCodeVM.setAuthorization((Authorization) response);
            if (authSendCodeVM.getAuthorization() == null || authSendCodeVM.getAuthorization().getResult() == null) {
                IToast.show(this, getString(R.string.Successful_authorization));
                return;
            }
            userToken = authSendCodeVM.getAuthorization().getResult().getToken();
            C.SERVER_TOKEN = userToken;
            // The token is set globally and persisted through SPUtil under "token" and
            // "SERVER_TOKEN" before user info is requested, which depends on it.
            SPUtil.write("token", "SERVER_TOKEN", C.SERVER_TOKEN);
            // 获取用户信息
            PostRequest.getUserInfo();
        } else if (type == ResponseType.type.GET_USER_INFO) {

            // The cache gets the bean even when it is null.
            UserInfoBean bean = (UserInfoBean) response;
            UserInfoCache.init().setUser(bean);
            if (bean != null && bean.getResult() != null) {
                fromTag = TextUtils.isEmpty(bean.getResult().getBirthday()) ? 0 : 1;
            } else {
                fromTag = 0;
            }
            // 获取网易云信账号
            PostRequest.getNimToken(userToken);

        } else if (type == ResponseType.type.GET_UPDATE) {
            // The reply to UpdateUtil.getUpdate from onCreate; an update is applied only when a
            // result is present.
            BaseBean bean = (BaseBean) response;
            if (bean != null && bean.getResult() != null) {
                UpdateUtil.setVersion((UpdateBean) bean.getResult(), this);
            }
        }


    }

    @Override
    public void onError(ResponseType.type type, Throwable e, String msg) {
        // Leaves error reporting to PostRequest and closes the progress dialog.
        PostRequest.onError(type, e);
        SocializeUtils.safeCloseDialog(dialog);
    }

    /**
     * Starts at 0, so the first back press is always far more than 2000 ms away and only shows the
     * toast.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // For example, a press at t=10000 shows the toast and sets exitTime; a second press at
        // t=11500 (1500 ≤ 2000) finishes all activities, while one at t=12500 shows the toast
        // again.
        if (System.currentTimeMillis() - exitTime > DOUBLE_TIME) {
            IToast.show(this, getString(R.string.double_click_close_app));
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

}
