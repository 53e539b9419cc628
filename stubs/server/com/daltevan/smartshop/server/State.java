// A replacement server for tests and runs, not the real service: the data it keeps (users, cards, stores, catalogue, baskets, coupons, lists, offers).
package com.daltevan.smartshop.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Everything the services read and change. Tests fill it through the fluent setters. */
public final class State {
    /** The values the app reads from its SERVER_DATA rows; the harness writes the same ones. */
    public String token = "test-msken-token";
    public String promoToken = "test-promo-token";
    public String sapoeHeader = "sapoe";
    public String mpcAuth = "Basic dGVzdDp0ZXN0";
    public String konzumToken = "123456789";

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final List<Store> stores = new ArrayList<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<Long, Basket> baskets = new LinkedHashMap<>();
    final List<Terms> terms = new ArrayList<>();
    final Map<String, Sync> syncs = new LinkedHashMap<>();
    final List<Offer> offers = new ArrayList<>();
    /** customer_metrics calls: pan, recommendation id, action. */
    public final List<String[]> metrics = new ArrayList<>();
    final Random random = new Random();
    private long nextId = 1000;

    synchronized long id() {
        return ++nextId;
    }

    String secret() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(id());
    }

    User userByTicket(String ticket) {
        if (ticket == null) return null;
        for (User u : users.values()) if (u.tickets.contains(ticket)) return u;
        return null;
    }

    User userBySubject(String subjectId) {
        for (User u : users.values()) if (u.subjectId.equals(subjectId) || String.valueOf(u.memberId).equals(subjectId)) return u;
        return null;
    }

    Card cardById(String cardId) {
        for (Card c : cards.values()) if (c.id.equals(cardId)) return c;
        return null;
    }

    Card cardOf(User u) {
        for (Card c : cards.values()) if (c.owner == u) return c;
        return null;
    }

    Basket openBasket(Card card) {
        for (Basket b : baskets.values()) if (b.card == card && b.state == Basket.OPEN) return b;
        return null;
    }

    Store store(long sapoe) {
        for (Store s : stores) if (s.sapoe == sapoe) return s;
        return null;
    }

    /** The nearest store of the given countries within maxKm, or null. */
    Store nearest(double lat, double lon, double maxKm, String... countries) {
        Store best = null;
        double bestKm = maxKm;
        for (Store s : stores) {
            if (countries.length > 0 && !List.of(countries).contains(s.country)) continue;
            double km = s.km(lat, lon);
            if (km <= bestKm) {
                best = s;
                bestKm = km;
            }
        }
        return best;
    }

    /** A scanned coupon code, with or without the "PREFIX-" and "_suffix" parts the app strips too. */
    Coupon coupon(String code) {
        if (code == null) return null;
        Coupon c = coupons.get(code);
        if (c != null) return c;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)-([A-Z0-9]+)?(_.*)?").matcher(code);
        return m.find() && m.group(2) != null ? coupons.get(m.group(2)) : null;
    }

    Terms latestTerms() {
        Terms t = null;
        for (Terms x : terms) if (t == null || x.version > t.version) t = x;
        return t;
    }

    // ---- builder API ----

    public User user(String username, String password) {
        User u = new User(this, username, password);
        users.put(username, u);
        return u;
    }

    /** The account with this username, or null. */
    public User account(String username) {
        return users.get(username);
    }

    public Card card(String number) {
        Card c = new Card(this, number);
        cards.put(number, c);
        return c;
    }

    public Store store(long sapoe, String name, double lat, double lon) {
        Store s = new Store(sapoe, name, lat, lon);
        stores.add(s);
        return s;
    }

    /** unitPrice in hundredths (per kg for weighed goods). */
    public Product product(String ean, String description, long unitPrice) {
        Product p = new Product(ean, description, unitPrice);
        products.put(ean, p);
        return p;
    }

    /** type "P" (one item) or "G" (the whole basket); bonusPercent in hundredths of a percent. */
    public Coupon coupon(String code, String name, String type, int bonusPercent) {
        Coupon c = new Coupon(id(), code, name, type, bonusPercent);
        coupons.put(code, c);
        return c;
    }

    public Terms terms(int version, String text) {
        Terms t = new Terms(version, text);
        terms.add(t);
        return t;
    }

    /** A digital offer of the MPC campaign service; its code is also a coupon the basket accepts. */
    public Offer offer(User member, String redeemCode, String title, String type, int bonusPercent) {
        Coupon c = coupon(redeemCode, title, type, bonusPercent).owner(member);
        Offer o = new Offer((int) id(), (int) id(), member, c);
        offers.add(o);
        return o;
    }

    public Basket basket(long basketId) {
        return baskets.get(basketId);
    }

    // ---- records ----

    public static final class User {
        private final State state;
        public final String username;
        public String password;
        public final String subjectId;
        public String ecrmId;
        public String firstName = "Test", lastName = "User";
        /** Version of the application terms the user accepted (0 = none). */
        public int termsAccepted;
        public Boolean selfScanPermit = true;
        /** MPC loyalty member (RS/HR): ids and the self-scan terms agreement. */
        public int memberId, accountId;
        public boolean mpcTermsAgreed;
        /** False for a new account until its e-mail link is followed; true after a password reset link was sent. */
        public boolean confirmed = true, passwordResetSent;
        public final List<String> tickets = new ArrayList<>();
        public final List<ShoppingList> lists = new ArrayList<>();
        public final List<Promotion> promotions = new ArrayList<>();

        User(State state, String username, String password) {
            this.state = state;
            this.username = username;
            this.password = password;
            this.subjectId = String.valueOf(state.id());
            this.ecrmId = "E" + subjectId;
        }

        public User name(String first, String last) {
            firstName = first;
            lastName = last;
            return this;
        }

        public User termsAccepted(int version) {
            termsAccepted = version;
            return this;
        }

        public User selfScanPermit(Boolean permit) {
            selfScanPermit = permit;
            return this;
        }

        /** Makes the user an MPC loyalty member as well. */
        public User mpcMember(boolean termsAgreed) {
            memberId = (int) state.id();
            accountId = (int) state.id();
            mpcTermsAgreed = termsAgreed;
            return this;
        }

        /** A ticket as the SSO portal hands to another app for a quick start (SplashScreen extra). */
        public String newTicket() {
            String t = state.secret();
            tickets.add(t);
            return t;
        }

        public ShoppingList list(String name) {
            ShoppingList l = new ShoppingList(String.valueOf(state.id()), name, this);
            lists.add(l);
            return l;
        }

        public Promotion promotion(String ean, String title, long price, long discountPrice, String couponCode) {
            Promotion p = new Promotion((int) state.id(), ean, title, price, discountPrice, couponCode);
            promotions.add(p);
            return p;
        }

        boolean applicationAuthorized() {
            Terms t = state.latestTerms();
            return t == null || termsAccepted >= t.version;
        }

        String displayName() {
            return firstName + " " + lastName;
        }
    }

    public static final class Card {
        private final State state;
        public final String number;
        public final String id;
        public String expiration = "31.12.2030";
        public String firstName = "Test", lastName = "User", email, phone;
        public User owner;
        public boolean blocked;
        /** mPay wallet of the card, null when it has none. */
        public String walletUserId;
        /** The code sent by e-mail/SMS/post after authorization/start. */
        public String pendingCode;

        Card(State state, String number) {
            this.state = state;
            this.number = number;
            this.id = String.valueOf(state.id());
        }

        public Card owner(User u) {
            owner = u;
            return this;
        }

        public Card holder(String first, String last, String email, String phone) {
            firstName = first;
            lastName = last;
            this.email = email;
            this.phone = phone;
            return this;
        }

        public Card blocked(boolean b) {
            blocked = b;
            return this;
        }

        public Card wallet(String walletUserId) {
            this.walletUserId = walletUserId;
            return this;
        }
    }

    public static final class Store {
        public final long sapoe;
        public final String name;
        public final double lat, lon;
        public String country = "SI", address = "Main street 1", postalCode = "1000", city = "Ljubljana";
        /** MPC location group: 1 IDEA, 2 RODA, 3 MERCATOR. */
        public int group = 3;
        /** False while the store's basket system is down (the proxy answers 503). */
        public boolean online = true;
        public final int locationId;

        Store(long sapoe, String name, double lat, double lon) {
            this.sapoe = sapoe;
            this.name = name;
            this.lat = lat;
            this.lon = lon;
            this.locationId = (int) (sapoe % 100000);
        }

        public Store in(String country, String city, String postalCode, String address, int group) {
            this.country = country;
            this.city = city;
            this.postalCode = postalCode;
            this.address = address;
            this.group = group;
            return this;
        }

        double km(double lat2, double lon2) {
            double dLat = Math.toRadians(lat2 - lat), dLon = Math.toRadians(lon2 - lon);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
            return 6371 * 2 * Math.asin(Math.sqrt(a));
        }
    }

    public static final class Product {
        public final String ean, description;
        public final long unitPrice;
        /** 1 counted goods, 0 fixed count, >1 sold in packs of that many. */
        public double factor = 1;
        /** Kilograms of a weighed item (factor 0), null for counted goods. */
        public Double weight;
        /** Item message shown on scanning (code such as M0001). */
        public String messageCode, messageText;
        /** Quantities the customer must choose from before the item is added. */
        public List<String> confirmOptions;

        Product(String ean, String description, long unitPrice) {
            this.ean = ean;
            this.description = description;
            this.unitPrice = unitPrice;
        }

        public Product factor(double f) {
            factor = f;
            return this;
        }

        public Product weighed(double kg) {
            factor = 0;
            weight = kg;
            return this;
        }

        public Product message(String code, String text) {
            messageCode = code;
            messageText = text;
            return this;
        }

        public Product confirm(String... quantities) {
            confirmOptions = List.of(quantities);
            return this;
        }
    }

    public static final class Coupon {
        public final long id;
        public final String code, name, type;
        public final int bonusPercent;
        /** Only for this EAN (P coupons), null for any item. */
        public String ean;
        /** Reserved for this user (CDE coupons, MPC offers), null for anyone. */
        public User owner;
        public boolean used;
        /** When the app may list it (CDE visible_*, MPC showValid*) and when it can be redeemed. */
        public java.time.LocalDateTime shownFrom, shownTo, validFrom, validTo;

        Coupon(long id, String code, String name, String type, int bonusPercent) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.type = type;
            this.bonusPercent = bonusPercent;
            shown(java.time.LocalDateTime.now().minusDays(1), java.time.LocalDateTime.now().plusDays(30));
        }

        /** Sets both windows. */
        public Coupon shown(java.time.LocalDateTime from, java.time.LocalDateTime to) {
            shownFrom = validFrom = from;
            shownTo = validTo = to;
            return this;
        }

        boolean redeemable() {
            java.time.LocalDateTime now = java.time.LocalDateTime.now();
            return !now.isBefore(validFrom) && !now.isAfter(validTo);
        }

        public Coupon forEan(String ean) {
            this.ean = ean;
            return this;
        }

        public Coupon owner(User u) {
            owner = u;
            return this;
        }

        boolean usableBy(User u) {
            return !used && (owner == null || owner == u);
        }
    }

    public static final class Terms {
        public final int version;
        public final String text;

        Terms(int version, String text) {
            this.version = version;
            this.text = text;
        }
    }

    /** A card synchronisation started by pikacards/status; answers PENDING until polls run out. */
    static final class Sync {
        final Card card;
        final User user;
        int pendingPolls = 1;

        Sync(Card card, User user) {
            this.card = card;
            this.user = user;
        }
    }

    public static final class Offer {
        public final int packageElementId, flowId;
        public final User member;
        public final Coupon coupon;
        /** Ended after the list was given out: still listed, but its detail answers 404. */
        public boolean withdrawn;

        Offer(int packageElementId, int flowId, User member, Coupon coupon) {
            this.packageElementId = packageElementId;
            this.flowId = flowId;
            this.member = member;
            this.coupon = coupon;
        }

        List<Integer> categories() {
            return List.of("G".equals(coupon.type) ? 4001 : 4002);
        }
    }

    public static final class ShoppingList {
        public final String id, name;
        final User owner;
        public final List<String[]> items = new ArrayList<>();

        ShoppingList(String id, String name, User owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
        }

        /** ean, name, quantity. */
        public ShoppingList item(String ean, String name, String quantity) {
            items.add(new String[]{ean, name, quantity});
            return this;
        }
    }

    public static final class Promotion {
        public final int id;
        public final String ean, title, couponCode;
        public final long price, discountPrice;
        /** Shown to the user ("visible":"1"); a hidden one is sent with "0". */
        public boolean visible = true;

        Promotion(int id, String ean, String title, long price, long discountPrice, String couponCode) {
            this.id = id;
            this.ean = ean;
            this.title = title;
            this.price = price;
            this.discountPrice = discountPrice;
            this.couponCode = couponCode;
        }

        public Promotion hidden() {
            visible = false;
            return this;
        }
    }

    public static final class Basket {
        static final int OPEN = 1, CLOSED = 2, ABORTED = 3;
        public final long id;
        public final Card card;
        public final Store store;
        public int state = OPEN;
        public final List<Position> positions = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        int nextPosition = 1;

        Basket(long id, Card card, Store store) {
            this.id = id;
            this.card = card;
            this.store = store;
        }

        public boolean isOpen() {
            return state == OPEN;
        }
    }

    public static final class Position {
        public final long id, position;
        public final Product product;
        public final String barcode, barcodeType;
        public double count;
        public final List<Coupon> coupons = new ArrayList<>();

        Position(long id, long position, Product product, String barcode, String barcodeType, double count) {
            this.id = id;
            this.position = position;
            this.product = product;
            this.barcode = barcode;
            this.barcodeType = barcodeType;
            this.count = count;
        }
    }
}
