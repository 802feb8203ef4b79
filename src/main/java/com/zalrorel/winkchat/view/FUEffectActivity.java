/*
 * Runs the home camera screen: a GLSurfaceView whose CameraRenderer hands each camera frame to an
 * FURenderer for beauty and AR effects, with overlays for matching, recording a short video, or
 * placing a video call, chosen by the "from" intent extra. HTTP results arrive through
 * PostRequest's single callback listener, which this activity claims in onCreate and onResume and
 * releases in onPause, and onResponse dispatches them by request type. Recording goes from the
 * record button through MediaMuxerWrapper and the encoders, whose listener publishes mVideoEncoder
 * on the GL thread so onDrawFrame can feed it frames; the finished file goes to ShowVideoActivity
 * and comes back for upload. For female users a handler loop polls offers into the barrage widget,
 * and contracted users are auto-connected to one of them.
 */
package com.zalrorel.winkchat.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.faceunity.FURenderer;
import com.faceunity.encoder.MediaAudioEncoder;
import com.faceunity.encoder.MediaEncoder;
import com.faceunity.encoder.MediaMuxerWrapper;
import com.faceunity.encoder.MediaVideoEncoder;
import com.faceunity.entity.Effect;
import com.faceunity.gles.core.GlUtil;
import com.faceunity.utils.BitmapUtil;
import com.faceunity.utils.Constant;
import com.faceunity.utils.MiscUtil;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.databinding.ActivityFuBaseBinding;
import com.zalrorel.winkchat.listener.InitView;
import com.zalrorel.winkchat.log.LogUtil;
import com.zalrorel.winkchat.model.beans.AreaOption;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.CallProof;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.OfferResult;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UpdateBean;
import com.zalrorel.winkchat.model.beans.UserFull;
import com.zalrorel.winkchat.model.beans.UserInfoBean;
import com.zalrorel.winkchat.model.beans.wapper.VideoWapper;
import com.zalrorel.winkchat.model.http.retrofit.MultiPartUtil;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.module.chat.MatchUtil;
import com.zalrorel.winkchat.module.chat.call.CallUtil;
import com.zalrorel.winkchat.module.chat.call.VideoChatExtras;
import com.zalrorel.winkchat.module.chat.call.VideoChatKit;
import com.zalrorel.winkchat.module.chat.log.MatchLog;
import com.zalrorel.winkchat.module.chat.log.MatchLogManager;
import com.zalrorel.winkchat.utils.AppManager;
import com.zalrorel.winkchat.utils.DialogUtil;
import com.zalrorel.winkchat.utils.DialogUtilKtKt;
import com.zalrorel.winkchat.utils.FileUtil;
import com.zalrorel.winkchat.utils.LocationUtil;
import com.zalrorel.winkchat.utils.MD5;
import com.zalrorel.winkchat.utils.PersimmionsUtil;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.utils.UmengDiyEventUtilKt;
import com.zalrorel.winkchat.utils.UmengEventBean;
import com.zalrorel.winkchat.utils.UpdateUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.VideoUtil;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.utils.extend.ContextExtendFunKt;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.utils.face.NotchInScreenUtil;
import com.zalrorel.winkchat.view.adapter.ARRecyclerAdapter;
import com.zalrorel.winkchat.view.adapter.UploadBeanAdapter;
import com.zalrorel.winkchat.view.alert.AlertDialog;
import com.zalrorel.winkchat.view.alert.AlertUtil;
import com.zalrorel.winkchat.view.alert.SignAlert;
import com.zalrorel.winkchat.view.fragment.CustomDialogFragment;
import com.zalrorel.winkchat.view.fragment.FemaleTipDialogFragment;
import com.zalrorel.winkchat.view.iwidget.BeautyControlView;
import com.zalrorel.winkchat.view.iwidget.barrage.IBarrageWidget;
import com.zalrorel.winkchat.view.iwidget.face.ActionButton;
import com.zalrorel.winkchat.view.iwidget.face.RecordBtn;
import com.zalrorel.winkchat.view.toast.IToast;
import com.zalrorel.winkchat.viewmodel.FUEffectVM;
import com.zalrorel.winkchat.viewmodel.render.CameraRenderer;
import com.zalrorel.winkchat.viewmodel.render.EffectEnum;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements five callback interfaces so one instance receives alert choices, GL frame callbacks,
 * accelerometer readings, barrage taps and HTTP results; each of these registrations is made in
 * onCreate or onResume, and the alert and HTTP ones are cleared again in onPause.
 */
public class FUEffectActivity extends BaseBindActivity<ActivityFuBaseBinding> implements AlertUtil.AlertCallback,CameraRenderer.OnRendererStatusListener, SensorEventListener , IBarrageWidget.barrageOnclickListener, PostRequest.onCallbackListener {

    public static final String TAG = "FUEffectActivity";
    /**
     * Column count of the AR effect grid built in initARCreate.
     */
    private static final int AR_SPAN_CONT = 5;

    /**
     * Read from the "KEY_CALL_PEERID" extra at the end of onCreate; used by getUserFull and
     * doCallRequest when frompage is 2, and doCallRequest posts nothing when it is null or empty.
     */
    private String peerId;
    private CameraRenderer mCameraRenderer;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private FURenderer mFURenderer;

    private ViewStub mBottomViewStub_Meiyan;
    private ViewStub mBottomViewStub_AR;
    private View inflatView_Meiyan;
    private View inflatView_AR;

    private BeautyControlView mBeautyControlView;

    /**
     * Set by takePic and cleared by mOnReadBitmapListener once the image is saved, so a second
     * capture request is ignored while one is in flight; volatile so the write and the clear are
     * seen across threads.
     */
    private volatile boolean mTakePicing = false;
    private ARRecyclerAdapter arRecyclerAdapter;

    private ImageView switchCamera;

    GLSurfaceView mGLSurfaceView;
    ActionButton mTakePicBtn;

    /**
     * Created while the activity is being built on the main thread, so every runnable posted to it
     * (offer polling, delayed call request, auto-connect) runs on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Value of the "from" extra: 1 shows the make-video layout, 2 shows the call layout and places
     * a call, anything else (0 when the extra is absent) shows the match layout; onPause resets 2
     * to 0.
     */
    private int frompage;
    /**
     * One step of the offer polling loop; the GET_OFFERS branch of onResponse and onError post it
     * again after 1, 5, 6 or 7 seconds, and onPause removes it to stop the loop.
     */
    private Runnable offersRunnable = new Runnable() {
        @Override
        public void run() {
            PostRequest.getOffers();//拉取推荐主播
        }
    };

    private FUEffectVM fuEffectVM;

    private AlertDialog coinLowDialog;
    private AlertDialog myDialog;

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * closes every activity.
     */
    private long exitTime = 0;

    /**
     * Built by autoConnectBarrage and posted 3 s later; a barrage tap or onPause removes it so the
     * delayed auto-connect does not fire.
     */
    private Runnable femaleOfferRunnable;//女性签约主播 直接连接弹幕
    /**
     * Set just before leaving for a match, barrage or accepted call; onPause then releases the
     * camera at once instead of after 300 ms, and resets the flag.
     */
    private boolean isGotoMatch;
    /**
     * Holds a thumbnail per video being uploaded, keyed by the file's MD5 hash; the UPLOAD_VIDEO
     * response or error removes the entry using that hash as the request identifier.
     */
    private UploadBeanAdapter uploadBeanAdapter;

