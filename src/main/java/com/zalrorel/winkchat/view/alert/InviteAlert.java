/*
 * Shows a full-screen invite dialog with the user's invite code, reward rules built from a
 * configured coin amount, and entries for sharing or sending an SMS. The constructor sets up the
 * window, calls initView to fill texts and choose which share entries are visible, attaches click
 * handlers, then loads the avatar. Clicking a platform entry fills a hidden share card, renders it
 * to a bitmap and hands that image to a Umeng ShareAction. The SMS entry opens a messaging app
 * with a prefilled body. A static field holds the dialog last opened through show(), so a new call
 * dismisses the previous one, and the field is cleared when that dialog leaves its window.
 */
package com.zalrorel.winkchat.view.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.utils.AppManager;
import com.zalrorel.winkchat.utils.AppUtilKt;
import com.zalrorel.winkchat.utils.DialogUtilKtKt;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.extend.StringExtendFunKt;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.BaseApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import kotlin.ranges.IntRange;

public class InviteAlert extends Dialog implements View.OnClickListener {

    /**
     * The dialog last opened by show(); onDetachedFromWindow clears it only while it still points
     * at that same dialog.
     */
    private static InviteAlert inviteAlert;
    private TextView code_tv;
    /**
     * Reward used when Config.getConfig() returns null; otherwise initView overwrites it before
     * the rule texts are formatted.
     */
    private int share_coin = 200;//分享得到多少金币
    /**
     * Passed to every ShareAction in startShare; only onResult does anything, showing a toast.
     */
    private UMShareListener umShareListener;
    /**
     * Built in initView from the invite code and sent as the body of the SMS intent.
     */
    private String smsStr;
    private String code_str;

    public InviteAlert(@NonNull Context context) {
        super(context);
        this.umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Reads the context of the instance that started the share.
                Toast.makeText(InviteAlert.this.getContext(), InviteAlert.this.getContext().getResources().getText(R.string.Sign_Invited), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
        // The window fills the screen in both directions over the shape_alpha background, with the
        // content centered.
        final Window window = getWindow();
        window.setContentView(R.layout.invite_share);
        window.setBackgroundDrawableResource(R.drawable.shape_alpha);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Must run after setContentView because it looks up views from invite_share; it also sets
        // which share entries are visible.
        initView();

        findViewById(R.id.iv_close_update).setOnClickListener(this);
        findViewById(R.id.invite_weixin_layout).setOnClickListener(this);
        findViewById(R.id.invite_qq_layout).setOnClickListener(this);
        findViewById(R.id.invite_sina_layout).setOnClickListener(this);
        findViewById(R.id.invite_facebook_layout).setOnClickListener(this);
        findViewById(R.id.invite_ins_layout).setOnClickListener(this);
        findViewById(R.id.invite_tw_layout).setOnClickListener(this);
        findViewById(R.id.invite_sms_layout).setOnClickListener(this);

        // Stays empty when the user, its result or its photo is null; icon_morentouxaing is passed
        // to loadUrl as the placeholder.
        String photos = "";
        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null && UserInfoCache.init().getUser().getResult().getPhoto() != null) {
            photos = UserInfoCache.init().getUser().getResult().getPhoto().getSmall_url();
        }

        ViewExtendFunKt.loadUrl((ImageView) findViewById(R.id.iv_photo_sigin), photos, R.mipmap.icon_morentouxaing, false);
    }

    private void initView() {
        code_tv = findViewById(R.id.invite_my_code);
        // Unlike the avatar lookup in the constructor, this reads user and result without null
        // checks, so a cached user is required before the dialog is built.
        code_str = UserInfoCache.init().getUser().getResult().getInvite_code();
        code_tv.setText(code_str);
        if (Config.getConfig() != null) {
            share_coin = Config.getConfig().getResult().getShare_coin();
        }
        TextView txt = findViewById(R.id.invite_rule_one);
        // share_coin is turned into a string and formatted into both rule templates, e.g. 200
        // becomes "200".
        txt.setText(String.format(getContext().getResources().getString(R.string.Invite_RuleOne), share_coin + ""));
        txt = findViewById(R.id.invite_rule_two);
        txt.setText(String.format(getContext().getResources().getString(R.string.Invite_RuleTwo), share_coin + ""));

        // packages and ids are parallel arrays: the package at index i decides the visibility of
        // layout ids[i], so a new platform needs entries at the same index in both.
        int showCount = 0;
        String[] packages = {"com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo", "com.facebook.katana",
                "com.instagram.android", "com.twitter.android"};
        int[] ids = {R.id.invite_weixin_layout, R.id.invite_qq_layout, R.id.invite_sina_layout,
                R.id.invite_facebook_layout, R.id.invite_ins_layout, R.id.invite_tw_layout};

        smsStr = "【问千WinkChat】下载问千APP，和全球有趣的陌生人视频聊天。填写邀请码即可获得金币奖励：" + code_str + "  https://app.example/sharecode/index.html";

        // Show only the share entries whose app is installed
        for (int i = 0; i < packages.length; i++) {
            // The installed check decides the entry's visibility; e.g. with two of the six
            // packages found, showCount ends at 2.
            if (checkBrowser(packages[i])) {
                showCount++;
                findViewById(ids[i]).setVisibility(View.VISIBLE);
            } else {
                findViewById(ids[i]).setVisibility(View.GONE);
            }
        }

        // The SMS entry is forced visible when two or fewer platform entries are shown; otherwise
        // it keeps the visibility the layout gives it.
        if (showCount <= 2) {
            findViewById(R.id.invite_sms_layout).setVisibility(View.VISIBLE);
        }
    }


