package com.zalrorel.winkchat.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.*;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrorel.winkchat.*;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.*;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.*;
import com.zalrorel.winkchat.viewmodel.helper.AccountCache;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Saved login, the third-party buttons, the country picker, a new user's profile and the female tip. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        Ui.fresh();
    }

    /** Starts the app again; returns the screen its auto-login leads to. */
    private static String start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Intent[] next = new Intent[1];
        Ui.await("the screen after the start", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(1, next[0].getIntExtra("EffectType", 1));
        return next[0].getComponent().getClassName();
    }

    @Test
    public void aSavedLoginGoesHomeOnlyWithACompleteProfile() {
        TestLogin.signIn("13911000011", true); // a birthday, but no gender yet
        String token = C.SERVER_TOKEN;
        assertEquals(AddUserInfoActivity.class.getName(), start());

        PostRequest.updateGender(C.SERVER_TOKEN, 2);
        Ui.await("the gender saved", () -> Ui.self().getGender() == 2);
        UserInfoCache.init().setUser(Ui.selfBean()); // as the home screen keeps it
        C.SERVER_TOKEN = ""; // a new process has only what was saved
        assertEquals(FUEffectActivity.class.getName(), start());
        Ui.awaitToast(R.string.auto_login);
        assertEquals(token, C.SERVER_TOKEN);

        AccountCache.getInstance().clearCache(RuntimeEnvironment.getApplication());
        assertEquals(FirstLoginActivity.class.getName(), start());
    }

    @Test
    public void learnMoreOnTheFemaleTipAfterThePermissionPromptOpensTheRewardRules() {
        TestLogin.signIn("13911001701", true);
        PostRequest.updateGender(C.SERVER_TOKEN, 2);
        Ui.await("the gender saved", () -> Ui.self().getGender() == 2);
        FUEffectActivity home = Ui.open(FUEffectActivity.class);
        ShadowActivity.PermissionsRequest[] asked = new ShadowActivity.PermissionsRequest[1];
        Ui.await("the permission prompt", () -> (asked[0] = shadowOf(home).getLastRequestedPermission()) != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked[0].requestedPermissions);
        home.onRequestPermissionsResult(asked[0].requestCode, asked[0].requestedPermissions,
                new int[asked[0].requestedPermissions.length]); // all PERMISSION_GRANTED (0)
        Ui.clickInDialog(R.id.learn_more);
        assertEquals(home.getString(R.string.Rule_Award), Ui.started(QiPaHtmlActivity.class).getStringExtra("title"));
    }

    private static ShadowActivity.IntentForResult webLogin(FirstLoginActivity login) {
        TestApp.click(login, R.id.login_ins);
        return Ui.forResult(login, i -> Ui.is(i, WebViewActivity.class));
    }

    @Test
    public void onlyInstalledPlatformsShowAndNoneSignsIn() {
        for (String app : new String[]{"com.tencent.mobileqq", "com.instagram.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        FirstLoginActivity login = Ui.open(FirstLoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_qq).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_weixin).getVisibility());
        TestApp.click(login, R.id.login_qq);
        Ui.awaitToast(R.string.Delegation_revocation); // no QQ to ask

        String token = C.SERVER_TOKEN;
        Ui.answer(login, webLogin(login), Activity.RESULT_CANCELED, null);
        Ui.awaitToast(R.string.loginFailed);
        Ui.answer(login, webLogin(login), Activity.RESULT_OK, new Intent().putExtra("token", "from-the-web"));
        Ui.awaitToast(R.string.Successful_authorization); // the server's answer: refused, no session
        for (Intent i = shadowOf(login).getNextStartedActivity(); i != null; i = shadowOf(login).getNextStartedActivity()) {
            assertTrue(Ui.is(i, WebViewActivity.class));
        }
        assertEquals(token, C.SERVER_TOKEN);
    }

    static SelectCountryActivity countries(Intent intent) {
        SelectCountryActivity picker = Ui.open(SelectCountryActivity.class, intent);
        RecyclerView rv = picker.findViewById(R.id.rv);
        Ui.await("the country list", () -> rv.getAdapter() != null);
        return picker;
    }

    /** Taps the row of that country (English name) and presses Done. */
    static void choose(SelectCountryActivity picker, String name) {
        int row = 0;
        while (!name.equals(picker.getDataList().get(row).getEn())) {
            row++;
        }
        Ui.row(picker.findViewById(R.id.rv), row).performClick();
        Ui.pastClickGuard();
        TestApp.click(picker, R.id.tvRight);
    }

    @Test
    public void theCountryPickerGroupsByInitialAndReturnsTheTappedOne() {
        SelectCountryActivity picker = countries(null);
        StringBuilder letters = new StringBuilder();
        String header = null;
        for (CountryBean b : picker.getDataList()) {
            if (b.getEn() == null || b.getEn().isEmpty()) {
                letters.append(header = b.getZh());
            } else {
                assertEquals(b.getEn(), header, b.getEn().substring(0, 1));
            }
        }
        assertEquals("ABCEFGHIJKMPRSTUV", letters.toString()); // no letter without a country
        assertEquals(letters.length(), ((android.view.ViewGroup) picker.findViewById(R.id.ll)).getChildCount());

        TestApp.click(picker, R.id.tvRight);
        Ui.awaitToast(R.string.Please_choose_first);
        assertFalse(picker.isFinishing());
        choose(picker, "Japan");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        CountryBean bean = (CountryBean) shadowOf(picker).getResultIntent().getSerializableExtra("bean");
        assertEquals("JP", bean.getLocale());
        assertEquals("81", bean.getCode());
    }

    private static AddUserInfoActivity form(String number) {
        assertEquals(AddUserInfoActivity.class.getName(), TestLogin.signIn(number, false));
        AddUserInfoActivity form = Ui.open(AddUserInfoActivity.class);
        Ui.clickInDialog(R.id.tvOk2); // the privacy notice comes first
        return form;
    }

    /** Takes the date the picker opens at: the latest allowed, 18 years before today. */
    private static String birthday(AddUserInfoActivity form) {
        TestApp.click(form, R.id.selectBirthday);
        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, -18);
        NumberPicker year = Ui.inDialog(v -> v instanceof NumberPicker);
        assertEquals(latest.get(Calendar.YEAR), year.getMaxValue());
        Ui.clickInDialog(form.getString(R.string.ok));
        String born = String.format("%tF", latest);
        assertEquals(born, text(form, R.id.selectBirthday));
        return born;
    }

    private static void submit(AddUserInfoActivity form) {
        TestApp.click(form, R.id.addUserInfoFinish);
        Ui.clickInDialog(R.id.btn_pos); // "are these right?"
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theFilledFormIsSavedWithAvatarAndInviteCodeAndLeadsHome() {
        TestLogin.signIn("13911000002", false);
        String invite = UserInfoCache.init().getUser().getResult().getInvite_code();
        AddUserInfoActivity form = form("13911000001");
        TestApp.click(form, R.id.ll_selectPhoto);
        Ui.pickFromAlbum(form);
        Ui.crop(form);
        Ui.clickInDialog(R.id.btOk); // the face score of the uploaded avatar, accepted
        TestApp.type(form, R.id.et_inputName, "Tstart Ann");
        TestApp.type(form, R.id.etCode, invite.toLowerCase());
        String born = birthday(form);
        TestApp.click(form, R.id.tvWoMen);
        submit(form);

        assertTrue(Ui.started(FUEffectActivity.class).getBooleanExtra("isFirst", false));
        UserInfoBean.ResultBean me = Ui.self();
        assertEquals("Tstart Ann", me.getName());
        assertEquals(2, me.getGender());
        assertEquals(born, me.getBirthday());
        assertNotNull(me.getPhoto());
        assertEquals("50", me.getCoin()); // the invite code's reward
    }

    @Test
    public void missingFieldsRefusedNamesAndAnUnknownInviteCodeAreHandled() {
        AddUserInfoActivity form = form("13911000003");
        TestApp.click(form, R.id.addUserInfoFinish);
        Ui.awaitToast(R.string.UserInfo_CheckAvararTips);
        form.setPhotoPath("picked"); // the avatar chain is in the test above
        TestApp.click(form, R.id.addUserInfoFinish);
        Ui.awaitToast(R.string.UserInfo_CheckNameTips);
        TestApp.type(form, R.id.et_inputName, "customer service"); // taken, in any case
        TestApp.click(form, R.id.addUserInfoFinish);
        Ui.awaitToast(R.string.UserInfo_CheckBirthdayTips);
        birthday(form);
        TestApp.click(form, R.id.addUserInfoFinish);
        Ui.awaitToast(R.string.UserInfo_CheckSexTips);
        TestApp.click(form, R.id.tvMen);

        submit(form);
        Ui.awaitToast(R.string.Error_NameDuplicated);
        Ui.clickInDialog(R.id.btn_pos); // take the suggested name
        assertTrue(text(form, R.id.et_inputName).matches("customer service[0-9]{3}"));
        TestApp.type(form, R.id.et_inputName, "A");
        submit(form);
        Ui.awaitToast(R.string.Error_NameShort);

        TestApp.type(form, R.id.et_inputName, "Tstart Bob");
        TestApp.type(form, R.id.etCode, "nosuch");
        submit(form);
        String tips = form.getString(R.string.UserInfo_CheckInveteTips);
        Ui.inDialog(v -> v instanceof TextView && tips.equals(((TextView) v).getText().toString()));
        Ui.clickInDialog(R.id.btn_pos); // go on without it
        Ui.started(FUEffectActivity.class);
        UserInfoBean.ResultBean me = Ui.self();
        assertEquals("Tstart Bob", me.getName());
        assertEquals(1, me.getGender());
        assertEquals("0", me.getCoin());
    }

    @Test
    public void aNameOfOnlySpacesIsRefusedWithoutLeavingTheFormBehindTheLoadingDialog() {
        AddUserInfoActivity form = form("13911000004");
        form.setPhotoPath("picked"); // the avatar chain is in the test above
        TestApp.type(form, R.id.et_inputName, "   ");
        birthday(form);
        TestApp.click(form, R.id.tvMen);
        submit(form);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        Ui.await("the loading dialog to close", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }
}
