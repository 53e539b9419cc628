// A replacement server for tests and runs, not the real service: CDE (POST CDE/, the operation named by object.method).
package com.daltevan.smartshop.server;

import com.daltevan.smartshop.server.ReplacementServer.Req;
import com.daltevan.smartshop.server.ReplacementServer.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static com.daltevan.smartshop.server.ReplacementServer.obj;

/** Shopping lists, targeted promotions, reserved coupons, mPay wallet data and promotion metrics. */
final class CdeService {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private final State st;

    CdeService(State st) {
        this.st = st;
    }

    Res handle(Req r) {
        if (!st.token.equals(r.header("msken_token"))) return Res.unauthorized("invalid msken_token");
        if (st.userByTicket(r.header("msken_ticket")) == null) return Res.unauthorized("unknown ticket");
        JsonObject object = r.obj().getAsJsonObject("object");
        if (object == null) return Res.error(400, "no object");
        JsonElement bodyElement = object.get("body");
        JsonObject body = bodyElement != null && bodyElement.isJsonObject() ? bodyElement.getAsJsonObject() : new JsonObject();
        if (!st.promoToken.equals(Req.str(body, "token"))) return Res.unauthorized("invalid CDE token");
        String method = Req.str(object, "method");
        JsonArray data = new JsonArray();
        switch (String.valueOf(method)) {
            case "mm_get_user_shopping_lists": {
                for (State.User u : st.users.values()) {
                    if (!u.ecrmId.equals(Req.str(body, "userId"))) continue;
                    for (State.ShoppingList l : u.lists) data.add(list(l));
                }
                break;
            }
            case "targeted_offer_with_articlesinfo": {
                State.User u = st.users.get(Req.str(body, "username"));
                if (u != null && !u.promotions.isEmpty()) {
                    JsonArray articles = new JsonArray();
                    for (State.Promotion p : u.promotions) articles.add(promotion(p));
                    data.add(obj("recommenderId", 1, "articleList", articles));
                }
                break;
            }
            case "get_reserved_unburnt_coupons": {
                State.User u = st.users.get(Req.str(body, "username"));
                for (State.Coupon c : st.coupons.values()) {
                    if (u != null && c.owner == u && !c.used && st.offers.stream().noneMatch(o -> o.coupon == c)) data.add(coupon(c));
                }
                break;
            }
            case "get_wallet_data": {
                State.Card c = st.cards.get(Req.str(body, "pan"));
                JsonObject wallet = c == null || c.walletUserId == null ? null
                        : obj("OTP", String.format("%06d", st.random.nextInt(1000000)), "otpType", "TOTP",
                        "recieptType", "E", "walletUserId", c.walletUserId);
                return Res.ok(obj("data", wallet, "status", 200, "statusText", "OK"));
            }
            case "customer_metrics":
                st.metrics.add(new String[]{Req.str(body, "pan"), Req.str(body, "recomendation"), Req.str(body, "action")});
                break;
            default:
                return Res.error(400, "unknown method " + method);
        }
        return Res.ok(obj("data", data, "status", 200, "statusText", "OK"));
    }

    private static JsonObject list(State.ShoppingList l) {
        JsonArray items = new JsonArray();
        int n = 0;
        for (String[] i : l.items) {
            items.add(obj("id", l.id + "-" + (++n), "product_id", i[0], "product_ean", i[0], "product_name", i[1],
                    "product_picture", "", "product_quantity", i[2], "url", null));
        }
        return obj("id", l.id, "name", l.name, "owner", l.owner.ecrmId, "created", "2024-01-01T10:00:00",
                "modified", "2024-01-01T10:00:00", "created_source", "web", "used_sources", new JsonArray(), "items", items);
    }

    private static JsonObject promotion(State.Promotion p) {
        return obj("productEAN", p.ean, "productCINV", p.ean, "productTitle", p.title, "productDesc", p.title,
                "productImage", null, "productPrice", money(p.price), "productPriceDiscount", money(p.discountPrice),
                "couponCode", p.couponCode, "visible", p.visible ? "1" : "0", "recomendationId", p.id, "promotionId", String.valueOf(p.id),
                "validFrom", DAY.format(LocalDate.now().minusDays(1)), "validTo", DAY.format(LocalDate.now().plusDays(6)));
    }

    private static JsonObject coupon(State.Coupon c) {
        return obj("coupon_id", String.valueOf(c.id), "promotion_code", c.code, "description", c.name,
                "personalization_name", c.name, "image", null, "image_url", null,
                "valid_from", TIME.format(c.validFrom), "valid_to", TIME.format(c.validTo),
                "visible_from", TIME.format(c.shownFrom), "visible_to", TIME.format(c.shownTo));
    }

    static String money(long hundredths) {
        return String.format(java.util.Locale.ROOT, "%d.%02d", hundredths / 100, hundredths % 100);
    }
}
