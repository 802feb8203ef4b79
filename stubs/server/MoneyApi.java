// Stand-in for the app's server (not available): coins, diamonds, gifts, daily sign-in, VIP,
// wallet password, bank cards and Alipay accounts, withdrawals, bills and orders. Orders are
// billing: no payment is ever confirmed here, so an order's query always answers WAIT_BUYER_PAY.
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ApiServer.fail;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.route;

final class MoneyApi {
    static final int MIN_WITHDRAW = 1000;
    static final int DIAMONDS_PER_YUAN = 10;
    static final int TAX_PERCENT = 20;
    static final int PASSWORD_TRIES = 5;
    static final int PASSWORD_LOCK_SECONDS = 600;
    static final int WITHDRAW_INTERVAL_SECONDS = 24 * 3600;

    private MoneyApi() {
    }

    static void register(Store s) {
        route("v1/account/getCoin", r -> ok(String.valueOf(r.user.coin)));
        route("v1/account/getWallet", r -> {
            Store.UserRec u = r.user;
            int unpicked = 0;
            for (Store.Receipt rc : s.receipts) {
                if (rc.toId.equals(u.id) && rc.pickedAt == 0) {
                    unpicked += rc.amount;
                }
            }
            return ok(obj("user_id", u.id, "coin", u.coin, "diamond", u.diamond, "diamond_in", u.diamondIn,
                    "diamond_out", u.diamondOut, "money_in", u.diamondOut * 100 / DIAMONDS_PER_YUAN,
                    "gift_in", u.giftIn, "gift_unpicked", unpicked, "encrypted", u.walletPassword != null));
        });
        route("v1/account/getVip", r -> ok(obj("vip", s.vip(r.user), "expired_at", r.user.vipUntil)));

        route("v1/account/dailySignQuery", r -> ok(signState(r.user)));
        route("v1/account/dailySign", r -> {
            Store.UserRec u = r.user;
            LocalDate today = Store.today();
            if (today.equals(u.signDay)) {
                return fail("SIGNED_TODAY", false);
            }
            u.signStreak = today.minusDays(1).equals(u.signDay) ? u.signStreak + 1 : 1;
            u.signDay = today;
            s.addCoins(u, Store.SIGN_COIN7[(u.signStreak - 1) % 7], "Daily sign-in");
            return ok(true);
        });
        // 0 = not VIP, 1 = today's VIP reward is waiting, 2 = taken today.
        route("v1/vip/queryToday", r -> ok(!s.vip(r.user) ? 0 : Store.today().equals(r.user.vipRewardDay) ? 2 : 1));
        route("v1/vip/dailyRewards", r -> {
            if (!s.vip(r.user)) {
                return fail("NOT_VIP", false);
            }
            if (Store.today().equals(r.user.vipRewardDay)) {
                return fail("TAKEN_TODAY", false);
            }
            r.user.vipRewardDay = Store.today();
            s.addCoins(r.user, Store.VIP_DAILY_COIN, "VIP daily reward");
            return ok(true);
        });
        route("v1/share/useInviteCode", r -> {
            Store.UserRec inviter = null;
            for (Store.UserRec u : s.users.values()) {
                if (!u.deleted && u.inviteCode.equalsIgnoreCase(r.str("code").trim())) {
                    inviter = u;
                }
            }
            if (inviter == null || inviter == r.user) {
                return fail("NOT_FOUND", false);
            }
            if (r.user.usedInviteCode) {
                return fail("INVITE_CODE_USED", false);
            }
            r.user.usedInviteCode = true;
            s.addCoins(r.user, Store.USED_INVITE_CODE_COIN, "Invite code");
            s.addCoins(inviter, Store.SHARE_COIN, "Invited a friend");
            return ok(true);
        });

        route("v1/gift/donate", r -> {
            Store.UserRec to = s.visibleUser(r.str("user_id"));
            Object[] gift = Catalog.gift(r.integer("gift_id"));
            int amount = r.integer("amount");
            if (to == null || to == r.user) {
                return fail("USER_NONE");
            }
            if (gift == null || amount < 1) {
                return fail("NOT_FOUND");
            }
            if ("true".equals(r.str("from_bag"))) {
                // Nothing puts gifts into a bag here.
                return fail("BAG_EMPTY");
            }
            int cost = (int) gift[2] * amount;
            if (r.user.coin < cost) {
                return fail("COIN_LOW");
            }
            s.addCoins(r.user, -cost, "Gift " + gift[1] + " x" + amount);
            Store.Receipt rc = new Store.Receipt();
            rc.id = s.nextId();
            rc.fromId = r.user.id;
            rc.toId = to.id;
            rc.giftId = (int) gift[0];
            rc.amount = amount;
            rc.time = Store.now();
            s.receipts.add(rc);
            to.giftIn += amount;
            Store.CallRec call = s.activeCall(r.user.id);
            long duration = call != null ? CallApi.remaining(s, call) : CallApi.affordable(r.user);
            return ok(obj("coin", r.user.coin, "call_duration", duration, "amount", amount));
        });
        route("v1/gift/getReceipts", r -> {
            int picked = r.integer("picked");
            long min = r.num("min_date"), max = r.num("max_date"), offset = r.num("offset_id");
            List<Object> receipts = new ArrayList<>();
            Map<String, Object> users = new LinkedHashMap<>();
            Map<Integer, Object> gifts = new LinkedHashMap<>();
            for (int i = s.receipts.size() - 1; i >= 0 && receipts.size() < SocialApi.limit(r); i--) {
                Store.Receipt rc = s.receipts.get(i);
                boolean state = picked == 0 || (picked == 1) == (rc.pickedAt > 0);
                if (rc.toId.equals(r.user.id) && state && rc.time >= min && (max <= 0 || rc.time <= max)
                        && (offset <= 0 || rc.id < offset)) {
                    receipts.add(obj("id", rc.id, "from_id", rc.fromId, "gift_id", rc.giftId, "amount", rc.amount,
                            "time", rc.time, "picked_at", rc.pickedAt));
                    Store.UserRec from = s.users.get(rc.fromId);
                    users.put(from.id, obj("id", from.id, "name", from.deleted ? null : from.name));
                    Object[] g = Catalog.gift(rc.giftId);
                    gifts.put(rc.giftId, obj("id", g[0], "name", g[1], "coin", g[2]));
                }
            }
            return ok(obj("receipts", receipts, "users", new ArrayList<>(users.values()), "gifts", new ArrayList<>(gifts.values())));
        });
        route("v1/gift/pickup", r -> {
            long id = r.num("receipt_id");
            int diamonds = 0;
            boolean found = false;
            for (Store.Receipt rc : s.receipts) {
                if (rc.toId.equals(r.user.id) && rc.pickedAt == 0 && (id == 0 || rc.id == id)) {
                    found = true;
                    rc.pickedAt = Store.now();
                    Object[] g = Catalog.gift(rc.giftId);
                    int d = (int) g[3] * rc.amount;
                    diamonds += d;
                    r.user.diamondIn += d;
                    s.addDiamonds(r.user, d, "Gift " + g[1] + " x" + rc.amount);
                }
            }
            return found ? ok(String.valueOf(diamonds)) : fail("NOT_FOUND");
        });
        route("v1/gift/bag", r -> ok(obj("amount", 0)));
        route("v1/account/coinBills", r -> bills(s, r, false));
        route("v1/account/diamondBills", r -> bills(s, r, true));
        route("v1/account/withdrawBills", r -> {
            long min = r.num("min_date"), max = r.num("max_date"), offset = r.num("offset_id");
            List<Object> list = new ArrayList<>();
            for (int i = s.withdrawals.size() - 1; i >= 0 && list.size() < SocialApi.limit(r); i--) {
                Store.Withdrawal w = s.withdrawals.get(i);
                if (w.userId.equals(r.user.id) && w.time >= min && (max <= 0 || w.time <= max) && (offset <= 0 || w.id < offset)) {
                    list.add(obj("id", w.id, "diamond", w.diamond, "time", w.time, "status", w.status));
                }
            }
            return ok(list);
        });

        route("v1/bank/setPassword", r -> {
            if (r.user.phone == null) {
                return fail("PHONE_UNBINDED");
            }
            if (r.user.walletPassword != null) {
                return fail("PASSWORD_EXISTS");
            }
            if (!r.str("password").matches("[0-9]{6}")) {
                return fail("PASSWORD_FORMAT_INVALID");
            }
            r.user.walletPassword = r.str("password");
            return ok(newWalletToken(s, r.user));
        });
        route("v1/bank/checkPassword", r -> {
            Store.UserRec u = r.user;
            if (!r.str("password").matches("[0-9]{6}")) {
                return fail("PASSWORD_FORMAT_INVALID");
            }
            if (u.walletPassword == null) {
                return fail("PASSWORD_UNSET");
            }
            if (u.passwordLockedUntil > Store.now()) {
                return fail("RETRY_FLOOD_" + (u.passwordLockedUntil - Store.now()));
            }
            if (!u.walletPassword.equals(r.str("password"))) {
                if (++u.passwordFailures >= PASSWORD_TRIES) {
                    u.passwordFailures = 0;
                    u.passwordLockedUntil = Store.now() + PASSWORD_LOCK_SECONDS;
                    return fail("RETRY_FLOOD_" + PASSWORD_LOCK_SECONDS);
                }
                return fail("RETRY_TIMES_" + (PASSWORD_TRIES - u.passwordFailures));
            }
            u.passwordFailures = 0;
            return ok(newWalletToken(s, u));
        });
        route("v1/bank/forgotPassword1", r -> {
            if (r.user.phone == null) {
                return fail("PHONE_UNBINDED");
            }
            if (s.resendWait(r.user.phone) > 0) {
                return fail("SEND_CODE_FLOOD");
            }
            return ok(obj("phone_code_hash", s.sendCode(r.user.phone, "wallet", r.user.id).hash));
        });
        route("v1/bank/forgotPassword2", r -> {
            if (!r.str("password").matches("[0-9]{6}")) {
                return fail("PASSWORD_FORMAT_INVALID");
            }
            String refused = s.useCode(r.str("phone_code_hash"), null, r.str("phone_code"), "wallet", r.user.id);
            if (refused != null) {
                return fail(refused.equals("PHONE_CODE_INVALID") ? "VERIFICATION_CODE_INVALID" : refused);
            }
            r.user.walletPassword = r.str("password");
            r.user.passwordFailures = 0;
            r.user.passwordLockedUntil = 0;
            r.user.walletToken = null;
            return ok("true");
        });

        route("v1/bank/getCards", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Card c : r.user.cards) {
                list.add(obj("id", String.valueOf(c.id), "card_no", c.cardNo, "display", c.display));
            }
            return ok(list);
        });
        route("v1/bank/chinaCardBinCheck", r -> {
            String cardNo = r.str("card_no");
            if (!validCard(cardNo)) {
                return fail("CARD_NUMBER_INVALID");
            }
            return bankName(cardNo) == null ? fail("NOT_UNIONPAY") : ok(obj("card_no", cardNo, "display", bankName(cardNo)));
        });
        route("v1/bank/bindCard1", r -> {
            if (!walletTokenOk(r)) {
                return fail("WALLET_TOKEN_INVALID");
            }
            if (!validCard(r.str("card_no"))) {
                return fail("CARD_NUMBER_INVALID");
            }
            for (Store.Card c : r.user.cards) {
                if (c.cardNo.equals(r.str("card_no"))) {
                    return ok("true");
                }
            }
            return fail("GOTO2");
        });
        route("v1/bank/bindCard2", r -> {
            Store.UserRec u = r.user;
            String cardNo = r.str("card_no");
            if (!walletTokenOk(r)) {
                return fail("WALLET_TOKEN_INVALID");
            }
            if (!validCard(cardNo)) {
                return fail("CARD_NUMBER_INVALID");
            }
            String phone = r.str("phone");
            if (!Store.validPhone(phone)) {
                return fail("PHONE_NUMBER_INVALID");
            }
            Store.PendingCard pending = u.pendingCards.get(cardNo);
            boolean resend = r.str("name").isEmpty() && r.str("id_no").isEmpty() && pending != null && pending.phone.equals(phone);
            if (!resend) {
                String refused = certificationRefusal(u, r.str("name"), r.str("id_no"));
                if (refused != null) {
                    return fail(refused);
                }
            }
            long wait = s.resendWait(phone);
            if (wait > 0) {
                return fail("SEND_CODE_FLOOD" + wait);
            }
            if (!resend) {
                pending = new Store.PendingCard();
                pending.cardNo = cardNo;
                pending.name = r.str("name");
                pending.idNo = r.str("id_no");
                pending.phone = phone;
                u.pendingCards.put(cardNo, pending);
            }
            pending.hash = s.sendCode(phone, "card", u.id).hash;
            return ok("true");
        });
        route("v1/bank/bindCard3", r -> {
            Store.UserRec u = r.user;
            Store.PendingCard pending = u.pendingCards.get(r.str("card_no"));
            if (pending == null) {
                return fail("CARD_NUMBER_INVALID");
            }
            String refused = s.useCode(pending.hash, r.str("phone"), r.str("phone_code"), "card", u.id);
            if (refused != null) {
                return fail(refused.equals("PHONE_CODE_EXPIRED") ? "VERIFICATION_CODE_EXPIRED"
                        : refused.equals("PHONE_CODE_INVALID") ? "VERIFICATION_CODE_INVALID" : refused);
            }
            u.pendingCards.remove(pending.cardNo);
            certify(u, pending.name, pending.idNo);
            Store.Card c = new Store.Card();
            c.id = s.nextId();
            c.cardNo = pending.cardNo;
            c.display = bankName(c.cardNo);
            u.cards.add(c);
            return ok("true");
        });
        route("v1/bank/deleteCard", r -> {
            if (!walletTokenOk(r)) {
                return fail("WALLET_TOKEN_INVALID");
            }
            return r.user.cards.removeIf(c -> String.valueOf(c.id).equals(r.str("card_id"))) ? ok("true") : fail("NOT_FOUND");
        });
        route("v1/bank/getThirdPay", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.ThirdPay p : r.user.thirdPays) {
                list.add(obj("id", String.valueOf(p.id), "account", p.account));
            }
            return ok(list);
        });
        route("v1/bank/bindThirdPay", r -> {
            if (!walletTokenOk(r)) {
                return fail("WALLET_TOKEN_INVALID");
            }
            if (!"alipay".equals(r.str("channel"))) {
                return fail("PAYMENT_CHANNEL_INVALID");
            }
            if (r.str("account").trim().isEmpty()) {
                return fail("CHANNEL_ACCOUNT_INVALID");
            }
            String refused = certificationRefusal(r.user, r.str("realname"), r.str("id_no"));
            if (refused != null) {
                return fail(refused);
            }
            certify(r.user, r.str("realname"), r.str("id_no"));
            Store.ThirdPay p = new Store.ThirdPay();
            p.id = s.nextId();
            p.account = r.str("account").trim();
            r.user.thirdPays.add(p);
            return ok(obj("id", String.valueOf(p.id), "account", p.account));
        });
        route("v1/bank/deleteThirdPay", r -> {
            if (!walletTokenOk(r)) {
                return fail("WALLET_TOKEN_INVALID");
            }
            return r.user.thirdPays.removeIf(p -> String.valueOf(p.id).equals(r.str("id"))) ? ok("true") : fail("NOT_FOUND");
        });
        route("v1/bank/withdrawTax", r -> {
            int diamond = r.integer("diamond");
            if (diamond < MIN_WITHDRAW) {
                return fail("DIAMOND_INVALID");
            }
            if (diamond > r.user.diamond) {
                return fail("DIAMOND_LOW");
            }
            if (!r.user.certified) {
                return fail("NAME_EMPTY");
            }
            long cents = (long) diamond * 100 / DIAMONDS_PER_YUAN;
            long tax = cents * TAX_PERCENT / 100;
            return ok(obj("diamond", String.valueOf(diamond), "tax_str", TAX_PERCENT + "%",
                    "tax", String.valueOf(tax), "real_money", String.valueOf(cents - tax)));
        });
        route("v1/bank/withdraw", r -> {
            Store.UserRec u = r.user;
            for (Store.Withdrawal w : s.withdrawals) {
                if (w.userId.equals(u.id) && Store.now() - w.time < WITHDRAW_INTERVAL_SECONDS) {
                    return fail("WITHDRAW_FLOOD");
                }
            }
            int diamond = r.integer("diamond");
            if (diamond < MIN_WITHDRAW) {
                return fail("DIAMOND_INVALID");
            }
            if (diamond > u.diamond) {
                return fail("DIAMOND_EXCEEDED");
            }
            String channel = r.str("channel");
            boolean account;
            if ("card".equals(channel)) {
                account = u.cards.stream().anyMatch(c -> String.valueOf(c.id).equals(r.str("id")));
            } else if ("alipay".equals(channel)) {
                account = u.thirdPays.stream().anyMatch(p -> String.valueOf(p.id).equals(r.str("id")));
            } else {
                return fail("PAYMENT_CHANNEL_INVALID");
            }
            if (!account) {
                return fail("CHANNEL_ACCOUNT_INVALID");
            }
            if (!u.certified) {
                return fail("NAME_EMPTY");
            }
            Store.Withdrawal w = new Store.Withdrawal();
            w.id = s.nextId();
            w.userId = u.id;
            w.diamond = diamond;
            w.time = Store.now();
            w.status = 0; // under review; nobody pays out here
            s.withdrawals.add(w);
            u.diamondOut += diamond;
            s.addDiamonds(u, -diamond, "Withdrawal");
            return ok(String.valueOf(w.id));
        });

        route("v1/wxpay/signOrder", r -> {
            String[] product = Catalog.product(r.str("goodsId"));
            if (product == null) {
                return fail("GOODS_ID_WRONG");
            }
            Store.Order o = newOrder(s, r.user, product, "wxpay");
            return ok(obj("appid", "YOUR_WX_APP_ID", "partnerid", "", "prepayid", o.no, "package", "Sign=WXPay",
                    "noncestr", s.randomHex(8), "timestamp", String.valueOf(o.created), "sign", ""));
        });
        route("v1/alipay/signOrder", r -> {
            String[] product = Catalog.product(r.str("goodsId"));
            if (product == null) {
                return fail("GOODS_ID_WRONG");
            }
            Store.Order o = newOrder(s, r.user, product, "alipay");
            String biz = "{\"out_trade_no\":\"" + o.no + "\",\"total_amount\":\"" + product[5]
                    + "\",\"subject\":\"" + product[2] + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            try {
                return ok("app_id=&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                        + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + o.created + "&version=1.0");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        });
        route("v1/wxpay/queryOrder", r -> queryOrder(s, r, r.str("prepay_id"), "wxpay"));
        route("v1/alipay/queryOrder", r -> queryOrder(s, r, r.str("out_trade_no"), "alipay"));
    }

    /** continue_days equals current_day once today is signed (see SignAlert). */
    private static Map<String, Object> signState(Store.UserRec u) {
        LocalDate today = Store.today();
        int current, signed;
        if (today.equals(u.signDay)) {
            current = (u.signStreak - 1) % 7 + 1;
            signed = current;
        } else if (today.minusDays(1).equals(u.signDay)) {
            current = u.signStreak % 7 + 1;
            signed = current - 1;
        } else {
            current = 1;
            signed = 0;
        }
        return obj("continue_days", signed, "current_day", current);
    }

    private static Map<String, Object> bills(Store s, Req r, boolean diamond) {
        long min = r.num("min_date"), max = r.num("max_date"), offset = r.num("offset_id");
        List<Object> list = new ArrayList<>();
        for (int i = s.bills.size() - 1; i >= 0 && list.size() < SocialApi.limit(r); i--) {
            Store.Bill b = s.bills.get(i);
            if (b.userId.equals(r.user.id) && b.diamond == diamond && b.time >= min && (max <= 0 || b.time <= max)
                    && (offset <= 0 || b.id < offset)) {
                list.add(obj("id", b.id, "text", b.text, "time", b.time, "income", b.income));
            }
        }
        return ok(list);
    }

    private static String newWalletToken(Store s, Store.UserRec u) {
        u.walletToken = s.randomHex(16);
        return u.walletToken;
    }

    private static boolean walletTokenOk(Req r) {
        return r.user.walletToken != null && r.user.walletToken.equals(r.str("token"));
    }

    private static boolean validCard(String cardNo) {
        return cardNo.matches("[0-9]{12,19}");
    }

    /** UnionPay cards start with 62; others are not served. */
    private static String bankName(String cardNo) {
        return cardNo.startsWith("62") ? "UnionPay" : null;
    }

    /** A certified user must give the same name; others need a name and an 18-character ID number. */
    private static String certificationRefusal(Store.UserRec u, String name, String idNo) {
        if (u.certified) {
            return name.isEmpty() || name.equals(u.realName) ? null : "CERTIFIED_FAILED";
        }
        int length = name.codePointCount(0, name.length());
        if (length < 2) {
            return "NAME_SHORT";
        }
        if (length > 20) {
            return "NAME_LONG";
        }
        return idNo.matches("[0-9]{17}[0-9Xx]") ? null : "CERTIFIED_FAILED";
    }

    private static void certify(Store.UserRec u, String name, String idNo) {
        if (!u.certified) {
            u.certified = true;
            u.realName = name;
            u.idNo = idNo;
        }
    }

    private static Store.Order newOrder(Store s, Store.UserRec u, String[] product, String channel) {
        Store.Order o = new Store.Order();
        o.no = channel + s.randomHex(12);
        o.userId = u.id;
        o.goodsId = product[0];
        o.channel = channel;
        o.created = Store.now();
        s.orders.put(o.no, o);
        ServerLog.print("order " + o.no + " for " + product[0] + " by user " + u.id + " (not paid)");
        return o;
    }

    private static Map<String, Object> queryOrder(Store s, Req r, String no, String channel) {
        Store.Order o = s.orders.get(no);
        if (o == null || !o.userId.equals(r.user.id) || !o.channel.equals(channel)) {
            return fail("ORDER_NOT_FOUND");
        }
        return ok("WAIT_BUYER_PAY");
    }
}
