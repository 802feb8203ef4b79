// Stand-in for the app's server (not available): own profile, tags, photos, config, help.
package server;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Map;

import static server.ApiServer.fail;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.openRoute;
import static server.ApiServer.route;

final class ProfileApi {
    static final int NAME_MIN = 2;
    static final int NAME_MAX = 20;
    static final int TAG_MAX_LENGTH = 10;
    static final int TAG_CREATE_INTERVAL_SECONDS = 2;

    private ProfileApi() {
    }

    static void register(Store s) {
        route("v1/user/getUserSelf", r -> ok(s.selfJson(r.user)));
        route("v1/account/updateGender", r -> {
            int gender = r.integer("gender");
            if (gender != 1 && gender != 2) {
                return fail("GENDER_INVALID", false);
            }
            r.user.gender = gender;
            s.syncIm(r.user);
            return ok(true);
        });
        route("v1/account/updateBirthday", r -> {
            LocalDate birthday;
            try {
                birthday = LocalDate.parse(r.str("birthday"));
            } catch (DateTimeParseException e) {
                return fail("BIRTHDAY_INVALID");
            }
            if (birthday.plusYears(Store.REGISTER_AGE).isAfter(Store.today())) {
                return fail("AGE_TOO_YOUNG");
            }
            r.user.birthday = birthday.toString();
            s.syncIm(r.user);
            return ok(r.user.birthday);
        });
        route("v1/account/updateCountryCode", r -> {
            String cc = r.str("cc").toUpperCase();
            if (!cc.matches("[A-Z]{2}")) {
                return fail("CC_INVALID");
            }
            r.user.cc = cc;
            s.syncIm(r.user);
            return ok(cc);
        });
        route("v1/account/updateName", r -> {
            String name = r.str("name");
            int length = name.codePointCount(0, name.length());
            if (name.trim().isEmpty()) {
                return fail("NAME_EMPTY");
            }
            if (length < NAME_MIN) {
                return fail("NAME_SHORT");
            }
            if (length > NAME_MAX) {
                return fail("NAME_LONG");
            }
            if (!name.equals(name.trim()) || name.codePoints().anyMatch(c -> Character.isISOControl(c) || "<>\"'&\\/@".indexOf(c) >= 0)) {
                return fail("NAME_INVALID");
            }
            for (Store.UserRec other : s.users.values()) {
                if (other != r.user && !other.deleted && other.name.equalsIgnoreCase(name)) {
                    return fail("NAME_DUPLICATED", "false");
                }
            }
            r.user.name = name;
            s.syncIm(r.user);
            return ok("true");
        });
        route("v1/account/updatePhoto", r -> {
            Store.FileRec f = s.files.get(r.num("photo_id"));
            if (f == null || !f.ownerId.equals(r.user.id) || !f.contentType.startsWith("image/")) {
                return fail("NOT_FOUND");
            }
            r.user.photoId = f.id;
            s.syncIm(r.user);
            return ok(s.photoJson(f.id));
        });
        // Object replies: the app reads "result" as a boolean.
        route("v1/account/updateHeight", r -> {
            int height = r.integer("height");
            if (height < 140 || height > 250) {
                return fail("HEIGHT_INVALID", false);
            }
            r.user.height = height;
            return ok(true);
        });
        route("v1/account/updateWeight", r -> {
            int weight = r.integer("weight");
            if (weight < 40 || weight > 200) {
                return fail("WEIGHT_INVALID", false);
            }
            r.user.weight = weight;
            return ok(true);
        });
        route("v1/account/setNotifySetting", r -> {
            // 1 = off, 2 = on
            r.user.notifyMsg = r.integer("msg") == 2;
            r.user.notifyCall = r.integer("call") == 2;
            r.user.notifySys = r.integer("sys") == 2;
            s.syncIm(r.user);
            return ok("true");
        });
        route("v1/upload/uploadPhoto", r -> {
            byte[] data = r.files.get("photo");
            String type = data == null || data.length == 0 ? null : imageType(data);
            if (type == null && data != null && data.length > 0 && r.fileTypes.get("photo").startsWith("image/")) {
                type = r.fileTypes.get("photo");
            }
            if (type == null) {
                return fail("PHOTO_INVALID");
            }
            Store.FileRec f = s.addFile(r.user, data, type);
            return ok(s.photoJson(f.id));
        });
        // No face scoring here: a neutral 0 for the user's photo.
        route("v1/account/faceDetect", r -> r.user.photoId == 0 ? fail("NOT_FOUND") : ok(obj("beauty", 0)));

        route("v1/account/getTags", r -> ok(s.tagsJson(s.userTags(r.user))));
        route("v1/account/createTag", r -> {
            String word = r.str("word").trim();
            if (word.isEmpty() || word.codePoints().anyMatch(Character::isISOControl)) {
                return fail("WORD_INVALID");
            }
            if (word.codePointCount(0, word.length()) > TAG_MAX_LENGTH) {
                return fail("WORD_TOO_LONG");
            }
            if (Store.now() - r.user.lastTagCreated < TAG_CREATE_INTERVAL_SECONDS) {
                return fail("FLOOD");
            }
            if (r.user.tagIds.size() >= Store.MAX_TAGS) {
                return fail("TAG_LIMIT");
            }
            Store.TagRec t = new Store.TagRec(s.nextId(), word, r.user.id);
            s.tags.put(t.id, t);
            r.user.tagIds.add(t.id);
            r.user.lastTagCreated = Store.now();
            return ok(obj("id", t.id, "word", t.word));
        });
        route("v1/account/deleteTag", r -> {
            long id = r.num("tag_id");
            if (!r.user.tagIds.remove(id)) {
                return fail("NOT_FOUND", false);
            }
            Store.TagRec t = s.tags.get(id);
            if (t != null && r.user.id.equals(t.ownerId)) {
                s.tags.remove(id);
            }
            return ok(true);
        });
        route("v1/account/enableTag", r -> {
            long id = r.num("tag_id");
            Store.TagRec t = s.tags.get(id);
            if (t == null || t.ownerId != null) {
                return fail("NOT_FOUND");
            }
            if (!r.user.tagIds.contains(id)) {
                if (r.user.tagIds.size() >= Store.MAX_TAGS) {
                    return fail("TAG_LIMIT");
                }
                r.user.tagIds.add(id);
            }
            return ok("true");
        });
        route("v1/account/disableTag", r -> {
            r.user.tagIds.remove(r.num("tag_id"));
            return ok("true");
        });

        route("v1/user/getUserFull", r -> {
            Store.UserRec u = s.users.get(r.str("id"));
            if (u == null) {
                return fail("USER_NONE");
            }
            if (u.deleted) {
                return fail("USER_DELETED");
            }
            Map<String, Object> full = s.userJson(u, r.user);
            full.put("score", s.score(u));
            full.put("rank", s.ranking().indexOf(u) + 1);
            full.put("state", s.activeCall(u.id) != null ? "talking" : s.online(u) ? "online" : "offline");
            return ok(full);
        });
        route("v1/help/getCS", r -> {
            Store.UserRec cs = s.visibleUser(s.csId);
            return cs == null ? fail("NOT_FOUND") : ok(s.profileJson(cs));
        });
        route("v1/help/newIssue", r -> {
            if (r.str("description").trim().isEmpty()) {
                return fail("WORD_INVALID");
            }
            long id = s.nextId();
            s.feedback.add(obj("id", id, "user_id", r.user.id, "description", r.str("description"),
                    "contact", r.str("contact"), "photo_id", r.str("photo_id")));
            ServerLog.print("feedback " + id + " from user " + r.user.id + ": " + r.str("description"));
            return ok(String.valueOf(id));
        });
        openRoute("v1/help/getConfig", r -> r.num("since") >= s.configTime
                ? fail("NOT_MODIFIED") : ok(Catalog.config(s)));
        // No newer version is published here.
        openRoute("v1/help/getAppUpdate", r -> fail("NOT_FOUND"));
        for (String page : new String[]{"v1/web/privacyPolicy", "v1/web/faq", "v1/web/awardRule",
                "v1/web/withdrawRule", "v1/web/withdrawTax"}) {
            openRoute(page, r -> ok(Catalog.page(r.path)));
        }
    }

    /** "image/jpeg" or "image/png" from the file's first bytes, else null (then the declared type counts). */
    static String imageType(byte[] d) {
        if (d.length > 3 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) {
            return "image/jpeg";
        }
        if (d.length > 8 && (d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "image/png";
        }
        return null;
    }
}
