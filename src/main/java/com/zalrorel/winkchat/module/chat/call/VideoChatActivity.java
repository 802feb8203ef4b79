package com.zalrorel.winkchat.module.chat.call;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.faceunity.FURenderer;
import com.faceunity.entity.Effect;
import com.google.gson.Gson;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.databinding.AvchatActivityBinding;
import com.zalrorel.winkchat.listener.InitView;
import com.zalrorel.winkchat.log.LogUtil;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.CallProof;
import com.zalrorel.winkchat.model.beans.CallSettingBean;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.Gift;
import com.zalrorel.winkchat.model.beans.IntCall;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean;
import com.zalrorel.winkchat.model.beans.UpLoadPhotoRunnable;
import com.zalrorel.winkchat.model.beans.UserFull;
import com.zalrorel.winkchat.model.beans.notification.GiftReceiveNotificationBean;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.module.chat.log.MatchLog;
import com.zalrorel.winkchat.utils.DialogUtil;
import com.zalrorel.winkchat.utils.FileUtil;
import com.zalrorel.winkchat.utils.NV21ToBitmap;
import com.zalrorel.winkchat.utils.PayUtil;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.utils.ScreenUtil;
import com.zalrorel.winkchat.utils.UmengDiyEventUtilKt;
import com.zalrorel.winkchat.utils.UmengEventBean;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.BaseActivity;
import com.zalrorel.winkchat.view.BaseBindActivity;
import com.zalrorel.winkchat.view.adapter.ARRecyclerAdapter;
import com.zalrorel.winkchat.view.adapter.MatchReportAdapter;
import com.zalrorel.winkchat.view.adapter.MatchSettingAdapter;
import com.zalrorel.winkchat.view.emoji.EmoticonPickerView;
import com.zalrorel.winkchat.view.emoji.IEmoticonSelectedListener;
import com.zalrorel.winkchat.view.iwidget.BeautyControlView;
import com.zalrorel.winkchat.view.iwidget.CountDownView;
import com.zalrorel.winkchat.view.iwidget.LineClickCountDownView;
import com.zalrorel.winkchat.view.iwidget.RectangleProgressView;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;
import com.zalrorel.winkchat.viewmodel.render.EffectEnum;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoChatActivity extends BaseBindActivity<AvchatActivityBinding>
    implements VideoChatUI.TouchZoneCallback, IEmoticonSelectedListener, Gift.GiftOnLoadCallback,
    VideoChatViewModel.onRefreshViewListener {
  private static final int AR_SPAN_CONT = 5;
  public static final String CALL_SCENE = "call";
  private static final String TAG = "VideoChatActivity";

  private static final int RECT_PROGRESS_MAX = 180;

  private final String KEY_IN_CALLING = "KEY_IN_CALLING";
  private final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
  private final String KEY_CALL_AVCHATDATA = "KEY_CALL_AVCHATDATA";
  private final String KEY_NEEDCALL = "KEY_NEEDCALL";
  private final String KEY_CALL_TYPE = "KEY_CALL_TYPE";

  // notification
  private AVChatData avChatData;
  private VideoChatNotification notifier;
  private boolean isUserFinish = false;
  private boolean isNeedCall;

  private VideoChatUI videoChatUI;
  private VideoChatController videoChatController;
  private VideoChatViewModel videoChatViewModel;
  private FURenderer mFURenderer;
  private AVChatCameraCapturer mVideoCapturer;
  private String call_type;
  private AlertDialog alertDialog;
  private RelativeLayout relativeLayout;
  private Runnable callDelayRunnable;
  boolean isOutAnimator = false;
  private CallProof callProof;
  private boolean isIncomingCall;

  private CountDownView call_countdown;

  private RectangleProgressView rect_progress;

  private float currentProgress;

  private long mLastClickTime;

  private UserFull userFull;



  private View addFriendTipLayout;

  private View openGiftBtn;

  private LineClickCountDownView lineClickBtn;
  private View lineClickLayout;
  private ImageView lineClickShowImage;
  private Map<String, Gift> donateGifts = new HashMap<>();
  private EmoticonPickerView emoticonPickerView;
  private SVGAImageView svgaImageView;
  private Gift curGift;
  private boolean isStartLineClick;
  private String curHitId;
  private int curHitCount;

  private ImageView video_online_cancel;

  private RelativeLayout online_bottom;

  public VideoChatUI getVideoChatUI() {
    return videoChatUI;
  }

  public FURenderer getmFURenderer() {
    return mFURenderer;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // C.USER_ID is filled from the cached user before anything else reads it. Later steps in
    // onCreate, including switchAction, pass it as the local stream id.
    if ((C.USER_ID == null || C.USER_ID.equals(""))
        && UserInfoCache.init().getUser() != null
        && UserInfoCache.init().getUser().getResult() != null
        //getId不为空
        && UserInfoCache.init().getUser().getResult().getId() != null) {
      //获取用户id
      C.USER_ID = UserInfoCache.init().getUser().getResult().getId();
    }

    // With no user id the activity cannot place or show a call, so it is closed. finish() only
    // schedules the close, and the rest of onCreate still runs in this pass.
    if (C.USER_ID == null || "".equals(C.USER_ID)) {

      if (VideoChatKit.isOffline()) {
        Toast.makeText(this, "用户信息获取失败", Toast.LENGTH_LONG).show();
      }

      finish();
    }
    //不显示
    SPUtil.write("match", "showEvaluation", false);



    super.onCreate(savedInstanceState);
    videoChatViewModel = new VideoChatViewModel(this);
    videoChatViewModel.setOnRefreshViewListener(this);


    VideoChatProfile.getInstance().setAVChatting(false);
    VideoChatProfile.getInstance().activityLaunched();
    dismissKeyguard();

    //解析 相关数据

    parseIntent();

    videoChatController = new VideoChatController(this, avChatData);
    videoChatController.setCall_type(call_type);
    videoChatUI = new VideoChatUI(this, getRootView(), avChatData, videoChatController,this);



    getRootView().findViewById(R.id.avchat_surface_layout).setVisibility(View.VISIBLE);



    videoChatUI.initWidget();
    initWidget();

    emoticonPickerView = findViewById(R.id.emoticon_picker_view);
    emoticonPickerView.show(this);


    // The renderer must exist before initARCreate and initMeiyanCreate, because the AR adapter and
    // the beauty control view are both handed this instance.
    mFURenderer = initFURenderer();
    /**
     * 加载 AI 美颜驱动
     */
    mFURenderer.loadItems();


    // init() looks up the two ViewStubs, so it has to come before initARCreate and
    // initMeiyanCreate, which inflate them.
    init();

    initARCreate();

    initMeiyanCreate();

    // Both panels are inflated up front but stay invisible until showAR or showMeiyan slides them
    // in.
    mBottomViewStub_AR.setVisibility(View.INVISIBLE);

    mBottomViewStub_Meiyan.setVisibility(View.INVISIBLE);


    // The small surface is set up for the local stream before any call path runs.
    switchAction();
    setTran(this);

    videoChatViewModel.getMyMoneyInfo();

    updateAddFriendIcon();

    MatchLog.e(TAG, "glSurfaceViewOnResume");

  }

  /**
   * This picks one of three entry paths. Outgoing with isNeedCall dials. Outgoing without it joins
   * a call that already exists. Incoming shows the answer screen. Every path ends by arming the
   * 5-second timeout.
   */
  private void switchAction() {
    //初始化SurfaceView
    videoChatUI.initSmallSurfaceView(C.USER_ID);//自己的视频流
    if (!isIncomingCall) {
      if (isNeedCall) {
        MatchLog.d(TAG, "进入VideoChatActivity开始准备拨打电话：switchAction:doOutgoingCall");
        doOutgoingCall();
      } else {
        MatchLog.d(TAG, "进入VideoChatActivity适配好友接听了自己拨打的电话流程：switchAction:for friend call");
        if (avChatData != null && videoChatController != null) {
          videoChatController.setAvChatData(avChatData);
          // The front camera capturer is created only once and shared with the controller, so a
          // repeated pass does not set up a second capturer.
          if (mVideoCapturer == null) {
            //前置摄像头
            mVideoCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
            AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
            videoChatController.setmVideoCapturer(mVideoCapturer);
          }
          //显示对方视频
          if (handler != null) {
            // The peer's large surface is attached after 3 seconds, and only if the call is marked
            // as chatting by then and the peer account is non-null.
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                boolean isAVChatting = VideoChatProfile.getInstance().isAVChatting();
                String userId = avChatData.getAccount();
                if (isAVChatting && userId != null) {
                  videoChatUI.initLargeSurfaceView(avChatData.getAccount());
                }
              }
            }, 3000);
          }
        }
        doCallEstablished();
        //开始预览
        AVChatManager.getInstance().startVideoPreview();
        // timeOutReMatch is also called at the end of switchAction. Each call cancels the pending
        // timeout and posts a new one, so only the last one counts.
        timeOutReMatch();
      }
      // Outgoing calls take the peer id from the nested result when present, otherwise from the
      // top-level to_id.
      if (callProof != null) {
        if (callProof.getResult() != null) {
          videoChatViewModel.getUserFull(callProof.getResult().getTo_id());

        } else {
          videoChatViewModel.getUserFull(callProof.getTo_id());
        }
      }
    } else { //被叫
      MatchLog.d(TAG, "进入VideoChatActivity接听电话：switchAction:showIncomingCall");

      videoChatUI.showIncomingCall(avChatData);
      videoChatViewModel.getUserFull(avChatData.getAccount());
    }

    timeOutReMatch();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // setIntent must come before parseIntent, because parseIntent reads getIntent(). In the wrong
    // order the old extras would be parsed again.
    setIntent(intent);
    parseIntent();
    super.onNewIntent(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Observers are registered on every resume because onPause always unregisters one set of them.
    videoChatController.registerObserves(true);
    cancelCallingNotifier();
    videoChatViewModel.getConfig();

    if (mBeautyControlView != null) {
      mBeautyControlView.onResume();
    }

    if (YxUtil.getInstance().getiBarrageWidget() != null) {
      YxUtil.getInstance().getiBarrageWidget().clearAllBarrage();
    }
    MatchLog.d(TAG, "onResume");
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Which observer set is dropped depends on whether the controller still needs call-status
    // events while paused.
    if (videoChatController.isNeedHandleCallStatus()) {
      videoChatController.registerObserves2(false);
    } else {
      videoChatController.registerObserves(false);
    }
    MatchLog.d(TAG, "onPause");
  }

  @Override
  protected void onStop() {
    super.onStop();
    // On stop, a calling notification is shown unless finish() has already been called; see
    // activeCallingNotifier.
    activeCallingNotifier();
  }

  @Override
  protected void onDestroy() {
    // Any live chat is hung up before the flags and renderer are torn down.
    handUpCurrentChat();
    VideoChatProfile.getInstance().setAVChatting(false);
    cancelCallingNotifier();
    if (mFURenderer != null) {
      mFURenderer.destroyItems();
    }

    if (handler != null) {
      // The other three runnables are removed only when the evaluation counter exists, which is
      // after doCallEstablished has run.
      if (runnable != null) {
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(callDelayRunnable);
        handler.removeCallbacks(timeOutRunnable);
        handler.removeCallbacks(trackingRunnable);
      }
      if (upLoadPhotoRunnable != null) {
        handler.removeCallbacks(upLoadPhotoRunnable);
        // This clears every pending post on the handler, including the one-shot photo-upload
        // lambdas that removeCallbacks cannot name.
        handler.removeCallbacksAndMessages(null);
        upLoadPhotoRunnable = null;
      }
      // The handler is nulled last. Posted runnables and the upload loop check it for null before
      // posting again.
      handler = null;
    }

    super.onDestroy();
  }

  protected ViewStub mBottomViewStub_AR;
  protected ViewStub mBottomViewStub_Meiyan;
  private View arView;
  private View meiyanView;


  private ARRecyclerAdapter arRecyclerAdapter;
  private BeautyControlView mBeautyControlView;

  private void initARCreate() {
    mBottomViewStub_AR.setLayoutResource(R.layout.layout_fu_effect);
    arView = mBottomViewStub_AR.inflate();

    RecyclerView arRecyclerView = (RecyclerView) findViewById(R.id.fu_effect_recycler);
    // The effect grid shows AR_SPAN_CONT (5) items per row.
    arRecyclerView.setLayoutManager(new GridLayoutManager(this, AR_SPAN_CONT));
    arRecyclerView.setHasFixedSize(true);
    arRecyclerView.setAdapter(
        arRecyclerAdapter = new ARRecyclerAdapter(this, 1, mFURenderer)
    );
    ((SimpleItemAnimator) arRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    arRecyclerAdapter.notifyDataSetChanged();
  }

  private void initMeiyanCreate() {
    mBottomViewStub_Meiyan.setLayoutResource(R.layout.layout_fu_beauty);
    meiyanView = mBottomViewStub_Meiyan.inflate();
    mBeautyControlView = (BeautyControlView) findViewById(R.id.fu_beauty_control);
    mBeautyControlView.setOnFUControlListener(mFURenderer);
  }

  private FURenderer initFURenderer() {
    // The effect at index 1 becomes the default only when at least two effects exist; otherwise
    // there is no default effect.
    ArrayList<Effect> effects = EffectEnum.getEffectsByEffectType(1);
    return new FURenderer.Builder(this)
        .inputTextureType(1)
        .defaultEffect(
            effects.size() > 1 ? effects.get(1) : null
        )
        .inputImageOrientation(270)
        .build();
  }


  /**
   * The beauty panel slides up from dp204 below its resting spot over 200 ms. On hide, the stub is
   * made invisible only when the slide-out animation ends.
   */
  private void showMeiyan(boolean isShow) {
    float meiyanHeight = getResources().getDimension(R.dimen.dp204);
    if (isShow) {
      mBottomViewStub_Meiyan.setVisibility(View.VISIBLE);
      meiyanView.setTranslationY(meiyanHeight);
      ObjectAnimator.ofFloat(meiyanView, "translationY", meiyanHeight, 0).setDuration(200).start();
    } else {
      if (meiyanView != null) {
        if (meiyanView.getVisibility() == View.VISIBLE) {
          ObjectAnimator objectAnimator =
              ObjectAnimator.ofFloat(meiyanView, "translationY", 0, meiyanHeight).setDuration(200);
          objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              mBottomViewStub_Meiyan.setVisibility(View.INVISIBLE);
            }
          });
          objectAnimator.start();
        }
      }
    }
  }

  /**
   * Same slide pattern for the AR panel, using dp200. A hide request with no panel or an already
   * hidden panel returns early and skips the adapter refresh.
   */
  private void showAR(boolean isShow) {
    float arHeight = getResources().getDimension(R.dimen.dp200);
    if (isShow) {
      mBottomViewStub_AR.setVisibility(View.VISIBLE);
      arView.setTranslationY(arHeight);
      ObjectAnimator.ofFloat(arView, "translationY", arHeight, 0).setDuration(200).start();
    } else {
      if (arView != null) {
        if (arView.getVisibility() == View.VISIBLE) {
          ObjectAnimator objectAnimator =
              ObjectAnimator.ofFloat(arView, "translationY", 0, arHeight).setDuration(200);
          objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              mBottomViewStub_AR.setVisibility(View.INVISIBLE);
            }
          });
          objectAnimator.start();
        } else {
          return;
        }
      } else {
        return;
      }
    }

    // The adapter is refreshed after a real show or hide so that the selected effect is drawn
    // correctly.
    if (arRecyclerAdapter != null) {
      arRecyclerAdapter.notifyDataSetChanged();
    }
  }

  private void init() {
    mBottomViewStub_AR = findViewById(R.id.fu_base_bottom);
    mBottomViewStub_AR.setInflatedId(R.id.fu_base_bottom);
    mBottomViewStub_Meiyan = findViewById(R.id.fu_base_bottom_meiyan);
    mBottomViewStub_Meiyan.setInflatedId(R.id.fu_base_bottom_meiyan);


    initAddFriendTipLayout();


    call_countdown = findViewById(R.id.call_countdown);



    // When the call countdown finishes, it hides itself and reveals the gift and hang-up buttons.
    call_countdown.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
      @Override
      public void countDownFinished() {
        call_countdown.setVisibility(View.GONE);
        openGiftBtn.setVisibility(View.VISIBLE);
        video_online_cancel.setVisibility(View.VISIBLE);
      }
    });

    rect_progress = findViewById(R.id.rect_progress);
    call_small_surface_timer_layout = findViewById(R.id.call_small_surface_timer_layout);
    rect_progress.setProgressListener(new RectangleProgressView.progressListener() {
      @Override
      public void over() {

      }

      @Override
      public void start() {

      }

      @Override
      public void progress(int progress, float currentProgress) {
        // The threshold is RECT_PROGRESS_MAX - 1, so progress above 179 of 180 stops the bar. The
        // value is stored so that the duration response can tell the bar has already run out.
        if (currentProgress > RECT_PROGRESS_MAX - 1) {
          VideoChatActivity.this.currentProgress = currentProgress;
          rect_progress.stop();
          call_small_surface_timer_layout.setVisibility(View.INVISIBLE);
          // Running out triggers a fresh duration check. Its response either restarts the bar or
          // ends the call.
          videoChatViewModel.caculateTalkDuration();
        }
      }
    });
