// Stand-in for the app's server (not available): log of the local replacement server.
package server;

import java.util.ArrayList;
import java.util.List;

/**
 * What the server prints (System.out), kept in memory too. The SMS codes it "sends" appear only
 * here, as lines "SMS to <phone>: your verification code is <code>".
 */
public final class ServerLog {
    private static final List<String> LINES = new ArrayList<>();

    private ServerLog() {
    }

    static void print(String line) {
        synchronized (LINES) {
            LINES.add(line);
        }
        System.out.println("[server] " + line);
    }

    /**
     * Every line printed so far, oldest first.
     */
    public static List<String> lines() {
        synchronized (LINES) {
            return new ArrayList<>(LINES);
        }
    }
}
