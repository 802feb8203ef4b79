/*
 * Shows the signed-in user's friends, each with profile details, online status and buttons to chat
 * or start a video call. Every onResume rebuilds friendList from the friend accounts held by the
 * NIM friend service. It uses locally cached profiles and fetches missing ones asynchronously
 * through queryUserInfoBackCall. The same pass asks the server for online status through
 * PostRequest, and the reply reaches onResponse because onCreate registered this activity as the
 * callback listener. getFriendsData, queryUserInfoBackCall and onResponse all change friendList in
 * place, and each then calls notifyDataSetChanged on the adapter built in initView.
 */
package com.zalrorel.winkchat.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.gson.Gson;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.FriendInfo;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UserInfoEx;
import com.zalrorel.winkchat.model.beans.UserStatus;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.module.chat.MatchUtil;
import com.zalrorel.winkchat.utils.DateUtils;
import com.zalrorel.winkchat.utils.DialogUtilKtKt;
import com.zalrorel.winkchat.utils.UmengDiyEventUtilKt;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.adapter.FriendListAdapter;
import com.zalrorel.winkchat.view.fragment.CustomDialogFragment;
import com.zalrorel.winkchat.viewmodel.SessionVM;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendsListActivity extends BaseActivity implements PostRequest.onCallbackListener {

    /**
     * Created in initView during onCreate, before the first onResume, so later refreshes find it
     * set; the null checks only matter if data arrives before that.
     */
    FriendListAdapter friendListAdapter;
    private LTRecyclerView recyclerView;
    private SessionVM sessionVM;

    private static final String SESSION_ID = "sessionId";
    private static final String SESSION_NAME = "sessionName";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request is sent so the status reply asked for in getFriendsData is
        // delivered to onResponse.
        PostRequest.setmCallbackListener(FriendsListActivity.this);
        sessionVM = new SessionVM(this);
        initView();
    }

    private void initView() {
        // The loading dialog closes after 2000 ms at the latest, and onResponse closes it earlier
        // if a server reply arrives first.
        DialogUtilKtKt.showLoading(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtilKtKt.dismissLoading();
            }
        }, 2000);

        TextView title = findViewById(R.id.title);
        title.setText(getResources().getText(R.string.IM_FriendList));
        findViewById(R.id.right_content).setVisibility(View.GONE);
        findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each link of the cached user chain is checked for null, and only a cached user whose
        // result reports VIP hides the purchase bar at the bottom.
        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null &&
                UserInfoCache.init().getUser().getResult().isVip()) {
            findViewById(R.id.friend_list_bottom).setVisibility(View.GONE);
        }
        findViewById(R.id.friend_vip_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog instance and keeps it in vipDialog, replacing the
                // previous reference.
                vipDialog = new CustomDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("mId", 9);
                bundle.putInt("position", 2);
                vipDialog.setArguments(bundle);
                vipDialog.show(getSupportFragmentManager(), "dialog");
                UmengDiyEventUtilKt.actionEvent(FriendsListActivity.this, "msg_friends_list_buy_vip");
            }
        });

        recyclerView = findViewById(R.id.friendList);
        // Pull-to-refresh is turned off, so the list is refreshed only through onResume.
        recyclerView.getRefreshLayout().setEnabled(false);

        // friendList is passed in here, and every later change to it is followed by
        // notifyDataSetChanged on this adapter.
        friendListAdapter = new FriendListAdapter(friendList, this, friendListClickListener, false);
        recyclerView.setAdapter(friendListAdapter);
        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
    }

    private CustomDialogFragment vipDialog;

    /**
     * Item clicks carry the row's FriendInfo as data. The camera button starts a video request to
     * that account, and a tap on the row opens the chat screen.
     */
    OnBindingItemClickListener friendListClickListener = new OnBindingItemClickListener() {
        @Override
        public void onClicked(View view, Object data) {
            switch (view.getId()) {
                case R.id.friend_item_camera_btn:
                    //视频请求
                    UmengDiyEventUtilKt.actionEvent(FriendsListActivity.this, "msg_friends_list_request_video");
                    // The cast requires the adapter to pass a FriendInfo as the click data.
                    MatchUtil.getInstance().callRequestLikeWeChat(FriendsListActivity.this, ((FriendInfo) data).getAccount());
                    break;
                case R.id.friend_item_relativeLayout:
                    //跳转到聊天界面
                    ArrayList<HashMap<String, String>> param = new ArrayList<>();
                    // The chat screen gets the friend's account and name under the sessionId and
                    // sessionName keys, packed as one map inside a list.
                    HashMap<String, String> hashMap = new HashMap();
                    hashMap.put(SESSION_ID, ((FriendInfo) data).getAccount());
                    hashMap.put(SESSION_NAME, ((FriendInfo) data).getName());
                    param.add(hashMap);
                    sessionVM.startActivityWithMutilExtras(FriendsListActivity.this, P2PMessageActivity.class, param);
                default:
                    break;
            }
        }
    };

    /**
     * Rebuilt from scratch on every onResume. Rows for accounts without a cached profile hold only
     * the account until the fetch returns.
     */
    ArrayList<FriendInfo> friendList = new ArrayList<>();
    /**
     * Collects every friend account seen since the activity was created and is never cleared.
     * Status requests therefore also cover accounts that have since left the friend list.
     */
    ArrayList<String> accounts2 = new ArrayList<>();

    /**
     * Rebuilds friendList from the local friend accounts. Friends whose profile is not cached
     * locally are listed by account only until queryUserInfoBackCall adds their details.
     */
    private void getFriendsData() {
        /*
          获取好友帐号列表
         */
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        // Accounts whose profile is not in the local cache, gathered for one batch fetch.
        List<String> accounts_net = new ArrayList<>();
        // With no friends the list is cleared, so entries from an earlier load are removed.
        if (accounts == null || accounts.size() == 0) {
            friendList.clear();
            if (friendListAdapter != null) {
                friendListAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Cleared before rebuilding so a repeated onResume does not duplicate rows.
        friendList.clear();
        for (int i = 0; i < accounts.size(); i++) {
            // The contains check keeps accounts2 free of duplicates across repeated loads.
            if (!accounts2.contains(accounts.get(i))) {
                accounts2.add(accounts.get(i));
            }
            // Local profile lookup; a null result means the profile still has to be fetched.
            NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(accounts.get(i));
            FriendInfo friendInfo = new FriendInfo();
            friendInfo.setAccount(accounts.get(i));
            if (info != null) {
                friendInfo.setName(info.getName());
                friendInfo.setAvater(info.getAvatar());
                // The profile extension is parsed from JSON into UserInfoEx for the country code
                // and VIP flag. When it yields null, the country falls back to "CN" and the VIP
                // flag is left unset.
                UserInfoEx ex = new Gson().fromJson(info.getExtension(), UserInfoEx.class);
                if (ex != null) {
                    friendInfo.setCountty(ex.getCc());
                    friendInfo.setVip(ex.isVip());
                } else {
                    friendInfo.setCountty("CN");

                }
                friendInfo.setSex(info.getGenderEnum());
                // The age is derived from the stored birthday by DateUtils.
                friendInfo.setAge(DateUtils.dateFormatToAge(info.getBirthday()));
                friendList.add(friendInfo);
            } else {
                // The placeholder row is added now so the rows keep the account order, and the
                // fetch callback fills it in later.
                accounts_net.add(accounts.get(i));
                friendList.add(friendInfo);
            }
        }
        if (accounts_net.size() > 0) {
            // One batch fetch covers all uncached accounts, and its results arrive in
            // queryUserInfoBackCall.
            NIMClient.getService(UserService.class).fetchUserInfo(accounts_net).setCallback(queryUserInfoBackCall);
        }

        if (friendListAdapter != null) {
            friendListAdapter.notifyDataSetChanged();
        }
        if (accounts2.size() > 0) {
            // Status is requested for every account in accounts2, and the reply arrives in
            // onResponse as GET_USER_STATUS.
            PostRequest.userState(accounts2);
        }
    }

    /**
     * Updates only entries already in friendList by matching account. Uncached accounts were
     * added with only their account set, so fetched profiles fill them in. Failures and
     * exceptions are ignored.
     */
    private RequestCallback<List<NimUserInfo>> queryUserInfoBackCall = new RequestCallback<List<NimUserInfo>>() {
        @Override
        public void onSuccess(List<NimUserInfo> nimUserInfos) {
            // A null or empty reply changes nothing and skips the refresh.
            if (nimUserInfos != null && nimUserInfos.size() > 0) {
                for (int i = 0; i < nimUserInfos.size(); i++) {
                    NimUserInfo nimUserInfo = nimUserInfos.get(i);
                    // Every fetched profile is compared against every row, so a fetched account
                    // with no matching row is ignored.
                    for (int j = 0; j < friendList.size(); j++) {
                        FriendInfo friendInfo = friendList.get(j);
                        if (friendInfo.getAccount().equals(nimUserInfo.getAccount())) {
                            friendInfo.setName(nimUserInfo.getName());
                            friendInfo.setAvater(nimUserInfo.getAvatar());
                            // Same parsing and "CN" fallback as in getFriendsData, so fetched rows
                            // and cached rows are filled the same way.
                            UserInfoEx ex = new Gson().fromJson(nimUserInfo.getExtension(), UserInfoEx.class);
                            if (ex != null) {
                                friendInfo.setCountty(ex.getCc());
                                friendInfo.setVip(ex.isVip());
                            } else {
                                friendInfo.setCountty("CN");
                            }
                            friendInfo.setSex(nimUserInfo.getGenderEnum());
                            friendInfo.setAge(DateUtils.dateFormatToAge(nimUserInfo.getBirthday()));
                        }
                    }
                }
                if (friendListAdapter != null) {
                    friendListAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailed(int i) {
        }

        @Override
        public void onException(Throwable throwable) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate refreshes names and status each time the
        // screen comes back to the front.
        getFriendsData();
    }

    @Override
    public void onResponse(ResponseType.type what, String response, RCallback resData) {
        // Any server reply closes the loading dialog, not only the status reply.
        DialogUtilKtKt.dismissLoading();
        if (what == ResponseType.type.GET_USER_STATUS) {
            // The cast requires a GET_USER_STATUS reply to carry a BaseBean whose result is a list
            // of UserStatus.
            BaseBean<List<UserStatus>> bean = (BaseBean<List<UserStatus>>) resData;
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                for (int i = 0; i < bean.getResult().size(); i++) {
                    // Each status is matched to the first row with the same account, and the inner
                    // loop stops there. For statuses [A online] and rows [B, A], only row 1 (A) is
                    // marked online.
                    for (int j = 0; j < friendList.size(); j++) {
                        //设置状态
                        if (bean.getResult().get(i).getUser_id().equals(friendList.get(j).getAccount())) {
                            friendList.get(j).setOnline(bean.getResult().get(i).isOnline());
                            break;
                        }
                    }
                }
                // Only reached when the result held at least one status, so an empty reply leaves
                // the rows as they are.
                if (friendListAdapter != null) {
                    friendListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
