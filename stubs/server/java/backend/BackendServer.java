package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static backend.Json.list;
import static backend.Json.map;
import static backend.Json.num;
import static backend.Json.obj;
import static backend.Json.str;

/**
 * A small working replacement for the app's backend (see stubs/server/README.md). It answers the
 * app's absolute https URLs once the JVM maps the app's hosts to 127.0.0.1
 * (-Djdk.net.hosts.file=stubs/server/hosts) and trusts this server's certificate
 * (-Djavax.net.ssl.trustStore=stubs/server/truststore.p12).
 *
 * <p>System properties: backend.dir (default stubs/server, looked up from the working directory
 * and its parents), backend.httpsPort (443), backend.httpPort (80; -1 turns a listener off, 0 picks
 * a free port), backend.storePassword (changeit), backend.tokenTtlSeconds (604800).
 */
public final class BackendServer {
    private static BackendServer current;

    private final Store store;
    private final File dir;
    private final byte[] video;
    private HttpsServer https;
    private HttpServer http;
    private ExecutorService pool;
    private java.net.DatagramSocket ntp;

    /** How far this server's clock (the time its SNTP side answers) runs ahead of the machine's, in ms. */
    public static volatile long clockOffsetMs;

    /** Raised when a request presents an access token that is unknown or expired. */
    private static final class TokenError extends RuntimeException {
        TokenError() {
            super("invalid token", null, false, false);
        }
    }

    /** One parsed request: query, form and multipart text fields all land in params. */
    static final class Req {
        String method, host, path;
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();
        Map<String, Object> json = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String h(String k) {
            String v = headers.get(k.toLowerCase());
            return v == null ? "" : v;
        }

        String p(String k) {
            String v = params.get(k);
            if (v == null && json.get(k) != null) {
                v = String.valueOf(json.get(k));
            }
            return v == null ? "" : v;
        }

        long l(String k, long def) {
            return num(p(k), def);
        }
    }

    static final class Resp {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private BackendServer(File dir) throws IOException {
        this.dir = dir;
        String text = new String(readAll(new FileInputStream(new File(dir, "data.json"))), StandardCharsets.UTF_8);
        long ttl = Long.getLong("backend.tokenTtlSeconds", 604800L) * 1000L;
        this.store = new Store(map(Json.parse(text)), ttl);
        this.video = readAll(new FileInputStream(new File(dir, "media/sample.mp4")));
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts the server (once per JVM; later calls return the running one). */
    public static synchronized BackendServer start() {
        if (current != null) {
            return current;
        }
        try {
            initJdkTls();
            BackendServer s = new BackendServer(findDir());
            s.listen(Integer.getInteger("backend.httpsPort", 443), Integer.getInteger("backend.httpPort", 80));
            current = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend server failed to start: " + e, e);
        }
    }

    /**
     * Robolectric puts its Conscrypt provider first, and the JDK's TLS (this server's HTTPS side) fails
     * to set up its EC groups through it on the first handshake; so that setup runs once here with any
     * such provider set aside.
     */
    private static void initJdkTls() throws Exception {
        java.security.Provider first = java.security.Security.getProviders()[0];
        boolean conscrypt = first.getClass().getName().startsWith("org.conscrypt.");
        if (conscrypt) {
            java.security.Security.removeProvider(first.getName());
        }
        try {
            SSLContext.getDefault().createSSLEngine();
        } finally {
            if (conscrypt) {
                java.security.Security.insertProviderAt(first, 1);
            }
        }
    }

    /** Stops the running server and drops its state; the next start() begins from data.json again. */
    public static synchronized void stop() {
        if (current == null) {
            return;
        }
        if (current.https != null) {
            current.https.stop(0);
        }
        if (current.http != null) {
            current.http.stop(0);
        }
        if (current.ntp != null) {
            current.ntp.close();
        }
        current.pool.shutdownNow();
        current = null;
    }

    public static synchronized BackendServer current() {
        return current;
    }

    public int httpsPort() {
        return https == null ? -1 : https.getAddress().getPort();
    }

    public int httpPort() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Counters by key, e.g. "path:/meow/list", "stats:report-v2:events", "event:video_play". */
    public static Map<String, Long> stats() {
        BackendServer s = current();
        return s == null ? new TreeMap<String, Long>() : s.counters();
    }

