package com.zalrorel.winkchat;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.view.AuthSendCodeActivity;
import com.zalrorel.winkchat.view.InputPhoneNumActivity;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Signs a user in the way a person does: phone number, then the SMS code the server sent. */
public final class TestLogin {
    private TestLogin() {
    }

    /**
     * Phone login of "+86" + number through InputPhoneNumActivity and AuthSendCodeActivity. With
     * withProfile the user first gets a birthday (a complete profile) and signs in again.
     * Returns the screen the login led to (class name), once the app's login state is set.
     */
    public static String signIn(String number, boolean withProfile) {
        TestApp.server();
        String screen = signInOnce(number, null);
        if (withProfile) {
            PostRequest.getPostRequest().setBirthady("1990-01-01").enqueue(new retrofit2.Callback<com.zalrorel.winkchat.model.beans.BaseBean<String>>() {
                @Override
                public void onResponse(retrofit2.Call<com.zalrorel.winkchat.model.beans.BaseBean<String>> call,
                                       retrofit2.Response<com.zalrorel.winkchat.model.beans.BaseBean<String>> response) {
                    done[0] = true;
                }

                @Override
                public void onFailure(retrofit2.Call<com.zalrorel.winkchat.model.beans.BaseBean<String>> call, Throwable t) {
                    done[0] = true;
                }
            });
            TestApp.waitFor("birthday saved", () -> done[0]);
            done[0] = false;
            // The server lets a phone have a new code once a minute.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            screen = signInOnce(number, null);
        }
        return screen;
    }

    private static final boolean[] done = new boolean[1];

    /** Enters the number and the code (the server's, or the given one); returns the next screen, or null. */
    public static String signInOnce(String number, String code) {
        AuthSendCodeActivity auth = askCode(number);
        TestApp.type(auth, R.id.etCode, code != null ? code : TestApp.smsCode("+86" + number));
        // Screens started before this sign-in are not its answer.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String oldToken = C.SERVER_TOKEN;
        TestApp.click(auth, R.id.tvSignIn);
        if (code != null) {
            return null;
        }
        Intent[] next = new Intent[1];
        // A screen a former test's leftovers start is no answer: the new session's token is.
        TestApp.waitFor("the screen after login", () -> !java.util.Objects.equals(oldToken, C.SERVER_TOKEN)
                && (next[0] = Shadows.shadowOf(auth).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** The first step: the number entered, the code sent; returns the code screen. */
    public static AuthSendCodeActivity askCode(String number) {
        TestApp.server();
        InputPhoneNumActivity input = Robolectric.buildActivity(InputPhoneNumActivity.class).setup().get();
        TestApp.type(input, R.id.tvPhonePrefix, "+86");
        TestApp.type(input, R.id.et_inputPhoneNum, number);
        TestApp.click(input, R.id.login_next);
        AuthSendCodeActivity auth = TestApp.next(input, AuthSendCodeActivity.class);
        assertNotNull(TestApp.smsCode("+86" + number));
        return auth;
    }

}
