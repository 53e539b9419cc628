// A replacement server for tests and runs, not the real service: the basket proxy (SmartShopProxy shop/* calls) with totals, discounts and positions.
package com.daltevan.smartshop.server;

import com.daltevan.smartshop.server.ReplacementServer.Req;
import com.daltevan.smartshop.server.ReplacementServer.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import static com.daltevan.smartshop.server.ReplacementServer.obj;

/**
 * Every call answers a whole session (basket, shoppedElements, shoppedPositions, messages, couponInfo) or, with
 * HTTP 200 as well, {isError:true, error:{errorType, errorCode, message, messageData}}. Money is in hundredths.
 */
final class BasketService {
    private final State st;

    BasketService(State st) {
        this.st = st;
    }

    Res handle(Req r, String call) {
        if (!st.token.equals(r.header("msken_token"))) return Res.unauthorized("invalid msken_token");
        String ticket = r.header("msken_ticket");
        State.User user = st.userByTicket(ticket);
        if (user == null) return Res.unauthorized("unknown ticket");
        State.Card card = st.cards.get(r.str("cardcode"));
        if (card == null) return error("UNKNOWN_LOYALTY_CARD", null, "Unknown loyalty card");
        if (card.blocked) return error("BLOCKED_LOYALTY_CARD", null, "Blocked loyalty card");
        if (call.equals("createShoppingCart")) return create(r, card);

        // basketId goes through String.valueOf, so a missing value reaches SsoService.parseLong as
        // the string "null" rather than as a null reference.
        long basketId = SsoService.parseLong(String.valueOf(r.str("basketId")));
        State.Basket b = st.basket(basketId);
        // A basket that belongs to another card is reported as SHOPPING_CART_CLOSED, the same
        // answer as for an unknown or no longer open basket.
        if (b == null || b.card != card || !b.isOpen()) return error("SHOPPING_CART_CLOSED", null, "The basket is closed");
        // An offline store is the one basket check that answers with an HTTP 503 instead of an
        // isError body.
        if (!b.store.online) return Res.error(503, "store system unavailable");
        switch (call) {
            case "getShoppingCart": return Res.ok(session(b));
            case "addShoppedItem": return add(r, b);
            case "editShoppingCart": return edit(r, b);
            case "removeShoppedItem": return remove(r, b);
            case "getCouponInfo": return couponInfo(r, b);
            // The coupon goes on an item only when the body carries an id that is not JSON null;
            // an absent or null id puts it on the basket.
            case "addCoupon": return addCoupon(r, b, r.obj().has("id") && !r.obj().get("id").isJsonNull());
            case "removeCoupon": return removeCoupon(r, b);
            case "abortShoppingCart":
                // The aborted basket stays in the map, and its session is returned with the new
                // state.
                b.state = State.Basket.ABORTED;
                return Res.ok(session(b));
            default: return Res.error(404, "no endpoint shop/" + call);
        }
    }

    /** One open basket per card: a second create returns the open one. The store comes from the sapoe header. */
    private Res create(Req r, State.Card card) {
        // A repeated create for the same card returns the open basket, even when the sapoe header
        // names another store.
        State.Basket open = st.openBasket(card);
        if (open != null) return Res.ok(session(open));
        State.Store store = st.store(SsoService.parseLong(String.valueOf(r.header(st.sapoeHeader))));
        if (store == null) return error("UNKNOWN_STORE", null, "Unknown store");
        State.Basket b = new State.Basket(st.id(), card, store);
        st.baskets.put(b.id, b);
        return Res.ok(session(b));
    }

