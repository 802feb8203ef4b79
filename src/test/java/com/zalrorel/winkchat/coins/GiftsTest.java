package com.zalrorel.winkchat.coins;

import static com.zalrorel.winkchat.coins.CoinsSetup.row;
import static com.zalrorel.winkchat.coins.CoinsSetup.rows;
import static com.zalrorel.winkchat.coins.CoinsSetup.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.view.CashDetailsActivity;
import com.zalrorel.winkchat.view.GetCoinDetailActivity;
import com.zalrorel.winkchat.view.MyCoinActivity;
import com.zalrorel.winkchat.view.MygiftListActivity;
import com.zalrorel.winkchat.view.QiPaHtmlActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftsTest {
    @Before
    public void pointAppAtServer() {
        TestApp.server();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int row, int id) {
        return text(a.findViewById(row), id);
    }

    @Test
    public void walletShowsTheBalancesAndGiftsWaitingToBeCollected() {
        CoinsSetup.roses("13940000302", "13940000301", 2);
        MyCoinActivity wallet = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        TestApp.waitFor("the gift row", () -> wallet.getString(R.string.To_collect).equals(text(wallet, R.id.getGift, R.id.tv_third)));
        assertEquals("0", text(wallet.findViewById(android.R.id.content), R.id.tv2));
        assertEquals(wallet.getString(R.string.Balance_DiamondUnit, "0"), text(wallet, R.id.v1, R.id.tv_third));
        assertEquals(wallet.getString(R.string.Balance_DiamondUnit, "0"), text(wallet, R.id.v2, R.id.tv_third));

        tap(wallet.findViewById(R.id.getGift));
        CoinsSetup.started(wallet, MygiftListActivity.class);
        tap(wallet.findViewById(R.id.v1));
        CoinsSetup.started(wallet, CashDetailsActivity.class);
        tap(wallet.findViewById(R.id.v2));
        CoinsSetup.started(wallet, GetCoinDetailActivity.class);
        tap(wallet.findViewById(R.id.tvRule));
        assertEquals("v1/web/withdrawRule", CoinsSetup.started(wallet, QiPaHtmlActivity.class).getStringExtra("url"));
    }

    @Test
    public void giftsAreCollectedOneOrAllAtOnceAndBecomeDiamondIncome() {
        CoinsSetup.roses("13940000312", "13940000311", 2);
        MygiftListActivity gifts = Robolectric.buildActivity(MygiftListActivity.class).setup().get();
        View list = gifts.findViewById(R.id.rv);
        View all = gifts.findViewById(R.id.getAll);
        TestApp.waitFor("the gifts", () -> rows(list) == 2 && all.getVisibility() == View.VISIBLE);
        assertEquals(String.format(gifts.getString(R.string.Balance_Received), 1, "Rose"), text(row(list, 0), R.id.tvGiftName));
        assertEquals(gifts.getString(R.string.Balance_Receive), text(row(list, 0), R.id.tvGet));

        tap(row(list, 0).findViewById(R.id.llGet));
        TestApp.waitFor("one gift collected", () -> gifts.getString(R.string.Sign_Picked).equals(text(row(list, 0), R.id.tvGet)));
        assertEquals(gifts.getString(R.string.Balance_Receive), text(row(list, 1), R.id.tvGet));
        CoinsSetup.settle();
        assertEquals(View.VISIBLE, all.getVisibility());

        tap(all);
        TestApp.waitForToast(gifts.getString(R.string.ok));
        TestApp.waitFor("all collected", () -> all.getVisibility() != View.VISIBLE && rows(list) == 2
                && gifts.getString(R.string.Sign_Picked).equals(text(row(list, 1), R.id.tvGet)));

        // Each rose gave 5 diamonds.
        GetCoinDetailActivity income = Robolectric.buildActivity(GetCoinDetailActivity.class).setup().get();
        View bill = income.findViewById(R.id.rv);
        TestApp.waitFor("the diamond bill", () -> rows(bill) == 2);
        assertEquals("Gift Rose x1", text(row(bill, 0), R.id.tvTitle));
        assertEquals("+5", text(row(bill, 1), R.id.tv1));
        MyCoinActivity wallet = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        TestApp.waitFor("the balance", () -> "10".equals(text(wallet.findViewById(android.R.id.content), R.id.tv2)));
        assertEquals(wallet.getString(R.string.Balance_DiamondUnit, "10"), text(wallet, R.id.v2, R.id.tv_third));
    }
}
