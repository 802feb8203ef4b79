// Stand-in for SVGAPlayer's SVGAParser (not served by any registry): checks that the animation file
// is there (an asset that opens, a URL that answers 200 with a body) and calls back on the main
// thread: onComplete with an SVGAVideoEntity, or onError for a missing asset or a failed URL. The
// file is read but not decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            boolean found;
            try (InputStream in = context.getAssets().open(name)) {
                found = readAll(in) > 0;
            } catch (IOException e) {
                found = false;
            }
            deliver(found, callback);
        });
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            boolean found = false;
            try {
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (connection instanceof HttpURLConnection
                        && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                    ((HttpURLConnection) connection).disconnect();
                } else {
                    try (InputStream in = connection.getInputStream()) {
                        found = readAll(in) > 0;
                    }
                }
            } catch (IOException e) {
                found = false;
            }
            deliver(found, callback);
        });
    }

    private static long readAll(InputStream in) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) > 0) {
            total += n;
        }
        return total;
    }

    private static void deliver(boolean found, ParseCompletion callback) {
        MAIN.post(() -> {
            if (found) {
                callback.onComplete(new SVGAVideoEntity());
            } else {
                callback.onError();
            }
        });
    }
}
