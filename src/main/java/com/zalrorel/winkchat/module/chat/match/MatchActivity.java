/*
 * Runs the random video-match screen: it asks the view model to start a match, call a given peer
 * or accept an invite, depending on the intent's call type, and cycles placeholder avatars and
 * rotating tips while it waits. When the server's "match.success" notification arrives, the
 * matched user's profile is fetched. Its response shows the user card and starts a countdown,
 * after which the calling side dials through CallUtil. Swipes, reports, peer cancellations and the
 * timeout all go through reMatch, which clears the pending handler work and restarts matching.
 * Cancel and back only call cancelMatch2, and the activity finishes when the CANCEL_MATCH response
 * reports success. One main-thread Handler plus the call_type, index, userFull and timer fields
 * hold the shared state, and onResume starts each round.
 */
package com.zalrorel.winkchat.module.chat.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.databinding.ActivityMatchBinding;
import com.zalrorel.winkchat.listener.InitView;
import com.zalrorel.winkchat.log.LogUtil;
import com.zalrorel.winkchat.model.beans.CallProof;
import com.zalrorel.winkchat.model.beans.CancelMatch;
import com.zalrorel.winkchat.model.beans.IntCall;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.Tag;
import com.zalrorel.winkchat.model.beans.User;
import com.zalrorel.winkchat.model.beans.UserFull;
import com.zalrorel.winkchat.model.beans.UserInfoBean;
import com.zalrorel.winkchat.model.beans.UserList;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.module.chat.call.CallUtil;
import com.zalrorel.winkchat.module.chat.call.PhoneCallStateObserver;
import com.zalrorel.winkchat.module.chat.call.VideoChatKit;
import com.zalrorel.winkchat.module.chat.call.VideoChatProfile;
import com.zalrorel.winkchat.module.chat.log.MatchLog;
import com.zalrorel.winkchat.utils.DialogUtil;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.BaseBindActivity;
import com.zalrorel.winkchat.view.SelectTagActivity;
import com.zalrorel.winkchat.view.adapter.MatchReportAdapter;
import com.zalrorel.winkchat.view.fragment.CustomDialogFragment;
import com.zalrorel.winkchat.view.iwidget.CountDownView;
import com.zalrorel.winkchat.view.iwidget.FlowLayout;
import com.zalrorel.winkchat.view.iwidget.TagView;
import com.zalrorel.winkchat.view.iwidget.WaveView;
import com.zalrorel.winkchat.view.iwidget.face.CircleImageView;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Registered as the view model's refresh listener in every onResume, so server responses handled
 * by the view model arrive in onResponseRefreshView on this activity.
 */
public class MatchActivity extends BaseBindActivity<ActivityMatchBinding> implements MatchViewModel.onRefreshViewListener {

    private static final String TAG = MatchActivity.class.getSimpleName();
    public static final String CALL_SCENE = "call";
    private static final String SWITCH_MATCH = "switchMatch";

    /**
     * Intent extra keys read once in parseIntent; the peer-id key's value has no underscore
     * between PEER and ID, so a launching caller must use these exact strings.
     */
    private final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private final String KEY_CALL_MATCH_LIKED = "KEY_CALL_MATCH_LIKED";
    private final String KEY_CALL_PEER_ID = "KEY_CALL_PEERID";
    private final String KEY_CALL_ACCEPT_HASH = "KEY_CALL_ACCEPT_HASH";
    /**
     * Central matching panel; it holds the cycling avatar, title, gender icon and tip text views,
     * and it receives the swipe gesture in match mode.
     */
    private FrameLayout animateFrameLayout;
    private ImageView video_cancel;

    private MatchViewModel matchViewModel;
    /**
     * Position in the dead-user list for the avatar slideshow; reMatch and both barrage cancel
     * paths set it back to 0 so a new round starts at the first user.
     */
    private int index = 0;
    /**
     * Created in initWidget on the thread running onCreate; it carries the slideshow, tip, call,
     * timeout and rematch runnables, and onDestroy clears all of them at once.
     */
    private Handler handler;
    /**
     * Runnables kept in fields so that reMatch, onPause and the cancel paths can remove them
     * before they run; checkVipRunnable is posted on the root view instead of the handler.
     */
    private Runnable mRunnable;
    private Runnable callRunnable;
    private Runnable timeOutRunnable;
    private Runnable checkVipRunnable;
    /**
     * Selects the server action in switchAction ("match", "video", "barrage" or anything else);
     * onPause and every rematch overwrite it with "match", so a later round is always a plain
     * random match.
     */
    private String call_type;
    private String peer_id;
    private String accept_hash;
    private boolean liked;
    private TimeCount timeCount;
    private CountDownView call_countdown;
    /**
     * Profile of the currently matched user, set from the GET_USER_FULL response and read by
     * updateMatingShow.
     */
    private UserFull userFull;
    private CustomDialogFragment vipDialog;
    /**
     * Registered in onResume and removed in onDestroy; on an incoming phone call it hangs up any
     * running AV chat and cancels matching, and a successful cancel response then finishes the
     * activity.
     */
    private PhoneCallStateObserver.phoneStatusListener phoneCallStatusListener = new PhoneCallStateObserver.phoneStatusListener() {
        @Override
        public void onPhotoStatus(PhoneCallStateObserver.PhoneCallStateEnum pcse) {

            MatchLog.e(TAG, "处理本地电话接通事件:" + pcse);
            if (pcse != null && !"".equals(pcse)) {

                switch (pcse) {

                    case INCOMING_CALL:
                        handUpCurrentChat();
                        matchViewModel.cancelMatch2();
                        break;
                }
            }
        }
    };
    /**
     * Stays true until unCheckVip runs; the delayed VIP runnable checks it, so once VIP checking
     * is turned off the prompt cannot appear.
     */
    private boolean isCheckVip = true;
    private AlertDialog jubaoAlertDialog;
    private View match_newuserinfo;
    private TextView tvShowWords;
    private TextView tvShowWords2;
    /**
     * Rotating tip texts; switchWords wraps its index at 8, so that bound has to match the length
     * of this array.
     */
    private static final int[] SHOWWORDS = new int[]{R.string.match_tip1, R.string.match_tip2,
            R.string.match_tip3, R.string.match_tip4, R.string.match_tip5, R.string.match_tip6,
            R.string.match_tip7, R.string.match_tip8};
    private int wordIndex;
    private Runnable textRunnable;
    private AlertDialog alertDialog;


