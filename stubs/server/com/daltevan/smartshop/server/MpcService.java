// A replacement server for tests and runs, not the real service: MPC loyalty (members, cards, closest store) and MPC campaign digital offers.
package com.daltevan.smartshop.server;

import com.daltevan.smartshop.server.ReplacementServer.Req;
import com.daltevan.smartshop.server.ReplacementServer.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

import static com.daltevan.smartshop.server.ReplacementServer.obj;

/** Wrong credentials and unknown tokens are HTTP 401 with {message, code}, as the app reads them. */
final class MpcService {
    private static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
    private final State st;

    MpcService(State st) {
        this.st = st;
    }

    private Res checkHeaders(Req r) {
        if (!st.token.equals(r.header("msken_token"))) return Res.unauthorized("invalid msken_token");
        if (!st.mpcAuth.equals(r.header("Authorization"))) return Res.unauthorized("invalid Authorization");
        return null;
    }

    // ---- LoyaltyInterface/... ----

    Res loyalty(Req r, String path) {
        Res bad = checkHeaders(r);
        if (bad != null) return bad;
        String[] p = path.split("/");
        if (r.method.equals("POST") && path.equals("MemberServices/login")) return login(r);
        if (r.method.equals("GET") && path.startsWith("MemberServices/members/token/") && p.length == 4) {
            State.User u = st.userByTicket(p[3]);
            return u == null || u.memberId == 0 ? Res.unauthorized("Token is not valid") : Res.ok(member(u, p[3]));
        }
        State.User u = st.userByTicket(r.header("token"));
        if (u == null || u.memberId == 0) return Res.unauthorized("Token is not valid");
        if (r.method.equals("GET") && path.startsWith("MemberServices/members/") && p.length == 3) {
            return String.valueOf(u.memberId).equals(p[2]) ? Res.ok(member(u, r.header("token"))) : Res.error(404, "unknown member");
        }
        if (r.method.equals("PUT") && path.startsWith("MemberServices/members/cards/") && p.length == 4) return acceptTerms(r, u, p[3]);
        if (r.method.equals("GET") && path.startsWith("CodeServices/partner/") && path.endsWith("/location/selfscan/closest")) {
            double lon = ReplacementServer.coordinate(String.valueOf(r.header("coordinateX")));
            double lat = ReplacementServer.coordinate(String.valueOf(r.header("coordinateY")));
            State.Store s = st.nearest(lat, lon, 2.0, country(r));
            return s == null ? Res.error(404, "no store nearby") : Res.ok(location(s));
        }
        if (r.method.equals("GET") && path.startsWith("CodeServices/partner/") && p.length == 7 && p[5].equals("code")) {
            State.Store s = st.store(SsoService.parseLong(p[6]));
            return s == null ? Res.error(404, "unknown location") : Res.ok(location(s));
        }
        return Res.error(404, "no endpoint LoyaltyInterface/" + path);
    }

    /** loyaltyId header: 1 HR, 2 RS, 4 SI. */
    private static String country(Req r) {
        switch (String.valueOf(r.header("loyaltyId"))) {
            case "1": return "HR";
            case "4": return "SI";
            default: return "RS";
        }
    }

