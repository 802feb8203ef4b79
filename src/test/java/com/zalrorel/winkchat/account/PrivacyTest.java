package com.zalrorel.winkchat.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;
import com.netease.nimlib.sdk.*;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.*;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zalrorel.winkchat.*;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.BaseBean;
import com.zalrorel.winkchat.model.http.retrofit.*;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.*;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.ServerLog;

/** Privacy, black list, account deletion, feedback, about, wallet password reset. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    @Before
    public void setUp() {
        Ui.fresh();
    }

    private static SettingPrivacyActivity privacy() {
        return Ui.open(SettingPrivacyActivity.class);
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.friend_item_label)).getText().toString();
    }

    @Test
    public void blockedUsersAreListedAndTakenOffAndChatsDeletedAfterConfirming() throws Exception {
        TestLogin.signIn("13911000054", false);
        String blocked = C.USER_ID;
        PostRequest.getPostRequest().setNick("TprvBo").execute();
        TestLogin.signIn("13911000053", false);
        FriendService friends = NIMClient.getService(FriendService.class);
        friends.addToBlackList(blocked); // as the chat screen's menu does
        TestApp.click(privacy(), R.id.blacklist);
        BlackListActivity list = Ui.open(BlackListActivity.class, Ui.started(BlackListActivity.class));
        View row = Ui.row(((LTRecyclerView) list.findViewById(R.id.rv)).getRecyclerView(), 0);
        assertEquals("TprvBo", label(row));
        row.findViewById(R.id.tvRemove).performClick();
        assertTrue(list.getList().isEmpty());
        assertTrue(friends.getBlackList().isEmpty());

        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(blocked, SessionTypeEnum.P2P, "hi"), false);
        assertEquals(1, recentChats());
        SettingPrivacyActivity privacy = privacy();
        TestApp.click(privacy, R.id.delete);
        Ui.clickInDialog(R.id.btn_neg);
        assertEquals(1, recentChats());
        TestApp.click(privacy, R.id.delete);
        Ui.clickInDialog(R.id.btn_pos); // delete all chats
        Ui.awaitToast(R.string.Discover_DeleteVideoSuccess);
        assertEquals(0, recentChats());
    }

    private static int recentChats() {
        int[] got = {-1};
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                got[0] = result.size();
            }
        });
        Ui.await("the recent chats", () -> got[0] >= 0);
        return got[0];
    }

    @Test
    public void deletingTheAccountWaitsTenSecondsAndIsRefusedForANewAccount() {
        TestLogin.signIn("13911000059", false);
        TestApp.click(privacy(), R.id.logout);
        LogOutActivity out = Ui.open(LogOutActivity.class, Ui.started(LogOutActivity.class));
        TextView next = out.findViewById(R.id.tvNext);
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertFalse(next.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(next.isEnabled());
        assertEquals(out.getString(R.string.LogOff_Title), next.getText().toString());
        next.performClick();
        Ui.awaitToast(R.string.LogOff_TooEarly); // the server deletes accounts a week old
        assertEquals(1, UserInfoCache.init().isLogin());
        assertNotNull(UserInfoCache.init().getUser());
        assertFalse(out.isFinishing());
    }

    @Test
    public void feedbackWithAPhotoIsSentAndTheScreenCloses() {
        TestLogin.signIn("13911000057", false);
        UserFeedbackActivity feedback = Ui.open(UserFeedbackActivity.class);
        TestApp.click(feedback, R.id.tvRight);
        Ui.awaitToast(R.string.Feedback_Edit);
        Ui.row(feedback.findViewById(R.id.rv), 0).performClick(); // the "add a photo" slot
        Ui.pickFromAlbum(feedback);
        Ui.await("the photo in the list", () -> feedback.getList().size() == 1);
        TestApp.type(feedback, R.id.etContent, "Tstart finds the app fine");
        TestApp.type(feedback, R.id.etPhoneNumber, "13911000057");
        Ui.pastClickGuard();
        TestApp.click(feedback, R.id.tvRight);
        Ui.awaitToast(R.string.Feedback_Success);
        assertTrue(feedback.isFinishing());
        assertTrue(ServerLog.lines().stream().anyMatch(l ->
                l.endsWith("from user " + C.USER_ID + ": Tstart finds the app fine")));
    }

    @Test
    public void feedbackWhosePhotoCannotBeSentFreesTheScreen() {
        TestLogin.signIn("13911000056", false);
        UserFeedbackActivity feedback = Ui.open(UserFeedbackActivity.class);
        Ui.row(feedback.findViewById(R.id.rv), 0).performClick(); // the "add a photo" slot
        Ui.pickFromAlbum(feedback);
        Ui.await("the photo in the list", () -> feedback.getList().size() == 1);
        TestApp.type(feedback, R.id.etContent, "Tstart has no connection");
        TestApp.offline(() -> {
            Ui.pastClickGuard();
            TestApp.click(feedback, R.id.tvRight);
            Ui.await("the loading to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        });
    }

    private static boolean isAddSlot(View row) {
        Drawable image = ((ImageView) row.findViewById(R.id.iv)).getDrawable();
        return image != null && shadowOf(image).getCreatedFromResId() == R.mipmap.icon_img2;
    }

    @Test
    public void removingOneOfFourFeedbackPhotosBringsTheAddSlotBack() {
        UserFeedbackActivity feedback = Ui.open(UserFeedbackActivity.class);
        RecyclerView rv = feedback.findViewById(R.id.rv);
        for (int n = 1; n <= 4; n++) {
            Ui.row(rv, n - 1).performClick(); // the "add a photo" slot, after the photos
            Ui.pickFromAlbum(feedback);
            int photos = n;
            Ui.await("the photo in the list", () -> feedback.getList().size() == photos);
        }
        assertFalse(isAddSlot(Ui.row(rv, 3))); // four photos, no add slot
        // The rows as the list is told of them. A full layout recounts, so the screen looks right
        // even when the two disagree; the list's animations and positions go by what it is told.
        int[] told = {rv.getAdapter().getItemCount()};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }
        });
        Ui.row(rv, 1).performClick(); // the second photo is taken off
        assertEquals("rows the list was told of", 4, told[0]);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, feedback.getList().size());
        assertEquals(4, rv.getChildCount());
        assertTrue(isAddSlot(Ui.row(rv, 3)));
    }

    @Test
    public void theAboutScreenOpensTheAgreementAsAServerPage() {
        AboutMeActivity about = Ui.open(AboutMeActivity.class);
        assertEquals(View.GONE, about.findViewById(R.id.tvChainName).getVisibility()); // English
        TestApp.click(about, R.id.ll);
        QiPaHtmlActivity page = Ui.open(QiPaHtmlActivity.class, Ui.started(QiPaHtmlActivity.class));
        assertEquals(about.getString(R.string.AboutUs_Agreement),
                ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        WebView web = page.findViewById(R.id.wb);
        Ui.await("the page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Privacy policy"));
    }

    private static boolean walletPasswordIs(String password) {
        BaseBean<?>[] got = new BaseBean<?>[1];
        PostRequest.setmCallbackListener((type, key, body) -> {
            if (type == ResponseType.type.WRITE_PASSWORD) {
                got[0] = (BaseBean<?>) body;
            }
        });
        PostRequest.writePassword(password);
        Ui.await("the password check", () -> got[0] != null);
        return got[0].isOk();
    }

    @Test
    public void theWalletPasswordIsResetWithTheSmsCode() {
        String phone = "+8613911000058";
        TestLogin.signIn("13911000058", false);
        EditPasswordActivity edit = Ui.open(EditPasswordActivity.class);
        TextView sent = edit.findViewById(R.id.tvMsg);
        Ui.await("the code sent", () -> sent.getVisibility() == View.VISIBLE);
        assertTrue(sent.getText().toString().contains(phone));
        String code = TestApp.smsCode(phone);
        TextView done = edit.findViewById(R.id.tvSuccess);
        TestApp.type(edit, R.id.etPassword, "246810");
        TestApp.type(edit, R.id.etCode, code.substring(1));
        assertFalse(done.isEnabled()); // the code has 5 characters
        TestApp.type(edit, R.id.etCode, code.equals("00000") ? "11111" : "00000");
        assertTrue(done.isEnabled());
        done.performClick();
        // Refused; the screen asks for a new code at once, which comes only a minute after the last.
        Ui.awaitToast(R.string.Access_frequency_is_too_fast);
        assertFalse(edit.isFinishing());

        TestApp.type(edit, R.id.etCode, code);
        Ui.pastClickGuard();
        done.performClick();
        Ui.awaitToast(R.string.Withdraw_SetPasswordSuccess);
        assertTrue(edit.isFinishing());
        assertTrue(walletPasswordIs("246810"));
    }

    @Test
    public void aResetRefusedByTheServerIsNotShownAsDone() {
        TestLogin.signIn("13970000002", false);
        EditPasswordActivity first = Ui.open(EditPasswordActivity.class);
        Ui.await("the code sent", () -> first.findViewById(R.id.tvMsg).getVisibility() == View.VISIBLE);
        String code = TestApp.smsCode("+8613970000002");
        // Opened again at once: no new code yet, so this screen has none to send back with it.
        EditPasswordActivity edit = Ui.open(EditPasswordActivity.class);
        Ui.awaitToast(R.string.Access_frequency_is_too_fast);
        String tooFast = TestApp.toastText();
        TestApp.type(edit, R.id.etPassword, "135790");
        TestApp.type(edit, R.id.etCode, code);
        Ui.pastClickGuard();
        TestApp.click(edit, R.id.tvSuccess);
        Ui.await("the answer", () -> !tooFast.equals(TestApp.toastText()));
        assertEquals(edit.getString(R.string.service_busy), TestApp.toastText());
        assertFalse(edit.isFinishing());
        assertFalse(walletPasswordIs("135790"));
    }
}
