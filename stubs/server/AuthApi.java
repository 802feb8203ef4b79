// Stand-in for the app's server (not available): sign-in by SMS code, sessions, phone binding.
package server;

import static server.ApiServer.fail;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.openRoute;
import static server.ApiServer.route;

final class AuthApi {
    private static final long DELETE_AFTER_SECONDS = 7 * 24 * 3600;

    private AuthApi() {
    }

    static void register(Store s) {
        openRoute("v1/auth/sms/sendCode", r -> {
            String phone = r.str("phone_number");
            if (!Store.validPhone(phone)) {
                return fail("PHONE_NUMBER_INVALID");
            }
            long wait = s.resendWait(phone);
            if (wait > 0) {
                return fail("SEND_CODE_FLOOD" + wait);
            }
            return ok(obj("phone_code_hash", s.sendCode(phone, "signIn", null).hash));
        });
        openRoute("v1/auth/sms/resendCode", r -> {
            Store.Code c = s.codes.get(r.str("phone_code_hash"));
            if (c == null || !"signIn".equals(c.purpose) || !c.phone.equals(r.str("phone_number"))) {
                return fail("PHONE_CODE_HASH_INVALID");
            }
            long wait = s.resendWait(c.phone);
            if (wait > 0) {
                return fail("SEND_CODE_FLOOD" + wait);
            }
            s.resend(c);
            return ok(obj("phone_code_hash", c.hash));
        });
        openRoute("v1/auth/sms/signIn", r -> {
            String phone = r.str("phone_number");
            String refused = s.useCode(r.str("phone_code_hash"), phone, r.str("phone_code"), "signIn", null);
            if (refused != null) {
                return fail(refused);
            }
            Store.UserRec u = s.userByPhone(phone);
            if (u == null) {
                u = s.newUser(phone);
            }
            return ok(obj("token", s.signIn(u), "id", u.id));
        });
        // No account here has a user name and password.
        openRoute("v1/auth/signIn", r -> fail("USER_NONE"));
        // The platform's access token cannot be checked here, so third-party sign-in is refused.
        openRoute("v1/auth/thirdSignIn", r -> fail("THIRD_PLAT_ERROR"));

        route("v1/nim/getToken", r -> ok(r.user.nimToken));
        route("v1/account/bindPhone1", r -> {
            String phone = r.str("phone_number");
            String refused = phoneBindRefusal(s, r.user, phone);
            if (refused != null) {
                return fail(refused);
            }
            long wait = s.resendWait(phone);
            if (wait > 0) {
                return fail("SEND_CODE_FLOOD" + wait);
            }
            Store.Code c = s.sendCode(phone, "bindPhone", r.user.id);
            return ok(obj("phone_code_hash", c.hash, "timeout", String.valueOf(Store.CODE_RESEND_SECONDS),
                    "isPhone_registered", "false"));
        });
        route("v1/account/bindPhone2", r -> {
            String phone = r.str("phone_number");
            String refused = phoneBindRefusal(s, r.user, phone);
            if (refused == null) {
                refused = s.useCode(r.str("phone_code_hash"), phone, r.str("phone_code"), "bindPhone", r.user.id);
            }
            if (refused != null) {
                return fail(refused);
            }
            r.user.phone = phone;
            return ok("true");
        });
        route("v1/account/bindThridPlat", r -> fail("THIRD_PLAT_ERROR"));
        route("v1/account/getBinding", r -> ok(obj("phone", r.user.phone)));
        route("v1/account/logOut", r -> {
            s.tokens.remove(r.token);
            r.user.onlineFlag = false;
            return ok("true");
        });
        route("v1/account/deleteAccount", r -> {
            if (Store.now() - r.user.created < DELETE_AFTER_SECONDS) {
                return fail("TOO_EARLY");
            }
            r.user.deleted = true;
            s.tokens.values().removeIf(id -> id.equals(r.user.id));
            s.matchPool.remove(r.user.id);
            ServerLog.print("user " + r.user.id + " deleted the account");
            return ok("true");
        });
    }

    private static String phoneBindRefusal(Store s, Store.UserRec u, String phone) {
        if (!Store.validPhone(phone)) {
            return "PHONE_NUMBER_INVALID";
        }
        if (u.phone != null) {
            return "BINDED_PHONE";
        }
        return s.userByPhone(phone) != null ? "PHONE_REGISTERED" : null;
    }
}
