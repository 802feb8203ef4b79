// Stand-in for the app's server (not available): one parsed request.
package server;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST as the app sends it: path (without the leading "/"), header token, form fields or
 * multipart parts, and the signed-in user when the token is known.
 */
final class Req {
    final String path;
    final String token;
    final Map<String, String> fields = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Content type of each file part, as the app declared it. */
    final Map<String, String> fileTypes = new HashMap<>();
    Store.UserRec user;

    Req(String path, String token) {
        this.path = path;
        this.token = token;
    }

    String str(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    boolean has(String name) {
        String v = fields.get(name);
        return v != null && !v.isEmpty();
    }

    long num(String name) {
        try {
            return Long.parseLong(str(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int integer(String name) {
        return (int) num(name);
    }
}
