// Stand-in for the app's server (not available): meeting people, likes, talked list, presence,
// black list, reports, rankings, moments and videos.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.ApiServer.fail;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.route;

final class SocialApi {
    private static final Gson GSON = new Gson();

    private SocialApi() {
    }

    static void register(Store s) {
        route("v1/user/getMeetUsers", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.UserRec u : s.users.values()) {
                if (list.size() >= Math.max(1, r.integer("limit"))) {
                    break;
                }
                if (u != r.user && !u.deleted && !u.id.equals(s.csId) && !r.user.liked.contains(u.id)
                        && !r.user.disliked.contains(u.id) && !r.user.served.contains(u.id) && !blocked(s, r.user.id, u.id)) {
                    r.user.served.add(u.id);
                    list.add(s.userJson(u, r.user));
                }
            }
            return ok(list);
        });
        route("v1/user/like", r -> swipe(s, r, true));
        route("v1/user/dislike", r -> swipe(s, r, false));
        route("v1/user/resetMeet", r -> {
            if (r.user.coin < Store.MEET_PRICE) {
                return fail("COIN_LOW", false);
            }
            s.addCoins(r.user, -Store.MEET_PRICE, "Meet reset");
            r.user.swipes = 0;
            r.user.served.clear();
            return ok(true);
        });
        route("v1/account/getLikeds", r -> {
            long offset = r.num("offset_id");
            List<Store.UserRec> likers = new ArrayList<>();
            for (Store.UserRec u : s.users.values()) {
                if (!u.deleted && u.liked.contains(r.user.id) && (offset <= 0 || Long.parseLong(u.id) < offset)) {
                    likers.add(u);
                }
            }
            likers.sort(Comparator.comparing((Store.UserRec u) -> Long.parseLong(u.id)).reversed());
            List<Object> list = new ArrayList<>();
            for (Store.UserRec u : likers.subList(0, Math.min(likers.size(), limit(r)))) {
                list.add(obj("isFriend", r.user.liked.contains(u.id), "user", s.userJson(u, r.user)));
            }
            return ok(list);
        });

        route("v1/user/talked", r -> {
            long offset = r.num("offset_id");
            List<Object> list = new ArrayList<>();
            for (int i = s.talked.size() - 1; i >= 0 && list.size() < limit(r); i--) {
                Store.TalkedRow t = s.talked.get(i);
                Store.UserRec peer = s.visibleUser(t.peerId);
                if (t.ownerId.equals(r.user.id) && peer != null && (offset <= 0 || t.id < offset)) {
                    list.add(obj("id", String.valueOf(t.id), "time", String.valueOf(t.time), "star", t.star,
                            "user", s.userJson(peer, r.user)));
                }
            }
            return ok(list);
        });
        route("v1/user/deleteTalked", r -> {
            boolean removed = s.talked.removeIf(t -> t.id == r.num("id") && t.ownerId.equals(r.user.id));
            return removed ? ok(true) : fail("NOT_FOUND", false);
        });
        route("v1/user/star", r -> {
            int star = r.integer("star");
            if (star < 1 || star > 5) {
                return fail("STAR_INVALID", false);
            }
            // A call known by its channel keeps the star, also one rated before it ends (CallApi.endCall).
            boolean kept = false;
            for (Store.CallRec c : s.calls.values()) {
                if (c.channelId != 0 && c.channelId == r.num("channel_id") && (c.fromId.equals(r.user.id)
                        ? c.toId.equals(r.str("user_id")) : c.toId.equals(r.user.id) && c.fromId.equals(r.str("user_id")))) {
                    c.stars.put(r.user.id, (float) star);
                    kept = true;
                }
            }
            for (int i = s.talked.size() - 1; i >= 0; i--) {
                Store.TalkedRow t = s.talked.get(i);
                if (t.ownerId.equals(r.user.id) && t.peerId.equals(r.str("user_id"))
                        && (!r.has("channel_id") || r.num("channel_id") == 0 || t.channelId == r.num("channel_id"))) {
                    t.star = star;
                    return ok(true);
                }
            }
            return kept ? ok(true) : fail("NOT_FOUND", false);
        });

        route("v1/account/updateStatus", r -> {
            r.user.onlineFlag = r.integer("online") == 1;
            r.user.lastSeen = Store.now();
            double lat = parseDouble(r.str("lat")), lng = parseDouble(r.str("lng"));
            if (lat != 0 || lng != 0) {
                r.user.lat = lat;
                r.user.lng = lng;
            }
            return ok(true);
        });
        route("v1/user/getStatus", r -> {
            String[] ids;
            try {
                ids = GSON.fromJson(r.str("id"), String[].class);
            } catch (JsonParseException e) {
                return fail("USER_ID_INVALID");
            }
            List<Object> list = new ArrayList<>();
            for (String id : ids == null ? new String[0] : ids) {
                Store.UserRec u = s.visibleUser(id);
                list.add(obj("user_id", id, "online", u != null && s.online(u)));
            }
            return ok(list);
        });

        route("v1/user/getBlocked", r -> {
            long offset = r.num("offset_id");
            List<Object> list = new ArrayList<>();
            for (int i = s.blocks.size() - 1; i >= 0 && list.size() < limit(r); i--) {
                Store.Block b = s.blocks.get(i);
                Store.UserRec u = s.visibleUser(b.userId);
                if (b.ownerId.equals(r.user.id) && u != null && (offset <= 0 || b.id < offset)) {
                    list.add(obj("id", String.valueOf(b.id), "time", b.time, "user", s.profileJson(u)));
                }
            }
            return ok(list);
        });
        route("v1/user/unblock", r -> {
            boolean removed = s.blocks.removeIf(b -> b.ownerId.equals(r.user.id) && b.userId.equals(r.str("user_id")));
            return removed ? ok("true") : fail("NOT_FOUND");
        });
        // Reporting a user also puts them on the reporter's black list.
        route("v1/help/report", r -> {
            Store.UserRec u = s.users.get(r.str("user_id"));
            if (u == null || u == r.user) {
                return fail("USER_NONE");
            }
            if (!Catalog.reportReason(r.integer("reason_id"))) {
                return fail("NOT_FOUND");
            }
            Store.Report rep = new Store.Report();
            rep.id = s.nextId();
            rep.reporterId = r.user.id;
            rep.userId = u.id;
            rep.reasonId = r.integer("reason_id");
            rep.scene = r.str("scene");
            s.reports.put(rep.id, rep);
            if (!blocked(s, r.user.id, u.id)) {
                Store.Block b = new Store.Block();
                b.id = s.nextId();
                b.ownerId = r.user.id;
                b.userId = u.id;
                b.time = Store.now();
                s.blocks.add(b);
            }
            ServerLog.print("user " + r.user.id + " reported user " + u.id + " (reason " + rep.reasonId + ", " + rep.scene + ")");
            return ok(rep.id);
        });
        route("v1/help/reportScreenshot", r -> {
            Store.Report rep = s.reports.get(r.num("report_id"));
            Store.FileRec f = s.files.get(r.num("photo_id"));
            if (rep == null || !rep.reporterId.equals(r.user.id) || f == null || !f.ownerId.equals(r.user.id)) {
                return fail("NOT_FOUND", false);
            }
            rep.photoId = f.id;
            return ok(true);
        });
        route("v1/user/ranklist", r -> {
            List<Store.UserRec> rank = s.ranking();
            List<Object> list = new ArrayList<>();
            for (int i = Math.max(0, r.integer("offset")); i < rank.size() && list.size() < limit(r); i++) {
                Store.UserRec u = rank.get(i);
                Map<String, Object> photo = s.photoJson(u.photoId);
                list.add(obj("score", s.score(u), "user", obj("name", u.name, "gender", u.gender,
                        "vip", s.vip(u), "online", s.online(u), "photo", photo)));
            }
            return ok(list);
        });
        route("v1/nim/sendEvent", r -> {
            if (s.visibleUser(r.str("user_id")) == null) {
                return fail("USER_NONE", false);
            }
            s.nimEvents.add(obj("from", r.user.id, "to", r.str("user_id"), "data", r.str("data")));
            return ok(true);
        });

        route("v1/upload/uploadVideo", r -> {
            byte[] data = r.files.get("video");
            if (data == null || data.length == 0) {
                return fail("VIDEO_INVALID");
            }
            Store.FileRec f = s.addFile(r.user, data, "video/mp4");
            f.hash = r.str("hash");
            return ok(obj("id", f.id, "url", s.fileUrl(f.id)));
        });
        route("v1/account/createMoment", r -> {
            Store.FileRec f = s.files.get(r.num("video_id"));
            if (f == null || !f.ownerId.equals(r.user.id) || !f.contentType.startsWith("video/")) {
                return fail("NOT_FOUND");
            }
            Store.MomentRec m = new Store.MomentRec();
            m.id = s.nextId();
            m.userId = r.user.id;
            m.videoId = f.id;
            m.time = Store.now();
            s.moments.put(m.id, m);
            List<Object> list = new ArrayList<>();
            list.add(momentJson(s, m, r.user));
            return ok(list);
        });
        route("v1/account/deleteMoment", r -> {
            Store.MomentRec m = s.moments.get(r.num("id"));
            if (m == null || !m.userId.equals(r.user.id)) {
                return fail("NOT_FOUND", false);
            }
            s.moments.remove(m.id);
            return ok(true);
        });
        route("v1/moment/getMoments", r -> {
            long offset = r.num("offset_id");
            List<Object> list = new ArrayList<>();
            List<Store.MomentRec> all = new ArrayList<>(s.moments.values());
            for (int i = all.size() - 1; i >= 0 && list.size() < limit(r); i--) {
                Store.MomentRec m = all.get(i);
                if (m.userId.equals(r.str("user_id")) && s.visibleUser(m.userId) != null && (offset <= 0 || m.id < offset)) {
                    list.add(momentJson(s, m, r.user));
                }
            }
            return ok(list);
        });
        route("v1/moment/getHotMoments", r -> {
            List<Store.MomentRec> all = new ArrayList<>();
            for (Store.MomentRec m : s.moments.values()) {
                if (s.visibleUser(m.userId) != null) {
                    all.add(m);
                }
            }
            all.sort(Comparator.comparing((Store.MomentRec m) -> m.likedBy.size()).thenComparing(m -> m.id).reversed());
            List<Object> list = new ArrayList<>();
            for (int i = Math.max(0, r.integer("offset")); i < all.size() && list.size() < limit(r); i++) {
                list.add(momentJson(s, all.get(i), r.user));
            }
            return ok(list);
        });
        route("v1/moment/like", r -> likeMoment(s, r, true));
        route("v1/moment/unlike", r -> likeMoment(s, r, false));
    }

    private static Map<String, Object> swipe(Store s, Req r, boolean like) {
        Store.UserRec u = s.visibleUser(r.str("id"));
        if (u == null || u == r.user) {
            return fail("USER_NONE", false);
        }
        if (!Store.today().equals(r.user.swipeDay)) {
            r.user.swipeDay = Store.today();
            r.user.swipes = 0;
        }
        if (r.user.swipes >= Store.FREE_SWIPES_PER_DAY) {
            return fail("MEET_LIMIT", false);
        }
        r.user.swipes++;
        if (like) {
            r.user.liked.add(u.id);
            r.user.disliked.remove(u.id);
            if (u.liked.contains(r.user.id)) {
                ServerLog.print("users " + r.user.id + " and " + u.id + " like each other");
            }
        } else {
            r.user.disliked.add(u.id);
            r.user.liked.remove(u.id);
        }
        return ok(true);
    }

    private static Map<String, Object> likeMoment(Store s, Req r, boolean like) {
        Store.MomentRec m = s.moments.get(r.num("id"));
        if (m == null || s.visibleUser(m.userId) == null) {
            return fail("NOT_FOUND", false);
        }
        if (like) {
            m.likedBy.add(r.user.id);
        } else {
            m.likedBy.remove(r.user.id);
        }
        return ok(true);
    }

    private static Map<String, Object> momentJson(Store s, Store.MomentRec m, Store.UserRec viewer) {
        Store.UserRec u = s.users.get(m.userId);
        Store.FileRec f = s.files.get(m.videoId);
        Map<String, Object> user = obj("id", u.id, "name", u.name, "birthday", u.birthday, "gender", u.gender,
                "age", s.age(u), "height", u.height, "weight", u.weight, "vip", s.vip(u),
                "photo", s.photoJson(u.photoId), "cc", u.cc, "online", s.online(u));
        Map<String, Object> video = obj("id", String.valueOf(f.id), "hash", f.hash, "url", s.fileUrl(f.id),
                "duration", "0", "cover", s.photoJson(s.defaultCoverId));
        return obj("id", String.valueOf(m.id), "user", user, "video", video,
                "likes", String.valueOf(m.likedBy.size()), "liked", m.likedBy.contains(viewer.id),
                "time", String.valueOf(m.time));
    }

    static boolean blocked(Store s, String ownerId, String userId) {
        for (Store.Block b : s.blocks) {
            if (b.ownerId.equals(ownerId) && b.userId.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    static int limit(Req r) {
        int limit = r.integer("limit");
        return limit <= 0 ? 20 : limit;
    }

    private static double parseDouble(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
