/*
 * Shows one user's video moments, one video at a time, in a single KSYTextureView. Construction
 * captures the user, onCreateView builds the header and buttons from that user, and then the
 * user's moments and full profile are fetched over the network. When the moments arrive,
 * onPostResponse steps into the list through playOne or playLast, which share curIndex and reset
 * and prepare the player. The prepared listener starts playback only when videoPlayState is set,
 * and a main-thread handler then refreshes the segmented progress bar every 300 ms. Running off
 * either end of the list goes to the ChangeMomentListion, and the like, gift and report buttons
 * act on the moment at curIndex.
 */
package com.zalrorel.winkchat.view.vod;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.listener.InitView;
import com.zalrorel.winkchat.model.beans.BooleanCall;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.Moment;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UserFull;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.module.chat.MatchUtil;
import com.zalrorel.winkchat.utils.AnimationUtils;
import com.zalrorel.winkchat.utils.DialogUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.P2PMessageActivity;
import com.zalrorel.winkchat.view.VodShowActivity;
import com.zalrorel.winkchat.view.adapter.MatchReportAdapter;
import com.zalrorel.winkchat.view.alert.ViewAnimationDrawable;
import com.zalrorel.winkchat.view.iwidget.LineProgressView;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for the buttons wired up in initView; onClick dispatches on the
 * view id.
 */