    /**
     * Starts empty and is replaced by the server's match areas in the GET_CONFIG response; while
     * empty, getRegionName answers "Global" and the region picker gets an empty list.
     */
    private List<AreaOption> areaList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fu_base;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On notched screens the fullscreen flag is cleared so the layout does not draw under the
        // notch area.
        if (NotchInScreenUtil.hasNotch(this)){
            super.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MatchLogManager.getInstance().init();
        mGLSurfaceView = (GLSurfaceView) findViewById(R.id.fu_base_gl_surface);
        // The GLES 2 context version has to be chosen before setRenderer, which starts the GL
        // thread.
        mGLSurfaceView.setEGLContextClientVersion(2);
        mCameraRenderer = new CameraRenderer(this, mGLSurfaceView, this);
        mGLSurfaceView.setRenderer(mCameraRenderer);
        // With RENDERMODE_WHEN_DIRTY a frame is drawn only when requestRender is called, not in a
        // continuous loop.
        mGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Accelerometer readings feed onSensorChanged, which turns device tilt into the face
        // tracking orientation; onPause unregisters the listener.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        mTakePicBtn = findViewById(R.id.fu_base_take_pic);
        // A tap on the record button only shows a hint to long-press; the long-press start and
        // release drive startRecording and stopRecording.
        mTakePicBtn.setOnRecordListener(new RecordBtn.OnRecordListener() {
                    @Override
                    public void takePic() {
                        Toast.makeText(FUEffectActivity.this, getString(R.string.longpresstorecord), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void startRecord() {
                        startRecording();
                    }

                    @Override
                    public void stopRecord() {
                        stopRecording();
                    }
        });

        mBottomViewStub_AR = findViewById(R.id.fu_base_bottom);
        // Giving the inflated layout the same id as its stub keeps findViewById on that id working
        // after the stub has replaced itself.
        mBottomViewStub_AR.setInflatedId(R.id.fu_base_bottom);
        mBottomViewStub_Meiyan = findViewById(R.id.fu_base_bottom_meiyan);
        mBottomViewStub_Meiyan.setInflatedId(R.id.fu_base_bottom_meiyan);

        // The renderer must exist before initARCreate and initMeiyanCreate, since both hand it to
        // their controls.
        mFURenderer = initFURenderer();

        // Both panels are inflated eagerly, so inflatView_AR and inflatView_Meiyan are non-null
        // from here on.
        initARCreate();
        initMeiyanCreate();
        initView();
        // Once a stub has been inflated, setVisibility on it is forwarded to the inflated view, so
        // both panels start hidden and showAR and showMeiyan toggle them through the stubs.
        mBottomViewStub_AR.setVisibility(View.INVISIBLE);
        mBottomViewStub_Meiyan.setVisibility(View.INVISIBLE);

        // The listener is claimed before the first requests go out so their responses reach
        // onResponse.
        PostRequest.setmCallbackListener(this);

        PostRequest.getUserInfo();//获取个人信息
        PostRequest.getConfig(C.SERVER_TOKEN);//获取 国家信息
        UpdateUtil.getUpdate();//获取软件更新信息
        SPUtil.write("match", "showEvaluation",false);

        //处理isFirst情况，避免存在活动activity
        AppManager.getAppManager()
                .finishActivity(MainActivity.class)
                .finishActivity(FirstLoginActivity.class)
                .finishActivity(InputPhoneNumActivity.class)
                .finishActivity(AuthSendCodeActivity.class)
                .finishActivity(AddUserInfoActivity.class);

        //首次打开区域为全球
        updatMatchTopshow();
        //开启定位
        LocationUtil.getInstance().start();

        //来自电话、拨号 或 视频会话界面
        peerId = getIntent().getStringExtra("KEY_CALL_PEERID");
        // Defaults to 0 when the extra is missing, which selects the match layout in onResume.
        frompage = getIntent().getIntExtra("from",0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The barrage widget is handed to YxUtil on every resume so the offer handling code can
        // reach it through the shared instance.
        YxUtil.getInstance().setiBarrageWidget((IBarrageWidget) findViewById(R.id.danmuView));

        IBarrageWidget.setmBarrageOnclickListener(FUEffectActivity.this);

        // Claimed again because onPause released it; responses that arrive while paused are not
        // delivered here.
        PostRequest.setmCallbackListener(FUEffectActivity.this);
        AlertUtil.getInstance().setAlertCallback(this);

        //注册监听在线、离线状态
        fuEffectVM.registerObserver(true);
        mSensorManager.registerListener(FUEffectActivity.this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        //需要延迟时，延后开启摄像头
        if(VideoChatExtras.isNeeDelay) {
            // When the shared flag is set, the GL surface and camera are resumed 300 ms later; the
            // flag is cleared at once so later resumes open the camera immediately.
            getRootView().postDelayed(() -> {
                mCameraRenderer.glSurfaceViewOnResume();
                mCameraRenderer.openCamera();
            }, 300);
            VideoChatExtras.isNeeDelay = false;
        }else {
            mCameraRenderer.glSurfaceViewOnResume();
            mCameraRenderer.openCamera();
        }

        // Guarded because the beauty control is looked up from the inflated panel and may be
        // absent.
        if(mBeautyControlView!=null){
            mBeautyControlView.onResume();
        }
        // Layout choice by frompage: 1 shows the make-video controls with the user's photo on the
        // gallery button; 2 shows the call overlay, fetches the peer's name and places the call;
        // otherwise the match screen with offer polling.
        if (frompage == 1){//聊天界面制作视频
            showHideMatchLayout(false);
            showHideMainCallLayout(false);
            showHideMakevideoLayout(true);
            showHideTopLayout(false);
            updateCaptureVideoBottomIcon();
        } else if (frompage == 2){//发起视频通话
            showHideMatchLayout(false);
            showHideTopLayout(false);
            showHideMainCallLayout(true);
            // The result comes back as GET_USER_FULL and is shown by initPeerIdShow.
            getUserFull();

            initCallBottomLayout();
            // Posts the call request 500 ms later; its CALL_REQUEST response starts or aborts the
            // outgoing call.
            doCallRequest();
        } else {
            showHideMatchLayout(true);
            showHideMakevideoLayout(false);
            showHideTopLayout(true);
            showHideMainCallLayout(false);

            // Polling only starts for female users; see isFemale.
            beginGetOffers();
        }
        // Restarts the barrage widget that onPause paused and cleared.
        IBarrageWidget iBarrageWidget = YxUtil.getInstance().getiBarrageWidget();
        if (iBarrageWidget != null){
            iBarrageWidget.resumeHandler();
            iBarrageWidget.setVisibility(View.VISIBLE);
            iBarrageWidget.startPlay(false);
        }
        // The unread badge shows the sum of unread chat messages and unread system messages.
        updateMsgShowNum(NIMClient.getService(MsgService.class).getTotalUnreadCount()+ NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock());
        //刷新余额
        PostRequest.getCoin();
    }

    /**
     * Starts the polling loop with a 1 s delay, only when the cached user is female; others never
     * poll.
     */
    private void beginGetOffers(){
        if (handler != null && isFemale()){
            handler.postDelayed(offersRunnable, 1000);//获取弹幕请求
        }
    }

    /**
     * Reads the gender from the cached user and treats 2 as female; with no user cached yet the
     * gender counts as 0, so the answer is false until GET_USER_INFO fills the cache.
     */
    private boolean isFemale(){
        int gender = (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null)?UserInfoCache.init().getUser().getResult().getGender():0;
        boolean isFemale =  (gender == 2)?true:false;
        return isFemale;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released so responses for requests made here are not delivered to a paused activity.
        PostRequest.setmCallbackListener(null);
        AlertUtil.getInstance().setAlertCallback(null);
        //注销监听 在线 离线状态
        fuEffectVM.registerObserver(false);
        AlertUtil.getInstance().setNullContext();
        // When leaving for a match or call the camera is released immediately; otherwise release
        // waits 300 ms on the root view.
        if (isGotoMatch){
            mSensorManager.unregisterListener(FUEffectActivity.this);
            mCameraRenderer.onReleaseCamera();
            mCameraRenderer.glSurfaceViewOnPause();
            isGotoMatch = false;
        } else {
            getRootView().postDelayed(() -> {
                mSensorManager.unregisterListener(FUEffectActivity.this);
                mCameraRenderer.onReleaseCamera();
                mCameraRenderer.glSurfaceViewOnPause();
            }, 300);
        }
        // The barrage widget is paused and emptied; onResume resumes it and polling refills it.
        IBarrageWidget iBarrageWidget = YxUtil.getInstance().getiBarrageWidget();
        if (iBarrageWidget != null){
            iBarrageWidget.pauseHandler();
        }
        if (YxUtil.getInstance().getiBarrageWidget() != null){
            YxUtil.getInstance().getiBarrageWidget().clearAllBarrage();
        }
        // Stops both the polling loop and any pending auto-connect.
        if(handler != null) {
            handler.removeCallbacks(offersRunnable);
            handler.removeCallbacks(femaleOfferRunnable);
        }
        // Resetting 2 to 0 makes the next onResume show the match layout instead of placing the
        // same call again.
        if (frompage ==2){
            frompage = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open AR or beauty panel and restores the match layout.
        if (inflatView_AR != null && inflatView_AR.isShown()) {
            showAR(false);
            showHideMatchLayout(true);
        } else if (inflatView_Meiyan != null && inflatView_Meiyan.isShown()) {
            showMeiyan(false);
            showHideMatchLayout(true);
        } else {
            // Screens opened for making a video or calling close normally; the home screen needs a
            // double press.
            if (frompage == 1 || frompage == 2){
                super.onBackPressed();
            } else {
                // Example: a press at t shows the toast; another at t+1500 ms closes all
                // activities, while one at t+2500 ms only shows the toast again.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    IToast.show(FUEffectActivity.this, "再按一次返回键关闭程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    AppManager.getAppManager().finishAllActivity();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 258 for request 257 is the edited video coming back from ShowVideoActivity;
        // anything else, or missing data, is ignored.
        if (resultCode == VideoChatExtras.MATCH_UPLOAD_VIDEO_RESULTCODE){
            if (data == null || requestCode != VideoChatExtras.MATCH_UPLOAD_VIDEO_REQUESTCODE){
                return;
            }
            String modifyFilePath = data.getExtras().getString("match_video_file_path");
            //截取一帧图片
            Bitmap thumbnail = VideoUtil.shotThumbnail(modifyFilePath);
            // The file's MD5 hash is both the "hash" form field and the identifier that onResponse
            // or onError use to remove the thumbnail again.
            String fileHash = MD5.getStreamMD5(modifyFilePath);
            if (uploadBeanAdapter != null){
                uploadBeanAdapter.addData(fileHash,thumbnail);
            }
            HashMap<String, RequestBody> map = new HashMap<>();
            MultiPartUtil.putRequestBodyMap(map, "hash", fileHash);
            MultipartBody.Part file = MultiPartUtil.prepareFilePart("video", modifyFilePath);

            PostRequest.uploadVideo(C.SERVER_TOKEN , map, file, fileHash);
        }

        // Request 261 is the gallery video picker launched from the gallery button in initView.
        if (requestCode == VideoChatExtras.REQUEST_CODEE_VIDEO){
            if(data==null){return;}
            Uri uri = data.getData();
            String[] proj = { MediaStore.Images.Media.DATA};
            // The picked content URI is resolved to a file path through the DATA column of the
            // media store.
            Cursor actualimagecursor = managedQuery(uri,proj,null,null,null);
            int actual_image_column_index =
                    actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            String videoFilePath = actualimagecursor.getString(actual_image_column_index);
            Long mediaLength = VideoUtil.getMediaLength(videoFilePath);
            VideoUtil.CutVideoCallback cutVideoCallback = new VideoUtil.CutVideoCallback(){
                @Override
                public void complete(String path){
                    DialogUtilKtKt.dismissLoading();
                    Intent intent = new Intent(FUEffectActivity.this,ShowVideoActivity.class);
                    File sourceVideoFile = new File(path);
                    intent.setData(Uri.fromFile(sourceVideoFile));
                    startActivityForResult(intent,VideoChatExtras.MATCH_UPLOAD_VIDEO_REQUESTCODE);
                }
            };
            // Limits are 15000 ms and 20 * 1048576 = 20971520 bytes; duration is checked before
            // size, so a 20 s clip is cut to its first 15 s, a 12 s clip of 30 MB is compressed,
            // and a short small clip goes straight on.
            int fifteenSec = 15000;
            int tooBigFileSize = 20*1048576;//20M
            if (mediaLength>fifteenSec){
                // Both the cut and the compress path show a loading dialog that the callback
                // dismisses before opening ShowVideoActivity.
                DialogUtilKtKt.showLoading(this,getString(R.string.Discover_VideoDurationLimit));
                VideoUtil.cutVideo(this,videoFilePath, 0, fifteenSec,cutVideoCallback);
            }else if(FileUtil.getFileSize(new File(videoFilePath))>tooBigFileSize){
                DialogUtilKtKt.showLoading(this,getString(R.string.Discover_VideoExporting));
                VideoUtil.minVideo(this,videoFilePath,cutVideoCallback);
            }else {
                // Every path ends in ShowVideoActivity with request 257, whose result is handled
                // at the top of this method.
                Intent intent = new Intent(FUEffectActivity.this,ShowVideoActivity.class);
                File sourceVideoFile = new File(videoFilePath);
                intent.setData(Uri.fromFile(sourceVideoFile));
                startActivityForResult(intent,VideoChatExtras.MATCH_UPLOAD_VIDEO_REQUESTCODE);
            }
        }
    }

    /**
     * Inflates the AR effect panel into a five-column grid whose adapter is given the FURenderer.
     */
    private void initARCreate() {
        mBottomViewStub_AR.setLayoutResource(R.layout.layout_fu_effect);
        inflatView_AR = mBottomViewStub_AR.inflate();
        RecyclerView effectRecyclerView = findViewById(R.id.fu_effect_recycler);

        effectRecyclerView.setLayoutManager(new GridLayoutManager(this, AR_SPAN_CONT));

        effectRecyclerView.setHasFixedSize(true);
        arRecyclerAdapter = new ARRecyclerAdapter(this, 1, mFURenderer);
        effectRecyclerView.setAdapter(arRecyclerAdapter);

        SimpleItemAnimator animator = (SimpleItemAnimator) effectRecyclerView.getItemAnimator();
        // Change animations are turned off so refreshing the grid redraws items in place instead
        // of cross-fading them.
        animator.setSupportsChangeAnimations(false);

        arRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates the beauty panel and makes the FURenderer the control listener of its
     * BeautyControlView.
     */
    private void initMeiyanCreate() {
        mBottomViewStub_Meiyan.setLayoutResource(R.layout.layout_fu_beauty);
        inflatView_Meiyan = mBottomViewStub_Meiyan.inflate();
        mBeautyControlView = findViewById(R.id.fu_beauty_control);
        mBeautyControlView.setOnFUControlListener(mFURenderer);
    }

    /**
     * Builds the FURenderer with the effect list of type 1 and the texture type and image
     * orientation passed as given.
     */
    private FURenderer initFURenderer() {
        FURenderer fuRenderer;
        ArrayList<Effect> effects = EffectEnum.getEffectsByEffectType(1);
        // The second entry of the list is the default effect; with fewer than two entries no
        // default effect is set.
        Effect effect = effects.size() > 1 ? effects.get(1) : null;
        fuRenderer = new FURenderer
                .Builder(this)
                .inputTextureType(1)
                .defaultEffect(effect)
                .inputImageOrientation(270)
                .build();

        return fuRenderer;
    }

    /**
     * Called through CameraRenderer's status listener when the GL surface is created, so the
     * FURenderer can set up there.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        mFURenderer.onSurfaceCreated();
    }

    /**
     * Refreshes the match filter bar: until the user has opened the match dialog the region is
     * reset to GLOBAL with the localized name; afterwards it shows the saved region name and
     * gender icon and swaps the filter button for the selection summary.
     */
    private void updatMatchTopshow(){
        if (!SPUtil.readBoolean("match","isSelectMatchDialog")){
            String regionName = getString(R.string.global);
            SPUtil.write("match", "selectRegionName",regionName);
            SPUtil.write("match","selectRegionCode","GLOBAL");
            updateMatchOptionCountry(regionName);
        } else {
            // The name is looked up from areaList, so it stays "Global" until GET_CONFIG has
            // loaded the areas; that response calls this method again.
            String country = getRegionName(SPUtil.readString("match","selectRegionCode"));
            updateMatchOptionCountry(country);
            int gender = SPUtil.readInt("match", "mach_select_gender_key");
            updateMatchOptionGender(gender);

            YxUtil.getInstance().showOrHideView(findViewById(R.id.match_option_selected_topshow),true);
            YxUtil.getInstance().showOrHideView(findViewById(R.id.topright2),false);
        }
    }

    /**
     * Linear search of areaList for a matching code; with an empty list or no match the answer is
     * "Global", for example while the saved code is still GLOBAL and the list has no entry with
     * that code.
     */
    public String getRegionName(String regionCode){
        if (areaList != null && areaList.size() > 0){
            for (int i = 0; i < areaList.size(); i++) {
                if (regionCode.equals(areaList.get(i).getCode())){
                    return areaList.get(i).getName();
                }
            }
        }
        return "Global";
    }

    /**
     * Gender codes 1, 2 and 0 pick their icons; any other value leaves the current icon.
     */
    private void updateMatchOptionGender(int type){
        ImageView genderImgView = ((ImageView) findViewById(R.id.match_option_selected_topshow_gender));
        switch (type){
            case 1:
                genderImgView.setBackgroundResource(R.mipmap.icon_m_home);
                break;
            case 2:
                genderImgView.setBackgroundResource(R.mipmap.icon_wm_home);
                break;
            case 0:
                genderImgView.setBackgroundResource(R.mipmap.img_allp_home);
        }
    }

    private void updateMatchOptionCountry(String countryName){
        TextView textView = ((TextView) findViewById(R.id.match_option_selected_topshow_country));
        // A null or empty name leaves the previous text unchanged.
        if (countryName == null || "".equals(countryName)){
            return;
        }
        textView.setText(countryName);
    }

    private void initView(){
        RecyclerView mRecycler = findViewById(R.id.upload_video_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        // The upload list starts empty; onActivityResult adds to it and upload results remove from
        // it.
        ArrayList<String> list = new ArrayList<>();
        ArrayList<Bitmap> thumbnails = new ArrayList<>();
        uploadBeanAdapter = new UploadBeanAdapter(this,list, thumbnails);
        mRecycler.setAdapter(uploadBeanAdapter);

        coinLowDialog = new AlertDialog(this).builder();
        // The view model is created here, and onResume and onPause use it, so initView has to run
        // in onCreate.
        fuEffectVM = new FUEffectVM(this);
        myDialog = new AlertDialog(this).builder();

        //个人中心
        ViewExtendFunKt.click(findViewById(R.id.topleft), 500, (v)->{
            startActivity(new Intent(FUEffectActivity.this, UserHomeActivity.class));
            return Unit.INSTANCE;
        });

        // The first use of the filter button records that the match dialog has been seen, hides
        // the button and refreshes the bar, so later visits use the summary view below.
        findViewById(R.id.topright2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil.write("match", "isSelectMatchDialog", true);
                v.setVisibility(View.GONE);
                updatMatchTopshow();
                AlertUtil.getInstance().showMatchDialog(FUEffectActivity.this);
                showHideMatchLayout(false);
                showAR(false);
                showMeiyan(false);
            }
        });
        // The summary view reopens the match dialog and hides the match layout and both panels.
        ViewExtendFunKt.click(findViewById(R.id.match_option_selected_topshow), 500, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                AlertUtil.getInstance().showMatchDialog(FUEffectActivity.this);
                YxUtil.getInstance().showOrHideView(findViewById(R.id.avchat_match_layout),false);
                showAR(false);
                showMeiyan(false);
                return null;
            }
        });
        findViewById(R.id.topright1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignAlert.show(FUEffectActivity.this);
            }
        });
        findViewById(R.id.iv_right2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the discovery screen with a slide transition; the session screen below
                // uses the opposite direction.
                fuEffectVM.startActivity(FUEffectActivity.this, DiscoveryActivity.class);
                overridePendingTransition(R.anim.activity_of_left,R.anim.activity_0__100);
            }
        });
        findViewById(R.id.iv_left2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fuEffectVM.startActivity(FUEffectActivity.this,SessionActivity.class);
                overridePendingTransition(R.anim.activity_of_right,R.anim.activity_out_right);
            }
        });

