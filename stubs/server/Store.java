// Stand-in for the app's server (not available): the server's state, all in memory.
package server;

import com.google.gson.Gson;
import com.netease.nimlib.local.LocalIm;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.ApiServer.obj;

/**
 * Users, sessions, codes and everything the calls change. Access only while holding this object's
 * lock (the server does it for every request).
 */
final class Store {
    static final int MAX_TAGS = 5;
    static final int MEET_PRICE = 5;
    static final int MATCH_COST = 10; // coins per started call minute, paid by the caller
    static final int DAILY_SIGN_COIN = 10;
    static final int WEEKLY_SIGN_COIN = 50;
    static final int SHARE_COIN = 20;
    static final int VIP_DAILY_COIN = 30;
    static final int AD_COIN = 5;
    static final int REGISTER_AGE = 18;
    static final int USED_INVITE_CODE_COIN = 50;
    static final int[] SIGN_COIN7 = {10, 10, 20, 20, 30, 30, 50};
    static final int FREE_SWIPES_PER_DAY = 20;
    static final int CODE_RESEND_SECONDS = 60;
    static final int CODE_VALID_SECONDS = 600;
    static final int ONLINE_SECONDS = 90;

    final String baseUrl;
    final long configTime = now();
    private final SecureRandom random = new SecureRandom();
    // Static: ids stay unique across restarts in one process, as the messaging stand-in there
    // keeps its accounts (the user ids) and their messages and friends.
    private static long sequence = 100000;

