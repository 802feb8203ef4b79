package com.zalrorel.winkchat.coins;

import static com.zalrorel.winkchat.coins.CoinsSetup.inDialog;
import static com.zalrorel.winkchat.coins.CoinsSetup.logged;
import static com.zalrorel.winkchat.coins.CoinsSetup.row;
import static com.zalrorel.winkchat.coins.CoinsSetup.rows;
import static com.zalrorel.winkchat.coins.CoinsSetup.tap;
import static com.zalrorel.winkchat.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.widget.TextView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.PayUtil;
import com.zalrorel.winkchat.view.BuyCoinActivity;
import com.zalrorel.winkchat.view.MyCoinDetailActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BuyCoinTest {
    private BuyCoinActivity buy;

    @Before
    public void pointAppAtServer() {
        TestApp.server();
    }

    private void open(String number) {
        CoinsSetup.signIn(number);
        buy = Robolectric.buildActivity(BuyCoinActivity.class).setup().get();
        TestApp.waitFor("the coin packages", () -> rows(buy.findViewById(R.id.rv)) > 0);
    }

    private String balance() {
        return ((TextView) buy.findViewById(R.id.tvCoin)).getText().toString();
    }

    @Test
    public void alipayOrderIsMadeButLeftUnpaidSoNoCoinsAreCredited() {
        open("13940000001");
        // Only the config's "coin" products are offered, not the VIP ones.
        assertEquals(3, rows(buy.findViewById(R.id.rv)));
        assertEquals("0", balance());
        tap(row(buy.findViewById(R.id.rv), 1));
        assertEquals("300" + buy.getString(R.string.money_label), ((TextView) inDialog(R.id.tvCoin)).getText().toString());
        assertEquals("¥30.00", ((TextView) inDialog(R.id.tvMoney)).getText().toString());
        tap(inDialog(R.id.tvOk));
        waitForToast(buy.getString(R.string.Failure_to_pay));
        assertTrue(logged("for coin300 by user"));
        assertEquals("0", balance());
        assertEquals("0", CoinsSetup.call(PostRequest.getPostRequest().getCoin()).getResult());
        // The title's right icon opens the coin bill.
        tap(buy.findViewById(R.id.right_content));
        CoinsSetup.started(buy, MyCoinDetailActivity.class);
    }

    @Test
    public void weChatNeedsItsAppAndAnUnpaidOrderIsRefusedAfterOneRetry() {
        open("13940000002");
        tap(row(buy.findViewById(R.id.rv), 0));
        tap(inDialog(R.id.llWxPay2));
        tap(inDialog(R.id.tvOk));
        waitForToast(buy.getString(R.string.Please_install_Wechat_Client_first));
        assertTrue(inDialog(R.id.tvOk).isShown());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(buy.getPackageManager()).installPackage(weChat);
        tap(inDialog(R.id.tvOk));
        TestApp.waitFor("the WeChat order", () -> logged("for coin60 by user"));
        // WeChat's answer comes back through checkOrder; the server still has the order unpaid.
        PayUtil.checkOrder(PayUtil.PayType.WX_PAY, buy, null);
        CoinsSetup.settle();
        assertNotEquals(buy.getString(R.string.Failure_to_pay), TestApp.toastText());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        waitForToast(buy.getString(R.string.Failure_to_pay));
        assertEquals("0", balance());
    }
}
