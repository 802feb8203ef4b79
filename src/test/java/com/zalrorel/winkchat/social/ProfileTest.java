package com.zalrorel.winkchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.model.beans.CallProof;
import com.zalrorel.winkchat.model.beans.RankBean;
import com.zalrorel.winkchat.model.beans.UserFull;
import com.zalrorel.winkchat.model.http.retrofit.IPostRequest;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.FriendsListActivity;
import com.zalrorel.winkchat.view.LikedActivity;
import com.zalrorel.winkchat.view.P2PMessageActivity;
import com.zalrorel.winkchat.view.RankListActivity;
import com.zalrorel.winkchat.view.SessionActivity;
import com.zalrorel.winkchat.view.TalkedListActivity;
import com.zalrorel.winkchat.view.UserHomeActivity;
import com.zalrorel.winkchat.view.VIPActivity;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() {
        Peer.setUp();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theMessageScreensDailySignInIsTakenOnceAndSendsNonVipsToVipWithItsOrigin() {
        Peer.signIn("13920000071");
        Peer.config();
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        TestApp.click(sessions, R.id.message_sign_btn);
        View sign = Peer.dialogWith(R.id.sign_btn);
        String signAndCollect = sessions.getString(R.string.Sign_Sign) + sessions.getString(R.string.Sign_Pick);
        TestApp.waitFor("the sign button", () -> sign.isEnabled() && signAndCollect.equals(((TextView) sign).getText().toString()));
        View day1 = ((ViewGroup) Peer.dialogWith(R.id.sign_day_layout)).getChildAt(0);
        assertEquals("10", text(day1, R.id.sign_day_item_money_label));
        assertEquals(String.format(sessions.getString(R.string.Sign_VipMessage), 30),
                ((TextView) Peer.dialogWith(R.id.sign_vip_info)).getText().toString());
        sign.performClick();
        TestApp.waitFor("the award", () -> Peer.dialogWith(R.id.sign_award_layout).getVisibility() == View.VISIBLE);
        assertEquals(sessions.getString(R.string.Sign_Picked), ((TextView) sign).getText().toString());
        assertFalse(sign.isEnabled());

        Peer.dialogWith(R.id.sign_vip_btn).performClick();
        Intent vip = Shadows.shadowOf(sessions).getNextStartedActivity();
        assertEquals(VIPActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(11, vip.getIntExtra("mId", 0));

        TestApp.click(sessions, R.id.message_sign_btn);
        View again = Peer.dialogWith(R.id.sign_btn);
        TestApp.waitFor("already signed", () -> sessions.getString(R.string.Sign_Picked).equals(((TextView) again).getText().toString()));
        assertFalse(again.isEnabled());
    }

    @Test
    public void theMessageScreensShortcutsAreLabelledWithTheScreensTheyOpen() {
        Peer.signIn("13920001703");
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        TestApp.click(sessions, R.id.ll02);
        TalkedListActivity talked = TestApp.next(sessions, TalkedListActivity.class);
        assertEquals(text(talked.getWindow().getDecorView(), R.id.title), text(sessions.findViewById(R.id.ll02), R.id.textView5));
        TestApp.click(sessions, R.id.ll03);
        LikedActivity liked = TestApp.next(sessions, LikedActivity.class);
        assertEquals(text(liked.getWindow().getDecorView(), R.id.title), text(sessions.findViewById(R.id.ll03), R.id.textView4));
    }

    @Test
    public void theInviteShowsMyCodeAndItsRuleAndSendsItBySms() {
        Peer.signIn("13920000072");
        Peer.config();
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        TestApp.click(sessions, R.id.message_sign_btn);
        Peer.dialogWith(R.id.sign_invite_btn).performClick();
        String code = UserInfoCache.init().getUser().getResult().getInvite_code();
        assertFalse(code.isEmpty());
        assertEquals(code, ((TextView) Peer.dialogWith(R.id.invite_my_code)).getText().toString());
        assertEquals(String.format(sessions.getString(R.string.Invite_RuleOne), "20"),
                ((TextView) Peer.dialogWith(R.id.invite_rule_one)).getText().toString());
        View sms = Peer.dialogWith(R.id.invite_sms_layout);
        assertEquals(View.VISIBLE, sms.getVisibility());
        sms.performClick();
        Intent sent = Shadows.shadowOf(sessions).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertTrue(sent.getStringExtra("sms_body").contains(code));
    }

    @Test
    public void theRankingShowsTheFirstInItsHeaderAndTheRestFromRankTwo() {
        Peer.signIn("13920000073");
        UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class).setup().get();
        TestApp.click(home, R.id.rl_title);
        RankListActivity ranking = TestApp.next(home, RankListActivity.class);
        RankBean server = Peer.call(PostRequest.getPostRequest().getRankingList(0, 20));
        assertTrue(server.getResult().size() >= 2);
        RecyclerView list = ranking.findViewById(R.id.rankRecyclerView);
        View header = Peer.rows(list, 2).get(0);
        RankBean.ResultBean first = server.getResult().get(0);
        assertEquals(first.getUser().getName(), text(header, R.id.name));
        assertEquals(first.getScore() + ranking.getString(R.string.account_char_fen), text(header, R.id.tvFraction));
        View second = Peer.rows(list, 2).get(1);
        assertEquals("2", text(second, R.id.ranknum));
        assertEquals(server.getResult().get(1).getScore() + ranking.getString(R.string.Common_Score), text(second, R.id.add));
        assertEquals(server.getResult().size(), list.getAdapter().getItemCount());
    }

    @Test
    public void aFinishedCallIsListedInWeTalkedAndCanBeDeleted() {
        Peer b = Peer.signIn("13920000082", "Talker B");
        Peer.signIn("13920000081");
        IPostRequest api = PostRequest.getPostRequest();
        Peer.call(api.dailySign());
        CallProof proof = Peer.call(api.callRequest(b.id));
        Peer.call(api.callCreate(13920081L, proof.getCall_hash()));
        PostRequest.callHangup(13920081L);
        TestApp.waitFor("the call to end", () -> server.ServerLog.lines().stream().anyMatch(l -> l.startsWith("call 13920081 ended")));

        ActivityController<TalkedListActivity> back = Robolectric.buildActivity(TalkedListActivity.class).setup();
        TalkedListActivity talked = back.get();
        LTRecyclerView cards = talked.findViewById(R.id.rvContent);
        View card = Peer.rows(cards.getRecyclerView(), 1).get(0);
        assertEquals("Talker B", text(card, R.id.tvName));
        card.findViewById(R.id.ivMsg).performClick();
        assertEquals(b.id, TestApp.next(talked, P2PMessageActivity.class).getIntent().getStringExtra("sessionId"));
        back.pause().resume();

        card.findViewById(R.id.ivDelete).performClick();
        TestApp.waitForToast(talked.getString(R.string.Discover_DeleteVideoSuccess));
        TestApp.waitFor("the list to empty", () -> cards.getAdapter().getItemCount() == 0
                && cards.getNoItemView().getVisibility() == View.VISIBLE);
    }

    @Test
    public void deletingACardWhileALaterThumbnailIsSelectedReloadsTheShorterList() {
        Peer a = Peer.signIn("13920000161");
        IPostRequest api = PostRequest.getPostRequest();
        for (String phone : new String[]{"13920000162", "13920000163"}) {
            Peer.signIn(phone);
            Peer.call(api.dailySign());
            CallProof proof = Peer.call(api.callRequest(a.id));
            long channel = Long.parseLong(phone.substring(3));
            Peer.call(api.callCreate(channel, proof.getCall_hash()));
            PostRequest.callHangup(channel);
            TestApp.waitFor("the call to end", () -> server.ServerLog.lines().stream().anyMatch(l -> l.startsWith("call " + channel + " ended")));
        }
        a.use();
        TalkedListActivity talked = Robolectric.buildActivity(TalkedListActivity.class).setup().get();
        LTRecyclerView cards = talked.findViewById(R.id.rvContent);
        Peer.rows(cards.getRecyclerView(), 2);
        Peer.rows(talked.findViewById(R.id.rvTop), 2).get(1).performClick();
        Peer.rows(cards.getRecyclerView(), 1).get(0).findViewById(R.id.ivDelete).performClick();
        TestApp.waitForToast(talked.getString(R.string.Discover_DeleteVideoSuccess));
        TestApp.waitFor("the shorter list", () -> cards.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theFriendListsVipDialogAsksForAPlanWhenTheConfigHasNone() {
        Peer.signIn("13920000091");
        FriendsListActivity friends = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        TestApp.click(friends, R.id.friend_vip_btn);
        View dialog = vipDialog(friends);
        assertEquals(9, friends.getSupportFragmentManager().findFragmentByTag("dialog").getArguments().getInt("mId"));
        assertEquals(0, ((RecyclerView) dialog.findViewById(R.id.rv)).getAdapter().getItemCount());
        dialog.findViewById(R.id.rvOpenVip).performClick();
        TestApp.waitForToast(friends.getString(R.string.not_vip_info));
        dialog.findViewById(R.id.rl_nothanks).performClick();
        TestApp.waitFor("the dialog to close", () -> friends.getSupportFragmentManager().findFragmentByTag("dialog") == null);
    }

    private static View vipDialog(FriendsListActivity friends) {
        View[] root = new View[1];
        TestApp.waitFor("the VIP dialog", () -> {
            androidx.fragment.app.Fragment f = friends.getSupportFragmentManager().findFragmentByTag("dialog");
            return f != null && f.isResumed() && (root[0] = f.getView()) != null;
        });
        return root[0];
    }

    @Test
    public void aProfileWithTagsCanBePassedWhole() throws Exception {
        Peer b = Peer.signIn("13980000031");
        Peer.call(PostRequest.getPostRequest().createTag("Hiking"));
        Peer.signIn("13980000032");
        UserFull full = Peer.call(PostRequest.getPostRequest().getUserFull(b.id));
        assertEquals("Hiking", full.getResult().getTags().get(0).getWord());
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(full.getResult());
    }
}
