package com.zalrorel.winkchat.coins;

import static com.zalrorel.winkchat.coins.CoinsSetup.inDialog;
import static com.zalrorel.winkchat.coins.CoinsSetup.logged;
import static com.zalrorel.winkchat.coins.CoinsSetup.row;
import static com.zalrorel.winkchat.coins.CoinsSetup.rows;
import static com.zalrorel.winkchat.coins.CoinsSetup.tap;
import static com.zalrorel.winkchat.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.VIPActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Before
    public void pointAppAtServer() {
        TestApp.server();
    }

    @Test
    public void vipPurchaseStaysUnpaidAndTheServerDecidesTheVipFlag() {
        CoinsSetup.signIn("13940000101");
        CoinsSetup.loadConfig();
        UserInfoCache.init().getUser().getResult().setVip(true);

        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        TestApp.waitFor("the VIP state", () -> !UserInfoCache.init().getUser().getResult().isVip());
        assertEquals(vip.getString(R.string.bind_not_vip), ((TextView) vip.findViewById(R.id.tvVipDate)).getText().toString());

        tap(vip.findViewById(R.id.ll_openvip));
        DialogFragment[] offer = new DialogFragment[1];
        TestApp.waitFor("the VIP offer", () -> (offer[0] = (DialogFragment) vip.getSupportFragmentManager().findFragmentByTag("view")) != null
                && offer[0].getView() != null);
        View products = offer[0].getView().findViewById(R.id.rv);
        assertEquals(2, rows(products));
        tap(row(products, 1));
        tap(offer[0].getView().findViewById(R.id.rvOpenVip));
        tap(inDialog(R.id.llAliPay));
        waitForToast(vip.getString(R.string.Failure_to_pay));
        assertTrue(logged("for vip90 by user"));
        assertTrue(offer[0].isAdded());
        assertFalse(UserInfoCache.init().getUser().getResult().isVip());
    }
}