// 单位换算
    rect_progress.setThickness(ScreenUtil.dip2px(this, 1));

    // Taps are throttled to one per 500 ms.
    ViewExtendFunKt.click(findViewById(R.id.call_recharge), 500, new Function1<View, Unit>() {
      @Override
      public Unit invoke(View view) {

        DialogUtil.showBottomDialog2(VideoChatActivity.this, R.layout.call_buy_coin,
            new InitView() {
              @Override
              public void initView(View v) {

                RecyclerView match_coin_rv = v.findViewById(R.id.match_coin_rv);

                DialogUtil.updateCoinBottomDialog(VideoChatActivity.this, match_coin_rv,
                    3, 4
                );
              }
            }, new DialogInterface.OnCancelListener() {
              @Override
              public void onCancel(DialogInterface dialog) {


              }
            }
        );
        // The Kotlin Function1 requires a return value; null stands for Unit here.
        return null;
      }
    });
  }

  /**
   * ***************************************** 退出 ********************************
   */
  public void cancelMatch() {
    MatchLog.d(TAG, "取消匹配：closeSession");

    if (videoChatViewModel != null) {
      videoChatViewModel.cancelMatch2();
    }
    if (videoChatUI != null) {
      videoChatUI.doHangUp();
    }
  }

  /**
   * The list is rebuilt each time so the mute icons match the current state. The item order
   * (camera switch, audio, camera, report) must match the positions in the click switch below.
   */
  private void refreshSetting() {
    List<CallSettingBean> callSettingBeans = new ArrayList<>();
    CallSettingBean callSettingBean1 = new CallSettingBean();
    callSettingBean1.setResId(R.mipmap.icon_rot);
    callSettingBean1.setContent(getString(R.string.switchCamera));

    callSettingBeans.add(callSettingBean1);

    CallSettingBean callSettingBean2 = new CallSettingBean();
    boolean isAudioMute = AVChatManager.getInstance().isLocalAudioMuted();
    if (isAudioMute) {
      callSettingBean2.setResId(R.mipmap.icon_nosound_h);
      callSettingBean2.setContent(getString(R.string.openAudio));
    } else {
      callSettingBean2.setResId(R.mipmap.icon_nosound_n);
      callSettingBean2.setContent(getString(R.string.CloseAudio));
    }

    callSettingBeans.add(callSettingBean2);


    CallSettingBean callSettingBean3 = new CallSettingBean();
    boolean isVideoMute = AVChatManager.getInstance().isLocalVideoMuted();

    if (isVideoMute) {
      callSettingBean3.setResId(R.mipmap.icon_nocamera_h);
      callSettingBean3.setContent(getString(R.string.openCamera));
    } else {
      callSettingBean3.setResId(R.mipmap.icon_nocamera_n);
      callSettingBean3.setContent(getString(R.string.closeCamera));
    }

    callSettingBeans.add(callSettingBean3);


    CallSettingBean callSettingBean4 = new CallSettingBean();
    callSettingBean4.setResId(R.mipmap.icon_rep2);
    callSettingBean4.setContent(getString(R.string.report));

    callSettingBeans.add(callSettingBean4);

    RecyclerView call_setting_recyclerview = (RecyclerView) findViewById(R.id.call_setting_recyclerview);

    call_setting_recyclerview.setLayoutManager(new LinearLayoutManager(VideoChatActivity.this));
    MatchSettingAdapter matchSettingAdapter =
        new MatchSettingAdapter(VideoChatActivity.this, callSettingBeans);

    matchSettingAdapter.setCallSettingItemclickListener(new MatchSettingAdapter.CallSettingItemclickListener() {
      @Override
      public void onItemclick(int position) {
        switch (position) {
          case 0:
            videoChatController.switchCamera();

            break;

          case 1:
            if (videoChatUI != null) {
              videoChatUI.switchAudio();
              // The list is rebuilt after a toggle so its icon and label flip.
              refreshSetting();
            }
            break;

          case 2:
            if (videoChatUI != null) {

              videoChatUI.switchCamera();
              refreshSetting();

            }
            break;


          case 3:
            callReport();
            break;
        }

        // Every item tap closes the settings panel and brings the other controls back.
        showOrHideCameraAudioSwitch(true, false);
      }
    });
    call_setting_recyclerview.setAdapter(matchSettingAdapter);
    matchSettingAdapter.notifyDataSetChanged();
  }

  /**
   * The server hang-up request is sent only in the offline mode, and only when a chat id is known.
   */
  private void callHangupForOffline() {
    if (VideoChatKit.isOffline()) {
      long channelId = getChannelId();
      // -1 is the sentinel from getChannelId meaning no chat id was found.
      if (channelId != -1l) {
        //通知服务器挂断
        MatchLog.d(TAG, "线下测试环境结束通话：callHangup");
        PostRequest.callHangup(channelId);
      }
    }
  }

  /**
   * Incoming calls read the id from their own avChatData. Outgoing calls read it from the
   * controller, which holds the data of the call it placed.
   */
  private long getChannelId() {
    long channelId = -1l;
    if (isIncomingCall) {
      if (avChatData != null) {
        channelId = avChatData.getChatId(); //会话id
      }
    } else {
      if (videoChatController != null && videoChatController.getAvChatData() != null) {
        channelId = videoChatController.getAvChatData().getChatId();
      }
    }
    return channelId;
  }

  private void initWidget() {



    svgaImageView = findViewById(R.id.svga_show);
    svgaImageView.setCallback(new SVGACallback() {
      @Override
      public void onFinished() {
        // Each time a gift animation finishes, the head of the gift queue is removed and the next
        // one is played.
        updateGiftLayout();
      }

      @Override
      public void onPause() {

      }

      @Override
      public void onRepeat() {

      }

      @Override
      public void onStep(int frame, double percentage) {

      }
    });

    relativeLayout = findViewById(R.id.epv_layout);


    online_bottom = findViewById(R.id.rl_call_bottom);

    video_online_cancel = findViewById(R.id.video_online_cancel);
    video_online_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MatchLog.d(TAG, "点击了按钮关闭通话");
        closeChat();
      }
    });
    lineClickLayout = findViewById(R.id.rl_line_click_layout);
    lineClickShowImage = findViewById(R.id.line_click_gift_image);
    openGiftBtn = findViewById(R.id.video_gift);
    openGiftBtn.setOnClickListener(v -> {
      // The gift panel opens only when a config with at least one gift is loaded; otherwise the
      // bottom bar stays visible.
      if (Config.getConfig() != null
          && Config.getConfig().getResult().getGifts().size() > 0) {
        showOnlineBottom(false);
        showGift(true);
      } else {
        showOnlineBottom(true);
        if (VideoChatKit.isOffline()) {
          Toast.makeText(this, "获取礼物列表为空", Toast.LENGTH_LONG).show();
        }
      }
    });
    lineClickBtn = findViewById(R.id.line_click_countdown);
    lineClickBtn.setAddCountDownListener(new LineClickCountDownView.OnCountDownFinishListener() {
      @Override
      public void countDownFinished() {
        // Clearing curHitId makes sendLineClick ignore taps until a new combo starts.
        curHitId = "";
        isStartLineClick = false;
        lineClickLayout.setVisibility(View.GONE);
        openGiftBtn.setVisibility(View.VISIBLE);
      }
    });

    lineClickBtn.setOnClickListener(v -> {
      sendLineClick();
    });

    findViewById(R.id.giftDonate).setOnClickListener(v -> {
      checkGiftCoin();
    });


    ViewExtendFunKt.click(findViewById(R.id.buycoin), 500,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View view) {
            showGift(false);

            DialogUtil.showBottomDialog2(VideoChatActivity.this, R.layout.call_buy_coin,
                new InitView() {
                  @Override
                  public void initView(View v) {
                    UmengDiyEventUtilKt.actionEvent(VideoChatActivity.this, "vidoe_reward_bug_gold");
                    RecyclerView match_coin_rv = v.findViewById(R.id.match_coin_rv);

                    DialogUtil.updateCoinBottomDialog(VideoChatActivity.this, match_coin_rv,
                        3, 3
                    );
                  }
                }, new DialogInterface.OnCancelListener() {
                  @Override
                  public void onCancel(DialogInterface dialog) {
                    showOnlineBottom(true);

                  }
                }
            );

            return null;
          }
        }
    );

    ViewExtendFunKt.click(findViewById(R.id.ar_right), 500,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View view) {

            showOrHideCameraAudioSwitch(false, true);
            return null;
          }
        }
    );

    ViewExtendFunKt.click(findViewById(R.id.online_meiyan), 500,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View view) {

            showMeiyan(true);
            showOnlineBottom(false);

            return null;
          }
        }
    );

    ViewExtendFunKt.click(findViewById(R.id.online_ar), 500,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View view) {


            showAR(true);
            showOnlineBottom(false);

            return null;
          }
        }
    );

    ViewExtendFunKt.click(findViewById(R.id.jubao), 500,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View view) {
            callReport();
            return null;
          }
        }
    );

    ViewExtendFunKt.click(findViewById(R.id.vod_friend_add_btn), 500,
        new Function1<View, Unit>() {
          @Override
          public Unit invoke(View view) {

            // The peer id is chosen the same way as in updateAddFriendIcon. If no id is found, the
            // tap does nothing.
            String userId = "";

            if (isIncomingCall) {
              if (avChatData != null) {
                userId = avChatData.getAccount();
              }
            } else {
              if (callProof != null) {
                if (callProof.getResult() != null) {
                  userId = callProof.getResult().getTo_id();
                } else {
                  userId = callProof.getTo_id();
                }
              }
            }

            if ("".equals(userId)) {
              return null;
            }


            YxUtil.getInstance().addFriend(VideoChatActivity.this, userId);
            return null;
          }

        }
    );

  }

  /**
   * ***************************************** 退出 ********************************
   */

  private void closeChat() {
    VideoChatProfile.getInstance().setAVChatting(false);
    // The listener is set before the dialog can appear. Confirming hangs up; declining puts the
    // chatting flag back to true, since it was cleared above.
    setEvalutationAlertDialogListener(new BaseActivity.EvaluationAlertDialogListener() {
      @Override
      public void action(boolean sure) {
        if (sure) {
          if (videoChatUI == null) {
            return;
          }
          MatchLog.d(TAG, "主动结束通话第1个入口");
          VideoChatProfile.getInstance().setAVChatting(false);

          callHangupForOffline();
          videoChatUI.doHangUp();
        } else {
          VideoChatProfile.getInstance().setAVChatting(true);
        }
      }
    });
    // The evaluation dialog is shown only after at least 60 seconds of call time. Shorter calls
    // hang up at once.
    if (SPUtil.readBoolean("match", "showEvaluation")) {
      showEvaluationAlertDialog();
    } else {
      SPUtil.write("match", "showEvaluation", false);
      if (handler != null) {
        if (runnable != null) {
          handler.removeCallbacks(runnable);
        }
      }
      if (videoChatUI == null) {
        return;
      }
      MatchLog.d(TAG, "主动结束通话第2个入口");
      VideoChatProfile.getInstance().setAVChatting(false);
      callHangupForOffline();
      videoChatUI.doHangUp();
    }
  }

  private void callReport() {
    DialogUtil.showBottomDialog(VideoChatActivity.this, R.layout.jubao_layout, new InitView() {
      @Override
      public void initView(View v) {
        RecyclerView match_report = v.findViewById(R.id.match_report);
        DialogUtil.updateReportBottomDialog(VideoChatActivity.this, match_report);

        // The adapter cast relies on updateReportBottomDialog having installed a
        // MatchReportAdapter.
        MatchReportAdapter reportAdapter = (MatchReportAdapter) match_report.getAdapter();
        reportAdapter.setReportItemclickListener(new MatchReportAdapter.ReportItemclickListener() {
          @Override
          public void onItemclick(int position) {
            // The dialog content is hidden right away. The report result arrives later as
            // HELP_REPORT.
            v.setVisibility(View.GONE);
            if (isIncomingCall) {
              if (avChatData != null) {
                videoChatViewModel.report(avChatData.getAccount(), position, CALL_SCENE,
                    avChatData.getChatId()
                );
              }
            } else {
              if (callProof != null) {
                String toId = null;
                if (callProof.getResult() != null) {
                  toId = callProof.getResult().getTo_id();
                } else {
                  String temp = callProof.getTo_id();
                  if (temp != null) {
                    toId = temp;
                  }
                }
                videoChatViewModel.report(toId, position, CALL_SCENE,
                    videoChatController.getAvChatData().getChatId()
                );
              }
            }
          }
        });
      }
    });
  }

  private void helpSettingShow(boolean show) {
    ImageView mSetting = findViewById(R.id.online_meiyan);
    ImageView mPX = findViewById(R.id.online_ar);
    if (show) {
      openGiftBtn.setVisibility(View.VISIBLE);
      mSetting.setVisibility(View.VISIBLE);
      mPX.setVisibility(View.VISIBLE);
    } else {
      openGiftBtn.setVisibility(View.INVISIBLE);
      mSetting.setVisibility(View.INVISIBLE);
      mPX.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * With isOnTouch true, onClick chooses show (true) or hide (false). With isOnTouch false, the
   * panel toggles. Showing the panel always hides the gift, beauty and AR buttons, and hiding it
   * brings them back.
   */
  private void showOrHideCameraAudioSwitch(boolean isOnTouch, boolean onClick) {
    View audioCameraSwitch = findViewById(R.id.audioCameraSwitch);
    if (isOnTouch) { //点击了其他组件
      if (onClick) {
        audioCameraSwitch.setVisibility(View.VISIBLE);
        refreshSetting();

        helpSettingShow(false);
      } else {
        audioCameraSwitch.setVisibility(View.INVISIBLE);
        helpSettingShow(true);
      }
    } else {
      if (!audioCameraSwitch.isShown()) {
        audioCameraSwitch.setVisibility(View.VISIBLE);
        refreshSetting();

        helpSettingShow(false);
      } else {
        audioCameraSwitch.setVisibility(View.INVISIBLE);
        helpSettingShow(true);
      }

    }
  }

  //解锁屏幕
  private void dismissKeyguard() {
    // These flags let the call screen appear over the lock screen, turn the display on, and keep
    // it on for the whole call.
    final int mask =
        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    getWindow().addFlags(mask);
  }

  /**
   * ***************************** 入口函数 *****************************
   */
  private void parseIntent() {
    // Outgoing calls default isNeedCall to true. avChatData is read from the intent only for
    // incoming calls or joined calls. When dialing, it keeps whatever value it already had.
    isIncomingCall = getIntent().getBooleanExtra(KEY_IN_CALLING, false);
    if (!isIncomingCall) {
      MatchLog.d(TAG, "当前是主叫方");
      callProof = (CallProof) getIntent().getSerializableExtra(KEY_CALL_CONFIG);
      isNeedCall = getIntent().getBooleanExtra(KEY_NEEDCALL, true); //拨打音视频

      call_type = getIntent().getStringExtra(KEY_CALL_TYPE);

      MatchLog.i(TAG, "call_type:" + call_type);

      if (!isNeedCall) {
        MatchLog.d(TAG, "当前不需要拨打电话，适配好友通话");
        avChatData = (AVChatData) getIntent().getSerializableExtra(KEY_CALL_AVCHATDATA);
      } else {
        MatchLog.d(TAG, "当前需要拨打电话，适配随机匹配或者弹幕流程");
      }
    } else { //被叫
      MatchLog.d(TAG, "当前是被叫方");
      avChatData = (AVChatData) getIntent().getSerializableExtra(KEY_CALL_AVCHATDATA);
    }
  }

  /**
   * ******************************** 监听函数 ****************************
   */

  @Override
  public void showFriendMsg(@NotNull AddFriendNotify notify, @NotNull SystemMessage systemMessage) {
    super.showFriendMsg(notify,systemMessage);


    // Friend adds that need no reply are ignored. An accepted request hides the add button. A
    // verify request shows the accept/reject tip.
    if (notify == null ||
        (notify.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT)
    ) {
    } else if (notify.getEvent() == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
      YxUtil.getInstance().showOrHideView(findViewById(R.id.vod_friend_add_btn), false);
    } else if (notify.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) { //发起好友 请求

      if (addFriendTipLayout != null) {
        addFriendTipLayout.setVisibility(View.VISIBLE);
        addFriendTipLayout.requestLayout();
      }

      RelativeLayout view = findViewById(R.id.rl_addfriend);
      if (view != null) {
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
      }

      YxUtil.getInstance().showOrHideView(findViewById(R.id.vod_friend_add_btn), false);
    }
  }

  RequestCallback callback = new RequestCallback<Void>() {
    @Override
    public void onSuccess(Void param) {

      if (VideoChatKit.isOffline()) {
        Toast.makeText(VideoChatActivity.this, "应答申请添加好友成功", Toast.LENGTH_LONG).show();
      }
    }

    @Override
    public void onFailed(int code) {
      // When a reply fails, the add button is shown again so the user can retry.
      YxUtil.getInstance().showOrHideView(findViewById(R.id.vod_friend_add_btn), true);
      if (VideoChatKit.isOffline()) {
        Toast.makeText(VideoChatActivity.this, "应答申请添加好友失败", Toast.LENGTH_LONG).show();
      }
    }

    @Override
    public void onException(Throwable exception) {
      YxUtil.getInstance().showOrHideView(findViewById(R.id.vod_friend_add_btn), true);
      if (VideoChatKit.isOffline()) {
        Toast.makeText(VideoChatActivity.this, "应答申请添加好友异常", Toast.LENGTH_LONG).show();
      }
    }
  };

  private View call_small_surface_timer_layout;
  private void initAddFriendTipLayout() {
    addFriendTipLayout = findViewById(R.id.addfriend_tip_view);
    ((ImageView) findViewById(R.id.addfriend_cancel)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        YxUtil.getInstance().showOrHideView(addFriendTipLayout, false);
        YxUtil.getInstance().showOrHideView(findViewById(R.id.vod_friend_add_btn), true);

        YxUtil.getInstance().showOrHideView(findViewById(R.id.rl_addfriend), false);

        String userId = "";
        // The reject reply goes to the peer id resolved here. If none is found, userId stays
        // empty.
        if (isIncomingCall) {
          if (avChatData != null) {
            userId = avChatData.getAccount();
          }
        } else {
          if (videoChatViewModel.getReceiverId() != null && !"".equals(videoChatViewModel.getReceiverId())) {
            userId = videoChatViewModel.getReceiverId();
          }
        }

        NIMClient.getService(FriendService.class).ackAddFriendRequest(userId, false).setCallback(callback);
      }
    });
    ((ImageView) findViewById(R.id.addfriend_acc)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        YxUtil.getInstance().showOrHideView(addFriendTipLayout, false);

        YxUtil.getInstance().showOrHideView(findViewById(R.id.rl_addfriend), false);

        // The accept reply prefers the view model's receiver id and falls back to the incoming
        // call's account.
        String userId = videoChatViewModel.getReceiverId() != null
            ? videoChatViewModel.getReceiverId() :
            avChatData.getAccount();
        NIMClient.getService(FriendService.class).ackAddFriendRequest(userId, true)
            .setCallback(callback);
      }
    });
  }

  /*
 * 更新添加好友按钮
 * */

  private void updateAddFriendIcon() {

    String account = "";
    if (isIncomingCall) {
      if (avChatData != null) {
        account = avChatData.getAccount();
      }
    } else {
      if (callProof != null) {
        if (callProof.getResult() != null) {
          account = callProof.getResult().getTo_id();
        } else {
          account = callProof.getTo_id();
        }
      }
    }

    if (isMyfriend(account)) {
      YxUtil.getInstance().showOrHideView(findViewById(R.id.vod_friend_add_btn), false);
    } else {
      YxUtil.getInstance().showOrHideView(findViewById(R.id.vod_friend_add_btn), true);
    }
  }

  /*
   * 是否是好友
   * */
  private boolean isMyfriend(String account) {
    boolean isMyFriend =
        NIMClient.getService(FriendService.class).isMyFriend(account);
    return isMyFriend;
  }

  /**
   * ************************************* notification ****************************************
   */

  @Override
  public void showCustomNotification(@NotNull CustomNotification notification) {
    super.showCustomNotification(notification);

    // Only notifications from the "no-reply" account are handled. The command is found by a
    // substring match on the raw content.
    if ("no-reply".equals(notification.getFromAccount())) {

      String message = notification.getContent();

      if (message.contains("gift.receipt")) { //收到了礼物
        GiftReceiveNotificationBean giftReceive =
            new Gson().fromJson(message, GiftReceiveNotificationBean.class);
        if (giftReceive != null) {
          addGiftItemLayout(new GiftReceive(giftReceive));
        }
      } else if (message.contains("call.discard")) {
        MatchLog.d(TAG, "收到强制挂电话通知");
        if (VideoChatKit.isOffline()) {
          Toast.makeText(VideoChatActivity.this, "收到强制挂电话通知", Toast.LENGTH_LONG).show();
        }

        cancelMatch();
      }
    }
  }

  private Handler handler = new Handler();

  /**
   * The talk duration is checked at most once every 10 seconds, and only by the caller.
   * mLastClickTime starts at 0, so the first frame always triggers a check.
   */
  public void doVideoFrameFilter() {
    if (!isIncomingCall) {
      long time = System.currentTimeMillis();
      long costTime = time - mLastClickTime;
      if (costTime >= 10 * 1000) {
        videoChatViewModel.caculateTalkDuration();
        mLastClickTime = time;
      }
    }
  }

  private Runnable trackingRunnable;
  private boolean isTracking;

  /**
   * Face tracking is sampled once, one second after the call is set up. The result is sent to the
   * peer as control byte 99 or 100, which handleCallControl handles on the other side.
   */
  private void handleTracking() {
    trackingRunnable = new Runnable() {
      @Override
      public void run() {
        if (mFURenderer != null) {
          isTracking = mFURenderer.isTracking();
          MatchLog.d(TAG, "相芯人脸识别：" + isTracking);

          long channelId = getChannelId();
          if (!isTracking) {

            if (videoChatUI != null) {
              videoChatUI.showOrHideTracking(true);
              AVChatManager.getInstance().sendControlCommand(channelId, (byte) 99, null);
            }
          } else {
            AVChatManager.getInstance()
                .sendControlCommand(channelId, (byte) 100, null);
          }
        }
      }
    };

    if (handler != null) {
      handler.postDelayed(trackingRunnable, 1000);
    }
  }

  public void doDeviceEvent(int code) {
    // Camera facing is changed under the controller's lock. Code 1110 marks a switch as started.
    // Code 1005 flips the facing only if a switch was pending, so a lone 1005 changes nothing.
    synchronized (videoChatController.getLock()) {
      if (code == 1110) {
        videoChatController.setSwitching(true);
      } else if (code == 1005) {
        if (videoChatController.isSwitching()) {
          videoChatController.setSwitching(false);

          if (videoChatController.getCameraFacing() == 1) {
            videoChatController.setCameraFacing(0);
          } else {
            videoChatController.setCameraFacing(1);
          }
        }
      }
    }
  }

  @Override
  public void incomingMessage(@NotNull List<IMMessage> list) {
    super.incomingMessage(list);
  }

  private int callTime;
  private Runnable runnable;


  public void doCallEstablished() {
    // The time base is set only once, so entering this method again does not restart the call
    // clock.
    if (videoChatController.getTimeBase() == 0) {
      videoChatController.setTimeBase(SystemClock.elapsedRealtime()); //设置通话时间
    }
    videoChatUI.showVideoInitLayout();


    // avChatData is refreshed from the controller, which holds the data for outgoing calls, before
    // it is used below.
    avChatData = videoChatController.getAvChatData();
    //上传通话hash
    doCallCreate();
    //设置成正在通话中
    VideoChatProfile.getInstance().setAVChatting(true);
    if (avChatData != null) {
      AVChatManager.getInstance().sendControlCommand(avChatData.getChatId(), (byte) 12, null);
    }
    if (avChatData != null) {
      SPUtil.write(this, "match", "channel_id", avChatData.getChatId());
      SPUtil.write("match", VideoChatExtras.MATCH_OPPOSITE_ID, avChatData.getAccount());
    }

    if (userFull != null) {

      try {
        initTitleMessage(userFull);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (call_countdown != null) {
      if (handler != null) {
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            call_countdown.startCountDown(); //开始
          }
        }, 500);  //定时器
      }
    }

    // The counter re-posts itself every second. At 60 ticks it sets the evaluation flag and stops.
    if (handler != null) { //每秒累计通话时长，满60秒后允许评价
      runnable = new Runnable() {
        @Override
        public void run() {
          callTime++;
          if (callTime >= 60) {
            SPUtil.write("match", "showEvaluation", true);
            handler.removeCallbacks(runnable);
          } else {
            if (runnable != null) {
              // 每隔1s循环执行run方法
              handler.postDelayed(runnable, 1000);
            }
          }
        }
      };
      handler.postDelayed(runnable, 1000); // 开始执行
    }
    //上传照片
    doUploadPic();

    handleTracking();
  }

  boolean isAction = false;

  private void doUploadPic() {
    // isAction makes the upload schedule start only once per activity, even if the call is set up
    // again.
    if (isAction) {
      return;
    }
    isAction = true;
    if (isIncomingCall) { //接听
      if (VideoChatProfile.getInstance().isFromFriend()) {
        oneVsOneDoUpLoadPhoto();
      } else {
        randomDoUpLoadPhoto();
      }
    } else { //拨打
      if (!isNeedCall) {
        oneVsOneDoUpLoadPhoto();
      } else {
        randomDoUpLoadPhoto(); //随机
      }
    }
  }

  private void randomDoUpLoadPhoto() {
    if (handler == null) {
      return;
    }
    // Random calls upload once after 5 s, then every 60 s from the 60-second mark.
    handler.postDelayed(() -> upLoadPhoto(""), 5000); //延时 5秒
    if (upLoadPhotoRunnable != null) {
      upLoadPhotoRunnable.time = 1000 * 60;
      handler.postDelayed(upLoadPhotoRunnable, 1000 * 60);
    }
  }

  private void oneVsOneDoUpLoadPhoto() { //多次调用
    if (handler == null) {
      return;
    }
    // Friend calls upload at 5 s, 1, 2, 4 and 7 minutes, then every 10 minutes from the 10-minute
    // mark.
    int[] times = {1000 * 5, 1000 * 60, 1000 * 60 * 2, 1000 * 60 * 4, 1000 * 60 * 7};
    for (int i : times) {
      handler.postDelayed(() -> upLoadPhoto(""), i);
    }
    if (upLoadPhotoRunnable != null) {
      upLoadPhotoRunnable.time = 1000 * 60 * 10;
      handler.postDelayed(upLoadPhotoRunnable, 1000 * 60 * 10);
    }

  }

  /**
   * One shared runnable re-posts itself every `time` milliseconds. It stops when `time` is 0 or
   * less, or when the handler has been nulled.
   */
  private UpLoadPhotoRunnable upLoadPhotoRunnable = new UpLoadPhotoRunnable(0) {
    @Override
    public void run() {
      upLoadPhoto("");
      if (time <= 0) {
        return;
      }
      if (handler == null) {
        return;
      }
      handler.postDelayed(upLoadPhotoRunnable, time);
    }
  };

  private void upLoadPhoto(String msgId) {

    // No snapshot work starts once the activity is finishing.
    if (isFinishing()) {
      return;
    }
    // Capture runs on a single background thread so that the 500 ms waits never block the UI.
    // Uploads therefore run one after another.
    PayUtil.INSTANCE.getSingleThreadExecutor().submit(() -> {
      View view = getWindow().getDecorView();  //获取通话部分的视觉画面
      if (view == null) {
        return null;
      }
      try {

        Bitmap one_bitmap;
        Bitmap other_bitmap;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565; //内存优化

        File myFile = new File(Environment.getExternalStorageDirectory(),
            "/Android/data/com.zalrorel.winkchat/files/snapshot");
        // The snapshot folder is emptied before each capture, so getFirstFilePath returns the file
        // just written.
        FileUtil.deleteFolderFile(myFile.getAbsolutePath(),
            false);
        // The peer's frame goes to one_bitmap and the local user's frame to other_bitmap. Each
        // call waits 500 ms for its file to appear.
        AVChatManager.getInstance().takeSnapshot(getPeerId());
        Thread.sleep(500);
        one_bitmap =
            BitmapFactory.decodeFile(FileUtil.getFirstFilePath(myFile.getAbsolutePath()),
                options);

        File myFile2 = new File(Environment.getExternalStorageDirectory(),
            "/Android/data/com.zalrorel.winkchat/files/snapshot");
        FileUtil.deleteFolderFile(myFile2.getAbsolutePath(),
            false);
        AVChatManager.getInstance()
            .takeSnapshot(UserInfoCache.init().getUser().getResult().getId());
        Thread.sleep(500);
        other_bitmap =
            BitmapFactory.decodeFile(FileUtil.getFirstFilePath(myFile2.getAbsolutePath()),
                options);

        Bitmap self = ViewExtendFunKt.toBitmap(view);

        //对原始图片设置缩放属性
        Matrix scaleSelf = new Matrix();
        // The decor view is scaled by 0.4 and then halved, giving 0.2 overall. For example,
        // 1080x1920 becomes 432x768 and then 216x384.
        scaleSelf.setScale(0.4f, 0.4f);

        Bitmap scaleSelfBitmap =
            Bitmap.createBitmap(self, 0, 0, self.getWidth(), self.getHeight(), scaleSelf, true);

        scaleSelfBitmap = Bitmap.createScaledBitmap(scaleSelfBitmap,
            scaleSelfBitmap.getWidth() / 2,
            scaleSelfBitmap.getHeight() / 2, true);

        Matrix scaleOther = new Matrix();
        // The local snapshot is scaled to 0.3 before the three images are combined.
        scaleOther.setScale(0.3f, 0.3f);
        Bitmap scaleOtherBitmap =
            Bitmap.createBitmap(other_bitmap, 0, 0, other_bitmap.getWidth(),
                other_bitmap.getHeight(), scaleOther, true);

        if (scaleSelfBitmap == null || one_bitmap == null || scaleOtherBitmap == null) {
          return null;
        }
        Bitmap bitmap =
            NV21ToBitmap.add3Bitmap(scaleSelfBitmap, one_bitmap, scaleOtherBitmap);
        photoToService(bitmap, msgId);
      } catch (Exception e) {
        LogUtil.e("lllttt", "VideoChatActivity.upLoadPhoto : " + e.getMessage());
      }

      return null;
    });
  }

  private String getPeerId() {
    String peerId;
    if (isIncomingCall) {
      if (avChatData == null) {
        return "";
      }
      peerId = avChatData.getAccount();
    } else {
      if (videoChatController == null || videoChatController.getAvChatData() == null) {
        return "";
      }
      peerId = videoChatController.getAvChatData().getAccount();
    }
    return peerId;
  }

  private void photoToService(Bitmap bitmap, String msgId) {
    PostRequest.uploadBitmap(bitmap, (reqType, key, value) -> {
      BaseBean baseBean = (BaseBean) value;
      if (baseBean != null && baseBean.getResult() != null) {
        // An empty msgId files the image as a routine call screenshot under the channel id.
        // Otherwise it is attached to the report whose id msgId holds, parsed as a long.
        if (TextUtils.isEmpty(msgId)) {
          PostRequest.screenshot("" + getChannelId(), "" + ((UpLoadPhotoBean) baseBean.getResult()).getId(), null);
        } else {
          PostRequest.reportScreenshot("", Long.parseLong(msgId), ((UpLoadPhotoBean) baseBean.getResult()).getId());
        }
      }
    });
  }

  @Override
  public void reportPhotoToService(@Nullable String msgId) {
    upLoadPhoto(msgId);
  }

  private void doCallCreate() {
    try {
      // Only outgoing calls that are not yet chatting and carry a call hash are reported to the
      // server.
      boolean isSeek = !VideoChatProfile.getInstance().isAVChatting() && !isIncomingCall; //判断 是否主动在用户信息页点击的视频通话
      isSeek = isSeek && callProof != null
          && callProof.getResult() != null
          && callProof.getResult().getCall_hash() != null;
      if (isSeek) {
        MatchLog.d(TAG, "通知winkchat服务器：准备开始建立通话...");
        long chatId = -1l;
        if (videoChatController != null && videoChatController.getAvChatData() != null) {
          chatId = videoChatController.getAvChatData().getChatId();
        } else {
          MatchLog.e(TAG, "通知winkchat服务器：准备建立通话获取参数出错：ChatId");
        }
        String callHash = null;
        if (callProof != null && callProof.getResult() != null && callProof.getResult().getCall_hash() != null) {
          callHash = callProof.getResult().getCall_hash();
        } else {
          MatchLog.e(TAG, "通知winkchat服务器：准备建立通话获取参数出错：callHash");
        }

        if (callHash == null || "".equals(callHash)) {
          MatchLog.e(TAG, "通知winkchat服务器：准备建立通话时参数出错：callHash为空");
          return;
        }

        MatchLog.d(TAG, "通知winkchat服务器：建立通话:chatId:" + chatId + "&callHash:" + callHash);

        videoChatViewModel.callCreate(videoChatController.getAvChatData().getChatId(), callProof.getResult().getCall_hash());

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showOnlineBottom(boolean isShow) {
    if (online_bottom == null) {
      return;
    }
    if (isShow) {
      online_bottom.setVisibility(View.VISIBLE);
    } else {
      online_bottom.setVisibility(View.INVISIBLE);
    }
  }

  public void doCallHangupObserver(AVChatCommonEvent notification) {
    avChatData = videoChatController.getAvChatData();
    // Hang-up events for any chat other than the current one are ignored.
    if (avChatData == null || avChatData.getChatId() != notification.getChatId()) {
      return;
    }
    if (handler != null) {
      if (runnable != null) {
        handler.removeCallbacks(runnable);
      }
    }

    //挂断通话
    hangUpByOther(2);
    MatchLog.e(TAG, "通话被对方挂断：exitCode：HANGUP");
    cancelCallingNotifier();
    // A missed-call notification is shown only for incoming calls that were never connected.
    if (isIncomingCall && !VideoChatProfile.getInstance().isAVChatting()) {
      activeMissCallNotifier();
    }
  }

  public void doCallAckObserver(AVChatCalleeAckEvent ackInfo) {
    AVChatData avChatData = videoChatController.getAvChatData();
    if (avChatData == null || avChatData.getChatId() != ackInfo.getChatId()) { //会话ID不一致
      return;
    }

    if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) { //对方忙
      MatchLog.d(TAG, "对方正忙！");
      hangUpByOther(6);
      MatchLog.e(TAG, "通话被对方挂断：exitCode：PEER_BUSY");
      Toast.makeText(this, getString(R.string.peerBusy), Toast.LENGTH_LONG).show();
    } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) { //拒绝
      MatchLog.d(TAG, "对方拒绝接听电话！");
      hangUpByOther(5);
      MatchLog.e(TAG, "通话被对方挂断：exitCode：REJECT");
    } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) { //同意
      MatchLog.d(TAG, "对方同意接听电话！");
      videoChatController.isCallEstablish.set(true);
    }
  }

  public void handleCallControl(AVChatControlEvent netCallControlNotification) {
    // Control commands are handled only when they belong to the current chat.
    if (AVChatManager.getInstance().getCurrentChatId() != netCallControlNotification.getChatId()) {
      return;
    }

    byte controlCommand = netCallControlNotification.getControlCommand();
    switch (controlCommand) {
      case 1: //对方打开了麦克风
        Toast.makeText(this, getString(R.string.Call_OtherAudioOn), Toast.LENGTH_LONG).show();
        break;
      case 2: //对方关闭了麦克风
        Toast.makeText(this, getString(R.string.Call_OtherAudioOff), Toast.LENGTH_LONG).show();
        break;
      case 3: //对方开启摄像头
        if (videoChatUI == null) {
          return;
        }
        videoChatUI.peerVideoOn();
        break;
      case 4: //对方关闭摄像头
        if (videoChatUI == null) {
          return;
        }
        videoChatUI.peerVideoOff();
        break;

      case 99:
        Log.d(TAG, "TRACKING_ERROR");
        if (videoChatUI != null) {
          videoChatUI.showOrHideTracking(true);
        }
        break;

      case 100:
        Log.d(TAG, "TRACKING_OK");
        if (videoChatUI != null) {
          // A peer OK (100) clears the hint only if local tracking is also fine.
          if (isTracking) {
            videoChatUI.showOrHideTracking(false);
          } else {
            videoChatUI.showOrHideTracking(true);
          }
        }

        break;

      default:
        // Unknown commands are logged only in the offline mode.
        if (VideoChatKit.isOffline()) {
          Log.d(TAG, "handleCallControl:对方发来指令值:" + netCallControlNotification.getControlCommand());
        }
        break;
    }
  }

  // 连接服务器结果
  public void handleWithConnectServerResult(int event) {
    // 200 means the connection succeeded. 101, 401 and 417 each have their own quit message, and
    // any other code falls back to the same message as 401.
    if (event == 200) {
      MatchLog.d(TAG, "连接云信服务器成功！");
    } else if (event == 101) {
      MatchLog.e(TAG, "连接云信服务器超时:101");
      videoChatController.showQuitToast(19);
    } else if (event == 401) {
      MatchLog.e(TAG, "连接云信服务器验证失败：401");
      videoChatController.showQuitToast(10);
    } else if (event == 417) {
      MatchLog.e(TAG, "连接云信服务器失败：417:无效的channelId");
      videoChatController.showQuitToast(14);
    } else {
      MatchLog.e(TAG, "连接云信服务器出错：CONFIG_ERROR");
      videoChatController.showQuitToast(10);
    }
  }

  public void doOnlineAckObserver(AVChatOnlineAckEvent ackInfo) {

    if (videoChatUI == null) {
      return;
    }
    avChatData = videoChatUI.getAvChatData();
    if (avChatData == null || avChatData.getChatId() != ackInfo.getChatId()) {
      return;
    }

    String client;
    // Client type values map to platform names; unknown types show no toast.
    switch (ackInfo.getClientType()) {
      case 1:
        client = "Android";
        break;
      case 2:
        client = "iOS";
        break;
      case 4:
        client = "Windows";
        break;
      case 16:
        client = "Web";
        break;
      case 64:
        client = "Mac";
        break;
      default:
        client = null;
        break;
    }

    if (client != null) {
      if (VideoChatKit.isOffline()) {
        Toast.makeText(this, "通话已在" + client + "端被" +
                (ackInfo.getEvent() == AVChatEventType.CALLEE_ONLINE_CLIENT_ACK_AGREE ? "接听！" : "拒绝！"),
            Toast.LENGTH_SHORT
        ).show();
      }
    }
    // The screen closes for any answer from another device of the same account, whether agree or
    // reject.
    finish();
  }

  /**
   * **************************** 来电处理 **************************
   */

  private void activeCallingNotifier() {
    // isUserFinish stops the ongoing-call notification from reappearing after finish().
    if (notifier != null && !isUserFinish) {
      notifier.activeCallingNotification(true);
    }
  }

  private void cancelCallingNotifier() {
    if (notifier != null) {
      notifier.activeCallingNotification(false);
    }
  }

  private void activeMissCallNotifier() {
    if (notifier != null) {
      notifier.activeMissCallNotification(true);
    }
  }

  @Override
  public void finish() {
    isUserFinish = true;
    super.finish();
  }

  /**
   * ************************************ touch zone callback **************************************
   */

  @Override
  public void onTouch() {

    showAR(false);
    showGift(false);
    showOnlineBottom(true);
    showOrHideCameraAudioSwitch(true, false);
    showMeiyan(false);
  }

  /**
   * ******************************** 挂断 ***********************************
   */

  // 点击挂断
  public void manualHangUp(int type) {
    MatchLog.e(TAG, "主动挂断电话");
    releaseVideo();
    videoChatController.hangUp(type);
  }

  // 收到对方挂断的通知
  public void hangUpByOther(int exitCode) {
    Toast.makeText(this, getString(R.string.handupbyother), Toast.LENGTH_LONG).show();
    // Exit code 6 hangs up with type 2 and closes at once. All other codes release video and let
    // the controller handle the exit.
    if (exitCode == 6) {
      videoChatController.hangUp(2);
      finish();
    } else {
      releaseVideo();
      videoChatController.onHangUp(exitCode);
    }
  }

  private void releaseVideo() {
    if (videoChatUI == null) {
      return;
    }
    videoChatUI.releaseVideo();
  }

  @Override
  public void onResponseRefreshView(ResponseType.type reqType, String tag, RCallback datas) {
    if (reqType == ResponseType.type.GIFT_DONATE) {
      // The tag is the timestamp id from checkGiftCoin or sendLineClick. Removing it means each
      // sent gift is shown once.
      GiftReceive giftReceive = sendGiftMap.remove(tag);
      if (giftReceive != null) {
        addGiftItemLayout(giftReceive);
        // The coin balance is lowered locally right away, then fetched again from the server.
        // parseIntThrows if the cached coin value is not numeric.
        String temp = UserInfoCache.init().getUser().getResult().getCoin();
        int age = Integer.parseInt(temp);
        age = age - giftReceive.getGift().getCoin();
        UserInfoCache.init().getUser().getResult().setCoin("" + age);
      }

      videoChatViewModel.getMyCion();
      return;
    }

    if (reqType == ResponseType.type.GET_USER_FULL) {
      userFull = (UserFull) datas;
      if (userFull != null) {
        initTitleMessage(userFull);
      }
      return;
    }

    if (reqType == ResponseType.type.HELP_REPORT) {
      alertDialog = DialogUtil
          .showCenterDialog(VideoChatActivity.this, R.layout.dialog_new_report, new InitView() {
            @Override
            public void initView(View view) {
              TextView tv_new_report_ok = view.findViewById(R.id.tv_new_report_ok);

              ViewExtendFunKt.click(tv_new_report_ok, 500, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                  if (alertDialog != null) {
                    alertDialog.cancel();
                  }
                  if (datas != null) {
                    IntCall reportIdBean = (IntCall) datas;
                    reportPhotoToService("" + reportIdBean.getResult());
                  }

                  return null;
                }
              });
            }
          });
      return;
    }

    if (reqType == ResponseType.type.CACULATE_TALK_DURATION) {
      BaseBean baseBean = (BaseBean) datas;
      int duration = 0;
      if (baseBean != null && baseBean.getResult() != null) {
        String temp = (String) baseBean.getResult();
        if (temp != null) {
          duration = Integer.parseInt(temp);
        }
      }

      // A duration of 180 or less restarts the 180-unit bar, unless the bar has already run to
      // within 1 of its maximum. In that case the user is told to recharge and the call ends.
      if (duration <= RECT_PROGRESS_MAX) {
        if (Math.abs(currentProgress - RECT_PROGRESS_MAX) > 1) {
          if (rect_progress != null && call_small_surface_timer_layout != null) {
            rect_progress.setVisibility(View.VISIBLE);
            call_small_surface_timer_layout.setVisibility(View.VISIBLE);
            rect_progress.start(RECT_PROGRESS_MAX);
            return;
          }
        }

        Toast.makeText(VideoChatActivity.this, getString(R.string.lowcoinRecharge), Toast.LENGTH_LONG).show();

        if (videoChatUI == null) {
          return;
        }

        VideoChatProfile.getInstance().setAVChatting(false);
        videoChatUI.doHangUp();
        return;
      }
    }
  }

  /**
   * ******************************** 发起一个呼叫 ***********************************
   */
  private void doOutgoingCall() { //主动呼叫
    String id = "";
    if (UserInfoCache.init().getUser() != null
        && UserInfoCache.init().getUser().getResult() != null) {
      id = UserInfoCache.init().getUser().getResult().getId();
    }
    // Dialing needs a cached user id.
    if (id.equals("")) {
      return;
    }
    if (callProof != null) {
      String account = null;
      // If the local user is the from_id, the call goes to to_id. Otherwise the top-level to_id is
      // used, and a null id means no call is placed.
      if (callProof.getResult() != null && callProof.getResult().getFrom_id() != null
          && id.equals(callProof.getResult().getFrom_id())) {
        account = callProof.getResult().getTo_id();
      } else {
        String temp = callProof.getTo_id();
        if (temp != null) {
          account = temp;
        }
      }

      if (account != null) {
        videoChatUI.doOutgoingCall(account);
      }
    }
  }

  private Runnable timeOutRunnable;

  //5秒未成功连接，结束当前通话
  public void timeOutReMatch() {
    // Only one timeout is pending at a time; a new call replaces the old one.
    if (timeOutRunnable != null) {
      handler.removeCallbacks(timeOutRunnable);
    }
    timeOutRunnable = new Runnable() {
      @Override
      public void run() {
        // After 5 s, a call that never reached the chatting state is hung up and the screen
        // closes.
        if (!VideoChatProfile.getInstance().isAVChatting()) {
          if (isIncomingCall) {
            MatchLog.d(TAG, "5秒内接听电话没有成功，重新匹配");
          } else {
            MatchLog.d(TAG, "5秒内拨打电话没有成功，重新匹配");
          }
          handUpCurrentChat();
          finish();
        }
      }
    };

    if (handler != null) {
      handler.postDelayed(timeOutRunnable, 5000);
    }
  }

  private void handUpCurrentChat() {
    long id = AVChatManager.getInstance().getCurrentChatId();
    // A chat id of 0 means there is no current chat, so no hang-up request is sent.
    if (id != 0) {
      AVChatManager.getInstance().hangUp2(id, new AVChatCallback<Void>() {
        @Override
        public void onSuccess(Void v) {
          MatchLog.d(TAG, "结束通话成功：handUpCurrentChat：hangUp2：onSuccess");
        }


        @Override
        public void onFailed(int i) {
          MatchLog.d(TAG, "结束通话失败：handUpCurrentChat：hangUp2：onFailed");
        }

        @Override
        public void onException(Throwable throwable) {
          MatchLog.d(TAG, "结束通话异常：handUpCurrentChat：hangUp2：onException");
        }
      });
    }
  }

  private void initTitleMessage(final UserFull message) {
    if (message == null || message.getResult() == null) {
      return;
    }

    if (message.getResult().getPhoto() != null && message.getResult().getPhoto().getBig_url() != null) {
      VipHeadView vipHeadView = findViewById(R.id.ci_selfPhoto);
      vipHeadView.setData(message.getResult().getPhoto().getBig_url(), message.getResult().isVip(), message.getResult().isOnline());
    }

    String cc = message.getResult().getCc();
    if (cc != null && !"".equals(cc)) {
      ViewExtendFunKt.loadGq(findViewById(R.id.country_flag), cc);
    }

    if (message.getResult().getName() != null) {
      TextView voice_secrect = findViewById(R.id.vod_secret_text);
      voice_secrect.setText(message.getResult().getName());
    }

    ImageView user_gender = findViewById(R.id.user_gender);


    // Gender 1 shows the male icon; every other value shows the female icon.
    if (message.getResult().getGender() == 1) {
      user_gender.setBackgroundResource(R.mipmap.icon_m);
    } else {
      user_gender.setBackgroundResource(R.mipmap.icon_wm);
    }

    //视频 年龄

    TextView vod_age = findViewById(R.id.vod_age);
    String age = "" + message.getResult().getAge();
    if (!"".equals(age)) {
      vod_age.setText(age);
    } else {
      vod_age.setVisibility(View.GONE);
    }


    TextView vod_height = findViewById(R.id.vod_height);
    int height = message.getResult().getHeight();
    String height1 = height + "cm";

    // Height and weight are hidden when their value is 0 or less.
    if (height > 0) {
      vod_height.setText(height1);
    } else {
      vod_height.setVisibility(View.GONE);
    }


    TextView vod_weight = findViewById(R.id.vod_weight);
    int weight = message.getResult().getWeight();
    String weight1 = weight + "kg";


    if (weight > 0) {
      vod_weight.setText(weight1);
    } else {
      vod_weight.setVisibility(View.GONE);
    }
  }

  @Override
  public void onStickerSelected(Gift gift) {
    this.curGift = gift;
  }

  private void showSVGA(Gift gift) {
    if (svgaImageView == null) {
      return;
    }
    svgaImageView.setVisibility(View.VISIBLE);
    // Gifts that are not loaded yet start loading, and giftOnload plays them once ready. Loaded
    // gifts play a single loop at once.
    if (!gift.isOnload()) {
      gift.load(VideoChatActivity.this, this, null);
    } else {
      svgaImageView.setImageDrawable(gift.getDrawable());
      svgaImageView.setLoops(1);
      svgaImageView.startAnimation();
    }
  }

  public void updateGiftShowCoin() {

    String temp = UserInfoCache.init().getUser().getResult().getCoin();
    TextView gift_dialog_coinshow = findViewById(R.id.gift_dialog_coinshow);
    gift_dialog_coinshow.setText(temp);

  }

  private void showGift(boolean isShow) {

    if (relativeLayout == null) {
      return;
    }
    float viewHeight = getResources().getDimension(R.dimen.dp337);
    if (isShow) {
      //先停止动画
      svgaImageView.stopAnimation(true);
      svgaImageView.setVisibility(View.GONE);
      videoChatViewModel.getMyCion();

      String temp = UserInfoCache.init().getUser().getResult().getCoin();
      TextView gift_dialog_coinshow = findViewById(R.id.gift_dialog_coinshow);
      gift_dialog_coinshow.setText(temp);


      relativeLayout.setVisibility(View.VISIBLE);
      relativeLayout.setTranslationY(viewHeight);

      ObjectAnimator
          .ofFloat(relativeLayout, "translationY", viewHeight, 0)
          .setDuration(200)
          //动画开始
          .start();
      emoticonPickerView.reShow();

    } else {
      // isOutAnimator blocks a second hide while the slide-out is still running.
      if (isOutAnimator) {
        return;
      }
      if (relativeLayout != null) {
        if (relativeLayout.getVisibility() == View.VISIBLE) {
          //暂停动画
          emoticonPickerView.svgStop();
          ObjectAnimator animator = ObjectAnimator
              .ofFloat(relativeLayout, "translationY", 0, viewHeight)
              .setDuration(200);
          //开启动画
          isOutAnimator = true;
          animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              relativeLayout.setVisibility(View.GONE);
              isOutAnimator = false;
            }
          });
          animator.start();

        }
      }
    }
  }

  @Override
  public void giftOnload(Gift gift, Object datas) {
    svgaImageView.setImageDrawable(gift.getDrawable());
    svgaImageView.setLoops(1);
    svgaImageView.startAnimation();
  }

  private void checkGiftCoin() {

    if (curGift == null) {
      return;
    }

    if (curGift != null) {

      if (UserInfoCache.init().getUser() == null ||
          UserInfoCache.init().getUser().getResult() == null) {
        return;
      }
      // parseInt throws if the cached coin value is not numeric.
      int coin = Integer.parseInt(UserInfoCache.init().getUser().getResult().getCoin());

      // Too few coins for the selected gift opens the buy-coin sheet instead of sending.
      if (coin < curGift.getCoin()) {
        DialogUtil.showBottomDialog2(VideoChatActivity.this, R.layout.call_buy_coin,
            new InitView() {
              @Override
              public void initView(View v) {
                UmengDiyEventUtilKt.actionEvent(VideoChatActivity.this, "vidoe_reward_bug_gold");
                RecyclerView match_coin_rv = v.findViewById(R.id.match_coin_rv);
                DialogUtil.updateCoinBottomDialog(VideoChatActivity.this, match_coin_rv,
                    3, 3
                );
              }
            }, new DialogInterface.OnCancelListener() {
              @Override
              public void onCancel(DialogInterface dialog) {

              }
            }
        );
        return;
      }

      if (!isStartLineClick) {
        // A new combo uses a timestamp id. The hit id is the user id plus that timestamp, and the
        // hit count starts at 1. Taps during a combo go to sendLineClick instead.
        String id = "" + new Date().getTime();
        curHitId = UserInfoCache.init().getUser().getResult().getId()
            + id;
        curHitCount = 1;
        donateGifts.put(id, curGift);

        String account = "";
        if (isIncomingCall) {
          if (avChatData != null) {
            account = avChatData.getAccount();
          }
        } else {
          if (videoChatController != null && videoChatController.getAvChatData() != null) {
            account = videoChatController.getAvChatData().getAccount();

          }
        }

        if (!"".equals(account)) {
          GiftReceive giftReceive = new GiftReceive();
          giftReceive.setFrom_id("my");
          giftReceive.setAmount(1);
          giftReceive.setGift(curGift);
          giftReceive.setGift_id(curGift.getId());
          giftReceive.setHit_id(curHitId);
          giftReceive.setHits(curHitCount);
          sendGiftMap.put(id, giftReceive);
          videoChatViewModel.giftDonate(account, curGift.getId(), 1, false,
              curHitCount, curHitId, CALL_SCENE, videoChatController.getAvChatData().getChatId(),
              id
          );

          UmengDiyEventUtilKt.actionEvent(this, "video_reward",
              new UmengEventBean("liwuleixing", curGift.getName()));

        }
        showOnlineBottom(true);
        showGift(false);

        // The combo button replaces the gift button until its countdown finishes.
        startLineClick(curGift);
      }

    }
  }

  private void sendLineClick() {

    if ("".equals(curHitId)) {
      return;
    }

    String id = "" + new Date().getTime();
    donateGifts.put(id, curGift);

    String account = "";
    if (isIncomingCall) {
      if (avChatData != null) {
        account = avChatData.getAccount();
      }
    } else {
      if (videoChatController != null && videoChatController.getAvChatData() != null) {
        account = videoChatController.getAvChatData().getAccount();

      }
    }

    if (!"".equals(account)) {
      Log.d("sendLineClick", curHitId + "-1");
      // The count is raised before sending, so the second tap sends hits = 2.
      curHitCount = curHitCount + 1;
      GiftReceive giftReceive = new GiftReceive();
      giftReceive.setFrom_id("my");
      giftReceive.setAmount(1);
      giftReceive.setGift(curGift);
      giftReceive.setGift_id(curGift.getId());
      giftReceive.setHit_id(curHitId);
      giftReceive.setHits(curHitCount);
      sendGiftMap.put(id, giftReceive);
      videoChatViewModel.giftDonate(account, curGift.getId(), 1, false,
          curHitCount, curHitId, CALL_SCENE, videoChatController.getAvChatData().getChatId(),
          id
      );
      UmengDiyEventUtilKt.actionEvent(this, "video_reward",
          new UmengEventBean("liwuleixing", curGift.getName()));
    }

    // Every tap restarts the countdown, which keeps the combo open.
    lineClickBtn.startCountDown();
  }

  private void startLineClick(Gift gift) {
    openGiftBtn.setVisibility(View.GONE);
    lineClickLayout.setVisibility(View.VISIBLE);
    lineClickBtn.startCountDown();

    if (gift.getVideo() != null && gift.getVideo().getCover() != null) {
      RequestOptions options = new RequestOptions()
          .centerCrop()
          .placeholder(R.mipmap.icon__touxiang)
          .error(R.mipmap.icon__touxiang)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .priority(Priority.HIGH);
      Glide.with(this)
          .load(gift.getVideo().getCover().getSmall_url())
          .apply(options)
          .into(lineClickShowImage);
    }

    isStartLineClick = true;
  }

  private Map<String, GiftReceive> sendGiftMap = new HashMap<>();

  private List<GiftReceive> giftReceives = new ArrayList<>();

  private class GiftReceive extends GiftReceiveNotificationBean {
    public GiftReceive() {
    }

    public GiftReceive(GiftReceiveNotificationBean giftReceive) {
      setCommand(giftReceive.getCommand());
      setFrom_id(giftReceive.getFrom_id());
      setGift_id(giftReceive.getGift_id());
      setAmount(giftReceive.getAmount());
      setHit_id(giftReceive.getHit_id());
      setHits(giftReceive.getHits());
    }

    private View view;
    private Gift gift;

    public View getView() {
      return view;
    }

    public void setView(View view) {
      this.view = view;
    }

    public Gift getGift() {
      return gift;
    }

    public void setGift(Gift gift) {
      this.gift = gift;
    }
  }

  private void addGiftItemLayout(GiftReceive giftReceive) {
    // A gift with the same hit id as one already queued only updates that entry's "x" count; no
    // new row is added.
    if (giftReceives.size() > 0) { //有需要显示的礼物
      //从正在显示的动画中找
      for (int i = 0; i < giftReceives.size(); i++) {
        GiftReceive giftReceive1 = giftReceives.get(i);
        Log.d("addGiftItemLayout", giftReceive1.getHit_id() + "-" + giftReceive.getHit_id());
        if (giftReceive1.getHit_id().equals(giftReceive.getHit_id())) {
          giftReceive1.setHits(giftReceive.getHits());
          TextView viewById =
              giftReceive1.getView().findViewById(R.id.tv_gift_count);
          viewById.setText("x" + giftReceive1.getHits());
          return;
        }
      }
    }

    //没有找到正在显示的动画
    giftReceives.add(giftReceive);
    List<Gift> gifts = Config.getConfig().getResult().getGifts();
    for (int i = 0; i < gifts.size(); i++) {
      if (giftReceive.getGift_id() == gifts.get(i).getId()) {
        giftReceive.setGift(gifts.get(i));

        LinearLayout gift_tipe_layout = findViewById(R.id.gift_tipe_layout);
        // inflate appends the row to the layout. The row at index size-1 is taken as the new one,
        // which keeps rows and queue entries in the same order.
        View.inflate(this, R.layout.avachat_gift_show_item, gift_tipe_layout);
        View view = gift_tipe_layout.getChildAt(giftReceives.size() - 1);

        TextView tv_gift_label = view.findViewById(R.id.tv_gift_label);
        tv_gift_label.setText("送出" + gifts.get(i).getName());
        TextView tv_gift_count =
            view.findViewById(R.id.tv_gift_count);
        tv_gift_count.setText("x" + giftReceive.getHits());
        giftReceive.setView(view);
        Translate(view);

        if (gifts.get(i).getVideo() != null && gifts.get(i).getVideo().getCover() != null) {
          RequestOptions options = new RequestOptions()
              .centerCrop()
              .placeholder(R.mipmap.icon__touxiang)
              .error(R.mipmap.icon__touxiang)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .priority(Priority.HIGH);
          Glide.with(this)
              .load(gifts.get(i).getVideo().getCover().getSmall_url())
              .apply(options)
              .into((ImageView) (view.findViewById(R.id.iv_gift_img)));
        }
        break;
      }
    }

    // Only the first gift in the queue starts playing here. Later gifts wait for onFinished, which
    // calls updateGiftLayout.
    if (giftReceives.size() == 1) {
      addShowSVGA();

    }

  }

  private void updateGiftLayout() {
    if (giftReceives.size() == 0) {
      return;
    }
    GiftReceiveNotificationBean giftReceive = giftReceives.get(0);
    LinearLayout gift_tipe_layout = findViewById(R.id.gift_tipe_layout);
    // The head row and the head entry are removed together so that list positions keep matching
    // the views.
    gift_tipe_layout.removeViewAt(0);
    giftReceives.remove(0);
    addShowSVGA();

  }

  private void addShowSVGA() {
    if (giftReceives.size() > 0) {
      GiftReceive giftReceive = giftReceives.get(0);
      TextView viewById =
          giftReceive.getView().findViewById(R.id.tv_gift_count);
      viewById.setText("x" + giftReceive.getHits());
      showSVGA(giftReceive.getGift());
    }
  }

  public void Translate(View view) {
    // The row slides in from one parent width to the left over 1 second, and plays once.
    TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
        -1f, Animation.RELATIVE_TO_PARENT, 0f,
        Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
    animation.setDuration(1000);// 设置动画持续时间
    animation.setRepeatCount(0);// 设置重复次数

    animation.setRepeatMode(Animation.REVERSE);
    view.startAnimation(animation);
  }

  @Override
  public void onBackPressed() {
    // Back closes the open panel first, in this order: AR, gifts, beauty, settings. Only when none
    // is open does it end the call.
    if (arView != null && arView.getVisibility() == View.VISIBLE) {
      showAR(false);
      showOnlineBottom(true);
      return;
    }

    if (relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE) {
      showGift(false);
      showOnlineBottom(true);
      return;
    }

    if (meiyanView != null && meiyanView.getVisibility() == View.VISIBLE) {
      showMeiyan(false);
      showOnlineBottom(true);
      return;
    }

    View audioCameraSwitch = findViewById(R.id.audioCameraSwitch);
    if (audioCameraSwitch != null && audioCameraSwitch.getVisibility() == View.VISIBLE) {
      showOrHideCameraAudioSwitch(true, false);
      showOnlineBottom(true);
      return;
    }
    MatchLog.d(TAG, "点击了返回键关闭通话");
    closeChat();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.avchat_activity;
  }

}