    private boolean checkBrowser(String uri) {
        return AppUtilKt.checkBrowser(getContext(), uri);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Identity check so an older dialog detaching after show() has replaced it does not clear
        // the reference to the newer one.
        if (inviteAlert == this) {
            inviteAlert = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Each platform entry maps to one SHARE_MEDIA constant passed to startShare; the close
        // icon dismisses the dialog.
        switch (v.getId()) {
            case R.id.iv_close_update:
                InviteAlert.this.dismiss();
                break;
            case R.id.invite_weixin_layout:
                startShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.invite_qq_layout:
                startShare(SHARE_MEDIA.QQ);
                break;
            case R.id.invite_sina_layout:
                startShare(SHARE_MEDIA.SINA);
                break;
            case R.id.invite_facebook_layout:
                startShare(SHARE_MEDIA.FACEBOOK);
                break;
            case R.id.invite_ins_layout:
                startShare(SHARE_MEDIA.INSTAGRAM);
                break;
            case R.id.invite_tw_layout:
                startShare(SHARE_MEDIA.TWITTER);
                break;
            case R.id.invite_sms_layout://点击发短信
                // Exceptions from startActivity, such as when no app handles smsto:, are only
                // logged and the dialog stays open.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                    sendIntent.setData(Uri.parse("smsto:"));
                    sendIntent.putExtra("sms_body", smsStr);
                    getContext().startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void startShare(SHARE_MEDIA media) {
        // The loading dialog goes on the current activity and is dismissed inside the delayed
        // runnable once share() has been called.
        DialogUtilKtKt.showLoading(AppManager.getAppManager().currentActivity());
        String nickName = "";
        // The nickname stays empty when user or result is missing, which makes the colored range
        // below 0..0.
        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
            nickName = UserInfoCache.init().getUser().getResult().getName();
        }

        ((TextView) findViewById(R.id.tvCode)).setText(code_str);
        ((TextView) findViewById(R.id.tv_talk_message)).setText(StringExtendFunKt.toColorSpan(nickName + "邀你加入WinkChat 一对一视频聊天 ，与全球美女帅哥交友 ，输入邀请码，双方可获得200金币奖励", new IntRange(0, nickName.length()), BaseApplication.getApp().getResources().getColor(R.color.color_1667f0)));
        // shareLayout and v are shown only long enough to be drawn into the bitmap, then hidden
        // again in the runnable.
        View view = findViewById(R.id.shareLayout);
        View disateView = findViewById(R.id.v);

        //bitmap转换
        view.setVisibility(View.VISIBLE);
        disateView.setVisibility(View.VISIBLE);
        // Posting with a 1 ms delay queues the capture behind the current pass, giving the views
        // just made visible a chance to be laid out before toBitmap reads them.
        view.postDelayed(() -> {
            UMImage image = new UMImage(getContext(), ViewExtendFunKt.toBitmap(view));
            view.setVisibility(View.GONE);
            disateView.setVisibility(View.GONE);
            // The share runs on the activity AppManager reports as current, not on the dialog's
            // context, and reports back through umShareListener.
            new ShareAction(AppManager.getAppManager().currentActivity()).setPlatform(media).withMedia(image).setCallback(umShareListener).share();
            DialogUtilKtKt.dismissLoading();


        }, 1);


    }


    /**
     * 弹框
     */
    public static InviteAlert show(Context context) {
        // Dismissing the previous dialog leaves at most one dialog opened through show() on
        // screen; the static reference then points at the new one.
        if (inviteAlert != null) {
            inviteAlert.dismiss();
        }
        inviteAlert = new InviteAlert(context);
        inviteAlert.show();
        // Set after show(), so a tap outside the content cancels and dismisses the dialog.
        inviteAlert.setCanceledOnTouchOutside(true);
        return inviteAlert;
    }

}
