/*
 * Shows a full-screen daily check-in dialog with seven day cells, a check-in button, an invite
 * button and a VIP reward button. The constructor reads coin amounts from Config and builds the
 * cells in initView. It then asks the server for the check-in state. Each Retrofit reply is routed
 * by type into onPostRequestResponse, which either sets signNums and curNums and redraws through
 * updateView, or updates the buttons and pops up the award panel. The static show methods keep the
 * latest instance in signAlert and dismiss the previous one before opening a new one.
 */
package com.zalrorel.winkchat.view.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.BooleanCall;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.IntCall;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.SignQuery;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.VIPActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignAlert extends Dialog implements View.OnClickListener {

    /**
     * Coin amounts for days 1 to 7 in order; stays null when Config.getConfig() is null, which
     * leaves every cell's amount empty.
     */
    private List<Integer> sign_coin7;               // 每日签到奖励列表

    /**
     * Filled from continue_days in the query reply; when it equals curNums, today's check-in
     * counts as done.
     */
    private int signNums;                           // 已经签到的天数
    /**
     * Filled from current_day and 1-based: cell index curNums-1 is today's cell.
     */
    private int curNums;                            // 当前天数
    /**
     * The seven inflated day cells in display order, filled once by initView and read by
     * updateView.
     */
    private List<View> viewList;                    // 获取列表视图
    /**
     * Only assigned for VIP users, the same users for whom the VIP_QUERY_TODAY and
     * VIP_DAILY_REWARDS replies that write to it are requested.
     */
    private TextView vipTextView;

    /**
     * Sent as the mId extra to VIPActivity when a non-VIP user taps the VIP button; show(context,
     * val) replaces the default 2 only when val is positive.
     */
    private int mId = 2;                            // 跳转VIP页面
    public void setmId(int mId) {
        this.mId = mId;
    }

    /**
     * Coin amounts shown in the invite and VIP info texts; both stay 0 when Config is missing.
     */
    private int share_coin;
    private int vip_daily_coin;

    public SignAlert(Context context) {
        super(context);

        // 初始化窗口
        Window window = getWindow();
        // The content must be set before initView and the findViewById calls below, because they
        // look up views in this layout.
        window.setContentView(R.layout.home_dailysign_dialog);
        window.setBackgroundDrawableResource(R.drawable.shape_alpha);
        // The window fills the whole screen instead of wrapping its content.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        // Clearing FLAG_ALT_FOCUSABLE_IM leaves the window's focusable state alone to decide how
        // it interacts with the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // 初始化数据
        viewList = new ArrayList<>();
        // Config is read before initView because initView prints sign_coin7, share_coin and
        // vip_daily_coin into the views.
        if (Config.getConfig() != null) {
            sign_coin7 = Config.getConfig().getResult().getSign_coin7();
            share_coin = Config.getConfig().getResult().getShare_coin();
            vip_daily_coin = Config.getConfig().getResult().getVip_daily_coin();
        }

        // 初始化视图
        initView();

        // 初始化数据
        PostRequest.dailySignQuery(new Callback<SignQuery>() {
            // The reply arrives after the dialog is built; until then every cell is grey with its
            // day number, and the sign button keeps its layout defaults.
            @Override
            public void onResponse(Call<SignQuery> call, Response<SignQuery> response) {
                // response.body() is null on a non-2xx reply; onPostRequestResponse ignores a null
                // sign-state answer.
                onPostRequestResponse(ResponseType.type.DAILY_SIGN_QUERY,response.body());
            }

            // A failed query leaves the dialog in that initial state and shows no error.
            @Override
            public void onFailure(Call<SignQuery> call, Throwable t) {

            }
        });

        // A single onClick handles all five buttons, switching on the view id.
        findViewById(R.id.iv_close_update).setOnClickListener(this);
        findViewById(R.id.sign_btn).setOnClickListener(this);
        findViewById(R.id.sign_invite_btn).setOnClickListener(this);
        findViewById(R.id.sign_vip_btn).setOnClickListener(this);
        findViewById(R.id.sign_award_close_btn).setOnClickListener(this);// 奖励界面单击取消
    }

    // 初始化视图
    private void initView() {

        // 获取视图
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.sign_day_layout);
        // Seven cells are always built, however many entries sign_coin7 holds; a cell without an
        // entry gets an empty amount.
        for (int i = 0; i < 7; i++) {
            // attachToRoot is false so the item's layout params come from linearLayout; the view
            // is added by hand below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.sign_day_item,linearLayout,false);
            TextView moneyLabel = (TextView) view.findViewById(R.id.sign_day_item_money_label);
            TextView dayLable = (TextView) view.findViewById(R.id.sign_day_item_day_label);

            View iviBg = view.findViewById(R.id.sign_item_layout);
            // Every cell starts grey, showing its day number with the checked image hidden;
            // updateView later marks past days and today.
            iviBg.setBackgroundResource(R.drawable.sign_item_hui_rdius_background);
            dayLable.setVisibility(View.VISIBLE);
            View img = view.findViewById(R.id.sign_day_item_signed_img);
            img.setVisibility(View.GONE);
            // Day labels are 1-based: index 0 shows 1 and index 6 shows 7.
            dayLable.setText(""+(i+1));
            // 给moneyLabel赋值
            if (sign_coin7 != null && sign_coin7.size()>i) {
                moneyLabel.setText(sign_coin7.get(i).toString());
            }else{
                moneyLabel.setText("");
            }

            linearLayout.addView(view);
            viewList.add(view);
        }
        ((TextView)findViewById(R.id.sign_share_info)).setText(textJoin(R.string.Sign_InviteMessage,share_coin));
        ((TextView)findViewById(R.id.sign_vip_info)).setText(textJoin(R.string.Sign_VipMessage,vip_daily_coin));

        // vip领取奖励
        if(UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null && UserInfoCache.init().getUser().getResult().isVip()) {
            // Only VIP users ask whether today's VIP reward is available; the VIP_QUERY_TODAY
            // reply then enables or greys the button.
            PostRequest.vipQueryToday(new Callback<IntCall>() {
                @Override
                public void onResponse(Call<IntCall> call, Response<IntCall> response) {
                    onPostRequestResponse(ResponseType.type.VIP_QUERY_TODAY,response.body());
                }

                @Override
                public void onFailure(Call<IntCall> call, Throwable t) {

                }
            });

            vipTextView = ((TextView) findViewById(R.id.sign_vip_btn_label));
            vipTextView.setText(R.string.Sign_Pick);
            // When the translated Sign_Pick text is longer than 10 characters, the label shrinks
            // to 10sp so it fits the button.
            if(getContext().getResources().getString(R.string.Sign_Pick).length() > 10) {
                vipTextView.setTextSize(10);
            }
            // The label stays disabled until the VIP_QUERY_TODAY reply takes the non-2 branch.
            vipTextView.setEnabled(false);
        }
    }

    // 拼接净化方法
    private Spanned textJoin(int id, int num) {
        // The number is wrapped in a font tag so Html.fromHtml colours it; the resource must hold
        // one string placeholder for String.format to fill. For example, num 50 becomes the tagged
        // text "50" in place of the placeholder.
        String valNum = "<font color=\"#FDBF5C\" size=\"16px\">"+num+"</font>";
        String valStr = String.format(getContext().getResources().getString(id),valNum);
        return Html.fromHtml(valStr);
    }

    // 更新视图
    private void updateView() {

        // 更新签到天数
        if (viewList.size() > 0) {
            // Example: with curNums 3 and signNums 2, cells 0 and 1 show the checked image, and
            // cell 2 turns yellow with dark amount text but keeps its day number, so the button
            // stays enabled. Once signNums reaches 3, cell 2 is checked too and the button greys
            // out.
            for (int i = 0; i < viewList.size(); i++) {
                View view = viewList.get(i);
                // Days before today are drawn as checked whatever signNums holds.
                if (i < curNums-1) {
                    view.findViewById(R.id.sign_day_item_day_label).setVisibility(View.GONE);
                    view.findViewById(R.id.sign_day_item_signed_img).setVisibility(View.VISIBLE);
                }
                if (i == curNums-1) {
                    TextView label = (TextView)view.findViewById(R.id.sign_day_item_money_label);
                    label.setTextColor(0xFF303030);
                    view.findViewById(R.id.sign_item_layout).setBackgroundResource(R.drawable.sign_item_yollow_rdius_background);
                    // Today's cell counts as checked only when the continuous count has reached
                    // today.
                    if (signNums == curNums) {
                        view.findViewById(R.id.sign_day_item_day_label).setVisibility(View.GONE);
                        view.findViewById(R.id.sign_day_item_signed_img).setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // 更新已经签到
        Button signBtn = (Button) findViewById(R.id.sign_btn);
        if (signNums == curNums) {
            signBtn.setBackgroundResource(R.drawable.sign_btn_hui_rdius_background);
            signBtn.setEnabled(false);
            signBtn.setText(R.string.Sign_Picked);
        }else{
            signBtn.setBackgroundResource(R.drawable.sign_btn_rdius_background);
            // The label joins Sign_Sign and Sign_Pick with no separator between them.
            signBtn.setText(""+getContext().getResources().getText(R.string.Sign_Sign)+ getContext().getResources().getText(R.string.Sign_Pick));
            signBtn.setEnabled(true);
        }
    }

    // 处理网络请求结果
    public void onPostRequestResponse(ResponseType.type type, final RCallback callback) {
        // Dispatches on type and casts callback to the matching reply class; each caller passes
        // the type that fits its own Callback.
        if (type == ResponseType.type.DAILY_SIGN_QUERY){
            SignQuery signQuery = (SignQuery) callback;
            if (signQuery == null) {
                return;
            }
            // continue_days and current_day drive every cell and the sign button through
            // updateView.
            signNums = signQuery.getResult().getContinue_days();
            curNums = signQuery.getResult().getCurrent_day();
            updateView();
        } else if (type == ResponseType.type.DAILY_SIGN) {
            BooleanCall call = (BooleanCall) callback;
            // Only a true result changes the view; a false result leaves the button enabled.
            if (call.isResult()) {
                Button signBtn = (Button) findViewById(R.id.sign_btn);
                signBtn.setBackgroundResource(R.drawable.sign_btn_hui_rdius_background);
                signBtn.setEnabled(false);
                signBtn.setText(R.string.Sign_Signed);
                View  view = findViewById(R.id.sign_award_layout);
                view.setVisibility(View.VISIBLE);
                // title
                TextView label = (TextView)view.findViewById(R.id.sign_award_title_label);
                label.setText(getContext().getResources().getString(R.string.Coin_DailyReceiveCoin));

                // Pops the award panel in, growing from 10% of its size.
                viewScale(view);

                // 签到
                signNums = curNums;
                updateView();
            }
        } else if (type == ResponseType.type.VIP_QUERY_TODAY) {
            IntCall call = (IntCall) callback;
            View view = findViewById(R.id.sign_vip_btn);
            // A result of 2 greys the button and shows Sign_Picked; any other value enables both
            // the button and its label.
            if (call.getResult() == 2) {
                view.setBackgroundResource(R.drawable.sign_btn_hui_rdius_background);
                vipTextView.setText(R.string.Sign_Picked);
                view.setEnabled(false);
            } else {
                view.setBackgroundResource(R.drawable.sign_btn_rdius_background);
                view.setEnabled(true);
                vipTextView.setEnabled(true);
            }
        } else if (type == ResponseType.type.VIP_DAILY_REWARDS) {
            // On success the VIP button greys out, and the award panel shows vip_daily_coin
            // followed by the money_label text.
            if (((BooleanCall)callback).isResult()) {
                View view = findViewById(R.id.sign_vip_btn);
                view = findViewById(R.id.sign_vip_btn);
                view.setBackgroundResource(R.drawable.sign_btn_hui_rdius_background);
                ((TextView) findViewById(R.id.sign_vip_btn_label)).setEnabled(false);
                vipTextView.setText(R.string.Sign_Picked);
                view = findViewById(R.id.sign_award_layout);
                view.setVisibility(View.VISIBLE);
                // title
                ((TextView)view.findViewById(R.id.sign_award_title_label)).setText(getContext().getResources().getString(R.string.sign_panel_vip_label));
                // num
                ((TextView)view.findViewById(R.id.sign_award_num_label)).setText(vip_daily_coin+ getContext().getResources().getString(R.string.money_label));

                viewScale(view);
            }
        }
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_update:
                dismiss();
                break;
            case R.id.sign_award_close_btn:
                // INVISIBLE hides the award panel, which the next successful reward makes visible
                // again.
                findViewById(R.id.sign_award_layout).setVisibility(View.INVISIBLE);
                break;
            case R.id.sign_btn:
                // The server performs the check-in, and its answer returns through the DAILY_SIGN
                // branch.
                PostRequest.dailySign(new Callback<BooleanCall>() {
                    @Override
                    public void onResponse(Call<BooleanCall> call, Response<BooleanCall> response) {
                        onPostRequestResponse(ResponseType.type.DAILY_SIGN,response.body());
                    }

                    @Override
                    public void onFailure(Call<BooleanCall> call, Throwable t) {

                    }
                });
                break;
            case R.id.sign_invite_btn:
                // The invite dialog opens from this dialog's context before this dialog closes.
                InviteAlert.show(getContext());
                dismiss();
                break;
            case R.id.sign_vip_btn:
                // VIP status is checked again at tap time: VIP users claim the reward, and other
                // users are sent to VIPActivity with mId.
                if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null && UserInfoCache.init().getUser().getResult().isVip()) {
                    PostRequest.dailyRewards(new Callback<BooleanCall>() {
                        @Override
                        public void onResponse(Call<BooleanCall> call, Response<BooleanCall> response) {
                            onPostRequestResponse(ResponseType.type.VIP_DAILY_REWARDS,response.body());
                        }

                        @Override
                        public void onFailure(Call<BooleanCall> call, Throwable t) {

                        }
                    });
                }else{
                    getContext().startActivity(new Intent(getContext(),VIPActivity.class).putExtra("mId",mId));
                }

                break;
        }
    }

    // 动画放大回弹
    public void viewScale(View view) {
        // Grows from 10% to full size around the view's centre over 100 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setRepeatCount(0);
        // With a repeat count of 0, REVERSE has no effect, so the animation plays once.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Holds the dialog opened by show, so the next show can close it first.
     */
    private static SignAlert signAlert;
    // 弹出签到窗口
    public static SignAlert show(Context context) {
        // Passing 0 keeps the default mId of 2.
        return show(context,0);
    }

    // 弹出签到窗口
    public static SignAlert show(Context context,int val) {
        // Closing the stored instance first keeps two check-in dialogs from stacking.
        signDismiss();
        signAlert = new SignAlert(context);
        if (val > 0) {
            signAlert.setmId(val);
        }
        signAlert.show();
        // Touching outside the content cancels the dialog, which also goes through dismiss.
        signAlert.setCanceledOnTouchOutside(true);
        return signAlert;
    }

    @Override
    public void dismiss() {
        // Empties the static slot whenever a dialog closes, whether by the close button, an
        // outside touch or signDismiss.
        super.dismiss();
        if (signAlert != null) {
            signAlert = null;
        }
    }

    // 关闭窗口
    public static void signDismiss() {
        // Does nothing when no dialog is stored.
        if (signAlert != null) {
            signAlert.dismiss();
            signAlert = null;
        }
    }
}