    public Map<String, Long> counters() {
        Map<String, Long> out = new TreeMap<>();
        for (Map.Entry<String, AtomicLong> e : store.counters.entrySet()) {
            out.put(e.getKey(), e.getValue().get());
        }
        return out;
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start();
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                stop();
            }
        }));
        System.out.println("backend server ready: https " + s.httpsPort() + ", http " + s.httpPort() + ", data " + s.dir);
        Thread.currentThread().join();
    }

    private static File findDir() {
        String prop = System.getProperty("backend.dir");
        if (prop != null) {
            return new File(prop).getAbsoluteFile();
        }
        File d = new File("").getAbsoluteFile();
        while (d != null) {
            File f = new File(d, "stubs/server");
            if (new File(f, "data.json").isFile()) {
                return f;
            }
            d = d.getParentFile();
        }
        throw new IllegalStateException("stubs/server/data.json not found; set -Dbackend.dir");
    }

    private void listen(int httpsPort, int httpPort) throws Exception {
        pool = Executors.newFixedThreadPool(8, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-server");
                t.setDaemon(true);
                return t;
            }
        });
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) {
                serve(ex);
            }
        };
        if (httpsPort >= 0) {
            char[] pw = System.getProperty("backend.storePassword", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            InputStream in = new FileInputStream(new File(dir, "server.p12"));
            try {
                ks.load(in, pw);
            } finally {
                in.close();
            }
            // The JDK's own TLS provider: inside Robolectric, Conscrypt comes first and cannot serve
            // through the JDK's HttpsServer.
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm(), "SunJSSE");
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", handler);
            https.setExecutor(pool);
            https.start();
        }
        int ntpPort = Integer.getInteger("backend.ntpPort", 123);
        if (ntpPort >= 0) {
            try {
                ntp = new java.net.DatagramSocket(new InetSocketAddress("127.0.0.1", ntpPort));
            } catch (java.net.SocketException e) {
                System.err.println("backend: no SNTP on port " + ntpPort + ": " + e);
            }
        }
        if (ntp != null) {
            final java.net.DatagramSocket socket = ntp;
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    serveNtp(socket);
                }
            }, "backend-ntp");
            t.setDaemon(true);
            t.start();
        }
        if (httpPort >= 0) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 64);
            http.createContext("/", handler);
            http.setExecutor(pool);
            http.start();
        }
    }

    /**
     * SNTP (RFC 4330) for the pool.ntp.org sync: each 48-byte client request gets a server reply
     * (mode 4, stratum 2) whose receive and transmit times are this server's clock.
     */
    private void serveNtp(java.net.DatagramSocket socket) {
        byte[] in = new byte[48];
        while (!socket.isClosed()) {
            try {
                java.net.DatagramPacket p = new java.net.DatagramPacket(in, in.length);
                socket.receive(p);
                // The reply time is the machine clock with clockOffsetMs added, so a nonzero
                // offset makes the synced time differ from the machine's. The pool.ntp.org servers
                // this answers for give their own UTC time.
                long now = System.currentTimeMillis() + clockOffsetMs;
                byte[] out = new byte[48];
                out[0] = 0x24; // LI 0, version 4, mode 4 (server)
                // Stratum 2 is claimed, yet the reference identifier, reference timestamp, poll,
                // precision, root delay and root dispersion stay zero, and the version is fixed at
                // 4. An RFC 4330 server fills these in and copies the client's version and poll.
                // Receive and transmit times are also the same instant here.
                out[1] = 2;
                System.arraycopy(in, 40, out, 24, 8); // originate = the client's transmit time
                ntpTime(out, 32, now);
                ntpTime(out, 40, now);
                socket.send(new java.net.DatagramPacket(out, out.length, p.getSocketAddress()));
                store.count("ntp:requests", 1);
            } catch (IOException e) {
                // closed by stop(), or a bad packet: wait for the next one
            }
        }
    }

    private static void ntpTime(byte[] b, int at, long millis) {
        long seconds = millis / 1000 + 2208988800L;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            b[at + i] = (byte) seconds;
            seconds >>= 8;
            b[at + 4 + i] = (byte) fraction;
            fraction >>= 8;
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) {
        try {
            Req r = read(ex);
            store.count("path:" + r.path, 1);
            Resp resp;
            try {
                resp = media(r);
                if (resp == null) {
                    synchronized (store) {
                        resp = route(r);
                    }
                }
            } catch (TokenError e) {
                resp = fail(5658, "invalid token");
            } catch (RuntimeException e) {
                e.printStackTrace();
                resp = fail(500, String.valueOf(e));
            }
            send(ex, r, resp);
        } catch (IOException e) {
            // the client went away; nothing to answer
        } finally {
            ex.close();
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) {
                r.headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        String host = r.h("host");
        r.host = host.contains(":") ? host.substring(0, host.indexOf(':')) : host;
        r.path = ex.getRequestURI().getRawPath();
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        if (r.h("content-encoding").toLowerCase().contains("gzip") && body.length > 0) {
            body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
        }
        r.body = body;
        String type = r.h("content-type").toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(r, r.h("content-type"));
        } else if (body.length > 0 && !type.startsWith("application/octet-stream")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    r.json = map(Json.parse(text));
                } catch (RuntimeException ignored) {
                    // not JSON after all
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text, r.params);
            }
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseMultipart(Req r, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String s = new String(r.body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            pos += delim.length();
            if (s.startsWith("--", pos)) {
                break;
            }
            int headEnd = s.indexOf("\r\n\r\n", pos);
            int next = headEnd < 0 ? -1 : s.indexOf("\r\n" + delim, headEnd + 4);
            if (next < 0) {
                break;
            }
            String head = s.substring(pos, headEnd);
            byte[] content = s.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name != null) {
                if (file != null) {
                    r.files.put(name, content);
                    String ct = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            ct = line.substring(13).trim();
                        }
                    }
                    r.fileTypes.put(name, ct);
                } else {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        String k = key + "=\"";
        int i = head.indexOf(k);
        while (i > 0 && Character.isLetter(head.charAt(i - 1))) {
            i = head.indexOf(k, i + 1);
        }
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + k.length());
        return end < 0 ? null : head.substring(i + k.length(), end);
    }

    private void send(HttpExchange ex, Req r, Resp resp) throws IOException {
        byte[] body = resp.body;
        int status = resp.status;
        ex.getResponseHeaders().set("Content-Type", resp.type);
        if (resp.type.startsWith("video/")) {
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            String range = r.h("range");
            if (range.startsWith("bytes=") && status == 200) {
                String[] se = range.substring(6).split("-", -1);
                // A range with no start, such as bytes=-500, is read here as bytes 0 to 500. HTTP
                // range requests read it as the last 500 bytes of the body.
                long start = se[0].isEmpty() ? 0 : Long.parseLong(se[0].trim());
                long end = se.length > 1 && !se[1].trim().isEmpty() ? Long.parseLong(se[1].trim()) : body.length - 1;
                end = Math.min(end, body.length - 1);
                if (start > end) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
                byte[] part = new byte[(int) (end - start + 1)];
                System.arraycopy(body, (int) start, part, 0, part.length);
                body = part;
                status = 206;
            }
        }
        if ("HEAD".equals(r.method)) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static Resp ok(Object data) {
        return json(200, obj("code", 0, "msg", "success", "message", "success", "data", data));
    }

    private static Resp fail(int code, String msg) {
        return json(200, obj("code", code, "msg", msg, "message", msg, "data", null));
    }

    private static Resp json(int status, Object body) {
        return new Resp(status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Resp html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Resp(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- identity

    /** The account of the presented access token, null when none is presented. */
    private Store.Account user(Req r) {
        String auth = r.h("authorization").trim();
        if (auth.regionMatches(true, 0, "Bearer", 0, 6)) {
            auth = auth.substring(6).trim();
        }
        if (auth.isEmpty() || "null".equals(auth)) {
            return null;
        }
        Store.Account a = store.byToken(auth);
        if (a == null) {
            throw new TokenError();
        }
        return a;
    }

    private Store.Account needUser(Req r) {
        Store.Account a = user(r);
        if (a == null) {
            throw new TokenError();
        }
        return a;
    }

    /** "u:sid" for a logged-in caller, otherwise "d:" plus the first device id the request carries. */
    private String who(Req r) {
        Store.Account a = user(r);
        if (a != null) {
            return "u:" + a.sid;
        }
        for (String id : new String[]{r.h("gaid"), r.p("deviceId"), r.p("gaid"), r.h("dpid"), r.p("dpid"), r.p("android_id"), r.h("uuid")}) {
            if (!id.isEmpty()) {
                return "d:" + id;
            }
        }
        return "d:anonymous";
    }

    // ---------------------------------------------------------------- media and pages (no lock)

    private Resp media(Req r) {
        String p = r.path;
        if (p.startsWith("/media/upload/")) {
            String id = p.substring(14);
            byte[] b = store.uploads.get(id);
            return b == null ? json(404, obj("code", 404, "msg", "not found")) : new Resp(200, store.uploadTypes.get(id), b);
        }
        if (p.startsWith("/media/video/") || p.endsWith(".mp4")) {
            store.count("media:video", 1);
            // a video path neither a catalogue id nor data.json names: 404, like a removed file
            String id = p.substring(p.lastIndexOf('/') + 1).replaceAll("\\.mp4$", "");
            if (p.startsWith("/media/video/") && !store.videos.containsKey(id) && !Json.write(store.data).contains(p)) {
                return json(404, obj("code", 4004, "msg", "video not found"));
            }
            return new Resp(200, "video/mp4", video);
        }
        String lower = p.toLowerCase();
        if (p.startsWith("/media/") || lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".webp")) {
            store.count("media:image", 1);
            int w = 96, h = 160;
            if (p.startsWith("/media/avatar/") || p.contains("-head")) {
                w = 64;
                h = 64;
            } else if (p.startsWith("/media/flag/")) {
                w = 48;
                h = 32;
            }
            return new Resp(200, "image/png", Media.png(w, h, p));
        }
        return null;
    }

    // ---------------------------------------------------------------- routing

    private Resp route(Req r) {
        String p = r.path;
        if (p.startsWith("/feed-api/pgc/v1/author/") && p.endsWith("/recommendation")) {
            return recommendAuthors(r, p.substring(24, p.length() - 15));
        }
        if (p.startsWith("/v/")) {
            return sharePage(p.substring(3));
        }
        if (p.startsWith("/web/")) {
            store.count("web:" + p.substring(5), 1);
            return html("Page " + p.substring(5), "<p>" + esc(r.params.toString()) + "</p>");
        }
        switch (p) {
            case "/__stats":
                return json(200, counters());
            // ---- i.videohub.example (AppApi)
            case "/meow/list":
                return forYou(r);
            case "/meow/follow/feed":
                return followFeed(r);
            case "/meow/user/like-list":
                return likeList(r);
            case "/meow/video/batch-download":
                return randomVideos(r);
            case "/meow/video/info":
                return videoInfo(r);
            case "/s/view/v2/like/add":
            case "/s/view/v3/like/add":
                return like(r, true);
            case "/s/view/v2/like/cancel":
            case "/s/view/v3/like/cancel":
                return like(r, false);
            case "/s/shortcut/v2/create":
                return share(r);
            case "/meow/video/off-shelf":
                return offShelf(r);
            case "/s/relation/action":
                return followAction(r, Json.str(r.json.get("sid")), num(r.json.get("action"), 0) == 1);
            case "/s/pgc/v2/meow/pgcNews":
                return authorNews(r);
            case "/meow/config/checkUpdate":
                return ok(store.data.get("update"));
            case "/meow/user/preference":
                Map<String, Object> pref = store.prefs.get(who(r));
                return ok(pref != null ? pref : obj("favorXos", new ArrayList<Object>(), "favorSkins",
                        new ArrayList<Object>(), "favorRegions", new ArrayList<Object>()));
            case "/meow/user/preference/save":
                return savePrefs(r);
            case "/meow/location":
                return ok(countryInfo(locate(r)));
            case "/eagle-api/api":
                if ("eagle.api.getAppConfig".equals(r.p("api_code"))) {
                    return ok(store.data.get("appConfig"));
                }
                return ok(store.data.get("update"));
            // ---- stats and reports
            case "/s/app/duration":
                return report(r, "app-duration");
            case "/meow/report":
                return report(r, "meow-report");
            case "/report/v2":
                return report(r, "report-v2");
            case "/s/report/action":
                return report(r, "push-action");
            // ---- i.service.example (accounts)
            case "/s/internal/passport/user/register-v4":
                return registerNickname(r);
            case "/s/internal/passport/user/access-token":
                return refreshToken(r);
            case "/s/internal/passport/user/third-party-v2":
            case "/s/internal/passport/user/third-party-other-v2":
                return thirdLogin(r);
            case "/s/internal/passport/user/bind-third-party":
                return bindThird(r);
            case "/s/internal/passport/user/unbind-third-party":
                return unbindThird(r);
            case "/s/internal/passport/user/get-survey-dpid":
                return survey(r);
            case "/s/internal/passport/user/submit-survey-v2":
                return submitSurvey(r);
            case "/meow/user/info":
                return ok(profile(needUser(r)));
            case "/s/member/app/baseinfo/update-v2":
                return updateBaseInfo(r);
            case "/s/member/app/face/update":
                return uploadImage(r, true);
            case "/s/member/app/background/update":
                return uploadImage(r, false);
            case "/s/member/get-user-infos":
                return userInfos(r);
            // ---- i.newsfeed.example (silent login, notices, ads)
            case "/s/internal/passport/user/get-account-v4":
                return silentAccount(r);
            case "/s/internal/passport/user/login-v4":
                return silentLogin(r);
            case "/s/notice-service/notice/list-v2":
                return noticeList(r, false);
            case "/s/notice-service/notice/push-list-v2":
                return noticeList(r, true);
            case "/s/notice-service/notice/read-v2":
                return noticeRead(r);
            case "/s/notice-service/notice/unread":
                return noticeUnread(r);
            case "/s/ad/config/get":
                return ok(map(store.data.get("ads")).get("config"));
            case "/s/ad/pool/list":
                return adPool(r);
            case "/s/ad/stat/ecpm/list":
                return ok(obj("ecpmInfos", map(store.data.get("ads")).get("ecpm")));
            // ---- api.contenthub.example (comments)
            case "/s/reply/v2/":
                return commentList(r);
            case "/s/reply/v3/reply":
                return replyList(r);
            case "/s/reply/v2/add":
                return addComment(r);
            case "/s/reply/v2/action":
                return likeComment(r);
            case "/s/reply/v2/del":
                return deleteComment(r);
            case "/s/reply/v2/report":
                return reportComment(r);
            case "/s/reply/v2/user-reply":
                return userComments(r);
            // ---- i.feedhost.example / api.feedhost.example (authors and follows)
            case "/s/pgc/categories":
                return categories();
            case "/s/pgc/category/list":
                return authorsByCategory(r);
            case "/s/pgc/search":
                return searchAuthors(r);
            case "/app/pgc/info":
                return authorDetail(r);
            case "/feed-api/pgc/getAuthorList":
                return followedAuthors(r);
            case "/feed-api/pgc/updateFollow":
                return updateFollow(r);
            // ---- i.velvirio.news (push)
            case "/s/push/report/meow":
                return pushRegister(r);
            case "/s/push/meow/v1":
                return pushPull(r);
            // ---- Country screen (CountryRemoteDataSource, jobs.md 3.4)
            case "/meow/country/list":
                return countryList();
            case "/meow/country/locate":
                return locationCountry(r);
            case "/meow/country/channel":
                return countryChannel(r);
            case "/meow/country/config":
                return countryConfig(r);
            default:
                return json(404, obj("code", 404, "msg", "no such endpoint: " + r.host + p, "data", null));
        }
    }

    // ---------------------------------------------------------------- videos

    private Map<String, Object> videoEntity(String id, String who) {
        Map<String, Object> v = store.videos.get(id);
        String authorId = str(v.get("authorId"));
        Map<String, Object> a = store.authors.get(authorId);
        Long likedAt = store.likesOf(who).get(id);
        Long followedAt = store.followsOf(who).get(authorId);
        String cover = cover(id);
        return obj("hashId", "h" + id, "newsId", id, "newsType", 8, "category", v.get("cid"),
                "title", v.get("title"), "description", v.get("description"), "tags", v.get("tags"),
                "publishTime", v.get("publishTime"), "language", a.get("language"), "country", a.get("countryCode"),
                "contentType", 2, "contentStyle", 8,
                "content", obj("firstFrame", cover, "keyFrame", cover, "url", videoUrl(id), "duration", v.get("duration"),
                        "width", v.get("width"), "height", v.get("height"), "size", v.get("size")),
                "author", obj("author_id", authorId, "sid", authorId, "author_name", a.get("name"),
                        "author_head_portrait", store.mediaBase + "/avatar/author-" + authorId + ".png", "custom_url", "",
                        "country_code", a.get("countryCode"), "language", a.get("language"),
                        "followers", store.followerCount(authorId), "author_type", a.get("pgcType"), "source_type", 1,
                        "describe", a.get("desc"), "tags", a.get("tags"), "pgc_type", a.get("pgcType"),
                        "user_pgc_relation", obj("followState", followedAt != null ? 1 : 0,
                                "followTimestamp", followedAt != null ? followedAt : 0L)),
                "metrics", obj("view", v.get("view"), "reply", store.commentCount(id), "favorite", v.get("favorite"),
                        "share", num(v.get("share"), 0) + (store.shares.containsKey(id) ? store.shares.get(id) : 0),
                        "like", store.likeCount(id), "dislike", 0),
                "track", obj("newsId", id, "source", "backend"),
                "user_art_relation", obj("likeState", likedAt != null ? 1 : 0, "likeTimestamp", likedAt != null ? likedAt : 0L));
    }

    private String cover(String id) {
        Map<String, Object> v = store.videos.get(id);
        return v.containsKey("cover") ? str(v.get("cover")) : store.mediaBase + "/cover/" + id + ".png";
    }

    private String videoUrl(String id) {
        Map<String, Object> v = store.videos.get(id);
        return v.containsKey("video") ? str(v.get("video")) : store.mediaBase + "/video/" + id + ".mp4";
    }

    /** Visible videos, newest first. */
    private List<String> catalogue() {
        List<String> ids = new ArrayList<>();
        for (String id : store.videos.keySet()) {
            if (store.visible(id)) {
                ids.add(id);
            }
        }
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(num(store.videos.get(b).get("publishTime"), 0), num(store.videos.get(a).get("publishTime"), 0));
            }
        });
        return ids;
    }

    private static <T> List<T> page(List<T> all, long page, long size) {
        int s = (int) (size <= 0 ? 10 : Math.min(size, 100));
        int from = (int) Math.max(0, (Math.max(page, 1) - 1) * s);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + s)));
    }

    /** Items after lastNewsId when the request names one that is in the list, else the asked page. */
    private List<String> pageOrCursor(Req r, List<String> ids) {
        int at = ids.indexOf(r.p("lastNewsId"));
        if (at >= 0) {
            return page(ids.subList(at + 1, ids.size()), 1, r.l("pageSize", 10));
        }
        return page(ids, r.l("page", 1), r.l("pageSize", 10));
    }

    private List<Object> entities(List<String> ids, String who) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            out.add(videoEntity(id, who));
        }
        return out;
    }

    private Resp forYou(Req r) {
        String who = who(r);
        Map<String, Object> pref = store.prefs.get(who);
        Set<String> exclude = new LinkedHashSet<>();
        for (Object o : list(r.json.get("excludeIds"))) {
            exclude.add(String.valueOf(o));
        }
        exclude.add(r.p("newsId"));
        List<String> ids = new ArrayList<>();
        for (String id : catalogue()) {
            Map<String, Object> v = store.videos.get(id);
            if (!exclude.contains(id) && (pref == null || (wanted(pref.get("favorRegions"), v.get("region"))
                    && wanted(pref.get("favorXos"), v.get("xo"))))) {
                ids.add(id);
            }
        }
        return ok(entities(page(ids, r.l("page", 1), r.l("pageSize", 10)), who));
    }

    /** An empty list or one holding 0 (global / all) takes every value. */
    private static boolean wanted(Object choices, Object value) {
        List<Object> l = list(choices);
        if (l.isEmpty()) {
            return true;
        }
        for (Object o : l) {
            long c = num(o, -1);
            if (c == 0 || c == num(value, -2)) {
                return true;
            }
        }
        return false;
    }

    private Resp followFeed(Req r) {
        String who = who(r);
        Set<String> followed = store.followsOf(who).keySet();
        if (followed.isEmpty()) {
            return fail(24003, "no follows");
        }
        List<String> ids = new ArrayList<>();
        for (String id : catalogue()) {
            if (followed.contains(str(store.videos.get(id).get("authorId")))) {
                ids.add(id);
            }
        }
        if (ids.isEmpty()) {
            return fail(24004, "followed authors have no videos");
        }
        return ok(entities(pageOrCursor(r, ids), who));
    }

    private Resp likeList(Req r) {
        String who = who(r);
        List<String> ids = new ArrayList<>();
        for (String id : store.likesOf(who).keySet()) {
            if (store.visible(id)) {
                ids.add(0, id);
            }
        }
        return ok(entities(pageOrCursor(r, ids), who));
    }

    private Resp randomVideos(Req r) {
        String who = who(r);
        List<String> ids = catalogue();
        long day = System.currentTimeMillis() / 86400000L;
        Collections.shuffle(ids, new Random(who.hashCode() * 31L + day));
        return ok(entities(page(ids, r.l("page", 1), r.l("pageSize", 10)), who));
    }

    private Resp videoInfo(Req r) {
        String id = r.p("itemId");
        if (!store.visible(id)) {
            return fail(4004, "video not found");
        }
        return ok(videoEntity(id, who(r)));
    }

    private Resp like(Req r, boolean add) {
        String id = r.p("newsId");
        if (!store.visible(id)) {
            return fail(4004, "video not found");
        }
        Map<String, Long> mine = store.likesOf(who(r));
        if (add && !mine.containsKey(id)) {
            mine.put(id, System.currentTimeMillis());
        } else if (!add) {
            mine.remove(id);
        }
        return ok(obj("newsId", id, "likeState", add ? 1 : 0, "like", store.likeCount(id)));
    }

    private Resp share(Req r) {
        String id = r.p("newsId");
        if (!store.visible(id)) {
            return fail(4004, "video not found");
        }
        store.shares.put(id, (store.shares.containsKey(id) ? store.shares.get(id) : 0) + 1);
        return ok(obj("shortcut", "https://i.videohub.example/v/" + id));
    }

    private Resp sharePage(String id) {
        if (!store.visible(id)) {
            return html("Video not found", "");
        }
        Map<String, Object> v = store.videos.get(id);
        return html(str(v.get("title")), "<video controls poster=\"" + esc(cover(id)) + "\" src=\"" + esc(videoUrl(id))
                + "\"></video><p>" + esc(str(v.get("description"))) + "</p>");
    }

    private Resp offShelf(Req r) {
        Store.Account a = needUser(r);
        if (!list(store.data.get("moderators")).contains(a.name)) {
            return fail(5401, "no permission");
        }
        String id = r.p("newsId");
        if (!store.videos.containsKey(id)) {
            return fail(4004, "video not found");
        }
        store.offShelf.add(id);
        return ok(obj("newsId", id));
    }

    private Resp savePrefs(Req r) {
        Map<String, Object> pref = obj("favorXos", list(r.json.get("favorXos")), "favorSkins", new ArrayList<Object>(),
                "favorRegions", list(r.json.get("favorRegions")));
        store.prefs.put(who(r), pref);
        return ok(pref);
    }

    private Resp authorNews(Req r) {
        String authorId = r.p("authorId");
        Map<String, Object> a = store.authors.get(authorId);
        if (a == null) {
            return fail(4004, "author not found");
        }
        String who = who(r);
        long before = r.l("publishTime", 0);
        List<String> ids = new ArrayList<>();
        for (String id : catalogue()) {
            if (authorId.equals(str(store.videos.get(id).get("authorId")))
                    && (before <= 0 || num(store.videos.get(id).get("publishTime"), 0) < before)) {
                ids.add(id);
            }
        }
        List<String> slice = before > 0 ? page(ids, 1, r.l("size", 10)) : page(ids, r.l("page", 1), r.l("size", 10));
        List<Object> articles = new ArrayList<>();
        for (String id : slice) {
            Map<String, Object> v = store.videos.get(id);
            Map<String, Object> stream = obj("quality", "origin", "type", "mp4", "url", videoUrl(id),
                    "width", v.get("width"), "height", v.get("height"), "size", v.get("size"));
            List<Object> streams = new ArrayList<>();
            streams.add(stream);
            List<Object> shots = new ArrayList<>();
            shots.add(cover(id));
            articles.add(obj("newsId", id, "hashId", "h" + id, "newsType", 8, "contentType", 2, "title", v.get("title"),
                    "description", v.get("description"), "urlToImage", cover(id), "url", "https://i.videohub.example/v/" + id,
                    "publishTime", v.get("publishTime"), "source", a.get("name"), "authorId", authorId,
                    "authorName", a.get("name"), "authorHeadPortrait", store.mediaBase + "/avatar/author-" + authorId + ".png",
                    "commentNum", store.commentCount(id), "likeNum", store.likeCount(id),
                    "shareNum", num(v.get("share"), 0) + (store.shares.containsKey(id) ? store.shares.get(id) : 0),
                    "video", obj("duration", v.get("duration"), "origin_url", videoUrl(id), "expire", 0, "do_cache", true,
                            "play_urls", streams, "archive_urls", streams, "screenshot", shots),
                    "track", obj("newsId", id, "source", "backend"), "authorInfo", authorInfo(authorId, who)));
        }
        return ok(obj("tk", "", "articles", articles));
    }

    // ---------------------------------------------------------------- authors and follows

    private Map<String, Object> authorInfo(String id, String who) {
        Map<String, Object> a = store.authors.get(id);
        int count = 0;
        long last = 0;
        for (String vid : catalogue()) {
            Map<String, Object> v = store.videos.get(vid);
            if (id.equals(str(v.get("authorId")))) {
                count++;
                last = Math.max(last, num(v.get("publishTime"), 0));
            }
        }
        return obj("authorId", id, "authorName", a.get("name"), "pgcType", a.get("pgcType"),
                "authorHeadPortrait", store.mediaBase + "/avatar/author-" + id + ".png", "describle", a.get("desc"),
                "followNum", store.followerCount(id), "isFollowed", store.followsOf(who).containsKey(id) ? 1 : 0,
                "tags", a.get("tags"), "articleCount", count, "lastPublishTime", last, "customUrl", "",
                "facebookHome", "", "googleHome", "", "twitterHome", "", "instagramHome", "",
                "countryCode", a.get("countryCode"), "language", a.get("language"), "track", obj("authorId", id));
    }

    private Resp followAction(Req r, String authorId, boolean follow) {
        if (authorId == null || !store.authors.containsKey(authorId)) {
            return fail(4004, "author not found");
        }
        Map<String, Long> mine = store.followsOf(who(r));
        if (follow && !mine.containsKey(authorId)) {
            mine.put(authorId, System.currentTimeMillis());
        } else if (!follow) {
            mine.remove(authorId);
        }
        return ok(obj("authorId", authorId, "followState", follow ? 1 : 0, "followers", store.followerCount(authorId)));
    }

    private Resp updateFollow(Req r) {
        Resp last = fail(4004, "author not found");
        boolean follow = r.l("actionType", 1) == 1, found = false, changed = false;
        for (String id : r.p("authorId").split(",")) {
            found |= store.authors.containsKey(id.trim());
            changed |= store.authors.containsKey(id.trim()) && store.followsOf(who(r)).containsKey(id.trim()) != follow;
            last = followAction(r, id.trim(), follow);
        }
        // 7001 (sync conflict): the client's state was stale, the server already had what it asked for
        if (found && !changed) {
            store.count("follow:sync-conflict", 1);
            return fail(7001, "follow state already in sync");
        }
        return last;
    }

    private Resp followedAuthors(Req r) {
        String who = who(r);
        List<Map<String, Object>> out = new ArrayList<>();
        long before = r.l("lastPublishTime", 0);
        for (String id : store.followsOf(who).keySet()) {
            if (store.authors.containsKey(id)) {
                Map<String, Object> a = authorInfo(id, who);
                if (before <= 0 || num(a.get("lastPublishTime"), 0) < before) {
                    out.add(a);
                }
            }
        }
        // pages follow lastPublishTime (newest first): the client sends the last one it got
        out.sort((x, y) -> Long.compare(num(y.get("lastPublishTime"), 0), num(x.get("lastPublishTime"), 0)));
        return ok(obj("authorList", out));
    }

    private Resp authorDetail(Req r) {
        String id = r.p("authorId");
        if (!store.authors.containsKey(id)) {
            return fail(4004, "author not found");
        }
        return ok(authorInfo(id, who(r)));
    }

    private Resp categories() {
        return ok(obj("categoryList", store.data.get("categories")));
    }

    private Resp authorsByCategory(Req r) {
        String who = who(r);
        List<Object> out = new ArrayList<>();
        for (String id : store.authors.keySet()) {
            if (r.p("cid").isEmpty() || r.p("cid").equals(str(store.authors.get(id).get("cid")))) {
                out.add(authorInfo(id, who));
            }
        }
        return ok(obj("authorList", page(out, r.l("pn", 1), r.l("ps", 20))));
    }

    private Resp searchAuthors(Req r) {
        String who = who(r);
        String q = r.p("keyword").trim().toLowerCase();
        List<Object> out = new ArrayList<>();
        for (String id : store.authors.keySet()) {
            Map<String, Object> a = store.authors.get(id);
            if (!q.isEmpty() && (str(a.get("name")).toLowerCase().contains(q) || String.valueOf(a.get("tags")).toLowerCase().contains(q))) {
                out.add(authorInfo(id, who));
            }
        }
        return ok(obj("authorList", page(out, r.l("pn", 1), r.l("ps", 20))));
    }

    private Resp recommendAuthors(Req r, String authorId) {
        Map<String, Object> a = store.authors.get(authorId);
        if (a == null) {
            return fail(4004, "author not found");
        }
        String who = who(r);
        List<Object> same = new ArrayList<>(), other = new ArrayList<>();
        for (String id : store.authors.keySet()) {
            if (!id.equals(authorId) && !store.followsOf(who).containsKey(id)) {
                (a.get("cid").equals(store.authors.get(id).get("cid")) ? same : other).add(authorInfo(id, who));
            }
        }
        same.addAll(other);
        return ok(same);
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> profile(Store.Account a) {
        List<Object> thirds = new ArrayList<Object>(a.thirds);
        return obj("sid", a.sid, "velvirio_id", "v" + a.sid, "user_name", a.name, "bind_phone", false, "phone_number", "",
                "national_code", "", "user_desc", a.desc, "head_portrait", a.face, "bg", a.bg, "usertype", "0",
                "last_login", a.lastLogin, "status", "1", "third_infos", thirds, "gender", a.gender,
                "birthday", a.birthday, "interest", new ArrayList<Object>());
    }

    private Map<String, Object> account2(Store.Account a) {
        return obj("sid", a.sid, "token", a.token, "refresh", a.refresh,
                "expires", String.valueOf(store.tokenExpiry.get(a.token)), "profile", profile(a));
    }

    private void addDevices(Store.Account a, Req r) {
        for (String id : new String[]{r.p("dpid"), r.p("gaid"), r.p("uuid"), r.p("device_id")}) {
            if (!id.isEmpty()) {
                a.devices.add(id);
            }
        }
    }

    private Resp registerNickname(Req r) {
        String name = r.p("username").trim();
        if (name.isEmpty() || name.length() > 40) {
            return fail(400, "username must have 1 to 40 characters");
        }
        if (store.byName(name) != null) {
            return fail(5652, "username already exists");
        }
        Store.Account a = store.newAccount(name, 0);
        addDevices(a, r);
        store.issueToken(a);
        return ok(account2(a));
    }

    private Resp refreshToken(Req r) {
        String sid = store.refreshTokens.get(r.p("refresh"));
        Store.Account a = sid == null ? null : store.accounts.get(sid);
        if (a == null) {
            return fail(5658, "invalid refresh token");
        }
        store.issueToken(a);
        return ok(account2(a));
    }

    private static int thirdCode(String type) {
        String t = type.toLowerCase();
        return t.contains("facebook") ? 1 : t.contains("google") ? 2 : t.contains("twitter") ? 3 : 4;
    }

    private Store.Account thirdOwner(String type, String identifier) {
        for (Store.Account a : store.accounts.values()) {
            for (Map<String, Object> t : a.thirds) {
                if (type.equals(t.get("account_type")) && identifier.equals(t.get("identifier"))) {
                    return a;
                }
            }
        }
        return null;
    }

    private Resp thirdLogin(Req r) {
        String type = r.p("account_type"), id = r.p("identifier");
        if (type.isEmpty() || id.isEmpty()) {
            return fail(400, "account_type and identifier are required");
        }
        Store.Account a = thirdOwner(type, id);
        if (a == null) {
            String base = r.p("name").trim().isEmpty() ? "user" : r.p("name").trim();
            String name = base;
            for (int n = 2; store.byName(name) != null; n++) {
                name = base + n;
            }
            a = store.newAccount(name, thirdCode(type));
            if (!r.p("portrait").isEmpty()) {
                a.face = r.p("portrait");
            }
            // The app reads gender as a number (EditProfileViewModel) and birthday as millis.
            a.gender = r.p("gender").matches("\\d+") ? r.p("gender") : "";
            a.birthday = birthdayMillis(r.p("birthday"));
            a.thirds.add(obj("name", r.p("name"), "account_type", type, "identifier", id, "portrait", r.p("portrait")));
        }
        addDevices(a, r);
        store.issueToken(a);
        return ok(account2(a));
    }

    private Resp bindThird(Req r) {
        Store.Account a = needUser(r);
        String type = r.p("account_type"), id = r.p("identifier");
        Store.Account owner = thirdOwner(type, id);
        if (owner == a) {
            return fail(5123, "already bound to this account");
        }
        if (owner != null) {
            return fail(5124, "bound to another account");
        }
        for (Map<String, Object> t : a.thirds) {
            if (type.equals(t.get("account_type"))) {
                return fail(5125, "another account of this type is bound");
            }
        }
        a.thirds.add(obj("name", r.p("name"), "account_type", type, "identifier", id, "portrait", r.p("portrait")));
        return ok(obj());
    }

    private Resp unbindThird(Req r) {
        Store.Account a = needUser(r);
        for (int i = a.thirds.size() - 1; i >= 0; i--) {
            Map<String, Object> t = a.thirds.get(i);
            if (r.p("account_type").equals(t.get("account_type")) && r.p("identifier").equals(t.get("identifier"))) {
                a.thirds.remove(i);
            }
        }
        return ok(null);
    }

    private Resp updateBaseInfo(Req r) {
        Store.Account a = needUser(r);
        String name = r.p("username").trim();
        if (!name.isEmpty() && !name.equalsIgnoreCase(a.name)) {
            if (store.byName(name) != null) {
                return fail(5652, "username already exists");
            }
            a.name = name;
        }
        if (r.params.containsKey("desc")) {
            a.desc = r.p("desc");
        }
        if (r.params.containsKey("gender")) {
            a.gender = r.p("gender");
        }
        if (r.params.containsKey("birthday")) {
            a.birthday = birthdayMillis(r.p("birthday"));
        }
        return ok(profile(a));
    }

    /**
     * The app sends a birthday as text (yyyy-MM-dd, or Facebook's MM/dd/yyyy) and reads it back as
     * epoch milliseconds in a string; noon UTC keeps the day in every time zone. "" and "0" stay.
     */
    private static String birthdayMillis(String text) {
        if (text.isEmpty() || text.matches("-?\\d+")) {
            return text;
        }
        for (String pattern : new String[]{"yyyy-MM-dd", "MM/dd/yyyy"}) {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH);
            f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            f.setLenient(false);
            try {
                return String.valueOf(f.parse(text).getTime() + 12 * 3600 * 1000L);
            } catch (java.text.ParseException e) {
                // try the next form
            }
        }
        return "";
    }

    private Resp uploadImage(Req r, boolean face) {
        Store.Account a = needUser(r);
        byte[] img = r.files.get(face ? "face" : "bg");
        String part = face ? "face" : "bg";
        if (img == null && !r.files.isEmpty()) {
            part = r.files.keySet().iterator().next();
            img = r.files.get(part);
        }
        if (img == null || img.length == 0) {
            return fail(5815, "no image");
        }
        if (img.length > 5 * 1024 * 1024) {
            return fail(5816, "image too large");
        }
        String id = a.sid + "-" + (store.nextUpload++);
        store.uploads.put(id, img);
        String type = r.fileTypes.get(part);
        store.uploadTypes.put(id, type == null || !type.startsWith("image/") ? "image/png" : type);
        String url = "https://i.videohub.example/media/upload/" + id;
        if (face) {
            a.face = url;
        } else {
            a.bg = url;
        }
        return ok(obj("url", url));
    }

    private Resp userInfos(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String sid : r.p("sids").split(",")) {
            Store.Account a = store.accounts.get(sid.trim());
            if (a != null) {
                out.put(a.sid, profile(a));
            }
        }
        return ok(obj("user_infos", out));
    }

    private Resp survey(Req r) {
        Store.Account a = store.accounts.get(r.p("sid"));
        Map<String, Object> saved = store.surveys.get(a != null ? "u:" + a.sid : "d:" + r.p("dpid"));
        if (saved == null) {
            saved = new LinkedHashMap<>();
        }
        return ok(obj("id", a != null ? a.sid : "", "sid", r.p("sid"), "dpid", r.p("dpid"), "uuid", r.p("uuid"),
                "gaid", r.p("gaid"), "gender", num(saved.containsKey("gender") ? saved.get("gender") : (a != null ? a.gender : ""), 0),
                "interest", saved.containsKey("interest") ? saved.get("interest") : "",
                "age_group", saved.containsKey("age_group") ? saved.get("age_group") : "",
                "birthday", saved.containsKey("birthday") ? saved.get("birthday") : (a != null ? a.birthday : ""),
                "survey_version", r.p("survey_version").isEmpty() ? "2" : r.p("survey_version")));
    }

    private Resp submitSurvey(Req r) {
        Store.Account a = store.accounts.get(r.p("sid"));
        store.surveys.put(a != null ? "u:" + a.sid : "d:" + r.p("dpid"), new LinkedHashMap<String, Object>(r.params));
        return ok(obj());
    }

    private Resp silentAccount(Req r) {
        Store.Account a = store.byDevice(r.p("dpid"), r.p("gaid"), r.p("uuid"));
        if (a == null) {
            return ok(null);
        }
        return ok(obj("sid", a.sid, "gaid", r.p("gaid"), "dpid", r.p("dpid"), "user_name", a.name, "face", a.face,
                "user_from", a.from));
    }

    private Resp silentLogin(Req r) {
        Store.Account a = store.accounts.get(r.p("sid"));
        if (a == null || a != store.byDevice(r.p("dpid"), r.p("gaid"), r.p("uuid"))) {
            return fail(4004, "no account for this device");
        }
        store.issueToken(a);
        return ok(obj("sid", a.sid, "token", a.token, "refresh", a.refresh, "expires", String.valueOf(store.tokenExpiry.get(a.token))));
    }

    // ---------------------------------------------------------------- comments

    private Map<String, Object> commentJson(Store.Comment c, String viewer, boolean withReplies) {
        Store.Account u = store.accounts.get(c.sid);
        String name = u == null ? "" : u.name;
        String face = u == null ? "" : u.face;
        int gender = (int) num(u == null ? "" : u.gender, 0);
        List<Store.Comment> replies = replies(c);
        List<Object> preview = new ArrayList<>();
        if (withReplies) {
            for (Store.Comment rc : replies.subList(0, Math.min(2, replies.size()))) {
                preview.add(commentJson(rc, viewer, false));
            }
        }
        return obj("rpid", String.valueOf(c.rpid), "oid", c.oid, "type", c.type, "root", String.valueOf(c.root),
                "parent", String.valueOf(c.parent), "floor", c.floor, "state", c.state, "ctime", String.valueOf(c.ctime),
                "like", c.likers.size(), "likeCount", c.likers.size(), "likeStat", c.likers.contains(viewer) ? 1 : 0,
                "isAnonymous", c.anonymous, "count", replies.size(), "rcount", replies.size(),
                "content", obj("plat", 1, "device", "", "message", c.message, "members", ""),
                "userInfo", obj("sid", c.sid, "user_name", name, "velvirio_id", "v" + c.sid, "head_portrait", face,
                        "gender", gender, "user_type", 0),
                "user", obj("sid", c.sid, "userName", name, "velvirioId", "v" + c.sid, "headPortrait", face,
                        "gender", gender, "user_type", 0),
                "replies", preview);
    }

    private List<Store.Comment> replies(Store.Comment root) {
        List<Store.Comment> out = new ArrayList<>();
        for (Store.Comment c : store.comments.values()) {
            if (c.root == root.rpid && c.root != 0 && c.state == 1) {
                out.add(c);
            }
        }
        return out;
    }

    private String viewer(Req r) {
        Store.Account a = user(r);
        return a == null ? "" : a.sid;
    }

    private Map<String, Object> pageInfo(String oid, int count, long num, long size) {
        return obj("acount", oid == null ? count : store.commentCount(oid), "count", count, "size", size, "num", num);
    }

    private Resp commentList(Req r) {
        String viewer = viewer(r);
        String oid = r.p("oid");
        List<Store.Comment> top = new ArrayList<>();
        for (Store.Comment c : store.comments.values()) {
            if (oid.equals(c.oid) && c.root == 0 && c.state == 1) {
                top.add(0, c);
            }
        }
        List<Object> out = new ArrayList<>();
        long num = Math.max(1, r.l("pageNum", 1)), size = r.l("pageSize", 10);
        for (Store.Comment c : page(top, num, size)) {
            out.add(commentJson(c, viewer, true));
        }
        return ok(obj("root", null, "upper", null, "replies", out, "page", pageInfo(oid, top.size(), num, size)));
    }

    private Resp replyList(Req r) {
        String viewer = viewer(r);
        Store.Comment root = store.comments.get(r.l("root", -1));
        if (root == null || root.state != 1) {
            return fail(4004, "comment not found");
        }
        List<Store.Comment> all = replies(root);
        List<Object> out = new ArrayList<>();
        long num = Math.max(1, r.l("pageNum", 1)), size = r.l("pageSize", 10);
        for (Store.Comment c : page(all, num, size)) {
            out.add(commentJson(c, viewer, false));
        }
        return ok(obj("root", commentJson(root, viewer, false), "upper", obj("mid", root.sid), "replies", out,
                "page", pageInfo(root.oid, all.size(), num, size)));
    }

    private Resp addComment(Req r) {
        Store.Account a = needUser(r);
        String oid = r.p("oid");
        String msg = r.p("message").trim();
        if (!store.visible(oid)) {
            return fail(4004, "video not found");
        }
        if (msg.isEmpty()) {
            return fail(400, "empty comment");
        }
        for (Object w : list(store.data.get("bannedWords"))) {
            if (msg.toLowerCase().contains(String.valueOf(w).toLowerCase())) {
                return fail(12029, "sensitive word");
            }
        }
        long root = Math.max(0, r.l("root", 0));
        Store.Comment parent = store.comments.get(r.l("parent", root));
        if (root != 0 && (store.comments.get(root) == null || store.comments.get(root).state != 1)) {
            return fail(4004, "comment not found");
        }
        Store.Comment c = new Store.Comment();
        c.rpid = store.nextRpid++;
        c.oid = oid;
        c.sid = a.sid;
        c.message = msg;
        c.root = root;
        c.parent = parent != null && root != 0 ? parent.rpid : root;
        c.anonymous = (int) r.l("isAnonymous", 0);
        c.type = (int) r.l("type", 1);
        c.ctime = System.currentTimeMillis() / 1000;
        c.floor = store.floorFor(oid, root);
        store.comments.put(c.rpid, c);
        if (parent != null && root != 0 && !parent.sid.equals(a.sid)) {
            Store.Notice n = store.addNotice(parent.sid, 2, a.sid, oid, str(store.videos.get(oid).get("title")), msg);
            n.biz = 1;
            n.link = "evderen://com.torsalio.video/commentReply?newsId=" + oid + "&commentId=" + root;
        }
        return ok(obj("rpid", String.valueOf(c.rpid), "root", c.root, "parent", c.parent, "dialog", 0));
    }

    private Resp likeComment(Req r) {
        Store.Account a = needUser(r);
        Store.Comment c = store.comments.get(r.l("rpid", -1));
        if (c == null || c.state != 1) {
            return fail(4004, "comment not found");
        }
        boolean like = r.json.containsKey("likeType") ? "1".equals(r.p("likeType")) : r.l("action", 1) == 1;
        if (like && c.likers.add(a.sid) && !c.sid.equals(a.sid)) {
            store.addNotice(c.sid, 1, a.sid, c.oid, str(store.videos.get(c.oid).get("title")), c.message).link =
                    "evderen://com.torsalio.video/home?newsId=" + c.oid;
        } else if (!like) {
            c.likers.remove(a.sid);
        }
        return ok(obj("rpid", String.valueOf(c.rpid), "like", c.likers.size(), "likeStat", like ? 1 : 0));
    }

    private Resp deleteComment(Req r) {
        Store.Account a = needUser(r);
        Store.Comment c = store.comments.get(r.l("rpid", -1));
        if (c == null || c.state != 1) {
            return fail(4004, "comment not found");
        }
        if (!c.sid.equals(a.sid)) {
            return fail(5401, "not your comment");
        }
        for (Store.Comment x : store.comments.values()) {
            if (x == c || (c.root == 0 && x.root == c.rpid)) {
                x.state = 3;
            }
        }
        return ok(obj("rpid", String.valueOf(c.rpid)));
    }

    private Resp reportComment(Req r) {
        Map<String, Object> rep = new LinkedHashMap<>(r.json);
        rep.put("reporter", who(r));
        store.commentReports.add(rep);
        store.count("comment-reports", 1);
        return ok(obj());
    }

    private Resp userComments(Req r) {
        String viewer = viewer(r);
        String sid = r.p("sid").isEmpty() ? viewer : r.p("sid");
        List<Store.Comment> mine = new ArrayList<>();
        for (Store.Comment c : store.comments.values()) {
            if (c.sid.equals(sid) && c.state == 1 && store.visible(c.oid)) {
                mine.add(0, c);
            }
        }
        List<Object> out = new ArrayList<>();
        long num = Math.max(1, r.l("pageNum", 1)), size = r.l("pageSize", 10);
        for (Store.Comment c : page(mine, num, size)) {
            Map<String, Object> j = commentJson(c, viewer, false);
            j.put("news", newsInfo(c.oid));
            out.add(j);
        }
        return ok(obj("root", null, "upper", null, "replies", out, "page", pageInfo(null, mine.size(), num, size)));
    }

    private Map<String, Object> newsInfo(String id) {
        Map<String, Object> v = store.videos.get(id);
        Map<String, Object> a = store.authors.get(str(v.get("authorId")));
        return obj("id", id, "hash_id", "h" + id, "small_image", cover(id), "big_image", cover(id), "title", v.get("title"),
                "publishTime", v.get("publishTime"), "publish_time", String.valueOf(v.get("publishTime")),
                "description", v.get("description"), "url", "https://i.videohub.example/v/" + id,
                "contentType", 2, "newsType", 8, "deeplink", "", "track", obj("newsId", id),
                "pgc", obj("sid", v.get("authorId"), "avatar", store.mediaBase + "/avatar/author-" + v.get("authorId") + ".png",
                        "name", a.get("name"), "language", a.get("language"), "country", a.get("countryCode")));
    }

    /** The NewsArticle shape used inside notices and push messages. */
    private Map<String, Object> article(String id) {
        Map<String, Object> v = store.videos.get(id);
        Map<String, Object> a = store.authors.get(str(v.get("authorId")));
        return obj("newsId", id, "hashId", "h" + id, "title", v.get("title"), "description", v.get("description"),
                "urlToImage", cover(id), "publishTime", v.get("publishTime"), "newsType", 8, "contentType", 2,
                "url", "https://i.videohub.example/v/" + id, "authorId", v.get("authorId"), "authorName", a.get("name"),
                "authorHeadPortrait", store.mediaBase + "/avatar/author-" + v.get("authorId") + ".png",
                "likeNum", store.likeCount(id), "commentNum", store.commentCount(id), "track", obj("newsId", id));
    }

    // ---------------------------------------------------------------- notices

    private Map<String, Object> noticeJson(Store.Notice n) {
        Store.Account actor = n.actorSid == null ? null : store.accounts.get(n.actorSid);
        return obj("id", String.valueOf(n.id), "sid", n.to, "action_sid", n.actorSid == null ? "" : n.actorSid,
                "action_face", actor == null ? "" : actor.face, "action_username", actor == null ? "" : actor.name,
                "action_usertype", 0, "anonymous", 0, "svid", "", "title", n.title, "news_id", n.newsId == null ? "" : n.newsId,
                "text", n.text, "jump_url", n.link == null ? "" : n.link, "notice_type", n.type, "biz_type", n.biz, "notice_time", n.time,
                "status", n.status, "newsInfo", n.newsId != null && store.videos.containsKey(n.newsId) ? article(n.newsId) : null,
                "banner_url", "");
    }

    private Resp noticeList(Req r, boolean forPush) {
        Store.Account a = user(r);
        List<Object> out = new ArrayList<>();
        if (a != null) {
            long cursor = r.l("cursor_id", 0);
            long type = r.l("notice_type", 0);
            for (int i = store.notices.size() - 1; i >= 0 && out.size() < 20; i--) {
                Store.Notice n = store.notices.get(i);
                if (!n.to.equals(a.sid)) {
                    continue;
                }
                if (forPush ? (n.pushed || n.status == 2) : ((cursor > 0 && n.id >= cursor) || (type != 0 && n.type != type))) {
                    continue;
                }
                n.pushed |= forPush;
                out.add(noticeJson(n));
            }
        }
        return ok(obj("sid", a == null ? r.p("sid") : a.sid, "list", out));
    }

    private Resp noticeRead(Req r) {
        Store.Account a = needUser(r);
        long id = r.l("notice_id", 0), type = r.l("notice_type", 0);
        int n = 0;
        for (Store.Notice x : store.notices) {
            if (x.to.equals(a.sid) && x.status != 2 && (id > 0 ? x.id == id : (type == 0 || x.type == type))) {
                x.status = 2;
                n++;
            }
        }
        return ok(obj("read", n));
    }

    private Resp noticeUnread(Req r) {
        Store.Account a = user(r);
        Map<Integer, Integer> byType = new TreeMap<>();
        int total = 0;
        for (Store.Notice n : store.notices) {
            if (a != null && n.to.equals(a.sid) && n.status != 2) {
                byType.put(n.type, (byType.containsKey(n.type) ? byType.get(n.type) : 0) + 1);
                total++;
            }
        }
        List<Object> l = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : byType.entrySet()) {
            l.add(obj("notice_type", e.getKey(), "unread_num", e.getValue()));
        }
        return ok(obj("total", total, "list", l));
    }

    // ---------------------------------------------------------------- push

    private static String deviceKey(Req r) {
        return !r.p("android_id").isEmpty() ? r.p("android_id") : r.p("device_token");
    }

    private Resp pushRegister(Req r) {
        Store.Account a = user(r);
        String key = deviceKey(r);
        if (key.isEmpty()) {
            return fail(400, "android_id or device_token required");
        }
        Map<String, Object> reg = new LinkedHashMap<String, Object>(r.params);
        reg.put("sid", a != null && r.l("action", 0) != 13 ? a.sid : "");
        reg.put("time", System.currentTimeMillis());
        store.pushRegs.put(key, reg);
        return ok(obj("registered", key));
    }

    private Resp pushPull(Req r) {
        String key = deviceKey(r);
        List<Object> out = new ArrayList<>();
        Map<String, Object> reg = store.pushRegs.get(key);
        if (reg != null) {
            // Delivered once per registration: a device that registers a new token (a new app
            // install) gets the pool again.
            String inbox = key + "|" + str(reg.get("device_token"));
            Set<String> done = store.pushDelivered.get(inbox);
            if (done == null) {
                done = new LinkedHashSet<>();
                store.pushDelivered.put(inbox, done);
            }
            long now = System.currentTimeMillis();
            for (Object o : list(store.data.get("push"))) {
                Map<String, Object> m = map(o);
                String task = str(m.get("task")), id = str(m.get("newsId"));
                Object country = m.get("country");
                if (done.contains(task) || !store.visible(id) || (country != null && !country.equals(r.p("country")))) {
                    continue;
                }
                done.add(task);
                out.add(obj("task", task, "messageType", 0, "style", 0, "content", m.get("content"), "smallImg", cover(id),
                        "link", "evderen://com.torsalio.video/home?newsId=" + id, "pushTime", now, "expireTime", now + 86400000L,
                        "extra", obj("info", article(id))));
            }
        }
        return ok(obj("messages", out));
    }

    // ---------------------------------------------------------------- ads

    private Resp adPool(Req r) {
        String module = r.h("module").replaceAll("(?i)_offline$", "");
        long limit = num(r.h("cacheSize"), 0);
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (Object o : list(map(store.data.get("ads")).get("pool"))) {
            Map<String, Object> ad = new LinkedHashMap<>(map(o));
            if (!module.isEmpty() && !module.equalsIgnoreCase(str(ad.get("module")))) {
                continue;
            }
            if (!ad.containsKey("startTime")) {
                ad.put("startTime", now - 3600000L);
            }
            if (!ad.containsKey("expiredTime")) {
                ad.put("expiredTime", now + 7 * 86400000L);
            }
            // materials (E89) carry the md5 of what /media serves for them, which the app checks
            for (String k : new String[]{"image", "video"}) {
                Req m = new Req();
                m.path = str(ad.get(k)).replaceFirst("^https?://[^/]+", "");
                Resp served = m.path.isEmpty() || ad.containsKey(k + "Md5") ? null : media(m);
                if (served != null && served.status == 200) {
                    try {
                        StringBuilder hex = new StringBuilder();
                        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(served.body)) {
                            hex.append(String.format("%02x", b));
                        }
                        ad.put(k + "Md5", hex.toString());
                    } catch (java.security.NoSuchAlgorithmException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            if (limit <= 0 || out.size() < limit) {
                out.add(ad);
            }
        }
        return ok(obj("data", out, "offline", new ArrayList<Object>()));
    }

    // ---------------------------------------------------------------- stats and reports

    /** What the stats endpoints received, by report name ("report-v2", "meow-report", "app-duration", "push-action"). */
    private final Map<String, List<Map<String, Object>>> reports = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The rows a stats endpoint received, oldest first: E24 rows are the decoded ReportParam fields
     * (event, timestamp, pageEnv, appSource, prePage, curPage, pageRoute, spanID, extend), JSON rows
     * as sent; each also holds the request's headers under "headers".
     */
    public static List<Map<String, Object>> reports(String name) {
        BackendServer s = current();
        List<Map<String, Object>> rows = s == null ? null : s.reports.get(name);
        return rows == null ? new ArrayList<Map<String, Object>>() : new ArrayList<>(rows);
    }

    private void record(String name, Map<String, Object> row, Req r) {
        row.put("headers", new LinkedHashMap<String, String>(r.headers));
        List<Map<String, Object>> rows = reports.get(name);
        if (rows == null) {
            reports.putIfAbsent(name, Collections.synchronizedList(new ArrayList<Map<String, Object>>()));
            rows = reports.get(name);
        }
        rows.add(row);
    }

    private Resp report(Req r, String name) {
        store.count("stats:" + name + ":requests", 1);
        store.count("stats:" + name + ":bytes", r.body.length);
        long events = 0;
        if ("report-v2".equals(name)) {
            List<Map<String, Object>> rows = decodeReportParams(r.body);
            if (rows == null) {
                events = countProtoEvents(r.body);
            } else {
                for (Map<String, Object> row : rows) {
                    store.count("event:" + row.get("event"), 1);
                    record(name, row, r);
                }
                events = rows.size();
            }
        } else {
            String text = new String(r.body, StandardCharsets.UTF_8).trim();
            try {
                Object j = Json.parse(text);
                events = j instanceof List ? ((List<?>) j).size() : 1;
                for (Object o : j instanceof List ? (List<?>) j : Collections.singletonList(j)) {
                    record(name, o instanceof Map ? new LinkedHashMap<String, Object>(map(o)) : new LinkedHashMap<String, Object>(), r);
                }
                if ("push-action".equals(name) && j instanceof List) {
                    // E86 rows carry the PushEvent code under "action": counted as push-action:<code>.
                    for (Object o : (List<?>) j) {
                        store.count("push-action:" + str(map(o).get("action")), 1);
                    }
                }
            } catch (RuntimeException e) {
                store.count("stats:" + name + ":unparsed", 1);
            }
        }
        store.count("stats:" + name + ":events", events);
        return ok(obj("received", events));
    }

    /**
     * E24 body (already gunzipped) parsed with the app's own ReportParamProto, looked up by name so
     * the server still builds on the JDK alone; null when that class is not on the class path.
     */
    private List<Map<String, Object>> decodeReportParams(byte[] b) {
        Class<?> c;
        try {
            c = Class.forName("com.torsalio.video.proto.ReportParamProto$ReportParams");
        } catch (ClassNotFoundException e) {
            return null;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        try {
            Object params = c.getMethod("parseFrom", byte[].class).invoke(null, (Object) b);
            for (Object p : (List<?>) c.getMethod("getParamsList").invoke(params)) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String f : new String[] {"Event", "Timestamp", "PageEnv", "AppSource", "PrePage", "CurPage", "PageRoute", "SpanID", "ExtendMap"}) {
                    Object v = p.getClass().getMethod("get" + f).invoke(p);
                    row.put("ExtendMap".equals(f) ? "extend" : Character.toLowerCase(f.charAt(0)) + f.substring(1),
                        v instanceof Map ? new LinkedHashMap<Object, Object>((Map<?, ?>) v) : v);
                }
                out.add(row);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            store.count("stats:report-v2:unparsed", 1);
        }
        return out;
    }

    /** ReportParams: repeated ReportParam params = 1; each holds string event = 5. */
    private long countProtoEvents(byte[] b) {
        long n = 0;
        int[] pos = {0};
        while (pos[0] < b.length) {
            long tag = varint(b, pos);
            if ((tag & 7) != 2) {
                break;
            }
            int len = (int) varint(b, pos);
            int end = Math.min(b.length, pos[0] + len);
            if (tag >> 3 == 1) {
                n++;
                int[] q = {pos[0]};
                while (q[0] < end) {
                    long t = varint(b, q);
                    int wire = (int) (t & 7);
                    if (wire == 0) {
                        varint(b, q);
                    } else if (wire == 2) {
                        int l = (int) varint(b, q);
                        if (t >> 3 == 5) {
                            store.count("event:" + new String(b, q[0], Math.min(l, end - q[0]), StandardCharsets.UTF_8), 1);
                        }
                        q[0] += l;
                    } else if (wire == 1) {
                        q[0] += 8;
                    } else if (wire == 5) {
                        q[0] += 4;
                    } else {
                        break;
                    }
                }
            }
            pos[0] = end;
        }
        return n;
    }

    private static long varint(byte[] b, int[] pos) {
        long v = 0;
        for (int shift = 0; pos[0] < b.length && shift < 64; shift += 7) {
            int x = b[pos[0]++] & 0xff;
            v |= (long) (x & 0x7f) << shift;
            if (x < 0x80) {
                break;
            }
        }
        return v;
    }

    // ---------------------------------------------------------------- countries

    private Map<String, Object> locate(Req r) {
        List<Object> all = list(store.data.get("countries"));
        for (String code : new String[]{r.h("country"), r.h("systemCountry"), str(store.data.get("defaultCountry"))}) {
            for (Object o : all) {
                if (code != null && code.equalsIgnoreCase(str(map(o).get("countryCode")))) {
                    return map(o);
                }
            }
        }
        return map(all.get(0));
    }

    private Map<String, Object> countryInfo(Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>(c);
        out.put("flag", store.mediaBase + "/flag/" + c.get("countryCode") + ".png");
        out.put("flagResId", 0);
        return out;
    }

    /** getCountryChannelList: every country the server serves. */
    Resp countryList() {
        List<Object> out = new ArrayList<>();
        for (Object o : list(store.data.get("countries"))) {
            out.add(countryInfo(map(o)));
        }
        return ok(out);
    }

    /** getLocationCountry: a map whose "country" value is the located country as JSON text. */
    Resp locationCountry(Req r) {
        return ok(obj("country", Json.write(countryInfo(locate(r)))));
    }

    /** getCountryChannel: the countries that share the asked language (all when none is asked). */
    Resp countryChannel(Req r) {
        String lang = r.p("language").isEmpty() ? r.h("language") : r.p("language");
        List<Object> out = new ArrayList<>();
        for (Object o : list(store.data.get("countries"))) {
            if (lang.isEmpty() || lang.equalsIgnoreCase(str(map(o).get("language")))) {
                out.add(countryInfo(map(o)));
            }
        }
        return ok(out);
    }

    /** getCountryConfig: the country list with the index of the asked (or located) country. */
    Resp countryConfig(Req r) {
        String code = r.p("countryCode").isEmpty() ? str(locate(r).get("countryCode")) : r.p("countryCode");
        List<Object> out = new ArrayList<>();
        int index = 0;
        for (Object o : list(store.data.get("countries"))) {
            if (code.equalsIgnoreCase(str(map(o).get("countryCode")))) {
                index = out.size();
            }
            out.add(countryInfo(map(o)));
        }
        return ok(obj("currentCountryIndex", index, "countryAndChannel", out, "version", 1));
    }
}
