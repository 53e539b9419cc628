// A replacement server for tests and runs, not the real service: the SSO/common endpoints (account, terms, stores, pikacards) and the Konzum store lookup.
package com.daltevan.smartshop.server;

import com.daltevan.smartshop.server.ReplacementServer.Req;
import com.daltevan.smartshop.server.ReplacementServer.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.daltevan.smartshop.server.ReplacementServer.obj;

/** Business outcomes travel as status_code in an HTTP 200 body; a bad token or ticket is HTTP 401. */
final class SsoService {
    private final State st;

    SsoService(State st) {
        this.st = st;
    }

    Res handle(Req r, String path) {
        if (!st.token.equals(r.header("msken_token"))) return Res.unauthorized("invalid msken_token");
        switch (path) {
            case "account/login": return login(r);
            case "account/status": return status(r);
            case "applications/terms": return terms(r);
            case "account/new": return register(r);
            case "account/password": return resetPassword(r);
            default: break;
        }
        // Everything else needs the ticket of a logged-in user.
        State.User user = st.userByTicket(r.header("msken_ticket"));
        if (user == null) return Res.unauthorized("unknown ticket");
        switch (path) {
            case "account/authorization/status": return authorizationStatus(r, user);
            case "account/authorization/confirm": return authorizationConfirm(r, user);
            case "stores/nearby": return nearby(r);
            case "stores/sapoeinfo": {
                State.Store s = st.store(parseLong(r.str("sap_oe")));
                return s == null ? Res.error(404, "unknown store") : Res.ok(storeLocation(s));
            }
            case "pikacards/status": return cardStatus(r, user);
            case "pikacards/synchronize": return cardSync(r, user);
            case "pikacards/authorization/start": return cardAuthorizationStart(r, user);
            case "pikacards/authorization/complete": return cardAuthorizationComplete(r, user);
            case "pikacards/transfer": return cardTransfer(r, user);
            default: return Res.error(404, "no endpoint SSO/" + path);
        }
    }

    private Res login(Req r) {
        State.User u = st.users.get(r.str("username"));
        if (u == null) return Res.ok(obj("status_code", "NOUSER"));
        if (!u.password.equals(r.str("password"))) return Res.ok(obj("status_code", "WRONGPASS"));
        if (!u.confirmed) return Res.ok(obj("status_code", "ACOOUNT_NOT_CONFIRMED"));
        String days = r.str("remember_me_days");
        String maxIdle = String.valueOf(days != null ? Long.parseLong(days) * 86400 : 1800);
        return Res.ok(user(u, u.newTicket(), maxIdle));
    }

    /** A new account named by its e-mail; it logs in only after the link sent to that e-mail confirms it. */
    private Res register(Req r) {
        JsonElement data = r.obj().get("user_data");
        JsonObject d = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        String email = Req.str(d, "email"), lastName = Req.str(d, "last_name");
        String status = email == null || email.isBlank() ? "NO_EMAIL"
                : lastName == null || lastName.isBlank() ? "REQUIRED_LNAME"
                : Req.str(d, "country_code") == null ? "REQUIRED_COUNTRY"
                : st.users.containsKey(email) ? "ALREADYREGISTRED" : "OK";
        if (!status.equals("OK")) return Res.ok(obj("status_code", status, "subject_id", null));
        State.User u = st.user(email, Req.str(d, "password")).name(Req.str(d, "first_name"), lastName);
        u.confirmed = false;
        return Res.ok(obj("status_code", "OK", "subject_id", u.subjectId));
    }

    /** Sends the user a link to set a new password (recorded on the user). */
    private Res resetPassword(Req r) {
        State.User u = st.users.get(r.str("username"));
        if (u != null) u.passwordResetSent = true;
        return Res.ok(obj("application_code", r.str("app_code"), "status_code", u == null ? "NOUSER" : "OK", "username", r.str("username")));
    }

    private Res status(Req r) {
        String ticket = r.str("ticket") != null ? r.str("ticket") : r.header("msken_ticket");
        State.User u = st.userByTicket(ticket);
        if (u == null) return Res.ok(obj("status_code", "WRONGTICKET"));
        return Res.ok(user(u, ticket, "1800"));
    }

    /** The body the app reads as MercatorUser. */
    private JsonObject user(State.User u, String ticket, String maxIdle) {
        State.Card card = st.cardOf(u);
        return obj("status_code", "OK", "ticket", ticket, "subject_id", u.subjectId, "username", u.username,
                "display_name", u.displayName(), "ecrm_id", u.ecrmId, "application_authorized", u.applicationAuthorized(),
                "self_scan_permit", u.selfScanPermit, "pika_card", card == null ? null : card(card),
                "token", st.token, "max_idle", maxIdle, "country_code", "705");
    }

    static JsonObject card(State.Card c) {
        return obj("card_number", c.number, "card_id", c.id, "expiration_date", c.expiration,
                "owner_first_name", c.firstName, "owner_last_name", c.lastName, "email", c.email,
                "mobile_phone", c.phone, "type", c.blocked ? "BLOCKED" : "REGULAR",
                "blocked_date", c.blocked ? "01.01.2024" : null, "country", "SI");
    }

