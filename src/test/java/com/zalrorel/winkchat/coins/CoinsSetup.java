package com.zalrorel.winkchat.coins;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.TestLogin;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.http.retrofit.IPostRequest;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.utils.extend.ViewConstant;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;
import com.lt.ltviews.lt_recyclerview.LtAdapter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import server.ApiServer;
import server.ServerLog;

/** What the coin tests share: users with coins, gifts or diamonds, the app's dialogs, screens that return a result. */
final class CoinsSetup {
    private CoinsSetup() {
    }

    /** Phone login of "+86" + number through the app; returns the user's id. */
    static String signIn(String number) {
        TestApp.server();
        // Preferences (with the cached config) start empty in every test, as on a fresh install.
        C.configSuccessTime = 0;
        TestLogin.signIn(number, false);
        return UserInfoCache.init().getUser().getResult().getId();
    }

    /** The server's config (products, rewards), as the home screen loads it. */
    static void loadConfig() {
        PostRequest.setmCallbackListener(null);
        PostRequest.getConfig(C.SERVER_TOKEN);
        TestApp.waitFor("the config", () -> com.zalrorel.winkchat.model.beans.Config.getConfig() != null);
    }

    /** The sender signs in, takes the receiver's invite code (50 coins) and sends roses; then the receiver signs in again. */
    static void roses(String sender, String receiver, int count) {
        String receiverId = signIn(receiver);
        String code = UserInfoCache.init().getUser().getResult().getInvite_code();
        signIn(sender);
        IPostRequest api = PostRequest.getPostRequest();
        call(api.useInviteCode(code));
        for (int i = 0; i < count; i++) {
            call(api.giftDonate(receiverId, 1, 1, false, 1, "", "", 0));
        }
        signIn(receiver);
    }

    static <T> T call(retrofit2.Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adds diamonds on the server: withdrawals need 1000, which would take weeks of gifts bought
     * with daily sign-in coins.
     */
    static void addDiamonds(String userId, int diamonds) throws ReflectiveOperationException {
        Object store = field(ApiServer.class, null, "store");
        Object user = ((Map<?, ?>) field(store.getClass(), store, "users")).get(userId);
        synchronized (store) {
            Field f = user.getClass().getDeclaredField("diamond");
            f.setAccessible(true);
            f.setInt(user, f.getInt(user) + diamonds);
        }
    }

    private static Object field(Class<?> type, Object of, String name) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    static boolean logged(String text) {
        for (String line : ServerLog.lines()) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A view of the newest showing dialog that has it. */
    static View inDialog(int id) {
        View[] found = new View[1];
        TestApp.waitFor("a dialog with " + id, () -> (found[0] = findInDialog(id)) != null);
        return found[0];
    }

    static View findInDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Lets the server's answers of the last second arrive. */
    static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A click as a person makes it, later than the 500 ms the app's click guards ignore. */
    static void tap(View v) {
        ViewConstant.INSTANCE.setClickTime(0);
        v.performClick();
    }

    /** Types the wallet password into the app's six-digit dialog. */
    static void password(String digits) {
        View box = inDialog(R.id.et_pwd);
        ((TextView) box).setText(digits);
        TestApp.waitFor("the password dialog to close", () -> !box.isAttachedToWindow() || findInDialog(R.id.et_pwd) != box);
    }

    private static RecyclerView recycler(View list) {
        return list instanceof RecyclerView ? (RecyclerView) list : ((LTRecyclerView) list).getRecyclerView();
    }

    /** Data row of a RecyclerView (or the one inside an LTRecyclerView) once it is laid out. */
    static View row(View list, int position) {
        RecyclerView rv = recycler(list);
        int at = rv.getAdapter() instanceof LtAdapter ? ((LtAdapter) rv.getAdapter()).getHeadListSize() + position : position;
        View[] row = new View[1];
        TestApp.waitFor("row " + position, () -> {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(at);
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        return row[0];
    }

    /** Data rows (without an LtAdapter's header, tail and refresh rows). */
    static int rows(View list) {
        RecyclerView.Adapter<?> a = recycler(list).getAdapter();
        return a == null ? 0 : a instanceof LtAdapter ? ((LtAdapter) a).getLtItemCount() : a.getItemCount();
    }

    /**
     * Brings the screen that started the child back, as Android does when the child finishes:
     * onRestart and onStart, the child's result, then onResume.
     */
    static void returnResult(ActivityController<?> parent, Activity child) {
        TestApp.waitFor("the screen to finish", child::isFinishing);
        parent.pause().stop().restart();
        Shadows.shadowOf(parent.get()).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
        parent.resume();
    }

    static Intent started(Activity from, Class<?> type) {
        Intent[] i = new Intent[1];
        TestApp.waitFor(type.getSimpleName() + " to start", () -> {
            Intent next = Shadows.shadowOf(from).getNextStartedActivity();
            while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                next = Shadows.shadowOf(from).getNextStartedActivity();
            }
            return (i[0] = next) != null;
        });
        return i[0];
    }
}
