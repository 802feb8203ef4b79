package com.zalrorel.winkchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import org.robolectric.RuntimeEnvironment;
import com.zalrorel.winkchat.view.FirstLoginActivity;
import com.zalrorel.winkchat.view.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start: BaseApplication, then the launcher MainActivity and its delayed auto-login.
 * Run alone it is the README's start command, and prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void pointAppAtServer() {
        TestApp.server();
    }

    @Test
    public void withoutSavedLoginTheStartReachesTheLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        System.out.println("Reached screen: "
                + (next == null ? "MainActivity" : next.getComponent().getShortClassName()));
        assertNotNull(next);
        assertEquals(FirstLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheStartShowsTheOfflineNoticeAndStays() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        TestApp.offline(this::startOffline);
    }

    private void startOffline() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // The notice: a toast, and a banner whose tap tries again (BaseActivity.onResume takes the
        // banner down again when it restarts the status timer).
        assertEquals(main.getString(R.string.Error_NetworkError), TestApp.toastText());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }
}