        // Only one bottom panel is shown at a time: each button closes the other panel before
        // opening its own.
        findViewById(R.id.iv_left1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAR(false);
                showMeiyan(true);
            }
        });
        findViewById(R.id.iv_right1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMeiyan(false);
                showAR(true);
            }
        });

        // Buttons of the make-video layout open a panel and hide that layout; touching the preview
        // brings it back.
        findViewById(R.id.iv_video_ar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMeiyan(false);
                showAR(true);
                showHideMakevideoLayout(false);
            }
        });

        findViewById(R.id.iv_video_meiyan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAR(false);
                showMeiyan(true);
                showHideMakevideoLayout(false);
            }
        });

        switchCamera = findViewById(R.id.switch_cameras);
        // Camera switching is routed through switchCamera, which collapses repeated taps.
        switchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });

        View finishice = findViewById(R.id.close);
        finishice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //開始智能匹配
        ViewExtendFunKt.click(findViewById(R.id.iv_beginfind), 1000, new Function1<View, Unit>(){
            @Override
            public Unit invoke(View view) {
                if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null){
                    String coinStr = UserInfoCache.init().getUser().getResult().getCoin();
                    if (!"".equals(coinStr)){
                        int coin = Integer.parseInt(coinStr);
                    }
                }
                // Set before starting the match so onPause releases the camera at once.
                isGotoMatch = true;
                MatchUtil.getInstance().callMatch(FUEffectActivity.this, false);
                UmengDiyEventForHomeOfCall();
                return Unit.INSTANCE;
            }
        });

        // Touching the preview restores the overlay for the current frompage and closes both
        // panels; it returns false so the touch is not consumed here and other handlers, such as
        // tap-to-focus in onTouchEvent, can still get it.
        findViewById(R.id.fu_base_gl_surface).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (frompage ==1){
                    showHideMatchLayout(false);
                    showHideMakevideoLayout(true);
                }else if(frompage==2){
                    showHideMatchLayout(false);
                    showHideMainCallLayout(true);
                }else {
                    // 点击回复matching布局
                    showHideMatchLayout(true);
                    showHideMakevideoLayout(false);
                }
                showMeiyan(false);
                showAR(false);
                return false;
            }
        });

        // Same restore behaviour for touches on the bottom area.
        findViewById(R.id.rl_bottom).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (frompage == 1){
                    showHideMatchLayout(false);
                    showHideMakevideoLayout(true);
                } else if(frompage==2){
                    showHideMatchLayout(false);
                    showHideMainCallLayout(true);
                }else {
                    // 点击回复matching布局
                    showHideMatchLayout(true);
                    showHideMakevideoLayout(false);
                }
                showMeiyan(false);
                showAR(false);
                return false;
            }
        });
        //选择本地视频上传
        findViewById(R.id.iv_video_icon).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the system video picker; its result comes back to onActivityResult as
                // request 261.
                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                startActivityForResult(intent,VideoChatExtras.REQUEST_CODEE_VIDEO);
                return false;
            }
        });
    }

    /**
     * Sends one analytics event when a match starts, with the filter gender, the user's gender,
     * the shown country and the selected beauty, makeup and AR names; any exception, such as no
     * cached user, is only logged.
     */
    private void UmengDiyEventForHomeOfCall(){
        try {
            //筛选性别
            String gender_filter = "全部";
            int gender_filter_int = SPUtil.readInt("match", "mach_select_gender_key");
            // Gender codes 1 and 2 get their labels and every other value the default label; the
            // user's gender below is mapped the same way.
            switch (gender_filter_int){
                case 1:
                    gender_filter = "男";
                    break;
                case 2:
                    gender_filter = "女";
                    break;
                default:
                    gender_filter = "全部";
            }
            //用户性别
            String gender_user = "未知";
            int gender_user_int = UserInfoCache.init().getUser().getResult().getGender();
            switch (gender_user_int){
                case 1:
                    gender_user = "男";
                    break;
                case 2:
                    gender_user = "女";
                    break;
                default:
                    gender_user = "未知";
            }
            //筛选国家
            String contry = ((TextView) findViewById(R.id.match_option_selected_topshow_country)).getText().toString();
            UmengDiyEventUtilKt.actionEvent(FUEffectActivity.this,
                    "home_video_match",
                    new UmengEventBean("yonghuxingbie",gender_user) ,
                    new UmengEventBean("shaixuanxingbie",gender_filter),
                    new UmengEventBean("shaixuanguojia",TextUtils.isEmpty(contry) ? "全球":contry),
                    new UmengEventBean("meiyan",mBeautyControlView.getFilterName()),
                    new UmengEventBean("lvjing",mBeautyControlView.getFaceMakeupName()),
                    new UmengEventBean("ar",arRecyclerAdapter.getEffectName())
            );
        }catch (Exception e){
            LogUtil.e("lllttt","FUEffectActivity.UmengDiyEventForHomeOfCall : " + e.getMessage());
        }
    }

    /**
     * Removing the pending runnable before posting keeps at most one camera switch queued, however
     * fast the button is tapped.
     */
    private void switchCamera(){
        switchCamera.removeCallbacks(changeCamera);
        switchCamera.post(changeCamera);
    }

    /**
     * Slides the beauty panel up from a dp204 offset to 0 in 200 ms, or back down and then hides
     * it; hiding does nothing when the panel is not visible.
     */
    private void showMeiyan(boolean isShow) {
        final float transitionY = getResources().getDimension(R.dimen.dp204);
        if (isShow) {
            mBottomViewStub_Meiyan.setVisibility(View.VISIBLE);
            // The offset is set before the stub turns visible in the same frame, so the panel does
            // not flash at its final position.
            inflatView_Meiyan.setTranslationY(transitionY);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(inflatView_Meiyan, "translationY", transitionY, 0.0f).setDuration(200);
            translationY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    inflatView_Meiyan.requestLayout();
                }
            });
            translationY.start();
        } else if (inflatView_Meiyan != null && inflatView_Meiyan.getVisibility() == View.VISIBLE) {
            ObjectAnimator translationY = ObjectAnimator.ofFloat(inflatView_Meiyan, "translationY", 0.0f, transitionY).setDuration(200);
            translationY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The stub is made invisible only when the slide-out ends, so the panel stays
                    // drawn during the animation.
                    mBottomViewStub_Meiyan.setVisibility(View.INVISIBLE);
                }
            });
            translationY.start();
        }
    }

    /**
     * Same slide-in and slide-out as showMeiyan, using a dp200 offset for the AR panel.
     */
    private void showAR(boolean isShow) {
        final float transitionY = getResources().getDimension(R.dimen.dp200);
        if (isShow) {
            mBottomViewStub_AR.setVisibility(View.VISIBLE);
            inflatView_AR.setTranslationY(transitionY);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(inflatView_AR, "translationY", transitionY, 0.0f).setDuration(200);
            translationY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    inflatView_AR.requestLayout();
                }
            });
            translationY.start();
        } else {
            // Hiding an already hidden panel returns early and also skips the adapter refresh
            // below.
            if (inflatView_AR == null || inflatView_AR.getVisibility() != View.VISIBLE) {
                return;
            }
            ObjectAnimator translationY = ObjectAnimator.ofFloat(inflatView_AR, "translationY", 0.0f, transitionY).setDuration(200);
            translationY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mBottomViewStub_AR.setVisibility(View.INVISIBLE);
                }
            });
            translationY.start();
        }

        // Refreshes the effect grid after showing or starting to hide the panel.
        if (arRecyclerAdapter != null) {
            arRecyclerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * INVISIBLE rather than GONE, so the layout keeps its space while hidden.
     */
    private void showHideMatchLayout(boolean isShow) {
        View mHome = findViewById(R.id.avchat_match_layout);
        if (isShow) {
            mHome.setVisibility(View.VISIBLE);
        } else {
            mHome.setVisibility(View.INVISIBLE);
        }
        mHome.requestLayout();
    }

    private void showHideMakevideoLayout(boolean isShow) {
        View mMakevideo = findViewById(R.id.fuleffect_makevideo_layout);
        if (isShow) {
            mMakevideo.setVisibility(View.VISIBLE);
        } else {
            mMakevideo.setVisibility(View.INVISIBLE);
        }
    }

    private void showHideTopLayout(boolean isShow){
        View mMakevideo = findViewById(R.id.fueffect_top_layout);
        if (isShow) {
            mMakevideo.setVisibility(View.VISIBLE);
        } else {
            mMakevideo.setVisibility(View.INVISIBLE);
        }

    }

    private void showHideMainCallLayout(boolean isShow){
        View mMakevideo = findViewById(R.id.main_call);
        if (isShow) {
            mMakevideo.setVisibility(View.VISIBLE);
        } else {
            mMakevideo.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Shows the peer's name on the call overlay, or hides the label when the name is null.
     */
    private void initPeerIdShow(UserFull userFull){
        TextView peer_id_tv =  ((TextView)findViewById(R.id.main_call).findViewById(R.id.peer_id));

        String peerName = userFull.getResult().getName();
        if (peerName != null){
            peer_id_tv.setText(peerName);
        } else {
            peer_id_tv.setVisibility(View.INVISIBLE);
        }
    }

    private void getUserFull(){
        PostRequest.getUserFull(C.SERVER_TOKEN, peerId);
    }

    /**
     * Wires the call overlay: the AR and beauty buttons swap the overlay for a panel, the rotate
     * button switches camera, and close hangs up through the view model and finishes.
     */
    private void initCallBottomLayout(){
        View callLayout = findViewById(R.id.main_call);

        ImageView callARBtn = callLayout.findViewById(R.id.main_call_ar);
        ImageView callMeiyanBtn = callLayout.findViewById(R.id.main_call_meiyan);
        ImageView callRot = callLayout.findViewById(R.id.rot);
        ImageView callClose = callLayout.findViewById(R.id.main_call_close);

        ViewExtendFunKt.click(callARBtn, 500, (v) ->{
            showHideMainCallLayout(false);
            showAR(true);
            return null;
        });
        ViewExtendFunKt.click(callMeiyanBtn, 500, (v) ->{
            showHideMainCallLayout(false);
            showMeiyan(true);
            return null;
        });

        ViewExtendFunKt.click(callRot, 500, (v) ->{
            switchCamera();
            return null;
        });

        ViewExtendFunKt.click(callClose, 500, (v) ->{
            fuEffectVM.handUpCurrentChat();
            finish();
            return null;
        });
    }

    /**
     * Sends the call request for peerId 500 ms later; with no peer id nothing is sent and the call
     * overlay stays without a call.
     */
    private void doCallRequest(){
        if (peerId != null && !"".equals(peerId) && handler != null){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fuEffectVM.callRequest(peerId);
                }
            }, 500);
        }
    }

    /**
     * Handles choices from the match and region dialogs, where position indexes areaList for
     * CLICK_REGION_DONE.
     */
    @Override
    public void callBack(AlertUtil.CallbackEnum myEnum,boolean isCoinLow,int position) {

        int coin;
        switch (myEnum) {
            // Cancelling either dialog brings back the match layout.
            case BLACK_REGION_CANCEL://取消筛选国家
            case BLACK_CANCEL://点取消
                showHideMatchLayout(true);
                break;
            case CLICK_MAIL:
                // With low coins a recharge prompt opens a bottom coin sheet; otherwise the gender
                // filter 1 is saved, shown and reported.
                if (isCoinLow){
                    myDialog.setGone()
                            .setTitle(getString(R.string.coinlow))
                            .setMsg(getString(R.string.matchmalevideo))
                            .setNegativeButton(getString(R.string.cancel), null)
                            .setPositiveButton(getString(R.string.recharge), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtil.showBottomDialog(FUEffectActivity.this, R.layout.call_buy_coin, new InitView() {
                                        @Override
                                        public void initView(View view) {
                                            DialogUtil.updateCoinBottomDialog(FUEffectActivity.this, view.findViewById(R.id.match_coin_rv), 3, 1);
                                        }
                                    });
                                }
                            })
                            .show();

                }else {
                    SPUtil.write("match", "mach_select_gender_key",1);
                    updateMatchOptionGender(1);
                    UmengDiyEventUtilKt.actionEvent(this,"home_filter_gender",new UmengEventBean("shaixuanxingbie","男"));
                }

                break;
            case CLICK_FEMAIL:
                // Same as above for gender filter 2.
                if (isCoinLow){
                    myDialog.setGone()
                            .setTitle(getString(R.string.coinlow))
                            .setMsg(getString(R.string.matchfemalevideo))
                            .setNegativeButton(getString(R.string.cancel), null)
                            .setPositiveButton(getString(R.string.recharge), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtil.showBottomDialog(FUEffectActivity.this, R.layout.call_buy_coin, new InitView() {
                                        @Override
                                        public void initView(View view) {
                                            DialogUtil.updateCoinBottomDialog(FUEffectActivity.this, view.findViewById(R.id.match_coin_rv), 3, 1);
                                        }
                                    });
                                }
                            })
                            .show();
                }else {
                    SPUtil.write("match", "mach_select_gender_key",2);
                    updateMatchOptionGender(2);
                    UmengDiyEventUtilKt.actionEvent(this,"home_filter_gender",new UmengEventBean("shaixuanxingbie","女"));
                }

                break;
            case CLICK_ALLPEOPLE://全部性别
                // Filter 0 is the all-genders choice and needs no coin check.
                SPUtil.write("match", "mach_select_gender_key",0);
                updateMatchOptionGender(0);
                UmengDiyEventUtilKt.actionEvent(this,"home_filter_gender",new UmengEventBean("shaixuanxingbie","所有"));
                break;
            case CLICK_REGION://选择新国家
                if (areaList == null){
                    return;
                }
                // Opens the region picker with the current area list.
                AlertUtil.getInstance().showSelectRegionDialog(this, areaList);
                break;
            case CLICK_REGION_DONE://点选某一个区域
                if (areaList == null){
                    return;
                }
                AreaOption area = areaList.get(position);
                if (area == null){
                    return;
                }

                UmengDiyEventUtilKt.actionEvent(this,"home_filter_country",new UmengEventBean("shaixuanguojia",area.getName()));

                // Three cases: a non-VIP area costing "0" is accepted at once; a VIP area needs a
                // VIP user and otherwise shows the dialog fragment; any other area needs more
                // coins than it costs.
                boolean vip = area.isVip();
                String coin_area = area.getCoin();
                if (!vip && "0".equals(coin_area)){//保留，默认0积分全球国家进入匹配页
                    updateMatchOptionCountry(SPUtil.readString("match","selectRegionName"));
                    AlertUtil.getInstance().cancelSelectRegionDialog();
                    // The chosen name and code are saved before the match layout returns;
                    // updatMatchTopshow at the end redraws the bar from the saved code.
                    SPUtil.write("match", "selectRegionName",area.getName());
                    SPUtil.write("match", "selectRegionCode",area.getCode());
                    showHideMatchLayout(true);
                } else if(vip){
                    // With no cached user a VIP area does nothing.
                    if(UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
                        if (!UserInfoCache.init().getUser().getResult().isVip()) {
                            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                            Bundle args = new Bundle();
                            // The fragment gets its arguments as given.
                            args.putInt("mId", 19);
                            args.putInt("position",0);
                            customDialogFragment.setArguments(args);
                            customDialogFragment.show(getSupportFragmentManager(), "view");
                        }else {
                            updateMatchOptionCountry(SPUtil.readString("match","selectRegionName"));
                            AlertUtil.getInstance().cancelSelectRegionDialog();
                            SPUtil.write("match", "selectRegionName",area.getName());
                            SPUtil.write("match", "selectRegionCode",area.getCode());
                            AlertUtil.getInstance().showMatchDialog(FUEffectActivity.this);
                        }
                    }
                }else if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
                    String coinStr = UserInfoCache.init().getUser().getResult().getCoin();
                    // A null coin string counts as 0 coins.
                    coin = coinStr != null?Integer.parseInt(coinStr):0;
                    // The area's price falls back to 200 when its coin text cannot be parsed.
                    int coinRefence = 200;
                    try {
                        coinRefence = Integer.parseInt(area.getCoin());
                    }catch (Exception e){

                    }
                    // Strictly greater: with 250 coins an area priced "300" shows the recharge
                    // prompt, one priced "250" also does, and an unparsable price (200) is
                    // accepted.
                    if (coin > coinRefence) {
                        updateMatchOptionCountry(SPUtil.readString("match","selectRegionName"));
                        AlertUtil.getInstance().cancelSelectRegionDialog();
                        SPUtil.write("match", "selectRegionName",area.getName());
                        SPUtil.write("match", "selectRegionCode",area.getCode());
                        showHideMatchLayout(true);
                    }else {
                        if (myDialog == null){
                            return;
                        }
                        myDialog.setGone()
                                .setTitle(getString(R.string.coinlow))
                                .setMsg(getString(R.string.selectRegion200))
                                .setNegativeButton(getString(R.string.cancel), null)
                                .setPositiveButton(getString(R.string.recharge), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtil.showBottomDialog(FUEffectActivity.this, R.layout.call_buy_coin, new InitView() {
                                            @Override
                                            public void initView(View view) {
                                                UmengDiyEventUtilKt.actionEvent(FUEffectActivity.this,"home_filter_buy_gold");
                                                DialogUtil.updateCoinBottomDialog(FUEffectActivity.this, view.findViewById(R.id.match_coin_rv), 3, 1);
                                            }
                                        });
                                    }
                                })
                                .show();

                    }
                }
                // Refresh runs for every outcome of this case except the early returns.
                updatMatchTopshow();
                break;
            default:
                break;
        }
    }

    /**
     * Called after each successful GET_USER_INFO; on a first launch it opens the guide page after
     * 700 ms and, on return, either shows the tip or asks for permissions; otherwise it only asks
     * when camera, audio or storage permission is missing.
     */
    private void showFemaleTipDialog() {

        int gender = (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null)?UserInfoCache.init().getUser().getResult().getGender() : 0;
        boolean isFristGo = getIntent().getBooleanExtra("isFirst", false);

        if(isFristGo) {
            int userGender = gender;
            getRootView().postDelayed(()->{

                ContextExtendFunKt.startActivityForResult(this,new Intent(this, GuidePageActivity.class)
                                .putExtra(GuidePageActivity.getGENDER(),userGender-1), false
                        ,(result) ->  {
                                    if (PersimmionsUtil.getInstance().isHavePermission(this, Manifest.permission.CAMERA) && PersimmionsUtil.getInstance().isHavePermission(this, Manifest.permission.RECORD_AUDIO) && PersimmionsUtil.getInstance().isHavePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        showTrueFemaleTipDialog();
                                    } else {
                                        getPermission();

                                    }

                            return Unit.INSTANCE;
                        });

            },700);

        }else if(!PersimmionsUtil.getInstance().isHavePermission(this, Manifest.permission.CAMERA)
                ||!PersimmionsUtil.getInstance().isHavePermission(this, Manifest.permission.RECORD_AUDIO)
                ||!PersimmionsUtil.getInstance().isHavePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            getPermission();
        }

    }

    /**
     * Shows the tip fragment only to a female user while the stored flag is true, then writes
     * false so it appears once.
     */
    private void showTrueFemaleTipDialog() {
        int gender = (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null)?UserInfoCache.init().getUser().getResult().getGender() : 0;

        if (gender == 2 && SPUtil.readBoolean("match", "female_isfirst_tag")) {
            FemaleTipDialogFragment femaleTipDialogFragment = new FemaleTipDialogFragment();
            femaleTipDialogFragment.show(getSupportFragmentManager(), "view");
            SPUtil.write("match", "female_isfirst_tag", false);
        }
    }

    /**
     * Tap-to-focus: a single-finger ACTION_DOWN that no other handler consumed focuses the camera
     * at the raw screen point.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (super.onTouchEvent(event)) return true;
        // Subclasses can return false from showAutoFocus to turn focusing off.
        if (!showAutoFocus())
            return false;
        if (event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_DOWN) {
            mCameraRenderer.handleFocus(event.getRawX(), event.getRawY());
            return true;
        }
        return false;
    }

    /**
     * Turns device tilt into the tracking orientation passed to the FURenderer.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Readings within 3 on both axes keep the last orientation; otherwise the larger axis
            // wins: x=5, y=1 gives 0; x=-5 gives 180; y=6 gives 90; x=-1, y=-6 gives 270.
            if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                if (Math.abs(x) > Math.abs(y)) {
                    mFURenderer.setTrackOrientation(x > 0 ? 0 : 180);
                } else {
                    mFURenderer.setTrackOrientation(y > 0 ? 90 : 270);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    /**
     * Per frame, on the renderer's callback: apply effects, feed the recorder, then serve any
     * pending capture, all from the same processed texture, which is returned for display.
     */
    @Override
    public int onDrawFrame(byte[] cameraNV21Byte, int cameraTextureId, int cameraWidth, int cameraHeight, float[] mSTMatrix, long timeStamp) {
        int fuTexId = mFURenderer.onDrawFrame(cameraNV21Byte, cameraTextureId, cameraWidth, cameraHeight);
        // The frame timestamp is divided by Constant.NANO_IN_ONE_MILLI_SECOND before it reaches
        // the recorder's timer.
        sendRecordingData(fuTexId, mSTMatrix, timeStamp / Constant.NANO_IN_ONE_MILLI_SECOND);
        checkPic(fuTexId, mSTMatrix, cameraHeight, cameraWidth);
        return fuTexId;
    }

    @Override
    public void onSurfaceDestroy() {
        mFURenderer.onSurfaceDestroyed();
    }

    /**
     * Forwards camera switches so the FURenderer can adjust to the new camera type and
     * orientation.
     */
    @Override
    public void onCameraChange(int currentCameraType, int cameraOrientation) {
        mFURenderer.onCameraChange(currentCameraType, cameraOrientation);
    }

    /**
     * Hook read by onTouchEvent; true here so tap-to-focus is on.
     */
    protected boolean showAutoFocus() {
        return true;
    }

    /**
     * Requests a still capture: the flag is picked up by checkPic on the next drawn frame, and
     * repeat calls are ignored until the save finishes.
     */
    public void takePic() {
        if (mTakePicing) {
            return;
        }
        mIsNeedTakePic = true;
        mTakePicing = true;
    }

    /**
     * Posted by switchCamera so the switch happens on the next pass of the main loop.
     */
    protected Runnable changeCamera = new Runnable() {
        @Override
        public void run() {
            mCameraRenderer.changeCamera();
        }
    };

    /**
     * One-frame request flag set by takePic and consumed by checkPic; volatile because it is
     * written and read on different threads.
     */
    protected volatile boolean mIsNeedTakePic = false;

    protected void checkPic(int tex, float[] mvpMatrix, int cameraWidth, int cameraHeight){
        if(!mIsNeedTakePic){
            return;
        }
        // Cleared before the read starts so only one frame is captured per request.
        mIsNeedTakePic = false;
        BitmapUtil.glReadBitmap(tex, mvpMatrix, GlUtil.IDENTITY_MATRIX, cameraWidth,cameraHeight, mOnReadBitmapListener, false);
    }

    /**
     * Saves a captured frame as a dated JPEG; on success it toasts on the UI thread and broadcasts
     * a media scan so the gallery lists the file.
     */
    protected BitmapUtil.OnReadBitmapListener mOnReadBitmapListener = new BitmapUtil.OnReadBitmapListener() {
        @Override
        public void onReadBitmapListener(Bitmap bitmap) {
            String fileName = "FULiveDemo_" + MiscUtil.getCurrentDate() + ".jpg";
            String imgPath = MiscUtil.saveBitmap(bitmap, Constant.photoFilePath, fileName);
            // A null path means saving failed: no toast or scan, but mTakePicing is still cleared
            // so capture can be tried again.
            if (imgPath != null) {
                runOnUiThread(() -> Toast.makeText(FUEffectActivity.this, "保存图片成功", Toast.LENGTH_LONG).show());

                //发广播通知系统图库更新
                File file = new File(imgPath);
                FUEffectActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
            mTakePicing = false;
        }
    };

    /**
     * A barrage tap starts a call to that offer; the pending auto-connect is removed first so two
     * calls are not started.
     */
    @Override
    public void onClick(String uuid) {
        if (uuid == null || uuid.equals("")){
            return;
        }
        if (handler != null){
            handler.removeCallbacks(femaleOfferRunnable);
        }
        isGotoMatch = true;
        MatchUtil.getInstance().callBarrage(FUEffectActivity.this, uuid, "");
    }

    @Override
    public void updateMsgShowNum(int count){
        super.updateMsgShowNum(count);
        TextView textView = findViewById(R.id.fueffect_seal_num);
        if (count > 0){
            textView.setVisibility(View.VISIBLE);
            textView.setText("" + count);
        }else {
            textView.setText("");
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Timestamp of the first frame of the current recording, 0 while none has started; volatile
     * because the GL thread sets it and the encoder listener resets it.
     */
    volatile long mStartTime = 0;
    /**
     * Output file of the current recording, opened in ShowVideoActivity after the video encoder
     * stops.
     */
    File mOutFile;

    /**
     * Feeds the processed texture to the video encoder and updates the button's timer with the
     * time since the first frame.
     */
    protected void sendRecordingData(int texture, float[] mStMatrix, final long timeStamp){
        // The field is read once into a local so a concurrent clear by onStopped cannot land
        // between the null check and the use.
        MediaVideoEncoder videoEncoder = mVideoEncoder;
        if (videoEncoder != null) {
            videoEncoder.frameAvailableSoon(texture, mStMatrix, GlUtil.IDENTITY_MATRIX);
            if(mStartTime==0){
                mStartTime = timeStamp;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: first frame at 1000 and this one at 4500 shows 3500 on the button.
                    mTakePicBtn.setSecond(timeStamp - mStartTime);
                }
            });
        }
    }

    /**
     * Creates a dated MP4 in the camera folder and a muxer with video and audio encoders; the
     * video encoder only starts receiving frames after its onPrepared callback.
     */
    private void startRecording(){
        try {
            String fileName = "FULiveDemo_" + MiscUtil.getCurrentDate() + ".mp4";
            mOutFile = new File(Constant.cameraFilePath, fileName);
            mMuxer = new MediaMuxerWrapper(mOutFile.getAbsolutePath());
            // The video encoder is given the camera height and width in that order.
            new MediaVideoEncoder(mMuxer, mMediaEncoderListener, mCameraRenderer.getCameraHeight(), mCameraRenderer.getCameraWidth());
            new MediaAudioEncoder(mMuxer, mMediaEncoderListener);
            mMuxer.prepare();
            mMuxer.startRecording();
        } catch (final IOException e) {
            Log.e(TAG, "startCapture:", e);
        }
    }

    /**
     * Stopping the muxer leads to onStopped, which opens the recorded file; the null check makes a
     * second stop do nothing.
     */
    private void stopRecording(){
        if (mMuxer != null){
            mMuxer.stopRecording();
            mMuxer = null;
        }
    }

    private MediaMuxerWrapper mMuxer;
    /**
     * Non-null only between onPrepared's GL-thread event and onStopped; while null,
     * sendRecordingData sends no frames.
     */
    MediaVideoEncoder mVideoEncoder;
    /**
     * Bridges encoder life cycle to the GL thread and the UI.
     */
    private final MediaEncoder.MediaEncoderListener mMediaEncoderListener = new MediaEncoder.MediaEncoderListener() {
        @Override
        public void onPrepared(final MediaEncoder encoder) {
            if (encoder instanceof MediaVideoEncoder){
                final MediaVideoEncoder videoEncoder = (MediaVideoEncoder)encoder;
                // Runs on the GL thread because eglGetCurrentContext returns the context current
                // on the calling thread; the encoder is published only after its context is set.
                mGLSurfaceView.queueEvent(()->{
                    videoEncoder.setEglContext(EGL14.eglGetCurrentContext());
                    mVideoEncoder = videoEncoder;
                });
                runOnUiThread(()->{
                    mTakePicBtn.setSecond(0);
                });
            }
        }

        @Override
        public void onStopped(MediaEncoder encoder) {
            // Only the video encoder's stop matters: frames stop, the timer resets, and after a
            // 2000 ms loading pause the file opens in ShowVideoActivity with request 257.
            if (encoder instanceof MediaVideoEncoder){
                mVideoEncoder = null;
                runOnUiThread(()->{
                    Log.e(TAG, "stop encoder success");
                    // The assignment resets mStartTime and passes 0 to the button in one step.
                    mTakePicBtn.setSecond(mStartTime = 0);
                    DialogUtilKtKt.showLoading(FUEffectActivity.this,getString(R.string.Processing_video));
                    getRootView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(FUEffectActivity.this, ShowVideoActivity.class);
                            intent.setData(Uri.fromFile(mOutFile));
                            startActivityForResult(intent,VideoChatExtras.MATCH_UPLOAD_VIDEO_REQUESTCODE);
                            DialogUtilKtKt.dismissLoading();
                        }
                    },2000);
                });
            }
        }
    };

    /**
     * Lets the beauty panel adapt its options to the user's gender; does nothing without a result.
     */
    private void updateBeautyViewShow(UserInfoBean userInfoBean){
        if (userInfoBean == null || userInfoBean.getResult() == null) {
            return;
        }
        int gender = userInfoBean.getResult().getGender();

        if (mBeautyControlView != null){
            mBeautyControlView.updateBottomShow(gender);
        }
    }

    /**
     * Dispatches every PostRequest response by its type; types not listed here are ignored.
     */
    @Override
    public void onResponse(ResponseType.type requesTypee, String identifier, RCallback bean) {
        if (requesTypee == ResponseType.type.GET_USER_INFO){

            UserInfoBean userInfoBean = (UserInfoBean)bean;
            if(userInfoBean!=null && userInfoBean.isOk()){
                // The user is cached before the tip and beauty updates, since both read from the
                // cache or the same bean.
                UserInfoCache.init().setUser(userInfoBean);
                //记录登录标志
                UserInfoCache.init().setLogin(1);
                showFemaleTipDialog();
                updateBeautyViewShow(userInfoBean);
            }

        }else if (requesTypee == ResponseType.type.GET_UPDATE){

            BaseBean<UpdateBean> version = (BaseBean<UpdateBean>)bean;
            if (version !=null && version.getResult() != null) {
                // Hands the version info to UpdateUtil with this activity.
                UpdateUtil.setVersion(version.getResult(), this);
            }

        }else if (requesTypee == ResponseType.type.GET_USER_FULL){

            UserFull userFull = (UserFull)bean;
            if(userFull!=null && userFull.getResult() != null){
                initPeerIdShow(userFull);
            }

        }else if (requesTypee == ResponseType.type.GET_CONFIG){

            Config config = (Config)bean;
            if(config!=null && config.getResult() !=null && config.getResult().getMatch_areas()!=null && config.getResult().getMatch_areas().size()>0){
                // An empty or missing area list keeps the current one; a new list redraws the
                // filter bar with real region names.
                areaList = config.getResult().getMatch_areas();
                //初始化信息
                updatMatchTopshow();
            }
        } else if (requesTypee == ResponseType.type.UPLOAD_VIDEO){
            // The thumbnail is removed whatever the outcome, using the file hash passed as
            // identifier.
            if (identifier != null && uploadBeanAdapter != null) {
                uploadBeanAdapter.removeData(identifier);
            }
            VideoWapper video = (VideoWapper)bean;

            if(video != null && "DURATION_TOO_LONG".equals(video.getDescription())) {
                IToast.show(this, getString(R.string.video_long));
                return;
            }
            if(video!=null&&video.getOk()&&video.getResult()!=null){
                Toast.makeText(FUEffectActivity.this, getString(R.string.uploadSuccess), Toast.LENGTH_LONG).show();
            }
        } else if (requesTypee == ResponseType.type.GET_COIN){
            BaseBean<String> base = (BaseBean<String>)bean;
            if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null
                    && base != null && base.getResult() != null){
                // Stores the fresh balance as the cached coin string that the region choice
                // parses.
                UserInfoCache.init().getUser().getResult().setCoin(base.getResult());
            }
        }else if (requesTypee == ResponseType.type.GET_OFFERS){

            OfferResult offerResult = (OfferResult)bean;
            if (offerResult != null) {
                if (offerResult.isOk()) {
                    // An empty offer list polls again after 1 s, for female users only.
                    if(offerResult.getResult().size() == 0) {
                        //直接隔1s后继续拉取
                        if (handler != null && offersRunnable != null){
                            handler.removeCallbacks(offersRunnable);
                            if (isFemale()){
                                MatchLog.w(TAG, "没有拉取到弹幕资源，继续拉取");
                                handler.postDelayed(offersRunnable, 1000);
                            }
                        }
                    } else {
                        MatchLog.d(TAG, "拉取到弹幕，开始滚动显示");
                        // Offers are added to the barrage, contracted users may auto-connect, and
                        // the next poll runs in 7 s.
                        YxUtil.getInstance().getiBarrageWidget().addbarrage(offerResult);

                        autoConnectBarrage(offerResult);

                        if (handler != null && offersRunnable != null){
                            if (isFemale()){
                                handler.postDelayed(offersRunnable, 7000);//7秒后 继续 拉取推荐主播
                            }
                        }
                    }
                } else {
                    //直接隔 5s继续拉取
                    String errorCode = offerResult.getDescription();
                    if(errorCode != null && errorCode.contains("RPC_ERROR")) {
                    } else if (errorCode != null && errorCode.contains("HAS_SUBSCRIBED")) {
                    }
                    // A failed offer response polls again after 5 s, logging the server
                    // description.
                    if (handler != null && offersRunnable != null){
                        handler.removeCallbacks(offersRunnable);
                        if (isFemale()){
                            MatchLog.w(TAG, "拉取弹幕服务返回错误码：description：" + errorCode + "  5秒后尝试重新拉取");
                            handler.postDelayed(offersRunnable, 5000);
                        }
                    }
                }
            } else {
                // A null response polls again after 1 s.
                if (handler != null && offersRunnable != null){
                    handler.removeCallbacks(offersRunnable);
                    if (isFemale()){
                        handler.postDelayed(offersRunnable, 1000);
                    }
                }
            }
        } else if (requesTypee == ResponseType.type.CALL_REQUEST){
            // The proof is stored in the view model even when null, for use when the callee
            // accepts.
            CallProof callProof = (CallProof) bean;
            fuEffectVM.setCallProof(callProof);
            if (callProof != null) {
                if (callProof.isOk()) {
                    // On success the call type and the peer duration are saved before the outgoing
                    // video call starts.
                    SPUtil.write("match", "match_call_type", "video");
                    SPUtil.write("match", "match_peer_duration", callProof.getResult().getTo_duration());
                    fuEffectVM.doOutCalling(callProof.getResult().getTo_id(), AVChatType.VIDEO, fuEffectVM.outCallback);
                } else {
                    String errorCode = callProof.getDescription();
                    int error_code = callProof.getError_code();
                    // The error toast appears only when VideoChatKit.isOffline() is true; the
                    // screen finishes in every failure case.
                    if (VideoChatKit.isOffline()){
                        Toast.makeText(this, "匹配失败，错误码：" + error_code + "_" + errorCode, Toast.LENGTH_LONG).show();
                    }
                    finish();
                }
            } else {
                Toast.makeText(this, "CallProof为空", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Upload errors remove the thumbnail and toast; offer errors toast and poll again after 6 s
     * for female users; a failed call request toasts and closes the call overlay, as a refused one
     * does; other errors are ignored.
     */
    @Override
    public void onError(ResponseType.type requesTypee, Throwable throwable, String identifier) {
        if (requesTypee == ResponseType.type.UPLOAD_VIDEO) {
            if (uploadBeanAdapter != null) {
                uploadBeanAdapter.removeData(identifier);
            }
            Toast.makeText(FUEffectActivity.this, getString(R.string.uploadFail), Toast.LENGTH_LONG).show();
        }else if (requesTypee == ResponseType.type.GET_OFFERS){

            Toast.makeText(this, "网络连接异常！", Toast.LENGTH_LONG).show();
            if (handler != null && offersRunnable != null && isFemale()){
                handler.postDelayed(offersRunnable, 6000);
            }
        }else if (requesTypee == ResponseType.type.CALL_REQUEST){
            Toast.makeText(this, getString(R.string.netWorkError), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * For contracted users only, picks one offer uniformly at random and calls it 3 s later unless
     * a barrage tap or onPause removes the runnable.
     */
    private void autoConnectBarrage(OfferResult offerResult){
        //判断是否为签约主播
        boolean isContracted = (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null)?UserInfoCache.init().getUser().getResult().isContracted():false;
        if (!isContracted){//不是签约主播
            return;
        }
        if (offerResult != null && offerResult.getResult() != null && offerResult.getResult().size()>0){

            if(handler!=null && offersRunnable!=null){
                // The pending poll is removed here, but the caller posts the next 7 s poll right
                // after this returns.
                handler.removeCallbacks(offersRunnable);
            }
            //随机获取列表中的一个
            int length = offerResult.getResult().size();
            Random r = new Random();
            // nextInt(length) gives an index from 0 to length - 1; with 4 offers any of 0 to 3.
            int count = r.nextInt(length);
            String peerId = offerResult.getResult().get(count).getId();

            if(peerId == null || "".equals(peerId)){
                return;
            }

            if (handler!=null){
                femaleOfferRunnable = new Runnable() {
                    @Override
                    public void run() {
                        //点开 链接 接听
                        MatchLog.d(TAG, "签约主播直接接通了弹幕:" + peerId);//打印
                        isGotoMatch = true;
                        MatchUtil.getInstance().callBarrage(FUEffectActivity.this, peerId, "");//跳转
                    }
                };
                handler.postDelayed(femaleOfferRunnable, 3000);
            }
        }
    }

    /**
     * Loads the user's large photo into the gallery button with centre crop, a placeholder and
     * error icon, full disk caching and high priority; any missing link or an empty URL leaves the
     * button image as it is.
     */
    private void updateCaptureVideoBottomIcon(){
        if (UserInfoCache.init().getUser() == null
                || UserInfoCache.init().getUser().getResult() == null
                || UserInfoCache.init().getUser().getResult().getPhoto() == null
                || UserInfoCache.init().getUser().getResult().getPhoto().getBig_url() == null
        ){
            return;
        }

        String bigImgUrl = UserInfoCache.init().getUser().getResult().getPhoto().getBig_url();
        if (bigImgUrl != null && !"".equals(bigImgUrl)){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.electric)
                    .error(R.mipmap.electric)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            Glide.with(this)
                    .load(bigImgUrl)
                    .apply(options)
                    .into((ImageView) findViewById(R.id.iv_video_icon));
        }
    }

    /**
     * Handles the callee's answer: busy or reject toasts and finishes; accept hands the stored
     * proof and call data to CallUtil; other events are ignored.
     */
    public void doCallAckObserver(AVChatCalleeAckEvent ackInfo) {
        if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_BUSY) {
            Toast.makeText(this, getString(R.string.peerBusy) , Toast.LENGTH_LONG).show();
            finish();
        } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_REJECT) {
            Toast.makeText(this, "被对方拒绝！", Toast.LENGTH_LONG).show();
            finish();
        } else if (ackInfo.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
            isGotoMatch = true;
            CallUtil.getInstance().outComingCallForFriend(this,
                    fuEffectVM.getCallProof(),
                    fuEffectVM.getAvChatData(),
                    false);
        }
    }
    /**
     * Explanation dialog shown while permissions are requested, dismissed once camera, audio and
     * storage are all granted.
     */
    Dialog permissionDialog = null;
    /**
     * Records that camera permission was missing when a request began, so the camera is opened 100
     * ms after it is granted.
     */
    boolean isReOpenCamera = false;

    /**
     * Asks for camera, audio, storage, location and phone state; it returns at once when the first
     * three are granted, and the explanation dialog's button starts getMainPermission.
     */
    private void getPermission() {
        if (PersimmionsUtil.getInstance().isHavePermission(this, Manifest.permission.CAMERA)
                && PersimmionsUtil.getInstance().isHavePermission(this, Manifest.permission.RECORD_AUDIO)
                && PersimmionsUtil.getInstance().isHavePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        if (!PersimmionsUtil.getInstance().isHavePermission(this, Manifest.permission.CAMERA)) {
            isReOpenCamera = true;
        }

        permissionDialog = DialogUtilKtKt.showPersimmionDialog(this,()->{
                    getMainPermission();
                    return Unit.INSTANCE;
        });

        PersimmionsUtil.getInstance().requestPermission(this, new PersimmionsUtil.OnRequestPermissionCallBack() {
            @Override
            public void onPermissionOk() {
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }

                // Notification permission is requested after every outcome of this request.
                PersimmionsUtil.getInstance().requestNotification(FUEffectActivity.this, null);

                //如果相机权限重新打开，开启camera
                if (isReOpenCamera) {
                    isReOpenCamera = false;
                    getRootView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCameraRenderer.openCamera();
                        }
                    }, 100);
                }

                showTrueFemaleTipDialog();
            }

            @Override
            public void onPermissionError(String permissionName) {
                PersimmionsUtil.getInstance().requestNotification(FUEffectActivity.this, null);
                // When an optional permission is refused but the three core ones are held, the
                // explanation dialog is closed anyway.
                if (PersimmionsUtil.getInstance().isHavePermission(FUEffectActivity.this, Manifest.permission.CAMERA)
                        && PersimmionsUtil.getInstance().isHavePermission(FUEffectActivity.this, Manifest.permission.RECORD_AUDIO)
                        && PersimmionsUtil.getInstance().isHavePermission(FUEffectActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                }
            }

            @Override
            public void onPermissionNotAsking(String permissionName) {
                PersimmionsUtil.getInstance().requestNotification(FUEffectActivity.this, null);
                if (PersimmionsUtil.getInstance().isHavePermission(FUEffectActivity.this, Manifest.permission.CAMERA)
                        && PersimmionsUtil.getInstance().isHavePermission(FUEffectActivity.this, Manifest.permission.RECORD_AUDIO)
                        && PersimmionsUtil.getInstance().isHavePermission(FUEffectActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }

                }

            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }


    /**
     * Requests only camera, audio and storage; on a permanent refusal it shows a reminder to
     * enable them in settings, with its cancel button hidden.
     */
    private void getMainPermission() {
        if (!PersimmionsUtil.getInstance().isHavePermission(this, Manifest.permission.CAMERA)) {
            isReOpenCamera = true;
        }
        PersimmionsUtil.getInstance().requestPermission(this, new PersimmionsUtil.OnRequestPermissionCallBack() {
            @Override
            public void onPermissionOk() {
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }

                //如果相机权限重新打开，开启camera
                if (isReOpenCamera) {
                    isReOpenCamera = false;
                    getRootView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCameraRenderer.openCamera();
                        }
                    }, 100);
                }
                showTrueFemaleTipDialog();
            }

            @Override
            public void onPermissionError(String permissionName) {

            }

            @Override
            public void onPermissionNotAsking(String permissionName) {
                //需要用户手动打开权限
                PersimmionsUtil.getInstance().showRemindDialog(FUEffectActivity.this,
                        getString(R.string.setting_app) + getString(R.string.app_name) + getString(R.string.can_camera_audio_sd), null, null).
                        getDialog().findViewById(R.id.cancel_tv).
                        setVisibility(View.GONE);
                // Registers this callback with PersimmionsUtil after the reminder is shown.
                PersimmionsUtil.getInstance().setmExecuteCallBack(this);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
