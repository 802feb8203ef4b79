/*
 * Shows a full-screen dialog asking whether to reset the meet list, with the user's coin balance
 * and the meet price from Config. Confirming posts resetMeet; only a result of true makes the
 * owning MeetFragment reload its users, reports 1 to the callback and closes the dialog. Declining
 * with the button or cancelling reports 0 and closes. show() dismisses the dialog it opened last
 * before opening a new one.
 */
package com.zalrorel.winkchat.view.alert;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.MeetFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetResetAlert extends Dialog implements View.OnClickListener {

    /**
     * The dialog last opened by show(); each call replaces it.
     */
    private static MeetResetAlert meetResetAlert;
    /**
     * Supplies the context, the resources for the labels, and the getMeetUsers reload after a
     * successful reset.
     */
    private final MeetFragment meetContext;
    private String smsStr;
    /**
     * May be null, and each use checks it first; it receives 0 on decline or cancel and 1 after a
     * successful reset.
     */
    private ClickCallBack callBack;

    public void setCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    public MeetResetAlert(@NonNull MeetFragment meetFragment) {
        super(meetFragment.getContext());
        this.meetContext = meetFragment;
        final Window window = getWindow();
        window.setContentView(R.layout.meet_reset_item);
        window.setBackgroundDrawableResource(R.drawable.shape_alpha);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Cancelling by back key or by a tap outside (enabled in show) reports 0, the same as the
        // decline button.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callBack != null) {
                    callBack.backCall(0);
                }
                dismiss();
            }
        });

        initView();

        findViewById(R.id.meet_ll_reset).setOnClickListener(this);
        findViewById(R.id.meet_tv_not_reset).setOnClickListener(this);


    }

    private void initView() {
        // The label and balance are joined by a colon, e.g. a balance of 50 gives the label text
        // followed by ":50".
        String coinLabel = meetContext.getResources().getString(R.string.meet_reset_coin_label) + ":";

        // Reads the cached user and its result without null checks, so both must exist when the
        // dialog is built.
        coinLabel += UserInfoCache.init().getUser().getResult().getCoin();
        TextView tvCoinView = findViewById(R.id.meet_tv_coin);
        tvCoinView.setText(coinLabel);

        String tishiLabel = meetContext.getResources().getString(R.string.meet_reset_tishi_label);
        // Inserts the meet price into the template; Config.getConfig() must be non-null here, as
        // no default is used.
        tishiLabel = String.format(tishiLabel, Config.getConfig().getResult().getMeet_price());

        TextView tvTishiView = findViewById(R.id.meet_tv_tishi);
        tvTishiView.setText(tishiLabel);

    }

    private void sendResetMeet() {
        Callback<BaseBean<Boolean>> callback = new Callback<BaseBean<Boolean>>() {
            @Override
            public void onResponse(Call<BaseBean<Boolean>> call, Response<BaseBean<Boolean>> response) {
                // Retrofit gives a null body for an unsuccessful response; then nothing happens
                // and the dialog stays open.
                BaseBean<Boolean> aBoolean = response.body();
                if (aBoolean == null) {
                    return;
                }
                // Boolean.TRUE.equals treats a null result as false, so only an explicit true
                // reloads the list and closes.
                if (Boolean.TRUE.equals(aBoolean.getResult())){
                    meetContext.getMeetUsers();
                    if (callBack != null) {
                        callBack.backCall(1);
                    }
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<Boolean>> call, Throwable t) {
            }
        };

        PostRequest.resetMeet(callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meet_ll_reset:
                sendResetMeet();
                break;
            case R.id.meet_tv_not_reset:
                if (callBack != null) {
                    callBack.backCall(0);
                }
                dismiss();
            default:
                break;
        }
    }

    /**
     * 弹框
     */
    public static MeetResetAlert show(MeetFragment context, ClickCallBack callBack) {
        if (meetResetAlert != null) {
            meetResetAlert.dismiss();
        }
        meetResetAlert = new MeetResetAlert(context);
        // The callback is assigned before show(), so it is in place before any cancel can happen.
        meetResetAlert.callBack = callBack;
        meetResetAlert.show();
        meetResetAlert.setCanceledOnTouchOutside(true);
        return meetResetAlert;
    }

    public interface ClickCallBack {
        public void backCall(int state);
    }
}
