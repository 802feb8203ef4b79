package com.zalrorel.winkchat.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.*;
import com.zalrorel.winkchat.*;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.*;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.*;
import com.zalrorel.winkchat.view.iwidget.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** Profile edit, tags and the user's home screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() {
        Ui.fresh();
    }

    /** Opens the number wheel of a row, checks its range and start, and takes that value. */
    private static void wheel(UserInfoEditActivity edit, int row, int min, int max, int start) {
        TestApp.click(edit, row);
        NumberPicker wheel = Ui.inDialog(v -> v instanceof NumberPicker);
        assertEquals(min, wheel.getMinValue());
        assertEquals(max, wheel.getMaxValue());
        assertEquals(start, wheel.getValue());
        Ui.clickInDialog(edit.getString(R.string.ok));
    }

    @Test
    public void nickCountryHeightAndWeightAreSavedAndCached() {
        TestLogin.signIn("13911000021", true);
        UserInfoEditActivity edit = Ui.open(UserInfoEditActivity.class);
        TestApp.click(edit, R.id.nicheng);
        ((EditText) Ui.inDialog(R.id.etContent)).setText("CUSTOMER SERVICE");
        Ui.clickInDialog(R.id.tvOk);
        Ui.awaitToast(R.string.Error_NameDuplicated); // the dialog stays for another try
        ((EditText) Ui.inDialog(R.id.etContent)).setText("Tstart Carl");
        Ui.clickInDialog(R.id.tvOk);
        Ui.await("the new nick", () -> "Tstart Carl".equals(edit.getTvNick().getText().toString()));

        TestApp.click(edit, R.id.country);
        ShadowActivity.IntentForResult ask = Ui.forResult(edit, i -> Ui.is(i, SelectCountryActivity.class));
        SelectCountryActivity picker = LoginTest.countries(ask.intent);
        LoginTest.choose(picker, "Japan");
        Ui.answer(edit, ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        wheel(edit, R.id.height, 140, 250, 170); // "not set" starts at 170
        Ui.await("the height", () -> "170cm".equals(edit.getTvHeight().getText().toString()));
        wheel(edit, R.id.weight, 40, 200, 50);
        Ui.await("the weight", () -> "50kg".equals(edit.getTvWeight().getText().toString()));

        for (UserInfoBean.ResultBean u : new UserInfoBean.ResultBean[]{Ui.self(), UserInfoCache.init().getUser().getResult()}) {
            assertEquals("Tstart Carl", u.getName());
            assertEquals("JP", u.getCc());
            assertEquals(170, u.getHeight());
            assertEquals(50, u.getWeight());
        }
        TestApp.click(edit, R.id.sex);
        Ui.awaitToast(R.string.Unmodifiable);
    }

    static TagView chip(FlowLayout fl, String word) {
        for (int i = 0; i < fl.getChildCount() - 1; i++) { // the last is the "add" chip
            TagView t = (TagView) fl.getChildAt(i);
            if (word.equals(t.getTv().getText().toString())) {
                return t;
            }
        }
        return null;
    }

    /** Switches a chip on or off and waits for the server's answer to show. */
    static void toggle(FlowLayout fl, String word) {
        TagView t = chip(fl, word);
        boolean on = t.getTv().isSelected();
        t.getTv().performClick();
        Ui.await(word + " switched", () -> t.getTv().isSelected() != on);
    }

    private static void add(FlowLayout fl, String word) {
        fl.getChildAt(fl.getChildCount() - 1).performClick();
        ((EditText) Ui.inDialog(R.id.etContent)).setText(word);
        Ui.clickInDialog(R.id.tvOk);
    }

    static FlowLayout tags(Activity screen) {
        FlowLayout fl = screen.findViewById(R.id.fl);
        Ui.await("the system tags", () -> chip(fl, "Games") != null);
        return fl;
    }

    private static TreeSet<String> serverTags(String... expected) {
        TreeSet<String> words = new TreeSet<>();
        for (Tag t : Ui.self().getTags()) {
            words.add(t.getWord());
        }
        assertEquals(new TreeSet<>(Arrays.asList(expected)), words);
        return words;
    }

    @Test
    public void tagsAreSwitchedCreatedAndDeletedUpToFive() {
        TestLogin.signIn("13911000031", false);
        FlowLayout fl = tags(Ui.open(SelectTagActivity.class));
        toggle(fl, "Music");
        serverTags("Music");
        toggle(fl, "Music");
        serverTags();

        add(fl, "Music");
        Ui.awaitToast(R.string.Setting_HavdedTag); // listed already; the dialog stays
        ((EditText) Ui.inDialog(R.id.etContent)).setText("hiking");
        Ui.clickInDialog(R.id.tvOk);
        Ui.await("the new tag", () -> chip(fl, "hiking") != null && chip(fl, "hiking").getTv().isSelected());
        serverTags("hiking");

        TagView hiking = chip(fl, "hiking");
        hiking.getTv().performLongClick(); // delete marks, on own tags only
        assertEquals(View.VISIBLE, hiking.getImg().getVisibility());
        assertNotEquals(View.VISIBLE, chip(fl, "Music").getImg().getVisibility());
        hiking.getImg().performClick();
        Ui.await("the tag deleted", () -> chip(fl, "hiking") == null);
        serverTags();

        for (String word : new String[]{"Music", "Travel", "Sports", "Movies", "Food"}) {
            toggle(fl, word);
        }
        chip(fl, "Games").getTv().performClick(); // a sixth is refused
        Ui.awaitToast(R.string.Error_TagLimit);
        assertFalse(chip(fl, "Games").getTv().isSelected());
        int dialogs = ShadowDialog.getShownDialogs().size();
        fl.getChildAt(fl.getChildCount() - 1).performClick(); // no room for a new one either
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(5, Ui.self().getTags().size());
    }

    @Test
    public void theOldTagEditorSendsTheChangesOnlyOnConfirm() {
        TestLogin.signIn("13911000033", false);
        SelectTag2Activity editor = Ui.open(SelectTag2Activity.class);
        FlowLayout fl = tags(editor);
        chip(fl, "Travel").getTv().performClick();
        add(fl, "cooking");
        Ui.await("the new chip", () -> chip(fl, "cooking") != null);
        serverTags();
        TestApp.click(editor, R.id.tvRight);
        Ui.await("the editor to finish", editor::isFinishing);
        serverTags("Travel", "cooking");
    }

    /** Taps the row and brings up the screen it starts. */
    private static <T extends Activity> T open(Activity from, int row, Class<T> type) {
        TestApp.click(from, row);
        return Ui.open(type, Ui.started(type));
    }

    @Test
    public void theTitleArrowClosesTheCoinVipPhoneAndPrivacyScreens() {
        TestLogin.signIn("13911000042", true);
        UserHomeActivity home = Ui.open(UserHomeActivity.class);
        SettingActivity settings = open(home, R.id.sv_5, SettingActivity.class);
        Activity[] screens = {open(home, R.id.sv_2, BuyCoinActivity.class), open(home, R.id.sv_3, MyCoinActivity.class),
                open(home, R.id.sv_1, VIPActivity.class), open(settings, R.id.sv_3, SettingPrivacyActivity.class),
                open(open(settings, R.id.sv_1, SettingAccountBindActivity.class), R.id.phone, SettingBindPhoneActivity.class)};
        for (Activity screen : screens) {
            TestApp.click(screen, R.id.navi_back);
            assertTrue(screen.getLocalClassName(), screen.isFinishing());
        }
    }

    @Test
    public void theHomeShowsTheUserAndLeadsToSettingsProfileAndTags() {
        TestLogin.signIn("13911000041", true);
        UserHomeActivity home = Ui.open(UserHomeActivity.class);
        TextView id = home.findViewById(R.id.tvId);
        Ui.await("the user's id", () -> ("ID:" + C.USER_ID).equals(id.getText().toString()));
        TextView coins = ((SelectView) home.findViewById(R.id.sv_2)).getTvRight();
        Ui.await("the coins", () -> coins.getText().toString().startsWith("0 "));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvAddTag).getVisibility());
        TestApp.click(home, R.id.sv_5);
        Ui.started(SettingActivity.class);
        TestApp.click(home, R.id.rl_userinfo);
        Ui.started(UserInfoEditActivity.class);

        TestApp.click(home, R.id.add_tag);
        ShadowActivity.IntentForResult ask = Ui.forResult(home, i -> Ui.is(i, SelectTagActivity.class));
        SelectTagActivity tags = Ui.open(SelectTagActivity.class, ask.intent);
        toggle(tags(tags), "Music");
        TestApp.click(tags, R.id.navi_back);
        Ui.answer(home, ask, shadowOf(tags).getResultCode(), null);
        FlowLayout shown = home.findViewById(R.id.flTags);
        Ui.await("the tag on the home screen", () -> shown.getChildCount() == 1
                && "Music".equals(((TagView) shown.getChildAt(0)).getTv().getText().toString()));
        assertEquals(View.GONE, home.findViewById(R.id.tvAddTag).getVisibility());
    }
}