    final Map<String, UserRec> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** Tokens of sessions replaced by a newer sign-in of the same user. */
    final Set<String> replacedTokens = new HashSet<>();
    /** SMS codes by phone_code_hash. */
    final Map<String, Code> codes = new HashMap<>();
    final Map<Long, FileRec> files = new HashMap<>();
    final Map<Long, TagRec> tags = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Receipt> receipts = new ArrayList<>();
    final List<TalkedRow> talked = new ArrayList<>();
    final List<Block> blocks = new ArrayList<>();
    final Map<Long, Report> reports = new HashMap<>();
    final Map<Long, MomentRec> moments = new LinkedHashMap<>();
    final Map<String, CallRec> calls = new HashMap<>();
    final Map<String, PoolEntry> matchPool = new LinkedHashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> nimEvents = new ArrayList<>();
    final String csId;
    /** The server's own files: the default video cover, and each gift's {cover, animation} by gift id. */
    final long defaultCoverId;
    final Map<Integer, long[]> giftArt = new HashMap<>();

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        String[] systemTags = {"Music", "Travel", "Sports", "Movies", "Food", "Games", "Pets", "Reading"};
        for (String word : systemTags) {
            TagRec t = new TagRec(nextId(), word, null);
            tags.put(t.id, t);
        }
        UserRec cs = newUser(null);
        cs.name = "Customer Service";
        csId = cs.id;
        syncIm(cs);
        defaultCoverId = addFile(null, Catalog.png(0x9E9E9E), "image/png").id;
        for (Object[] g : Catalog.GIFTS) {
            byte[] png = Catalog.png((int) g[4]);
            giftArt.put((int) g[0], new long[]{addFile(null, png, "image/png").id,
                    addFile(null, Catalog.svga(png), "application/octet-stream").id});
        }
    }

    // ---- ids, time, codes ----

    long nextId() {
        return ++sequence;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** A phone number as the app sends it: optional "+", then 6 to 20 digits. */
    static boolean validPhone(String phone) {
        return phone != null && phone.matches("\\+?[0-9]{6,20}");
    }

    /**
     * "Sends" a new code to phone (prints it to the log) under a new hash; purpose tells the calls
     * apart that may use it.
     */
    Code sendCode(String phone, String purpose, String ownerId) {
        Code c = new Code();
        c.phone = phone;
        c.purpose = purpose;
        c.ownerId = ownerId;
        c.hash = randomHex(16);
        codes.put(c.hash, c);
        resend(c);
        return c;
    }

    void resend(Code c) {
        // The wallet's reset screen takes a 5-digit code; the other screens 6 digits.
        c.code = randomDigits("wallet".equals(c.purpose) ? 5 : 6);
        c.sentAt = now();
        ServerLog.print("SMS to " + c.phone + ": your verification code is " + c.code);
    }

    /** Seconds left before phone may be sent another code, 0 if it may be now. */
    long resendWait(String phone) {
        long wait = 0;
        for (Code c : codes.values()) {
            if (c.phone.equals(phone)) {
                wait = Math.max(wait, c.sentAt + CODE_RESEND_SECONDS - now());
            }
        }
        return wait;
    }

    /**
     * Checks a code the user typed against the one sent under hash; null when right (the code is
     * then used up), else the description to answer.
     */
    String useCode(String hash, String phone, String code, String purpose, String ownerId) {
        Code c = hash == null ? null : codes.get(hash);
        if (c == null || !c.purpose.equals(purpose) || (phone != null && !c.phone.equals(phone))
                || (ownerId != null && !ownerId.equals(c.ownerId))) {
            return "PHONE_CODE_HASH_INVALID";
        }
        if (now() - c.sentAt > CODE_VALID_SECONDS) {
            return "PHONE_CODE_EXPIRED";
        }
        if (!c.code.equals(code)) {
            return "PHONE_CODE_INVALID";
        }
        codes.remove(hash);
        return null;
    }

    // ---- users, sessions ----

    UserRec newUser(String phone) {
        UserRec u = new UserRec();
        u.id = String.valueOf(nextId());
        u.phone = phone;
        u.created = now();
        u.inviteCode = Long.toString(Long.parseLong(u.id) * 7919 % 2176782336L, 36).toUpperCase();
        u.nimToken = randomHex(16);
        users.put(u.id, u);
        syncIm(u);
        return u;
    }

    /**
     * Puts the user's profile into the messaging server's user info of the account (the user id), as
     * the app reads it: name, avatar, gender, birthday and the extension (UserInfoEx's JSON).
     */
    void syncIm(UserRec u) {
        String extension = new Gson().toJson(obj("cc", u.cc, "notify_call", u.notifyCall, "notify_msg", u.notifyMsg,
                "vip", vip(u), "cs", u.id.equals(csId)));
        LocalIm.get().updateUserInfo(u.id, u.name, u.photoId == 0 ? null : fileUrl(u.photoId), u.gender, u.birthday, extension);
    }

    UserRec userByPhone(String phone) {
        for (UserRec u : users.values()) {
            if (!u.deleted && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    UserRec userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        UserRec u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    /** A new session for u; the user's older sessions end ("signed in on another device"). */
    String signIn(UserRec u) {
        tokens.entrySet().removeIf(e -> {
            if (e.getValue().equals(u.id)) {
                replacedTokens.add(e.getKey());
                return true;
            }
            return false;
        });
        String token = randomHex(20);
        tokens.put(token, u.id);
        ServerLog.print("user " + u.id + " signed in");
        return token;
    }

    /** A user that others may see, or null (unknown or deleted). */
    UserRec visibleUser(String id) {
        UserRec u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    boolean online(UserRec u) {
        return u.onlineFlag && now() - u.lastSeen <= ONLINE_SECONDS;
    }

    boolean vip(UserRec u) {
        return u.vipUntil > now();
    }

    CallRec activeCall(String userId) {
        for (CallRec c : calls.values()) {
            if (c.startedAt > 0 && c.endedAt == 0 && (c.fromId.equals(userId) || c.toId.equals(userId))) {
                return c;
            }
        }
        return null;
    }

    int age(UserRec u) {
        try {
            LocalDate b = LocalDate.parse(u.birthday);
            return java.time.Period.between(b, today()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    double score(UserRec u) {
        double s = u.diamondIn;
        for (TalkedRow t : talked) {
            if (t.peerId.equals(u.id)) {
                s += t.star;
            }
        }
        return s;
    }

    /** Users (not deleted, not customer service) by score, best first. */
    List<UserRec> ranking() {
        List<UserRec> list = new ArrayList<>();
        for (UserRec u : users.values()) {
            if (!u.deleted && !u.id.equals(csId)) {
                list.add(u);
            }
        }
        list.sort((a, b) -> Double.compare(score(b), score(a)));
        return list;
    }

    List<TagRec> userTags(UserRec u) {
        List<TagRec> list = new ArrayList<>();
        for (long id : u.tagIds) {
            TagRec t = tags.get(id);
            if (t != null) {
                list.add(t);
            }
        }
        return list;
    }

    // ---- JSON shapes ----

    String fileUrl(long id) {
        return baseUrl + "files/" + id;
    }

    Map<String, Object> photoJson(long photoId) {
        if (photoId == 0) {
            return null;
        }
        return obj("id", photoId, "small_url", fileUrl(photoId), "big_url", fileUrl(photoId));
    }

    List<Map<String, Object>> tagsJson(List<TagRec> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (TagRec t : list) {
            out.add(obj("id", t.id, "word", t.word));
        }
        return out;
    }

    /** The User shape of the lists (meet, offers, talked, likes). */
    Map<String, Object> userJson(UserRec u, UserRec viewer) {
        return obj("id", u.id, "name", u.name, "gender", u.gender, "age", age(u), "cc", u.cc,
                "distance", distance(viewer, u), "height", u.height, "weight", u.weight,
                "vip", vip(u), "online", online(u), "photo", photoJson(u.photoId),
                "tags", tagsJson(userTags(u)));
    }

    /** The UserInfoBean.ResultBean shape (own profile, customer service, black list). */
    Map<String, Object> selfJson(UserRec u) {
        List<UserRec> rank = ranking();
        return obj("id", u.id, "name", u.name, "photo", photoJson(u.photoId), "gender", u.gender,
                "age", age(u), "birthday", u.birthday, "cc", u.cc, "height", u.height, "weight", u.weight,
                "coin", String.valueOf(u.coin), "vip", vip(u), "online", online(u), "score", score(u),
                "rank", rank.indexOf(u) + 1, "tags", tagsJson(userTags(u)), "invite_code", u.inviteCode,
                "contracted", u.contracted, "certified", u.certified,
                "notify_setting", obj("msg", u.notifyMsg, "call", u.notifyCall, "sys", u.notifySys));
    }

    /** The UserInfoBean.ResultBean shape with only what others may see. */
    Map<String, Object> profileJson(UserRec u) {
        return obj("id", u.id, "name", u.name, "photo", photoJson(u.photoId), "gender", u.gender,
                "age", age(u), "cc", u.cc, "vip", vip(u), "online", online(u));
    }

    /** Kilometres between two users who both sent a location, else 0. */
    static int distance(UserRec a, UserRec b) {
        if (a == null || b == null || a.lat == null || b.lat == null) {
            return 0;
        }
        double p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat);
        double dp = p2 - p1, dl = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)));
    }

    FileRec addFile(UserRec owner, byte[] data, String contentType) {
        FileRec f = new FileRec();
        f.id = nextId();
        f.ownerId = owner == null ? "" : owner.id;
        f.bytes = data;
        f.contentType = contentType;
        files.put(f.id, f);
        return f;
    }

    // ---- money ----

    void addCoins(UserRec u, int amount, String text) {
        u.coin += amount;
        bills.add(new Bill(nextId(), u.id, false, text, amount));
    }

    void addDiamonds(UserRec u, int amount, String text) {
        u.diamond += amount;
        bills.add(new Bill(nextId(), u.id, true, text, amount));
    }

    // ---- records ----

    static final class UserRec {
        String id;
        String phone;
        String name = "";
        long photoId;
        int gender;
        String birthday = "";
        String cc = "CN";
        int height;
        int weight;
        int coin;
        int diamond;
        int diamondIn;
        int diamondOut;
        int giftIn;
        long vipUntil;
        final List<Long> tagIds = new ArrayList<>();
        long lastTagCreated;
        String inviteCode;
        boolean usedInviteCode;
        boolean contracted;
        boolean certified;
        String realName;
        String idNo;
        boolean notifyMsg = true;
        boolean notifyCall = true;
        boolean notifySys = true;
        String walletPassword;
        int passwordFailures;
        long passwordLockedUntil;
        String walletToken;
        String nimToken;
        long created;
        boolean onlineFlag;
        long lastSeen;
        Double lat;
        Double lng;
        final Set<String> liked = new HashSet<>();
        final Set<String> disliked = new HashSet<>();
        /** Meet cards already handed out (the app queues them without checking); resetMeet clears it. */
        final Set<String> served = new HashSet<>();
        LocalDate swipeDay;
        int swipes;
        LocalDate signDay;
        int signStreak;
        LocalDate vipRewardDay;
        boolean deleted;
        final List<Card> cards = new ArrayList<>();
        final List<ThirdPay> thirdPays = new ArrayList<>();
        final Map<String, PendingCard> pendingCards = new HashMap<>();
    }

    static final class Code {
        String phone;
        String code;
        String hash;
        String purpose;
        String ownerId;
        long sentAt;
    }

    static final class FileRec {
        long id;
        /** "" for the server's own files. */
        String ownerId;
        String contentType;
        byte[] bytes;
        String hash;
    }

    static final class TagRec {
        final long id;
        final String word;
        /** null for the system tags of the config. */
        final String ownerId;

        TagRec(long id, String word, String ownerId) {
            this.id = id;
            this.word = word;
            this.ownerId = ownerId;
        }
    }

    static final class Bill {
        final long id;
        final String userId;
        final boolean diamond;
        final String text;
        final int income;
        final long time = now();

        Bill(long id, String userId, boolean diamond, String text, int income) {
            this.id = id;
            this.userId = userId;
            this.diamond = diamond;
            this.text = text;
            this.income = income;
        }
    }

    static final class Receipt {
        long id;
        String fromId;
        String toId;
        int giftId;
        int amount;
        long time;
        long pickedAt;
    }

    static final class TalkedRow {
        long id;
        String ownerId;
        String peerId;
        long time;
        float star;
        long channelId;
    }

    static final class Block {
        long id;
        String ownerId;
        String userId;
        long time;
    }

    static final class Report {
        long id;
        String reporterId;
        String userId;
        int reasonId;
        String scene;
        long photoId;
    }

    static final class MomentRec {
        long id;
        String userId;
        long videoId;
        long time;
        final Set<String> likedBy = new HashSet<>();
    }

    static final class CallRec {
        String hash;
        String fromId;
        String toId;
        long channelId;
        long startedAt;
        long endedAt;
        /** Stars given by each participant (by user id), also before the call ends. */
        final Map<String, Float> stars = new HashMap<>();
    }

    static final class PoolEntry {
        String userId;
        List<Integer> genders;
        List<String> areas;
        /** Accept hash of the offer. */
        String hash;
    }

    static final class Order {
        String no;
        String userId;
        String goodsId;
        String channel;
        long created;
    }

    static final class Withdrawal {
        long id;
        String userId;
        int diamond;
        long time;
        int status;
    }

    static final class Card {
        long id;
        String cardNo;
        String display;
    }

    static final class ThirdPay {
        long id;
        String account;
    }

    static final class PendingCard {
        String cardNo;
        String name;
        String idNo;
        String phone;
        /** phone_code_hash of the code sent for this card. */
        String hash;
    }
}
