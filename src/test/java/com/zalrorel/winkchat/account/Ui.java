package com.zalrorel.winkchat.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrorel.winkchat.*;
import com.zalrorel.winkchat.constant.C;
import com.zalrorel.winkchat.model.beans.UserInfoBean;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.extend.ViewConstant;
import java.io.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.*;
import me.iwf.photopicker.PhotoPickerActivity;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** What the account tests share: waiting, toasts, dialogs, started screens, photos. */
final class Ui {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    /** Screens started and not yet looked at. */
    private static final List<Intent> STARTED = new ArrayList<>();

    private Ui() {
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Resets the static state that goes with the preferences (those are reset per test). */
    static void fresh() {
        TestApp.server();
        ViewConstant.INSTANCE.setClickId(0);
        pastClickGuard();
        STARTED.clear();
        C.configSuccessTime = 0;
    }

    /**
     * As if half a second had passed: the app's guard against double clicks (ViewConstant) drops
     * a second click on the same view within 500 ms of wall-clock time.
     */
    static void pastClickGuard() {
        ViewConstant.INSTANCE.setClickTime(0);
    }

    /** Like TestApp.waitFor, but the looper's clock runs too (100 ms a step), so delayed posts happen. */
    static void await(String what, BooleanSupplier condition) {
        TestApp.waitFor(what, () -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    static void awaitToast(int text) {
        String s = RuntimeEnvironment.getApplication().getString(text);
        await("toast \"" + s + "\"", () -> s.equals(TestApp.toastText()));
    }

    static <T extends View> T inDialog(int id) {
        return inDialog(v -> v.getId() == id);
    }

    /** The first matching view of the newest showing dialog having one. */
    @SuppressWarnings("unchecked")
    static <T extends View> T inDialog(Predicate<View> which) {
        View[] found = new View[1];
        await("a dialog with that view", () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing()) {
                    found[0] = find(shown.get(i).getWindow().getDecorView(), which);
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    static void clickInDialog(int id) {
        clickInDialog(v -> v.getId() == id);
    }

    static void clickInDialog(String text) {
        clickInDialog(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static void clickInDialog(Predicate<View> which) {
        pastClickGuard();
        inDialog(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View root, Predicate<View> which) {
        if (which.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), which);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Waits until the app starts a screen of that type; returns its intent. */
    static Intent started(Class<? extends Activity> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        await(type.getSimpleName() + " to start", () -> {
            for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
                STARTED.add(i);
            }
            STARTED.stream().filter(i -> is(i, type)).findFirst().ifPresent(i -> found[0] = i);
            return STARTED.remove(found[0]);
        });
        return found[0];
    }

    static boolean is(Intent intent, Class<?> type) {
        return intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
    }

    /** Waits until the screen starts something matching for a result; returns that request. */
    static ShadowActivity.IntentForResult forResult(Activity screen, Predicate<Intent> which) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        await("a screen started for a result", () -> {
            ShadowActivity.IntentForResult i = shadowOf(screen).getNextStartedActivityForResult();
            while (i != null && !which.test(i.intent)) {
                i = shadowOf(screen).getNextStartedActivityForResult();
            }
            return (found[0] = i) != null;
        });
        return found[0];
    }

    static void answer(Activity screen, ShadowActivity.IntentForResult request, int resultCode, Intent data) {
        shadowOf(screen).receiveResult(request.intent, resultCode, data);
        ShadowLooper.idleMainLooper();
    }

    /** On the open photo sheet: "from the album", and the picker hands back a new picture. */
    static void pickFromAlbum(Activity screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickInDialog(R.id.select_from_pic);
        ShadowActivity.IntentForResult picker = forResult(screen, i -> is(i, PhotoPickerActivity.class));
        File photo = png(new File(Environment.getExternalStorageDirectory(), "DCIM/p" + System.nanoTime() + ".png"));
        answer(screen, picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new ArrayList<>(Arrays.asList(photo.getAbsolutePath()))));
    }

    /** The system cropper writes its square to the "output" the screen asked for. */
    static void crop(Activity screen) {
        ShadowActivity.IntentForResult crop = forResult(screen, i -> "com.android.camera.action.CROP".equals(i.getAction()));
        png(new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()));
        answer(screen, crop, Activity.RESULT_OK, new Intent());
    }

    static File png(File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** The item view at that adapter position, after a layout pass. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The signed-in user's profile as the server has it now. */
    static UserInfoBean selfBean() {
        UserInfoBean[] got = new UserInfoBean[1];
        PostRequest.getUserInfo((type, key, body) -> got[0] = (UserInfoBean) body);
        await("own profile", () -> got[0] != null);
        return got[0];
    }

    static UserInfoBean.ResultBean self() {
        return selfBean().getResult();
    }
}
