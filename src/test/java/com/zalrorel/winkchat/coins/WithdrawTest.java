package com.zalrorel.winkchat.coins;

import static com.zalrorel.winkchat.coins.CoinsSetup.call;
import static com.zalrorel.winkchat.coins.CoinsSetup.inDialog;
import static com.zalrorel.winkchat.coins.CoinsSetup.password;
import static com.zalrorel.winkchat.coins.CoinsSetup.returnResult;
import static com.zalrorel.winkchat.coins.CoinsSetup.row;
import static com.zalrorel.winkchat.coins.CoinsSetup.rows;
import static com.zalrorel.winkchat.coins.CoinsSetup.started;
import static com.zalrorel.winkchat.coins.CoinsSetup.tap;
import static com.zalrorel.winkchat.TestApp.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.CardBean;
import com.zalrorel.winkchat.model.beans.ThreePaysBean;
import com.zalrorel.winkchat.model.http.retrofit.IPostRequest;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.view.AliPayCashActivity;
import com.zalrorel.winkchat.view.BindAliPayActivity;
import com.zalrorel.winkchat.view.BindCardActivity;
import com.zalrorel.winkchat.view.BindCardCodeActivity;
import com.zalrorel.winkchat.view.CardCashActivity;
import com.zalrorel.winkchat.view.CashDetailsActivity;
import com.zalrorel.winkchat.view.MyCoinActivity;
import com.zalrorel.winkchat.view.UnBindAliPayActivity;
import com.zalrorel.winkchat.view.fragment.CashFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private static final String CARD = "6222000011112222";
    private static final String ID_NO = "11010119900101123X";

    @Before
    public void pointAppAtServer() {
        TestApp.server();
    }

    /** A signed-in user whose wallet password is 111111 (and, if asked, with a bound card); returns the id. */
    private static String user(String number, boolean card) {
        String id = CoinsSetup.signIn(number);
        IPostRequest api = PostRequest.getPostRequest();
        C.WALLET_TOKEN = call(api.setPassword("111111")).getResult();
        if (card) {
            call(api.bindCard2(CARD, "Li Lei", ID_NO, C.WALLET_TOKEN, "86" + number));
            call(api.bindCard3(CARD, TestApp.smsCode("86" + number), "86" + number));
        }
        return id;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ActivityController<MyCoinActivity> wallet(String diamonds) {
        ActivityController<MyCoinActivity> wallet = Robolectric.buildActivity(MyCoinActivity.class).setup();
        // The layout shows 0 until the wallet's answer fills the rows too.
        TestApp.waitFor("the wallet", () -> diamonds.equals(text(wallet.get(), R.id.tv2))
                && !((TextView) wallet.get().findViewById(R.id.v2).findViewById(R.id.tv_third)).getText().toString().isEmpty());
        return wallet;
    }

    @Test
    public void aPasswordEnteredTwiceAlikeIsSetThenACardIsBoundWithItsSmsCode() {
        CoinsSetup.signIn("13940000401");
        ActivityController<MyCoinActivity> walletScreen = wallet("0");
        MyCoinActivity wallet = walletScreen.get();
        tap(wallet.findViewById(R.id.get_money));
        tap(inDialog(R.id.llCard));
        password("123456");
        password("654321");
        waitForToast(wallet.getString(R.string.Withdraw_PasswordDifferent));
        password("123456");
        password("123456");

        ActivityController<BindCardActivity> bindScreen = open(BindCardActivity.class, started(wallet, BindCardActivity.class));
        BindCardActivity bind = bindScreen.get();
        View next = bind.findViewById(R.id.tvNext);
        TestApp.type(bind, R.id.etCardNumber, "62220000111");
        assertFalse(next.isEnabled());
        TestApp.type(bind, R.id.etCardNumber, "62220000111x");
        tap(next);
        waitForToast(bind.getString(R.string.Withdraw_BankCardNumInvalid));
        TestApp.type(bind, R.id.etCardNumber, CARD);
        tap(next);
        TestApp.waitFor("step 2", () -> bind.findViewById(R.id.llBind2).isShown() && "UnionPay(2222)".equals(text(bind, R.id.tvCardType)));
        TestApp.type(bind, R.id.etName, "Li Lei");
        TestApp.type(bind, R.id.etIdCard, ID_NO);
        TestApp.type(bind, R.id.etPhone, "13940000402");
        tap(next);
        waitForToast(bind.getString(R.string.check_user_rlue));
        ((CheckBox) bind.findViewById(R.id.cb)).setChecked(true);
        tap(next);
        waitForToast(bind.getString(R.string.Withdraw_SendCode, "13940000402"));

        BindCardCodeActivity code = open(BindCardCodeActivity.class, started(bind, BindCardCodeActivity.class)).get();
        TextView digits = (TextView) ((ViewGroup) code.findViewById(R.id.etPhoneCode)).getChildAt(1);
        String sms = TestApp.smsCode("8613940000402");
        digits.setText("000000".equals(sms) ? "111111" : "000000");
        waitForToast(code.getString(R.string.Error_VerificationCodeInvalid));
        digits.setText(sms);
        returnResult(bindScreen, code);
        returnResult(walletScreen, bind);
        @SuppressWarnings("unchecked")
        List<CardBean> cards = (List<CardBean>) started(wallet, CardCashActivity.class).getSerializableExtra("list");
        assertEquals(1, cards.size());
        assertEquals("UnionPay", cards.get(0).getDisplay());
    }

    @Test
    public void aCardWithdrawalKeepsToTheLimitsShowsTheTaxAndStaysUnderReview() throws Exception {
        String id = user("13940000411", true);
        CoinsSetup.addDiamonds(id, 1500);
        MyCoinActivity wallet = wallet("1500").get();
        tap(wallet.findViewById(R.id.get_money));
        tap(inDialog(R.id.llCard));
        Intent toCash = started(wallet, CardCashActivity.class);
        CardCashActivity cash = open(CardCashActivity.class, toCash).get();
        assertEquals("UnionPay(2222)", text(cash, R.id.tvCardType));
        TextView amount = cash.findViewById(R.id.etNum);
        View next = cash.findViewById(R.id.tvNext);
        amount.setText("999");
        assertFalse(next.isEnabled());
        amount.setText("1501");
        waitForToast(cash.getString(R.string.Mor_than_the_amount_of_cash_diamonds));
        assertFalse(next.isEnabled());
        amount.setText("1200");
        assertTrue(next.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // 1200 diamonds are 120 yuan, less 20% tax.
        TestApp.waitFor("the tax", () -> "96.00".equals(text(cash, R.id.tvTax)));
        assertEquals("20%", text(cash, R.id.tvFormula));
        tap(next);
        TestApp.waitFor("the success dialog", () -> cash.getString(R.string.Withdraw_BankChecking)
                .equals(((TextView) inDialog(R.id.tvContent)).getText().toString()));
        tap(inDialog(R.id.tvOk));
        assertTrue(cash.isFinishing());

        // One withdrawal a day.
        CoinsSetup.addDiamonds(id, 1000);
        CardCashActivity again = open(CardCashActivity.class, toCash).get();
        ((TextView) again.findViewById(R.id.etNum)).setText("1000");
        tap(again.findViewById(R.id.tvNext));
        waitForToast(again.getString(R.string.not_again_this_week));

        CashDetailsActivity records = Robolectric.buildActivity(CashDetailsActivity.class).setup().get();
        View list = records.findViewById(R.id.rv);
        TestApp.waitFor("the withdrawal record", () -> rows(list) == 1);
        assertEquals(records.getString(R.string.Applyfordiamonds, "1200"), ((TextView) row(list, 0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("-1200", ((TextView) row(list, 0).findViewById(R.id.tvNumber)).getText().toString());
        assertEquals(records.getString(R.string.Withdraw_BankStateChecking), ((TextView) row(list, 0).findViewById(R.id.tvState)).getText().toString());
    }

    @Test
    public void anExpiredWalletTokenAsksForThePasswordAgainBeforeACardIsDeleted() {
        user("13940000421", true);
        C.WALLET_TOKEN = "expired";
        ArrayList<CardBean> cards = new ArrayList<>(call(PostRequest.getPostRequest().getCards()).getResult());
        CardCashActivity cash = open(CardCashActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardCashActivity.class)
                .putExtra("list", cards).putExtra("num", "2000")).get();
        tap(cash.findViewById(R.id.flSelectCard));
        View list = inDialog(R.id.rv);
        tap(row(list, 0).findViewById(R.id.ivDelete));
        password("000000");
        TestApp.waitFor("the wrong-password message", () -> cash.getString(R.string.Withdraw_PasswordError, "4")
                .equals(((TextView) inDialog(R.id.txt_msg)).getText().toString()));
        tap(inDialog(R.id.btn_neg));
        password("111111");
        // With its only card deleted the screen closes, as it does when opened without cards.
        waitForToast(cash.getString(R.string.Please_bind_the_bank_card_first));
        assertTrue(cash.isFinishing());
        assertTrue(call(PostRequest.getPostRequest().getCards()).getResult().isEmpty());
    }

    @Test
    public void closingThePasswordDialogLeavesTheScreenItsAnswers() {
        user("13940000451", true);
        C.WALLET_TOKEN = "expired";
        ArrayList<CardBean> cards = new ArrayList<>(call(PostRequest.getPostRequest().getCards()).getResult());
        CardCashActivity cash = open(CardCashActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardCashActivity.class)
                .putExtra("list", cards).putExtra("num", "2000")).get();
        tap(cash.findViewById(R.id.flSelectCard));
        tap(row(inDialog(R.id.rv), 0).findViewById(R.id.ivDelete));
        tap(inDialog(R.id.iv_close));
        ((TextView) cash.findViewById(R.id.etNum)).setText("1000");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitForToast(cash.getString(R.string.Error_DiamondLimit));
    }

    @Test
    public void fiveWrongWalletPasswordsLockTheWallet() {
        user("13940000431", false);
        C.WALLET_TOKEN = "expired";
        BindCardActivity bind = Robolectric.buildActivity(BindCardActivity.class).setup().get();
        TestApp.type(bind, R.id.etCardNumber, CARD);
        tap(bind.findViewById(R.id.tvNext));
        for (int left = 4; left > 0; left--) {
            password("000000");
            String message = bind.getString(R.string.Withdraw_PasswordError, String.valueOf(left));
            TestApp.waitFor(message, () -> message.equals(((TextView) inDialog(R.id.txt_msg)).getText().toString()));
            tap(inDialog(R.id.btn_neg));
        }
        password("000000");
        waitForToast(bind.getString(R.string.Withdraw_PasswoedTryLimit, "600"));
    }

    @Test
    public void anAlipayAccountIsBoundOfferedForWithdrawalAndUnbound() {
        user("13940000441", false);
        ActivityController<MyCoinActivity> walletScreen = wallet("0");
        MyCoinActivity wallet = walletScreen.get();
        tap(wallet.findViewById(R.id.get_money));
        tap(inDialog(R.id.llAliPay));
        BindAliPayActivity bind = open(BindAliPayActivity.class, started(wallet, BindAliPayActivity.class)).get();
        tap(bind.findViewById(R.id.tvNext));
        waitForToast(bind.getString(R.string.Withdraw_AlipayAccount));
        TestApp.type(bind, R.id.etUserName, "li.lei@example.com");
        TestApp.type(bind, R.id.etName, "Li Lei");
        TestApp.type(bind, R.id.etIdCard, "123");
        ((CheckBox) bind.findViewById(R.id.cb)).setChecked(true);
        tap(bind.findViewById(R.id.tvNext));
        waitForToast(bind.getString(R.string.IM_RealnameCertifiedDFail));
        TestApp.type(bind, R.id.etIdCard, ID_NO);
        tap(bind.findViewById(R.id.tvNext));
        TestApp.waitFor("the success dialog", () -> bind.getString(R.string.play_finish)
                .equals(((TextView) inDialog(R.id.tvContent)).getText().toString()));
        tap(inDialog(R.id.tvOk));
        returnResult(walletScreen, bind);

        ActivityController<AliPayCashActivity> cashScreen = open(AliPayCashActivity.class, started(wallet, AliPayCashActivity.class));
        AliPayCashActivity cash = cashScreen.get();
        assertTrue(text(cash, R.id.tvCardType).endsWith("li.lei@example.com"));
        tap(cash.findViewById(R.id.flSelectCard));
        UnBindAliPayActivity unbind = open(UnBindAliPayActivity.class, started(cash, UnBindAliPayActivity.class)).get();
        tap(unbind.findViewById(R.id.tvNext));
        waitForToast(unbind.getString(R.string.Withdraw_BindOutSuccess));
        returnResult(cashScreen, unbind);
        assertTrue(cash.isFinishing());
        assertTrue(call(PostRequest.getPostRequest().get3Pays()).getResult().isEmpty());
    }

    @Test
    public void theCardPickedInTheDialogIsTheOneWithdrawnToAndLeavingRightAfterTypingIsSafe() throws Exception {
        String id = user("13940000471", true);
        IPostRequest api = PostRequest.getPostRequest();
        call(api.bindCard2("6222000033334444", "Li Lei", "", C.WALLET_TOKEN, "8613940000472"));
        call(api.bindCard3("6222000033334444", TestApp.smsCode("8613940000472"), "8613940000472"));
        CoinsSetup.addDiamonds(id, 1500);
        ArrayList<CardBean> cards = new ArrayList<>(call(api.getCards()).getResult());
        assertEquals(2, cards.size());
        ActivityController<CardCashActivity> screen = open(CardCashActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardCashActivity.class)
                .putExtra("list", cards).putExtra("num", "1500"));
        CardCashActivity cash = screen.get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        tap(cash.findViewById(R.id.flSelectCard));
        tap(row(inDialog(R.id.rv), 1));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Fragment form = cash.getSupportFragmentManager().findFragmentById(R.id.flAlipay);
        assertEquals(cards.get(1).getId(), form.getArguments().getString("id"));
        // The tax is asked for a second after typing; the screen is left before that.
        ((TextView) cash.findViewById(R.id.etNum)).setText("1200");
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void theAlipayWithdrawalKeepsOneAmountFormWhenTheScreenIsRecreated() {
        user("13940000461", false);
        IPostRequest api = PostRequest.getPostRequest();
        call(api.bind3Pays("wang.fang@example.com", ID_NO, C.WALLET_TOKEN, "alipay", "Wang Fang"));
        ArrayList<ThreePaysBean> pays = new ArrayList<>(call(api.get3Pays()).getResult());
        ActivityController<AliPayCashActivity> screen = open(AliPayCashActivity.class, new Intent(RuntimeEnvironment.getApplication(), AliPayCashActivity.class)
                .putExtra("list", pays).putExtra("num", "0"));
        screen.recreate();
        ShadowLooper.idleMainLooper();
        int forms = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            forms += f instanceof CashFragment ? 1 : 0;
        }
        assertEquals(1, forms);
    }
}
