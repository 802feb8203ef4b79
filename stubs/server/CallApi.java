// Stand-in for the app's server (not available): video calls and random matching. The caller
// (or the user who offered the match) pays MATCH_COST coins per started minute when the call is
// hung up; the other side receives half of it as diamonds.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.ApiServer.fail;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.route;

final class CallApi {
    private static final Gson GSON = new Gson();

    private CallApi() {
    }

    static void register(Store s) {
        route("v1/call/request", r -> {
            String refused = callRefusal(s, r.user, r.str("peer_id"));
            if (refused != null) {
                return fail(refused);
            }
            return proof(s, newCall(s, r.user.id, r.str("peer_id")), r.user.id, "call");
        });
        route("v1/user/call", r -> {
            String refused = callRefusal(s, r.user, r.str("user_id"));
            return refused != null ? fail(refused, false) : ok(true);
        });
        route("v1/call/match", r -> {
            Store.PoolEntry me;
            try {
                me = entry(s, r.user, GSON.fromJson(r.str("gender"), Integer[].class), GSON.fromJson(r.str("area"), String[].class));
            } catch (JsonParseException e) {
                return fail("RPC_ERROR");
            }
            String refused = poolRefusal(s, r.user, me);
            if (refused != null) {
                return fail(refused);
            }
            for (Store.PoolEntry other : new ArrayList<>(s.matchPool.values())) {
                Store.UserRec peer = s.visibleUser(other.userId);
                if (peer != null && peer != r.user && s.activeCall(peer.id) == null
                        && accepts(me, peer) && accepts(other, r.user)) {
                    s.matchPool.remove(other.userId);
                    s.matchPool.remove(r.user.id);
                    chargeArea(s, r.user, me);
                    return proof(s, newCall(s, r.user.id, peer.id), r.user.id, "match");
                }
            }
            s.matchPool.put(r.user.id, me);
            ServerLog.print("user " + r.user.id + " offers a match (accept hash " + me.hash + ")");
            // Waiting: the offer is shown to others (v1/call/getOffers).
            return obj("ok", false, "error_code", 200, "description", "OK");
        });
        route("v1/match/apply", r -> {
            Store.PoolEntry me = entry(s, r.user, new Integer[]{r.integer("gender")}, new String[]{r.str("area")});
            String refused = poolRefusal(s, r.user, me);
            if (refused != null) {
                return fail(refused, false);
            }
            s.matchPool.put(r.user.id, me);
            return ok(true);
        });
        route("v1/call/cancelMatch", r -> {
            s.matchPool.remove(r.user.id);
            return ok(true);
        });
        route("v1/call/getOffers", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.PoolEntry e : s.matchPool.values()) {
                Store.UserRec u = s.visibleUser(e.userId);
                if (u != null && u != r.user) {
                    list.add(s.userJson(u, r.user));
                }
            }
            return ok(list);
        });
        route("v1/call/accept", r -> {
            // v1/call/getOffers shows offers without their hash, so the app accepts one by its user
            // alone (accept_hash ""); a hash that is sent must match.
            Store.PoolEntry offer = s.matchPool.get(r.str("peer_id"));
            if (offer == null || s.visibleUser(offer.userId) == null) {
                return fail("PEER_NOT_MATCH");
            }
            if (s.activeCall(offer.userId) != null) {
                return fail("PEER_TALKING");
            }
            if (r.has("accept_hash") && !offer.hash.equals(r.str("accept_hash"))) {
                return fail("CALL_HASH_INVALID");
            }
            if (s.activeCall(r.user.id) != null) {
                return fail("CALLER_BUSY");
            }
            s.matchPool.remove(offer.userId);
            s.matchPool.remove(r.user.id);
            Store.UserRec offerer = s.users.get(offer.userId);
            chargeArea(s, offerer, offer);
            return proof(s, newCall(s, offerer.id, r.user.id), r.user.id, "match");
        });
        route("v1/call/create", r -> startCall(s, r, null));
        route("v1/call/start", r -> startCall(s, r, r.str("peer_id")));
        route("v1/call/caculateTalkDuration", r -> {
            Store.CallRec c = s.activeCall(r.user.id);
            return ok(String.valueOf(c == null ? affordable(r.user) : remaining(s, c)));
        });
        route("v1/call/hangup", r -> {
            Store.CallRec c = s.activeCall(r.user.id);
            if (c == null || c.channelId != r.num("channel_id")) {
                return fail("CHANNEL_ID_INVALID", false);
            }
            endCall(s, c);
            return ok(true);
        });
        route("v1/call/screenshot", r -> {
            Store.FileRec f = s.files.get(r.num("photo_id"));
            Store.CallRec c = s.activeCall(r.user.id);
            if (f == null || !f.ownerId.equals(r.user.id) || c == null || !String.valueOf(c.channelId).equals(r.str("channel_id"))) {
                return fail("NOT_FOUND");
            }
            // No face scoring here.
            return ok(obj("beauty", 0));
        });
        route("v1/help/getRandomDeadUsers", r -> {
            List<Store.UserRec> offline = new ArrayList<>();
            for (Store.UserRec u : s.users.values()) {
                if (u != r.user && !u.deleted && !u.id.equals(s.csId) && !s.online(u)) {
                    offline.add(u);
                }
            }
            Collections.shuffle(offline);
            List<Object> list = new ArrayList<>();
            for (Store.UserRec u : offline.subList(0, Math.min(offline.size(), SocialApi.limit(r)))) {
                list.add(s.userJson(u, r.user));
            }
            return ok(list);
        });
    }

    /** Seconds of call the user's coins pay for. */
    static long affordable(Store.UserRec u) {
        return (long) (u.coin / Store.MATCH_COST) * 60;
    }

    /** Seconds left in a running call before the payer's coins run out. */
    static long remaining(Store s, Store.CallRec c) {
        return Math.max(0, affordable(s.users.get(c.fromId)) - (Store.now() - c.startedAt));
    }

    private static String callRefusal(Store s, Store.UserRec me, String peerId) {
        Store.UserRec peer = s.users.get(peerId);
        if (peer == null || peer == me) {
            return "USER_NONE";
        }
        if (peer.deleted) {
            return "USER_DELETED";
        }
        if (me.coin < Store.MATCH_COST) {
            return "COIN_LOW";
        }
        if (s.activeCall(me.id) != null) {
            return "CALLER_BUSY";
        }
        if (s.activeCall(peer.id) != null) {
            return "PEER_TALKING";
        }
        return null;
    }

    private static Store.PoolEntry entry(Store s, Store.UserRec u, Integer[] genders, String[] areas) {
        Store.PoolEntry e = new Store.PoolEntry();
        e.userId = u.id;
        e.genders = genders == null ? Collections.emptyList() : Arrays.asList(genders);
        e.areas = areas == null ? Collections.emptyList() : Arrays.asList(areas);
        e.hash = s.randomHex(12);
        return e;
    }

    private static String poolRefusal(Store s, Store.UserRec u, Store.PoolEntry e) {
        if (s.activeCall(u.id) != null) {
            return "CALLER_BUSY";
        }
        int price = 0;
        for (String code : e.areas) {
            Object[] area = Catalog.area(code);
            if (area == null) {
                return "AREA_INVALID";
            }
            if ((boolean) area[3] && !s.vip(u)) {
                return "VIP_ONLY";
            }
            price += Integer.parseInt((String) area[2]);
        }
        return u.coin < price + Store.MATCH_COST ? "COIN_LOW" : null;
    }

    /** Whether the pool entry's filters (gender 0 = any, area GLOBAL = any) take the user. */
    private static boolean accepts(Store.PoolEntry e, Store.UserRec u) {
        boolean gender = e.genders.isEmpty() || e.genders.contains(0) || e.genders.contains(u.gender);
        boolean area = e.areas.isEmpty() || e.areas.contains("GLOBAL") || e.areas.contains(u.cc);
        return gender && area;
    }

    private static void chargeArea(Store s, Store.UserRec u, Store.PoolEntry e) {
        for (String code : e.areas) {
            int price = Integer.parseInt((String) Catalog.area(code)[2]);
            if (price > 0) {
                s.addCoins(u, -price, "Match region " + code);
            }
        }
    }

    private static Store.CallRec newCall(Store s, String fromId, String toId) {
        Store.CallRec c = new Store.CallRec();
        c.hash = s.randomHex(16);
        c.fromId = fromId;
        c.toId = toId;
        s.calls.put(c.hash, c);
        return c;
    }

    /** The CallProof reply; the top-level from/to are seen from the asking user. */
    private static Map<String, Object> proof(Store s, Store.CallRec c, String me, String command) {
        long duration = affordable(s.users.get(c.fromId));
        String peer = c.fromId.equals(me) ? c.toId : c.fromId;
        Map<String, Object> reply = ok(obj("call_hash", c.hash, "from_id", c.fromId, "from_duration", duration,
                "to_id", c.toId, "to_duration", duration));
        reply.put("call_hash", c.hash);
        reply.put("command", command);
        reply.put("from_id", me);
        reply.put("from_duration", duration);
        reply.put("to_id", peer);
        reply.put("to_duration", duration);
        return reply;
    }

    private static Map<String, Object> startCall(Store s, Req r, String peerId) {
        if (!r.has("call_hash")) {
            return fail("CALL_HASH_EMPTY", false);
        }
        Store.CallRec c = s.calls.get(r.str("call_hash"));
        if (c == null || c.endedAt > 0 || !(c.fromId.equals(r.user.id) || c.toId.equals(r.user.id))
                || (peerId != null && !peerId.equals(c.fromId.equals(r.user.id) ? c.toId : c.fromId))) {
            return fail("CALL_HASH_INVALID", false);
        }
        long channel = r.num("channel_id");
        if (channel <= 0 || (c.startedAt > 0 && c.channelId != channel)) {
            return fail("CHANNEL_ID_INVALID", false);
        }
        Store.CallRec other = s.activeCall(r.user.id);
        if (other != null && other != c) {
            return fail("CALLER_BUSY", false);
        }
        if (c.startedAt == 0) {
            c.channelId = channel;
            c.startedAt = Store.now();
        }
        return ok(true);
    }

    static void endCall(Store s, Store.CallRec c) {
        c.endedAt = Store.now();
        long seconds = Math.max(1, c.endedAt - c.startedAt);
        Store.UserRec payer = s.users.get(c.fromId);
        Store.UserRec callee = s.users.get(c.toId);
        int cost = (int) Math.min((seconds + 59) / 60 * Store.MATCH_COST, payer.coin);
        if (cost > 0) {
            s.addCoins(payer, -cost, "Video call");
        }
        if (cost / 2 > 0) {
            callee.diamondIn += cost / 2;
            s.addDiamonds(callee, cost / 2, "Video call income");
        }
        for (String[] pair : new String[][]{{c.fromId, c.toId}, {c.toId, c.fromId}}) {
            Store.TalkedRow t = new Store.TalkedRow();
            t.id = s.nextId();
            t.ownerId = pair[0];
            t.peerId = pair[1];
            t.time = c.endedAt;
            t.channelId = c.channelId;
            t.star = c.stars.getOrDefault(pair[0], 0f);
            s.talked.add(t);
        }
        ServerLog.print("call " + c.channelId + " ended after " + seconds + " s, " + cost + " coins");
    }
}
