package com.zalrorel.winkchat.coins;

import static com.zalrorel.winkchat.coins.CoinsSetup.inDialog;
import static com.zalrorel.winkchat.coins.CoinsSetup.row;
import static com.zalrorel.winkchat.coins.CoinsSetup.rows;
import static com.zalrorel.winkchat.coins.CoinsSetup.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.view.GetCoinActivity;
import com.zalrorel.winkchat.view.MyCoinDetailActivity;
import com.zalrorel.winkchat.view.VIPActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EarnCoinsTest {
    @Before
    public void pointAppAtServer() {
        TestApp.server();
    }

    private static String text(Activity a, int row, int id) {
        return ((TextView) a.findViewById(row).findViewById(id)).getText().toString();
    }

    @Test
    public void earnCoinsShowsTheRewardsAndDailySignInGoesIntoTheCoinBill() {
        CoinsSetup.signIn("13940000201");
        CoinsSetup.loadConfig();
        GetCoinActivity earn = Robolectric.buildActivity(GetCoinActivity.class).setup().get();
        assertEquals(earn.getString(R.string.Coin_GetCoin, "10"), text(earn, R.id.vQiandao, R.id.tv2));
        assertEquals(earn.getString(R.string.Coin_GetCoin, "30"), text(earn, R.id.vGoToVip, R.id.tv2));
        assertEquals(earn.getString(R.string.Coin_GetCoin, "20"), text(earn, R.id.vInvite, R.id.tv2));

        // Not a VIP: the VIP row leads to the VIP page, telling it where the user came from.
        tap(earn.findViewById(R.id.vGoToVip));
        assertEquals(8, CoinsSetup.started(earn, VIPActivity.class).getIntExtra("mId", 0));

        tap(earn.findViewById(R.id.vQiandao));
        TextView sign = (TextView) inDialog(R.id.sign_btn);
        TestApp.waitFor("today's sign-in state", () -> sign.getText().toString().equals(
                earn.getString(R.string.Sign_Sign) + earn.getString(R.string.Sign_Pick)));
        tap(sign);
        TestApp.waitFor("the award", () -> inDialog(R.id.sign_award_layout).getVisibility() == View.VISIBLE);

        MyCoinDetailActivity bill = Robolectric.buildActivity(MyCoinDetailActivity.class).setup().get();
        View list = bill.findViewById(R.id.rv);
        TestApp.waitFor("the coin bill", () -> rows(list) == 1);
        assertEquals("Daily sign-in", ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("+10", ((TextView) row(list, 0).findViewById(R.id.tv1)).getText().toString());
    }
}