    private Res add(Req r, State.Basket b) {
        String code = r.str("barcode");
        State.Product p = st.products.get(code);
        // An unknown product code is tried as a coupon through addCoupon with onItem false, so
        // only a basket-wide G coupon can succeed this way.
        if (p == null) {
            // A basket coupon scanned as an item.
            State.Coupon c = st.coupon(code);
            if (c != null) return addCoupon(r, b, false);
            return error("STORE_ITEM_NOT_FOUND", "P2005", "Item " + code + " not found");
        }
        double count = 1;
        // A product with confirmOptions needs a second request: without one of its options or
        // CANCEL, the answer is an error whose messageData lists the options. For example, with
        // options "2" and "6", the option "6" adds 6, "CANCEL" returns the unchanged session, and
        // "3" asks again.
        if (p.confirmOptions != null) {
            String option = r.str("quantityConfirmationOption");
            if (option == null || !(p.confirmOptions.contains(option) || option.equals("CANCEL"))) {
                JsonArray options = new JsonArray();
                for (String o : p.confirmOptions) options.add(obj("label", o + " x", "option", o));
                JsonObject data = obj("type", "customerConfirmationRequest", "shoppedItemDescription", p.description,
                        "confirmationOptions", options, "cancelOption", "CANCEL");
                // error() sets no messageData, so the confirmation data is added to the body it
                // builds.
                JsonObject s = error("REJECTED_STORE_CODE", null, "How many did you take?").body.getAsJsonObject();
                s.getAsJsonObject("error").add("messageData", data);
                return Res.ok(s);
            }
            if (option.equals("CANCEL")) return Res.ok(session(b));
            // Every option other than CANCEL becomes the count added, so each one must parse as a
            // number.
            count = Double.parseDouble(option);
        }
        State.Position pos = null;
        // A counted product merges into its position, the last match if there are several. A
        // weighed product, with weight set, gets a new position on every scan.
        if (p.weight == null) {
            for (State.Position x : b.positions) if (x.product == p) pos = x;
        }
        if (pos == null) {
            // nextPosition only grows, so the number of a removed position is not given out again;
            // a new position starts at count 0 and gets its count just below.
            pos = new State.Position(st.id(), b.nextPosition++, p, code, r.str("barcodeType"), 0);
            b.positions.add(pos);
        }
        pos.count += count;
        JsonObject s = session(b);
        // The product message replaces the empty messages array of the session and names the
        // position it belongs to.
        if (p.messageCode != null) {
            JsonArray messages = new JsonArray();
            messages.add(obj("code", p.messageCode, "description", p.messageText, "id", pos.id, "imageData", "",
                    "imageUrl", null, "position", pos.position));
            s.add("messages", messages);
        }
        return Res.ok(s);
    }

    /**
     * basketPositionId is matched against the position number, not the position id; no match gives
     * null.
     */
    private State.Position position(State.Basket b, Req r) {
        long n = SsoService.parseLong(String.valueOf(r.str("basketPositionId")));
        for (State.Position x : b.positions) if (x.position == n) return x;
        return null;
    }

    /** quantity is the change, in the units the app shows (packs for factor > 1). */
    private Res edit(Req r, State.Basket b) {
        State.Position pos = position(b, r);
        if (pos == null) return error("UNKNOWN_CART_ITEM_CODE", null, "No such position");
        double delta = Double.parseDouble(r.str("quantity"));
        // A factor of 0 fixes the quantity: any non-zero change is refused, while a zero change
        // passes and only returns the session.
        if (pos.product.factor == 0 && delta != 0) return error("REJECTED_STORE_CODE", "P2741", "Quantity can not be changed");
        // For example, count 2 with quantity -3 gives -1, so the position is dropped; no position
        // with a count at or below zero stays in the list.
        pos.count += delta;
        if (pos.count <= 0) b.positions.remove(pos);
        return Res.ok(session(b));
    }

    private Res remove(Req r, State.Basket b) {
        State.Position pos = position(b, r);
        if (pos == null) return error("DELETE_ITEM_NOT_FOUND", null, "No such position");
        String q = r.str("quantity");
        // Without a quantity the whole count is removed; for example, 1.5 kg with no quantity
        // leaves 0.
        double quantity = q == null ? pos.count : Double.parseDouble(q);
        if (quantity <= 0) return error("DELETE_ITEM_NOT_SHOPPED", null, "Nothing to remove");
        pos.count -= quantity;
        // The tolerance absorbs leftovers of double arithmetic, such as 1.1 minus 1.0 minus 0.1,
        // which leaves a tiny positive remainder.
        if (pos.count <= 0.0001) b.positions.remove(pos);
        return Res.ok(session(b));
    }

    private Res couponInfo(Req r, State.Basket b) {
        State.Coupon c = st.coupon(r.str("barcode"));
        // A coupon is reported only if it passes the same checks as adding it, so one already in
        // this basket answers P1912 here too.
        Res bad = couponError(c, b);
        if (bad != null) return bad;
        JsonObject s = session(b);
        s.add("couponInfo", obj("couponId", c.id, "itemBonusPercent", c.bonusPercent, "promotionCode", c.code,
                "promotionName", c.name, "promotionType", c.type, "scannedPromotionCode", r.str("barcode")));
        return Res.ok(s);
    }

