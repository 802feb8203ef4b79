package com.zalrorel.winkchat.social;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.TestLogin;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.UserInfoBean;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.utils.extend.ViewConstant;
import com.zalrorel.winkchat.viewmodel.helper.AccountCache;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * One signed-in account of a test. Signs in through the app's phone login once; later {@link #use()}
 * makes it the app's current user again (server token, cached profile, messaging login), as when
 * the peer on the same device logs out and the other logs in.
 */
final class Peer {
    final String id;
    private final String token;
    private final String nimToken;
    private final UserInfoBean user;

    private Peer(String phone) {
        TestLogin.signIn(phone, true);
        TestApp.waitFor("the profile of " + phone, () -> UserInfoCache.init().getUser() != null
                && C.USER_ID.equals(UserInfoCache.init().getUser().getResult().getId()));
        id = C.USER_ID;
        token = C.SERVER_TOKEN;
        nimToken = AccountCache.getInstance().getCachedAccountInfo(RuntimeEnvironment.getApplication()).getNimToken();
        user = UserInfoCache.init().getUser();
    }

    /** For a test's @Before: the server, a media player for the message tone, a fresh double-tap guard. */
    static void setUp() {
        TestApp.server();
        // The stored config goes with the preferences each test; so does the time it was fetched.
        C.configSuccessTime = 0;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The app's guard against double taps remembers the last tapped view across tests.
        ViewConstant.INSTANCE.setClickId(0);
    }

    /** Signs the phone ("+86" + number) in with a complete profile; it stays the current user. */
    static Peer signIn(String number) {
        return new Peer(number);
    }

    /** The same, with a name others see. */
    static Peer signIn(String number, String name) {
        Peer peer = new Peer(number);
        call(PostRequest.getPostRequest().setNick(name));
        return peer;
    }

    /** One of the app's server calls, answered now for the current user (a test's setting up). */
    static <T> T call(retrofit2.Call<T> call) {
        try {
            T body = call.execute().body();
            assertNotNull(body);
            return body;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's config, fetched and stored as the home screen does. */
    static void config() {
        PostRequest.setmCallbackListener(null);
        PostRequest.getConfig(C.SERVER_TOKEN);
        TestApp.waitFor("the config", () -> Config.getConfig() != null);
    }

    /** Makes this account the current one: the other logs out of messaging, this one logs in. */
    Peer use() {
        C.USER_ID = id;
        C.SERVER_TOKEN = token;
        UserInfoCache.init().setUser(user);
        UserInfoCache.init().setLogin(1);
        YxUtil.getInstance().logOut();
        YxUtil.getInstance().logIn(new LoginInfo(id, nimToken));
        // Waiting idles the main looper: what came while logged out is delivered now.
        TestApp.waitFor("messaging login", () -> NIMClient.getStatus() == StatusCode.LOGINED);
        return this;
    }

    // ---- views ----

    /** The item views of a list, in adapter order, once there are n (or more) of them. */
    static List<View> rows(RecyclerView list, int n) {
        TestApp.waitFor(n + " rows", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() >= n;
        });
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The shown dialog whose views hold the id, waiting for it. */
    static View dialogWith(int id) {
        View[] found = new View[1];
        TestApp.waitFor("a dialog with view " + id, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null && (found[0] = d.getWindow().getDecorView().findViewById(id)) != null) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The first view under root that passes the test, or null. */
    static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
