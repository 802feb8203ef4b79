/*
 * Plays the signed-in user's own video moments one at a time in a KSYTextureView. Users step
 * between them by swiping, tapping or reaching the end of a clip, and can like, delete or save the
 * current video. initData registers this activity as the PostRequest listener and asks for up to
 * 100 moments. onResponse stores them in curMoment, and playOne or playLast prepare the item at
 * curIndex. onPrepared then starts playback and a 300 ms handler ticker that fills the progress
 * segment of the current item. onPause, onRestart and onResume share quit_time,
 * comeBackFromRestart and mDataSource so a returning user resumes at the saved position.
 */
package com.zalrorel.winkchat.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.BooleanCall;
import com.zalrorel.winkchat.model.beans.Moment;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.http.NetStateUtil;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.VideoUtil;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.alert.AlertDialog;
import com.zalrorel.winkchat.view.alert.ViewAnimationDrawable;
import com.zalrorel.winkchat.view.iwidget.LineProgressView;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements PostRequest.onCallbackListener so onResponse receives the getMoments and deleteMoment
 * results; initData registers this instance through a static setter on every onCreate and
 * onResume.
 */
public class VodUploadActivity extends FragmentActivity implements View.OnClickListener, PostRequest.onCallbackListener {

    /**
     * Container that initVideoPlayer adds a fresh KSYTextureView to and videpDestroy empties.
     */
    private RelativeLayout video;
    /**
     * Measured once after layout to supply video_width and video_height for the tap zones in
     * mTouchListener.
     */
    private RelativeLayout content;

    private Context context;
    private LineProgressView curProgressView;

    /**
     * Directories that initFile creates under external storage if they are absent.
     */
    private File videoFile;
    private File imageFile;


    // ksyTextureview相关
    private KSYTextureView mKsyTextureView;

    /**
     * Trimmed URL of the item last handed to the player; onResume prepares it again after the
     * screen returns.
     */
    private String mDataSource;
    /**
     * True from ACTION_DOWN until a swipe fires, so each gesture triggers at most one step: a
     * swipe clears it, and ACTION_UP then skips the tap zones.
     */
    private Boolean mTouching;
    private float startX;
    int video_height;
    int video_width;
    /**
     * Playback position saved in onPause, or 0 if nothing was playing; onResume re-prepares only
     * when it is positive, and onPrepared seeks to it.
     */
    private long quit_time;
    private Boolean toFloatingWindow = false;
    /**
     * Set by onRestart and consumed by the next onPrepared, which seeks to quit_time and then
     * clears it.
     */
    private Boolean comeBackFromRestart = false;
    private Boolean isPalying = true;
    private static final String SESSION_ID = "sessionId";
    private static final String SESSION_NAME = "sessionName";
    private AlertDialog myDialog;

    /**
     * List from the latest GET_MOMENT response; while it is null, playOne and playLast return at
     * once.
     */
    private List<Moment.result> curMoment;
    private String myUserId;
    private String myUserName;
    private List<Moment.result> videoList;
    /**
     * Index into curMoment of the item shown; -1 means none, so playOne's increment lands on item
     * 0.
     */
    private int curIndex = -1;
    /**
     * Counts consecutive items skipped for having no URL or failing setDataSource, so skipToNext
     * stops after trying the whole list once instead of looping.
     */
    private int skipCount = 0;
    /**
     * Item captured when the like button is pressed; likeCallBack toggles the flag and count on
     * this object.
     */
    private Moment.result likeTarget;
    private Boolean isChangingClarity = false;

