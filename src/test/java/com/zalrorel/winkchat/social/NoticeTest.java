package com.zalrorel.winkchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.view.FUEffectActivity;
import com.zalrorel.winkchat.view.SessionActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Before
    public void setUp() {
        Peer.setUp();
    }

    private static View banner(SessionActivity screen, String text) {
        return Peer.find(screen.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    @Test
    public void fiveFailedPresenceUpdatesInARowShowTheOfflineBannerWhoseTapRetries() {
        Peer.signIn("13920000131");
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        String offline = sessions.getString(R.string.net_error);
        long start = SystemClock.uptimeMillis();
        TestApp.offline(() -> TestApp.waitFor("the offline banner", () -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return banner(sessions, offline) != null;
        }));
        // The first update is due 30 s after the screen comes up, each retry 3 s after a failure.
        assertTrue(SystemClock.uptimeMillis() - start >= 42_000);
        banner(sessions, offline).performClick();
        assertNull(banner(sessions, offline));
    }

    @Test
    public void aPresenceUpdateAnsweredWithAServerErrorLeavesTheScreenAsItIs() {
        Peer.signIn("13980000001");
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        TestApp.failing(() -> {
            // The first update is due 30 s after the screen comes up.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            TestApp.waitForFailedAnswers(1);
        });
        assertNull(banner(sessions, sessions.getString(R.string.net_error)));
    }

    /** What the server's "no-reply" account pushes to the user, as the messaging service delivers it. */
    private static void push(Peer to, String content) {
        YxUtil.getInstance().logIn(new LoginInfo("no-reply", "server"));
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(to.id);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        to.use();
    }

    @Test
    public void anApplicationFromTheServerQueuesTheApplicantOnHomeUntilItIsWithdrawn() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Peer b = Peer.signIn("13920000142", "Applicant B");
        Peer a = Peer.signIn("13920000141");
        Robolectric.buildActivity(FUEffectActivity.class).setup();
        push(a, "{\"type\":\"apply\",\"hash\":\"h1\",\"user\":{\"id\":\"" + b.id + "\",\"name\":\"Applicant B\",\"age\":30,\"cc\":\"CN\"}}");
        TestApp.waitFor("the applicant queued", () -> YxUtil.getInstance().isHaveBarrage(b.id));
        assertNotNull(YxUtil.getInstance().getiBarrageWidget());

        push(a, "{\"type\":\"cancelApply\",\"user_id\":\"" + b.id + "\"}");
        TestApp.waitFor("the applicant gone", () -> !YxUtil.getInstance().isHaveBarrage(b.id));
    }

    @Test
    public void twoApplicantsOnHomeAreShownThreeSecondsApartAlsoWhenOneIdContainsTheOther() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Peer a = Peer.signIn("13920000151");
        Robolectric.buildActivity(FUEffectActivity.class).setup();
        List<String> shown = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        YxUtil.getInstance().getiBarrageWidget().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown.add(String.valueOf(child.getContentDescription()));
                times.add(SystemClock.uptimeMillis());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        push(a, "{\"type\":\"apply\",\"hash\":\"h1\",\"user\":{\"id\":\"2\",\"name\":\"First\",\"age\":30,\"cc\":\"CN\"}}");
        push(a, "{\"type\":\"apply\",\"hash\":\"h2\",\"user\":{\"id\":\"12\",\"name\":\"Second\",\"age\":30,\"cc\":\"CN\"}}");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Arrays.asList("2", "12"), shown);
        assertTrue(times.get(1) - times.get(0) >= 3000);
    }
}