    @Override
    protected int getLayoutId() {

        return R.layout.activity_match;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // initWidget must run first because it creates matchViewModel and handler and sets
        // screenWidth, which setMatchBackground uses; parseIntent must come before
        // setMatchBackground because the swipe gesture is only installed when call_type is
        // "match". Matching itself starts in onResume.
        super.onCreate(savedInstanceState);
        initWidget();
        parseIntent();
        setMatchBackground();
        matchViewModel.clearAllBarrage();
        checkVip();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume begins a new round: the card is hidden, listeners are re-registered, any
        // leftover AV chat is hung up, and only then does switchAction send the request.
        showOrHideCardLayout(false);
        PhoneCallStateObserver.getInstance().setPhoneStatusListener(phoneCallStatusListener, true);
        matchViewModel.setOnRefreshViewListener(this);
        // The view model is passed in as its own request callback.
        matchViewModel.setPostRequestCallbackListener(matchViewModel);

        handUpCurrentChat();

        initResume();

        switchAction();

        handleText();

    }

    private void initResume() {
        // Hides the matched-user card completely and shows the cancel button; while that button is
        // visible, back presses and the cancel click are allowed to cancel matching.
        match_newuserinfo.setVisibility(View.GONE);
        video_cancel.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the first tip 500 ms after resume, then every 5000 ms; the text goes to tvShowWords
     * when it is on screen and otherwise to tvShowWords2. onPause removes this runnable, so each
     * resume starts one fresh loop.
     */
    private void handleText() {
        textRunnable = new Runnable() {

            @Override
            public void run() {
                if (tvShowWords.isShown()) {
                    tvShowWords.setText(switchWords());
                } else {
                    tvShowWords2.setText(switchWords());
                }
                if (handler != null) {
                    handler.postDelayed(textRunnable, 5000);
                }
            }
        };
        if (handler != null) {

            handler.postDelayed(textRunnable, 500);
        }
    }

    /**
     * Returns the current tip and then advances; for example with wordIndex 7 it returns the
     * eighth tip, the index becomes 8, and it wraps back to 0.
     */
    private String switchWords() {

        String text = getString(SHOWWORDS[wordIndex]);
        wordIndex++;
        if (wordIndex >= 8) {
            wordIndex = 0;
        }
        return text;
    }

    @Override
    protected void onPause() {

        // Stops the slideshow, the timeout and the tip loop and closes both dialogs; resetting
        // wordIndex and call_type makes the next resume start with the first tip and a plain
        // match.
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(mRunnable);
            handler.removeCallbacks(timeOutRunnable);
            handler.removeCallbacks(textRunnable);

        }
        if (jubaoAlertDialog != null) {

            jubaoAlertDialog.cancel();
        }
        if (alertDialog != null) {

            alertDialog.cancel();
        }
        wordIndex = 0;
        call_type = "match";

    }

    @Override
    protected void onDestroy() {
        // Cancels matching before teardown; passing null to removeCallbacksAndMessages drops every
        // pending runnable on the handler, including the unnamed countdown and rematch posts.
        matchViewModel.cancelMatch2();

        PhoneCallStateObserver.getInstance().setPhoneStatusListener(phoneCallStatusListener, false);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        cancelValueAnimator();

        unCheckVip();

    }

