/*
 * Runs a one-to-one chat screen over the NIM SDK for the peer account named in the launching
 * intent. onCreate sets up the views and buttons, then parseIntent fills the header and loads up
 * to 100 history messages into msgList, the row list that MsgAdapter renders. New rows are added
 * to msgList by incomingMessage for live messages and by doSendText and doSendImage for sends. Row
 * states are then updated by statusObserver and by the send callbacks, which match rows by uuid.
 * Server replies from PostRequest arrive in onResponse, which also carries the multi-step report
 * flow. statusObserver is registered at the end of onCreate and removed in onDestroy.
 */
package com.zalrorel.winkchat.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.listener.InitView;
import com.zalrorel.winkchat.listener.OnBindingItemClickListener;
import com.zalrorel.winkchat.listener.OnLongClickListener;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.beans.BooleanCall;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.Gift;
import com.zalrorel.winkchat.model.beans.IntCall;
import com.zalrorel.winkchat.model.beans.Msg;
import com.zalrorel.winkchat.model.beans.RCallback;
import com.zalrorel.winkchat.model.beans.UpLoadPhotoBean;
import com.zalrorel.winkchat.model.beans.UserFull;
import com.zalrorel.winkchat.model.extension.GiftReceiptAttachment;
import com.zalrorel.winkchat.model.extension.SystemMsgAttachment;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.model.http.retrofit.ResponseType;
import com.zalrorel.winkchat.module.chat.MatchUtil;
import com.zalrorel.winkchat.utils.DateUtils;
import com.zalrorel.winkchat.utils.DialogUtil;
import com.zalrorel.winkchat.utils.SelectPhotoUtilKt;
import com.zalrorel.winkchat.utils.UmengDiyEventUtilKt;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.utils.extend.ViewExtendFunKt;
import com.zalrorel.winkchat.view.adapter.MatchReportAdapter;
import com.zalrorel.winkchat.view.adapter.MsgAdapter;
import com.zalrorel.winkchat.view.fragment.CustomDialogFragment;
import com.zalrorel.winkchat.view.iwidget.VipHeadView;
import com.zalrorel.winkchat.view.toast.IToast;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public class P2PMessageActivity extends BaseActivity implements PostRequest.onCallbackListener, OnLongClickListener, Gift.GiftOnLoadCallback, View.OnClickListener {

    /**
     * Intent extra keys read by parseIntent: the peer account goes under SESSION_ID and the
     * initial title under SESSION_NAME. A boolean "IS_CS" extra is read next to them without a
     * constant.
     */
    public static final String SESSION_ID = "sessionId";
    public static final String SESSION_NAME = "sessionName";
    /**
     * Peer account for this chat, set in parseIntent. It addresses every send, history query and
     * friend action, and incomingMessage calls equals on it, so it must be non-null before live
     * messages arrive.
     */
    private String sessionId;
    /**
     * Starts as the intent title and is overwritten with the peer's NIM name once that is known.
     * judgeSessionName reads it, so that check follows the latest name.
     */
    private String sessionName;
    /**
     * These are the raw NIM messages from the initial history query. The field stays null until
     * that query returns (an empty history gives an empty list). While it is null, incomingMessage
     * drops every new message, and the popup delete in onClick skips the NIM history lookup.
     */
    private List<IMMessage> messageList;

    /**
     * Display rows, passed to MsgAdapter at construction. Each add, remove or clear here is
     * followed by a notify call on the adapter. Rows are tied to NIM messages only through their
     * uuid.
     */
    private List<Msg> msgList = new ArrayList<>();
    private RecyclerView msgRecyclerView;
    private MsgAdapter adapter;

    /**
     * Shows gift animations; its callback hides it when a play finishes.
     */
    private SVGAImageView svgaImageView;

    final String TAG = P2PMessageActivity.class.getSimpleName();

    /**
     * Starts from the "IS_CS" intent extra and is switched on, but never off, when the peer's NIM
     * extension map holds a true "cs" entry. When set, it hides the video button, the VIP tip, the
     * add-friend button and the block and report menu entries, and it stops the title and avatar
     * from opening the profile.
     */
    private boolean IS_CS;
    /**
     * Taken from the local friend list in parseIntent and set to true when the user accepts the
     * peer's request. Each outgoing message carries it as "1" or "0" under "isFriend", and
     * showOrHideView uses it to decide whether the add button shows.
     */
    private boolean isFriend;
    AlertDialog alertDialog = null;
    private Dialog dialog;
    UserFull curUser;
    private CustomDialogFragment vipDialog;

    /**
     * Non-null while the incoming friend-request dialog is open. showFriendMsg checks it so that
     * repeated requests from the peer do not stack dialogs.
     */
    private Dialog addFriendDialog = null;
    /**
     * Static, so a single list is shared by every instance of this screen. It is filled by
     * checkConfig from an already loaded config, or by onResponse when a GET_CONFIG reply arrives.
     */
    private static ArrayList<Gift> gifts;
    /**
     * Adapter position of the row last long-pressed. onLongClick sets it and onClick removes that
     * row.
     */
    private int curSelectIndex;
    PopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before parseIntent requests getUserFull, so that reply reaches this screen's
        // onResponse.
        PostRequest.setmCallbackListener(this);

        //强制布局设置为竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before checkConfig and parseIntent, because parseIntent looks up
        // the title, avatar and add-button views.
        setContentView(R.layout.nim_message_activity);

        checkConfig();
        parseIntent();

        final Button sendBtn =  findViewById(R.id.send);
        final EditText inputText =  findViewById(R.id.chat_input);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button shows only while the input holds at least one character.
                // Clearing the text, including the setText("") after a send, hides it again.
                if (s.toString().length() > 0) {
                    sendBtn.setVisibility(View.VISIBLE);
                } else {
                    sendBtn.setVisibility(View.GONE);
                }
            }
        });

        // VIP users have the VIP tip bar hidden from the start.
        if (UserInfoCache.init().getUser().getResult().isVip()) {
            findViewById(R.id.message_vip_tip).setVisibility(View.GONE);
        }

        msgRecyclerView =  findViewById(R.id.msg);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        msgRecyclerView.setLayoutManager(layoutManager);
        svgaImageView =findViewById(R.id.p2p_svga_show);
        // Hiding the view when a play finishes is why showSVGA makes it visible again before each
        // new play.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                svgaImageView.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        // Image rows open the gallery at the clicked image. Gift rows look up the gift id in the
        // loaded config and play the first gift with that id. If the config is not loaded, or no
        // gift matches, nothing plays.
        adapter = new MsgAdapter(this, msgList, new OnBindingItemClickListener() {
            @Override
            public void onClicked(View view, Object item) {
                switch (view.getId()) {
                    case R.id.left_image:
                    case R.id.right_image:
                        openBrowseImg(((Msg) item).getUuid());
                        break;
                    case R.id.chat_gift_gift_img:
                        int gift_id = ((Msg)item).getGift().getGift_id();
                        if (Config.getConfig() == null) {
                            break;
                        }
                        List<Gift> tmp = Config.getConfig().getResult().getGifts();
                        if (tmp.size() > 0) {
                            for (int j = 0; j < tmp.size(); j ++) {
                                if (gift_id == tmp.get(j).getId()) {
                                    showSVGA(tmp.get(j));
                                    break;
                                }
                            }
                        }
                        break;
                }
            }
        }, P2PMessageActivity.this);

        msgRecyclerView.setAdapter(adapter);

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputText.getText().toString();
                // Empty input sends nothing. The field is cleared before doSendText is called, so
                // the watcher hides the send button at once.
                if ("".equals(content)) {
                    return;
                }
                inputText.setText("");
                doSendText(content);
            }
        });

        findViewById(R.id.left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.chat_video_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks MatchUtil for a video call with the peer, then logs the named event.
                MatchUtil.getInstance().callRequestLikeWeChat(P2PMessageActivity.this, sessionId);
                UmengDiyEventUtilKt.actionEvent(P2PMessageActivity.this, "msg_friends_list_request_video");
            }
        });

        findViewById(R.id.message_vip_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a CustomDialogFragment with the "mId" and "position" arguments it reads,
                // then logs the named event.
                vipDialog = new CustomDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("mId", 17);
                bundle.putInt("position", 4);
                vipDialog.setArguments(bundle);
                vipDialog.show(getSupportFragmentManager(), "dialog");
                UmengDiyEventUtilKt.actionEvent(P2PMessageActivity.this, "msg_chat_buy_vip");
            }
        });

        if (IS_CS) {
            findViewById(R.id.chat_video_btn).setVisibility(View.GONE);
            findViewById(R.id.message_vip_tip).setVisibility(View.GONE);
        }

        findViewById(R.id.title_avater_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile opens only when judgeSessionName is false and the peer is not IS_CS.
                // The title click below applies the same test.
                if (!judgeSessionName() && !IS_CS) {
                    Intent intent = new Intent(P2PMessageActivity.this, AccountInfoActivity.class);
                    intent.putExtra("from", "p2p");
                    intent.putExtra("account", sessionId);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }
        });
        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!judgeSessionName() && !IS_CS) {
                    Intent intent = new Intent(P2PMessageActivity.this, AccountInfoActivity.class);
                    intent.putExtra("account", sessionId);
                    intent.putExtra("from", "p2p");
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }
        });

        final ImageView moreBtn = (ImageView) findViewById(R.id.right_content);
        moreBtn.setVisibility(View.VISIBLE);
        moreBtn.setImageResource(R.mipmap.icon_more2);
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a bottom sheet with block, report, clear-history and cancel entries. Each
                // entry first closes the sheet through clearAlertDialog, which also nulls
                // alertDialog.
                alertDialog = DialogUtil.showBottomDialog(P2PMessageActivity.this, R.layout.dialog_chat_more, new InitView() {
                    @Override
                    public void initView(View view) {
                        view.findViewById(R.id.select_from_black_list).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clearAlertDialog();
                                // Blocking does three things: it adds the peer to the black list,
                                // removes any recent-contact entries for this session, and deletes
                                // the friendship. The screen closes when deleteFriend succeeds
                                // or fails, as for a peer who is not a friend. On exception it stays open.
                                NIMClient.getService(FriendService.class).addToBlackList(sessionId);
                                NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                                    @Override
                                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                                        // recents is null when the query fails, and then there is
                                        // nothing to remove.
                                        if (recents == null) {
                                            return;
                                        }
                                        for (int i = 0; i < recents.size(); i++) {
                                            RecentContact recent = recents.get(i);
                                            if (recent.getContactId().equals(sessionId)) {
                                                NIMClient.getService(MsgService.class).deleteRecentContact(recent);
                                            }
                                        }

                                    }

                                });
                                NIMClient.getService(FriendService.class).deleteFriend(sessionId).setCallback(new com.netease.nimlib.sdk.RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void param) {
                                        finish();
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        finish();
                                    }

                                    @Override
                                    public void onException(Throwable exception) {

                                    }
                                });
                            }
                        });
                        view.findViewById(R.id.select_from_inform).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clearAlertDialog();
                                showReportList();
                            }
                        });
                        view.findViewById(R.id.select_from_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clearAlertDialog();
                            }
                        });
                        view.findViewById(R.id.select_from_sel_all_history).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clearAlertDialog();
                                // Clearing history asks for confirmation. Only the delete button
                                // removes the NIM history for this P2P session and empties
                                // msgList; the cancel button just closes the dialog.
                                dialog = DialogUtil.createIosDialog(
                                        P2PMessageActivity.this,
                                        getResources().getString(R.string.system_tishi),
                                        getResources().getString(R.string.message_chat_more_del_all),
                                        getResources().getString(R.string.message_chat_more_cancel),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        },
                                        getResources().getString(R.string.delete),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                NIMClient.getService(MsgService.class).clearChattingHistory(sessionId, SessionTypeEnum.P2P);
                                                msgList.clear();
                                                adapter.notifyDataSetChanged();
                                            }
                                        }, true, true,
                                        R.color.main_color, R.color.main_color
                                );
                                dialog.show();
                            }
                        });
                        // The menu is built the same way for every peer, and IS_CS peers then lose
                        // the block and report entries.
                        if (IS_CS) {
                            view.findViewById(R.id.select_from_black_list).setVisibility(View.GONE);
                            view.findViewById(R.id.select_from_inform).setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        findViewById(R.id.chat_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectPhoto is called with 1 and false, and its callback uses only the first
                // returned path. An empty path sends nothing.
                SelectPhotoUtilKt.selectPhoto(P2PMessageActivity.this, 1, false, new Function1<ArrayList<String>, Unit>() {
                    @Override
                    public Unit invoke(ArrayList<String> strings) {
                        String image = strings.get(0);
                        if ("".equals(image)) {
                            return Unit.INSTANCE;
                        }
                        doSendImage(image);
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        // statusObserver is registered with true here and unregistered with false in onDestroy.
        // Both calls use the same field, so the field must not be reassigned while the screen
        // lives.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
    }

    /**
     * Plays a gift animation once. If the gift's drawable is not loaded yet, load is started with
     * this screen as the callback, and giftOnload plays it when it is ready. The view is made
     * visible first in both cases.
     */
    private void showSVGA(Gift g) {
        if (svgaImageView == null) {
            return;
        }
        svgaImageView.setVisibility(View.VISIBLE);
        if (!g.isOnload())
            g.load(this, this, null);
        else {
            svgaImageView.setImageDrawable(g.getDrawable());
            svgaImageView.setLoops(1);
            svgaImageView.startAnimation();
        }
    }


    AlertDialog alertReportDialog = null;

    private void showReportList() {
        // Shows the report reasons in a bottom sheet. The cast relies on updateReportBottomDialog
        // having set a MatchReportAdapter on the list. Picking a reason closes the sheet and sends
        // a "chat" report about the peer with that reason id and 0L. Later replies are handled in
        // onResponse.
        alertReportDialog = DialogUtil.showBottomDialog(P2PMessageActivity.this, R.layout.jubao_layout, new InitView() {
            @Override
            public void initView(View view) {
                RecyclerView match_report = view.findViewById(R.id.match_report);
                DialogUtil.updateReportBottomDialog(P2PMessageActivity.this, match_report);
                ((MatchReportAdapter) (match_report.getAdapter())).setReportItemclickListener(new MatchReportAdapter.ReportItemclickListener() {
                    @Override
                    public void onItemclick(int reportId) {
                        Log.d(TAG, "onItemclick: reportId:" + reportId);
                        alertReportDialog.dismiss();
                        PostRequest.report(C.SERVER_TOKEN, sessionId, reportId, "chat", 0L);
                    }
                });
            }
        });
    }


    /**
     * Dismisses the more-menu sheet. Nulling the field makes a second call do nothing.
     */
    private void clearAlertDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Builds the gallery from every image row in list order, each with an empty Rect as bounds,
     * and records the position of the clicked uuid. For rows [text, image A, text, image B],
     * clicking B gives urlList [A, B] and index 1. If no uuid matches, index stays -1.
     */
    private void openBrowseImg(String imageKey) {
        ArrayList<ThumbViewInfo> urlList = new ArrayList<>();
        urlList.clear();
        int index = -1;

        for (int i = 0; i < msgList.size(); i++) {
            Msg msg = msgList.get(i);
            if (MsgTypeEnum.image == msg.getMsgType()) {

                Rect bounds = new Rect();
                ThumbViewInfo thumbViewInfo = new ThumbViewInfo(msg.getThumb());
                thumbViewInfo.setBounds(bounds);
                urlList.add(thumbViewInfo);

                if (msg.getUuid().equals(imageKey)) {
                    index = urlList.size() - 1;
                }
            }
        }

        // The lower-cased Build.MODEL is searched for "mi" or "max". For example, a model "AB-MI9"
        // becomes "ab-mi9", contains "mi" and opens XiaoMiGPreviewActivity. A model with neither
        // substring opens GPreviewActivity with the same data.
        if (!(Build.MODEL.toLowerCase().indexOf("mi") < 0 && Build.MODEL.toLowerCase().indexOf("max") < 0)) {
            GPreviewBuilder.from(this)
                    .to(XiaoMiGPreviewActivity.class)
                    .setData(urlList)
                    .setCurrentIndex(index)
                    .setSingleFling(true)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        } else {
            GPreviewBuilder.from(this)
                    .to(GPreviewActivity.class)
                    .setData(urlList)
                    .setCurrentIndex(index)
                    .setSingleFling(true)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        }
    }

    /**
     * True only when sessionName is non-empty and equals the R.string.winkchat text; null or ""
     * gives false. parseIntent replaces sessionName with the NIM name, so once that name is known
     * the result depends on it rather than on the intent title.
     */
    private boolean judgeSessionName() {

        if (sessionName == null || "".equals(sessionName)) {
            return false;
        }

        if (getString(R.string.winkchat).equals(sessionName)) {
            return true;
        }
        return false;
    }

    /**
     * With isShow true, the add button shows only for a non-friend who is not IS_CS, the video
     * button shows unless IS_CS, and the menu button shows. With isShow false, the add and menu
     * buttons become invisible but keep their space, and the video button is removed.
     */
    private void showOrHideView(boolean isShow) {
        ImageView addbtn = findViewById(R.id.right_add_img);
        ImageView setbtn = findViewById(R.id.right_content);
        ImageView videobtn = findViewById(R.id.chat_video_btn);

        if (isShow) {
            if (isFriend || IS_CS) {
                addbtn.setVisibility(View.GONE);
            } else {
                addbtn.setVisibility(View.VISIBLE);
            }
            if (IS_CS) {
                videobtn.setVisibility(View.GONE);
            } else {
                videobtn.setVisibility(View.VISIBLE);
            }

            setbtn.setVisibility(View.VISIBLE);
        } else {
            addbtn.setVisibility(View.INVISIBLE);
            setbtn.setVisibility(View.INVISIBLE);
            videobtn.setVisibility(View.GONE);
        }
    }

    VipHeadView avater;

    /**
     * Reads the intent, fills the title and avatar, sets the add-friend button, starts the history
     * query and runs a system message query. The peer's details come either from the local user
     * lookup or from an async fetch, and the profile from getUserFull is applied later in
     * onResponse.
     */
    private void parseIntent() {
        sessionId = getIntent().getStringExtra(SESSION_ID);
        sessionName = getIntent().getStringExtra(SESSION_NAME);
        IS_CS = getIntent().getBooleanExtra("IS_CS", false);
        final TextView title = (TextView) findViewById(R.id.title);
        title.setText(sessionName);


        // Friend state is read once, here; only accepting a request in showFriendMsg changes it
        // afterwards.
        isFriend = NIMClient.getService(FriendService.class).isMyFriend(sessionId);

        // At this point IS_CS comes only from the intent extra. This branch sets the add-friend
        // click, which also logs the named event.
        if (!isFriend && !IS_CS) {
            findViewById(R.id.right_add_img).setVisibility(View.VISIBLE);
            findViewById(R.id.right_add_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YxUtil.getInstance().addFriend(P2PMessageActivity.this, sessionId);
                    UmengDiyEventUtilKt.actionEvent(P2PMessageActivity.this, "msg_all_chat_request_video");
                }
            });

        } else if (isFriend && !IS_CS) {
            if (!UserInfoCache.init().getUser().getResult().isVip()) {
                ((TextView) findViewById(R.id.message_vip_content)).setText(getString(R.string.Non_friends_can_talk_endlessly));
            }
        }

        // When getUserInfo returns null, the else branch requests the account with fetchUserInfo
        // and fills the header in its callback.
        NimUserInfo friend = NIMClient.getService(UserService.class).getUserInfo(sessionId);

        avater = findViewById(R.id.title_avater_view);
        // The GET_USER_FULL reply later sets the avatar again, this time with the VIP and online
        // flags. Whichever of that reply and the fetchUserInfo callback runs last decides what the
        // view shows.
        PostRequest.getUserFull(C.SERVER_TOKEN, sessionId);

        if (friend != null) {
            avater.setVisibility(View.VISIBLE);
            avater.setData(friend.getAvatar(), false, false);
            sessionName = friend.getName();
            Map<String, Object> extensionMap = friend.getExtensionMap();
            if (extensionMap != null && extensionMap.containsKey("cs")) {
                // The "cs" value is unboxed as a boolean, so it has to be a Boolean. A true value
                // switches IS_CS on.
                if ((boolean) extensionMap.get("cs")) {
                    IS_CS = true;
                }
            }

            sessionName = friend.getName();
            if (sessionName != null) {
                // Names over 9 characters are cut to 9 plus "...". For example, "abcdefghijkl"
                // (12) shows as "abcdefghi...", while a 9-character name shows unchanged.
                if (sessionName.length() > 9) {
                    title.setText(sessionName.substring(0, 9) + "...");
                } else {
                    title.setText(sessionName);
                }
            } else {
                title.setText("");
            }

        } else {
            ArrayList<String> accounts = new ArrayList<>();
            accounts.add(sessionId);
            // The callback runs later, so a "cs" flag it finds does not affect the add-button
            // check just below. It does affect later menu builds and onResume.
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new com.netease.nimlib.sdk.RequestCallback<List<NimUserInfo>>() {
                @Override
                public void onSuccess(List<NimUserInfo> param) {

                    if (param != null && param.size() > 0) {
                        NimUserInfo info = param.get(0);

                        avater.setVisibility(View.VISIBLE);
                        avater.setData(info.getAvatar(), false, false);

                        sessionName = info.getName();
                        if (sessionName != null) {
                            if (sessionName.length() > 9) {
                                title.setText(sessionName.substring(0, 9) + "...");
                            } else {
                                title.setText(sessionName);
                            }
                        } else {
                            title.setText("");
                        }
                        Map<String, Object> extensionMap = info.getExtensionMap();
                        if (extensionMap != null && extensionMap.containsKey("cs")) {
                            if ((boolean) extensionMap.get("cs")) {
                                IS_CS = true;
                            }
                        }
                    }

                }

                @Override
                public void onFailed(int code) {
                    Log.d("SessionActivity", "onFailed: " + code);
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }


        // The add-button check runs a second time after the local lookup, which may have set
        // IS_CS. For a non-friend who is still not IS_CS, it replaces the earlier click listener
        // with one that adds the friend without logging the event.
        if (!isFriend && !IS_CS) {
            findViewById(R.id.right_add_img).setVisibility(View.VISIBLE);
            findViewById(R.id.right_add_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YxUtil.getInstance().addFriend(P2PMessageActivity.this, sessionId);
                }
            });

        }else if (isFriend && !IS_CS) {
            if (!UserInfoCache.init().getUser().getResult().isVip()) {
                ((TextView) findViewById(R.id.message_vip_content)).setText(getString(R.string.Non_friends_can_talk_endlessly));
            }
        }

        IMMessage[] tmp = new IMMessage[1];
        // The anchor is an empty message stamped with the current time, so querying toward older
        // messages loads at most 100 of the most recent messages for the peer.
        tmp[0] = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, System.currentTimeMillis());
        NIMClient.getService(MsgService.class).queryMessageListEx(tmp[0], QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                // messageList is set even when the result is empty, and from then on
                // incomingMessage accepts live messages.
                if (result != null) {
                    messageList = result;
                }
                if (result != null && result.size() > 0) {
                    // Rows appended here start after any rows already present, such as sends made
                    // before the query returned.
                    int firstIndex = msgList.size();
                    for (int i = 0; i < result.size(); i++) {
                        IMMessage msgTmp = result.get(i);

                        Msg msg = new Msg(msgTmp.getUuid(), msgTmp.getDirect());
                        msg.setTime(msgTmp.getTime());

                        // A send that failed with code 403 was saved with isFail true in its local
                        // extension (see doSendText). This check restores the failed state when
                        // the chat is reopened.
                        if (msgTmp.getLocalExtension() != null) {
                            if (msgTmp.getLocalExtension().containsKey("isFail") && (boolean) msgTmp.getLocalExtension().get("isFail")) {
                                msg.setMsgStatus(MsgStatusEnum.fail);
                            }
                        }

                        // Only text, image, call and two custom attachment kinds get rows. A text
                        // with empty content and any other custom attachment are skipped, though
                        // they remain in messageList.
                        if (msgTmp.getMsgType().getValue() == MsgTypeEnum.text.getValue()) {
                            if (!"".equals(msgTmp.getContent())) {
                                msg.setContent(msgTmp.getContent());
                                msgList.add(msg);
                            }
                        } else if (msgTmp.getMsgType() == MsgTypeEnum.image) {
                            // History images use the attachment's URL, whereas live images and
                            // sends use a local file path.
                            msg.setLocalImage(((ImageAttachment) msgTmp.getAttachment()).getUrl());
                            msgList.add(msg);
                        } else if (msgTmp.getMsgType().getValue() == MsgTypeEnum.custom.getValue()) {
                            if (msgTmp.getAttachment() instanceof GiftReceiptAttachment) {
                                GiftReceiptAttachment tmp = (GiftReceiptAttachment) msgTmp.getAttachment();
                                tmp.setFrom_name(msgTmp.getFromNick());
                                msg.setGift(tmp);
                                msgList.add(msg);
                            } else if (msgTmp.getAttachment() instanceof SystemMsgAttachment) {
                                SystemMsgAttachment tmp = (SystemMsgAttachment) msgTmp.getAttachment();
                                msg.setTitle(tmp.getTitle());
                                msg.setContent(tmp.getContent());
                                msgList.add(msg);
                            }
                        } else if (msgTmp.getMsgType().getValue() == MsgTypeEnum.avchat.getValue()) {

                            // A call record sent from the peer's account is shown as outgoing. A
                            // positive duration shows the call label, a space and the formatted
                            // duration; zero or less shows the disconnected text.
                            AVChatAttachment attachment = (AVChatAttachment) msgTmp.getAttachment();
                            if (msgTmp.getFromAccount().equals(sessionId))
                                msg.setType(MsgDirectionEnum.Out);
                            msg.setContent(attachment.getDuration() > 0 ? (getResources().getString(R.string.IM_MessageTypeChatInternet) + " " + DateUtils.longToTime(attachment.getDuration())) : getResources().getString(R.string.Chat_CallDisconnect));

                            msgList.add(msg);
                        }
                    }

                    // The whole appended batch is announced as inserted.
                    int lastIndex = msgList.size() - 1;
                    // For example, with 2 sent rows already present, firstIndex is 2. Five kept
                    // history messages then notify positions 2 to 6, and the list scrolls to
                    // position 6.
                    adapter.notifyItemRangeInserted(firstIndex, msgList.size() - firstIndex);
                    msgRecyclerView.scrollToPosition(lastIndex);
                }
            }
        });
        // Queries, from offset 0, up to 100 system messages of the AddFriend type and of the type
        // that SystemMessageType.typeOfValue returns for 100.
        List<SystemMessageType> list = new ArrayList<>();
        list.add(SystemMessageType.AddFriend);
        int custom = 100;
        list.add(SystemMessageType.typeOfValue(custom));
        NIMClient.getService(SystemMessageService.class).querySystemMessageByTypeBlock(list, 0, 100);


    }

    @Override
    public void incomingMessage(@NotNull List<IMMessage> msgs) {
        super.incomingMessage(msgs);
        for (final IMMessage msgTmp : msgs) {
            if (messageList == null) {
                return;
            }
            // Messages of other sessions are not part of this chat.
            if (!sessionId.equals(msgTmp.getSessionId())) {
                continue;
            }
            messageList.add(msgTmp);
            // An image whose attachment is already transferred is shown at once from its local
            // path. Any other image is shown only after its download succeeds, so a text that
            // arrives later can appear above it.
            if (msgTmp.getMsgType().getValue() == MsgTypeEnum.image.getValue()) {
                if (msgTmp.getAttachStatus() == AttachStatusEnum.transferred) {
                    Msg msg = new Msg(msgTmp.getUuid(), msgTmp.getDirect());
                    msg.setTime(msgTmp.getTime());
                    ImageAttachment tmp = (ImageAttachment) msgTmp.getAttachment();
                    msg.setLocalImage(tmp.getPath());

                    if (msgTmp.getLocalExtension() != null) {
                        if (msgTmp.getLocalExtension().containsKey("isFail") && (boolean) msgTmp.getLocalExtension().get("isFail")) {
                            msg.setMsgStatus(MsgStatusEnum.fail);
                        }
                    }

                    msgList.add(msg);

                    int lastIndex = msgList.size() - 1;
                    adapter.notifyItemInserted(lastIndex);
                    msgRecyclerView.scrollToPosition(lastIndex);
                    // A read receipt is sent once the row is shown. Call records get no receipt.
                    NIMClient.getService(MsgService.class).sendMessageReceipt(msgTmp.getSessionId(), msgTmp);
                } else {
                    // A failed or throwing download adds no row. The row built in onSuccess does
                    // not check the isFail extension.
                    NIMClient.getService(MsgService.class).downloadAttachment(msgTmp, false).setCallback(new com.netease.nimlib.sdk.RequestCallback() {
                        @Override
                        public void onSuccess(Object param) {
                            Msg msg = new Msg(msgTmp.getUuid(), msgTmp.getDirect());
                            msg.setTime(msgTmp.getTime());
                            ImageAttachment tmp = (ImageAttachment) msgTmp.getAttachment();
                            msg.setLocalImage(tmp.getPath());

                            msgList.add(msg);

                            int lastIndex = msgList.size() - 1;
                            adapter.notifyItemInserted(lastIndex);
                            msgRecyclerView.scrollToPosition(lastIndex);
                            NIMClient.getService(MsgService.class).sendMessageReceipt(msgTmp.getSessionId(), msgTmp);
                        }

                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                }
            } else if (msgTmp.getMsgType().getValue() == MsgTypeEnum.avchat.getValue()) {
                Msg msg = new Msg(msgTmp.getUuid(), msgTmp.getDirect());

                AVChatAttachment attachment = (AVChatAttachment) msgTmp.getAttachment();
                if (msgTmp.getFromAccount().equals(sessionId))
                    msg.setType(MsgDirectionEnum.Out);
                // Unlike the history path, this puts no space between the label and the duration.
                // The time is not set. The row is announced as inserted right after it is added.
                msg.setContent(attachment.getDuration() > 0 ? (getResources().getString(R.string.IM_MessageTypeChatInternet) + DateUtils.longToTime(attachment.getDuration())) : getResources().getString(R.string.Chat_CallDisconnect));
                msgList.add(msg);
                int lastIndex = msgList.size() - 1;
                adapter.notifyItemInserted(lastIndex);
                msgRecyclerView.scrollToPosition(lastIndex);

            } else if (msgTmp.getMsgType().getValue() == MsgTypeEnum.text.getValue()) {
                Msg msg = new Msg(msgTmp.getUuid(), msgTmp.getDirect());
                msg.setTime(msgTmp.getTime());
                msg.setContent(msgTmp.getContent());


                if (msgTmp.getLocalExtension() != null) {
                    if (msgTmp.getLocalExtension().containsKey("isFail") && (boolean) msgTmp.getLocalExtension().get("isFail")) {
                        msg.setMsgStatus(MsgStatusEnum.fail);
                    }
                }

                msgList.add(msg);

                int lastIndex = msgList.size() - 1;
                adapter.notifyItemInserted(lastIndex);
                msgRecyclerView.scrollToPosition(lastIndex);
                NIMClient.getService(MsgService.class).sendMessageReceipt(msgTmp.getSessionId(), msgTmp);
            }
        }

    }

    /**
     * Adds the outgoing row with the message's initial status before sending, then updates that
     * row from the callbacks. The callbacks find the row by uuid rather than by position, because
     * new rows may be added while the send is pending.
     */
    private void doSendText(String text) {
        final IMMessage textMessage = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, text);
        Map<String, Object> map = new HashMap<>();
        // The receiving side gets the current friend state as "1" or "0" under "isFriend".
        map.put("isFriend", isFriend ? "1" : "0");
        textMessage.setRemoteExtension(map);

        final Msg msg = new Msg(textMessage.getUuid(), MsgDirectionEnum.Out);
        msg.setTime(textMessage.getTime());
        msg.setContent(text);
        msg.setMsgStatus(textMessage.getStatus());
        msg.setAttachStatus(textMessage.getAttachStatus());

        msgList.add(msg);

        NIMClient.getService(MsgService.class).sendMessage(textMessage, false).setCallback(new com.netease.nimlib.sdk.RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                for (int i = 0; i < msgList.size(); i++) {
                    if (msgList.get(i).getUuid() == msg.getUuid()) {
                        msgList.get(i).setMsgStatus(MsgStatusEnum.success);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                // For code 403, the failure is saved in the message's local extension and written
                // back through updateIMMessage, so the history load marks it failed again. A
                // dialog then offers cancel or opening VIPActivity with "mId" 18, and the code
                // continues below to mark the row failed.
                if (code == 403) {
                    Map<String, Object> map = textMessage.getLocalExtension();
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    map.put("isFail", true);
                    textMessage.setLocalExtension(map);
                    NIMClient.getService(MsgService.class).updateIMMessage(textMessage);

                    dialog = DialogUtil.createIosDialog(
                            P2PMessageActivity.this,
                            getResources().getString(R.string.system_tishi),
                            getResources().getString(R.string.system_tishi_vip_3_msg),
                            getResources().getString(R.string.message_chat_more_cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            },
                            getResources().getString(R.string.Vip_BuyTitle),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(P2PMessageActivity.this, VIPActivity.class);
                                    intent.putExtra("mId", 18);
                                    startActivity(intent);
                                }
                            }, true, true,
                            R.color.main_color, R.color.main_color
                    );
                    dialog.show();
                } else if (code == 7101) {
                    for (int i = 0; i < msgList.size(); i++) {
                        if (msgList.get(i).getUuid() == msg.getUuid()) {
                            msgList.get(i).setMsgStatus(MsgStatusEnum.success);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    return;
                } else if (code == 404) {
                    // Code 404 shows a long toast and then continues to the failure marking below.
                    Toast.makeText(P2PMessageActivity.this, R.string.IM_NoVipMessageLimit, Toast.LENGTH_LONG).show();
                }
                // Every failure code except 7101 reaches this loop, and it marks the row failed.
                // Codes other than 403 and 404 do so without any message to the user.
                for (int i = 0; i < msgList.size(); i++) {
                    if (msgList.get(i).getUuid() == msg.getUuid()) {
                        msgList.get(i).setMsgStatus(MsgStatusEnum.fail);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onException(Throwable exception) {

                // An exception marks the row failed without a toast, unlike the image send.
                for (int i = 0; i < msgList.size(); i++) {
                    if (msgList.get(i).getUuid() == msg.getUuid()) {
                        msgList.get(i).setMsgStatus(MsgStatusEnum.fail);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
        // The row was added before sendMessage; this notifies and scrolls to it.
        int lastIndex = msgList.size() - 1;
        adapter.notifyItemInserted(lastIndex);
        msgRecyclerView.scrollToPosition(lastIndex);
    }

    /**
     * text is the path of the chosen image file. Its file name is passed as the display name, and
     * the same path is shown in the outgoing row.
     */
    private void doSendImage(String text) {
        File f = new File(text);
        final IMMessage message = MessageBuilder.createImageMessage(sessionId, SessionTypeEnum.P2P, f, f.getName());
        Map<String, Object> map = new HashMap<>();
        map.put("isFriend", isFriend ? "1" : "0");
        message.setRemoteExtension(map);

        final Msg msg = new Msg(message.getUuid(), MsgDirectionEnum.Out);
        msg.setTime(message.getTime());
        msg.setMsgStatus(message.getStatus());
        msg.setAttachStatus(message.getAttachStatus());
        msg.setLocalImage(text);
        msgList.add(msg);

        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new com.netease.nimlib.sdk.RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                for (int i = 0; i < msgList.size(); i++) {
                    // Success matches the row with equals on the uuid, and the row is then marked
                    // sent.
                    if (msgList.get(i).getUuid().equals(msg.getUuid())) {
                        msgList.get(i).setMsgStatus(MsgStatusEnum.success);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                // Same 403 handling as doSendText: the failure is saved locally, the VIP dialog
                // opens, and the row is then marked failed below.
                if (code == 403) {
                    Map<String, Object> map = message.getLocalExtension();
                    if (map == null)
                        map = new HashMap<>();
                    map.put("isFail", true);
                    message.setLocalExtension(map);
                    NIMClient.getService(MsgService.class).updateIMMessage(message);


                    dialog = DialogUtil.createIosDialog(
                            P2PMessageActivity.this,
                            getResources().getString(R.string.system_tishi),
                            getResources().getString(R.string.system_tishi_vip_3_msg),
                            getResources().getString(R.string.message_chat_more_cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            },
                            getResources().getString(R.string.Vip_BuyTitle),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(P2PMessageActivity.this, VIPActivity.class);
                                    intent.putExtra("mId", 18);
                                    startActivity(intent);
                                }
                            }, true, true,
                            R.color.main_color, R.color.main_color
                    );
                    dialog.show();
                }else if (code == 7101) {
                    for (int i = 0; i < msgList.size(); i++) {
                        if (msgList.get(i).getUuid() == msg.getUuid()) {
                            msgList.get(i).setMsgStatus(MsgStatusEnum.success);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    return;
                }else if (code == 404) {
                    Toast.makeText(P2PMessageActivity.this, R.string.IM_NoVipMessageLimit, Toast.LENGTH_LONG).show();
                }
                for (int i = 0; i < msgList.size(); i++) {
                    if (msgList.get(i).getUuid() == msg.getUuid()) {
                        msgList.get(i).setMsgStatus(MsgStatusEnum.fail);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception shows the generic message-exception toast before marking the row
                // failed.
                Toast.makeText(P2PMessageActivity.this, R.string.messageException, Toast.LENGTH_LONG).show();
                for (int i = 0; i < msgList.size(); i++) {
                    if (msgList.get(i).getUuid() == msg.getUuid()) {
                        msgList.get(i).setMsgStatus(MsgStatusEnum.fail);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
        // As in doSendText, the row was added before sending, and this announces it at the last
        // position.
        int lastIndex = msgList.size() - 1;
        adapter.notifyItemInserted(lastIndex);
        msgRecyclerView.scrollToPosition(lastIndex);
    }


    private AlertDialog reporttDialog;

    @Override
    public void showFriendMsg(@NotNull AddFriendNotify msg, @NotNull SystemMessage message) {
        super.showFriendMsg(msg, message);
        if (msg.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
            if (!message.getFromAccount().equals(sessionId))
                return;
            // While a request dialog is open, further requests from the peer do not open a new
            // one.
            if (addFriendDialog == null) {
                addFriendDialog = DialogUtil.showTopDialog(P2PMessageActivity.this, R.layout.dialog_request_add_friend, view -> {
                    ViewExtendFunKt.click(view.findViewById(R.id.request_accept), 500, view12 -> {
                        // Accepting sends a positive reply, closes the dialog, marks the peer as a
                        // friend and hides the add button.
                        NIMClient.getService(FriendService.class).ackAddFriendRequest(sessionId, true);
                        if (addFriendDialog != null) {
                            addFriendDialog.dismiss();
                        }
                        addFriendDialog = null;
                        isFriend = true;
                        findViewById(R.id.right_add_img).setVisibility(View.GONE);
                        return Unit.INSTANCE;
                    });
                    ViewExtendFunKt.click(view.findViewById(R.id.request_ignore), 500, view1 -> {
                        // Ignoring sends a negative reply and closes the dialog; the friend state
                        // stays unchanged.
                        NIMClient.getService(FriendService.class).ackAddFriendRequest(sessionId, false);
                        if (addFriendDialog != null) {
                            addFriendDialog.dismiss();
                        }
                        addFriendDialog = null;
                        return Unit.INSTANCE;
                    });
                });
            }
        } else if (msg.getEvent() == AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND) {
            if (!message.getFromAccount().equals(sessionId))
                return;
            // When the peer agrees to the user's request, only the add button is hidden.
            findViewById(R.id.right_add_img).setVisibility(View.GONE);

        }
    }


    /**
     * 消息状态变化观察者
     */
    Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Only incoming messages update their row's status and attachment state. Outgoing rows
            // are updated by the send callbacks instead. The ImageAttachment cast runs only for
            // image attachments.
            for (int i = 0; i < msgList.size(); i++) {
                if (message.getDirect().getValue() == MsgDirectionEnum.In.getValue()) {
                    if (msgList.get(i).getUuid().equals(message.getUuid())) {
                        Msg msgtemp = msgList.get(i);
                        ImageAttachment tmp = message.getAttachment() instanceof ImageAttachment ? (ImageAttachment) message.getAttachment() : null;
                        msgtemp.setMsgStatus(message.getStatus());
                        msgtemp.setAttachStatus(message.getAttachStatus());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the observer registered at the end of onCreate.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the header reflects a sessionName or IS_CS set by the async
        // fetch since onCreate. setChattingAccount tells the NIM message service which P2P session
        // is open.
        super.onResume();
        if (judgeSessionName()) {
            showOrHideView(false);
        } else {
            showOrHideView(true);
        }
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, SessionTypeEnum.P2P);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Copies the gift list when the config is already loaded; otherwise it requests the config,
     * and onResponse fills gifts when the GET_CONFIG reply arrives.
     */
    private void checkConfig() {

        if (Config.getConfig() == null) {
            PostRequest.getConfig(C.SERVER_TOKEN);
        } else {
            gifts = new ArrayList<>(Config.getConfig().getResult().getGifts());
        }
    }

    @Override
    public void onResponse(ResponseType.type requestType, String requestResult, RCallback entity) {
        if (requestType == ResponseType.type.GET_CONFIG) {
            Config tmp = (Config) entity;
            gifts = new ArrayList<>(tmp.getResult().getGifts());

        } else if (requestType == ResponseType.type.ADD_BLOCK) {
            BooleanCall call = (BooleanCall) entity;
            call.isResult();
        } else if (requestType == ResponseType.type.HELP_REPORT) {
            IntCall call = (IntCall) entity;
            // Takes a bitmap of the main chat view and uploads it, together with the int result of
            // the reply.
            Bitmap bitmap = ViewExtendFunKt.toBitmap(findViewById(R.id.p2p_main_view));
            PostRequest.uploadPhoto(C.SERVER_TOKEN, bitmap, call.getResult());
        } else if (requestType == ResponseType.type.UPLOAD_SHOT) {
            BaseBean bean = (BaseBean) entity;
            if (bean != null) {
                UpLoadPhotoBean baseBean = (UpLoadPhotoBean) bean.getResult();
                if (baseBean != null) {
                    // requestResult must hold a decimal integer, or parseInt throws. It is sent
                    // with the uploaded photo's id, and a null bean or result skips the call.
                    PostRequest.reportScreenshot(C.SERVER_TOKEN, Integer.parseInt(requestResult), baseBean.getId());
                }
            }

        } else if (requestType == ResponseType.type.REPORT_SCREEN_SHOT) {
            BaseBean bean = (BaseBean) entity;
            // The result is unboxed from a Boolean, so a null result would throw. True shows a
            // confirmation dialog closed by its OK button; false shows the report failure toast.
            Boolean sucess = (Boolean) bean.getResult();
            if (sucess) {
                reporttDialog = DialogUtil.showCenterDialog(P2PMessageActivity.this, R.layout.dialog_new_report, new InitView() {
                    @Override
                    public void initView(View view) {
                        ViewExtendFunKt.click((TextView)view.findViewById(R.id.tv_new_report_ok), 500, new Function1<View, Unit>() {
                            @Override
                            public Unit invoke(View view) {
                                if (reporttDialog != null) {
                                    reporttDialog.cancel();
                                }
                                return null;
                            }
                        });
                    }
                });
            } else {
                IToast.show(P2PMessageActivity.this, this.getResources().getString(R.string.message_chat_report_fault));
            }
        } else if (requestType == ResponseType.type.GET_USER_FULL) {
            // Replaces the avatar with the profile's small photo URL, or "" when there is no
            // photo, together with its VIP and online flags. A null result leaves the avatar
            // unchanged.
            curUser = (UserFull) entity;
            if (avater != null && curUser.getResult() != null) {
                avater.setData(curUser.getResult().getPhoto() == null ? "" : curUser.getResult().getPhoto().getSmall_url(), curUser.getResult().isVip(), curUser.getResult().isOnline());
            }
        }
    }

    @Override
    public void onLongClick(View v, int position, float x, float y) {
        // The popup is offset from the pressed view by the touch point, less 50 horizontally and
        // 300 vertically. For example, a press at x 120 and y 400 gives offsets 70 and 100. Clicks
        // on the popup go to this screen's onClick.
        curSelectIndex = position;
        View contentView = View.inflate(getApplicationContext(), R.layout.popupwindow_item, null);
        contentView.setOnClickListener(this);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v, (int) (x - 50.f), (int) (y - 300.f));
    }

    @Override
    public void giftOnload(Gift gift, Object obj) {
        // Called when a gift started loading in showSVGA is ready. It plays the gift once in the
        // view that showSVGA has already made visible.
        svgaImageView.setImageDrawable(gift.getDrawable());
        svgaImageView.setLoops(1);
        svgaImageView.startAnimation();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.popup_window_item) {
            for (int i = 0; messageList != null && i < messageList.size(); i++) {
                IMMessage msg = messageList.get(i);
                if (msg.getUuid().equals( msgList.get(curSelectIndex).getUuid())) {
                    NIMClient.getService(MsgService.class).deleteChattingHistory(msg);
                    break;
                }
            }
            msgList.remove(curSelectIndex);
            adapter.notifyDataSetChanged();
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }

    }
}
