/*
 * Runs the video-call screen: two surface renderers, a small draggable preview and a large main
 * view, are bound to the local camera and the peer's stream through AVChatManager. A tap on the
 * small preview swaps them. Cover views show camera-off states, and the call lifecycle covers
 * outgoing calls through doCalling, incoming calls through receive, and hang-up. findSurfaceView
 * must run first, via initWidget, showIncomingCall, showVideoInitLayout or doOutgoingCall, before
 * any method that touches the preview layouts. smallAccount/largeAccount, localRender/remoteRender
 * and localPreviewInSmallSize together record which stream sits in which window. Failed calls and
 * hang-up end in closeSession.
 */
package com.zalrorel.winkchat.module.chat.call;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.module.chat.log.MatchLog;
import com.zalrorel.winkchat.module.chat.match.MatchActivity;
import com.zalrorel.winkchat.utils.AppManager;
import com.zalrorel.winkchat.utils.BaseMPermission;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.utils.screen.ScreenUtil;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nrtc.video.render.IVideoRender;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VideoChatUI {
    private static final String TAG = "VideoChatUI";

    /**
     * 权限申请
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
    };
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used to tell a drag from a tap.
     */
    private int lastX;
    private int lastY;
    /**
     * Offset of the finger inside the small preview frame at ACTION_DOWN, so the frame keeps the
     * same position under the finger while dragging.
     */
    private int inX;
    private int inY;
    /**
     * Created lazily on the first drag: 10dp left and right, 20dp top, 70dp bottom kept free
     * between the dragged preview and the screen edges.
     */
    private Rect paddingRect;            // padding区域
    private VideoChatController videoChatController;
    /**
     * Account shown in each window; the two are exchanged on every tap-swap, after switchRender
     * has been given the pre-swap values.
     */
    private String smallAccount;
    private String largeAccount;
    /**
     * Which renderer carries the local camera and which carries the peer; switchRender exchanges
     * them on every swap.
     */
    private IVideoRender localRender; // 自己
    private IVideoRender remoteRender;
    /**
     * Pixel distance a finger must move before the small preview starts following it.
     */
    private static final int TOUCH_SLOP = 10;
    /**
     * Reason codes accepted by showNotificationLayout; any other value shows nothing.
     */
    private static final int PEER_CLOSE_CAMERA = 0;
    private static final int LOCAL_CLOSE_CAMERA = 1;
    private static final int AUDIO_TO_VIDEO_WAIT = 2;
    /**
     * Makes findSurfaceView look up the views only once; it stays false while
     * avchat_surface_layout is absent.
     */
    private boolean surfaceInit = false;
    /**
     * Set true only once a call has been placed or answered successfully.
     */
    public boolean canSwitchCamera = false;
    private boolean isPeerVideoOff = false;
    private boolean isLocalVideoOff = false;
    /**
     * Flipped on each swap; decides whether a camera-off state is shown as the small cover image
     * or as the large text cover.
     */
    private boolean localPreviewInSmallSize = true;// 本地摄像头预览窗口是否是小窗口
    /**
     * Makes releaseVideo stop the preview and disable video at most once.
     */
    private boolean isReleasedVideo = false;
    private View root;
    private Context context;
    private LinearLayout smallSizePreviewLayout;
    private LinearLayout largeSizePreviewLayout;
    private TextView largeSizePreviewCoverLayout;
    private ImageView smallSizePreviewCoverImg;
    private Button call_open_black;
    private View blackLayout;
    private AVChatData avChatData;
    /**
     * Both renderers are created once in the constructor and only ever moved between the two
     * layouts, never recreated.
     */
    private AVChatSurfaceViewRenderer smallRender;
    private AVChatSurfaceViewRenderer largeRender;
    private FrameLayout smallSizePreviewFrameLayout;
    private TouchZoneCallback touchZoneCallback;

    /**
     * Notified when a finger lifts from the full-screen touch zone.
     */
    public interface TouchZoneCallback {
        void onTouch();
    }

    /**
     * Created in the constructor on the calling thread's looper; used only to delay closeSession
     * after hang-up.
     */
    private Handler handler;

    public VideoChatUI(Context context, View root, AVChatData info, VideoChatController chatController, TouchZoneCallback touchZoneCallback) {
        handler = new Handler();
        this.context = context;
        this.root = root;
        this.avChatData = info;
        this.videoChatController = chatController;
        this.touchZoneCallback = touchZoneCallback;
        // 建立render
        smallRender = new AVChatSurfaceViewRenderer(this.context);
        largeRender = new AVChatSurfaceViewRenderer(this.context);

        // Looks up views in root immediately, so root must already contain avchat_surface_layout
        // when the object is built.
        initBlackLayout();
    }

    /**
     * Returns true for every event so the touch zone consumes the whole gesture, but only reports
     * ACTION_UP.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (touchZoneCallback != null) {
                    touchZoneCallback.onTouch();
                }
            }

            return true;
        }
    };

    /**
     * Drags the small preview frame by changing its margins, or swaps the two windows when the
     * finger lifts without having moved.
     */
    private View.OnTouchListener smallPreviewTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getRawX(); // Gets the x-coordinate of this event from the raw coordinates on the device screen.
            int y = (int) event.getRawY(); // Gets the y-coordinate of this event from the raw coordinates on the device screen.

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;

                    int[] location = new int[2];
                    smallSizePreviewFrameLayout.getLocationOnScreen(location);

                    inX = x - location[0];
                    inY = y - location[1];
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Distance is the larger of the x and y moves from the down point: down at
                    // (100,200) and move to (106,209) gives max(6,9)=9, below the slop, so the
                    // frame stays put.
                    if (Math.max(Math.abs(lastX - x), Math.abs(lastY - y)) >= TOUCH_SLOP) {
                        if (paddingRect == null) {
                            paddingRect = new Rect(
                                    ScreenUtil.dip2px(10),
                                    ScreenUtil.dip2px(20),
                                    ScreenUtil.dip2px(10),
                                    ScreenUtil.dip2px(70)
                            );
                        }
                        // 移动过程中保证不超过padding区域
                        x = x - inX > paddingRect.left ? (x - inX + v.getWidth() < ScreenUtil.screenWidth - paddingRect.right ? x - inX : ScreenUtil.screenWidth - v.getWidth() - paddingRect.right) : paddingRect.left;
                        // Each coordinate becomes the frame's top-left corner, clamped between the
                        // padding edges. Example with screenWidth 1080, view width 300 and right
                        // padding 30 px: finger x 1000 with inX 50 gives 950; 950+300 is not below
                        // 1050, so left becomes 1080-300-30=750.
                        y = y - inY > paddingRect.top ? (y - inY + v.getHeight() < ScreenUtil.screenHeight - paddingRect.bottom ? y - inY : ScreenUtil.screenHeight - v.getHeight() - paddingRect.bottom) : paddingRect.top;

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();

                        // Without NO_GRAVITY the margins would be applied relative to the gravity
                        // anchor rather than the parent's top-left.
                        layoutParams.gravity = Gravity.NO_GRAVITY;
                        layoutParams.leftMargin = x;
                        layoutParams.topMargin = y;

                        v.setLayoutParams(layoutParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A lift more than 5 px from the down point is treated as the end of a drag.
                    // Moves of 6 to 9 px therefore neither drag nor swap.
                    if (Math.max(Math.abs(lastX - x), Math.abs(lastY - y)) > 5) {
                    } else {
                        // A swap needs both windows assigned; largeAccount is only set by
                        // initLargeSurfaceView.
                        if (largeAccount == null || smallAccount == null) {
                            return true;
                        }
                        switchRender(smallAccount, largeAccount); // 切换远端和本地图像
                        {
                            String t = largeAccount;
                            largeAccount = smallAccount;
                            smallAccount = t;
                        }
                        // Runs after the accounts are exchanged so the cover states are redrawn
                        // for the new arrangement.
                        switchAndSetLayout();
                    }
                    break;
            }

            return true;
        }
    };

    private void findSurfaceView() {
        if (surfaceInit) {
            return;
        } else {
            View main = root.findViewById(R.id.avchat_surface_layout);
            if (main != null) {
                View touchZone = main.findViewById(R.id.touch_zone);
                touchZone.setOnTouchListener(touchListener);
                smallSizePreviewFrameLayout = (FrameLayout) main.findViewById(R.id.small_size_preview_layout);
                smallSizePreviewFrameLayout.setOnTouchListener(smallPreviewTouchListener);

                smallSizePreviewLayout = (LinearLayout) main.findViewById(R.id.small_size_preview);
                smallSizePreviewCoverImg = (ImageView) main.findViewById(R.id.smallSizePreviewCoverImg);
                largeSizePreviewLayout = (LinearLayout) main.findViewById(R.id.large_size_preview);
                largeSizePreviewCoverLayout = (TextView) main.findViewById(R.id.notificationLayout);
                surfaceInit = true;
            }
        }
    }

    /**
     * Exchanges localRender and remoteRender and rebinds both streams. If smallAccount is the
     * current user's ID, it is replaced by largeAccount so the remote binding always names the
     * peer.
     */
    private void switchRender(String smallAccount, String largeAccount) {
        if (TextUtils.equals(smallAccount, C.USER_ID)) {
            smallAccount = largeAccount; // 大图像的用户
        }

        // With no renderers recorded yet, local is assumed small and remote large, so the exchange
        // below yields local-large, remote-small.
        if (remoteRender == null && localRender == null) { // 第一次暂时没有视频接入
            localRender = smallRender;
            remoteRender = largeRender;
        }

        IVideoRender render = localRender;

        localRender = remoteRender;
        remoteRender = render;

        // Both bindings are cleared before the exchanged renderers are bound, so neither renderer
        // stays attached to two streams during the swap.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        AVChatManager.getInstance().setupRemoteVideoRender(smallAccount, null, false, 0);
        AVChatManager.getInstance().setupLocalVideoRender(localRender, false, 2);
        AVChatManager.getInstance().setupRemoteVideoRender(smallAccount, remoteRender, false, 1);
    }

    /**
     * Requires findSurfaceView to have run, since both preview layouts are read here.
     */
    public void onResume() {
        surfaceViewFixBefore43(smallSizePreviewLayout, largeSizePreviewLayout);
    }

    public void showIncomingCall(AVChatData chatInfo) {
        this.avChatData = chatInfo;
        findSurfaceView(); // 找到surfaceview
        doReceiveCall();
    }

    public void initWidget() {
        findSurfaceView(); // 查找surfaceview
    }

    /**
     * A null or empty account is logged and ignored. On success a non-null AVChatData replaces the
     * stored one, and the local camera goes to the small window. Any failure closes the session.
     */
    public void doOutgoingCall(String account) {
        if (account == null || account.equals("")) {
            MatchLog.w(TAG, "account == null");
            return;
        }
        initWidget();

        // 开始视频 会话
        videoChatController.doCalling(account, AVChatType.VIDEO, new VideoChatControllerCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                if (data != null) {
                    avChatData = data;
                    videoChatController.setAvChatData(data);
                }
                // Casts context, so the UI must be built with an Activity.
                List<String> deniedPermissions = BaseMPermission.getDeniedPermissions((Activity) context, BASIC_PERMISSIONS);
                if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
                    return;
                }
                canSwitchCamera = true;
                if (C.USER_ID != null && !"".equals(C.USER_ID)) {
                    initSmallSurfaceView(C.USER_ID);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // The error toast appears only when VideoChatKit.isOffline() is true; the session
                // is closed either way.
                if (VideoChatKit.isOffline()) {
                    Toast.makeText(context, "云信拨打失败，错误码：" + code, Toast.LENGTH_LONG).show();
                }
                closeSession();
            }

        });
    }

    public void showVideoInitLayout() {
        findSurfaceView(); // 查找surfaceview
    }

    /**
     * Binds the local camera to the small renderer and shows it; remoteRender is left unchanged.
     */
    public void initSmallSurfaceView(String account) {
        smallAccount = account;

        smallSizePreviewFrameLayout.setVisibility(View.VISIBLE);

        // Clears any earlier local binding before binding smallRender.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
        AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);
        addIntoSmallSizePreviewLayout(smallRender);
        smallSizePreviewFrameLayout.bringToFront();
        localRender = smallRender;
        localPreviewInSmallSize = true;
    }

    /**
     * 本地预览画面添加到小屏幕
     */
    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        // A view may have only one parent, so the renderer is detached from wherever it was before
        // being added here. Media-overlay z-order puts this surface above the large one.
        smallSizePreviewCoverImg.setVisibility(View.GONE);

        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        smallSizePreviewLayout.removeAllViews();
        smallSizePreviewLayout.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(true);
        smallSizePreviewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing if account or the user ID is null. The large renderer gets the local camera
     * when account is the user's own ID, and the peer's stream otherwise. remoteRender becomes
     * largeRender in both cases.
     */
    public void initLargeSurfaceView(String account) {
        if (account == null || C.USER_ID == null) {
            return;
        }

        largeAccount = account;
        if (C.USER_ID != null && !"".equals(C.USER_ID) &&
                C.USER_ID.equals(account)) {
            AVChatManager.getInstance().setupLocalVideoRender(largeRender, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, largeRender, false, 1);
        }


        addIntoLargeSizePreviewLayout(largeRender);
        remoteRender = largeRender;
    }

    /**
     * Same detach-then-add as the small layout, but the media-overlay flag is false so this
     * surface stays below the small one.
     */
    private void addIntoLargeSizePreviewLayout(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        largeSizePreviewLayout.removeAllViews();
        largeSizePreviewLayout.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(false);
    }


    /**
     * 切换小窗口画面和大窗口画面
     */
    private void switchAndSetLayout() {
        // Hides both covers, then re-applies any off state under the new arrangement. Example:
        // peer camera off with local in the small window; after the flip localPreviewInSmallSize
        // is false, so peerVideoOff shows the small cover image where the peer now is.
        localPreviewInSmallSize = !localPreviewInSmallSize;

        largeSizePreviewCoverLayout.setVisibility(View.GONE);
        smallSizePreviewCoverImg.setVisibility(View.GONE);


        // 更新遮盖状态
        if (isPeerVideoOff) {
            peerVideoOff();
        }
        if (isLocalVideoOff) {
            localVideoOff();
        }
    }

    /**
     * Answers as a video call; success attaches the local preview just as an outgoing call does,
     * and failure closes the session.
     */
    private void doReceiveCall() {
        videoChatController.receive(AVChatType.VIDEO, new VideoChatControllerCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                canSwitchCamera = true;
                if (C.USER_ID != null && !"".equals(C.USER_ID)) {
                    initSmallSurfaceView(C.USER_ID);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (VideoChatKit.isOffline()) {
                    Toast.makeText(context, "云信接听失败，错误码：" + code, Toast.LENGTH_LONG).show();
                }

                closeSession();
            }
        });
    }

    public void releaseVideo() {
        if (isReleasedVideo) {
            return;
        }
        isReleasedVideo = true;
        MatchLog.e(TAG, "释放了摄像头资源");
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
    }

    /**
     * Toggles the local microphone mute using the SDK's current state.
     */
    public void switchAudio() {
        if (!AVChatManager.getInstance().isLocalAudioMuted()) {
            AVChatManager.getInstance().muteLocalAudio(true);
        } else {
            AVChatManager.getInstance().muteLocalAudio(false);
        }
    }

    /**
     * Toggles local video mute and updates whichever cover represents the local window.
     */
    public void switchCamera() {
        if (!AVChatManager.getInstance().isLocalVideoMuted()) {
            AVChatManager.getInstance().muteLocalVideo(true);
            localVideoOff();
        } else {
            AVChatManager.getInstance().muteLocalVideo(false);
            localVideoOn();
        }
    }

    private void localVideoOn() {
        isLocalVideoOff = false;
        if (localPreviewInSmallSize) { // 本地摄像头预览窗口是小窗口
            smallSizePreviewCoverImg.setVisibility(View.GONE);
        } else { // 本地摄像头预览窗口是大窗口
            largeSizePreviewCoverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The local window is small or large depending on localPreviewInSmallSize, so the matching
     * cover is shown.
     */
    private void localVideoOff() {
        isLocalVideoOff = true;
        if (localPreviewInSmallSize) { // 本地摄像头预览窗口是小窗口
            closeSmallSizePreview();
        } else {
            showNotificationLayout(LOCAL_CLOSE_CAMERA); // 本地关闭了摄像头
        }
    }

    /**
     * Mirror of localVideoOff: the peer occupies whichever window the local preview does not.
     */
    public void peerVideoOff() {
        isPeerVideoOff = true;
        if (localPreviewInSmallSize) {
            showNotificationLayout(PEER_CLOSE_CAMERA);
        } else {
            closeSmallSizePreview();
        }
    }

    public void peerVideoOn() {
        isPeerVideoOff = false;
        if (localPreviewInSmallSize) {
            largeSizePreviewCoverLayout.setVisibility(View.GONE);
        } else {
            smallSizePreviewCoverImg.setVisibility(View.GONE);
        }
    }

    /**
     * Only shows the cover image over the small window; the renderer keeps running beneath it.
     */
    private void closeSmallSizePreview() {
        smallSizePreviewCoverImg.setVisibility(View.VISIBLE);
    }

    private void showNotificationLayout(int reason) {
        // Null until findSurfaceView has found the layout; calls made before that are ignored.
        if (largeSizePreviewCoverLayout == null) {
            return;
        }
        switch (reason) {
            case PEER_CLOSE_CAMERA:
                largeSizePreviewCoverLayout.setText(R.string.avchat_peer_close_camera);
                break;
            case LOCAL_CLOSE_CAMERA:
                largeSizePreviewCoverLayout.setText(R.string.avchat_local_close_camera);
                break;
            case AUDIO_TO_VIDEO_WAIT:
                largeSizePreviewCoverLayout.setText(R.string.avchat_audio_to_video_wait);
                break;
            default:
                return;
        }
        largeSizePreviewCoverLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the large text cover and the black layout together.
     */
    public void showOrHideTracking(boolean visible) {
        showOrHidelargeSizePreviewCoverLayout(visible);
        showOrHideCallOpenBlackLayout(visible);
    }

    private void showOrHidelargeSizePreviewCoverLayout(boolean visible) {
        if (visible) {
            largeSizePreviewCoverLayout.setVisibility(View.VISIBLE);
        } else {
            largeSizePreviewCoverLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The button hides both the large cover and the black layout.
     */
    private void initBlackLayout() {
        View main = root.findViewById(R.id.avchat_surface_layout);
        blackLayout = main.findViewById(R.id.call_open_black_layout);
        call_open_black = main.findViewById(R.id.call_open_black);

        ViewExtendFunKt.click(call_open_black, 500, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                showOrHidelargeSizePreviewCoverLayout(false);
                showOrHideCallOpenBlackLayout(false);
                return null;
            }
        });
    }

    private void showOrHideCallOpenBlackLayout(boolean visible) {
        if (visible) {
            blackLayout.setVisibility(View.VISIBLE);
        } else {
            blackLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Video is released before hang-up. closeSession runs 500 ms later, and only if the handler
     * exists.
     */
    public void doHangUp() {
        releaseVideo();
        videoChatController.hangUp(2);

        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeSession();
                }
            }, 500);
        }
    }

    /**
     * Sets VideoChatExtras.isNeeDelay, then finishes both the call activity and the match activity
     * through the chained calls.
     */
    private void closeSession() {
        VideoChatExtras.isNeeDelay = true;
        AppManager.getAppManager().finishActivity(VideoChatActivity.class).finishActivity(MatchActivity.class);
    }

    public AVChatData getAvChatData() {
        return avChatData;
    }

    /**
     * sdk版本不高于4.3时，surfaceview无法叠加显示， 所以layout先清空再添加view，顺序是先加远程画面在加小画面
     */
    private void surfaceViewFixBefore43(ViewGroup layout, ViewGroup layout2) {
        // Runs only up to API 18. It re-adds the first child of the large layout and then of the
        // small layout; a layout with no children is left alone.
        if (Build.VERSION.SDK_INT <= 18) {
            if (layout2.getChildCount() > 0) {
                View v = layout2.getChildAt(0);
                layout2.removeView(v);
                layout2.addView(v);
            }
            if (layout.getChildCount() > 0) {
                View v = layout.getChildAt(0);
                layout.removeView(v);
                layout.addView(v);
            }
        }
    }

}
