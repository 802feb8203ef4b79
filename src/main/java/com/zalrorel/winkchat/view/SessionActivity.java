package com.zalrorel.winkchat.view;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.gson.Gson;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.databinding.ActivitySessionBinding;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.listener.OnLongClickListener;
import com.zalrorel.winkchat.listener.Presenter;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.ChatRecord;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean;
import com.zalrorel.winkchat.model.beans.UserInfoEx;
import com.zalrorel.winkchat.model.beans.UserStatus;
import com.zalrorel.winkchat.model.extension.GiftReceiptAttachment;
import com.zalrorel.winkchat.model.extension.SystemMsgAttachment;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.utils.AppManager;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.adapter.RVAdapter;
import com.zalrorel.winkchat.view.alert.SignAlert;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;
import com.zalrorel.winkchat.viewmodel.SessionVM;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SessionActivity extends BaseBindActivity<ActivitySessionBinding> implements PostRequest.onCallbackListener , Presenter , OnLongClickListener, PopupMenu.OnMenuItemClickListener {

    private ArrayList<ChatRecord> listData = new ArrayList<>();
    private RVAdapter adapter;
    private int sysFriensMsgUnreadCount = 0;
    private SessionVM sessionVM;
    private List<RecentContact> allTalkedList;

    private static final String SESSION_ID = "sessionId";
    private static final String SESSION_NAME = "sessionName";
    public static final String TAG = SessionActivity.class.getSimpleName();
    private String curAskContactId;

    private int curSelectIndex = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_session;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.setPresenter(this);
        mBinding.avchatBottomThreeLayout.setPresenter(this);
        PostRequest.setmCallbackListener(this);
        initView();
        initData();
    }

    private void initView() {
        adapter = new RVAdapter(listData, this, new OnBindingItemClickListener() {
            @Override
            public void onClicked(View v, Object entity) {
                switch (v.getId()) {
                    case R.id.accept_btn: {
                        ChatRecord chatRecord = (ChatRecord) entity;
                        curAskContactId = chatRecord.getContactId();
                        NIMClient.getService(FriendService.class).ackAddFriendRequest(chatRecord.getContactId(), true).setCallback(ackAddCallback);
                    } break;

                    case R.id.refuse_btn: {
                        ChatRecord chatRecord = (ChatRecord) entity;
                        curAskContactId = chatRecord.getContactId();
                        NIMClient.getService(FriendService.class).ackAddFriendRequest(chatRecord.getContactId(), false).setCallback(ackAddCallback);
                    } break;

                    case R.id.chat_item_layout: {
                        ArrayList<HashMap<String, String>> list = new ArrayList<>();
                        HashMap<String, String> toSessionHashMap = new HashMap<>();
                        ChatRecord chatRecord = (ChatRecord) entity;
                        toSessionHashMap.put(SESSION_ID, chatRecord.getContactId());
                        toSessionHashMap.put(SESSION_NAME, chatRecord.getChaterNick());
                        list.add(toSessionHashMap);
                        NIMClient.getService(MsgService.class).clearUnreadCount(chatRecord.getContactId(), SessionTypeEnum.P2P);
                        sessionVM.startActivityWithMutilExtras(SessionActivity.this, P2PMessageActivity.class, list);

                    }break;

                }
            }
        }, this);
        sessionVM = new SessionVM(this);

        mBinding.avchatBottomThreeLayout.ivMsg.setEnabled(false);
        findViewById(R.id.iv_msg).setBackgroundResource(R.mipmap.tab_msg_home_h);

        if (UserInfoCache.init().getUser() != null && UserInfoCache.init().getUser().getResult() != null) {
            UpLoadPhotoBean photo = UserInfoCache.init().getUser().getResult().getPhoto();
            VipHeadView avaterView = findViewById(R.id.session_avater_view);
            avaterView.setData(photo == null ? "" : photo.getSmall_url(), UserInfoCache.init().getUser().getResult().isVip(), false);
        }

        mBinding.msgRecyclerView.setAdapter(adapter);
        mBinding.msgRecyclerView.getRefreshLayout().setEnabled(false);
        mBinding.msgRecyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());

        mBinding.msgRecyclerView.setLongClickable(true);
        mBinding.msgRecyclerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.d("sss","ssss");
                return false;
            }
        });
    }

    private void initData() {
        //消息监听
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, true);

        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                allTalkedList = recents;
                initListView();
            }
        });

        int sysMsgNum = NIMClient.getService(MsgService.class).getTotalUnreadCount() + NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
        updateMsgShowNum(sysMsgNum);
    }

    @Override
    public void showFriendMsg(@NotNull AddFriendNotify notify, SystemMessage systemMessage) {
        super.showFriendMsg(notify, systemMessage);
        if (notify.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) { //请求添加好友 显示在消息卡片
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setIsAddFriend(true);
            chatRecord.setUnreadCount(1);
            chatRecord.setContactId(systemMessage.getFromAccount());
            chatRecord.setContent(systemMessage.getContent());
            chatRecord.setTime(systemMessage.getTime());
            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(systemMessage.getFromAccount());
            if (nimUserInfo == null) {
                List<String> accounts = new ArrayList<>();
                accounts.add(systemMessage.getFromAccount());
                NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(queryUserInfoBackCall);
            }else {
                chatRecord.setAvater(nimUserInfo.getAvatar());
                chatRecord.setChaterNick(nimUserInfo.getName());
                UserInfoEx user = new Gson().fromJson(nimUserInfo.getExtension(), UserInfoEx.class);
                if (user != null) {
                    chatRecord.setVip(user.isVip());
                }
            }

            listData.add(0, chatRecord);
            adapter.notifyDataSetChanged();

        }else if (notify.getEvent() == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {  //对方接受了好友请求
            NIMClient.getService(SystemMessageService.class).deleteSystemMessage(systemMessage.getMessageId());
        }else if (notify.getEvent() == AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND) { //对方拒绝了好友请求
            NIMClient.getService(SystemMessageService.class).deleteSystemMessage(systemMessage.getMessageId());
        }
        if (!accounts2.contains(systemMessage.getFromAccount())) {
            accounts2.add(systemMessage.getFromAccount());
        }

        if (accounts2.size() > 0) {
            PostRequest.userState(accounts2); //查询用户状态
        }
    }

    @Override
    public void showCustomNotification(@NotNull CustomNotification notificationbase) {
        super.showCustomNotification(notificationbase);
    }

    @Override
    public void updateMsgShowNum(int sysMsgNum) {
        super.updateMsgShowNum(sysMsgNum);
        sysFriensMsgUnreadCount = sysMsgNum;
        TextView but = findViewById(R.id.chat_bottom_seal_num);
        if (sysMsgNum > 0) {
            but.setVisibility(View.VISIBLE);
            String text = "" + sysMsgNum;
            but.setText(text);
        } else {
            but.setText("");
            but.setVisibility(View.INVISIBLE);
        }
    }

    ArrayList<String> accounts2 = new ArrayList<>();
    Observer<List<RecentContact>> messageObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> imMessages) {

                List<String> accounts = new ArrayList<>();
                for (int i=0; i<imMessages.size(); i++) {


                    RecentContact tmp = imMessages.get(i);
                    if (tmp == null) {
                        continue;
                    }

                    String conactId = tmp.getContactId();
                    if (!accounts2.contains(conactId)) {
                        accounts2.add(conactId);
                    }
                    boolean isExist = false;
                    for (int j=0; j<listData.size(); j++) {
                        if (listData.get(j).getContactId().equals(conactId)) {
                            isExist = true;
                            ChatRecord chatRecord = listData.get(j);
                            chatRecord.setContactId(tmp.getContactId());
                            sysFriensMsgUnreadCount += tmp.getUnreadCount() - chatRecord.getUnreadCount();
                            chatRecord.setUnreadCount(tmp.getUnreadCount());
                            chatRecord.setContent(tmp.getContent());
                            chatRecord.setTime(tmp.getTime());
                            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(conactId);
                            if (nimUserInfo != null) {
                                chatRecord.setAvater(nimUserInfo.getAvatar());
                                chatRecord.setChaterNick(nimUserInfo.getName());
                                UserInfoEx user = new Gson().fromJson(nimUserInfo.getExtension(), UserInfoEx.class);
                                if (user != null) {
                                    chatRecord.setVip(user.isVip());
                                }
                            }else {
                                accounts.add(conactId);
                            }

                            break;
                        }
                    }

                    if (!isExist) {
                        if (allTalkedList != null) {
                            allTalkedList.add(tmp);
                        }
                        ChatRecord item = new ChatRecord();
                        item.setContactId(conactId);
                        item.setUnreadCount(tmp.getUnreadCount());
                        item.setContent(tmp.getContent());
                        item.setTime(tmp.getTime());
                        NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(conactId);
                        if (nimUserInfo == null) {
                            accounts.add(conactId);
                        }else {
                            item.setAvater(nimUserInfo.getAvatar());
                            item.setChaterNick(nimUserInfo.getName());
                            UserInfoEx user = new Gson().fromJson(nimUserInfo.getExtension(), UserInfoEx.class);
                            if (user != null) {
                                item.setVip(user.isVip());
                            }
                        }
                        listData.add(0, item);
                        sysFriensMsgUnreadCount += tmp.getUnreadCount(); //加上未读数
                    }
                }
                if (accounts.size() > 0) {
                    NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(queryUserInfoBackCall);
                }
                adapter.notifyDataSetChanged();
                updateMsgShowNum(sysFriensMsgUnreadCount);
                if (accounts2.size() > 0) {
                    PostRequest.userState(accounts2); //查询用户状态
                }


        }
    };
    RequestCallback<Void> ackAddCallback = new RequestCallback<Void>() {
        @Override
        public void onSuccess(Void param) {
            if (listData.size() > 0) {
                for (int i=0; i<listData.size(); i++) {
                    if (listData.get(i).getContactId().equals(curAskContactId) && listData.get(i).getIsAddFriend() ) {
                        listData.remove(i);
                        break;
                    }
                }

                List<SystemMessage> items = NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(0, 100);
                if (items.size() > 0) {
                    for (int i=0; i<items.size(); i++) {
                        SystemMessage item = items.get(i);
                        if (item.getType().getValue() == SystemMessageType.AddFriend.getValue() &&
                                item.getStatus().getValue() == SystemMessageStatus.init.getValue() &&
                                item.getFromAccount().equals(curAskContactId)) {
                            NIMClient.getService(SystemMessageService.class).deleteSystemMessage(item.getMessageId());
                            break;
                        }
                    }
                }

                int sysMsgNum = NIMClient.getService(MsgService.class).getTotalUnreadCount() + NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
                updateMsgShowNum(sysMsgNum);

            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int code) {
            Log.d(SessionActivity.class.getSimpleName(), "onFailed: " +code);
        }

        @Override
        public void onException(Throwable exception) {

        }
    };


    @Override
    public void onResponse(ResponseType.type t, String failMsg, RCallback res) {
        if (t == ResponseType.type.GET_CONFIG) {
            Config commonResultBean = (Config) res;
            Log.d(TAG, "GET_CONFIG:"+commonResultBean.getOk());
        }else if (t == ResponseType.type.GET_USER_STATUS) {
            BaseBean<List<UserStatus>> bean = (BaseBean<List<UserStatus>>) res;
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                for (int i=0; i<bean.getResult().size(); i++) {
                    for (int j=0; j<listData.size(); j++) {
                        if (bean.getResult().get(i).getUser_id().equals(listData.get(j).getContactId())) {
                            listData.get(j).setOnline(bean.getResult().get(i).isOnline()); //查询用户状态返回
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 初始化会话列表，加载历史会话信息
     */
    private void initListView() {
        if (allTalkedList == null) {
            return;
        }
        listData.clear();
        List<String> accounts = new ArrayList<>();

        for (int i=0; i<allTalkedList.size(); i++) {
            RecentContact contact = allTalkedList.get(i);
            ChatRecord data = new ChatRecord();
            data.setContactId(contact.getContactId());
            data.setUnreadCount(contact.getUnreadCount());

            data.setContent(contact.getContent());
            data.setTime(contact.getTime());
            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(contact.getContactId());
            if (nimUserInfo == null) {
                accounts.add(allTalkedList.get(i).getContactId());
            }else {
                data.setAvater(nimUserInfo.getAvatar());
                if (nimUserInfo.getName().equals("WinkChat")) {
                    data.setChaterNick(getResources().getString(R.string.IM_SystemMessage));
                }else {
                    data.setChaterNick(nimUserInfo.getName());
                }
                UserInfoEx user = new Gson().fromJson(nimUserInfo.getExtension(), UserInfoEx.class);
                if (user != null) {
                    data.setVip(user.isVip());
                }

                if (contact.getMsgType().getValue() == MsgTypeEnum.custom.getValue()) {
                    if (contact.getAttachment() != null) {
                        if (contact.getAttachment() instanceof GiftReceiptAttachment) {
                            GiftReceiptAttachment attachment = (GiftReceiptAttachment) contact.getAttachment();
                            data.setChaterNick(getResources().getString(R.string.IM_GiftMessage));
                            data.setContent(getResources().getString(R.string.IM_ReceiveGitfMessage));
                        }else if (contact.getAttachment() instanceof SystemMsgAttachment) {
                            SystemMsgAttachment attachment = (SystemMsgAttachment) contact.getAttachment();
                            data.setChaterNick(getResources().getString(R.string.IM_SystemMessage));
                            data.setContent(attachment.getContent());
                        }
                    }
                }

            }
            listData.add(data);
            if (!accounts2.contains(contact.getContactId())) {
                accounts2.add(contact.getContactId());
            }
        }


        List<SystemMessage> items = NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(0, 100);
        if (items.size() > 0) {
            Log.i(TAG, "List<SystemMessage>-"+items.size());
            for (int i=0; i<items.size(); i++) {
                SystemMessage item = items.get(i);
                if (item.getType().getValue() == SystemMessageType.AddFriend.getValue() && item.getStatus().getValue() == SystemMessageStatus.init.getValue()) {
                    if (NIMClient.getService(FriendService.class).isMyFriend(item.getFromAccount())) {
                        NIMClient.getService(SystemMessageService.class).deleteSystemMessage(item.getMessageId());
                        if (!accounts2.contains(item.getFromAccount())) {
                            accounts2.add(item.getFromAccount());
                        }
                    }else {
                        boolean isAdd = true;
                        if (listData.size() > 0) {
                            for (int j = 0; j < listData.size(); j++) {
                                ChatRecord record = listData.get(j);
                                if (record.getIsAddFriend() && record.getContactId().equals(item.getFromAccount())) {
                                    if (listData.get(j).getUnreadCount() > 0 && item.isUnread()) {
                                        listData.get(j).setUnreadCount(listData.get(j).getUnreadCount() + 1);
                                    }else {
                                        listData.get(j).setUnreadCount(0);
                                    }
                                    isAdd = false;
                                    NIMClient.getService(SystemMessageService.class).deleteSystemMessage(item.getMessageId());
                                    if (!accounts2.contains(item.getFromAccount())) {
                                        accounts2.add(item.getFromAccount());
                                    }
                                    break;
                                }
                            }
                        }

                        if (isAdd) {
                            ChatRecord chatRecord = new ChatRecord();
                            chatRecord.setMessageId(item.getMessageId());
                            chatRecord.setContactId(item.getFromAccount());
                            chatRecord.setUnreadCount(item.isUnread() ? 1 : 0);
                            chatRecord.setIsAddFriend(true);
                            chatRecord.setContent(item.getContent());
                            chatRecord.setTime(item.getTime());
                            NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(item.getFromAccount());
                            if (nimUserInfo == null) {
                                accounts.add(item.getFromAccount());
                            }else {
                                chatRecord.setAvater(nimUserInfo.getAvatar());
                                chatRecord.setChaterNick(nimUserInfo.getName());
                                UserInfoEx user = new Gson().fromJson(nimUserInfo.getExtension(), UserInfoEx.class);
                                if (user != null) {
                                    chatRecord.setVip(user.isVip());
                                }
                            }
                            listData.add(0, chatRecord);
                            NIMClient.getService(SystemMessageService.class).setSystemMessageRead(item.getMessageId()); //消息设置已读
                            if (!accounts2.contains(item.getFromAccount())) {
                                accounts2.add(item.getFromAccount());
                            }
                        }
                    }

                }
            }
        }


        if (accounts.size() > 0) {
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(queryUserInfoBackCall);
        }
        adapter.notifyDataSetChanged();


        if (accounts2.size() > 0) {
            PostRequest.userState(accounts2); //查询用户状态
        }
        int sysMsgNum = NIMClient.getService(MsgService.class).getTotalUnreadCount() + NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
        updateMsgShowNum(sysMsgNum);

    }


    private RequestCallback<List<NimUserInfo>> queryUserInfoBackCall = new RequestCallback<List<NimUserInfo>>() {
        @Override
        public void onSuccess(List<NimUserInfo> param) {
            if ( param!= null && param.size() > 0){
                for (int i=0; i<param.size(); i++) {
                    NimUserInfo nimUserInfo = param.get(i);
                    for (int j=0; j<listData.size(); j++) {
                        ChatRecord chatRecord = listData.get(j);
                        if (chatRecord.getContactId().equals(nimUserInfo.getAccount())) {
                            chatRecord.setAvater(nimUserInfo.getAvatar());
                            chatRecord.setChaterNick(nimUserInfo.getName());
                            UserInfoEx user = new Gson().fromJson(nimUserInfo.getExtension(), UserInfoEx.class);
                            if (user != null) {
                                chatRecord.setVip(user.isVip());
                            }

                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onFailed(int code) {
            Log.d("SessionActivity",  "onFailed: " +code);
        }

        @Override
        public void onException(Throwable exception) {

        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_beginfind_home: {
                AppManager.getAppManager().finishActivity(SessionActivity.class).finishActivity(DiscoveryActivity.class);
                overridePendingTransition(0, R.anim.activity_0__100);
            }
            break;
            case R.id.iv_discovery: {
                AppManager.getAppManager().finishActivity(DiscoveryActivity.class);
                sessionVM.startActivity(this, DiscoveryActivity.class);
                overridePendingTransition(R.anim.activity_of_left, R.anim.activity_0__100);
            }
            break;

            case R.id.message_sign_btn: {
                SignAlert.show(this, 11);
            }break;

            case R.id.session_avater_view: {
                sessionVM.startActivity(this, UserHomeActivity.class);
            }break;

            case R.id.ll01: {
                sessionVM.startActivity(this,FriendsListActivity.class);

            }break;
            case R.id.ll02: {
                sessionVM.startActivity(this,TalkedListActivity.class);
            }break;
            case R.id.ll03: {
                sessionVM.startActivity(this,LikedActivity.class);
            }break;

            case R.id.popup_window_item: {
                if (!listData.get(curSelectIndex).getIsAddFriend()) { //非好友请求时删除对应的 RecentContact
                    for (int i=0; i<allTalkedList.size(); i++) {
                        RecentContact tmp = allTalkedList.get(i);
                        if (tmp.getContactId().equals(listData.get(curSelectIndex).getContactId())) {
                            //删除记录
                            NIMClient.getService(MsgService.class).deleteRecentContact(tmp);
                            break;
                        }
                    }
                }
                listData.remove(curSelectIndex);
                adapter.notifyDataSetChanged();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        int sysMsgNum = NIMClient.getService(MsgService.class).getTotalUnreadCount() + NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountBlock();
        updateMsgShowNum(sysMsgNum);
        NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);

        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                allTalkedList = recents;
                initListView();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    PopupWindow popupWindow;
    @Override
    public void onLongClick(View view, int pos, float x, float y) {
        curSelectIndex = pos;
        View popupView = View.inflate(getApplicationContext(), R.layout.popupwindow_item, null);
        popupView.setOnClickListener(this);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, (int)(x - 50), (int)(y - 260));
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(messageObserver, false);
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_menu_1) {
            if (!listData.get(curSelectIndex).getIsAddFriend()) { //非好友请求时删除对应的 RecentContact
                for (int i=0; i<allTalkedList.size(); i++) {
                    RecentContact tmp = allTalkedList.get(i);
                    if (tmp.getContactId().equals(listData.get(curSelectIndex).getContactId())) {
                        //删除记录
                        NIMClient.getService(MsgService.class).deleteRecentContact(tmp);
                        break;
                    }
                }
            }
            listData.remove(curSelectIndex);
            adapter.notifyDataSetChanged();

        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.activity_0__100);
    }


}