    private Res couponError(State.Coupon c, State.Basket b) {
        // Checks run in order (unknown, used or already in this basket, not redeemable, not usable
        // by the card owner), and the first that fails decides the code.
        if (c == null) return error("UNKNOWN", "P1911", "Coupon not available");
        if (c.used || inBasket(b, c)) return error("UNKNOWN", "P1912", "Coupon already used");
        if (!c.redeemable()) return error("UNKNOWN", "P1914", "Coupon expired");
        if (!c.usableBy(b.card.owner)) return error("UNKNOWN", "P9910", "Coupon not activated for this card");
        return null;
    }

    private boolean inBasket(State.Basket b, State.Coupon c) {
        // The basket list and every position list are searched, so couponError refuses a second
        // use of a coupon anywhere in the same basket.
        if (b.coupons.contains(c)) return true;
        for (State.Position x : b.positions) if (x.coupons.contains(c)) return true;
        return false;
    }

    /** With an id the coupon goes on that shopped element ("P"), without one on the basket ("G"). */
    private Res addCoupon(Req r, State.Basket b, boolean onItem) {
        State.Coupon c = st.coupon(r.str("barcode"));
        Res bad = couponError(c, b);
        if (bad != null) return bad;
        if (!onItem) {
            if (!"G".equals(c.type)) return error("UNKNOWN", "P9902", "The coupon needs an item");
            b.coupons.add(c);
            return Res.ok(session(b));
        }
        long id = r.obj().get("id").getAsLong();
        State.Position pos = null;
        // The id may be a position id or a position number; if both match different positions, the
        // later one in the list wins.
        for (State.Position x : b.positions) if (x.id == id || x.position == id) pos = x;
        if (pos == null) return error("UNKNOWN_CART_ITEM_CODE", null, "No such item");
        // An item coupon must be of type P, match the product's ean when it names one, and go on a
        // position with no coupon yet, so a position holds at most one coupon.
        if (!"P".equals(c.type) || (c.ean != null && !c.ean.equals(pos.product.ean)) || !pos.coupons.isEmpty()) {
            return error("UNKNOWN", "P9902", "The coupon can not be used on this item");
        }
        pos.coupons.add(c);
        return Res.ok(session(b));
    }

    private Res removeCoupon(Req r, State.Basket b) {
        State.Coupon c = st.coupon(r.str("barcode"));
        JsonElement id = r.obj().get("id");
        boolean removed = false;
        if (c != null) {
            // Without an id the coupon comes off the basket and every position; with an id, only
            // off the matching positions. An unknown barcode, or nothing removed, gives
            // DELETE_ITEM_NOT_FOUND.
            if (id == null || id.isJsonNull()) {
                removed = b.coupons.remove(c);
                for (State.Position x : b.positions) removed |= x.coupons.remove(c);
            } else {
                for (State.Position x : b.positions) {
                    if (x.id == id.getAsLong() || x.position == id.getAsLong()) removed |= x.coupons.remove(c);
                }
            }
        }
        return removed ? Res.ok(session(b)) : error("DELETE_ITEM_NOT_FOUND", null, "Coupon not in the basket");
    }

    /**
     * handle never reaches this method. It marks every coupon of the basket, both basket-wide and
     * on positions, as used, so couponError rejects them in later baskets. Unknown baskets and
     * baskets that are not open are ignored.
     */
    void close(long basketId) {
        State.Basket b = st.basket(basketId);
        if (b == null || !b.isOpen()) return;
        b.state = State.Basket.CLOSED;
        for (State.Coupon c : b.coupons) c.used = true;
        for (State.Position x : b.positions) for (State.Coupon c : x.coupons) c.used = true;
    }

    private static Res error(String type, String code, String message) {
        // Errors are HTTP 200 bodies with isError true and no messageData.
        return Res.ok(obj("isError", true, "error", obj("errorType", type, "errorCode", code, "message", message)));
    }

    // ---- the session body, computed from the basket ----

