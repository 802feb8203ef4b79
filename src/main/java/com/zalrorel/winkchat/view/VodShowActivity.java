/*
 * Plays a swipeable list of video moments, one VodShowFragment page per entry, and lets the viewer
 * send gifts on the page being watched. The moments and the starting index come from the intent.
 * When the viewer reaches the last entry, another page of hot moments is requested and appended to
 * both videoList and fragmentList, so an index means the same moment in each list. playingId is
 * shared by the pager listener, the fragment callbacks and the gift panel, and picks the page to
 * start, stop or pause. Gift sending runs in this order: a fragment opens the panel with a user
 * and moment, a sticker is selected, then the donate button is pressed. Server replies come back
 * through the PostRequest listener, which also drives the screenshot report flow.
 */
package com.zalrorel.winkchat.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.listener.InitView;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.Gift;
import com.zalrorel.winkchat.model.beans.IntCall;
import com.zalrorel.winkchat.model.beans.Moment;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.AnimationUtils;
import com.zalrorel.winkchat.utils.DialogUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.emoji.EmoticonPickerView;
import com.zalrorel.winkchat.view.emoji.IEmoticonSelectedListener;
import com.zalrorel.winkchat.view.toast.IToast;
import com.zalrorel.winkchat.view.vod.VodShowFragment;
import com.zalrorel.winkchat.view.vod.ZoomOutPageTransformer;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FileName: VodShowActivity
 */
