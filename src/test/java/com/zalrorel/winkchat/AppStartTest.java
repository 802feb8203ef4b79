package com.zalrorel.winkchat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.zalrorel.winkchat.view.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        System.out.println("Reached screen: " + (next == null ? "MainActivity" : next.getComponent().getShortClassName()));
    }
}