public class VodShowFragment extends Fragment implements View.OnClickListener{
    public static final String TAG = "VodMainFragment";
    /**
     * Argument key under which the moment is stored, so onCreate can rebuild the user fields after
     * the system re-creates the fragment.
     */
    private static final String MOMENT = "moment";
    private View mView;
    private RelativeLayout video;
    private KSYTextureView mKsyTextureView;
    private LineProgressView curProgressView;
    /**
     * Set once playback progress passes zero, so the cover image is hidden only once per video;
     * playOne and playLast clear it for each new video.
     */
    private boolean isHideDefaultImg;
    /**
     * Position of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    float clickX,clickY;
    /**
     * Whether a video should play once prepared. Playback is prepared with shouldAutoPlay(false),
     * so a video prepared while this is false stays paused until startPlay or ksyTextureViewPause
     * starts it.
     */
    private boolean videoPlayState = false;
    private String curUserId;
    private String curUserName;
    private Moment.result.user curUser;
    private boolean isOnLine;
    /**
     * Moments of this user, filled from the GET_MOMENT response; null until then, which playOne,
     * playLast and the button handlers check for.
     */
    private List<Moment.result> curMoment;
    private Boolean isChangingClarity = false;
    private boolean isFragmentStop;
    /**
     * Index into curMoment of the video on screen; -1 means none is chosen yet, so the first
     * playOne increments it to 0.
     */
    private int curIndex = -1;
    /**
     * Width of the content view, measured when a video is prepared. It stays 0 before that, so
     * until then no tap falls in the left third and any tap with x above 0 counts as the right
     * third.
     */
    private int video_width;
    private Boolean comeBackFromRestart = false;
    /**
     * Host callback for leaving this user's list at either end and for opening the gift panel;
     * onCreate restores it from the activity on re-creation.
     */
    private ChangeMomentListion changeListion;
    /**
     * Fills the header from curUser, so it needs curUser set by the constructor or onCreate; the
     * tag buttons start hidden until the full profile arrives.
     */
    private void initView() {
        ViewAnimationDrawable.init((ImageView) mView.findViewById(R.id.iv_loading));
        video = (RelativeLayout) mView.findViewById(R.id.vod_main_video);
        // Exactly five tag buttons; onPostResponse indexes 0 to 4, so these ids and those loops
        // must stay in step.
        tgs = new ArrayList<Button>();

        tgs.add((Button) mView.findViewById(R.id.user_tag_bt1));
        tgs.add((Button) mView.findViewById(R.id.user_tag_bt2));
        tgs.add((Button) mView.findViewById(R.id.user_tag_bt3));
        tgs.add((Button) mView.findViewById(R.id.user_tag_bt4));
        tgs.add((Button) mView.findViewById(R.id.user_tag_bt5));
        for(int i=0;i<5;i++){
            tgs.get(i).setVisibility(View.GONE);
        }
        mView.findViewById(R.id.vod_friend_add_btn).setOnClickListener(this);
        mView.findViewById(R.id.vod_start_chat_btn).setOnClickListener(this);
        mView.findViewById(R.id.vod_like_btn).setOnClickListener(this);
        mView.findViewById(R.id.vod_gift_btn).setOnClickListener(this);
        mView.findViewById(R.id.vod_show_report_btn).setOnClickListener(this);
        mView.findViewById(R.id.liketotalk).setOnClickListener(this);
        mView.findViewById(R.id.vod_display_back_portrait).setOnClickListener(this);

        // The avatar shows the same image while loading and on error.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.electric)
                .error(R.mipmap.electric)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        // The avatar is loaded only when a photo with a non-empty small URL exists; otherwise the
        // view keeps its layout image.
        if(curUser.getPhoto() != null) {
            String avaUrl = curUser.getPhoto().getSmall_url();
            if (avaUrl != null && !"".equals(avaUrl)) {
                Glide.with(this)
                        .load(avaUrl)
                        .apply(options)
                        .into((ImageView) mView.findViewById(R.id.vod_title_avater));
            }
        }
        // The country flag is set only for a non-empty code, through the shared extension loader.
        String cc = curUser.getCc();
        if(cc!= null && !"".equals(cc)){
            ImageView ccv = mView.findViewById(R.id.country_flag);
            ViewExtendFunKt.loadGq(ccv,cc);
        }
        // Concatenating with an empty string turns the age value into text for the TextView.
        String age = curUser.getAge()+"";
        ((TextView)mView.findViewById(R.id.found_show_age)).setText(age);

        ((TextView)mView.findViewById(R.id.vod_title_name)).setText(curUserName);
        // Gender is read from the signed-in user in UserInfoCache, not from curUser; 1 shows
        // vod_m_icon, and any other value shows vod_wm_icon.
        int gender = UserInfoCache.init().getUser().getResult().getGender();
        mView.findViewById(R.id.vod_m_icon).setVisibility(gender == 1?View.VISIBLE:View.GONE);
        mView.findViewById(R.id.vod_wm_icon).setVisibility(gender==1?View.GONE:View.VISIBLE);

        ((TextView)mView.findViewById(R.id.vod_title_name)).setText(curUserName);

        // Friend state comes from the NIM friend service; the add button shows only when the user
        // is neither a friend nor the signed-in user.
        boolean isFriend = NIMClient.getService(FriendService.class).isMyFriend(curUserId);
        mView.findViewById(R.id.vod_friend_add_btn).setVisibility((!isFriend) && !curUserId.equals(UserInfoCache.init().getUser().getResult().getId())? View.VISIBLE:View.GONE);
        // On one's own moments the like-to-talk, chat and gift buttons are hidden. For other users
        // chat and gift show, and like-to-talk also needs the online flag taken from the moment.
        if(curUserId.equals(UserInfoCache.init().getUser().getResult().getId())){
            mView.findViewById(R.id.liketotalk).setVisibility(View.GONE);
            mView.findViewById(R.id.vod_start_chat_btn).setVisibility(View.GONE);
            mView.findViewById(R.id.vod_gift_btn).setVisibility(View.GONE);
        }else{
            if(!isOnLine) {
                mView.findViewById(R.id.liketotalk).setVisibility(View.GONE);
            }else {
                mView.findViewById(R.id.liketotalk).setVisibility(View.VISIBLE);
            }
            mView.findViewById(R.id.vod_start_chat_btn).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.vod_gift_btn).setVisibility(View.VISIBLE);
        }

    }
    /**
     * Resets the index before the async fetch, so the GET_MOMENT response starts from the first
     * video through playOne. Both requests ignore failures and empty bodies, which leaves the view
     * as initView set it.
     */
    private void initData() {
        curIndex = -1;
        // The player must exist before the moment response arrives, since playOne uses it and the
        // container view.
        initVideoPlayer();
        PostRequest.getMoments(curUserId, new Callback<Moment>() {
            @Override
            public void onResponse(Call<Moment> call, Response<Moment> response) {
                if(response.body() != null)
                    onPostResponse(ResponseType.type.GET_MOMENT,response.body());
            }

            @Override
            public void onFailure(Call<Moment> call, Throwable t) {

            }
        });
        PostRequest.getUserFull(curUserId, new Callback<UserFull>() {
            @Override
            public void onResponse(Call<UserFull> call, Response<UserFull> response) {
                if(response.body() != null)
                    onPostResponse(ResponseType.type.GET_USER_FULL,response.body());
            }

            @Override
            public void onFailure(Call<UserFull> call, Throwable t) {

            }
        });

    }
    private ArrayList<Button> tgs;
    private UserFull curUserFull;
    /**
     * Implemented by the host. nextOne and preOne are called when stepping past the last or before
     * the first moment, and showGift when the gift button is tapped while gifts are configured.
     */
    public interface ChangeMomentListion{
        void nextOne();
        void preOne();
        void showGift(String userId,int likeId);
    }
    /**
     * Copies the user fields eagerly and also stores the moment as an argument, since only the
     * arguments survive re-creation through the empty constructor.
     */
    public VodShowFragment(Moment.result result,ChangeMomentListion changeListion) {

        curUserId = result.getUser().getId();
        curUserName = result.getUser().getName();
        curUser = result.getUser();
        isOnLine = result.getUser().isOnline();
        this.changeListion = changeListion;
        Bundle arguments = new Bundle();
        arguments.putSerializable(MOMENT, result);
        setArguments(arguments);
    }

    /**
     * Used when the system re-creates the fragment; onCreate takes the moment back from the
     * arguments and the listener from the screen.
     */
    public VodShowFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // curUser is null only when the empty constructor ran. The fields are then rebuilt from
        // the argument, and the listener is taken from the activity, which must implement
        // ChangeMomentListion or the cast throws.
        if (curUser == null) {
            Moment.result result = (Moment.result) requireArguments().getSerializable(MOMENT);
            curUserId = result.getUser().getId();
            curUserName = result.getUser().getName();
            curUser = result.getUser();
            isOnLine = result.getUser().isOnline();
            changeListion = (ChangeMomentListion) requireActivity();
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView must run before initData, because initVideoPlayer adds the player into the
        // video container that initView looks up.
        mView = inflater.inflate(R.layout.fragment_vod_item, container, false);
        initView();
        initData();
        return mView;
    }
    /**
     * Runs once the source set in playOne or playLast is ready. It fixes the orientation, hides
     * the loading view, measures the width for tap zones and starts the progress loop.
     */
    private IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        public void onPrepared(IMediaPlayer mp) {
            int rotation = mp.getMediaInfo().mMeta.getInt("rotation");
            // A positive rotation value in the metadata leaves the view unrotated. Otherwise a
            // landscape video, for example 1280x720, is turned 270 degrees, and a portrait video
            // stays at 0.
            if (rotation > 0) {
                mKsyTextureView.setRotateDegree(0);
            } else if (mp.getVideoWidth() > mp.getVideoHeight()) {
                mKsyTextureView.setRotateDegree(270);
            } else {
                mKsyTextureView.setRotateDegree(0);
            }
            // remove loading image
                AnimationUtils.vod_viewScale(mView.findViewById(R.id.vod_video_loading_view), false);
            mKsyTextureView.setVideoScalingMode(2);
            Log.i("buffer","视频加载结束");
            // The width is read here, after layout, and the touch listener uses it to split the
            // screen into thirds.
            video_width = mView.findViewById(R.id.vod_content).getWidth();
            // Autoplay is off, so only videoPlayState decides whether playback begins; a video
            // prepared while this is false waits for startPlay.
            if(videoPlayState){
                mKsyTextureView.start();
            }
            ViewAnimationDrawable.dismiss();
            // Clearing queued messages first keeps a single polling loop running even when several
            // videos are prepared in turn.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0,300);
        }
    };
    /**
     * Polls the player every 300 ms and reposts itself each time, so the loop runs until destroy
     * removes its messages.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            double v = 0;
            if(curProgressView == null || mKsyTextureView==null){
                curProgressView.setmScale(0);
            }else{
                // The fraction played is position over duration; at 4500 ms of 15000 ms the
                // current segment is filled to 0.3.
                v = mKsyTextureView.getCurrentPosition()*1.0d/mKsyTextureView.getDuration()*1.0d;
                curProgressView.setmScale((float) v);
            }
            handler.sendEmptyMessageDelayed(0,300);
            // The cover image stays up until the first tick with positive progress, so it is
            // replaced only once the video has actually advanced.
            if(!isHideDefaultImg && v > 0) {
                isHideDefaultImg = true;
                mView.findViewById(R.id.video_default_img).setVisibility(View.GONE);
            }
        }
    };
    /**
     * Replaces any existing player: the old view is removed from the container and released before
     * a fresh one gets the listeners and buffering settings.
     */
    private void initVideoPlayer() {
        if(mKsyTextureView!= null){
            video.removeAllViews();
            mKsyTextureView.release();
            mKsyTextureView = null;
        }
        mKsyTextureView = new KSYTextureView(mView.getContext());
        video.addView(mKsyTextureView);
        mKsyTextureView.setOnTouchListener(mTouchListener);
        mKsyTextureView.setOnPreparedListener(mOnPreparedListener);
        mKsyTextureView.setOnErrorListener(mOnErrorListener);
        mKsyTextureView.setOnInfoListener(mOnInfoListener);
        mKsyTextureView.setOnCompletionListener(mOnCompletionListener);
        mKsyTextureView.setVolume(1,1);

        // Buffering, buffer size, timeout and speed are applied to each new player instance.
        mKsyTextureView.setBufferTimeMax(2.0f);
        mKsyTextureView.setBufferSize(15);
        mKsyTextureView.setTimeout(5, 30);
        mKsyTextureView.setSpeed(1.0f);
    }
    /**
     * Returning false reports the error as not handled here.
     */
    private IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        public boolean onError(IMediaPlayer mp, int what, int extra)
        {
            return false;
        }
    };
    /**
     * Shows the loading animation while the player buffers and hides it when buffering ends; other
     * info codes only log.
     */
    private IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            Log.i("info", mp.isPlaying()+"");
            switch (what) {
                // buffering started
                case 701:
                    Log.i("buffer","卡顿了");
                    ViewAnimationDrawable.show();
                    break;

                // buffering ended
                case 702:
                    ViewAnimationDrawable.dismiss();
                    Log.i("buffer","卡顿结束了");
                    break;
            }
            return false;
        }
    };
    /**
     * Advances curIndex to the next moment that has a video URL and prepares it. Moments with a
     * null or empty URL are skipped by recursing: with three moments where only index 2 has a URL,
     * a call from -1 tries 0, then 1, and then prepares 2.
     */
    private void playOne(){
        if(mKsyTextureView == null){
            initVideoPlayer();
        }
        curIndex++;
        // With no moments, an empty list or an index past the end, curIndex goes back to 0 and the
        // host is asked for the next user.
        if(curMoment == null || curMoment.size() == 0 || curIndex >= curMoment.size()){
            curIndex = 0;
            if(changeListion!=null)
                changeListion.nextOne();
            return;
        }
        // The indicator is drawn before the URL check, so a skipped moment is drawn here and then
        // redrawn by the recursive call.
        updatePlayIndicator(curMoment.size(),curIndex);
        if(curMoment.get(curIndex).getVideo()== null || curMoment.get(curIndex).getVideo().getUrl() ==null ||"".equals(curMoment.get(curIndex).getVideo().getUrl())){
            playOne();
            return;
        }
        String url = curMoment.get(curIndex).getVideo().getUrl().trim();
        // Cleared so the progress handler hides the cover again only once the new video advances.
        isHideDefaultImg = false;
        mView.findViewById(R.id.video_default_img).setVisibility(View.VISIBLE);

        if(curMoment.get(curIndex).getVideo() != null) {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_touxiang)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate();
            Glide.with(mView.getContext())
                    .load(curMoment.get(curIndex).getVideo().getCover().getSmall_url())
                    .apply(options)
                    .into((ImageView) mView.findViewById(R.id.video_default_img));
        }
        // Shows the loading view; the prepared listener scales it away.
        AnimationUtils.vod_viewScale(mView.findViewById(R.id.vod_video_loading_view), true);
        try {
            // reset clears the previous source so the same player can be reused; prepareAsync
            // returns at once and the prepared listener takes over.
            mKsyTextureView.reset();
            mKsyTextureView.setDataSource(url);
            mKsyTextureView.shouldAutoPlay(false);
            mKsyTextureView.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Likes is a numeric string. The count shows only when it is above zero, and the like icon
        // follows isLiked for this moment.
        if( Integer.parseInt(curMoment.get(curIndex).getLikes()) > 0){
            mView.findViewById(R.id.vod_like_num_text).setVisibility(View.VISIBLE);
            ((TextView)mView.findViewById(R.id.vod_like_num_text)).setText(curMoment.get(curIndex).getLikes());
        }else{
            mView.findViewById(R.id.vod_like_num_text).setVisibility(View.GONE);
        }
        if(curMoment.get(curIndex).isLiked())
            ((ImageView)mView.findViewById(R.id.vod_like_btn)).setImageResource(R.mipmap.icon_zan_h);
        else
            ((ImageView)mView.findViewById(R.id.vod_like_btn)).setImageResource(R.mipmap.icon_zan_n);
    }
    /**
     * Walks backwards the same way playOne walks forwards. Moments without a URL are skipped
     * downwards, and stepping before index 0 resets curIndex to 0 and asks the host for the
     * previous user through preOne.
     */
    private void playLast(){
        if(mKsyTextureView == null){
            initVideoPlayer();
        }
        curIndex--;
        if(curMoment == null || curMoment.size() == 0 || curIndex < 0){
            curIndex = 0;
            if(changeListion!=null)
                changeListion.preOne();
            return;
        }
        updatePlayIndicator(curMoment.size(),curIndex);
        if(curMoment.get(curIndex).getVideo()== null || curMoment.get(curIndex).getVideo().getUrl() ==null ||"".equals(curMoment.get(curIndex).getVideo().getUrl())){
            playLast();
            return;
        }
        String url = curMoment.get(curIndex).getVideo().getUrl().trim();
        isHideDefaultImg = false;
        mView.findViewById(R.id.video_default_img).setVisibility(View.VISIBLE);
        // The cover image stands in until playback progress is seen by the handler.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide.with(mView.getContext())
                .load(curMoment.get(curIndex).getVideo().getCover().getSmall_url())
                .apply(options)
                .into((ImageView) mView.findViewById(R.id.video_default_img));
        try {
            mKsyTextureView.reset();
            mKsyTextureView.setDataSource(url);
            mKsyTextureView.shouldAutoPlay(false);
            mKsyTextureView.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The like count and icon are refreshed from the moment now at curIndex.
        if( Integer.parseInt(curMoment.get(curIndex).getLikes()) > 0){
            mView.findViewById(R.id.vod_like_num_text).setVisibility(View.VISIBLE);
            ((TextView)mView.findViewById(R.id.vod_like_num_text)).setText(curMoment.get(curIndex).getLikes());
        }else{
            mView.findViewById(R.id.vod_like_num_text).setVisibility(View.GONE);
        }
        if(curMoment.get(curIndex).isLiked())
            ((ImageView)mView.findViewById(R.id.vod_like_btn)).setImageResource(R.mipmap.icon_zan_h);
        else
            ((ImageView)mView.findViewById(R.id.vod_like_btn)).setImageResource(R.mipmap.icon_zan_n);
    }
    /**
     * When a video ends, the next moment plays; after the last one, playOne hands over to the
     * host's nextOne.
     */
    private IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            playOne();
        }
    };
    /**
     * Rebuilds one LineProgressView per moment: segments before cur are full, later ones empty,
     * and the one at cur becomes curProgressView for the handler to fill. For cnt 4 and cur 2 the
     * scales are 1, 1, 0, 0, with the third segment tracked. With cnt 0 or a negative cur the bar
     * stays empty and curProgressView stays null.
     */
    private void updatePlayIndicator(int cnt,int cur){

        LinearLayout cur_play_indicator = (LinearLayout) mView.findViewById(R.id.cur_play_indicator);
        cur_play_indicator.removeAllViews();
        curProgressView = null;
        if(cnt > 0 && cur >= 0){
            for(int i=0;i<cnt;i++){
                LineProgressView lp = new LineProgressView(mView.getContext());
                if(i < cur){
                    lp.setmScale(1);
                }else{
                    lp.setmScale(0);
                }
                if(i == cur){
                    curProgressView = lp;
                }
                cur_play_indicator.addView(lp);
            }
        }
    }
    // a tap on the left third plays the previous video, on the right third the next one
    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        // A touch counts as a tap only if it moved less than 10 pixels on both axes between down
        // and up, and a tap in the middle third does nothing. Returning true consumes every event,
        // so the view keeps receiving the rest of the gesture.
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    clickX = motionEvent.getX();
                    clickY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float absX = Math.abs(motionEvent.getX() - clickX);
                    float absY = Math.abs(motionEvent.getY() - clickY);
                    if(absX < 10 && absY < 10 ) {
                        if (motionEvent.getX() < video_width/3) {
                            playLast();
                        } else if (motionEvent.getX() > video_width*2/3) {
                            playOne();
                        }
                    }
                    break;
            }
            return true;
        }
    };
    /**
     * Kept in a field so the item click listener inside the dialog can dismiss it.
     */
    private AlertDialog alertReportDialog;
    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()){
            case R.id.liketotalk:
                // Like-to-talk hands the request to MatchUtil with the target user id.
                MatchUtil.getInstance().callRequestLikeWeChat(mView.getContext(),curUserId);
                break;
            case R.id.vod_display_back_portrait:
                ((VodShowActivity)mView.getContext()).finish();
                break;
            case R.id.vod_friend_add_btn:
                YxUtil.getInstance().addFriend(mView.getContext(),curUserId);
                // The add button is hidden at once, without waiting for the result of addFriend.
                mView.findViewById(R.id.vod_friend_add_btn).setVisibility(View.GONE);
                break;
            case R.id.vod_start_chat_btn:
                Intent intent = new Intent(mView.getContext(), P2PMessageActivity.class);
                intent.putExtra("sessionId", curUserId);
                intent.putExtra("sessionName", curUserName);
                mView.getContext().startActivity(intent);
                break;
            case R.id.vod_like_btn:
                // Like, gift and report need a current moment, so they do nothing before the list
                // loads or while curIndex is out of range.
                if(curMoment == null || curIndex < 0 || curIndex >= curMoment.size())
                    break;
                // The tapped moment is remembered so the callback updates that moment even if the
                // user has moved on.
                likeMoment = curMoment.get(curIndex);
                // The icon flips at once. The count changes only when the server confirms, and on
                // failure the icon is restored from the stored state.
                if(curMoment.get(curIndex).isLiked())
                {
                    PostRequest.unlike(Long.parseLong(curMoment.get(curIndex).getId()),likeCallBack );
                    ((ImageView)mView.findViewById(R.id.vod_like_btn)).setImageResource(R.mipmap.icon_zan_n);
                } else {
                    PostRequest.like(Long.parseLong(curMoment.get(curIndex).getId()), likeCallBack);
                    ((ImageView)mView.findViewById(R.id.vod_like_btn)).setImageResource(R.mipmap.icon_zan_h);
                }
                break;
            case R.id.vod_gift_btn:
                if(curMoment == null || curIndex < 0 || curIndex >= curMoment.size())
                    break;
                // The gift panel opens only when the config lists at least one gift; the moment id
                // is parsed as an int for showGift.
                if(Config.getConfig() != null && Config.getConfig().getResult().getGifts().size() > 0) {
                    if(changeListion != null){
                        changeListion.showGift(curUserId,Integer.parseInt(curMoment.get(curIndex).getId()));
                    }
                }
                break;
            case R.id.vod_show_report_btn:
                if(curMoment == null || curIndex < 0 || curIndex >= curMoment.size())
                    break;
                // The id is captured before the dialog opens, so the report targets the moment
                // shown at tap time.
                final Long mid = Long.parseLong(curMoment.get(curIndex).getId());
                alertReportDialog = DialogUtil.showBottomDialog(mView.getContext(), R.layout.jubao_layout, new InitView() {
                    @Override
                    public void initView(View v) {
                        RecyclerView rView = v.findViewById(R.id.match_report);
                        DialogUtil.updateReportBottomDialog(mView.getContext(), rView);
                        ((MatchReportAdapter) rView.getAdapter()).setReportItemclickListener(new MatchReportAdapter.ReportItemclickListener() {
                            @Override
                            public void onItemclick(int type) {
                                // The dialog closes first, and then the chosen report type is sent
                                // with the user id, the "moment" kind and the captured id.
                                alertReportDialog.dismiss();
                                PostRequest.report(C.SERVER_TOKEN,curUserId,type,"moment",mid);
                            }
                        });
                    }
                });

                break;
            default:
                break;
        }

    }
    /**
     * The moment whose like request is in flight; a second tap before the reply replaces it.
     */
    private Moment.result likeMoment;
    Callback<BooleanCall> likeCallBack = new Callback<BooleanCall>() {
        @Override
        public void onResponse(Call<BooleanCall> call, Response<BooleanCall> response) {
            // On confirmation the stored moment's like flag is toggled and its count moves by one;
            // for example, "7" becomes "8" on a like.
            if(response.body() != null && response.body().isResult()){
                if(likeMoment.isLiked()){
                    likeMoment.setIsLiked(false);
                    likeMoment.setLikes("" + (Integer.parseInt(likeMoment.getLikes())-1));
                }else{
                    likeMoment.setIsLiked(true);
                    likeMoment.setLikes("" + (Integer.parseInt(likeMoment.getLikes())+1));
                }
                // The view is refreshed only if the liked moment is still the one on screen;
                // otherwise only the model changes.
                if(curIndex < 0 || curIndex >= curMoment.size() || likeMoment != curMoment.get(curIndex))
                    return;
                if( Integer.parseInt(curMoment.get(curIndex).getLikes()) > 0){
                    mView.findViewById(R.id.vod_like_num_text).setVisibility(View.VISIBLE);
                    ((TextView)mView.findViewById(R.id.vod_like_num_text)).setText(curMoment.get(curIndex).getLikes());
                }else{
                    mView.findViewById(R.id.vod_like_num_text).setVisibility(View.GONE);
                }
                if(curMoment.get(curIndex).isLiked())
                    ((ImageView)mView.findViewById(R.id.vod_like_btn)).setImageResource(R.mipmap.icon_zan_h);
                else
                    ((ImageView)mView.findViewById(R.id.vod_like_btn)).setImageResource(R.mipmap.icon_zan_n);
            }
        }

        @Override
        public void onFailure(Call<BooleanCall> call, Throwable t) {
            // On failure the model is unchanged, so the icon is set back to match the stored
            // isLiked.
            if(likeMoment != null && curIndex >= 0 && curIndex < curMoment.size() && likeMoment == curMoment.get(curIndex))
                ((ImageView)mView.findViewById(R.id.vod_like_btn)).setImageResource(likeMoment.isLiked()?R.mipmap.icon_zan_h:R.mipmap.icon_zan_n);
        }
    };

    /**
     * Handles the two responses requested in initData, chosen by type.
     */
    public void onPostResponse(ResponseType.type type, RCallback response) {
        if(ResponseType.type.GET_USER_FULL == type){
            if(((UserFull)response).getResult() != null) {
                curUserFull = (UserFull) response;
                // Up to five tags are shown in order and the remaining buttons are hidden; with
                // three tags, the first three buttons show and the last two are hidden.
                if (curUserFull.getResult().getTags() != null && curUserFull.getResult().getTags().size() > 0) {
                    for (int i = 0; i < 5; i++) {
                        if (i < curUserFull.getResult().getTags().size()) {
                            tgs.get(i).setVisibility(View.VISIBLE);
                            tgs.get(i).setText(curUserFull.getResult().getTags().get(i).getWord());
                        } else {
                            tgs.get(i).setVisibility(View.GONE);
                        }
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        tgs.get(i).setVisibility(View.GONE);
                    }
                }
            }
        }else if(ResponseType.type.GET_MOMENT == type){
            // curIndex is normally -1 here, so playOne starts at 0. An index already at or past
            // the new list's size is set to the size, and playLast then steps back to the last
            // entry.
            curMoment = ((Moment)response).getResult();
                if(curIndex >= curMoment.size()){
                    curIndex = curMoment.size();
                    playLast();
                }else{
                    playOne();
                }

        }
    }
    @Override
    public void onDestroy() {
        // Releases the player and stops the progress loop when the fragment goes away.
        super.onDestroy();
        destroy();
    }

    /**
     * Removing handler messages first keeps a pending tick from reaching a released player; the
     * field is nulled so later checks see no player.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (mKsyTextureView != null)
        {
            mKsyTextureView.release();
        }
        mKsyTextureView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mKsyTextureView.isPlaying()) {
            mKsyTextureView.pause();
        }
        videoPlayState = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();


    }
    /**
     * Pauses like onStop does, but can be called by the host while the fragment stays started.
     */
    public void stopPlay(){
        if (mKsyTextureView.isPlaying()) {
            mKsyTextureView.pause();
        }
        videoPlayState = false;
    }
    /**
     * Toggles between play and pause. The flag is flipped first, so a video still preparing starts
     * or stays paused according to the new value.
     */
    public void ksyTextureViewPause(){
        videoPlayState = !videoPlayState;
        if(mKsyTextureView != null){
            if (mKsyTextureView.isPlaying()) {
                mKsyTextureView.pause();
            }else{
                mKsyTextureView.start();
            }
        }
    }
    /**
     * Marks the page as playing and sets curIndex to index. An index past the loaded list is set
     * to the list size, and playLast steps back to the last moment. Any other non-negative index
     * only toggles the current player between pause and play without loading that index. A
     * negative index loads the first video through playOne.
     */
    public void startPlay(int index){
        videoPlayState = true;
        curIndex = index;
        if(mKsyTextureView != null && curMoment != null && curIndex >= curMoment.size()){
            curIndex = curMoment.size();
            playLast();
            return;
        }
        if(mKsyTextureView!=null && curIndex >= 0) {
            if (mKsyTextureView.isPlaying()) {
                mKsyTextureView.pause();
            } else {
                mKsyTextureView.start();
            }
        }else if(mKsyTextureView!=null && curIndex < 0){
            playOne();
        }
    }

}