    /**
     * Runs once the prepared source is ready: picks a rotation, starts playback, hides the loading
     * animation and restarts the progress ticker.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {

            // If the stream declares a positive rotation, the view stays unrotated; otherwise a
            // landscape frame such as 1280×720 is turned 270 degrees, while a 720×1280 frame stays
            // at 0.
            int degree = mp.getMediaInfo().mMeta.getInt("rotation");
            if (degree > 0) {
                mKsyTextureView.setRotateDegree(0);
            } else {
                if (mp.getVideoWidth() > mp.getVideoHeight()) {
                    mKsyTextureView.setRotateDegree(270);
                } else {
                    mKsyTextureView.setRotateDegree(0);
                }
            }
            mKsyTextureView.setVideoScalingMode(0);
            Log.i("buffer", "视频加载结束");
            // After a return from the background, jumps to the position saved in onPause before
            // starting.
            if (comeBackFromRestart) {
                mKsyTextureView.seekTo(quit_time);
                mKsyTextureView.start();
                if (!isPalying) {
                    mKsyTextureView.pause();
                }
                isPalying = true;
                comeBackFromRestart = false;
            } else {
                if (isChangingClarity) {
                    mKsyTextureView.start();
                    isChangingClarity = false;
                } else {
                    mKsyTextureView.start();
                }
            }
            ViewAnimationDrawable.dismiss();
            // Clears any pending ticker message before posting a new one, so repeated prepares
            // still leave a single 300 ms update chain.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 300);
        }
    };

    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // A playback error advances to the next item, the same way a clip ending does.
            videoPlayEnd();
            return false;
        }
    };

    private IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                case 701: // buffering started
                    Log.i("buffer", "卡顿了");
                    // Shows the same loading animation that onPrepared dismisses.
                    ViewAnimationDrawable.show();
                    break;
                case 702: // buffering ended
                    ViewAnimationDrawable.dismiss();
                    Log.i("buffer", "卡顿结束了");
                    break;
            }
            return false;
        }
    };

    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // Each finished clip advances automatically; because playOne wraps to index 0, the
            // list plays in an endless loop.
            playOne();
        }
    };

    /**
     * A horizontal drag over 100 pixels triggers during the move: right plays the previous item,
     * left the next. A touch without a swipe acts as a tap. With a width of 1080, a tap at x=300
     * (below 360) plays the previous item, x=800 (above 720) the next, and x=500 does nothing.
     */
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mTouching = true;
                    startX = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only single-finger drags count as swipes.
                    if (event.getPointerCount() == 1 && mTouching) {
                        float difX = event.getX() - startX;
                        if (difX > 100) {
                            playLast();
                            mTouching = false;
                        } else if (difX < -100) {
                            playOne();
                            mTouching = false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Still true only if no swipe fired during this gesture.
                    if (mTouching) {
                        if (event.getX() < video_width / 3) {
                            playLast();
                        } else if (event.getX() > video_width * 2 / 3) {
                            playOne();
                        }
                    }
                    break;
            }
            // Consuming every event keeps MOVE and UP events coming to this view after DOWN.
            return true;
        }
    };

    /**
     * Tears down any existing player through videpDestroy, then attaches a new view to the video
     * container with all listeners and buffer settings; callers run it only when mKsyTextureView
     * is null.
     */
    private void initVideoPlayer() {
        videpDestroy();
        mKsyTextureView = new KSYTextureView(context);
        video.addView(mKsyTextureView);
        mKsyTextureView.setOnTouchListener(mTouchListener);
        mKsyTextureView.setOnPreparedListener(mOnPreparedListener);
        mKsyTextureView.setOnErrorListener(mOnErrorListener);
        mKsyTextureView.setOnInfoListener(mOnInfoListener);
        mKsyTextureView.setOnCompletionListener(mOnCompletionListener);
        mKsyTextureView.setVolume(1.0f, 1.0f);
        mKsyTextureView.setBufferTimeMax(2.0f);
        mKsyTextureView.setBufferSize(15);
        mKsyTextureView.setTimeout(5, 30);
        mKsyTextureView.setSpeed(1.0f);
    }

    /**
     * initView must run before initVideoPlayer, because videpDestroy works on the video container
     * that initView looks up. context must also be set before the player is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_upload);
        // Keeps the screen on while videos play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Android 4.4以上版本，使用沉浸式状态栏

        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        findViewById(R.id.discovery_bottom2).setVisibility(View.VISIBLE);
        findViewById(R.id.vod_show_report_btn).setVisibility(View.GONE);
        videoList = (List<Moment.result>) getIntent().getSerializableExtra("videoList");
        // Application context used to build the player and for Glide avatar loads.
        context = getApplicationContext();
        initData();
        initView();
        initTitleMessage();
        initFile();
        if (mKsyTextureView == null) {
            initVideoPlayer();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Runs from onCreate and again on every onResume, so each return to this screen
        // re-registers the listener and fetches the list again.
        PostRequest.setmCallbackListener(this);
        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
            myUserId = UserInfoCache.init().getUser().getResult().getId();
            myUserName = UserInfoCache.init().getUser().getResult().getName();
            // With an empty user id no request is sent, and curMoment stays as it was.
            if (!"".equals(myUserId)) {
                PostRequest.getMoments(myUserId, 0L, 100);
            }
        }
    }


    private void initView() {
        myDialog = new AlertDialog(this).builder();
        findViewById(R.id.vod_display_back_portrait).setOnClickListener(this);
        video = findViewById(R.id.vod_main_video);
        content = findViewById(R.id.vod_content);
        findViewById(R.id.rl_novideo).setVisibility(View.GONE);
        // Width and height are known only after layout; the listener removes itself so the size is
        // read once.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                video_height = content.getHeight();
                video_width = content.getWidth();
            }
        });
        // Binds the shared loading animation that buffering and prepare events show and hide.
        ViewAnimationDrawable.init((ImageView) findViewById(R.id.iv_loading));
        findViewById(R.id.save_video_btn).setOnClickListener(this);
        findViewById(R.id.take_video).setOnClickListener(this);
        findViewById(R.id.vod_display_delete).setOnClickListener(this);
        findViewById(R.id.addfriend).setVisibility(View.GONE);
        findViewById(R.id.vod_like_btn2).setOnClickListener(this);
    }

    /**
     * 播放上一个
     */
    private void playLast() {
        if (curMoment == null)
            return;
        // Recreates the player if clearPlayer or an empty response destroyed it.
        if (mKsyTextureView == null)
            initVideoPlayer();
        if (curMoment.size() == 0) {
            // An empty list shows the empty state instead of indexing into it.
            clearPlayer();
            return;
        }
        curIndex--;
        if (curIndex < 0) {
            curIndex = curMoment.size() - 1;
        }
        updatePlayIndicator(curMoment.size(), curIndex);
        if (curMoment.get(curIndex).getVideo() != null && curMoment.get(curIndex).getVideo().getUrl() != null && !"".equals(curMoment.get(curIndex).getVideo().getUrl())) {
            mDataSource = curMoment.get(curIndex).getVideo().getUrl().trim();
            try {
                mKsyTextureView.reset();
                mKsyTextureView.setDataSource(mDataSource);
                // Auto-play is off so that onPrepared applies rotation and the restart seek before
                // it calls start itself.
                mKsyTextureView.shouldAutoPlay(false);
                mKsyTextureView.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                playOne();
            }
            // Likes arrive as a numeric string; the count is shown only when positive, and the
            // heart icon follows isLiked.
            if (Integer.parseInt(curMoment.get(curIndex).getLikes()) > 0) {
                findViewById(R.id.vod_like_num_text2).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.vod_like_num_text2)).setText(curMoment.get(curIndex).getLikes());
            } else {
                findViewById(R.id.vod_like_num_text2).setVisibility(View.GONE);
            }
            findViewById(R.id.vod_like_btn2).setVisibility(View.VISIBLE);
            if (curMoment.get(curIndex).isLiked()) {
                ((ImageView) findViewById(R.id.vod_like_btn2)).setImageResource(R.mipmap.icon_zan_h);
            } else {
                ((ImageView) findViewById(R.id.vod_like_btn2)).setImageResource(R.mipmap.icon_zan_n);
            }
        } else {
            playOne();
        }
    }


    /**
     * 播放下一个
     */
    private void playOne() {

        if (curMoment == null)
            return;
        if (mKsyTextureView == null)
            initVideoPlayer();
        if (curMoment.size() == 0) {
            clearPlayer();
            return;
        }
        curIndex++;
        if (curIndex >= curMoment.size()) {
            curIndex = 0;
        }
        updatePlayIndicator(curMoment.size(), curIndex);
        if (curMoment.get(curIndex).getVideo() != null && curMoment.get(curIndex).getVideo().getUrl() != null && !"".equals(curMoment.get(curIndex).getVideo().getUrl())) {
            mDataSource = curMoment.get(curIndex).getVideo().getUrl().trim();
            ((TextView) findViewById(R.id.vod_like_num_text2)).setText(curMoment.get(curIndex).getLikes());
            try {
                mKsyTextureView.reset();
                mKsyTextureView.setDataSource(mDataSource);
                mKsyTextureView.shouldAutoPlay(false);
                mKsyTextureView.prepareAsync();
                // A successful prepare request ends the skip chain.
                skipCount = 0;
            } catch (IOException e) {
                e.printStackTrace();
                // Both a failed setDataSource and a missing URL go through skipToNext, so the
                // number of skips stays bounded.
                skipToNext();
            }
            if (Integer.parseInt(curMoment.get(curIndex).getLikes()) > 0) {
                findViewById(R.id.vod_like_num_text2).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.vod_like_num_text2)).setText(curMoment.get(curIndex).getLikes());
            } else {
                findViewById(R.id.vod_like_num_text2).setVisibility(View.GONE);
            }
            findViewById(R.id.vod_like_btn2).setVisibility(View.VISIBLE);
            if (curMoment.get(curIndex).isLiked()) {
                ((ImageView) findViewById(R.id.vod_like_btn2)).setImageResource(R.mipmap.icon_zan_h);
            } else {
                ((ImageView) findViewById(R.id.vod_like_btn2)).setImageResource(R.mipmap.icon_zan_n);
            }
        } else {
            skipToNext();
        }
    }

    /**
     * Moves on to the next item after a skip, and shows the empty state once every item has been
     * skipped in a row.
     */
    private void skipToNext() {
        // With 3 items and no playable URL, skipCount becomes 1 and 2, each calling playOne; at 3
        // it is not below the size, so the count resets and the empty state is shown.
        if (++skipCount < curMoment.size()) {
            playOne();
        } else {
            skipCount = 0;
            clearPlayer();
        }
    }

    /**
     * Rebuilds the strip with one LineProgressView per item, each at scale 0, and keeps the one at
     * cur in curProgressView for the ticker. With num 0 or cur below 0, the strip stays empty and
     * curProgressView is null.
     */
    private void updatePlayIndicator(int num, int cur) {
        LinearLayout pb = (LinearLayout) findViewById(R.id.cur_play_indicator);
        pb.removeAllViews();
        curProgressView = null;
        if (num > 0 && cur >= 0) {
            for (int i = 0; i < num; i++) {
                LineProgressView p = new LineProgressView(this);
                p.setmScale(0);
                if (i == cur) {
                    curProgressView = p;
                }
                pb.addView(p);
            }
        }
    }

    /**
     * mkdir creates only the final directory, so each folder is made only if the DCIM parent
     * already exists.
     */
    private void initFile() {
        videoFile = new File(Environment.getExternalStorageDirectory(), "DCIM/video");
        imageFile = new File(Environment.getExternalStorageDirectory(), "DCIM/image");
        if (!videoFile.exists()) {
            videoFile.mkdir();
        }
        if (!imageFile.exists()) {
            imageFile.mkdir();
        }
    }

    /**
     * Called from the error listener and moves playback on to the next item.
     */
    private void videoPlayEnd() {
        playOne();
    }

    private double getCurrentSpan(final MotionEvent event) {
        double currentSpan = 0.0;
        float dx = Math.abs(event.getX(0) - event.getX(1));
        float dy = Math.abs(event.getY(0) - event.getY(1));
        currentSpan = Math.sqrt(dx * dx + dy * dy);
        return currentSpan;
    }

    private float getFocusX(final MotionEvent event) {
        float focusX = 0.0f;
        focusX = (event.getX(0) + event.getX(1)) / 2;
        return focusX;
    }

    private float getFocusY(final MotionEvent event) {
        float focusY = 0.0f;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        return focusY;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.vod_display_back_portrait:
                toFloatingWindow = true;
                finish();
                break;
            case R.id.save_video_btn:
                // Requires a current item with a URL before passing its trimmed URL to
                // VideoUtil.down.
                if (curMoment != null && curIndex >= 0 && curIndex < curMoment.size() && curMoment.get(curIndex) != null && curMoment.get(curIndex).getVideo() != null && curMoment.get(curIndex).getVideo().getUrl() != null)
                    VideoUtil.down(this, curMoment.get(curIndex).getVideo().getUrl().trim());
                break;
            case R.id.take_video:
                intent = new Intent(this, FUEffectActivity.class);
                intent.putExtra("EffectType", 1);
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.vod_display_delete:
                // Opens a confirm dialog only when a current item exists; confirming sends
                // deleteMoment, and the DELETE_MOMENT response makes onResponse fetch the list
                // again.
                if (curMoment != null && curIndex >= 0 && curIndex < curMoment.size() && curMoment.get(curIndex) != null)
                    myDialog
                            .setGone()
                            .setTitle("删除视频")
                            .setMsg("是否确定删除")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads curIndex when the user confirms, not when the dialog
                                    // opened.
                                    long curid = Long.parseLong(curMoment.get(curIndex).getId());
                                    PostRequest.deleteMoment(C.SERVER_TOKEN, curid);
                                }
                            })
                            .show();
                break;
            case R.id.vod_like_btn2:
                // Flips the icon before the server replies; likeCallBack adjusts the count on
                // success, and onFailure restores the icon from the unchanged isLiked flag.
                likeTarget = curMoment.get(curIndex);
                if (curMoment.get(curIndex).isLiked()) {
                    PostRequest.unlike(Long.parseLong(curMoment.get(curIndex).getId()), likeCallBack);
                    ((ImageView) findViewById(R.id.vod_like_btn2)).setImageResource(R.mipmap.icon_zan_n);
                } else {
                    PostRequest.like(Long.parseLong(curMoment.get(curIndex).getId()), likeCallBack);
                    ((ImageView) findViewById(R.id.vod_like_btn2)).setImageResource(R.mipmap.icon_zan_h);
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        toFloatingWindow = true;
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity comes back from the stopped state, before
        // onResume, so the flag tells the upcoming onPrepared to seek.
        comeBackFromRestart = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the moment list again each time the screen resumes.
        initData();
        // If playback was paused at, say, 12000, the source is prepared again and onPrepared seeks
        // there. On the first resume after onCreate, quit_time is 0, so playback instead starts
        // from the GET_MOMENT response.
        if (mKsyTextureView != null && quit_time > 0) {
            try {
                mKsyTextureView.reset();
                mKsyTextureView.setDataSource(mDataSource);
                mKsyTextureView.shouldAutoPlay(false);
                mKsyTextureView.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                playOne();
            }
        }
    }

    /**
     * Fills the header from the cached user: avatar, age/height/weight, gender icon, country flag
     * and up to five tags. It also hides the like controls; onCreate and clearPlayer both call it.
     */
    private void initTitleMessage() {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.electric)
                .error(R.mipmap.icon_touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
            if (UserInfoCache.init().getUser().getResult().getPhoto() != null) {
                String url = UserInfoCache.init().getUser().getResult().getPhoto().getSmall_url();
                if (!"".equals(url)) {
                    Glide.with(context).load(url).apply(options).into((ImageView) findViewById(R.id.vod_title_avater));
                }
            }

            // Joins only positive values, each followed by a space: age 25, height 0 and weight 60
            // give "25 60 ".
            String age_height_weight = "";
            if (UserInfoCache.init().getUser().getResult().getAge() > 0) {
                age_height_weight = age_height_weight + UserInfoCache.init().getUser().getResult().getAge() + " ";
            }
            if (UserInfoCache.init().getUser().getResult().getHeight() > 0) {
                age_height_weight = age_height_weight + UserInfoCache.init().getUser().getResult().getHeight() + " ";
            }
            if (UserInfoCache.init().getUser().getResult().getWeight() > 0) {
                age_height_weight = age_height_weight + UserInfoCache.init().getUser().getResult().getWeight() + " ";
            }
            ((TextView) findViewById(R.id.found_show_age)).setText(age_height_weight);

            ///判断性别 图标
            int gender = UserInfoCache.init().getUser().getResult().getGender();
            // Gender 1 shows one icon; any other value, including 0, shows the other.
            findViewById(R.id.vod_m_icon).setVisibility(gender == 1 ? View.VISIBLE : View.GONE);
            findViewById(R.id.vod_wm_icon).setVisibility(gender == 1 ? View.GONE : View.VISIBLE);

            // An empty country code hides the flag instead of loading it.
            if (!"".equals(UserInfoCache.init().getUser().getResult().getCc()))
                ViewExtendFunKt.loadGq((ImageView) findViewById(R.id.country_flag), UserInfoCache.init().getUser().getResult().getCc());
            else
                findViewById(R.id.country_flag).setVisibility(View.GONE);

            // Like controls stay hidden until playOne or playLast shows them for an item with a
            // URL.
            findViewById(R.id.vod_like_num_text2).setVisibility(View.GONE);
            findViewById(R.id.vod_like_btn2).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.vod_title_name)).setText(myUserName);

        List<TextView> tags_text_res = new ArrayList<TextView>();
        tags_text_res.add((TextView) findViewById(R.id.user_tag_bt1));
        tags_text_res.add((TextView) findViewById(R.id.user_tag_bt2));
        tags_text_res.add((TextView) findViewById(R.id.user_tag_bt3));
        tags_text_res.add((TextView) findViewById(R.id.user_tag_bt4));
        tags_text_res.add((TextView) findViewById(R.id.user_tag_bt5));
        // Shows the first five tags and hides the unused slots; any tags beyond five are not
        // displayed.
        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null && UserInfoCache.init().getUser().getResult().getTags() != null && UserInfoCache.init().getUser().getResult().getTags().size() > 0) {
            for (int i = 0; i < 5; i++) {
                if (i < UserInfoCache.init().getUser().getResult().getTags().size()) {
                    tags_text_res.get(i).setVisibility(View.VISIBLE);
                    tags_text_res.get(i).setText(UserInfoCache.init().getUser().getResult().getTags().get(i).getWord());
                } else {
                    tags_text_res.get(i).setVisibility(View.GONE);
                }
            }
        } else {
            for (int i = 0; i < 5; i++) {
                tags_text_res.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Saves the position only if the clip was playing, so onResume re-prepares only a clip that
     * was interrupted mid-play.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mKsyTextureView != null) {
            if (mKsyTextureView.isPlaying()) {
                quit_time = mKsyTextureView.getCurrentPosition();
                mKsyTextureView.pause();
            } else {
                quit_time = 0;
            }
        }
    }


    /**
     * Empties the container, stops and releases the player, and nulls the field, so the next
     * navigation builds a fresh player through initVideoPlayer.
     */
    public void videpDestroy() {
        video.removeAllViews();
        if (mKsyTextureView != null) {
            mKsyTextureView.stop();
            if (mKsyTextureView != null) {
                mKsyTextureView.release();
            }
            mKsyTextureView = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker before the player is released, so no queued message reads a released
        // player.
        handler.removeCallbacksAndMessages(null);
        videpDestroy();
    }


    @Override
    public void onResponse(ResponseType.type type, String desc, RCallback rCallback) {
        // A delete is not applied locally; the list is fetched again, and since the deleted id is
        // gone, the next playback starts from the first item.
        if (type == ResponseType.type.DELETE_MOMENT) {
            if (!"".equals(myUserId)) {
                PostRequest.getMoments(myUserId, 0L, 100);
            }
        } else if (type == ResponseType.type.GET_MOMENT && rCallback != null) {
            // A new list restarts from its first item, because playOne increments -1 to 0. The
            // refetch on returning keeps the item that was showing, which onResume has prepared
            // again for onPrepared to seek to the position saved in onPause.
            String showingId = curMoment != null && curIndex >= 0 && curIndex < curMoment.size() ? curMoment.get(curIndex).getId() : null;
            curMoment = ((Moment) rCallback).getResult();
            curIndex = -1;
            // Finds where the showing item sits in the new list: if id "42" was at index 3 and is
            // now at 1, curIndex becomes 1, the indicator is rebuilt and nothing is re-prepared. A
            // null showingId matches nothing.
            for (int i = 0; i < curMoment.size(); i++) {
                if (curMoment.get(i).getId().equals(showingId)) {
                    curIndex = i;
                }
            }
            if (curMoment.size() > 0) {
                findViewById(R.id.vod_display_delete).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_novideo).setVisibility(View.GONE);
                findViewById(R.id.liketotalk).setVisibility(View.VISIBLE);
                findViewById(R.id.take_video_love).setVisibility(View.VISIBLE);
                if (curIndex < 0) {
                    playOne();
                } else {
                    updatePlayIndicator(curMoment.size(), curIndex);
                }
            } else {
                // An empty list tears down the player, shows the empty view and hides the delete
                // and action controls.
                videpDestroy();
                findViewById(R.id.rl_novideo).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.cur_play_indicator)).removeAllViews();
                findViewById(R.id.vod_display_delete).setVisibility(View.GONE);
                findViewById(R.id.liketotalk).setVisibility(View.INVISIBLE);
                findViewById(R.id.take_video_love).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Empty state used when the list is empty or every item was skipped; initTitleMessage restores
     * the header and hides the like controls.
     */
    private void clearPlayer() {
        videpDestroy();
        findViewById(R.id.rl_novideo).setVisibility(View.VISIBLE);
        ((LinearLayout) findViewById(R.id.cur_play_indicator)).removeAllViews();
        initTitleMessage();
    }

    /**
     * Main-thread ticker started by onPrepared: each message sets the current segment to position
     * divided by duration and posts itself again after 300 ms. For example, 4500 of 15000 gives
     * 0.3.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (curProgressView != null && mKsyTextureView != null) {
                curProgressView.setmScale((float) (mKsyTextureView.getCurrentPosition() * 1.0 / mKsyTextureView.getDuration()));
            } else {
                curProgressView.setmScale(0);
            }
            handler.sendEmptyMessageDelayed(0, 300);
        }
    };

    /**
     * On a true result, toggles likeTarget's flag and moves its count by one, so "7" liked becomes
     * "8". It then redraws the count and icon from the item at curIndex.
     */
    retrofit2.Callback<BooleanCall> likeCallBack = new retrofit2.Callback<BooleanCall>() {
        @Override
        public void onResponse(Call<BooleanCall> call, Response<BooleanCall> response) {
            if (response.body() != null && response.body().isResult()) {
                if (likeTarget.isLiked()) {
                    likeTarget.setIsLiked(false);
                    likeTarget.setLikes("" + (Integer.parseInt(likeTarget.getLikes()) - 1));
                } else {
                    likeTarget.setIsLiked(true);
                    likeTarget.setLikes("" + (Integer.parseInt(likeTarget.getLikes()) + 1));
                }
                if (Integer.parseInt(curMoment.get(curIndex).getLikes()) > 0) {
                    findViewById(R.id.vod_like_num_text2).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.vod_like_num_text2)).setText(curMoment.get(curIndex).getLikes());
                } else {
                    findViewById(R.id.vod_like_num_text2).setVisibility(View.GONE);
                }
                if (curMoment.get(curIndex).isLiked()) {
                    ((ImageView) findViewById(R.id.vod_like_btn2)).setImageResource(R.mipmap.icon_zan_h);
                } else {
                    ((ImageView) findViewById(R.id.vod_like_btn2)).setImageResource(R.mipmap.icon_zan_n);
                }
            }
        }

        @Override
        public void onFailure(Call<BooleanCall> call, Throwable t) {
            // Resets the icon to the current item's unchanged isLiked flag, undoing the flip made
            // in onClick.
            if (curMoment != null && curIndex >= 0 && curIndex < curMoment.size()) {
                ((ImageView) findViewById(R.id.vod_like_btn2)).setImageResource(curMoment.get(curIndex).isLiked() ? R.mipmap.icon_zan_h : R.mipmap.icon_zan_n);
            }
        }
    };

    private NetStateUtil.NetChangeListener netChangeListener = new NetStateUtil.NetChangeListener() {
        @Override
        public void onNetStateChange(int state) {
            switch (state) {
            }
        }
    };

}
