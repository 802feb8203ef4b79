package com.zalrorel.winkchat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import com.zalrorel.winkchat.constant.Urls;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import server.ApiServer;
import server.ServerLog;

/**
 * What the tests share: the replacement server from stubs/server on 127.0.0.1, the app pointed at
 * it by the winkchat.baseUrl setting, and waiting for the app's requests to come back.
 */
public final class TestApp {
    private static String baseUrl;

    private TestApp() {
    }

    /** Starts the server once per sandbox and points the app at it; call before the app's classes load. */
    public static synchronized String server() {
        // Robolectric's main thread is Android's main thread, which Android names "main"
        // (IToast only builds its toast there).
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Thread.currentThread().setName("main");
        }
        if (baseUrl == null) {
            // Retrofit delivers callbacks on the main thread on Android ("Dalvik"), as the app expects.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                baseUrl = ApiServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("winkchat.baseUrl", baseUrl);
        }
        return baseUrl;
    }

    /** Takes the server off the network for a while, as when the phone has no connection. */
    public static void offline(Runnable whileOffline) {
        server();
        ApiServer.stop();
        try {
            whileOffline.run();
        } finally {
            try {
                ApiServer.start(Integer.parseInt(baseUrl.replaceAll(".*:(\\d+)/$", "$1")));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final AtomicInteger failedAnswers = new AtomicInteger();

    /**
     * Points the app for a while at a server that answers each request with HTTP 500 and no body,
     * as a failing server does.
     */
    public static void failing(Runnable whileFailing) {
        server();
        HttpServer failing;
        try {
            failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        failing.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
            failedAnswers.incrementAndGet();
        });
        failing.start();
        String working = Urls.POST_BASE_URL;
        Urls.POST_BASE_URL = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
        PostRequest.clearRequest();
        failedAnswers.set(0);
        try {
            whileFailing.run();
        } finally {
            Urls.POST_BASE_URL = working;
            PostRequest.clearRequest();
            failing.stop(0);
        }
    }

    /** Waits until the failing server has answered n requests and the app has had the answers. */
    public static void waitForFailedAnswers(int n) {
        waitFor(n + " failed answers", () -> failedAnswers.get() >= n);
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds, letting the server's answers arrive. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The last SMS code the server "sent" to that phone; the server prints it to its log only. */
    public static String smsCode(String phone) {
        Pattern p = Pattern.compile("SMS to " + Pattern.quote(phone) + ": your verification code is (\\d+)");
        List<String> lines = ServerLog.lines();
        for (int i = lines.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(lines.get(i));
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    /** Waits for the activity to start another screen and brings that screen up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            Intent i = Shadows.shadowOf(from).getNextStartedActivity();
            while (i != null && !type.getName().equals(i.getComponent().getClassName())) {
                i = Shadows.shadowOf(from).getNextStartedActivity();
            }
            started[0] = i;
            return i != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    public static void waitForToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(toastText()));
    }

    /** The text of the latest toast, also of one with its own view (IToast's). */
    public static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView tv = toast.getView().findViewById(R.id.toast_tv);
            if (tv != null) {
                return tv.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }
}
