package com.zalrorel.winkchat.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.TestLogin;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.Talked;
import com.zalrorel.winkchat.model.http.retrofit.IPostRequest;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.module.chat.MatchUtil;
import com.zalrorel.winkchat.module.chat.call.VideoChatActivity;
import com.zalrorel.winkchat.module.chat.call.VideoChatProfile;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.extend.ViewConstant;
import com.zalrorel.winkchat.view.FUEffectActivity;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Video calls to a chosen user: placing one from the call overlay, taking one, hanging up and its price. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    @Before
    public void setUp() {
        Calls.setUp();
    }

    @After
    public void tearDown() {
        Calls.tearDown();
    }

    /** What the chat screens do for their video button: the camera screen in call mode. */
    private static FUEffectActivity callOverlay(String peer) {
        FUEffectActivity home = Calls.open(FUEffectActivity.class, null);
        MatchUtil.getInstance().callRequestLikeWeChat(home, peer);
        FUEffectActivity overlay = Calls.next(FUEffectActivity.class);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        return overlay;
    }

    @Test
    public void aCallPlacedWithoutAConnectionSaysSoAndClosesTheOverlay() {
        String kai = Calls.user("13980000041", "TcallKai", 1, true);
        Calls.user("13980000042", "TcallLea", 2, true);
        FUEffectActivity home = Calls.open(FUEffectActivity.class, null);
        MatchUtil.getInstance().callRequestLikeWeChat(home, kai);
        FUEffectActivity overlay = Calls.next(FUEffectActivity.class);
        TestApp.offline(() -> {
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the request goes out after 500 ms
            TestApp.waitForToast(overlay.getString(R.string.netWorkError));
            assertTrue(overlay.isFinishing());
        });
    }

    private static void settingsItem(VideoChatActivity call, int position) {
        ViewConstant.INSTANCE.setClickTime(0); // as if half a second had passed: a quicker second tap is ignored
        TestApp.click(call, R.id.ar_right);
        assertEquals(View.VISIBLE, call.findViewById(R.id.audioCameraSwitch).getVisibility());
        RecyclerView settings = call.findViewById(R.id.call_setting_recyclerview);
        settings.measure(0, 0);
        settings.layout(0, 0, 480, 800);
        settings.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The first view under root of the type (with the text, when one is given), or null. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the gift panel (laid out as on the screen), picks the gift at the position and taps send. */
    private static void sendGift(VideoChatActivity call, int position) {
        TestApp.click(call, R.id.video_gift);
        View screen = call.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        GridView gifts = find(call.findViewById(R.id.emoticon_picker_view), GridView.class, null);
        gifts.performItemClick(gifts.getChildAt(position), position, position);
        TestApp.click(call, R.id.giftDonate);
    }

    @Test
    public void aCallToAFriendConnectsAndHangingUpChargesTheCallerAndLeavesARecord() {
        String cleo = Calls.user("13930000201", "TcallCleo", 2, false);
        Calls.user("13930000202", "TcallDan", 1, true);
        FUEffectActivity overlay = callOverlay(cleo);
        TestApp.waitFor("the peer's name", () -> "TcallCleo".equals(((TextView) overlay.findViewById(R.id.peer_id)).getText().toString()));
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.main_call).getVisibility());

        // The callee agreed (the stand-in answers at once): the call screen joins the call already made.
        VideoChatActivity call = Calls.next(VideoChatActivity.class);
        TestApp.waitFor("the call established", () -> VideoChatProfile.getInstance().isAVChatting());
        assertNotEquals(0, AVChatManager.getInstance().getCurrentChatId());

        // In-call settings: the microphone and the camera go off.
        settingsItem(call, 1);
        assertTrue(AVChatManager.getInstance().isLocalAudioMuted());
        settingsItem(call, 2);
        assertTrue(AVChatManager.getInstance().isLocalVideoMuted());

        TestApp.click(call, R.id.video_online_cancel);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(call.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        // The caller paid the started minute (10 coins), and the call is in the caller's talked list.
        assertEquals(0, Calls.coin());
        List<Talked> talked = Calls.call(PostRequest.getPostRequest().talked(0L, 10)).getResult();
        assertEquals(cleo, talked.get(0).getUser().getId());
    }

    @Test
    public void theRatingGivenWhenClosingACallOfOverAMinuteIsKept() {
        String ivy = Calls.user("13930000221", "TcallIvy", 2, false);
        Calls.user("13930000222", "TcallJon", 1, true);
        callOverlay(ivy);
        VideoChatActivity call = Calls.next(VideoChatActivity.class);
        TestApp.waitFor("the call established", () -> VideoChatProfile.getInstance().isAVChatting());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);

        TestApp.click(call, R.id.video_online_cancel);
        TestApp.waitFor("the rating", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RatingBar.class, null) != null);
        View rating = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(rating, RatingBar.class, null).setRating(4);
        find(rating, Button.class, call.getString(R.string.commit)).performClick();
        TestApp.waitFor("the call hung up", () -> !Calls.call(PostRequest.getPostRequest().talked(0L, 10)).getResult().isEmpty());
        Calls.settle();
        List<Talked> talked = Calls.call(PostRequest.getPostRequest().talked(0L, 10)).getResult();
        assertEquals(ivy, talked.get(0).getUser().getId());
        assertEquals(4f, talked.get(0).getStar(), 0f);
    }

    @Test
    public void giftsSentInACallTakeTheirCoinsAndADearerOneOpensTheBuyCoinSheet() {
        String kim = Calls.user("13930000231", "TcallKim", 2, false);
        String code = UserInfoCache.init().getUser().getResult().getInvite_code();
        Calls.user("13930000232", "TcallLev", 1, true);
        IPostRequest api = PostRequest.getPostRequest();
        Calls.call(api.useInviteCode(code));
        UserInfoCache.init().setUser(Calls.call(api.getUserInfo()));
        assertEquals(60, Calls.coin());
        callOverlay(kim);
        VideoChatActivity call = Calls.next(VideoChatActivity.class);
        TestApp.waitFor("the call established", () -> VideoChatProfile.getInstance().isAVChatting());
        TestApp.waitFor("the config", () -> Config.getConfig() != null);

        // Rose (10 coins), then, once its repeat button is gone, Heart (50).
        sendGift(call, 0);
        TestApp.waitFor("the rose paid", () -> Calls.coin() == 50);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        sendGift(call, 1);
        TestApp.waitFor("the heart paid", () -> "0".equals(UserInfoCache.init().getUser().getResult().getCoin()));
        assertEquals(0, Calls.coin());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // Crown (200) is dearer than what is left: the buy-coin sheet opens instead.
        sendGift(call, 2);
        assertTrue(Calls.dialogWith(R.id.match_coin_rv).isShowing());
        assertEquals(0, Calls.coin());
    }

    @Test
    public void aCallWithoutCoinsIsRefusedAndTheOverlayCloses() {
        String eli = Calls.user("13930000203", "TcallEli", 2, false);
        Calls.user("13930000204", "TcallFin", 1, false);
        FUEffectActivity overlay = callOverlay(eli);
        TestApp.waitFor("the overlay to close", overlay::isFinishing);
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    @Test
    public void anIncomingCallRingsWithTheCallersNameAndAcceptingIt() {
        String gia = Calls.user("13930000211", "TcallGia", 2, false);
        Calls.user("13930000212", "TcallHal", 1, true);
        callOverlay(gia);
        Calls.started(VideoChatActivity.class);

        // Gia signs in on this device: the waiting call rings on the screen in front.
        TestLogin.signIn("13930000211", false);
        Dialog ring = Calls.dialogWith(R.id.incoming_select);
        assertEquals("TcallHal", ((TextView) ring.findViewById(R.id.incoming_name)).getText().toString());
        ring.findViewById(R.id.incoming_select).performClick();
        Intent incoming = Calls.started(VideoChatActivity.class);
        assertTrue(incoming.getBooleanExtra("KEY_IN_CALLING", false));
        assertFalse(ring.isShowing());

        VideoChatActivity call = Calls.open(VideoChatActivity.class, incoming);
        TestApp.waitFor("the call taken", () -> VideoChatProfile.getInstance().isAVChatting());
        assertNotEquals(0, AVChatManager.getInstance().getCurrentChatId());
        TestApp.click(call, R.id.video_online_cancel);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(call.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }

    @Test
    public void aCallTakenOnTheNextScreenStaysOnWhenTheFirstRingWouldHaveTimedOut() {
        String mia = Calls.user("13930000241", "TcallMia", 2, false);
        Calls.user("13930000242", "TcallNed", 1, true);
        callOverlay(mia);
        Calls.started(VideoChatActivity.class);

        TestLogin.signIn("13930000241", false);
        Dialog first = Calls.dialogWith(R.id.incoming_select);
        // The next screen comes up and rings again; the call is taken there.
        Calls.open(FUEffectActivity.class, null);
        Dialog ring = Calls.dialogWith(R.id.incoming_select);
        assertNotSame(first, ring);
        ring.findViewById(R.id.incoming_select).performClick();
        Calls.open(VideoChatActivity.class, Calls.started(VideoChatActivity.class));
        TestApp.waitFor("the call taken", () -> VideoChatProfile.getInstance().isAVChatting());

        // Past the 45 s a ring may last: the call goes on.
        ShadowLooper.idleMainLooper(46, TimeUnit.SECONDS);
        assertTrue(VideoChatProfile.getInstance().isAVChatting());
        assertNotEquals(0, AVChatManager.getInstance().getCurrentChatId());
    }
}
