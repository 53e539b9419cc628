// Tests of finishing a shopping session (finish screen, checkout QR, the cashier closing the basket, shopping history).
package com.daltevan.smartshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltevan.smartshop.base.ShoppingHistory;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.components.SmartShopNumberFormat;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.utils.SmartShopSecurityUtils;
import com.daltevan.smartshop.base.viewModel.ShoppingHistoryViewModel;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.core.datamodel.PikaCard;
import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.server.State;
import com.daltevan.smartshop.webservices.OnServiceResultListener;
import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

@RunWith(RobolectricTestRunner.class)
public class FinishShoppingTest {
    private static final String MPAY_CARD = "5918400512345678";
    private static final String MILK = "3838600012345";

    private AppHarness h;
    private State.User ana;
    private State.Product milk;
    private State.Coupon basketCoupon;
    private SettingsComponent settings;
    private SmartShopSessionComponent session;
    private Bitmap lastQr;

    @Before
    public void startServer() throws Exception {
        h = AppHarness.start();
        ana = h.state.user("ana@example.com", "secret1");
        h.state.card(MPAY_CARD).owner(ana).wallet("W-1");
        h.state.store(1234, "Store Center", 46.0569, 14.5058);
        milk = h.state.product(MILK, "Milk 1 l", 119);
        basketCoupon = h.state.coupon("K2002", "Basket -5%", "G", 500).owner(ana);
        settings = BaseComponentManager.getInstance().getSettingsComponent();
        session = BaseComponentManager.getInstance().getSmartShopSessionComponent();
    }

    @After
    public void stopServer() {
        if (h != null) h.stop();
    }

    /** Totals, discount and basket coupon of the cart, the mPay switch for an mPay card with a wallet. */
    @Test
    public void finishScreenShowsTotals() throws Exception {
        openBasketWithMilkAndCoupon(MPAY_CARD);
        Activity shop = openFinishScreen();

        long gross = 2 * milk.unitPrice, net = gross - Math.round(gross * basketCoupon.bonusPercent / 10000.0);
        assertEquals(price(net), text(shop, R.id.tvTotal));
        assertEquals("- " + price(gross - net), text(shop, R.id.tvTotalDiscount));
        assertEquals("2", text(shop, R.id.tvAllItemsQuantity));
        assertTrue(AppHarness.texts(shop.findViewById(R.id.recyclerView)).contains(basketCoupon.code));
        assertTrue(shop.findViewById(R.id.swPayWithMpay).isEnabled());
    }

    /** Pay with mPay, "additional items?" -> the checkout QR (basket, card, wallet, CRC); the timer makes a new one after checking the basket. */
    @Test
    public void checkoutQrRefreshesOnTimer() throws Exception {
        long basketId = openBasketWithMilkAndCoupon(MPAY_CARD);
        Activity shop = openFinishScreen();
        shop.findViewById(R.id.swPayWithMpay).performClick(); // the switch has no click listener, only a checked one
        assertTrue(settings.isPayWithMpay());
        String[] qr = answerAdditionalItems(shop, R.id.btnYes);
        assertEquals(1f, shop.getWindow().getAttributes().screenBrightness, 0f);
        State.Basket basket = h.state.basket(Long.parseLong(qr[4]));
        assertEquals(basketId, basket.id);
        assertTrue(basket.isOpen());
        assertEquals(basket.card.number, qr[7]);
        assertEquals("0", qr[1]); // additional items: "yes" was answered
        assertEquals("1", qr[2]); // pay with mPay
        assertEquals(basket.card.walletUserId, qr[5]);
        assertEquals(BaseComponentManager.getInstance().getSmartShopComponent().getTerminalIdentifier().getIdentifier(), qr[6]);
        assertEquals("3012", qr[8]); // card expiry 31.12.2030 as yyMM
        assertEquals("1", qr[9]);
        assertTrue(qr[10].matches("\\d{6}"));

        int carts = count("getShoppingCart");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        h.await(() -> count("getShoppingCart") > carts);
        String[] next = awaitQr(shop);
        assertEquals(String.valueOf(basketId), next[4]);
    }

