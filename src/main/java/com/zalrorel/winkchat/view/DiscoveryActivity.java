package com.zalrorel.winkchat.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.Gift;
import com.zalrorel.winkchat.model.beans.Moment;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.AnimationUtils;
import com.zalrorel.winkchat.utils.AppManager;
import com.zalrorel.winkchat.utils.DialogUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.alert.SignAlert;
import com.zalrorel.winkchat.view.emoji.EmoticonPickerView;
import com.zalrorel.winkchat.view.emoji.IEmoticonSelectedListener;
import com.zalrorel.winkchat.view.fragment.DiscoveryFragmentManager;
import com.zalrorel.winkchat.view.fragment.NoScrollViewPager;
import com.zalrorel.winkchat.view.iwidget.PagerSlidingTabStrip;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;
import com.zalrorel.winkchat.view.vod.VodMainFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;

import java.util.ArrayList;
import java.util.List;

/**
 * Discovery screen with two pager tabs (moments and nearby), a gift picker overlay, and moment
 * loading through PostRequest callbacks.
 */
public class DiscoveryActivity extends BaseActivity implements View.OnClickListener, PostRequest.onCallbackListener, IEmoticonSelectedListener {

    private PagerSlidingTabStrip tabs;
    private NoScrollViewPager viewPager;
    private MyPageAdapter myPageAdapter;
    private VodMainFragment vodMainFragment;
    private MeetFragment meetFragment;
    private List<Fragment> list = new ArrayList<>();
    private String[] titles = new String[2];
    /**
     * Holds -1 until the pager reports a scroll; onResponse passes moments on only while it is 0.
     */
    private int curPagePostion = -1;
    private View relativeLayout;
    private EmoticonPickerView emoticonPickerView;
    private boolean isHideAnimation;
    private Gift curGift;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        // The layout is set by setContentView in onCreate rather than through this id.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The titles must be filled before setTabs, because the adapter reads this array when it
        // supplies page titles.
        titles[0] = getResources().getString(R.string.Discover_MomentTitle);
        titles[1] = getResources().getString(R.string.Discover_NearByTitle);
        setContentView(R.layout.activity_discovery);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (NoScrollViewPager) findViewById(R.id.pager);
        setTabs();
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_discovery).setBackgroundResource(R.mipmap.tab_faxian_h);
        ((ImageView) findViewById(R.id.iv_discovery)).setEnabled(false);
        // The header avatar is set only when a cached user with a result exists; a missing photo
        // passes an empty URL.
        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
            UpLoadPhotoBean uphoto = UserInfoCache.init().getUser().getResult().getPhoto();
            String uphotoUrl = uphoto == null ? "" : uphoto.getSmall_url();
            ((VipHeadView) findViewById(R.id.vob_title_image_View)).setData(uphotoUrl, UserInfoCache.init().getUser().getResult().isVip(), false);
        }
        //setListener
        findViewById(R.id.iv_beginfind_home).setOnClickListener(this);
        findViewById(R.id.iv_msg).setOnClickListener(this);
        findViewById(R.id.ib_take_photo).setOnClickListener(this);
        findViewById(R.id.vob_title_image_View).setOnClickListener(this);
        findViewById(R.id.vod_epv_layout_bg).setOnClickListener(this);
        findViewById(R.id.giftDonate).setOnClickListener(this);
        findViewById(R.id.buycoin).setOnClickListener(this);
        relativeLayout = findViewById(R.id.vod_epv_layout);
        emoticonPickerView = (EmoticonPickerView) findViewById(R.id.vod_emoticon_picker_view);
        emoticonPickerView.show(this);
    }

    @Override
    public void updateMsgShowNum(int visibility) {
        super.updateMsgShowNum(visibility);
        TextView chatBottomSealNum = (TextView) findViewById(R.id.chat_bottom_seal_num);
        // A positive count shows the badge with that number; zero or less clears it and hides it
        // with INVISIBLE, so the layout space stays reserved.
        if (visibility > 0) {
            chatBottomSealNum.setVisibility(View.VISIBLE);
            chatBottomSealNum.setText("" + visibility);
        } else {
            chatBottomSealNum.setText("");
            chatBottomSealNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This activity becomes the PostRequest listener again on every resume, so moment
        // responses come back here.
        PostRequest.setmCallbackListener(this);
        isHideAnimation = false;
        // The badge shows chat unread messages plus unread system messages.
        int total = NIMClient.getService(MsgService.class).getTotalUnreadCount()+NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
        updateMsgShowNum(total);
        // Requests moments for C.USER_ID starting from 0L with a count of 100; the result arrives
        // in onResponse.
        PostRequest.getMoments(C.USER_ID, 0L, 100);
    }

    @Override
    public void finish() {
        DiscoveryFragmentManager.clear();
        super.finish();
    }

    private void setTabs() {
        // The fragments are cached in DiscoveryFragmentManager until this screen finishes; finish()
        // clears them, so the next discovery screen creates its own.
        vodMainFragment = DiscoveryFragmentManager.getVodMainFragment();
        if (vodMainFragment == null) {
            vodMainFragment = new VodMainFragment();
            DiscoveryFragmentManager.setVodMainFragment(vodMainFragment);
        }
        list.add(vodMainFragment);

        meetFragment = DiscoveryFragmentManager.getMeetFragment();
        if (meetFragment == null) {
            meetFragment = new MeetFragment();
            DiscoveryFragmentManager.setMeetFragment(meetFragment);
        }
        list.add(meetFragment);

        myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), titles, list);
        viewPager.setAdapter(myPageAdapter);
        setTabsValue();
        // Opens on the page stored by onPageSelected; finish() resets it to the first page.
        viewPager.setCurrentItem(DiscoveryFragmentManager.getPosition());
    }

    /**
     * 对PagerSlidingTabStrip的各项属性进行赋值
     */
    private void setTabsValue() {
        // 设置Tab Indicator的高度
        tabs.setIndicatorHeight(8);
        // 设置Tab Indicator的颜色
        tabs.setIndicatorColor(0xffffde56);
        // 设置Tab标题文字的颜色
        tabs.setTextColor(0x80ffffff);
        tabs.setTextSize(17);
        tabs.setUnderlineColor(0xffffde56);
        tabs.setTabBackground(0);
        tabs.setShouldExpand(false);
        tabs.setSelectedTextColor(Color.WHITE);
        tabs.setIndicatorinFollower(true);
        tabs.setViewPager(viewPager);
        tabs.setOnPageChangeListener(viewPagerListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_beginfind_home:
                // Finishes SessionActivity and then this activity, through chained calls.
                AppManager.getAppManager().finishActivity(SessionActivity.class).finishActivity(DiscoveryActivity.class);
                break;
            case R.id.iv_msg:
                AppManager.getAppManager().finishActivity(SessionActivity.class);
                startActivity(new Intent(DiscoveryActivity.this, SessionActivity.class));
                overridePendingTransition(R.anim.activity_of_right, R.anim.activity_out_right);
                break;
            case R.id.vod_epv_layout_bg:
                showGiftLayout(false);
                break;
            case R.id.ib_take_photo:
                SignAlert.show(this, 13);
                break;
            case R.id.vob_title_image_View:
                startActivity(new Intent(this, UserHomeActivity.class));
                break;
            case R.id.giftDonate:
                checkGiftCoin();
                break;
            case R.id.buycoin:
                startActivity(new Intent(DiscoveryActivity.this, BuyCoinActivity.class).putExtra("mId", 20));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(ResponseType.type requestType, String msg, RCallback rcallback) {
        if (requestType == ResponseType.type.GET_MOMENT) {
            Moment moment = (Moment) rcallback;
            // A moment is passed to the fragment only while the first page is current and the
            // response is not null.
            if (curPagePostion == 0 && moment != null) {
                vodMainFragment.setMyMoment(moment);
            }
        }
    }

    private ViewPager.OnPageChangeListener viewPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
            // Tracks the page being scrolled from, which can differ from the selected page during
            // a swipe.
            curPagePostion = i;
        }

        @Override
        public void onPageSelected(int i) {
            DiscoveryFragmentManager.setPosition(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    class MyPageAdapter extends FragmentPagerAdapter {
        List<Fragment> lists = new ArrayList<>();
        String[] titles;

        public MyPageAdapter(FragmentManager fm, String[] titles, List<Fragment> lists) {
            super(fm);
            this.titles = titles;
            this.lists = lists;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return lists.get(position);
        }

        @Override
        public int getCount() {
            // Reads the activity's list field rather than lists; the two point to the same object
            // after construction.
            return list.size();
        }
    }

    public void showGiftLayout(boolean GiftLayout) {
        if (relativeLayout == null)
            return;
        if (GiftLayout) {
            // Assumes the cached user and its result are not null when the layout is shown.
            String coinString = UserInfoCache.init().getUser().getResult().getCoin();
            ((TextView) findViewById(R.id.gift_dialog_coinshow)).setText(coinString);
            relativeLayout.setVisibility(View.VISIBLE);
            AnimationUtils.translate(findViewById(R.id.vod_emoticon_picker_view), true, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The picker is shown again once the slide-in animation finishes.
                    emoticonPickerView.reShow();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // The flag stops repeated hide requests from starting overlapping animations until the
            // current one finishes.
            if (!isHideAnimation) {
                isHideAnimation = true;
                AnimationUtils.translate(findViewById(R.id.vod_emoticon_picker_view), false, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        relativeLayout.setVisibility(View.GONE);
                        isHideAnimation = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }

    }

    @Override
    public void onStickerSelected(Gift gift) {
        curGift = gift;
    }

    public void showPayAlert() {
        // Only reached from checkGiftCoin, where curGift is known to be set.
        dialog = DialogUtil.createIosDialog(this, "金币不足", "赠送礼物需要" + curGift.getCoin() + "金币", "购买", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(DiscoveryActivity.this, BuyCoinActivity.class).putExtra("mId", 12));
            }
        }, "取消", null, true, true, R.color.main_color, R.color.main_color);
        dialog.show();
    }

    private void checkGiftCoin() {
        if (curGift == null)
            return;
        if (curGift != null && UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
            // The coin count is stored as a string; a value that is not a number makes parseInt
            // throw NumberFormatException.
            int currentCoin = Integer.parseInt(UserInfoCache.init().getUser().getResult().getCoin());
            // For example, 5 coins against a 10-coin gift opens the purchase dialog; 10 or more
            // sends the gift and hides the layout.
            if (currentCoin < curGift.getCoin()) {
                showPayAlert();
            } else {
                meetFragment.startDonateGift(curGift);
                showGiftLayout(false);
            }
        }
    }
}
