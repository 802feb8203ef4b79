package com.zalrorel.winkchat.account;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrorel.winkchat.*;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.UserInfoBean;
import com.zalrorel.winkchat.utils.*;
import com.zalrorel.winkchat.view.*;
import com.zalrorel.winkchat.view.iwidget.SelectView;
import java.util.Locale;
import java.util.function.Predicate;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** The settings hub, account binding, language, notifications and the Chinese texts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        Ui.fresh();
    }

    private static TextView right(Activity screen, int row) {
        return ((SelectView) screen.findViewById(row)).getTvRight();
    }

    @Test
    public void theRowsOpenTheirScreensAndSigningOutForgetsTheUser() {
        TestLogin.signIn("13911000051", false);
        SettingActivity settings = Ui.open(SettingActivity.class);
        int[] rows = {R.id.sv_1, R.id.sv_2, R.id.sv_3, R.id.sv_6, R.id.vAboutMe, R.id.svSettingLanguage};
        Class<?>[] screens = {SettingAccountBindActivity.class, SettingNoticeActivity.class,
                SettingPrivacyActivity.class, UserFeedbackActivity.class, AboutMeActivity.class,
                SettingLanguageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            TestApp.click(settings, rows[i]);
            Ui.started(screens[i].asSubclass(Activity.class));
        }
        TestApp.click(settings, R.id.sv_7);
        assertEquals("v1/web/faq", Ui.started(QiPaHtmlActivity.class).getStringExtra("url"));
        TestApp.click(settings, R.id.vUpdate);
        Ui.awaitToast(R.string.It_the_latest_ersion); // no newer version is published

        TestApp.click(settings, R.id.sv_5);
        Intent chat = Ui.started(P2PMessageActivity.class);
        assertTrue(chat.getBooleanExtra("IS_CS", false));
        assertEquals("Customer Service", chat.getStringExtra("sessionName"));

        TestApp.click(settings, R.id.btnSignOut);
        Ui.clickInDialog(R.id.btn_neg);
        assertEquals(1, UserInfoCache.init().isLogin());
        TestApp.click(settings, R.id.btnSignOut);
        Ui.clickInDialog(R.id.btn_pos);
        assertEquals(0, UserInfoCache.init().isLogin());
        assertNull(UserInfoCache.init().getUser());
        assertEquals("", C.SERVER_TOKEN);
        Ui.started(MainActivity.class);
        Ui.started(FirstLoginActivity.class);
    }

    private static boolean chosen(RecyclerView rv, int row) {
        return Ui.row(rv, row).findViewById(R.id.ivYes).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aChosenLanguageIsSavedAndAppliedAndHomeOpensAgain() {
        SettingLanguageActivity language = Ui.open(SettingLanguageActivity.class);
        RecyclerView rv = language.findViewById(R.id.rv);
        assertTrue(chosen(rv, 0)); // English
        Ui.row(rv, 1).performClick(); // 简体中文
        assertTrue(chosen(rv, 1));
        assertFalse(chosen(rv, 0));
        try {
            TestApp.click(language, R.id.tvRight);
            assertEquals(LanguageManager.LocaleEnum.CHINESE.getValue(), SPUtil.readInt("setting", "locale", 0));
            assertEquals(Locale.SIMPLIFIED_CHINESE, LanguageManager.INSTANCE.getAppLocale());
            Ui.started(FUEffectActivity.class);
        } finally {
            LanguageManager.INSTANCE.setLanguage(RuntimeEnvironment.getApplication(), Locale.US);
        }
    }

    @Test
    public void eachChineseShowsTheTextsInItAndEnglishBringsThemBack() {
        String[] titles = {"Language", "语言", "語言"}; // rows: English, 简体中文, 繁體中文
        SettingLanguageActivity language = Ui.open(SettingLanguageActivity.class);
        try {
            for (int row : new int[]{1, 2, 0}) {
                Ui.row(language.findViewById(R.id.rv), row).performClick();
                Ui.pastClickGuard();
                TestApp.click(language, R.id.tvRight);
                language = Ui.open(SettingLanguageActivity.class); // Settings → Language again
                assertEquals(titles[row], ((TextView) language.findViewById(R.id.tvTitle)).getText().toString());
            }
        } finally {
            LanguageManager.INSTANCE.setLanguage(RuntimeEnvironment.getApplication(), Locale.US);
        }
    }

    private static void awaitServer(String what, Predicate<UserInfoBean.NotifySettingBean> state) {
        Ui.await(what, () -> state.test(Ui.self().getNotify_setting()));
    }

    @Test
    public void notificationSwitchesReachTheServerAndDoNotDisturbSilencesAll() {
        TestLogin.signIn("13911000052", false);
        SettingNoticeActivity notice = Ui.open(SettingNoticeActivity.class);
        Switch msg = notice.findViewById(R.id.im).findViewById(R.id.sw);
        Switch mdr = notice.findViewById(R.id.mdr).findViewById(R.id.sw);
        assertTrue(msg.isChecked());
        msg.setChecked(false);
        awaitServer("messages off", n -> !n.isMsg() && n.isCall() && n.isSys());
        assertFalse(UserInfoCache.init().getUser().getResult().getNotify_setting().isMsg());

        mdr.setChecked(true);
        awaitServer("all off", n -> !n.isMsg() && !n.isCall() && !n.isSys());
        assertFalse(C.canShock);
        assertFalse(SPUtil.readBoolean("app", "SHOCK", true));
        assertEquals(C.USER_ID + "true", SPUtil.readString("app", "MDR_MODE"));
        assertEquals(View.GONE, notice.findViewById(R.id.ll).getVisibility());

        mdr.setChecked(false);
        awaitServer("the switches again", n -> !n.isMsg() && n.isCall() && n.isSys());
        assertTrue(C.canShock);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.ll).getVisibility());
        ((Switch) notice.findViewById(R.id.shock).findViewById(R.id.sw)).setChecked(false);
        assertFalse(C.canShock);
        assertFalse(SPUtil.readBoolean("app", "SHOCK", true));
    }

    @Test
    public void theBindingsShowThePhoneAndNoOtherCanBeBound() {
        TestLogin.signIn("13911000055", false);
        SettingAccountBindActivity bind = Ui.open(SettingAccountBindActivity.class);
        Ui.await("the bound phone", () -> "+8613911000055".equals(right(bind, R.id.phone).getText().toString()));
        String cancelled = bind.getString(R.string.Delegation_revocation);
        for (int platform : new int[]{R.id.qq, R.id.wechat, R.id.facebook}) {
            int toasts = ShadowToast.shownToastCount();
            TestApp.click(bind, platform);
            Ui.await("the sign-in cancelled", () -> ShadowToast.shownToastCount() > toasts && cancelled.equals(TestApp.toastText()));
        }
        TestApp.click(bind, R.id.email);
        Ui.started(SettingBindEmailActivity.class);

        TestApp.click(bind, R.id.phone);
        SettingBindPhoneActivity phone = Ui.open(SettingBindPhoneActivity.class, Ui.started(SettingBindPhoneActivity.class));
        TestApp.click(phone, R.id.tvSendCode);
        Ui.awaitToast(R.string.Error_PhoneNumberEmpty);
        TestApp.type(phone, R.id.etBindPhone, "12");
        TestApp.click(phone, R.id.tvSendCode);
        Ui.awaitToast(R.string.Error_PhoneNumberInvalid);
        TestApp.type(phone, R.id.etBindPhone, "13911000099");
        TestApp.click(phone, R.id.tvSendCode);
        Ui.awaitToast(R.string.Error_BindFhone); // this account has a phone already
        TestApp.click(phone, R.id.bindphone_next);
        Ui.awaitToast(R.string.Withdraw_EnterSmsCode);
        TestApp.type(phone, R.id.etBindPhoneCode, "123456");
        TestApp.click(phone, R.id.bindphone_next);
        Ui.awaitToast(R.string.Error_ReBindPhone);
        assertFalse(phone.isFinishing());
    }
}
