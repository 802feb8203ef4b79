/*
 * Application entry point that wires up push, analytics, sharing, instant messaging, video calls,
 * image preview, an HTTP response cache and the UI language when the process starts. onCreate runs
 * the setup in a fixed order: push registration and its click handler, IM init with options built
 * by options(), then main-process-only notification and video-call setup, then activity lifecycle
 * tracking, background asset copying and the cache. A lifecycle callback keeps a started-activity
 * counter and the resumed activity, which isBackground() and getCurrentActivity() read. The static
 * context and notification config are set during onCreate, so static getters return null before it
 * runs.
 */
package com.zalrorel.winkchat.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.faceunity.greendao.GreenDaoUtils;
import com.faceunity.utils.FileUtils;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.provider.ITeamDataProvider;
import com.zalrorel.winkchat.model.provider.IUserInfoProvider;
import com.zalrorel.winkchat.module.chat.call.VideoChatActivity;
import com.zalrorel.winkchat.module.chat.call.VideoChatKit;
import com.zalrorel.winkchat.module.chat.call.VideoChatOptions;
import com.zalrorel.winkchat.utils.LanguageManager;
import com.zalrorel.winkchat.utils.PreImageLoader;
import com.zalrorel.winkchat.utils.UpdateUtil;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.utils.face.ThreadHelper;
import com.zalrorel.winkchat.viewmodel.helper.AVUserinfoProvider;
import com.lt.ltviews.lt_recyclerview.LtRecyclerViewManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NosTokenSceneConfig;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.previewlibrary.ZoomMediaLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.IOException;

/**
 * Static fields are shared with code that reaches the app through getApp() and
 * getNotificationConfig().
 */
public class BaseApplication extends MultiDexApplication {
    /**
     * Push device token; null until the registration callback in onCreate succeeds.
     */
    public String deviceToken;

    private final String TAG = BaseApplication.class.getSimpleName();

    private static Context sContext;

    /**
     * Public static flag that nothing here reads or writes.
     */
    public static boolean isShowFirstLoginTextVideo;

    private static StatusBarNotificationConfig config;

    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero or less means no
     * activity is visible.
     */
    private int count = 0;

    /**
     * Activity between onResume and onPause, or null while none is resumed.
     */
    private Activity curActivity;

    public Activity getCurrentActivity() {
        if (curActivity == null) {
            return null;
        }
        return curActivity;
    }

    /**
     * True before any activity has started and again after the last one stops.
     */
    public boolean isBackground() {
        return count <= 0;
    }

    /**
     * Both switches delegate to YxUtil, and the lifecycle callback calls each only on a count
     * transition, not on every start or stop.
     */
    public void changeToBackground() {
        YxUtil.getInstance().changeToBackground(true);
    }

