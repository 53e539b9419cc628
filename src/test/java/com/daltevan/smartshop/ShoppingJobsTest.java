// Tests of the shopping jobs (choose a store and open a basket, restore it, scan, quantity, remove, abort, store info) against the replacement server.
package com.daltevan.smartshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.ShoppingHistory;
import com.daltevan.smartshop.base.SmartShopDatabase;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.components.SmartShopComponent;
import com.daltevan.smartshop.base.components.SmartShopNumberFormat;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.utils.SmartShopSecurityUtils;
import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.core.datamodel.MpcUser;
import com.daltevan.smartshop.core.datamodel.PikaCard;
import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceError;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopServiceErrorCode;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.server.State;
import com.daltevan.smartshop.shopping.ShoppingActivity;
import com.daltevan.smartshop.shopping.view.QuantityConfirmationDialog;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation;
import com.daltevan.smartshop.webservices.smartShop.SmartShopErrorHandler;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import kotlin.Lazy;

@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {
    private static final String CARD = "5918400512345678";
    private AppHarness h;
    private State.User ana;
    private State.Store store;
    private State.Product milk, bread;

    @Before
    public void startServer() throws Exception {
        h = AppHarness.start();
        ana = h.state.user("ana@example.com", "secret1").name("Ana", "Novak");
        h.state.card(CARD).owner(ana).holder("Ana", "Novak", "ana@example.com", "+38640111222");
        store = h.state.store(1234, "Store Center", 46.0569, 14.5058);
        milk = h.state.product("3838600012345", "Milk 1 l", 119);
        bread = h.state.product("3838600054321", "Bread", 249);
    }

    @After
    public void stopServer() {
        if (h != null) h.stop();
    }

    // ---- job 1: choose a store and open a basket ----

    /** SI: the welcome screen's start, the store by location, the basket, the session, the history row, the shopping screen. */
    @Test
    public void chooseStoreByLocation() throws Exception {
        assertOpenedBasket(chooseShopAt(h.welcome(ana), 46.0570, 14.5060));
    }

    /** The scanner screen's "scan QR": the camera reads the store QR, the welcome screen looks the store up and opens the basket. */
    @Test
    public void chooseStoreByQr() throws Exception {
        Activity welcome = h.welcome(ana);
        click(welcome, R.id.btnStartShopping);
        Activity scanner = h.open(h.awaitIntent());
        h.awaitIntent(); // the location permission dialog, left unanswered
        gps(scanner, true);
        click(scanner, R.id.btnScanQr);
        String qr = SmartShopSecurityUtils.triDesEncrypt(
                "{\"SHOPEVOLUTION\":{\"siteId\":1234,\"geoLat\":\"46,0569\",\"geoLong\":\"14,5058\"}}");
        h.camera(scanner, qr);
        assertTrue(scanner.isFinishing());
        h.returnResult(welcome, scanner);
        assertOpenedBasket(h.follow());
    }

    /** RS: the MPC member's welcome screen; the location goes to the MPC closest-store call, the basket opens in that store. */
    @Test
    public void chooseStoreByLocationRs() throws Exception {
        State.User marko = h.state.user("637159000001", "secret2").name("Marko", "Petrovic").mpcMember(true);
        h.state.card("6371590000012").owner(marko);
        State.Store idea = h.state.store(5501, "Idea Center", 44.8125, 20.4612).in("RS", "Beograd", "11000", "Knez Mihailova 1", 1);
        assertEquals(ShoppingActivity.class, chooseShopAt(mpcWelcome("RS", marko), 44.8130, 20.4600).getClass());
        assertEquals(idea, basket().store);
        assertEquals("6371590000012", basket().card.number);
    }

    /**
     * HR: the location goes to the Konzum lookup at the app's fixed https address. This machine plays that host: a
     * certificate for it made by keytool, trusted by this JVM, the server's HTTPS listener, and an HTTPS proxy
     * (https.proxyHost/Port) that carries the app's connection to that listener.
     */
    @Test
    public void chooseStoreByLocationHr() throws Exception {
        State.User ivan = h.state.user("011000660001", "secret3").name("Ivan", "Horvat").mpcMember(true);
        h.state.card("0110006600012").owner(ivan);
        State.Store konzum = h.state.store(7701, "Konzum Ilica", 45.8131, 15.9772).in("HR", "Zagreb", "10000", "Ilica 1", 3);
        try (KonzumHost ignored = new KonzumHost(h)) {
            assertEquals(ShoppingActivity.class, chooseShopAt(mpcWelcome("HR", ivan), 45.8135, 15.9770).getClass());
            assertTrue(h.server.log.contains("POST api/locations/nearest/ -> 200"));
            assertEquals(konzum, basket().store);
        }
    }

    /** Start -> the scanner screen; the phone's location finds the store; "choose shop" opens the basket. */
    private Activity chooseShopAt(Activity welcome, double lat, double lon) throws Exception {
        click(welcome, R.id.btnStartShopping);
        Activity scanner = h.open(h.awaitIntent());
        assertEquals(NewBarcodeScannerActivity.class, scanner.getClass());
        deliverLocation(scanner, lat, lon);
        h.await(() -> scanner.findViewById(R.id.btnChooseShop).getVisibility() == View.VISIBLE);
        click(scanner, R.id.btnChooseShop);
        return h.follow();
    }

    /** The stored member of an earlier RS/HR login (its ticket); the start checks it through MPC. */
    private Activity mpcWelcome(String region, State.User member) {
        settings().setSelectedCountryCode(region);
        MpcUser user = new MpcUser();
        user.setTicket(member.newTicket());
        settings().setUser(user);
        return h.launch(new Intent().putExtra("region", region));
    }

    private void assertOpenedBasket(Activity shopping) throws Exception {
        assertEquals(ShoppingActivity.class, shopping.getClass());
        State.Basket basket = h.state.basket(Long.parseLong(session().getBasketId()));
        assertTrue(basket.isOpen());
        assertEquals(store, basket.store);
        assertEquals(CARD, session().getCardCode());
        assertEquals(store.name, ((StoreLocation) session().getStoreLocation()).getDescription());
        ShoppingHistory row = value(SmartShopDatabase.getInstance(h.app).getShoppingHistoryDao().getShoppingHistoryById(basket.id));
        assertEquals("EMPTY_CART", row.getStatus());
        assertEquals(store.name, row.getLocationName());
        assertEquals(View.VISIBLE, shopping.findViewById(R.id.tvNoItems).getVisibility());
    }

    // ---- job 2: restore an open basket ----

    /** Start with a stored open basket restores it; a basket the cashier closed is dropped and the store scanner opens. */
    @Test
    public void restoreBasket() throws Exception {
        Activity welcome = h.welcome(ana);
        openBasket(milk);
        click(welcome, R.id.btnStartShopping);
        assertEquals(ShoppingActivity.class, h.awaitStarted());

        h.server.closeBasket(Long.parseLong(session().getBasketId()));
        click(welcome, R.id.btnStartShopping);
        assertEquals(NewBarcodeScannerActivity.class, h.awaitStarted());
        assertFalse(session().isSessionValid());
    }

    /** A basket the server keeps refusing: three times its message, then the offer to delete it, which drops it locally. */
    @Test
    public void restoreFailsThenOffersDelete() throws Exception {
        Activity welcome = h.welcome(ana);
        openBasket(milk);
        h.state.card(CARD).owner(ana).blocked(true);
        for (int i = 0; i < 3; i++) {
            startAndAwaitDialog(welcome);
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) == null);
            ShadowDialog.getLatestDialog().dismiss();
        }
        Dialog offer = startAndAwaitDialog(welcome);
        assertTrue(AppHarness.texts(offer.getWindow().getDecorView()).contains(welcome.getString(R.string.delete_basket)));
        assertTrue(offer.findViewById(R.id.btnYes).performClick());
        assertFalse(session().isSessionValid());
    }

    private Dialog startAndAwaitDialog(Activity welcome) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(welcome, R.id.btnStartShopping);
        h.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    // ---- job 3: scan a product ----

    /** Scan -> camera -> the item is added: its line, price and the basket total as the app formats them. */
    @Test
    public void scanProduct() throws Exception {
        Activity shop = shopping();
        h.scan(shop, milk.ean);
        h.scan(shop, bread.ean);
        State.Basket basket = basket();
        assertEquals(2, basket.positions.size());
        List<String> lines = AppHarness.texts(shop.findViewById(R.id.rvCartItems));
        assertTrue(lines.toString(), lines.containsAll(List.of(milk.description, price(milk.unitPrice), bread.description, price(bread.unitPrice))));
        assertEquals(price(milk.unitPrice + bread.unitPrice), text(shop, R.id.tvTotalPrice));
    }

    /** Codes the app rejects itself (999999...) never reach the server; an unknown EAN comes back with the server's error. */
    @Test
    public void scanRejectedAndUnknownCodes() throws Exception {
        Activity shop = shopping();
        int calls = h.server.log.size();
        h.scan(shop, "9999991234567");
        assertEquals(shop.getString(SmartShopErrorHandler.getErrorTextInvalidData(SmartShopServiceError.UNKNOWN_CART_ITEM_CODE)), dialogText());
        assertEquals(calls, h.server.log.size());

        ShadowDialog.getLatestDialog().dismiss();
        h.scan(shop, "3838600099999");
        assertEquals(shop.getString(SmartShopServiceErrorCode.P2005.getStringId()), dialogText());
        assertTrue(basket().positions.isEmpty());
    }

    /** An item that needs the customer's confirmation: the dialog offers the server's options and the chosen one is re-sent. */
    @Test
    public void scanWithQuantityConfirmation() throws Exception {
        State.Product eggs = h.state.product("3838600077777", "Eggs", 30).confirm("1", "10");
        Activity shop = shopping();
        h.scan(shop, eggs.ean);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QuantityConfirmationDialog);
        assertEquals(eggs.description, ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        h.idle();
        int calls = h.server.log.size();
        assertTrue(dialog.findViewById(R.id.btnConfirm).performClick());
        h.await(() -> h.server.log.size() > calls && shop.findViewById(R.id.rvCartItems).getVisibility() == View.VISIBLE);
        assertEquals(10, basket().positions.get(0).count, 0);
        assertEquals(price(10 * eggs.unitPrice), text(shop, R.id.tvTotalPrice));
    }

    /** An item message is shown on the first scan of its barcode only. */
    @Test
    public void scanShowsItemMessageOnce() throws Exception {
        milk.message("M0001", "Keep cold");
        Activity shop = shopping();
        h.scan(shop, milk.ean);
        h.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(milk.messageText, dialogText());
        message.dismiss();
        h.scan(shop, milk.ean);
        h.await(() -> session().getSmartShopSession().getShoppedElements().get(0).getShoppedItemsNumber() == 2);
        h.idle();
        assertEquals(message, ShadowDialog.getLatestDialog());
    }

    // ---- jobs 4 and 5: change an item's quantity, remove an item ----

    /** Tap a line, "+" and confirm: the delta goes to the server, the line and total show the new quantity. */
    @Test
    public void changeQuantity() throws Exception {
        Activity shop = shopping(milk);
        Dialog dialog = openLine(shop, 0);
        assertTrue(dialog.findViewById(R.id.btnAdd).performClick());
        assertTrue(dialog.findViewById(R.id.btnAdd).performClick());
        int calls = h.server.log.size();
        assertTrue(dialog.findViewById(R.id.btnConfirm).performClick());
        h.await(() -> h.server.log.size() > calls && shop.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertEquals("POST SmartShopProxy/api/v1/proxy/shop/editShoppingCart -> 200", h.server.log.get(calls));
        assertEquals(3, basket().positions.get(0).count, 0);
        assertEquals(price(3 * milk.unitPrice), text(shop, R.id.tvTotalPrice));
        assertTrue(AppHarness.texts(shop.findViewById(R.id.rvCartItems)).contains(price(3 * milk.unitPrice)));
    }

    /** "Remove" and yes: the item's coupon is taken off first, then the item; the cart is empty again. */
    @Test
    public void removeItemWithCoupon() throws Exception {
        State.Coupon coupon = h.state.coupon("K1001", "Milk -20%", "P", 2000).forEan(milk.ean);
        openBasket(milk);
        long elementId = session().getSmartShopSession().getShoppedElements().get(0).getId();
        session().refreshSession(call((s, l) -> s.addItemCoupon(new SmartShopScannedCode(coupon.code, 32), elementId, l)));
        Activity shop = openShoppingScreen();
        Dialog dialog = openLine(shop, 0);
        assertTrue(dialog.findViewById(R.id.tvRemoveAll).performClick());
        int calls = h.server.log.size();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick());
        h.await(() -> h.server.log.size() >= calls + 2 && shop.findViewById(R.id.tvNoItems).getVisibility() == View.VISIBLE);
        assertEquals(List.of("POST SmartShopProxy/api/v1/proxy/shop/removeCoupon -> 200",
                "POST SmartShopProxy/api/v1/proxy/shop/removeShoppedItem -> 200"), h.server.log.subList(calls, calls + 2));
        assertTrue(basket().positions.isEmpty());
        assertFalse(coupon.used);
        assertEquals(View.GONE, shop.findViewById(R.id.llTotal).getVisibility());
    }

    // ---- jobs 6 and 7: abort, store info ----

    /** Back on the shopping screen asks first; yes aborts the basket on the server, clears the session and goes to the card screen. */
    @Test
    public void abortShopping() throws Exception {
        Activity shop = shopping(milk);
        State.Basket basket = basket();
        shop.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick());
        assertEquals(h.activityFor("action.connect.card.open"), h.awaitStarted());
        assertTrue(shop.isFinishing());
        assertFalse(basket.isOpen());
        assertFalse(session().isSessionValid());
    }

    /** The menu's info entry shows the chosen store (name, address, post) and its sapoe and the basket id. */
    @Test
    public void storeInfo() throws Exception {
        Activity shop = shopping();
        shadowOf(shop).clickMenuItem(R.id.appInfo);
        h.idle();
        assertEquals(store.name, text(shop, R.id.tvStoreTitle));
        assertEquals(store.address, text(shop, R.id.tvStoreAddress));
        assertEquals(store.postalCode + ", " + store.city, text(shop, R.id.tvStorePostInfo));
        assertEquals(String.valueOf(store.sapoe), text(shop, R.id.tvStoreSapoe));
        assertEquals(String.valueOf(basket().id), text(shop, R.id.tvShopping));
    }

    // ---- helpers: the shopping screen ----

    /** The state the app keeps once a basket is open (user, card, store, session), then the shopping screen as the app opens it. */
    private Activity shopping(State.Product... items) throws Exception {
        openBasket(items);
        return openShoppingScreen();
    }

    private void openBasket(State.Product... items) {
        if (settings().getUser() == null) {
            MercatorUser user = new MercatorUser();
            user.setTicket(ana.newTicket());
            user.setUsername(ana.username);
            user.setApplicationAuthorized(true);
            settings().setUser(user);
            PikaCard card = new PikaCard();
            card.setCardNumber(CARD);
            settings().setUserCard(card);
        }
        StoreLocation location = h.call(l -> BaseComponentManager.getInstance().getSmartShopComponent().getCommonService()
                .getLocation(String.valueOf(store.lon), String.valueOf(store.lat), false, l));
        h.openBasket(location, CARD);
        for (State.Product p : items) {
            session().refreshSession(call((s, l) -> s.addShoppedItem(new SmartShopScannedCode(p.ean, 32), null, l)));
        }
    }

    private Activity openShoppingScreen() throws Exception {
        h.open(new Intent("action.shopping.open").setPackage(h.app.getPackageName()));
        return h.follow();
    }

    private State.Basket basket() {
        return h.state.basket(Long.parseLong(session().getBasketId()));
    }

    private Dialog openLine(Activity shop, int position) {
        RecyclerView lines = shop.findViewById(R.id.rvCartItems);
        assertTrue(lines.findViewHolderForAdapterPosition(position).itemView.performClick());
        h.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogText)).getText().toString();
    }

    private static String price(long hundredths) {
        return SmartShopNumberFormat.getPriceFormatterDefault().format(BigDecimal.valueOf(hundredths, 2));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SmartShopServiceImpl service() {
        return BaseComponentManager.getInstance().getSmartShopComponent().getSmartShopService();
    }

    /** One call through the app's own service, as its screens make it. */
    private SmartShopSession call(BiConsumer<SmartShopServiceImpl, OnServiceResultListener<SmartShopSession>> request) {
        return h.call(l -> request.accept(service(), l));
    }

    // ---- helpers: the stored state and the device's part ----

    private static SettingsComponent settings() {
        return BaseComponentManager.getInstance().getSettingsComponent();
    }

    private static SmartShopSessionComponent session() {
        return BaseComponentManager.getInstance().getSmartShopSessionComponent();
    }

    private void gps(Activity activity, boolean on) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** What the phone does: the user grants location, GPS is on, and the fused-location service calls the app's callback. */
    @SuppressWarnings("unchecked")
    private void deliverLocation(Activity scanner, double lat, double lon) throws Exception {
        h.awaitIntent(); // the permission dialog
        shadowOf(h.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gps(scanner, true);
        scanner.onRequestPermissionsResult(200,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Field f = NewBarcodeScannerActivity.class.getDeclaredField("locationCallback");
        f.setAccessible(true);
        LocationCallback callback = ((Lazy<LocationCallback>) f.get(scanner)).getValue();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        callback.onLocationResult(LocationResult.create(List.of(location)));
    }

    private <T> T value(LiveData<T> live) {
        AtomicReference<T> out = new AtomicReference<>();
        live.observeForever(out::set);
        h.await(() -> out.get() != null);
        return out.get();
    }

    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    /** The app's fixed Konzum https host played by this machine for one test (see chooseStoreByLocationHr). */
    private static final class KonzumHost implements AutoCloseable {
        private final ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());

        KonzumHost(AppHarness h) throws Exception {
            Field f = SmartShopComponent.class.getDeclaredField("BASE_KONZUM_URL");
            f.setAccessible(true);
            String host = URI.create((String) f.get(null)).getHost();
            Path dir = Files.createTempDirectory("konzum");
            String keys = dir.resolve("host.p12").toString(), pass = "changeit";
            keytool("-genkeypair", "-alias", "host", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=" + host,
                    "-ext", "SAN=dns:" + host, "-keystore", keys, "-storetype", "PKCS12", "-storepass", pass, "-keypass", pass);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(Path.of(keys))) {
                ks.load(in, pass.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            int tlsPort = h.server.startTls(tls);
            System.setProperty("javax.net.ssl.trustStore", keys);
            System.setProperty("javax.net.ssl.trustStorePassword", pass);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
            Thread accept = new Thread(() -> {
                while (!proxy.isClosed()) {
                    try {
                        tunnel(proxy.accept(), tlsPort);
                    } catch (IOException e) {
                        return;
                    }
                }
            });
            accept.setDaemon(true);
            accept.start();
        }

        private static void keytool(String... args) throws Exception {
            List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
            cmd.addAll(List.of(args));
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new AssertionError("keytool: " + out);
        }

        /** Answers the CONNECT request, then pipes both ways between the app and the server's HTTPS port. */
        private static void tunnel(Socket client, int tlsPort) throws IOException {
            InputStream in = client.getInputStream();
            int last = 0, matched = 0;
            while (matched < 4 && (last = in.read()) >= 0) matched = (last == "\r\n\r\n".charAt(matched)) ? matched + 1 : 0;
            Socket server = new Socket(InetAddress.getLoopbackAddress(), tlsPort);
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            pipe(in, server.getOutputStream());
            pipe(server.getInputStream(), client.getOutputStream());
        }

        private static void pipe(InputStream from, OutputStream to) {
            Thread t = new Thread(() -> {
                try {
                    from.transferTo(to);
                    to.close();
                } catch (IOException ignored) {
                    // the other side closed
                }
            });
            t.setDaemon(true);
            t.start();
        }

        @Override
        public void close() throws IOException {
            for (String key : List.of("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
                    "javax.net.ssl.trustStoreType", "https.proxyHost", "https.proxyPort")) {
                System.clearProperty(key);
            }
            proxy.close();
        }
    }
}
