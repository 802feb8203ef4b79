package com.zalrorel.winkchat.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.utils.SPUtil;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.DiscoveryActivity;
import com.zalrorel.winkchat.view.FUEffectActivity;
import com.zalrorel.winkchat.view.SessionActivity;
import com.zalrorel.winkchat.view.UserHomeActivity;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

/** The home camera screen: its preview, beauty and AR panels, the match filter and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeCameraTest {
    @Before
    public void setUp() {
        Calls.setUp();
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    @After
    public void tearDown() {
        Calls.tearDown();
        ShadowCamera.clearCameraInfo();
    }

    private static boolean shown(FUEffectActivity home, int id) {
        View panel = home.findViewById(id);
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    @Test
    public void theHomeScreenOpensTheFrontCameraItsPanelsAndTheOtherScreens() {
        Calls.user("13930000301", "TcallIda", 2, false);
        UserInfoCache.init().setUser(null);
        FUEffectActivity home = Calls.open(FUEffectActivity.class, null);
        TestApp.waitFor("the user loaded", () -> UserInfoCache.init().getUser() != null);
        assertEquals("TcallIda", UserInfoCache.init().getUser().getResult().getName());
        // The camera opens on resume (300 ms late when coming back from a call).
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        TestApp.click(home, R.id.switch_cameras);
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        TestApp.click(home, R.id.iv_left1);
        assertTrue(shown(home, R.id.fu_base_bottom_meiyan));
        TestApp.click(home, R.id.iv_right1);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(shown(home, R.id.fu_base_bottom));
        assertFalse(shown(home, R.id.fu_base_bottom_meiyan));
        home.onBackPressed();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(shown(home, R.id.fu_base_bottom));
        assertTrue(shown(home, R.id.avchat_match_layout));

        TestApp.click(home, R.id.topleft);
        Calls.started(UserHomeActivity.class);
        TestApp.click(home, R.id.iv_right2);
        Calls.started(DiscoveryActivity.class);
        TestApp.click(home, R.id.iv_left2);
        Calls.started(SessionActivity.class);

        // Back on the home screen asks once more before everything closes.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theMatchFilterKeepsAGenderAndARegionTheUserCanPayFor() {
        Calls.user("13930000311", "TcallJon", 1, false);
        FUEffectActivity home = Calls.open(FUEffectActivity.class, null);
        TextView country = home.findViewById(R.id.match_option_selected_topshow_country);
        TestApp.waitFor("the config loaded", () -> Config.getConfig() != null);
        TestApp.click(home, R.id.topright2);
        Dialog filter = Calls.dialogWith(R.id.match_select_male);

        // Choosing a gender costs a match fee (10 coins); with none the app offers to recharge instead.
        filter.findViewById(R.id.match_select_male).performClick();
        Dialog recharge = Calls.dialogWith(R.id.btn_pos);
        assertEquals(home.getString(R.string.coinlow), ((TextView) recharge.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(0, SPUtil.readInt("match", "mach_select_gender_key"));
        recharge.dismiss();
        filter.findViewById(R.id.match_select_all).performClick();
        assertTrue(filter.findViewById(R.id.match_select_all).isSelected());

        // Regions come from the server's config: China is free, the United States costs 10 coins.
        filter.findViewById(R.id.match_select_region).performClick();
        region(Calls.dialogWith(R.id.select_region_recycler), 1);
        assertEquals("CN", SPUtil.readString("match", "selectRegionCode"));
        assertEquals("China", country.getText().toString());
        TestApp.click(home, R.id.match_option_selected_topshow);
        Calls.dialogWith(R.id.match_select_region).findViewById(R.id.match_select_region).performClick();
        Dialog regions = Calls.dialogWith(R.id.select_region_recycler);
        region(regions, 2);
        Calls.dialogWith(R.id.btn_pos).dismiss();
        assertEquals("CN", SPUtil.readString("match", "selectRegionCode"));
        // Japan is for VIP members: a non-member gets the VIP offer.
        region(regions, 3);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("view"));
        assertEquals("CN", SPUtil.readString("match", "selectRegionCode"));
    }

    private static void region(Dialog regions, int position) {
        RecyclerView list = regions.findViewById(R.id.select_region_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }
}
