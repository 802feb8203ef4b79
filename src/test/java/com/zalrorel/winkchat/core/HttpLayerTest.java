package com.zalrorel.winkchat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.TestLogin;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.NimTokenResponse;
import com.zalrorel.winkchat.model.beans.UserInfoBean;
import com.zalrorel.winkchat.model.http.retrofit.CheckErrorUtil;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.LanguageManager;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.YxUtil;
import com.zalrorel.winkchat.view.FirstLoginActivity;
import com.zalrorel.winkchat.view.MainActivity;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The HTTP layer every screen talks through: PostRequest's client with CheckHeaderUtil and CheckErrorUtil. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    @Before
    public void pointAppAtServer() {
        TestApp.server();
    }

    /** Sends the call through the app's client and returns the answer once it is back. */
    @SuppressWarnings("unchecked")
    private static <T> Response<T> send(Call<T> call) {
        Object[] got = new Object[1];
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                got[0] = response;
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                got[0] = t;
            }
        });
        TestApp.waitFor("the server's answer", () -> got[0] != null);
        if (got[0] instanceof Throwable) {
            throw new AssertionError((Throwable) got[0]);
        }
        return (Response<T>) got[0];
    }

    /** The last screen started from anywhere (CheckErrorUtil starts them from the application). */
    private static String nextStarted() {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void forgetStartedScreens() {
        while (nextStarted() != null) {
            // drained
        }
    }

    private static void assertLoggedOutToTheLoginScreen(int message) {
        assertNull(UserInfoCache.init().getUser());
        assertFalse(YxUtil.getInstance().isOnline);
        // MainActivity, then FirstLoginActivity on top (Robolectric hands back the last started first)
        assertEquals(FirstLoginActivity.class.getName(), nextStarted());
        assertEquals(MainActivity.class.getName(), nextStarted());
        TestApp.waitForToast(RuntimeEnvironment.getApplication().getString(message));
    }

    @Test
    public void signedOutRequestsCarryAnEmptyTokenAndTheSigningHeaders() {
        // the state the app's sign-out leaves: not logged in, no token
        UserInfoCache.init().setLogin(0);
        C.SERVER_TOKEN = "";
        // the language the user picked in the settings goes with every request
        LanguageManager.INSTANCE.saveNativeLocale(LanguageManager.LocaleEnum.CHINESE);
        forgetStartedScreens();
        long now = System.currentTimeMillis() / 1000;
        Response<UserInfoBean> answer = send(PostRequest.getPostRequest().getUserInfo());
        Request sent = answer.raw().request();
        assertEquals(Collections.singletonList(""), sent.headers("token"));
        assertTrue(Math.abs(Long.parseLong(sent.header("timestamp")) - now) <= 5);
        assertEquals("zh_CN", sent.header("Accept-Language"));
        assertNotNull(sent.header("appkey"));
        assertTrue(sent.header("sign").matches("[0-9a-f]{40}"));
        // the server refuses the empty session; while logged out the app takes no action on it
        assertEquals("TOKEN_INVALID", answer.body().getDescription());
        assertNull(nextStarted());

        // a token the caller gives is sent as given, not joined by the stored one
        C.SERVER_TOKEN = "stored-token";
        Response<NimTokenResponse> own = send(PostRequest.getPostRequest().getNimToken("callers-token"));
        assertEquals(Collections.singletonList("callers-token"), own.raw().request().headers("token"));
    }

    @Test
    public void anUnknownTokenEndsTheSessionAtTheLoginScreen() {
        TestLogin.signIn("13950000001", false);
        assertNotNull(UserInfoCache.init().getUser());
        // the server no longer knows the session (e.g. expired)
        C.SERVER_TOKEN = "0123456789abcdef0123456789abcdef01234567";
        forgetStartedScreens();
        Response<UserInfoBean> answer = send(PostRequest.getPostRequest().getUserInfo());
        assertEquals("TOKEN_INVALID", answer.body().getDescription());
        assertLoggedOutToTheLoginScreen(R.string.the_loading_is_out_of_date);
    }

    @Test
    public void aSignInElsewhereOrABanEndsTheSession() throws IOException {
        TestLogin.signIn("13950000002", false);
        String thisDevice = C.SERVER_TOKEN;
        // the same account signs in again (on another device) once the next code may be sent
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        forgetStartedScreens(); // so that signInOnce waits for the screen this sign-in opens
        TestLogin.signInOnce("13950000002", null);
        C.SERVER_TOKEN = thisDevice;
        forgetStartedScreens();
        Response<UserInfoBean> answer = send(PostRequest.getPostRequest().getUserInfo());
        assertEquals("OTHER_DEVICE_ONLINE", answer.body().getDescription());
        assertLoggedOutToTheLoginScreen(R.string.The_account_has_been_registered_elsewhere);

        // ACCOUNT_BANNED (this server bans no one; the answer is given here) logs out the same way
        UserInfoCache.init().setUser(new UserInfoBean());
        OkHttpClient banned = new OkHttpClient.Builder()
                .addInterceptor(new CheckErrorUtil())
                .addInterceptor(chain -> new okhttp3.Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.get("application/json"),
                                "{\"ok\":false,\"error_code\":400,\"description\":\"ACCOUNT_BANNED\"}"))
                        .build())
                .build();
        banned.newCall(new Request.Builder().url(TestApp.server() + "v1/user/getUserSelf").build()).execute().close();
        assertLoggedOutToTheLoginScreen(R.string.the_loading_is_out_of_date);
    }

    @Test
    public void anArrayAnswerWhileSignedInReachesTheCaller() throws IOException {
        TestLogin.signIn("13950000003", false);
        OkHttpClient list = new OkHttpClient.Builder()
                .addInterceptor(new CheckErrorUtil())
                .addInterceptor(chain -> new okhttp3.Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.get("application/json"), "[{\"id\":1}]"))
                        .build())
                .build();
        try (okhttp3.Response answer = list.newCall(new Request.Builder().url(TestApp.server() + "v1/user/getUserSelf").build()).execute()) {
            assertEquals("[{\"id\":1}]", answer.body().string());
        }
        assertNotNull(UserInfoCache.init().getUser());
    }
}
