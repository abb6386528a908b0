/*
 * Builds in-memory server state from a parsed catalogue map: the constructor indexes authors and
 * videos by id, creates accounts for listed users with avatar URLs under mediaBase, and loads seed
 * comments while moving nextRpid past the highest rpid seen. issueToken replaces an account's
 * access token, with an expiry tokenTtlMs ahead, and creates a refresh token only once; byToken
 * accepts a token only while that expiry has not passed. Like and follower counts add the
 * catalogue's base figure to one for each identity whose map holds the id, and comment counts
 * include only comments in state 1. newAccount assigns the next sid and gives the account one
 * notice per configured system notice, formatting its text with the new name. pushRegistration and
 * publishUpdate are the two synchronized methods, and pushRegistration hands back a copy of the
 * stored map.
 */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static backend.Json.list;
import static backend.Json.map;
import static backend.Json.num;
import static backend.Json.str;

/**
 * Everything the server knows: the catalogue read from data.json and the state that calls build up
 * (accounts, tokens, likes, follows, comments, notices, push registrations, uploads, counters).
 * Callers hold the store's monitor while they read or change it.
 */
public final class Store {
    static final class Account {
        String sid, name, desc = "", gender = "", birthday = "", face, bg = "", refresh, token;
        int from;
        long created = System.currentTimeMillis(), lastLogin;
        final Set<String> devices = new LinkedHashSet<>();
        final List<Map<String, Object>> thirds = new ArrayList<>();
    }

    static final class Comment {
        long rpid, root, parent, ctime;
        String oid, sid, message;
        int state = 1, anonymous, type = 1, floor;
        final Set<String> likers = new LinkedHashSet<>();
    }

    static final class Notice {
        long id, time = System.currentTimeMillis();
        String to, actorSid, newsId, title, text, link;
        int type, biz = 1, status = 1;
        boolean pushed;
    }

    final Map<String, Object> data;
    final String mediaBase;
    final Map<String, Map<String, Object>> videos = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> authors = new LinkedHashMap<>();
    final Set<String> offShelf = new LinkedHashSet<>();
    final Map<String, Integer> shares = new HashMap<>();

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Long> tokenExpiry = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    long nextSid = 100101;
    final long tokenTtlMs;

    /** identity ("u:sid" or "d:device") to newsId to like time; insertion order is like order. */
    final Map<String, LinkedHashMap<String, Long>> likes = new HashMap<>();
    /** identity to authorId to follow time. */
    final Map<String, LinkedHashMap<String, Long>> follows = new HashMap<>();
    final Map<String, Map<String, Object>> prefs = new HashMap<>();

    final Map<Long, Comment> comments = new LinkedHashMap<>();
    long nextRpid = 1;
    final List<Map<String, Object>> commentReports = new ArrayList<>();

    final List<Notice> notices = new ArrayList<>();
    long nextNoticeId = 1;

    final Map<String, Map<String, Object>> pushRegs = new LinkedHashMap<>();
    final Map<String, Set<String>> pushDelivered = new HashMap<>();

    final Map<String, Map<String, Object>> surveys = new HashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Map<String, String> uploadTypes = new ConcurrentHashMap<>();
    long nextUpload = 1;

    final Map<String, AtomicLong> counters = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(Map<String, Object> data, long tokenTtlMs) {
        this.data = data;
        this.tokenTtlMs = tokenTtlMs;
        this.mediaBase = str(data.get("mediaBase"));
        for (Object o : list(data.get("authors"))) {
            authors.put(str(map(o).get("authorId")), map(o));
        }
        for (Object o : list(data.get("videos"))) {
            videos.put(str(map(o).get("newsId")), map(o));
        }
        for (Object o : list(data.get("users"))) {
            Map<String, Object> u = map(o);
            Account a = new Account();
            a.sid = str(u.get("sid"));
            a.name = str(u.get("name"));
            a.gender = u.containsKey("gender") ? str(u.get("gender")) : "";
            a.face = mediaBase + "/avatar/" + a.sid + ".png";
            accounts.put(a.sid, a);
        }
        for (Object o : list(data.get("comments"))) {
            Map<String, Object> m = map(o);
            Comment c = new Comment();
            c.rpid = num(m.get("rpid"), nextRpid);
            c.oid = str(m.get("newsId"));
            c.sid = str(m.get("sid"));
            c.message = str(m.get("message"));
            c.ctime = num(m.get("ctime"), System.currentTimeMillis() / 1000);
            c.root = num(m.get("root"), 0);
            c.parent = num(m.get("parent"), c.root);
            c.floor = floorFor(c.oid, c.root);
            comments.put(c.rpid, c);
            nextRpid = Math.max(nextRpid, c.rpid + 1);
        }
    }

