// Stand-in for the app's server (not available): the fixed offer of the config.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

import static server.ApiServer.obj;

/**
 * Gifts, products, match regions, report reasons and the web pages the server offers, and the
 * placeholder art of its own files (gift covers and animations, the default video cover).
 */
final class Catalog {
    /** id, name, coin price, diamonds for the receiver, colour of its placeholder art. */
    static final Object[][] GIFTS = {
            {1, "Rose", 10, 5, 0xE53935},
            {2, "Heart", 50, 25, 0xD81B60},
            {3, "Crown", 200, 100, 0xFDD835},
            {4, "Rocket", 1000, 500, 0x1E88E5},
    };
    /** Side in pixels of the placeholder art. */
    static final int ART_SIZE = 64;
    /** id, type (coin / vip), name, days, coins, price, old price. */
    static final String[][] PRODUCTS = {
            {"coin60", "coin", "60 coins", "0", "60", "6.00", ""},
            {"coin300", "coin", "300 coins", "0", "300", "30.00", ""},
            {"coin980", "coin", "980 coins", "0", "980", "98.00", "100.00"},
            {"vip30", "vip", "VIP 30 days", "30", "300", "30.00", ""},
            {"vip90", "vip", "VIP 90 days", "90", "900", "78.00", "90.00"},
    };
    /** code, name, coin price, VIP only. */
    static final Object[][] AREAS = {
            {"GLOBAL", "Global", "0", false},
            {"CN", "China", "0", false},
            {"US", "United States", "10", false},
            {"JP", "Japan", "10", true},
    };
    static final String[][] REPORT_REASONS = {
            {"1", "Pornography", "Nudity or sexual content"},
            {"2", "Harassment", "Insults, threats or bullying"},
            {"3", "Fraud", "Scams or requests for money"},
            {"4", "Other", "Anything else"},
    };

    private Catalog() {
    }

    static Object[] gift(int id) {
        for (Object[] g : GIFTS) {
            if ((int) g[0] == id) {
                return g;
            }
        }
        return null;
    }

    static String[] product(String id) {
        for (String[] p : PRODUCTS) {
            if (p[0].equals(id)) {
                return p;
            }
        }
        return null;
    }

    static Object[] area(String code) {
        for (Object[] a : AREAS) {
            if (a[0].equals(code)) {
                return a;
            }
        }
        return null;
    }

    static boolean reportReason(int id) {
        for (String[] r : REPORT_REASONS) {
            if (Integer.parseInt(r[0]) == id) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> config(Store s) {
        List<Object> gifts = new ArrayList<>();
        for (Object[] g : GIFTS) {
            long[] art = s.giftArt.get((int) g[0]);
            gifts.add(obj("id", g[0], "name", g[1], "coin", g[2], "diamond", g[3],
                    "video", obj("id", art[1], "url", s.fileUrl(art[1]), "cover", s.photoJson(art[0]))));
        }
        List<Object> products = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            products.add(obj("id", p[0], "type", p[1], "name", p[2], "days", p[3], "coin", p[4],
                    "price", p[5], "old_price", p[6], "description", p[2]));
        }
        List<Object> areas = new ArrayList<>();
        for (Object[] a : AREAS) {
            areas.add(obj("code", a[0], "name", a[1], "coin", a[2], "vip", a[3]));
        }
        List<Object> reasons = new ArrayList<>();
        for (String[] r : REPORT_REASONS) {
            reasons.add(obj("id", Integer.parseInt(r[0]), "title", r[1], "description", r[2]));
        }
        List<Store.TagRec> systemTags = new ArrayList<>();
        for (Store.TagRec t : s.tags.values()) {
            if (t.ownerId == null) {
                systemTags.add(t);
            }
        }
        return obj("max_tags", Store.MAX_TAGS, "meet_price", Store.MEET_PRICE, "tags", s.tagsJson(systemTags),
                "gifts", gifts, "match_areas", areas, "cs", Arrays.asList(s.csId), "report_reason", reasons,
                "sign_coin7", Arrays.stream(Store.SIGN_COIN7).boxed().toArray(),
                "daily_sign_coin", Store.DAILY_SIGN_COIN, "weekly_sign_coin", Store.WEEKLY_SIGN_COIN,
                "share_coin", Store.SHARE_COIN, "vip_daily_coin", Store.VIP_DAILY_COIN, "ad_coin", Store.AD_COIN,
                "match_cost", Store.MATCH_COST, "register_age", Store.REGISTER_AGE,
                "used_invite_code_coin", Store.USED_INVITE_CODE_COIN, "android_products", products);
    }

    /** Placeholder art: a square PNG of one colour. */
    static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(ART_SIZE, ART_SIZE, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < ART_SIZE * ART_SIZE; i++) {
            image.setRGB(i % ART_SIZE, i / ART_SIZE, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A gift's animation: an SVGA 1.x file (zip of movie.spec and its image) whose one frame shows the picture. */
    static byte[] svga(byte[] png) {
        String size = "\"width\":" + ART_SIZE + ",\"height\":" + ART_SIZE;
        String spec = "{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{" + size + "},\"fps\":20,\"frames\":1},"
                + "\"images\":{\"gift\":\"gift\"},\"sprites\":[{\"imageKey\":\"gift\",\"frames\":[{\"alpha\":1,"
                + "\"layout\":{\"x\":0,\"y\":0," + size + "},\"transform\":{\"a\":1,\"b\":0,\"c\":0,\"d\":1,\"tx\":0,\"ty\":0}}]}]}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            zip.write(spec.getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("gift.png"));
            zip.write(png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The HTML of the v1/web pages, by path. */
    static String page(String path) {
        switch (path) {
            case "v1/web/privacyPolicy":
                return html("Privacy policy", "This test server keeps everything in memory and forgets it when it stops.");
            case "v1/web/faq":
                return html("FAQ", "Sign in with the code sent by SMS. Coins pay for calls and gifts.");
            case "v1/web/awardRule":
                return html("Award rules", "Daily sign-in: " + Arrays.toString(Store.SIGN_COIN7)
                        + " coins over a 7-day streak. An invite code gives " + Store.USED_INVITE_CODE_COIN + " coins.");
            case "v1/web/withdrawRule":
                return html("Withdrawal rules", "At least " + MoneyApi.MIN_WITHDRAW + " diamonds per withdrawal, one at a time.");
            case "v1/web/withdrawTax":
                return html("Withdrawal tax", MoneyApi.TAX_PERCENT + "% of the amount is withheld; "
                        + MoneyApi.DIAMONDS_PER_YUAN + " diamonds are worth 1 yuan.");
            default:
                return null;
        }
    }

    private static String html(String title, String text) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }
}