    private Res authorizationStatus(Req r, State.User u) {
        if (!u.subjectId.equals(r.str("subject_id"))) return Res.unauthorized("ticket of another user");
        JsonArray codes = new JsonArray();
        if (!u.applicationAuthorized()) codes.add("UNREAD_TERMS");
        return Res.ok(obj("is_authorized", codes.isEmpty(), "self_scan_permit", u.selfScanPermit, "validation_codes", codes));
    }

    private Res authorizationConfirm(Req r, State.User u) {
        if (!u.subjectId.equals(r.str("subject_id"))) return Res.unauthorized("ticket of another user");
        State.Terms t = st.latestTerms();
        if (t != null) u.termsAccepted = t.version;
        return Res.ok(obj("application_authorized", u.applicationAuthorized()));
    }

    private Res terms(Req r) {
        JsonArray versions = new JsonArray();
        for (State.Terms t : st.terms) {
            versions.add(obj("application_code", r.str("application_code"), "application_id", 1, "version", t.version,
                    "application_terms", t.text, "date_created", "2024-01-01", "description", "Terms " + t.version));
        }
        return Res.ok(obj("application_versions", versions));
    }

    /** GPS finds the nearest store within 2 km; a store QR carries the store's own coordinates. */
    private Res nearby(Req r) {
        double lat = ReplacementServer.coordinate(r.str("geo_latitu")), lon = ReplacementServer.coordinate(r.str("geo_longit"));
        boolean qr = "qr".equals(r.str("type"));
        State.Store s = st.nearest(lat, lon, qr ? 0.1 : 2.0, "SI");
        return s == null ? Res.error(404, "no store nearby") : Res.ok(storeLocation(s));
    }

    /** The body the app reads as StoreLocation. */
    static JsonObject storeLocation(State.Store s) {
        return obj("site", s.sapoe, "description", s.name, "address", s.address, "postal_code", s.postalCode,
                "post_name", s.city, "geo_latitu", String.valueOf(s.lat), "geo_longit", String.valueOf(s.lon),
                "status", "ACTIVE", "pos_provider", "default");
    }

    Res konzumNearest(Req r) {
        if (!st.konzumToken.equals(r.header("Ksken_Token"))) return Res.unauthorized("invalid Ksken_Token");
        double lat = ReplacementServer.coordinate(r.str("geo_latitu")), lon = ReplacementServer.coordinate(r.str("geo_longit"));
        State.Store s = st.nearest(lat, lon, 2.0, "HR");
        return s == null ? Res.error(404, "no store nearby") : Res.ok(storeLocation(s));
    }

    // ---- loyalty card connection ----

    private JsonObject cardReply(String status, State.Card c, State.User u) {
        return obj("status_code", status, "card_id", c == null ? null : c.id, "portal_code", "705", "subject_id", u.subjectId);
    }

    private Res cardStatus(Req r, State.User u) {
        State.Card c = st.cards.get(r.str("pika_card"));
        if (c == null) return Res.ok(cardReply("NOCARD", null, u));
        if (c.blocked) return Res.ok(cardReply("BLOCKEDCARD", c, u));
        boolean boundToOther = c.owner != null && c.owner != u;
        JsonObject o = cardReply("OK", c, u);
        o.addProperty("is_card_bound_to_other_user", boundToOther);
        if (!boundToOther) {
            String guid = st.secret();
            st.syncs.put(guid, new State.Sync(c, u));
            o.addProperty("card_request_guid", guid);
        }
        return Res.ok(o);
    }

    private Res cardSync(Req r, State.User u) {
        State.Sync s = st.syncs.get(r.str("guid"));
        if (s == null || s.user != u) return Res.ok(obj("status", "GUID_NOT_FOUND"));
        if (s.pendingPolls > 0) {
            s.pendingPolls--;
            return Res.ok(obj("status", "PENDING"));
        }
        return Res.ok(obj("status", "OK", "kartica", card(s.card)));
    }

    private Res cardAuthorizationStart(Req r, State.User u) {
        State.Card c = st.cardById(r.str("card_id"));
        if (c == null) return Res.ok(cardReply("NO_CARDID", null, u));
        String type = r.str("authorization_type");
        if (type == null || type.isEmpty()) return Res.ok(cardReply("NO_AUTHORIZATIONTYPE", c, u));
        c.pendingCode = String.format("%06d", st.random.nextInt(1000000));
        JsonObject o = cardReply("OK", c, u);
        o.addProperty("authorization_type", type);
        return Res.ok(o);
    }

    /** Without a code only when the card's e-mail is the user's own username. */
    private Res cardAuthorizationComplete(Req r, State.User u) {
        State.Card c = st.cardById(r.str("card_id"));
        if (c == null) return Res.ok(cardReply("NO_CARDID", null, u));
        String code = r.str("authorization_code");
        boolean sameOwner = u.username.equalsIgnoreCase(String.valueOf(c.email));
        if (!sameOwner && (c.pendingCode == null || !c.pendingCode.equals(code))) return Res.ok(cardReply("CODE_NO_MATCH", c, u));
        c.pendingCode = null;
        c.owner = u;
        JsonObject o = cardReply("OK", c, u);
        o.add("pika_card", card(c));
        return Res.ok(o);
    }

    private Res cardTransfer(Req r, State.User u) {
        State.Card c = st.cardById(r.str("card_id"));
        if (c == null) return Res.ok(cardReply("NO_CARDID", null, u));
        if (c.blocked) return Res.ok(cardReply("BLOCKEDCARD", c, u));
        c.owner = u;
        return Res.ok(cardReply("OK", c, u));
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