    JsonObject session(State.Basket b) {
        // Item counts are rounded one by one; for example, counts 2 and 0.45 kg add 2 + 0 = 2
        // items.
        long gross = 0, net = 0, items = 0;
        JsonArray elements = new JsonArray();
        for (State.Position x : b.positions) {
            JsonObject e = element(x, b);
            elements.add(e);
            gross += e.get("itemsGrossPrice").getAsLong();
            net += e.get("itemsNetPrice").getAsLong();
            items += Math.round(x.count);
        }
        long headBonus = 0;
        JsonArray basketCoupons = new JsonArray();
        for (State.Coupon c : b.coupons) {
            // Every basket coupon is taken from the same net after item coupons, not compounded,
            // with bonusPercent in hundredths of a percent. For example, net 12345 with 500 gives
            // round(617.25) = 617.
            long bonus = Math.round(net * c.bonusPercent / 10000.0);
            headBonus += bonus;
            basketCoupons.add(ssCoupon(c, 0, bonus, 1));
        }
        net -= headBonus;
        JsonArray possible = new JsonArray();
        for (State.Coupon c : st.coupons.values()) {
            // Possible basket coupons are the G coupons the owner can use that are not yet on this
            // basket.
            if ("G".equals(c.type) && c.usableBy(b.card.owner) && !b.coupons.contains(c)) possible.add(possibleCoupon(c));
        }
        // basketActualDiscount is gross minus the final net, so it counts both item and basket
        // coupon bonuses.
        JsonObject basket = obj("basketId", b.id, "netPrice", net, "grossPrice", gross, "basketActualDiscount", gross - net,
                "shoppedItemsNumber", items, "state", b.state, "basketCoupons", basketCoupons, "basketPossibleCoupons", possible);
        // shoppedPositions is a deep copy of shoppedElements: the values are the same, but the
        // JSON trees are separate.
        return obj("isError", false, "error", null, "basket", basket, "shoppedElements", elements,
                "shoppedPositions", elements.deepCopy(), "messages", new JsonArray(), "couponInfo", null);
    }

    private JsonObject element(State.Position x, State.Basket b) {
        State.Product p = x.product;
        // A weighed product costs unitPrice times weight per piece; for example, 399 and 0.5 give
        // round(199.5) = 200, and count 3 gives 600.
        long itemGross = p.weight != null ? Math.round(p.unitPrice * p.weight) : p.unitPrice;
        long itemsGross = Math.round(itemGross * x.count);
        int percent = 0;
        JsonArray coupons = new JsonArray();
        long bonus = 0;
        for (State.Coupon c : x.coupons) {
            // For example, itemsGross 600 with a coupon of 1000 (10%) gives bonus 60 and itemsNet
            // 540.
            long couponBonus = Math.round(itemsGross * c.bonusPercent / 10000.0);
            bonus += couponBonus;
            percent += c.bonusPercent;
            coupons.add(ssCoupon(c, x.position, couponBonus, (int) Math.round(x.count)));
        }
        long itemsNet = itemsGross - bonus;
        JsonArray possible = new JsonArray();
        for (State.Coupon c : st.coupons.values()) {
            if ("P".equals(c.type) && (c.ean == null || c.ean.equals(p.ean)) && c.usableBy(b.card.owner)
                    && !inBasket(b, c)) possible.add(possibleCoupon(c));
        }
        // itemNetPrice divides by at least 1, so a weighed count below one is not scaled up. For
        // packs, shoppedItemsNumber is given in single units: count 2 with factor 6 reports 12.
        return obj("id", x.id, "position", x.position, "scanCode", x.barcode, "barcodeType", x.barcodeType,
                "description", p.description, "type", "ITEM",
                "itemGrossPrice", itemGross, "itemNetPrice", Math.round(itemsNet / Math.max(x.count, 1)),
                "itemsGrossPrice", itemsGross, "itemsNetPrice", itemsNet,
                "shoppedItemsNumber", p.factor > 1 ? x.count * p.factor : x.count,
                "quantityChangeFactor", p.factor, "itemsWeight", p.weight == null ? null : p.weight * x.count,
                "itemBonusPercent", x.coupons.isEmpty() ? null : percent, "itemsBonus", bonus,
                "itemCoupons", coupons, "possibleCoupons", possible, "haveCoupon", !x.coupons.isEmpty(),
                "itemsUnit", p.weight != null ? "kg" : "pcs");
    }

    /**
     * Basket-wide coupons pass position 0 and items 1 here.
     */
    private static JsonObject ssCoupon(State.Coupon c, long position, long bonus, int items) {
        return obj("id", c.id, "itemBonus", bonus, "itemBonusPercent", c.bonusPercent, "position", position,
                "promotionCode", c.code, "promotionId", c.id, "promotionName", c.name, "promotionType", c.type,
                "scannedPromotionCode", c.code, "shoppedItemsNumber", items);
    }

    private static JsonObject possibleCoupon(State.Coupon c) {
        // promotionId is sent as a string here, but as a number in ssCoupon.
        return obj("id", c.id, "itemBonusPercent", c.bonusPercent, "promotionCode", c.code,
                "promotionId", String.valueOf(c.id), "promotionName", c.name, "promotionType", c.type);
    }
}