    /** On a phone set to Arabic in a half-hour time zone the card expiry keeps ASCII digits and the countdown shows the time left. */
    @Test
    public void checkoutQrOnArabicPhoneInHalfHourZone() throws Exception {
        Locale locale = Locale.getDefault();
        DateTimeZone zone = DateTimeZone.getDefault();
        Locale.setDefault(new Locale("ar", "EG"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Kolkata"));
        try {
            openBasketWithMilkAndCoupon(MPAY_CARD);
            Activity shop = openFinishScreen();
            String[] qr = answerAdditionalItems(shop, R.id.btnNo);
            assertEquals("3012", qr[8]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(text(shop, R.id.tvCountdown), text(shop, R.id.tvCountdown).matches("[0-2]:[0-5]\\d"));
        } finally {
            Locale.setDefault(locale);
            DateTimeZone.setDefault(zone);
        }
    }

    /**
     * The history row follows the basket (FULL_CART once the cart reports items, CLOSED_CART when the cashier closed it); the
     * QR screen's next refresh sees the closed basket, clears the session and opens connect card, whose info shows the row.
     */
    @Test
    public void cashierClosesBasket() throws Exception {
        long basketId = openBasketWithMilkAndCoupon(MPAY_CARD);
        Activity shop = openShoppingScreen();
        h.scan(shop, MILK);
        h.await(() -> "FULL_CART".equals(history(basketId).getStatus()));
        openFinishScreen(shop);
        answerAdditionalItems(shop, R.id.btnNo);

        cashierCloses(basketId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Intent next = h.awaitIntent();
        assertEquals("action.connect.card.open", next.getAction());
        assertTrue(shop.isFinishing());
        assertNull(session.getSmartShopSession());
        assertNull(session.getBasketId());
        h.await(() -> "CLOSED_CART".equals(history(basketId).getStatus()));
        assertNotNull(history(basketId).getDateClosed());

        h.open(next);
        Activity welcome = h.follow();
        shadowOf(welcome).clickMenuItem(R.id.appInfo);
        h.idle();
        List<String> shown = AppHarness.texts(welcome.findViewById(R.id.llShoppingHistory));
        assertTrue(shown.contains("Store Center"));
        assertTrue(shown.stream().anyMatch(t -> t.startsWith(basketId + " - ")));
    }

    /** The shopping screen itself sees the closed basket (a scan after the cashier closed it): completed screen, Close -> connect card. */
    @Test
    public void closedBasketOnShoppingScreen() throws Exception {
        long basketId = openBasketWithMilkAndCoupon(MPAY_CARD);
        Activity shop = openShoppingScreen();
        cashierCloses(basketId);
        h.scan(shop, MILK);
        h.await(() -> shop.findViewById(R.id.btnClose) != null);
        assertNull(session.getSmartShopSession());
        click(shop, R.id.btnClose);
        assertEquals(h.activityFor("action.connect.card.open"), h.awaitStarted());
        assertTrue(shop.isFinishing());
    }

    /** A card the code does not allow mPay for: switch off without a wallet call; its QR carries the no-wallet values. */
    @Test
    public void cardsWithoutMpay() throws Exception {
        h.state.card("5918400099999999").owner(ana);
        openBasketWithMilkAndCoupon("5918400099999999");
        Activity shop = openFinishScreen();
        assertFalse(shop.findViewById(R.id.swPayWithMpay).isEnabled());
        assertTrue(h.server.log.stream().noneMatch(l -> l.startsWith("POST CDE/")));
        String[] qr = answerAdditionalItems(shop, R.id.btnNo);
        assertEquals("0", qr[5]);
        assertEquals("00000000", qr[10]);
        assertEquals(shop.getString(R.string.info_qr_wallet_not_activated), text(shop, R.id.tvOfflineInfo));
    }

    // ---- the stored state the app keeps after login, card connection and basket creation ----

    /** The user and card as login and card connection store them, the chosen store, and an open basket. */
    private long openBasketWithMilkAndCoupon(String cardNumber) {
        MercatorUser user = new MercatorUser();
        user.setUsername(ana.username);
        user.setTicket(ana.newTicket());
        user.setApplicationAuthorized(true);
        settings.setUser(user);
        PikaCard card = new PikaCard();
        card.setCardNumber(cardNumber);
        card.setExpirationDate("31.12.2030");
        settings.setUserCard(card);
        StoreLocation store = AppHarness.store(1234, "Store Center");
        SmartShopSession opened = h.openBasket(store, cardNumber);
        assertFalse(opened.getIsError());
        ShoppingHistory row = new ShoppingHistory();
        row.setBasketId(opened.getBasket().getBasketId());
        row.setDateOpened(new Date());
        row.setLocationName(store.getDescription());
        row.setStatus("EMPTY_CART");
        new ShoppingHistoryViewModel(h.app).insertShoppingHistory(row);
        call((s, l) -> s.addShoppedItem(new SmartShopScannedCode(MILK, 32), null, l));
        call((s, l) -> s.addShoppedItem(new SmartShopScannedCode(MILK, 32), null, l));
        session.refreshSession(call((s, l) -> s.addItemCoupon(new SmartShopScannedCode(basketCoupon.code, 0), l)));
        return opened.getBasket().getBasketId();
    }

    /** The shopping screen of the stored session, as the welcome screen opens it. */
    private Activity openShoppingScreen() throws Exception {
        h.open(new Intent("action.shopping.open").setPackage(h.app.getPackageName()));
        return h.follow();
    }

    /** The shopping screen's complete button: the finish screen, once its calls are answered. */
    private Activity openFinishScreen() throws Exception {
        return openFinishScreen(openShoppingScreen());
    }

    private Activity openFinishScreen(Activity shop) {
        int carts = count("getShoppingCart");
        click(shop, R.id.btnComplete);
        h.await(() -> count("getShoppingCart") > carts && shop.findViewById(R.id.tvTotal) != null);
        h.follow();
        return shop;
    }

    /** Finish, then the given answer to "additional items?": the QR screen's code, decoded. */
    private String[] answerAdditionalItems(Activity shop, int answer) throws Exception {
        click(shop, R.id.btnFinish);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(answer).performClick());
        return awaitQr(shop);
    }

    /** The cashier's side of the checkout: the till reads the QR and closes the basket on the server. */
    private void cashierCloses(long basketId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(h.server.url() + "cashier/close").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"basketId\":" + basketId + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** The app's history row of the basket, read through its view model. */
    private ShoppingHistory history(long basketId) {
        AtomicReference<ShoppingHistory> row = new AtomicReference<>();
        new ShoppingHistoryViewModel(h.app).getShoppingHistoryById(basketId).observeForever(row::set);
        h.await(() -> row.get() != null);
        return row.get();
    }

    private int count(String call) {
        synchronized (h.server.log) {
            return (int) h.server.log.stream().filter(l -> l.contains("/" + call + " ")).count();
        }
    }

    /** One basket call through the app's own service, as its screens make it. */
    private SmartShopSession call(BiConsumer<SmartShopServiceImpl, OnServiceResultListener<SmartShopSession>> request) {
        SmartShopSession result = h.call(l -> request.accept(BaseComponentManager.getInstance().getSmartShopComponent().getSmartShopService(), l));
        assertFalse(result.getIsError());
        return result;
    }

    /** The QR the screen shows, decoded and decrypted with the app's format: "mSken1" + 3DES(";n;pay;progrId;basket;...;crc"). */
    private String[] awaitQr(Activity activity) throws Exception {
        Bitmap[] shown = new Bitmap[1];
        h.await(() -> activity.findViewById(R.id.ivQrCode) != null
                && ((ImageView) activity.findViewById(R.id.ivQrCode)).getDrawable() instanceof BitmapDrawable
                && (shown[0] = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivQrCode)).getDrawable()).getBitmap()) != lastQr);
        Bitmap bmp = lastQr = shown[0];
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels)))).getText();
        assertTrue(content, content.startsWith("mSken1"));
        String plain = SmartShopSecurityUtils.decrypt(content.substring(6));
        String[] f = plain.split(";", -1);
        String signed = "mSken1" + plain.substring(0, plain.lastIndexOf(';') + 1);
        assertEquals(SmartShopSecurityUtils.calculateCrc16(signed), f[f.length - 1]);
        return f;
    }

    private String price(long hundredths) {
        return SmartShopNumberFormat.getPriceFormatterDefault().format(BigDecimal.valueOf(hundredths, 2));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }
}
