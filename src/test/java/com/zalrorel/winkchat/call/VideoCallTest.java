package com.zalrorel.winkchat.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.TestLogin;
import com.zalrorel.winkchat.model.beans.Talked;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.module.chat.MatchUtil;
import com.zalrorel.winkchat.module.chat.call.VideoChatActivity;
import com.zalrorel.winkchat.module.chat.call.VideoChatProfile;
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

    private static void settingsItem(VideoChatActivity call, int position) {
        ViewConstant.INSTANCE.setClickTime(0); // as if half a second had passed: a quicker second tap is ignored
        TestApp.click(call, R.id.ar_right);
        assertEquals(View.VISIBLE, call.findViewById(R.id.audioCameraSwitch).getVisibility());
        RecyclerView settings = call.findViewById(R.id.call_setting_recyclerview);
        settings.measure(0, 0);
        settings.layout(0, 0, 480, 800);
        settings.findViewHolderForAdapterPosition(position).itemView.performClick();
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
}