    /**
     * 挂断当前流程
     */
    public void handUpCurrentChat() {

        // A chat id of 0 means no chat is active, so nothing is hung up; the results of hangUp2
        // are ignored.
        long currentChatId = AVChatManager.getInstance().getCurrentChatId();
        if (currentChatId != 0) {
            AVChatManager.getInstance().hangUp2(currentChatId, new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

                @Override
                public void onFailed(int i) {
                }

                @Override
                public void onException(Throwable throwable) {
                }
            });
        }
    }

    /**
     * ***************************************** init data **********************************************
     */

    /**
     * 初始化控件
     */
    private void initWidget() {

        animateFrameLayout = findViewById(R.id.avchat_video_online_show);
        match_newuserinfo = findViewById(R.id.match_newuserinfo);
        matchViewModel = new MatchViewModel(this);
        handler = new Handler();
        // Screen width in pixels, used as the left margin that parks the swipe background just
        // past the right edge.
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();

        video_cancel = findViewById(R.id.video_cancel);
        // Tells the peer about the cancel before cancelling the match; the activity closes only
        // after a successful CANCEL_MATCH response.
        video_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchLog.i(TAG, "点击返回按钮，取消匹配，退出匹配页面");
                sendNimNotify();
                matchViewModel.cancelMatch2();
            }
        });
        LinearLayout refindUser = match_newuserinfo.findViewById(R.id.refindUser);
        // For a barrage session, "find again" leaves the screen: it notifies the peer, clears the
        // timers and the card, then calls cancelMatch2 so the activity finishes. Otherwise it
        // restarts matching. The call proof is still set at that point, so sendNimNotify still has
        // a target.
        ViewExtendFunKt.click(refindUser, 500, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {

                if (call_type != null && call_type.equals("barrage")) {//如果是点击弹幕来到匹配页面的用户，点击了寻找按钮，要退出匹配界面
                    MatchLog.i(TAG, "点击弹幕来到匹配页面的用户，点击了继续寻找按钮，退出匹配页面");
                    sendNimNotify();
                    if (timeCount != null) {
                        timeCount.cancel();
                        timeCount = null;
                    }
                    call_countdown.setVisibility(View.INVISIBLE);
                    handler.removeCallbacks(callRunnable);
                    handler.removeCallbacks(mRunnable);
                    handler.removeCallbacks(timeOutRunnable);
                    match_newuserinfo.setVisibility(View.INVISIBLE);
                    video_cancel.setVisibility(View.VISIBLE);
                    ImageView icon = animateFrameLayout.findViewById(R.id.icon);
                    icon.setImageResource(0);
                    TextView call_title = animateFrameLayout.findViewById(R.id.call_title);
                    call_title.setText(R.string.matching);
                    animateFrameLayout.findViewById(R.id.gender).setVisibility(View.GONE);
                    index = 0;
                    matchViewModel.cancelMatch2();
                } else {
                    MatchLog.i(TAG, "普通流程点了继续寻找按钮，重新匹配");
                    reMatch();

                    sendNimNotify();
                }
                return null;
            }
        });

        // The report button on the matched-user card opens the report sheet.
        ImageView report_btn = match_newuserinfo.findViewById(R.id.match_matcheduser_info).findViewById(R.id.jubao_btn);
        ViewExtendFunKt.click(report_btn, 500, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {

                callReport();
                return null;
            }
        });
        call_countdown = match_newuserinfo.findViewById(R.id.match_matcheduser_info).findViewById(R.id.call_countdown);
        // The small countdown over the avatar hides itself when it reaches zero.
        call_countdown.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                call_countdown.setVisibility(View.INVISIBLE);
            }
        });
        tvShowWords = animateFrameLayout.findViewById(R.id.tvLeftMove);
        tvShowWords2 = animateFrameLayout.findViewById(R.id.tvLeftMove2);
    }

    /**
     * 头像左上角倒计时
     */
    private void callCountdownForIcon() {

        // Shows a 5-second countdown over the card avatar 500 ms after the match. The posted
        // runnable is not stored in a field, so only onDestroy's removeCallbacksAndMessages
        // removes it.
        if (call_countdown != null && handler != null) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    call_countdown.setVisibility(View.VISIBLE);
                    call_countdown.setCountdownTime(5);
                    call_countdown.startCountDown();

                }
            }, 500);
        }
    }

    /**
     * 举报dialog
     */
    private void callReport() {
        // The cast expects updateReportBottomDialog to have set a MatchReportAdapter on the list.
        // A tapped reason hides the sheet and reports the peer: the caller side reports to_id and
        // the called side reports from_id, taking the value from the nested result when there is
        // one. The list position is sent as the reason with scene "call". With no call proof, toid
        // stays null.
        jubaoAlertDialog = DialogUtil.showBottomDialog(MatchActivity.this, R.layout.jubao_layout, new InitView() {
            @Override
            public void initView(final View v) {

                RecyclerView rv = v.findViewById(R.id.match_report);
                DialogUtil.updateReportBottomDialog(MatchActivity.this, rv);

                MatchReportAdapter matchReportAdapter = (MatchReportAdapter) rv.getAdapter();

                matchReportAdapter.setReportItemclickListener(new MatchReportAdapter.ReportItemclickListener() {
                    @Override
                    public void onItemclick(int position) {
                        v.setVisibility(View.GONE);
                        CallProof callProof = matchViewModel.getCallProof();
                        boolean isOutgoing = judegeCurrenIsOuting();
                        String toid = null;
                        if (!isOutgoing) {
                            if (callProof != null) {
                                if (callProof.getResult() != null) {
                                    toid = callProof.getResult().getFrom_id();
                                } else {
                                    toid = callProof.getFrom_id();
                                }
                            }
                        } else {
                            if (callProof != null) {
                                if (callProof.getResult() != null) {
                                    toid = callProof.getResult().getTo_id();
                                } else {
                                    toid = callProof.getTo_id();
                                }
                            }
                        }
                        matchViewModel.report(toid, position, "call", 0L);
                    }
                });

            }
        });
    }

    /**
     * Starts the pre-call countdown with 6000 and 1000 on the card's tip view; when its finish
     * callback fires, beginCall runs.
     */
    private void TimeCount() {

        TextView call_tip = match_newuserinfo.findViewById(R.id.tip);
        timeCount = new TimeCount(6000, 1000, call_tip);//构造CountDownTimer对象
        timeCount.setTimeCallBack(new TimeCount.TimeCallBack() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                beginCall();
            }
        });
        timeCount.start();
    }

    /**
     * 进行呼叫
     */
    private void beginCall() {

        // Posts the dial step at once but keeps it in callRunnable, so a rematch arriving first
        // can remove it. Only the calling side dials, through CallUtil with the current call_type;
        // the called side does nothing here.
        if (handler != null) {

            callRunnable = new Runnable() {
                @Override
                public void run() {

                    CallProof cp = matchViewModel.getCallProof();

                    if (cp != null) {
                        if (judegeCurrenIsOuting()) {//判断是否是callto
                            CallUtil.getInstance().outComingCall(MatchActivity.this, cp, true, call_type);
                        }
                    }

                }
            };

            handler.post(callRunnable);

        }
    }

    /**
     * 判断是否是呼出被叫
     */
    private boolean judegeCurrenIsOuting() {

        String myId = "";

        if (UserInfoCache.init().getUser() != null) {

            if (UserInfoCache.init().getUser().getResult() != null) {
                if (UserInfoCache.init().getUser().getResult().getId() != null) {
                    myId = UserInfoCache.init().getUser().getResult().getId();
                }
            }
        }

        if (myId.equals("")) {
            return false;
        }

        // Before the match answer there is no call proof yet.
        return matchViewModel.getCallProof() != null && !myId.equals(matchViewModel.getCallProof().getTo_id());

    }

    /**
     * 获取真实协议事件 和 类型
     */
    private void parseIntent() {
        // Missing extras leave the strings null and liked false; switchAction then sends nothing
        // for "video" or "barrage" without a peer id.
        call_type = getIntent().getStringExtra(KEY_CALL_TYPE);
        liked = getIntent().getBooleanExtra(KEY_CALL_MATCH_LIKED, false);
        peer_id = getIntent().getStringExtra(KEY_CALL_PEER_ID);
        accept_hash = getIntent().getStringExtra(KEY_CALL_ACCEPT_HASH);
    }

    /**
     * 检查是否是vip 用户
     */
    private void checkVip() {

        // VIP users skip the prompt, and unCheckVip turns checking off for good.
        UserInfoBean uib = UserInfoCache.init().getUser();

        if (uib != null) {

            if (uib.getResult() != null) {
                if (uib.getResult().isVip()) {
                    unCheckVip();
                    return;
                }
            }
        }

        // Non-VIP users see the VIP dialog after 30 * 1000 = 30000 ms. The fragment is built once
        // with the arguments shown and is shown only if it is not already showing and checking is
        // still on; exceptions from show are logged instead of thrown.
        checkVipRunnable = () -> {

            if (vipDialog == null) {
                vipDialog = new CustomDialogFragment();

                Bundle bundle = new Bundle();
                bundle.putInt("mId", 16);
                bundle.putInt("position", 5);
                vipDialog.setArguments(bundle);
            }

            try {
                if (vipDialog.getDialog() == null || !vipDialog.getDialog().isShowing()) {
                    if (!isCheckVip) {
                        return;
                    }
                    vipDialog.show(getSupportFragmentManager(), "dialog");
                }
            } catch (Exception e) {
                LogUtil.e("lllttt", "MatchActivity.checkVip : " + e.getMessage());
            }
        };

        if (getRootView() != null) {

            getRootView().postDelayed(checkVipRunnable, 30 * 1000);
        }

    }

    /**
     * Dismisses the dialog if it is showing, drops the fragment, turns checking off and removes
     * the pending runnable from the root view; it runs from both checkVip and onDestroy.
     */
    public void unCheckVip() {

        if (vipDialog != null) {
            if (vipDialog.getDialog() != null && vipDialog.getDialog().isShowing()) {
                try {
                    vipDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        vipDialog = null;
        isCheckVip = false;
        getRootView().removeCallbacks(checkVipRunnable);
    }

    /**
     * Stops the pre-call countdown and removes the pending call, slideshow and timeout runnables,
     * then resets the centre avatar, title, gender icon and index. The cancel button comes back
     * after 1000 ms, and after 2000 ms a new plain match starts, even if the session began as
     * video or barrage.
     */
    private void reMatch() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }

        call_countdown.setVisibility(View.INVISIBLE);
        handler.removeCallbacks(callRunnable);
        handler.removeCallbacks(mRunnable);
        handler.removeCallbacks(timeOutRunnable);
        match_newuserinfo.setVisibility(View.INVISIBLE);
        ImageView icon = animateFrameLayout.findViewById(R.id.icon);
        icon.setImageResource(0);
        TextView call_title = animateFrameLayout.findViewById(R.id.call_title);
        call_title.setText(R.string.matching);
        animateFrameLayout.findViewById(R.id.gender).setVisibility(View.GONE);
        index = 0;
        if (handler != null) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    call_type = "match";
                    switchAction();
                }
            }, 2000);

        }
        if (handler != null) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    video_cancel.setVisibility(View.VISIBLE);
                }
            }, 1000);

        }
    }

    /**
     * Tells the peer to cancel with the "switchMatch" tag. The caller side takes to_id only from
     * the nested result, and the called side takes the top-level from_id; with no call proof
     * nothing is sent.
     */
    private void sendNimNotify() {
        if (judegeCurrenIsOuting()) {
            if (matchViewModel.getCallProof() != null) {
                if (matchViewModel.getCallProof().getResult() != null) {
                    matchViewModel.sendCancelCallNotify(matchViewModel.getCallProof().getResult().getTo_id(), "switchMatch");
                }
            }
        } else {
            if (matchViewModel.getCallProof() != null)
                matchViewModel.sendCancelCallNotify(matchViewModel.getCallProof().getFrom_id(), "switchMatch");
        }
    }

    /**
     * 调用服务器接口 执行匹配
     */
    private void switchAction() {

        // "match" and any unknown type both request 50 dead users for the avatar slideshow and
        // then start matching with liked; "video" calls the peer directly, and "barrage" accepts
        // an invite using the peer id and hash.
        switch (call_type) {
            case "match":

                matchViewModel.getRandomDeadUsers(50);
                matchViewModel.beginMatch(liked);
                break;

            case "video":

                if (peer_id != null) {
                    matchViewModel.callRequest(peer_id);
                }
                break;

            case "barrage":

                if (peer_id != null && accept_hash != null) {
                    matchViewModel.callAccept(peer_id, accept_hash);
                }

                break;

            default:
                matchViewModel.getRandomDeadUsers(50);
                matchViewModel.beginMatch(liked);
                break;
        }

    }

    /**
     * ***************************************** animate *****************************************************
     */

    private WaveView waveView;
    /**
     * Two wave views plus two colour animators drive the background; cancelValueAnimator stops
     * them all in onDestroy.
     */
    private WaveView waveView2;
    private int screenWidth;
    private ValueAnimator ofArgb;
    private ValueAnimator ofArgb2;
    /**
     * Raw x of the latest ACTION_DOWN; drag distance is measured from it.
     */
    float firstX;


    /**
     * 动画特效，快速更换头像，当匹配到用户的时候，停止快速切换
     */
    public void updateMatingShowWithDeadUser(UserList userList) {

        // With a null or empty list, a static image and the "matching" title are shown and no
        // slideshow starts. Otherwise mRunnable runs every 1000 ms and shows each user's photo,
        // name and gender icon (gender 1 gives the male icon, any other value the female icon).
        // The Glide load is skipped while the activity is finishing.
        ImageView icon = animateFrameLayout.findViewById(R.id.icon);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.match_null_touxiang)//头像占位图
                .error(R.drawable.match_null_touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL) //图片缓存
                .priority(Priority.HIGH);
        if (userList == null || userList.getResult() == null || userList.getResult().size() == 0) {
            Glide.with(this).load(R.mipmap.electric).apply(options).into(icon);
            TextView call_title = animateFrameLayout.findViewById(R.id.call_title);
            call_title.setText(getString(R.string.matching));
            animateFrameLayout.findViewById(R.id.gender).setVisibility(View.GONE);
            return;
        }
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // index stays in range. It is reset once it reaches the last position and then
                // incremented, so with 3 users the order is 0, 1, 2, 1, 2, and so on; a single user
                // shows again and again.
                User user = userList.getResult().get(index % userList.getResult().size());
                if (user.getPhoto() != null && user.getPhoto().getBig_url() != null) {
                    if (!MatchActivity.this.isFinishing()) {
                        Glide.with(MatchActivity.this).load(user.getPhoto().getBig_url()).apply(options).into(icon);
                    }
                }
                if (user.getName() != null) {
                    TextView call_title = animateFrameLayout.findViewById(R.id.call_title);
                    call_title.setText(user.getName());
                }
                ImageView gender = animateFrameLayout.findViewById(R.id.gender);
                gender.setVisibility(View.VISIBLE);
                if (user.getGender() == 1) {
                    gender.setBackgroundResource(R.mipmap.icon_m);
                } else {
                    gender.setBackgroundResource(R.mipmap.icon_wm);
                }
                if (index >= userList.getResult().size() - 1) {
                    index = 0;
                }
                if (handler != null) {

                    handler.postDelayed(mRunnable, 1000);
                }
                index++;
            }
        };
        if (handler != null) {

            handler.postDelayed(mRunnable, 1000);
        }
    }

    /**
     * 动画特效，快速更换头像，当匹配到用户的时候，停止快速切换
     */
    private void updateMatingShow() {

        ImageView icon = animateFrameLayout.findViewById(R.id.icon);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon__touxiang)//头像占位图
                .error(R.mipmap.icon__touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL) //图片缓存
                .priority(Priority.HIGH);

        // A profile with ok "true" and a result stops the slideshow and shows the card; any other
        // response falls back to the default avatar and the "matching" title.
        if (userFull != null && "true".equals(userFull.getOk()) && userFull.getResult() != null) {
            if (handler != null) {
                if (mRunnable != null) {
                    handler.removeCallbacks(mRunnable);
                }
            }
            updateNewUserInfo(userFull);

        } else {
            Glide.with(this).load(R.mipmap.icon__touxiang).apply(options).into(icon);
            TextView call_title = animateFrameLayout.findViewById(R.id.call_title);
            call_title.setText(getString(R.string.matching));
            animateFrameLayout.findViewById(R.id.gender).setVisibility(View.GONE);
            return;

        }

    }

    /**
     * 显示或隐藏卡片信息
     *
     * @param show
     */
    public void showOrHideCardLayout(boolean show) {
        // Hiding uses INVISIBLE, so the card keeps its layout space; initResume uses GONE instead.
        if (match_newuserinfo != null) {
            if (show) {
                match_newuserinfo.setVisibility(View.VISIBLE);
            } else {
                match_newuserinfo.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * 更新新卡片基本信息
     */
    private void updateNewUserInfo(UserFull userFull) {

        // Fills the card from the profile. The avatar loads only when a photo exists and its
        // big_url is not "", and the VIP badge and gender icon follow the profile flags.
        if (userFull == null) return;
        match_newuserinfo.setVisibility(View.VISIBLE);
        match_newuserinfo.bringToFront();
        CircleImageView avatar = match_newuserinfo.findViewById(R.id.match_matcheduser_info).
                findViewById(R.id.profile_image);
        if (userFull.getResult().getPhoto() != null && !"".equals(userFull.getResult().getPhoto().getBig_url())) {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_touxiang)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //图片缓存
                    .dontAnimate();
            Glide.with(this).load(userFull.getResult().getPhoto().getBig_url()).apply(options).into(avatar);
        }

        //        用户名
        TextView name = match_newuserinfo.findViewById(R.id.match_matcheduser_info).
                findViewById(R.id.user_name);
        if (userFull.getResult().getName() != null) {
            name.setText(userFull.getResult().getName());
        }
        ImageView ivVip = match_newuserinfo.findViewById(R.id.match_matcheduser_info).
                findViewById(R.id.ivVip);
        if (userFull.getResult().isVip()) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.INVISIBLE);
        }
//        性别男女
        ImageView gender = match_newuserinfo.findViewById(R.id.match_matcheduser_info).
                findViewById(R.id.gender);
        if (userFull.getResult().getGender() == 1) {
            gender.setImageResource(R.mipmap.icon_m);
        } else {
            gender.setImageResource(R.mipmap.icon_wm);
        }

//         年龄         身高              体重
        TextView describe = match_newuserinfo.findViewById(R.id.match_matcheduser_info).
                findViewById(R.id.personal_describe);
        // Age, then height and weight only when they are positive; for example age 25, height 170
        // and weight 0 give "25 170cm".
        String describe1 = "" + userFull.getResult().getAge();
        if (userFull.getResult().getHeight() > 0) {
            describe1 = describe1 + " " + userFull.getResult().getHeight() + "cm";
        }
        if (userFull.getResult().getWeight() > 0) {
            describe1 = describe1 + " " + userFull.getResult().getWeight() + "kg";
        }
        describe.setText(describe1);

        ImageView flag = match_newuserinfo.findViewById(R.id.match_matcheduser_info).findViewById(R.id.country_flag);
        String cc = userFull.getResult().getCc();
        if (cc != null && !"".equals(cc)) {
            ViewExtendFunKt.loadGq(flag, cc);
        }
        TextView distance = match_newuserinfo.findViewById(R.id.match_matcheduser_info).
                findViewById(R.id.distance);
        // Values below 1000 show "<1km"; larger ones are divided by 1000 and formatted with two
        // decimals and no unit, so 2500 shows "2.50".
        int num = userFull.getResult().getDistance();
        String distance_des;
        if (num < 1000) {
            distance_des = "<1km";
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            float km = (float) num / 1000;
            distance_des = df.format(km);
        }

        distance.setText(distance_des);
        // The tag row is looked up on the whole activity, not inside the card.
        FlowLayout fl = findViewById(R.id.fl_tags);
        fl.setHorizontalCenter(true);

        //添加标签
        List<Tag> resultBeans = userFull.getResult().getTags();
        int[] rs = new int[]{R.color.tag_color0, R.color.tag_color1, R.color.tag_color2, R.color.tag_color3,
                R.color.tag_color4};
        // Old tags are always cleared, so a user without tags shows none.
        fl.removeAllViews();
        for (int i = 0; resultBeans != null && i < resultBeans.size(); i++) {
            Tag tag = resultBeans.get(i);
            TagView tagView = new TagView(this);
            tagView.setData(new SelectTagActivity.TagBean(tag.getWord(), "" + tag.getId(), true), null, null, null);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            // Tag colours cycle through five entries by index, so the seventh tag (i = 6) uses
            // tag_color1.
            drawable.setColor(getResources().getColor(rs[i % 5]));
            drawable.setCornerRadius(getResources().getDimension(R.dimen.dp4));
            tagView.getTv().setBackground(drawable);
            fl.addView(tagView);
        }


    }

    /**
     * firstMove is true until the first leftward move of a gesture and is reset on ACTION_UP;
     * argbState decides which view each colour animator paints and flips after every completed
     * swipe.
     */
    boolean firstMove = true;
    boolean argbState = false;

    /**
     * 设置匹配时的背景色
     */
    private void setMatchBackground() {
        // The swipe background starts parked at leftMargin screenWidth, just off the right edge.
        // The tip text is hidden unless the screen is in match mode, and only match mode gets the
        // swipe gesture.
        animateFrameLayout.bringToFront();
        View tv = animateFrameLayout.findViewById(R.id.tvLeftMove);
        View vBackground = findViewById(R.id.vBackground);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vBackground.getLayoutParams();
        layoutParams.leftMargin = screenWidth;
        tv.setVisibility(View.GONE);
        MatchLog.i(TAG, "call_type: " + call_type);
        if ("match".equals(call_type)) {
            tv.setVisibility(View.VISIBLE);
            animateFrameLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    float x = event.getRawX();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            firstX = x;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // If the first move goes right or does not move at all, the event is
                            // not consumed and the drag does not start.
                            if (firstMove) {
                                if (firstX - x <= 0) {
                                    return false;
                                }
                            }
                            if (firstMove) {
                                vBackground.setVisibility(View.VISIBLE);
                            }
                            firstMove = false;
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vBackground.getLayoutParams();
                            // The background follows the finger leftward; for example with width
                            // 1080, down at 900 and the finger now at 600, the margin is 1080 -
                            // 300 = 780.
                            layoutParams.leftMargin = screenWidth - (int) (firstX - x);
                            vBackground.setLayoutParams(layoutParams);
                            break;
                        case MotionEvent.ACTION_UP:
                            // A drag of more than a third of the width (360 px on a 1080 px
                            // screen, integer division) completes the swipe; a shorter one slides
                            // the background back off screen over 200 ms.
                            if (firstX - x > (screenWidth / 3)) {
                                ValueAnimator valueAnimator = ValueAnimator.ofInt(((FrameLayout.LayoutParams) vBackground.getLayoutParams()).leftMargin, 0).setDuration(200);
                                valueAnimator.addUpdateListener(animation -> {
                                    FrameLayout.LayoutParams layoutParams12 = (FrameLayout.LayoutParams) vBackground.getLayoutParams();
                                    layoutParams12.leftMargin = (int) animation.getAnimatedValue();
                                    vBackground.setLayoutParams(layoutParams12);
                                });
                                valueAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        vBackground.postDelayed(() -> {
                                            vBackground.setVisibility(View.GONE);
                                        }, 1);
                                        // Flipping argbState swaps the animators' targets, so the
                                        // colour that just slid in carries on in the main panel
                                        // while the other colour moves to the hidden background.
                                        argbState = !argbState;

                                        // An invisible cancel button means a matched user is on
                                        // screen, so a completed swipe skips that user: it
                                        // rematches and notifies the peer.
                                        if (video_cancel != null && video_cancel.getVisibility() == View.INVISIBLE) {//在右滑动，来到下一张的时候做的操作。
                                            MatchLog.i(TAG, "匹配到人的时候，点击切换动画，重新匹配");
                                            reMatch();
                                            sendNimNotify();
                                        }
                                    }
                                });
                                valueAnimator.start();
                            } else {
                                ValueAnimator valueAnimator = ValueAnimator.ofInt(((FrameLayout.LayoutParams) vBackground.getLayoutParams()).leftMargin, screenWidth).setDuration(200);
                                valueAnimator.addUpdateListener(animation -> {
                                    FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) vBackground.getLayoutParams();
                                    layoutParams1.leftMargin = (int) animation.getAnimatedValue();
                                    vBackground.setLayoutParams(layoutParams1);
                                });
                                valueAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        vBackground.postDelayed(() -> {
                                            vBackground.setVisibility(View.GONE);
                                        }, 1);
                                    }
                                });
                                valueAnimator.start();
                            }
                            firstMove = true;
                            break;
                    }
                    // Every other event is consumed, so the panel keeps the rest of the gesture.
                    return true;
                }
            });
        }

        // Each palette starts and ends on the same colour, so the endlessly repeating 6000 ms
        // cycle loops with no jump; colors2 is the same cycle shifted by three entries.
        int[] colors = new int[]{getResources().getColor(R.color.match_color_01), getResources().getColor(R.color.match_color_02),
                getResources().getColor(R.color.match_color_03), getResources().getColor(R.color.match_color_04),
                getResources().getColor(R.color.match_color_05), getResources().getColor(R.color.match_color_06),
                getResources().getColor(R.color.match_color_01)
        };
        int[] colors2 = new int[]{getResources().getColor(R.color.match_color_04), getResources().getColor(R.color.match_color_05),
                getResources().getColor(R.color.match_color_06), getResources().getColor(R.color.match_color_01),
                getResources().getColor(R.color.match_color_02), getResources().getColor(R.color.match_color_03),
                getResources().getColor(R.color.match_color_04)
        };
        // Below API 21, ofInt interpolates the packed colour ints as plain numbers instead of
        // channel by channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ofArgb = ValueAnimator.ofArgb(colors);
            ofArgb2 = ValueAnimator.ofArgb(colors2);
        } else {
            ofArgb = ValueAnimator.ofInt(colors);
            ofArgb2 = ValueAnimator.ofInt(colors2);
        }
        ofArgb.setDuration(6000);
        ofArgb2.setDuration(6000);
        ofArgb.setRepeatCount(ValueAnimator.INFINITE);
        ofArgb2.setRepeatCount(ValueAnimator.INFINITE);
        // While argbState is false, the first animator paints the main panel and the second paints
        // the swipe background; a true state swaps them.
        ofArgb.addUpdateListener(animation -> (!argbState ? animateFrameLayout : vBackground).setBackgroundColor((Integer) animation.getAnimatedValue()));
        ofArgb2.addUpdateListener(animation -> (argbState ? animateFrameLayout : vBackground).setBackgroundColor((Integer) animation.getAnimatedValue()));
        ofArgb.start();
        ofArgb2.start();

        waveView = findViewById(R.id.waveView);
        waveView.setWaveStart(true);//水波纹开始

        waveView2 = findViewById(R.id.waveView2);
        waveView2.setWaveStart(true);//水波纹开始
    }

    /**
     * cancel all ValueAnimator
     */
    private void cancelValueAnimator() {
        // Stopping animators: end and cancel are followed by removing the listeners, so no update
        // reaches the views after destroy.
        if (ofArgb != null) {
            ofArgb.end();//动画立即停止
            ofArgb.cancel();//动画取消
            ofArgb.removeAllUpdateListeners();
            ofArgb = null;
        }
        if (ofArgb2 != null) {
            ofArgb2.end();//动画立即停止
            ofArgb2.cancel();//动画取消
            ofArgb2.removeAllUpdateListeners();
            ofArgb2 = null;
        }
        if (waveView != null) {
            waveView.setWaveStart(false);//水波纹停止
            waveView.clearAnimation();
            waveView = null;
        }
        if (waveView2 != null) {
            waveView2.setWaveStart(false);//水波纹停止
            waveView2.clearAnimation();
            waveView2 = null;
        }
    }

    /**
     * ***************************************** event **********************************************
     */

    @Override
    public void onResponseRefreshView(ResponseType.type type, String messageInfo, RCallback callback) {

        // A matched profile hides the cancel button, so back and cancel stop working and a swipe
        // skips the user instead. It then shows the card, starts the 6-second call countdown and
        // the avatar countdown.
        if (type == ResponseType.type.GET_USER_FULL) {//如果是拉取别人信息，连接云信渲染页面
            userFull = (UserFull) callback;
            if (userFull != null && userFull.getOk().equals("true")) {
                video_cancel.setVisibility(View.INVISIBLE);
            }
            updateMatingShow();

            TimeCount();//开始倒计时
            callCountdownForIcon();
        } else if (type == ResponseType.type.CANCEL_MATCH) {//取消匹配
            CancelMatch cancelMatch = (CancelMatch) callback;
            // Only a successful cancel closes the screen; a failure shows a toast only when
            // VideoChatKit reports offline.
            if (cancelMatch != null && cancelMatch.isOk()) {
                finish();
            } else {
                if (VideoChatKit.isOffline())
                    Toast.makeText(this, "cancelMatch:" + "error", Toast.LENGTH_LONG).show();
            }
        } else if (type == ResponseType.type.HELP_REPORT) {//举报请求服务器成功进行了次判断
            // The report result opens a confirmation dialog whose OK button passes the IntCall
            // result, as a string, to reportPhotoToService. Rematching starts right away, without
            // waiting for the dialog.
            alertDialog = DialogUtil.showCenterDialog(this, R.layout.dialog_new_report, new InitView() {
                @Override
                public void initView(View v) {
                    TextView confirm = v.findViewById(R.id.tv_new_report_ok);
                    ViewExtendFunKt.click(confirm, 500, new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            if (alertDialog != null) {
                                alertDialog.cancel();
                            }
                            if (callback != null) {
                                IntCall resultInt = (IntCall) callback;
                                reportPhotoToService("" + resultInt.getResult());
                            }
                            return null;
                        }
                    });
                }
            });
            MatchLog.i(TAG, "举报成功，重新匹配");
            reMatch();
            sendNimNotify();
        }

    }

    /**
     * Errors from the view model are ignored here.
     */
    @Override
    public void onErrorRefreshView(ResponseType.type type, Throwable error, String messageInfo) {
    }


    /**
     * 云信自定义消息回调
     *
     * @param customNotification
     */
    @Override
    public void showCustomNotification(@NotNull CustomNotification customNotification) {

        super.showCustomNotification(customNotification);
        String fromAccount = customNotification.getFromAccount();

        // Only notifications from the "no-reply" account are handled. "match.success" content is
        // parsed into a CallProof and stored before any check, and the rest stops if the local
        // user id is unknown.
        if ("no-reply".equals(fromAccount)) {

            String content = customNotification.getContent();
            if (content.contains("match.success")) {
                Log.d("OkHttp", "showCustomNotification: match.success");
                CallProof cp = new Gson().fromJson(content, CallProof.class);
                matchViewModel.setCallProof(cp);
                if (cp != null) {
                    String myId = "";

                    if (UserInfoCache.init().getUser() != null) {

                        if (UserInfoCache.init().getUser().getResult() != null) {
                            if (UserInfoCache.init().getUser().getResult().getId() != null) {
                                myId = UserInfoCache.init().getUser().getResult().getId();
                            }
                        }
                    }

                    if (myId.equals("")) {
                        return;
                    }

                    // On the called side, the caller's profile is fetched and a 10-second timeout
                    // is armed in case no call arrives. On the calling side, the match type and
                    // the peer's to_duration are saved under "match", and the view model fetches
                    // the peer's profile.
                    if (myId.equals(cp.getTo_id())) {//被动呼叫
                        PostRequest.getUserFull(C.SERVER_TOKEN, cp.getFrom_id());//被动拉取基本信息
                        timeOutReMatch();
                    } else {//主动呼叫

                        SPUtil.write("match", "match_call_type", "match");
                        SPUtil.write("match", "match_peer_duration", cp.getTo_duration());

                        matchViewModel.getUserFull(cp);//主动拉取基本信息
                    }

                }
            } else if (content.contains("client.event")) {

                // A peer cancel ("client.event") is handled on the handler. A barrage user gets
                // the same teardown as the "find again" button and leaves through cancelMatch2,
                // and everyone else rematches without notifying back.
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (call_type != null && call_type.equals("barrage")) {//如果是点击弹幕来到匹配页面的用户，要退出匹配页面
                                MatchLog.i(TAG, "点击弹幕来到匹配页面的用户被对方取消匹配，退出匹配页面");
                                if (timeCount != null) {
                                    timeCount.cancel();
                                    timeCount = null;
                                }
                                call_countdown.setVisibility(View.INVISIBLE);
                                handler.removeCallbacks(callRunnable);
                                handler.removeCallbacks(mRunnable);
                                handler.removeCallbacks(timeOutRunnable);
                                match_newuserinfo.setVisibility(View.INVISIBLE);
                                video_cancel.setVisibility(View.VISIBLE);
                                ImageView icon = animateFrameLayout.findViewById(R.id.icon);
                                icon.setImageResource(0);
                                TextView call_title = animateFrameLayout.findViewById(R.id.call_title);
                                call_title.setText(R.string.matching);
                                animateFrameLayout.findViewById(R.id.gender).setVisibility(View.GONE);
                                index = 0;
                                matchViewModel.cancelMatch2();
                            } else {
                                MatchLog.i(TAG, "收到对方取消匹配通知，重新匹配");
                                reMatch();
                            }

                        }
                    });
                }
            }
        }

    }

    /**
     * 如果10s后，云信没有通话则重新去点一次，云信，再过两秒重新匹配
     */
    public void timeOutReMatch() {

        // Re-arming removes any earlier timeout, so only the latest match's 10-second window
        // counts.
        if (timeOutRunnable != null) {

            handler.removeCallbacks(timeOutRunnable);
        }

        timeOutRunnable = new Runnable() {

            @Override
            public void run() {

                // If no AV chat has started after 10000 ms, leftovers are hung up and a plain
                // match restarts 2000 ms later, about 12 s after the match notification.
                if (!(VideoChatProfile.getInstance().isAVChatting())) {
                    Log.d("OkHttp", "timeOutReMatch: run");

                    handUpCurrentChat();
                    delayDoMatch();
                }
            }
        };

        if (handler != null) {
            handler.postDelayed(timeOutRunnable, 10000);
        }
    }

    private void delayDoMatch() {
        if (handler != null) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    call_type = "match";
                    switchAction();
                }
            }, 2000);
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the screen by itself. While a matched card
        // is shown, with the cancel button invisible, back does nothing; otherwise it cancels
        // matching and notifies the peer 500 ms later, and the CANCEL_MATCH response finishes the
        // activity.
        boolean canCancel = true;
        if (video_cancel == null || video_cancel.getVisibility() != View.VISIBLE) {
            canCancel = false;
        }
        if (matchViewModel != null && canCancel) {
            MatchLog.i(TAG, "点击返回键，取消匹配，退出匹配页面");
            matchViewModel.cancelMatch2();
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendNimNotify();
                    }
                }, 500);
            }
        }
    }
}
