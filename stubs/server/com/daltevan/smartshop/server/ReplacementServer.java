// A replacement server for tests and runs, not the real service: one small HTTP server for every endpoint the app calls.
package com.daltevan.smartshop.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;

/**
 * Serves, on 127.0.0.1, the SSO/common service, the basket proxy, CDE, MPC loyalty and campaign services, the
 * Konzum store lookup and a cashier endpoint. Every answer is computed from {@link #state} and the request.
 * All services share one base URL ({@link #url()}), which goes into the app's url.default and url.shopping rows.
 */
public final class ReplacementServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final State state = new State();
    /** "METHOD path -> status" of every request, in order. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final SsoService sso = new SsoService(state);
    private final BasketService basket = new BasketService(state);
    private final CdeService cde = new CdeService(state);
    private final MpcService mpc = new MpcService(state);
    private HttpServer http, https;

    /** Starts on a free port of 127.0.0.1 (port 0) or on the given one. */
    public ReplacementServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /**
     * The same endpoints over HTTPS on a free port of 127.0.0.1, for the app's one fixed https address (the Konzum
     * store lookup); the caller brings the TLS context with that host's certificate. Returns the port.
     */
    public int startTls(SSLContext tls) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
        https = server;
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
    }

    /** The cashier takes the basket: it is closed, its coupons are used up. */
    public void closeBasket(long basketId) {
        synchronized (state) {
            basket.close(basketId);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestHeaders(),
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (state) {
                res = route(req);
            }
        } catch (Exception e) {
            res = Res.error(500, e.toString());
        }
        log.add(ex.getRequestMethod() + " " + path + " -> " + res.code);
        byte[] bytes = GSON.toJson(res.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(res.code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Res route(Req r) {
        String p = r.path;
        if (p.startsWith("SSO/")) return sso.handle(r, p.substring(4));
        if (p.startsWith("SmartShopProxy/api/v1/proxy/shop/")) return basket.handle(r, p.substring(33));
        if (p.equals("CDE/") || p.equals("CDE")) return cde.handle(r);
        if (p.startsWith("MPC/LoyaltyInterface/CampaignServices/v2/digital")) return mpc.campaign(r, p.substring(48));
        if (p.startsWith("LoyaltyInterface/")) return mpc.loyalty(r, p.substring(17));
        if (p.startsWith("locations/nearest") || p.startsWith("api/locations/nearest")) return sso.konzumNearest(r);
        if (p.equals("cashier/close")) {
            JsonObject b = r.obj();
            if (!b.has("basketId") || state.basket(b.get("basketId").getAsLong()) == null) return Res.error(404, "unknown basket");
            basket.close(b.get("basketId").getAsLong());
            return Res.ok(basket.session(state.basket(b.get("basketId").getAsLong())));
        }
        return Res.error(404, "no endpoint " + r.method + " " + p);
    }

    // ---- request / response ----

    static final class Req {
        final String method, path;
        final Headers headers;
        final JsonElement body;

        Req(String method, String path, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            JsonElement parsed;
            try {
                parsed = body.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(body);
            } catch (Exception e) {
                parsed = JsonNull.INSTANCE;
            }
            this.body = parsed;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        JsonObject obj() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String str(String key) {
            return str(obj(), key);
        }

        static String str(JsonObject o, String key) {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    static final class Res {
        final int code;
        final JsonElement body;

        Res(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }

        static Res ok(JsonElement body) {
            return new Res(200, body);
        }

        /** The body ServiceCallback reads on 401 (message, code). */
        static Res unauthorized(String message) {
            return new Res(401, obj("message", message, "code", "401"));
        }

        /** The body ErrorUtils reads on other failures ({"error": ...}). */
        static Res error(int code, String message) {
            return new Res(code, obj("error", message, "message", message, "code", String.valueOf(code)));
        }
    }

    /** A JSON object from key, value pairs; values go through Gson (JsonElements stay as they are). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** Coordinates as the app sends them ("14,5058"). */
    static double coordinate(String s) {
        try {
            return Double.parseDouble(s.trim().replace(',', '.'));
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Runs the server alone, with a small demo data set, for manual runs and curl checks. */
    public static void main(String[] args) throws Exception {
        ReplacementServer s = new ReplacementServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        demo(s.state);
        System.out.println("replacement server at " + s.url() + " token=" + s.state.token);
    }

    /** A small data set: an SI user and an RS loyalty member with cards, terms, stores, products, coupons, an offer. */
    public static void demo(State st) {
        st.terms(1, "<p>Terms of use, version 1.</p>");
        State.User ana = st.user("ana@example.com", "secret1").name("Ana", "Novak").termsAccepted(1);
        st.card("5918400512345678").owner(ana).holder("Ana", "Novak", "ana@example.com", "+38640111222").wallet("W-1");
        st.store(1234, "Store Center", 46.0569, 14.5058);
        st.product("3838600012345", "Milk 1 l", 119);
        st.product("3838600054321", "Bread", 249);
        st.product("2100000000000", "Apples", 199).weighed(1.25);
        st.coupon("K1001", "Milk -20%", "P", 2000).forEan("3838600012345").owner(ana);
        st.coupon("K2002", "Basket -5%", "G", 500).owner(ana);
        st.offer(ana, "MPC300", "Bread -10%", "P", 1000).coupon.forEan("3838600054321");
        ana.list("Weekend").item("3838600012345", "Milk 1 l", "2");
        ana.promotion("3838600054321", "Bread", 249, 199, "K3003");
        State.User marko = st.user("637159000001", "secret2").name("Marko", "Petrovic").mpcMember(true);
        st.card("6371590000012").owner(marko);
        st.store(5501, "Idea Center", 44.8125, 20.4612).in("RS", "Beograd", "11000", "Knez Mihailova 1", 1);
    }
}
