package com.zalrorel.winkchat.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.Authorization;
import com.zalrorel.winkchat.model.beans.NimTokenResponse;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.SentCode;
import com.zalrorel.winkchat.model.beans.UserInfoBean;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.DialogUtilKtKt;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.view.toast.IToast;
import com.zalrorel.winkchat.viewmodel.AuthSendCodeVM;

/**
 * The SMS-code step of the phone login. Extras: phone_num ("+CC number", as the user typed it)
 * and phone_code_hash (from sendCode). The entered code signs in (SMS_SIGN_IN), then the chain
 * fetches the user (GET_USER_INFO) and the IM token (GET_NIM_TOKEN), and AuthSendCodeVM logs in to
 * the IM and opens the next screen. "Change number" goes back to InputPhoneNumActivity with the
 * number; a new code can be asked for once a minute.
 */
public class AuthSendCodeActivity extends BaseActivity implements PostRequest.onCallbackListener {

    private static final long RESEND_WAIT = 60 * 1000;

    private AuthSendCodeVM authSendCodeVM;
    private String phoneNum;
    private String phoneNumber;
    private String phoneCodeHash;
    private int fromTag;
    private EditText etCode;
    private TextView tvResend;
    private TextView tvSignIn;
    private CountDownTimer resendTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_send_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNum = getIntent().getStringExtra("phone_num");
        if (phoneNum == null) {
            phoneNum = "";
        }
        // Requests carry the number without the space between prefix and number, as sendCode did.
        phoneNumber = phoneNum.replace(" ", "");
        phoneCodeHash = getIntent().getStringExtra("phone_code_hash");
        if (phoneCodeHash == null) {
            phoneCodeHash = "";
        }

        authSendCodeVM = new AuthSendCodeVM(this);
        PostRequest.setmCallbackListener(this);

        ((TextView) findViewById(R.id.tvTip)).setText(getString(R.string.Login_PhoneCodeTips, phoneNum));
        etCode = findViewById(R.id.etCode);
        tvResend = findViewById(R.id.tvResend);
        tvSignIn = findViewById(R.id.tvSignIn);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvSignIn.setEnabled(s.toString().trim().length() > 0);
            }
        });
        findViewById(R.id.tvEditPhone).setOnClickListener(v ->
                startActivity(new Intent(this, InputPhoneNumActivity.class).putExtra("phone_num", phoneNum)));
        tvResend.setOnClickListener(v -> {
            DialogUtilKtKt.showLoading(this);
            authSendCodeVM.resetSendCode(phoneNumber, phoneCodeHash);
        });
        tvSignIn.setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                IToast.show(this, getString(R.string.Withdraw_EnterSmsCode));
                return;
            }
            DialogUtilKtKt.showLoading(this);
            authSendCodeVM.doServerLogin(phoneNumber, code, phoneCodeHash);
        });
        // The code was sent just before this screen opened.
        startResendWait();
        setNoUseShowOffLine(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Another screen may have taken the single PostRequest listener meanwhile.
        PostRequest.setmCallbackListener(this);
    }

    private void startResendWait() {
        tvResend.setEnabled(false);
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = new CountDownTimer(RESEND_WAIT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvResend.setText(getString(R.string.auth_resend_wait, (int) (millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                tvResend.setEnabled(true);
                tvResend.setText(R.string.auth_resend);
            }
        }.start();
    }

    @Override
    public void onResponse(ResponseType.type type, String key, RCallback body) {
        if (type == ResponseType.type.SMS_SIGN_IN) {
            Authorization authorization = (Authorization) body;
            if (authorization == null || authorization.getResult() == null
                    || TextUtils.isEmpty(authorization.getResult().getToken())) {
                DialogUtilKtKt.dismissLoading();
                IToast.show(this, getString(R.string.Error_VerificationCodeInvalid));
                return;
            }
            authSendCodeVM.setAuthorization(authorization);
            C.SERVER_TOKEN = authorization.getResult().getToken();
            SPUtil.write("token", "SERVER_TOKEN", C.SERVER_TOKEN);
            PostRequest.getUserInfo();
        } else if (type == ResponseType.type.GET_USER_INFO) {
            UserInfoBean bean = (UserInfoBean) body;
            if (bean != null) {
                // The view-model caches the user and marks the login.
                authSendCodeVM.onResponse(type, key, bean);
            }
            // A user without a birthday still has to fill in the profile (0), otherwise 1.
            fromTag = bean != null && bean.getResult() != null
                    && !TextUtils.isEmpty(bean.getResult().getBirthday()) ? 1 : 0;
            PostRequest.getNimToken(C.SERVER_TOKEN);
        } else if (type == ResponseType.type.GET_NIM_TOKEN) {
            DialogUtilKtKt.dismissLoading();
            if (body == null) {
                IToast.show(this, getString(R.string.loginFailed));
                return;
            }
            C.NIM_TOKEN = ((NimTokenResponse) body).getResult();
            authSendCodeVM.setNimToken(C.NIM_TOKEN);
            authSendCodeVM.doNimLogin(this, fromTag, phoneNumber, phoneCodeHash);
        } else if (type == ResponseType.type.RESET_SEND_CODE) {
            DialogUtilKtKt.dismissLoading();
            SentCode sentCode = (SentCode) body;
            if (sentCode == null || !sentCode.getOk()) {
                IToast.show(this, getString(R.string.Error_SendCodeFlood));
                return;
            }
            if (sentCode.getResult() != null && !TextUtils.isEmpty(sentCode.getResult().getPhone_code_hash())) {
                phoneCodeHash = sentCode.getResult().getPhone_code_hash();
            }
            startResendWait();
        }
    }

    @Override
    public void onError(ResponseType.type type, Throwable t, String key) {
        DialogUtilKtKt.dismissLoading();
        PostRequest.onCallbackListener.super.onError(type, t, key);
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }
}
