package com.zalrorel.winkchat.call;

import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.TestLogin;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.Moment;
import com.zalrorel.winkchat.model.http.retrofit.IPostRequest;
import com.zalrorel.winkchat.model.http.retrofit.MultiPartUtil;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.extend.ViewConstant;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import server.ServerLog;

/** What the call, match and short-video tests share: signed-in users with coins, and waiting for screens. */
final class Calls {
    /** Screens a test opened; finish() alone does not end them here, and a live one would still hear the calls. */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Calls() {
    }

    /** The server, the permissions the camera screens ask for, and a media player that can ring. */
    static void setUp() {
        TestApp.server();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The saved config went with the preferences (reset for each test), so its time stamp goes too;
        // so does the app's double-click guard, which would drop a tap on a view tapped a moment ago.
        C.configSuccessTime = 0;
        ViewConstant.INSTANCE.setClickId(0);
        ViewConstant.INSTANCE.setClickTime(0);
    }

    /**
     * Signs "+86" + phone in with a profile, a name and a gender (1 male, 2 female); with coins it takes
     * the daily sign-in reward (10 coins, one call minute). Returns the user's id; the app's cache holds
     * the user as the server now has it.
     */
    static String user(String phone, String name, int gender, boolean coins) {
        TestLogin.signIn(phone, true);
        IPostRequest api = PostRequest.getPostRequest();
        call(api.setNick(name));
        call(api.updateGender(gender));
        if (coins) {
            call(api.dailySign());
        }
        UserInfoCache.init().setUser(call(api.getUserInfo()));
        return UserInfoCache.init().getUser().getResult().getId();
    }

    /** Closes (pauses, stops, destroys) every screen the test opened, as the system does after finish(). */
    static void tearDown() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).close();
        }
        OPEN.clear();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** The user leaves the screen and comes back to it (pause, then resume). */
    static void comeBack(Activity activity) {
        for (ActivityController<?> controller : OPEN) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
    }

    /** The user goes elsewhere (the screen is stopped) and comes back to it (restart, resume). */
    static void leaveAndComeBack(Activity activity) {
        for (ActivityController<?> controller : OPEN) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
            }
        }
    }

    /** The system re-creates the screen (a configuration change) and brings the new one up. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : OPEN) {
            if (controller.get() == activity) {
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("not opened by the test");
    }

    /** Waits until some screen starts type and brings it up. */
    static <T extends Activity> T next(Class<T> type) {
        return open(type, started(type));
    }

    static <T> T call(retrofit2.Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A short video file on the phone. */
    static File clip(String name) {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(("clip " + name).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return clip;
    }

    /** A short video of the signed-in user, uploaded and posted as a moment. */
    static void moment(String name) {
        File clip = clip(name);
        Map<String, RequestBody> fields = new HashMap<>();
        MultiPartUtil.putRequestBodyMap(fields, "hash", name);
        IPostRequest api = PostRequest.getPostRequest();
        long video = call(api.uploadVideo(fields, MultiPartUtil.prepareFilePart("video", clip.getPath()))).getResult().getId();
        call(api.createMoment(video));
    }

    /** The user's moments as the server has them. */
    static List<Moment.result> moments(String userId) {
        return call(PostRequest.getPostRequest().getMoments(userId, 0L, 10)).getResult();
    }

    static int coin() {
        return Integer.parseInt(call(PostRequest.getPostRequest().getCoin()).getResult());
    }

    /** Waits until some screen starts type (from any context) and returns the Intent, without building it. */
    static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        TestApp.waitFor(type.getSimpleName() + " to start", () -> {
            Intent i;
            while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until the server has put the user in the match pool, and lets its answer arrive. */
    static void waitingInPool(String id) {
        TestApp.waitFor("user " + id + " in the match pool", () -> ServerLog.lines().toString().contains("user " + id + " offers a match"));
        settle();
    }

    /** Lets the answers to requests already sent arrive (the server is local: a few ms). */
    static void settle() {
        long end = System.currentTimeMillis() + 300;
        TestApp.waitFor("the answers", () -> System.currentTimeMillis() > end);
    }

    /** Waits for a showing dialog that has the view id. */
    static Dialog dialogWith(int id) {
        TestApp.waitFor("a dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }
}
