package com.zalrorel.winkchat.coins;

import static com.zalrorel.winkchat.coins.CoinsSetup.inDialog;
import static com.zalrorel.winkchat.coins.CoinsSetup.logged;
import static com.zalrorel.winkchat.coins.CoinsSetup.row;
import static com.zalrorel.winkchat.coins.CoinsSetup.rows;
import static com.zalrorel.winkchat.coins.CoinsSetup.tap;
import static com.zalrorel.winkchat.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.view.BuyCoinActivity;
import com.zalrorel.winkchat.view.MyCoinDetailActivity;
import com.zalrorel.winkchat.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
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
    public void theCoinBillReloadsForThePickedMonth() {
        open("13940000003");
        CoinsSetup.call(PostRequest.getPostRequest().dailySign());
        tap(buy.findViewById(R.id.right_content));
        MyCoinDetailActivity bill = TestApp.next(buy, MyCoinDetailActivity.class);
        View list = bill.findViewById(R.id.rv);
        TestApp.waitFor("today's sign-in in the bill", () -> rows(list) == 1);

        tap(bill.findViewById(R.id.time_llt));
        ShadowLooper.idleMainLooper();
        // The picker: a bar (cancel, title, OK) over the wheels (year, month), open at today.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        // A finger drags the year wheel down by one entry: last year comes up.
        long t = SystemClock.uptimeMillis();
        float x = year.getWidth() / 2f, y = year.getHeight() / 2f;
        float[] ys = {y, y + 40, y + 40 + year.getHeight() / 3f, y + 40 + year.getHeight() / 3f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            year.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000L * i, actions[i], x, ys[i], 0));
        }
        tap(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        assertEquals(String.format("%tY-%<tm", lastYear), ((TextView) bill.findViewById(R.id.tv_date)).getText().toString());
        TestApp.waitFor("last year's month, without today's sign-in", () -> rows(list) == 0);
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
        // The server logs the order before it answers; the app has its answer once the loading closes.
        TestApp.waitFor("the WeChat order", () -> logged("for coin60 by user") && !ShadowDialog.getLatestDialog().isShowing());
        // WeChat, the host here, reports the payment as done to the app's pay-result screen, as it
        // does: through the SDK's message channel. The server still has the order unpaid.
        Bundle paid = new Bundle();
        new PayResp().toBundle(paid);
        paid.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = buy.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = paid;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), answer);
        WXPayEntryActivity result = TestApp.next(buy, WXPayEntryActivity.class);
        CoinsSetup.settle();
        assertNotEquals(buy.getString(R.string.Failure_to_pay), TestApp.toastText());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        waitForToast(buy.getString(R.string.Failure_to_pay));
        assertEquals("0", balance());
        assertTrue(result.isFinishing());
        assertFalse(buy.isFinishing());
    }
}
