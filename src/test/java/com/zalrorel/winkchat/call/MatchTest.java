package com.zalrorel.winkchat.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.model.beans.CallProof;
import com.zalrorel.winkchat.model.beans.UserList;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.module.chat.call.VideoChatActivity;
import com.zalrorel.winkchat.module.chat.call.VideoChatProfile;
import com.zalrorel.winkchat.module.chat.match.MatchActivity;
import com.zalrorel.winkchat.utils.extend.ViewConstant;
import com.zalrorel.winkchat.view.FUEffectActivity;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Random matching: the home screen's match button, MatchActivity and the call it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    @Before
    public void setUp() {
        Calls.setUp();
    }

    @After
    public void tearDown() {
        Calls.tearDown();
    }

    private static MatchActivity lookForMatch() {
        FUEffectActivity home = Calls.open(FUEffectActivity.class, null);
        ViewConstant.INSTANCE.setClickTime(0); // as if a second had passed since the last user's tap
        TestApp.click(home, R.id.iv_beginfind);
        return Calls.next(MatchActivity.class);
    }

    /** Offers slide through the home screen's barrage; catches the user's as it comes on screen. */
    private static View offerOf(String user, FUEffectActivity home) {
        ViewGroup barrage = home.findViewById(R.id.danmuView);
        View[] offer = new View[1];
        barrage.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (user.equals(child.getContentDescription())) {
                    offer[0] = child;
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        TestApp.waitFor("the offer of user " + user + " in the barrage", () -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return offer[0] != null;
        });
        return offer[0];
    }

    @Test
    public void twoUsersLookingAreMatchedAndTheCallerCallsAndPaysForIt() {
        String amy = Calls.user("13930000101", "TcallAmy", 2, true);
        lookForMatch();
        Calls.waitingInPool(amy);

        Calls.user("13930000102", "TcallBen", 1, true);
        MatchActivity match = lookForMatch();
        View card = match.findViewById(R.id.match_newuserinfo);
        TestApp.waitFor("the matched user's card", () -> card.getVisibility() == View.VISIBLE);
        assertEquals("TcallAmy", ((TextView) card.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.INVISIBLE, match.findViewById(R.id.video_cancel).getVisibility());

        // After the 6 s countdown the caller's side opens the call screen with the match's proof.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent dial = Calls.started(VideoChatActivity.class);
        assertEquals(amy, ((CallProof) dial.getSerializableExtra("KEY_CALL_CONFIG")).getResult().getTo_id());
        VideoChatActivity call = Calls.open(VideoChatActivity.class, dial);
        TestApp.waitFor("the call established", () -> VideoChatProfile.getInstance().isAVChatting());
        assertNotEquals(0, AVChatManager.getInstance().getCurrentChatId());

        TestApp.click(call, R.id.video_online_cancel);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(call.isFinishing());
        assertTrue(match.isFinishing());
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        // The server knew the call (v1/call/create) and charged its started minute when it was hung up.
        assertEquals(0, Calls.coin());
    }

    @Test
    public void aWomanOnTheHomeScreenSeesOffersAndTappingOneCallsThatUser() {
        String gus = Calls.user("13930000121", "TcallGus", 1, true);
        lookForMatch();
        Calls.waitingInPool(gus);

        Calls.user("13930000122", "TcallHana", 2, true);
        offerOf(gus, Calls.open(FUEffectActivity.class, null)).performClick();
        MatchActivity match = Calls.next(MatchActivity.class);
        View card = match.findViewById(R.id.match_newuserinfo);
        TestApp.waitFor("the offering user's card", () -> card.getVisibility() == View.VISIBLE);
        assertEquals("TcallGus", ((TextView) card.findViewById(R.id.user_name)).getText().toString());
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent dial = Calls.started(VideoChatActivity.class);
        assertEquals("barrage", dial.getStringExtra("KEY_CALL_TYPE"));
        assertEquals(gus, ((CallProof) dial.getSerializableExtra("KEY_CALL_CONFIG")).getTo_id());
    }

    @Test
    public void matchingNeedsCoinsAndCanBeCancelled() {
        Calls.user("13930000111", "TcallCid", 1, false);
        MatchActivity poor = lookForMatch();
        TestApp.waitForToast(poor.getString(R.string.lowcoinRecharge));
        assertTrue(poor.isFinishing());

        String dee = Calls.user("13930000112", "TcallDee", 2, true);
        FUEffectActivity home = Calls.open(FUEffectActivity.class, null);
        ViewConstant.INSTANCE.setClickTime(0);
        TestApp.click(home, R.id.iv_beginfind);
        // Cancelled as soon as the screen shows, before the answer to the match request.
        MatchActivity match = Robolectric.buildActivity(MatchActivity.class, Calls.started(MatchActivity.class)).create().start().resume().get();
        TestApp.click(match, R.id.video_cancel);
        TestApp.waitFor("the match screen to close", match::isFinishing);
        // The two requests may reach the server in either order: leave the pool empty.
        Calls.waitingInPool(dee);
        Calls.call(PostRequest.getPostRequest().cancelMatch());
    }

    @Test
    public void tappingAnOfferWithoutAConnectionSaysSoAndClosesTheCallScreen() {
        String kit = Calls.user("13960000004", "TcallKit", 1, true);
        lookForMatch();
        Calls.waitingInPool(kit);

        Calls.user("13960000005", "TcallLin", 2, true);
        View offer = offerOf(kit, Calls.open(FUEffectActivity.class, null));
        // The connection drops as Lin taps Kit's offer.
        TestApp.offline(() -> {
            offer.performClick();
            MatchActivity match = Calls.next(MatchActivity.class);
            TestApp.waitForToast(match.getString(R.string.netWorkError));
            assertTrue(match.isFinishing());
        });
    }

    @Test
    public void whileLookingASingleOfferedUserIsShownAgainAndAgain() {
        Calls.user("13930000131", "TcallEli", 1, true);
        MatchActivity match = lookForMatch();
        View gender = match.findViewById(R.id.avchat_video_online_show).findViewById(R.id.gender);
        // The server's answer has come: its users turn (a gender icon shows), or there are none (hidden).
        TestApp.waitFor("the users offered while looking", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return gender.getVisibility() == View.GONE || gender.getBackground() != null;
        });
        // The next answer offers a single user.
        match.updateMatingShowWithDeadUser(new Gson().fromJson("{\"ok\":true,\"result\":[{\"name\":\"TcallFay\",\"gender\":2}]}", UserList.class));
        TextView title = match.findViewById(R.id.call_title);
        for (int tick = 0; tick < 3; tick++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals("TcallFay", title.getText().toString());
        }
        TestApp.click(match, R.id.video_cancel);
        TestApp.waitFor("the match screen to close", match::isFinishing);
    }

    @Test
    public void leavingTheMatchedCardBeforeTheCountdownEndsPlacesNoCall() {
        String ivo = Calls.user("13930000141", "TcallIvo", 2, true);
        lookForMatch();
        Calls.waitingInPool(ivo);

        Calls.user("13930000142", "TcallJil", 1, true);
        // Frames only when the test moves the clock, so the screen's endless animations do not run it on.
        ShadowChoreographer.setPaused(true);
        FUEffectActivity home = Calls.open(FUEffectActivity.class, null);
        ViewConstant.INSTANCE.setClickTime(0);
        TestApp.click(home, R.id.iv_beginfind);
        ActivityController<MatchActivity> screen = Robolectric.buildActivity(MatchActivity.class, Calls.started(MatchActivity.class)).setup();
        View card = screen.get().findViewById(R.id.match_newuserinfo);
        TestApp.waitFor("the matched user's card", () -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return card.getVisibility() == View.VISIBLE;
        });

        // Back before the 6 s countdown ends: the screen closes and no call may follow.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent started;
        while ((started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(VideoChatActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
