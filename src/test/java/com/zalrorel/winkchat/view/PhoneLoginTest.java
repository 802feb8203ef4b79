package com.zalrorel.winkchat.view;

import static org.junit.Assert.assertEquals;

import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.TestLogin;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.utils.UserInfoCache;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    @Before
    public void pointAppAtServer() {
        TestApp.server();
    }

    @Test
    public void loginScreenLeadsToThePhoneNumberScreen() {
        FirstLoginActivity login = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        TestApp.click(login, R.id.btn_phonelogin);
        TestApp.next(login, InputPhoneNumActivity.class);
    }

    @Test
    public void aNewNumberGoesToTheProfileScreenAndAKnownProfileGoesHome() {
        assertEquals(AddUserInfoActivity.class.getName(), TestLogin.signIn("13900000001", false));
        assertEquals(1, UserInfoCache.init().getLogin());
        String firstToken = C.SERVER_TOKEN;
        assertEquals(FUEffectActivity.class.getName(), TestLogin.signIn("13900000002", true));
        assertEquals("1990-01-01", UserInfoCache.init().getUser().getResult().getBirthday());
        org.junit.Assert.assertNotEquals(firstToken, C.SERVER_TOKEN);
    }

    @Test
    public void aWrongCodeShowsItsMessage() {
        AuthSendCodeActivity auth = TestLogin.askCode("13900000003");
        String wrong = "000000".equals(TestApp.smsCode("+8613900000003")) ? "111111" : "000000";
        TestApp.type(auth, R.id.etCode, wrong);
        TestApp.click(auth, R.id.tvSignIn);
        TestApp.waitForToast(auth.getString(R.string.Error_VerificationCodeInvalid));
        assertEquals(null, org.robolectric.Shadows.shadowOf(auth).getNextStartedActivity());
    }
}
