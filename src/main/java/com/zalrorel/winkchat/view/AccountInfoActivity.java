package com.zalrorel.winkchat.view;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.model.beans.Tag;
import com.zalrorel.winkchat.model.beans.UserFull;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.module.chat.MatchUtil;
import com.zalrorel.winkchat.utils.CountryUtils;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.iwidget.FlowLayout;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Another user's profile (extra "account" = the user id; extra "from" = "p2p" when opened from
 * that user's chat, "like" from the who-liked-me list). Shows the server's full profile (photo,
 * avatar with VIP and online state, name, gender, age/height/weight, country and distance, tags)
 * and offers chat, a video call request and, for non-friends, a friend request.
 */
public class AccountInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_FROM = "from";
    private static final int[] TAG_COLORS = {R.color.tag_color0, R.color.tag_color1, R.color.tag_color2, R.color.tag_color3, R.color.tag_color4};

    private String account;
    private String from;
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        from = getIntent().getStringExtra(EXTRA_FROM);
        if (account == null) {
            finish();
            return;
        }
        findViewById(R.id.account_msg_btn).setOnClickListener(this);
        findViewById(R.id.account_video_btn).setOnClickListener(this);
        findViewById(R.id.account_add_btn).setOnClickListener(this);
        ((FlowLayout) findViewById(R.id.account_tags)).setHorizontalCenter(true);

        PostRequest.getUserFull(account, new Callback<UserFull>() {
            @Override
            public void onResponse(Call<UserFull> call, Response<UserFull> response) {
                UserFull body = response.body();
                if (!isFinishing() && body != null && body.getResult() != null) {
                    showUser(body.getResult());
                }
            }

            @Override
            public void onFailure(Call<UserFull> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A friend request accepted meanwhile hides the add button.
        boolean isFriend = NIMClient.getService(FriendService.class).isMyFriend(account);
        findViewById(R.id.account_add_btn).setVisibility(isFriend ? View.GONE : View.VISIBLE);
    }

    private void showUser(UserFull.result user) {
        name = user.getName();
        String small = user.getPhoto() == null ? "" : user.getPhoto().getSmall_url();
        String big = user.getPhoto() == null ? "" : user.getPhoto().getBig_url();
        RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.icon_touxiang)
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        Glide.with(this).load(big).apply(options).into((ImageView) findViewById(R.id.account_photo));
        ((VipHeadView) findViewById(R.id.account_avatar)).setData(small, user.isVip(), user.isOnline());
        ((TextView) findViewById(R.id.account_name)).setText(name);
        ((TextView) findViewById(R.id.account_id)).setText("ID:" + user.getId());

        ImageView gender = findViewById(R.id.account_gender);
        if (user.getGender() == 1 || user.getGender() == 2) {
            gender.setVisibility(View.VISIBLE);
            gender.setImageResource(user.getGender() == 1 ? R.mipmap.icon_m : R.mipmap.icon_wm);
        } else {
            gender.setVisibility(View.GONE);
        }

        // Same form as the meet cards: "25 170cm 60kg", each part only when known.
        StringBuilder body = new StringBuilder();
        if (user.getAge() > 0) {
            body.append(user.getAge()).append(' ');
        }
        if (user.getHeight() > 0) {
            body.append(user.getHeight()).append("cm ");
        }
        if (user.getWeight() > 0) {
            body.append(user.getWeight()).append("kg");
        }
        ((TextView) findViewById(R.id.account_age)).setText(body.toString().trim());

        String cc = user.getCc() == null || "".equals(user.getCc()) ? "CN" : user.getCc();
        ViewExtendFunKt.loadGq((ImageView) findViewById(R.id.account_country), cc);
        String place = CountryUtils.getCountryText(this, cc);
        if (place == null) {
            place = "";
        }
        // Distance in metres; negative means unknown. 1000 m and more are shown in whole km.
        if (user.getDistance() >= 0) {
            place = (place + " " + (user.getDistance() >= 1000 ? Math.round(user.getDistance() / 1000f) : "<1") + "km").trim();
        }
        ((TextView) findViewById(R.id.account_place)).setText(place);

        FlowLayout tags = findViewById(R.id.account_tags);
        tags.removeAllViews();
        List<Tag> userTags = user.getTags();
        if (userTags != null) {
            for (int i = 0; i < userTags.size(); i++) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_account_tag, tags, false);
                tv.setText(userTags.get(i).getWord());
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(getResources().getColor(TAG_COLORS[i % TAG_COLORS.length]));
                bg.setCornerRadius(getResources().getDimension(R.dimen.dp12));
                tv.setBackground(bg);
                tags.addView(tv);
            }
        }
        tags.setVisibility(userTags == null || userTags.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_msg_btn:
                // Opened from this user's chat: going back returns to it.
                if (!"p2p".equals(from)) {
                    Intent intent = new Intent(this, P2PMessageActivity.class);
                    intent.putExtra(P2PMessageActivity.SESSION_ID, account);
                    intent.putExtra(P2PMessageActivity.SESSION_NAME, name);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.account_video_btn:
                MatchUtil.getInstance().callRequestLikeWeChat(this, account);
                break;
            case R.id.account_add_btn:
                YxUtil.getInstance().addFriend(this, account);
                break;
            default:
                break;
        }
    }
}