    /** The last push registration (E83 form fields plus sid and time) of a device, or null. */
    public synchronized Map<String, Object> pushRegistration(String deviceKey) {
        Map<String, Object> reg = pushRegs.get(deviceKey);
        return reg == null ? null : new LinkedHashMap<String, Object>(reg);
    }

    /** Publishes a client release: E6 (checkUpdate) answers it from then on. Returns the previous one. */
    public synchronized Map<String, Object> publishUpdate(Map<String, Object> update) {
        return map(data.put("update", new LinkedHashMap<String, Object>(update)));
    }

    void count(String key, long delta) {
        AtomicLong v = counters.get(key);
        if (v == null) {
            counters.putIfAbsent(key, new AtomicLong());
            v = counters.get(key);
        }
        v.addAndGet(delta);
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    /** Issues a new access token for the account; its previous access token stops working. */
    void issueToken(Account a) {
        if (a.token != null) {
            tokens.remove(a.token);
            tokenExpiry.remove(a.token);
        }
        a.token = newToken();
        tokens.put(a.token, a.sid);
        tokenExpiry.put(a.token, System.currentTimeMillis() + tokenTtlMs);
        if (a.refresh == null) {
            a.refresh = newToken();
            refreshTokens.put(a.refresh, a.sid);
        }
        a.lastLogin = System.currentTimeMillis();
    }

    /** The account for a live access token, or null for an unknown or expired one. */
    Account byToken(String token) {
        String sid = tokens.get(token);
        Long exp = tokenExpiry.get(token);
        if (sid == null || exp == null || exp < System.currentTimeMillis()) {
            return null;
        }
        return accounts.get(sid);
    }

    Account byName(String name) {
        for (Account a : accounts.values()) {
            if (a.name != null && a.name.equalsIgnoreCase(name.trim())) {
                return a;
            }
        }
        return null;
    }

    Account newAccount(String name, int from) {
        Account a = new Account();
        a.sid = String.valueOf(nextSid++);
        a.name = name;
        a.from = from;
        a.face = mediaBase + "/avatar/" + a.sid + ".png";
        accounts.put(a.sid, a);
        for (Object o : list(data.get("systemNotices"))) {
            Map<String, Object> m = map(o);
            addNotice(a.sid, 4, null, null, str(m.get("title")),
                    String.format(String.valueOf(m.get("text")), name));
        }
        return a;
    }

    /** The account most recently registered from any of these device ids, or null. */
    Account byDevice(String... ids) {
        Account found = null;
        for (Account a : accounts.values()) {
            for (String id : ids) {
                if (id != null && !id.isEmpty() && a.devices.contains(id)) {
                    found = a;
                }
            }
        }
        return found;
    }

    Notice addNotice(String to, int type, String actorSid, String newsId, String title, String text) {
        Notice n = new Notice();
        n.id = nextNoticeId++;
        n.to = to;
        n.type = type;
        n.actorSid = actorSid;
        n.newsId = newsId;
        n.title = title;
        n.text = text;
        notices.add(n);
        return n;
    }

    boolean visible(String newsId) {
        return videos.containsKey(newsId) && !offShelf.contains(newsId);
    }

    int likeCount(String newsId) {
        int n = (int) num(videos.get(newsId).get("like"), 0);
        for (Map<String, Long> m : likes.values()) {
            if (m.containsKey(newsId)) {
                n++;
            }
        }
        return n;
    }

    int followerCount(String authorId) {
        int n = (int) num(authors.get(authorId).get("followers"), 0);
        for (Map<String, Long> m : follows.values()) {
            if (m.containsKey(authorId)) {
                n++;
            }
        }
        return n;
    }

    int commentCount(String newsId) {
        int n = 0;
        for (Comment c : comments.values()) {
            if (newsId.equals(c.oid) && c.state == 1) {
                n++;
            }
        }
        return n;
    }

    int floorFor(String oid, long root) {
        int n = 1;
        for (Comment c : comments.values()) {
            if (oid.equals(c.oid) && c.root == root) {
                n++;
            }
        }
        return n;
    }

    LinkedHashMap<String, Long> likesOf(String who) {
        LinkedHashMap<String, Long> m = likes.get(who);
        if (m == null) {
            m = new LinkedHashMap<>();
            likes.put(who, m);
        }
        return m;
    }

    LinkedHashMap<String, Long> followsOf(String who) {
        LinkedHashMap<String, Long> m = follows.get(who);
        if (m == null) {
            m = new LinkedHashMap<>();
            follows.put(who, m);
        }
        return m;
    }
}