    public void changeToForeground() {
        YxUtil.getInstance().changeToBackground(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getApp() and the background task below see a context.
        sContext = this;
        UMShareAPI.get(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", UpdateUtil.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.e(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                BaseApplication.this.deviceToken = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        //设置点击事件
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                Intent intent = new Intent(context, SessionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        //设置页面采集模式：MobclickAgent.PageMode.AUTO： 自动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        ZoomMediaLoader.getInstance().init(new PreImageLoader());

        VideoChatKit.setContext(this);
        // Runs in every process of the app; the notification and video-call setup after it is
        // limited to the main process.
        NIMClient.init(this, loginInfo(), options());
        if (NIMUtil.isMainProcess(this)) {
            NIMClient.toggleNotification(true);
            YxUtil.getInstance().initNIMClientNotification();
            initAVChatKit();
        }
        //监听activity生命周期
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities outside BaseActivity get the native locale applied here instead.
                if (!(activity instanceof BaseActivity)) {
                    LanguageManager.INSTANCE.setLanguage(activity, LanguageManager.INSTANCE.getNativeLocale());
                }
                try {
                    // On vivo devices the application context's locale is also reset on every
                    // activity creation; any exception from this is ignored so activity creation
                    // carries on.
                    if (Build.BRAND.indexOf("vivo") >= 0) {
                        LanguageManager.INSTANCE.setLanguage(BaseApplication.getApp(), LanguageManager.INSTANCE.getNativeLocale());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                //程序回到前台
                count++;
                // Example: opening A then B gives counts 1 then 2, and only the step to 1 switches
                // to foreground; stopping A then B gives 1 then 0, and only 0 switches to
                // background.
                if (count == 1) {
                    changeToForeground();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                curActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                curActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps count from going negative if a stop arrives without a matching
                // start.
                if (count > 0) {
                    count--;
                    if (count <= 0) {
                        changeToBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // Runs off the main thread, so onCreate returns before the copy and database init finish;
        // nothing here waits for them.
        ThreadHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //在后台线程复制资源文件并初始化数据库
                FileUtils.copyAssetsMagicPhoto(sContext);
                FileUtils.copyAssetsTemplate(sContext);
                GreenDaoUtils.initGreenDao(sContext);
            }
        });
        LtRecyclerViewManager.getInstance().init(this);

        File httpCacheDir = new File(getApplicationContext().getCacheDir(), "http");
        // 128 * 1024 * 1024 = 134,217,728 bytes, computed as an int (well within range) and
        // widened to long.
        long httpCacheSize = 128 * 1024 * 1024;  // 128M
        try {
            // If install fails the stack trace is printed and startup continues without a response
            // cache.
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }

        initLanguageSetting();
    }

    public void initLanguageSetting() {
        LanguageManager.INSTANCE.setLanguage(this, LanguageManager.INSTANCE.getNativeLocale());
    }

    /**
     * Builds the IM SDK options and also stores the notification config in the static field that
     * getNotificationConfig() returns.
     */
    private SDKOptions options() {
        SDKOptions options = new SDKOptions();
        // A fresh config replaces the static one on each call.
        config = new StatusBarNotificationConfig();
        config.notificationEntrance = SessionActivity.class; // 点击通知栏跳转到该Activity
        config.ledARGB = Color.GREEN; // 状态栏灯的颜色
        // Vibration and ring both follow C.isCanShock(), read once here, so later changes to that
        // setting do not reach this config.
        config.vibrate = C.isCanShock(); // 是否允许振动
        config.ring = C.isCanShock();//是否允许铃声
        // With the off time below, one LED blink cycle lasts 1000 + 1500 = 2500 ms.
        config.ledOnMs = 1000; //呼吸灯点亮时长。一个周期的总时长为（ledOnMs+ledOffMs）， 单位ms。
        config.ledOffMs = 1500; //呼吸灯熄灭时长。一个周期的总时长为（ledOnMs+ledOffMs）， 单位ms。
        config.notificationSound = "android.resource://com.zalrorel.winkchat/raw/message_audio";
        options.statusBarNotificationConfig = config;

        // 配置保存图片，文件，log等数据的目录
        String sdkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/winkchat/nim";
        options.sdkStorageRootPath = sdkPath;

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置附件缩略图的尺寸大小
        options.thumbnailSize = 240;

        // 配置用户信息提供者
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                // Reads the SDK's local user cache; a null result is logged and returned as is.
                NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
                Log.d(TAG, "getUserInfo-name:" + (info == null ? null : info.getName()));
                return info;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
                // Returns an empty name when the account has no cached info.
                if (userInfo == null) {
                    return "";
                }

                Log.d(TAG, "getDisplayNameForMessageNotifier-name:" + userInfo.getName());
                return userInfo.getName();
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String account) {
                // Every notifier avatar is the launcher icon, whatever the session or account.
                return BitmapFactory.decodeResource(sContext.getResources(), R.mipmap.ic_launcher);
            }
        };
        options.mNosTokenSceneConfig = createNosTokenScene();
        return options;
    }

    /**
     * 获取消息提醒配置
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        return config;
    }

    private static NosTokenSceneConfig createNosTokenScene() {
        NosTokenSceneConfig scene = new NosTokenSceneConfig();
        // The IM and profile default scenes both get the same expire value, 60.
        scene.updateDefaultIMSceneExpireTime(60);
        scene.updateDefaultProfileSceneExpireTime(60);
        return scene;
    }

    public static Context getApp() {
        return BaseApplication.sContext;
    }

    /**
     * Its null result goes straight to NIMClient.init in onCreate.
     */
    private LoginInfo loginInfo() {
        return null;
    }

    /**
     * Called only in the main process; sets the video-call entry activity and icon, then plugs in
     * user and team name lookups.
     */
    private void initAVChatKit() {
        VideoChatKit.setContext(getApplicationContext());
        // logout is left empty, so the kit's logout request does nothing here.
        VideoChatOptions mAVChatOptions = new VideoChatOptions() {
            @Override
            public void logout(Context context) {
            }
        };
        mAVChatOptions.entranceActivity = VideoChatActivity.class;
        mAVChatOptions.notificationIconRes = R.mipmap.ic_stat_notify_msg;
        VideoChatKit.init(mAVChatOptions);
        // 设置用户相关资料提供者
        VideoChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return AVUserinfoProvider.getInstance().getUserinfo(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                UserInfo userInfo = AVUserinfoProvider.getInstance().getUserinfo(account);
                if (userInfo == null) {
                    // Falls back to a fixed unknown-user label when the provider has no info for
                    // the account.
                    return "未知用户";
                } else {
                    return userInfo.getName();
                }
            }
        });
        VideoChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getDisplayNameWithoutMe(String teamId, String account) {
                // Both team lookups return the raw account id as the display name.
                String displayName = account;
                return displayName;
            }

            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return account;
            }
        });
    }

    {
        // Instance initializer: runs at construction, before onCreate, so the share platforms are
        // configured before UMShareAPI.get is called.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "https://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setTwitter("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
    }

}
