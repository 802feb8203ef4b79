/*
 * Shows which phone, QQ, WeChat and Facebook accounts are bound and lets the user bind more. Each
 * time the screen starts it registers with PostRequest and fetches the bindings, and a
 * GET_ALL_BIND response writes them into the right-hand text of each row. Tapping a third-party
 * row records a platform code and starts authorization with the UMeng social SDK, which reports to
 * authListener. On success the token and id are sent with that code through
 * PostRequest.bindThreid. The BIND_THREE response then shows an error toast for two known
 * descriptions, or a success toast followed by a fresh fetch of the bindings.
 */
package com.zalrorel.winkchat.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.databinding.AccountBindBinding;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.BindThreeBean;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.DialogUtil;
import com.zalrorel.winkchat.view.iwidget.SelectView;
import com.zalrorel.winkchat.view.toast.IToast;
import com.zalrorel.winkchat.viewmodel.AccountBindVM;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SettingAccountBindActivity extends BaseBindActivity<AccountBindBinding> implements Presenter, PostRequest.onCallbackListener {
    SelectView phone;
    SelectView qq;
    SelectView wechat;
    SelectView facebook;
    private AccountBindVM accountBindVM;
    private Dialog dialog;
    /**
     * Platform code sent with the bind request: 4 for QQ, 1 for WeChat and 16 for Facebook. It is
     * set in onClick before authorization starts and read in onComplete, so it must be set first.
     */
    private int THIRD_PARTY_TYPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.setPresenter(this);
        mBinding.msgTitleLayout.setPresenter(this);
        phone = findViewById(R.id.phone);
        qq = findViewById(R.id.qq);
        wechat = findViewById(R.id.wechat);
        facebook = findViewById(R.id.facebook);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching on every start, not just on create, makes the rows match any binding made on a
        // screen opened from here, such as the phone or email screens.
        PostRequest.setmCallbackListener(this);
        PostRequest.getAllBind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_bind;
    }

    private void init() {
        accountBindVM = new AccountBindVM(this);
        mBinding.msgTitleLayout.title.setText(R.string.Withdraw_BindAccount);
        mBinding.msgTitleLayout.rightContent.setVisibility(View.GONE);
        PostRequest.setmCallbackListener(this);
        // INVISIBLE hides the arrow icons but keeps their space, so the row layout does not shift.
        phone.findViewById(R.id.right_icon).setVisibility(View.INVISIBLE);
        qq.findViewById(R.id.right_icon).setVisibility(View.INVISIBLE);
        wechat.findViewById(R.id.right_icon).setVisibility(View.INVISIBLE);
        facebook.findViewById(R.id.right_icon).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                accountBindVM.finishActivity(this);
                break;
            case R.id.phone:
                accountBindVM.startActivity(this, SettingBindPhoneActivity.class);
                break;
            case R.id.qq:

                THIRD_PARTY_TYPE = 4;
                // QQ and Facebook use doOauthVerify while WeChat uses getPlatformInfo. All three
                // report to the same authListener.
                UMShareAPI.get(SettingAccountBindActivity.this).doOauthVerify(SettingAccountBindActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.wechat:
                THIRD_PARTY_TYPE = 1;
                UMShareAPI.get(SettingAccountBindActivity.this).getPlatformInfo(SettingAccountBindActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.facebook:
                THIRD_PARTY_TYPE = 16;
                UMShareAPI.get(SettingAccountBindActivity.this).doOauthVerify(SettingAccountBindActivity.this, SHARE_MEDIA.FACEBOOK, authListener);
                break;
            case R.id.email:
                accountBindVM.startActivity(this, SettingBindEmailActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform's login returns through this activity's result, so it is passed on to
        // UMShareAPI or the auth callbacks would not fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    //授权回调
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * 授权开始的回调
         *
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The dialog is kept in a field so the completion, error and cancel callbacks can
            // dismiss it.
            dialog = DialogUtil.showLoadingDialog(SettingAccountBindActivity.this);
        }

        /**
         * 授权成功的回调
         *
         * @param platform 平台名称
         * @param action   行为序号
         * @param data     用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
            //给个提示
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = null;
            IToast.show(SettingAccountBindActivity.this, getString(R.string.Successful_authorization));
            // The access token is sent as the union code and openid as the user id. Facebook
            // supplies its id under "uid", so that key replaces openId for it.
            String unionCode = data.get("access_token");
            String openId = data.get("openid");
            if (platform == SHARE_MEDIA.FACEBOOK) {
                openId = data.get("uid");
            }
            // The last argument is sent as an empty string for every platform.
            PostRequest.bindThreid(THIRD_PARTY_TYPE, unionCode, openId, "");
        }

        /**
         * 授权失败的回调
         *
         * @param platform 平台名称
         * @param action   行为序号
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //给个提示
            if (dialog != null) {
                dialog.dismiss();
            }
            IToast.show(SettingAccountBindActivity.this, getString(R.string.privilegegrantfailed));
        }

        /**
         * 授权取消的回调
         *
         * @param platform 平台名称
         * @param action   行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //给个提示
            if (dialog != null) {
                dialog.dismiss();
            }
            IToast.show(SettingAccountBindActivity.this, getString(R.string.Delegation_revocation));
        }
    };

    @Override
    public void onResponse(ResponseType.type type, String tag, RCallback result) {
        if (type == ResponseType.type.BIND_THREE) {
            BaseBean baseBean = (BaseBean) result;
            if (baseBean != null) {
                int index = -1;
                String desc = baseBean.getDescription();
                // A null description is switched on as an empty string, so it matches neither
                // case.
                switch (desc == null ? "" : desc) {
                    case "THIRD_PLAT_ERROR":              //三方平台验证失败
                        index = 0;
                        break;
                    case "THIRD_PLAT_ALREADY_REGISTERED": //三方平台已经绑定
                        index = 1;
                        break;
                }
                // Either known failure shows its own message and returns before the success check,
                // so no success toast follows it.
                if (index == 0) {
                    IToast.show(this, getString(R.string.TripartitePlatformVerificationFailure));
                    return;
                } else if (index == 1) {
                    IToast.show(this, getString(R.string.Thirdparty_platforms_have_been_bound));
                    return;
                }
            }
            // After a successful bind the bindings are fetched again, so the new account appears
            // in its row.
            if (baseBean != null && baseBean.isOk()) {
                IToast.show(this, getString(R.string.Withdraw_BindCardSuccess));
                PostRequest.getAllBind();
            }
        } else if (type == ResponseType.type.GET_ALL_BIND) {
            // Each row's right-hand text shows the value the server returns for that platform.
            BaseBean<BindThreeBean> baseBean = (BaseBean<BindThreeBean>) result;
            if (baseBean != null && baseBean.getResult() != null) {
                phone.getTvRight().setText(baseBean.getResult().getphone());
                qq.getTvRight().setText(baseBean.getResult().getqq());
                wechat.getTvRight().setText(baseBean.getResult().getwx());
                facebook.getTvRight().setText(baseBean.getResult().getfb());
            }
        }
    }
}