    private Res login(Req r) {
        State.User u = st.users.get(r.header("Username"));
        String password;
        try {
            password = new String(Base64.getDecoder().decode(String.valueOf(r.header("Password")).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            password = null;
        }
        if (u == null || u.memberId == 0 || !u.password.equals(password)) return Res.unauthorized("Wrong username or password");
        return Res.ok(member(u, u.newTicket()));
    }

    /** The body the app reads as MpcUserResponse. */
    private JsonObject member(State.User u, String token) {
        JsonArray cards = new JsonArray();
        State.Card c = st.cardOf(u);
        if (c != null) cards.add(obj("cardId", c.id, "cardCode", c.number, "expiryDate", c.expiration));
        return obj("accountId", u.accountId, "memberId", u.memberId, "name", u.firstName, "lastName", u.lastName,
                "selfScanPermit", Boolean.TRUE.equals(u.selfScanPermit), "selfScanTermAgreement", u.mpcTermsAgreed,
                "cards", cards, "token", tokenOf(token));
    }

    private static JsonObject tokenOf(String token) {
        return obj("token", token, "expiryDate", SHOW.format(LocalDateTime.now().plusDays(1)));
    }

    /** Answer 208 = "1" is the self-scan terms agreement. */
    private Res acceptTerms(Req r, State.User u, String cardCode) {
        State.Card c = st.cards.get(cardCode);
        if (c == null || c.owner != u) return Res.error(404, "unknown card");
        JsonElement answers = r.obj().get("answers");
        if (answers != null && answers.isJsonArray()) {
            for (JsonElement a : answers.getAsJsonArray()) {
                JsonObject o = a.getAsJsonObject();
                if ("208".equals(Req.str(o, "applicationFormQuestionId")) && "1".equals(Req.str(o, "answer"))) u.mpcTermsAgreed = true;
            }
        }
        return Res.ok(obj("memberId", u.memberId, "accountId", u.accountId, "token", tokenOf(r.header("token"))));
    }

    /** The body the app reads as MpcLocationResponse; code is the store's sapoe. */
    private static JsonObject location(State.Store s) {
        JsonObject city = obj("cityName", s.city, "countryCode", s.country, "zipCode", s.postalCode);
        JsonObject data = obj("city", city, "coordinateX", s.lon, "coordinateY", s.lat, "street", s.address);
        String[] groups = {"", "IDEA", "RODA", "MERCATOR"};
        return obj("address", obj("addressId", s.locationId, "data", data), "code", String.valueOf(s.sapoe),
                "description", s.name, "enableActivate", true, "enableDeactivate", true, "locationId", s.locationId,
                "name", s.name, "selfScanEnabled", true,
                "locationGroup", obj("locationGroupId", s.group, "code", s.group, "name", groups[s.group]));
    }

    // ---- MPC/LoyaltyInterface/CampaignServices/v2/digital... ----

    Res campaign(Req r, String rest) {
        Res bad = checkHeaders(r);
        if (bad != null) return bad;
        State.User u = st.userBySubject(String.valueOf(r.header("memberAuthorizationData")));
        if (u == null) return Res.unauthorized("unknown member");
        if (r.method.equals("POST") && rest.equals("/basic")) {
            JsonArray flows = new JsonArray();
            for (State.Offer o : st.offers) {
                if (o.member == u && !o.coupon.used) {
                    flows.add(obj("packageElementId", o.packageElementId, "flowId", o.flowId, "categories", o.categories(),
                            "offerTypeId", 1, "redeemPromotionCode", o.coupon.code));
                }
            }
            JsonArray groups = new JsonArray();
            JsonArray steps = new JsonArray();
            steps.add(obj("packageElementFlows", flows));
            groups.add(obj("stepFlows", steps));
            return Res.ok(obj("packageElementsGroups", groups));
        }
        if (r.method.equals("POST") && rest.isEmpty()) {
            JsonArray list = new JsonArray();
            if (r.body.isJsonArray()) {
                for (JsonElement d : r.body.getAsJsonArray()) {
                    State.Offer o = offer(u, d.getAsJsonObject().get("packageElementId").getAsInt(), d.getAsJsonObject().get("flowId").getAsInt());
                    if (o != null) list.add(element(o, r));
                }
            }
            return Res.ok(list);
        }
        String[] ids = rest.replaceFirst("^/", "").split("/");
        if (r.method.equals("GET") && ids.length == 2) {
            State.Offer o = offer(u, (int) SsoService.parseLong(ids[0]), (int) SsoService.parseLong(ids[1]));
            return o == null || o.withdrawn ? Res.error(404, "unknown offer") : Res.ok(element(o, r));
        }
        return Res.error(404, "no endpoint digital" + rest);
    }

    private State.Offer offer(State.User u, int packageElementId, int flowId) {
        for (State.Offer o : st.offers) if (o.member == u && o.packageElementId == packageElementId && o.flowId == flowId) return o;
        return null;
    }

    /** The body the app reads as MpcPackageElement; its pictures are addressed on this server, which has none to give. */
    private static JsonObject element(State.Offer o, Req r) {
        String image = "http://" + r.header("Host") + "/images/offer-" + o.packageElementId + ".png";
        State.Coupon c = o.coupon;
        return obj("packageElementId", o.packageElementId, "flowId", o.flowId, "categories", o.categories(), "offerTypeId", 1,
                "redeemPromotionCode", c.code, "redeemValidFrom", SHOW.format(c.validFrom), "redeemValidTo", SHOW.format(c.validTo),
                "showValidFrom", SHOW.format(c.shownFrom), "showValidTo", SHOW.format(c.shownTo), "barcode", "C-" + c.code,
                "previewContent", obj("imageUrl", image),
                "content", obj("title", o.coupon.name, "content", o.coupon.name, "disclaimer", "", "imageUrl", image,
                        "showBarcode", true, "barcodeFormat", "CODE_128"));
    }
}
