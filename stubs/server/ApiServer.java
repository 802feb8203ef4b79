// Stand-in for the app's server (not available to this build): a small in-memory replacement
// serving every call of IPostRequest on 127.0.0.1, for the tests and for running the app locally.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: {@link #start()} / {@link #start(int)} give the base URL for Urls.POST_BASE_URL,
 * {@link #stop()} ends it (and forgets all state). Every call is a POST answered with HTTP 200 and
 * the JSON envelope {ok, result, error_code, description}; the user is found from the "token"
 * header (the sign, appkey and timestamp headers are not checked). Uploaded files are served back
 * by GET under files/.
 */
public final class ApiServer {
    interface Handler {
        Map<String, Object> handle(Req r);
    }

    /** error_code of TOKEN_INVALID, as constant/Errorcode has it. */
    static final int TOKEN_INVALID_CODE = 401;
    static final int REFUSED_CODE = 400;

    private static final Gson GSON = new Gson();
    private static HttpServer http;
    private static ExecutorService executor;
    private static Store store;
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Paths answered without a signed-in user. */
    private static final Map<String, Handler> OPEN_ROUTES = new HashMap<>();

    private ApiServer() {
    }

    /**
     * Starts on 127.0.0.1 at a free port; returns the base URL, e.g. "http://127.0.0.1:41234/".
     */
    public static String start() throws IOException {
        return start(0);
    }

    /**
     * Starts on 127.0.0.1 at port (0 = any free port); returns the base URL.
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        ROUTES.clear();
        OPEN_ROUTES.clear();
        AuthApi.register(store);
        ProfileApi.register(store);
        SocialApi.register(store);
        CallApi.register(store);
        MoneyApi.register(store);
        http.createContext("/", ApiServer::serve);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        ServerLog.print("listening on " + baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            ServerLog.print("stopped");
        }
        http = null;
        executor = null;
        store = null;
    }

    /**
     * Runs the server alone: optional argument = port (default: a free one).
     */
    public static void main(String[] args) throws Exception {
        String baseUrl = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Point the app at it with -Dwinkchat.baseUrl=" + baseUrl);
        Thread.currentThread().join();
    }

    static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    static void openRoute(String path, Handler handler) {
        OPEN_ROUTES.put(path, handler);
    }

    // ---- replies ----

    static Map<String, Object> ok(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", true);
        m.put("result", result);
        return m;
    }

    static Map<String, Object> fail(String description) {
        return fail(description, null);
    }

    static Map<String, Object> fail(String description, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", false);
        m.put("result", result);
        m.put("error_code", "TOKEN_INVALID".equals(description) ? TOKEN_INVALID_CODE : REFUSED_CODE);
        m.put("description", description);
        return m;
    }

    /** A JSON object from key, value pairs (null values are left out). */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---- HTTP ----

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Store s = store;
            if (s == null) {
                send(ex, 503, "application/json", bytes(fail("SERVER_STOPPED")));
                return;
            }
            if ("GET".equals(ex.getRequestMethod())) {
                Store.FileRec f;
                synchronized (s) {
                    f = path.startsWith("files/") ? s.files.get(fileId(path)) : null;
                }
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.contentType, f.bytes);
                }
                return;
            }
            Req r = parse(ex, path);
            Map<String, Object> reply;
            synchronized (s) {
                reply = dispatch(s, r);
            }
            send(ex, 200, "application/json; charset=utf-8", bytes(reply));
        } catch (RuntimeException e) {
            ServerLog.print("error on " + ex.getRequestURI() + ": " + e);
            send(ex, 200, "application/json; charset=utf-8", bytes(fail("RPC_ERROR")));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> dispatch(Store s, Req r) {
        Handler open = OPEN_ROUTES.get(r.path);
        if (open != null) {
            r.user = s.userByToken(r.token);
            return open.handle(r);
        }
        Handler handler = ROUTES.get(r.path);
        if (handler == null) {
            return fail("NOT_FOUND");
        }
        if (s.replacedTokens.contains(r.token)) {
            return fail("OTHER_DEVICE_ONLINE");
        }
        r.user = s.userByToken(r.token);
        if (r.user == null) {
            return fail("TOKEN_INVALID");
        }
        return handler.handle(r);
    }

    private static long fileId(String path) {
        String name = path.substring("files/".length());
        int dot = name.indexOf('.');
        try {
            return Long.parseLong(dot < 0 ? name : name.substring(0, dot));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static byte[] bytes(Map<String, Object> reply) {
        return GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req(path, ex.getRequestHeaders().getFirst("token"));
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(r, body, type);
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                r.fields.put(k, v);
            }
        }
        return r;
    }

    /** Parts with a file name go to files, the others to fields. */
    private static void parseMultipart(Req r, byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + "boundary=".length()).replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the boundary
            byte[] content = new byte[Math.max(0, contentEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = headerParam(head, "name");
            if (name != null) {
                if (headerParam(head, "filename") != null) {
                    r.files.put(name, content);
                    r.fileTypes.put(name, partType(head));
                } else {
                    r.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String param) {
        String key = " " + param + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + param + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + key.length());
        return end < 0 ? null : head.substring(i + key.length(), end);
    }

    private static String partType(String head) {
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) {
                return line.substring("content-type:".length()).trim();
            }
        }
        return "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
