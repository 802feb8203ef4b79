package com.zalrorel.winkchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.FriendsListActivity;
import com.zalrorel.winkchat.view.P2PMessageActivity;
import com.zalrorel.winkchat.view.SessionActivity;
import com.zalrorel.winkchat.view.VIPActivity;
import java.time.Year;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    @Before
    public void setUp() {
        Peer.setUp();
    }

    static RecyclerView list(android.app.Activity activity, int id) {
        return ((LTRecyclerView) activity.findViewById(id)).getRecyclerView();
    }

    @Test
    public void aRequestAcceptedInTheConversationListMakesBothFriends() {
        Peer b = Peer.signIn("13920000042");
        Peer a = Peer.signIn("13920000041", "TfrAnn");
        ActivityController<P2PMessageActivity> chat = ChatTest.chat(b);
        TestApp.click(chat.get(), R.id.right_add_img);
        TestApp.waitForToast(chat.get().getString(R.string.add_friend_ask_success));
        chat.pause();

        b.use();
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        RecyclerView requests = list(sessions, R.id.msgRecyclerView);
        View request = Peer.rows(requests, 1).get(0);
        assertEquals(View.VISIBLE, request.findViewById(R.id.accept_btn).getVisibility());
        request.findViewById(R.id.accept_btn).performClick();
        TestApp.waitFor("the request card to go", () -> requests.getAdapter().getItemCount() == 0);

        FriendsListActivity friends = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        View friend = Peer.rows(list(friends, R.id.friendList), 1).get(0);
        // Her name and age (born 1990) come from the messaging SDK's user info, as her chat's title.
        assertEquals("TfrAnn", ((TextView) friend.findViewById(R.id.friend_item_label)).getText().toString());
        assertEquals(String.valueOf(Year.now().getValue() - 1990), ((TextView) friend.findViewById(R.id.friend_item_age)).getText().toString());
        friend.performClick();
        P2PMessageActivity chatWithA = TestApp.next(friends, P2PMessageActivity.class);
        assertEquals(a.id, chatWithA.getIntent().getStringExtra("sessionId"));
        assertEquals("TfrAnn", ((TextView) chatWithA.findViewById(R.id.title)).getText().toString());

        a.use();
        TestApp.waitForToast("对方通过了你的好友验证请求!");
        assertEquals(View.GONE, ChatTest.chat(b).get().findViewById(R.id.right_add_img).getVisibility());
    }

    @Test
    public void aFriendWithoutACachedProfileIsListedAndGoesWhenTheFriendshipEnds() {
        Peer a = Peer.signIn("13920000171");
        NIMClient.getService(FriendService.class).ackAddFriendRequest(a.id + "-friend", true);
        ActivityController<FriendsListActivity> screen = Robolectric.buildActivity(FriendsListActivity.class).setup();
        RecyclerView friends = list(screen.get(), R.id.friendList);
        TestApp.waitFor("the friend", () -> friends.getAdapter().getItemCount() == 1);
        NIMClient.getService(FriendService.class).deleteFriend(a.id + "-friend");
        screen.pause().resume();
        assertEquals(0, friends.getAdapter().getItemCount());
    }

    @Test
    public void withoutVipAFourthFriendNeedsVipAndARefusedRequestMakesNoFriend() {
        Peer b = Peer.signIn("13920000052");
        Peer a = Peer.signIn("13920000051");
        for (int i = 1; i <= 3; i++) {
            NIMClient.getService(FriendService.class).ackAddFriendRequest(a.id + "-friend" + i, true);
        }
        P2PMessageActivity chat = ChatTest.chat(b).get();
        TestApp.click(chat, R.id.right_add_img);
        View vip = Peer.dialogWith(R.id.dialog_content);
        assertEquals(chat.getString(R.string.system_tishi_vip_3_friend), ((TextView) vip).getText().toString());
        Peer.dialogWith(R.id.dialog_right_btn).performClick();
        Intent next = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(VIPActivity.class.getName(), next.getComponent().getClassName());

        UserInfoCache.init().getUser().getResult().setVip(true);
        ShadowToast.reset();
        TestApp.click(chat, R.id.right_add_img);
        TestApp.waitForToast(chat.getString(R.string.add_friend_ask_success));

        b.use();
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        View request = Peer.rows(list(sessions, R.id.msgRecyclerView), 1).get(0);
        request.findViewById(R.id.refuse_btn).performClick();
        TestApp.waitFor("the request card to go", () -> list(sessions, R.id.msgRecyclerView).getAdapter().getItemCount() == 0);
        assertTrue(NIMClient.getService(FriendService.class).getFriendAccounts().isEmpty());
        a.use();
        TestApp.waitForToast("对方拒绝了你的好友验证请求！");
    }

    @Test
    public void blockingFromTheChatMenuEndsTheFriendshipAndStopsTheirMessages() {
        Peer b = Peer.signIn("13920000062");
        Peer a = Peer.signIn("13920000061");
        NIMClient.getService(FriendService.class).ackAddFriendRequest(b.id, true);
        P2PMessageActivity chat = ChatTest.chat(b).get();
        ChatTest.send(chat, "bye");
        TestApp.click(chat, R.id.right_content);
        Peer.dialogWith(R.id.select_from_black_list).performClick();
        TestApp.waitFor("the chat to close", chat::isFinishing);
        FriendsListActivity friends = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        assertEquals(0, list(friends, R.id.friendList).getAdapter().getItemCount());

        b.use();
        P2PMessageActivity fromB = ChatTest.chat(a).get();
        ChatTest.send(fromB, "are you there?");
        assertEquals("< bye\n> are you there?\n", ChatTest.texts(fromB, 2));
        assertEquals(View.GONE, Peer.rows(fromB.findViewById(R.id.msg), 2).get(1).findViewById(R.id.text_msg_send_fail).getVisibility());

        a.use();
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        assertEquals(0, list(sessions, R.id.msgRecyclerView).getAdapter().getItemCount());
        assertEquals("> bye\n", ChatTest.texts(ChatTest.chat(b).get(), 1));
    }
}