public class VodShowActivity extends BaseActivity implements View.OnClickListener, PostRequest.onCallbackListener, IEmoticonSelectedListener, Gift.GiftOnLoadCallback,
        VodShowFragment.ChangeMomentListion {

    private static final String TAG = "VodShowActivity";
    private Dialog dialog;

    private Gift curGift;
    private String curSendGiftId;
    private RelativeLayout relativeLayout;
    private SVGAImageView svgaImageView;
    /**
     * Gifts waiting for a donate reply, keyed by the millisecond timestamp string sent with the
     * request, so the reply can find which gift to charge and animate.
     */
    private Map<String, Gift> donateGifts = new HashMap<>();
    private Context context;
    private EmoticonPickerView emoticonPickerView;
    private int momentId;
    private int curIndex = -1;

    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyPageAdapter myPageAdapter;
    private List<Moment.result> videoList;
    /**
     * Index of the current page in fragmentList and videoList. It starts from the intent extra,
     * which defaults to 0.
     */
    private int playingId;
    /**
     * Index of the last hot-moments page loaded. Together with LIMIT_COUNT it gives the offset of
     * the next request.
     */
    private int hotCurPageId;
    private final int LIMIT_COUNT = 10;
    private List<Moment.result> curMoment;
    public static String VIDEO_LIST = "videoList";
    public static String PLAY_ID = "playingId";
    public static String HOT_CUR_MAX_PAGE_ID = "hotCurMaxPageId";
    private boolean isBackground;
    private boolean isLoadingMore;
    private AlertDialog alertDialog;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages are built again from the intent below, so pages the system restored are
        // dropped; the screen drives only the pages it builds.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof VodShowFragment) {
                restored.remove(page);
            }
        }
        // The removal runs synchronously, so it finishes before the new adapter is attached below.
        restored.commitNow();
        setContentView(R.layout.activity_vod_show);
        // Registered before any request is sent, so the replies handled in onResponse come back to
        // this activity.
        PostRequest.setmCallbackListener(this);
        context = getApplicationContext();
        initView();
        // The list is kept and grown in place by momentCallBack, so the pager can keep appending
        // moments.
        videoList = (List<Moment.result>) getIntent().getSerializableExtra(VIDEO_LIST);
        playingId = getIntent().getIntExtra(PLAY_ID, 0);     // 当前正在播放的item
        hotCurPageId = getIntent().getIntExtra(HOT_CUR_MAX_PAGE_ID, 0);
        if (videoList != null && videoList.size() > 0) {
            for (int j = 0; j < videoList.size(); j++) {
                fragmentList.add(new VodShowFragment(videoList.get(j), VodShowActivity.this));  //根据请求的平面广场动态，建立fragment列表
            }
        }
        myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragmentList);
        // The listener is attached before the adapter and current item are set, so selecting the
        // starting page already updates playingId.
        viewPager.addOnPageChangeListener(viewPagerOnPageChangeListener);
        viewPager.setAdapter(myPageAdapter);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setCurrentItem(playingId);
        // This needs a non-empty list and a starting index inside it. If the intent carries no
        // videos, fragmentList is empty and this lookup throws.
        VodShowFragment fragment = (VodShowFragment) fragmentList.get(playingId);
        fragment.startPlay(-1);
        // A starting index on the last entry requests more moments at once, before the viewer
        // swipes.
        checkPlayingId();
    }

    private void checkPlayingId() {
        // Loads more only once the index reaches the last entry, and isLoadingMore stops a second
        // request while one is pending. Example: with 10 videos, playingId 9 meets 9 >= 9. If
        // hotCurPageId is 2, the request asks for 10 items starting at offset (2 + 1) * 10 = 30.
        if (playingId >= videoList.size() - 1 && !isLoadingMore) {
            isLoadingMore = true;
            PostRequest.getHotMoments((hotCurPageId + 1) * LIMIT_COUNT, LIMIT_COUNT, momentCallBack);
        }
    }

    Callback<Moment> momentCallBack = new Callback<Moment>() {
        @Override
        public void onResponse(Call<Moment> call, Response<Moment> response) {
            // The page counter is advanced before the body is read, so the next request moves on
            // one page even if this one yields nothing. A null body is dropped without bumping the
            // counter.
            isLoadingMore = false;
            if (response.body() == null) return;
            // Counts this page as loaded, so the next request starts LIMIT_COUNT items further on.
            hotCurPageId++;
            List<Moment.result> curMoment = response.body().getResult();
            // Moments are appended to videoList and fragments to fragmentList in the same order,
            // so both lists stay index-aligned.
            videoList.addAll(response.body().getResult());
            for (int j = 0; j < curMoment.size(); j++) {
                fragmentList.add(new VodShowFragment(curMoment.get(j), VodShowActivity.this));  //根据请求的平面广场动态，将resource中各个参数，列成集合
            }
            // The adapter reads its count from fragmentList, so the new pages appear after this
            // call.
            myPageAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<Moment> call, Throwable t) {
            // The flag is cleared without moving the page counter, so the next time the last page
            // is reached the same offset is requested again.
            isLoadingMore = false;

        }
    };

    private void initView() {
        viewPager = findViewById(R.id.vod_show_viewpager);
        findViewById(R.id.vod_epv_layout_bg).setOnClickListener(this);
        findViewById(R.id.buycoin).setOnClickListener(this);
        findViewById(R.id.giftDonate).setOnClickListener(this);
        emoticonPickerView = findViewById(R.id.vod_emoticon_picker_view);
        emoticonPickerView.show(this);
        svgaImageView = findViewById(R.id.vod_svga_show);
        relativeLayout = findViewById(R.id.vod_epv_layout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buycoin:
                startActivity(new Intent(VodShowActivity.this, BuyCoinActivity.class)
                        .putExtra("mId", 12));
                break;
            case R.id.giftDonate:
                // curSendGiftId is set only by showGift(String, int), so the button does nothing
                // until a fragment has opened the panel for a recipient.
                if (curSendGiftId != null) {
                    checkGiftCoin();
                }
                break;
            case R.id.vod_epv_layout_bg:
                showGift(false);
                break;
        }
    }

    /**
     * Checks the cached user and the coin balance, then sends the donate request for the selected
     * gift and closes the panel. The balance is charged only when the reply arrives.
     */
    private void checkGiftCoin() {
        if (curGift == null) return;
        if (curGift != null) {
            // With no cached user, the dialog's confirm button clears the login state and the
            // global tokens and user id.
            if (UserInfoCache.init().getUser() == null || UserInfoCache.init().getUser().getResult() == null) {
                dialog = DialogUtil.createIosDialog(this, "错误提示", "获取个人信息有误！请重新登录！", "取消", null, "重新登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        UserInfoCache cache = UserInfoCache.init();
                        cache.setLogin(0);
                        cache.clearUser();
                        C.NIM_TOKEN = "";
                        C.SERVER_TOKEN = "";
                        C.USER_ID = "";
                    }
                }, true, true, R.color.main_color, R.color.main_color);
                dialog.show();
                return;
            }
            // The cached balance is a string, so it is parsed here. For example, a balance of "20"
            // against a gift costing 30 opens the buy-coins dialog instead of donating.
            if (Integer.parseInt(UserInfoCache.init().getUser().getResult().getCoin()) < curGift.getCoin()) {
                dialog = DialogUtil.createIosDialog(this, "金币不足", "赠送礼物需要" + curGift.getCoin() + "金币", "购买", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        startActivity(new Intent(VodShowActivity.this, BuyCoinActivity.class)
                                .putExtra("mId", 12));
                    }
                }, "取消", null, true, true, R.color.main_color, R.color.main_color);
                dialog.show();
                return;
            }
            // The timestamp is both the key in donateGifts and the last request argument.
            // identityShow joins the user id and the timestamp, so user 57 at time "123456" gives
            // "57123456".
            String time = new Date().getTime() + "";
            String identityShow = UserInfoCache.init().getUser().getResult().getId() + time;
            donateGifts.put(time, curGift);

            PostRequest.giftDonate(C.SERVER_TOKEN, curSendGiftId, curGift.getId(), 1, false, 1, identityShow, "moment", momentId, time);
            showGift(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PostRequest.setmCallbackListener(this);
        // After the activity has paused once, every later resume calls ksyTextureViewPause on the
        // page at playingId.
        if (isBackground) {
            VodShowFragment fragment = (VodShowFragment) fragmentList.get(playingId);
            if (fragment != null) {
                fragment.ksyTextureViewPause();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isBackground = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResponse(ResponseType.type responseType, String url, RCallback callback) {
        if (responseType == ResponseType.type.GIFT_DONATE) {
            // The url argument is used as the timestamp key saved in checkGiftCoin. If no gift
            // matches it, nothing is charged or animated, but the balance is still refreshed.
            Gift gift = donateGifts.get(url);
            String coin = UserInfoCache.init().getUser().getResult().getCoin();
            if (gift != null) {
                // The balance is reduced locally, for example "100" minus a gift of 30 gives "70".
                // getCoin then asks the server for the real value.
                UserInfoCache.init().getUser().getResult().setCoin(Integer.parseInt(coin) - gift.getCoin() + "");
                showSVGA(gift);
            }
            PostRequest.getCoin();
        } else if (responseType == ResponseType.type.GET_MY_MONEY_TAG) {
        } else if (responseType == ResponseType.type.HELP_REPORT) {
            // 截取当前画面后上传
            IntCall report = (IntCall) callback;
            // The screenshot covers the vod_content view. It is uploaded with the id from the
            // help-report reply, and UPLOAD_SHOT then handles the upload result.
            Bitmap bitmap = ViewExtendFunKt.toBitmap(findViewById(R.id.vod_content));
            PostRequest.uploadPhoto(C.SERVER_TOKEN, bitmap, report.getResult());
        } else if (responseType == ResponseType.type.UPLOAD_SHOT) {
            BaseBean<UpLoadPhotoBean> baseBean = (BaseBean<UpLoadPhotoBean>) callback;
            if (baseBean != null) {
                UpLoadPhotoBean result = baseBean.getResult();
                if (result != null) {
                    // Here the url argument holds an integer id, which is sent with the uploaded
                    // photo id to file the screenshot report.
                    PostRequest.reportScreenshot(C.SERVER_TOKEN, Integer.parseInt(url), result.getId());
                }
            }
        } else if (responseType == ResponseType.type.REPORT_SCREEN_SHOT) {
            BaseBean<Boolean> baseBean = (BaseBean<Boolean>) callback;
            boolean result = baseBean.getResult();
            if (result) {
                // A true result opens a centered dialog whose OK button cancels it. The 500 passed
                // to click is the debounce interval taken by that helper.
                alertDialog = DialogUtil.showCenterDialog(this, R.layout.dialog_new_report, new InitView() {
                    @Override
                    public void initView(View v) {
                        ViewExtendFunKt.click(((TextView) v.findViewById(R.id.tv_new_report_ok)), 500, new Function1<View, Unit>() {
                            @Override
                            public Unit invoke(View view) {
                                if (alertDialog != null) {
                                    alertDialog.cancel();
                                }
                                return null;
                            }
                        });
                    }
                });
            } else {
                IToast.show(this, getResources().getString(R.string.message_chat_report_fault));
            }
        }
    }

    @Override
    public void onStickerSelected(Gift gift) {
        // Only remembers the choice. Sending waits for the donate button, which reads curGift in
        // checkGiftCoin.
        curGift = gift;
    }

    private void showSVGA(Gift gift) {
        if (svgaImageView == null) return;
        svgaImageView.setVisibility(View.VISIBLE);
        // A gift whose animation is not loaded yet is loaded with this activity as the callback,
        // so giftOnload plays it once it is ready.
        if (gift.isOnload()) {
            svgaImageView.setImageDrawable(gift.getDrawable());
            svgaImageView.setLoops(1);
            svgaImageView.startAnimation();
        } else {
            gift.load(context, this, null);
        }
    }

    private void showGift(boolean isShow) {
        if (relativeLayout == null) return;
        // Opening or closing the panel first calls ksyTextureViewPause on the current page.
        VodShowFragment fragment = (VodShowFragment) fragmentList.get(playingId);
        if (fragment != null) {
            fragment.ksyTextureViewPause();
        }
        if (!isShow) {
            emoticonPickerView.svgStop();
            // Closing stops the picker's animations and slides the picker out. The container is
            // hidden only when the slide ends, so the animation stays visible.
            AnimationUtils.vod_Translate(findViewById(R.id.vod_emoticon_picker_view), false, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    relativeLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            svgaImageView.stopAnimation(true);
            svgaImageView.setVisibility(View.GONE);
            // Shows the cached coin balance, or an empty string when no user is cached.
            String coin = (UserInfoCache.init().getUser() == null || UserInfoCache.init().getUser().getResult() == null)
                    ? "" : UserInfoCache.init().getUser().getResult().getCoin();
            ((TextView) findViewById(R.id.gift_dialog_coinshow)).setText(coin);
            relativeLayout.setVisibility(View.VISIBLE);
            // The container is made visible before the slide-in starts, and the picker redraws its
            // content only after the slide ends.
            AnimationUtils.vod_Translate(findViewById(R.id.vod_emoticon_picker_view), true, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    emoticonPickerView.reShow();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    class MyPageAdapter extends FragmentPagerAdapter {
        /**
         * The constructor replaces this list with the one passed in. That is fragmentList itself,
         * so getItem and getCount read the same list.
         */
        List<Fragment> lists = new ArrayList<>();

        public MyPageAdapter(FragmentManager fm, List<Fragment> lists) {
            super(fm);
            this.lists = lists;
        }

        @Override
        public Fragment getItem(int i) {
            return lists.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    public void giftOnload(Gift gift, Object object) {
        // Called by Gift.load from showSVGA once the animation is ready, and plays it once, like
        // the already-loaded branch.
        svgaImageView.setImageDrawable(gift.getDrawable());
        svgaImageView.setLoops(1);
        svgaImageView.startAnimation();
    }

    private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            Log.d(TAG, "-onPageScrolled-" + i);
        }

        @Override
        public void onPageSelected(int i) {
            Log.d(TAG, "-onPageSelected-" + i);
            // The difference between the new and old page, for example moving from page 3 to page
            // 4 gives 1. It is non-zero only when the page really changed, and only then is more
            // loading checked.
            isChange = i - playingId;
            playingId = i;
            if (isChange != 0) {
                checkPlayingId();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // States 1 (dragging) and 2 (settling) stop the page at playingId. The size check
            // guards the index while pages are still being appended.
            if (i >= 1) {        // 手动更换fragment时，暂停当前正在播放的视频

                if (playingId < fragmentList.size()) {
                    VodShowFragment fragment = (VodShowFragment) fragmentList.get(playingId);
                    fragment.stopPlay();
                }

            }
            if (i == 0) {        // 手动更换fragment的手势结束时，启动当前的fragment
                // When scrolling settles (state 0), the page at playingId is started, which by
                // then is the page selected in onPageSelected.
                VodShowFragment fragment = (VodShowFragment) fragmentList.get(playingId);
                fragment.startPlay(-1);
                isChange = 0;
            }
            Log.d(TAG, "-onPageScrollStateChanged-" + i);

        }
    };

    int isChange = 0;

    @Override
    public void preOne() {
        // Does nothing on the first page.
        if (playingId > 0) {
            viewPager.setCurrentItem(playingId - 1);
        }
    }

    @Override
    public void nextOne() {
        // Moves forward only if there is a next entry. checkPlayingId still runs on the last
        // entry, so reaching the end requests more moments.
        if (playingId < videoList.size() - 1) {
            viewPager.setCurrentItem(playingId + 1);
        }
        checkPlayingId();
    }

    @Override
    public void showGift(String userId, int momentId) {
        // Stores the recipient and moment used later by checkGiftCoin's donate request, then opens
        // the panel.
        curSendGiftId = userId;
        this.momentId = momentId;
        showGift(true);
    }
}
