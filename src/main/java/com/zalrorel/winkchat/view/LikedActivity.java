/*
 * Shows the users who liked the current user. init reads the cached user's VIP flag. Non-VIP users
 * get a blurred image and a button that opens a dialog, and the list stays hidden. VIP users get a
 * LikedAdapter over liked_lists, this activity is registered as PostRequest's callback listener,
 * and one GET_LIKEDS request is sent. onResponse refills liked_lists in place, leaving out the
 * current user and marking friends through the NIM FriendService, then refreshes the adapter.
 */
package com.zalrorel.winkchat.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.databinding.ActivityLikedBinding;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.Liked;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.module.chat.MatchUtil;
import com.zalrorel.winkchat.utils.DialogUtilKtKt;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.view.adapter.LikedAdapter;
import com.zalrorel.winkchat.view.fragment.CustomDialogFragment;
import com.zalrorel.winkchat.viewmodel.LikedVM;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;

/**
 * @desc 喜欢我的人列表UI类
 */
public class LikedActivity extends BaseBindActivity<ActivityLikedBinding> implements Presenter, PostRequest.onCallbackListener {

    private static final String SESSION_ID = "sessionId";
    private static final String SESSION_NAME = "sessionName";
    private LikedVM likedVM;
    /**
     * The same list instance is handed to LikedAdapter, so onResponse must change it in place
     * rather than reassign it, or the adapter would keep showing the old list.
     */
    private ArrayList<Liked> liked_lists = new ArrayList<>();
    private LikedAdapter myAdapter;
    /**
     * A new dialog is created on every tap of the button in the non-VIP branch.
     */
    private CustomDialogFragment vipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liked;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes title-bar clicks, including the back button, to onClick.
        mBinding.msgTitleLayout.setPresenter(this);
        init();
    }

    /**
     * @desc 初始化方法
     */
    private void init() {
        likedVM = new LikedVM(this);
        mBinding.msgTitleLayout.title.setText(R.string.IM_LikedList);
        mBinding.msgTitleLayout.rightContent.setVisibility(View.GONE);
        // The loading indicator is dismissed by the 2-second timer or by onResponse, whichever
        // runs first. The non-VIP path sends no request, so only the timer closes it there.
        DialogUtilKtKt.showLoading(this);
        new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtilKtKt.dismissLoading();
                    }
                }, 2000);
        //非vip
        if (!UserInfoCache.init().getUser().getResult().isVip()) {
            findViewById(R.id.liked_xiehou_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipDialog = new CustomDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("mId", 10);
                    bundle.putInt("position", 4);
                    vipDialog.setArguments(bundle);
                    vipDialog.show(getSupportFragmentManager(), "dialog");
                }

            });
            findViewById(R.id.like_mohu_img).setVisibility(View.VISIBLE);
            findViewById(R.id.likedList).setVisibility(View.INVISIBLE);
        } else {
            //vip
            findViewById(R.id.liked_vip_tip_text).setVisibility(View.GONE);
            findViewById(R.id.liked_xiehou_btn).setVisibility(View.GONE);
            // Each click case casts item to Liked and acts on that entry's user id.
            myAdapter = new LikedAdapter(liked_lists, this, new OnBindingItemClickListener() {
                @Override
                public void onClicked(View view, Object item) {
                    switch (view.getId()) {
                        case R.id.liked_item_relativeLayout:
                            Intent intent = new Intent(LikedActivity.this, AccountInfoActivity.class);
                            // Tags the profile screen's origin as "like".
                            intent.putExtra("from", "like");
                            intent.putExtra("account", ((Liked) item).getUser().getId());
                            startActivity(intent);
                            break;
                        case R.id.liked_item_camera_btn:
                            MatchUtil.getInstance().callRequestLikeWeChat(LikedActivity.this, ((Liked) item).getUser().getId());
                            break;
                        case R.id.liked_item_add_btn:
                            YxUtil.getInstance().addFriend(LikedActivity.this, ((Liked) item).getUser().getId());
                            break;
                        default:
                            break;
                    }
                }
            });
            final LTRecyclerView recyclerView = findViewById(R.id.likedList);
            recyclerView.setVisibility(View.VISIBLE);
            // Pull-to-refresh is disabled, so the list is loaded only once here, in init.
            recyclerView.getRefreshLayout().setEnabled(false);
            recyclerView.setAdapter(myAdapter);
            recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            // The listener is set on PostRequest before the request is sent, so that the reply
            // reaches onResponse.
            PostRequest.setmCallbackListener(this);
            // Sends the server token with the arguments 0L and 30. This class requests no further
            // pages.
            PostRequest.getLikeds(C.SERVER_TOKEN, 0L, 30);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled. Other title-bar clicks are ignored.
        if (view.getId() == R.id.navi_back) {
            likedVM.finishActivity(this);
        }
    }

    @Override
    public void onResponse(ResponseType.type mType, String c, RCallback RCallback) {
        // Dismisses the loading indicator for every response type, not only GET_LIKEDS.
        DialogUtilKtKt.dismissLoading();
        if (mType == ResponseType.type.GET_LIKEDS) {
            // The result is cast to ArrayList<Liked>, so GET_LIKEDS responses must carry that
            // type.
            ArrayList<Liked> liked_list = (ArrayList<Liked>) ((BaseBean) RCallback).getResult();
            // Cleared before refilling, so a repeated response replaces the rows instead of
            // appending them.
            liked_lists.clear();
            if (liked_list.size() > 0) {
                for (int i = 0; i < liked_list.size(); i++) {
                    Liked liked = liked_list.get(i);
                    // Skips entries whose user id equals C.USER_ID. For example, three results
                    // that include the current user give two rows.
                    if (!liked.getUser().getId().equals(C.USER_ID)) {
                        // Friendship is looked up for each entry, and the result is stored on the
                        // Liked item.
                        liked.setIsFriend(NIMClient.getService(FriendService.class).isMyFriend(liked.getUser().getId()));
                        liked_lists.add(liked);
                    }
                }
            }
            myAdapter.notifyDataSetChanged();
        }
    }
}
