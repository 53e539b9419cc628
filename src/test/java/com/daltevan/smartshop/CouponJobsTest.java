// Tests of the coupon jobs (list, scan or pick, attach to an item or the basket, remove) against the replacement server.
package com.daltevan.smartshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SmartShopNumberFormat;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.views.DatalogicScanActivity;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.core.datamodel.PikaCard;
import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode;
import com.daltevan.smartshop.server.State;
import com.daltevan.smartshop.shopping.fragments.BaseCouponsFragment;
import com.daltevan.smartshop.shopping.view.AddCouponDialog;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl;

import com.datalogic.decode.BarcodeID;
import com.datalogic.decode.DecodeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
    private static final String CARD = "5918400512345678";
    private AppHarness h;
    private State.User ana;
    private State.Product milk, bread;

    @Before
    public void startServer() throws Exception {
        // A new harness per test, so each test starts from a fresh server state with only the data
        // seeded below.
        h = AppHarness.start();
        // Ana owns the card and every reserved coupon below; openBasket logs her in and connects
        // this card.
        ana = h.state.user("ana@example.com", "secret1");
        h.state.card(CARD).owner(ana);
        h.state.store(1234, "Store Center", 46.0569, 14.5058);
        // The third argument is the unit price in hundredths, so milk is 200 and bread 300, the
        // base of every total asserted below.
        milk = h.state.product("3838600012345", "Milk 1 l", 200);
        bread = h.state.product("3838600054321", "Bread", 300);
    }

    @After
    public void stopServer() {
        // h stays null when AppHarness.start throws, and the null check keeps that first error
        // from being hidden by a second one here.
        if (h != null) h.stop();
    }

    /** The cart's coupons entry: the user's reserved coupons and digital offers, those outside their show window left out. */
    @Test
    public void couponsScreenListsReservedCouponsAndOffers() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        h.state.coupon("K1001", "Milk -20%", "P", 2000).forEan(milk.ean).owner(ana);
        // Its show window closed two days ago, so it must be missing from the list asserted below.
        h.state.coupon("K1002", "Old coupon", "P", 1000).owner(ana).shown(now.minusDays(9), now.minusDays(2));
        h.state.offer(ana, "M2001", "Basket -5%", "G", 500);
        // offer returns an object whose coupon carries the show window; this offer ended two days
        // ago and must be left out too.
        h.state.offer(ana, "M2002", "Expired offer", "G", 500).coupon.shown(now.minusDays(9), now.minusDays(2));
        Activity shop = shopping(milk);
        BaseCouponsFragment coupons = openCoupons(shop);
        // Only the coupon and the offer whose windows are current remain, in this order.
        assertEquals(List.of("Milk -20%", "Basket -5%"), AppHarness.texts(coupons.requireView().findViewById(R.id.rvCoupons)));
    }

    /** An offer whose detail request fails is left out; the rest of the list still shows. */
    @Test
    public void couponsScreenSkipsOfferWhoseDetailFails() throws Exception {
        h.state.offer(ana, "M2001", "Basket -5%", "G", 500);
        // Marked withdrawn, its detail request fails, so only M2001 may appear.
        h.state.offer(ana, "M2003", "Ended offer", "G", 500).withdrawn = true;
        BaseCouponsFragment coupons = openCoupons(shopping(milk));
        assertEquals(List.of("Basket -5%"), AppHarness.texts(coupons.requireView().findViewById(R.id.rvCoupons)));
    }

    /**
     * Items scanned into the cart, then tap an item coupon: the server confirms it, AddCouponDialog offers the items it
     * fits, the chosen one gets it, and back on the cart its line shows the discount and the new total.
     */
    @Test
    public void pickItemCouponAndAttachToItem() throws Exception {
        State.Coupon coupon = h.state.coupon("K1001", "Milk -20%", "P", 2000).forEan(milk.ean).owner(ana);
        Activity shop = shopping();
        h.scan(shop, milk.ean);
        h.scan(shop, bread.ean);
        BaseCouponsFragment coupons = openCoupons(shop);
        // Row 0 is the only listed coupon, K1001.
        assertTrue(row(coupons.requireView().findViewById(R.id.rvCoupons), 0).performClick());
        AddCouponDialog dialog = awaitDialog(AddCouponDialog.class);
        // The coupon is tied to the milk EAN, so bread is not offered even though it is in the
        // cart.
        assertEquals(List.of(milk.description), names(dialog));
        assertTrue(row(dialog.findViewById(R.id.rvItems), 0).performClick());
        assertTrue(dialog.findViewById(R.id.btnConfirm).performClick());
        // Waits for both the cart list being back on screen and the server recording the coupon on
        // position 0, the milk scanned first.
        h.await(() -> shop.findViewById(R.id.rvCartItems) != null && !basket().positions.get(0).coupons.isEmpty());
        // Lets the cart redraw with the refreshed session before its texts are read.
        h.idle();
        assertEquals(List.of(coupon), basket().positions.get(0).coupons);
        List<String> lines = AppHarness.texts(shop.findViewById(R.id.rvCartItems));
        // containsAll because the cart lines hold other texts too; 20% off 200 gives 160, and the
        // list is the failure message.
        assertTrue(lines.toString(), lines.containsAll(List.of(price(160), h.app.getString(R.string.discount) + " -20%")));
        // Discounted milk plus full-price bread: 160 + 300 = 460.
        assertEquals(price(160 + 300), text(shop, R.id.tvTotalPrice));
    }

    /** A scanned basket coupon: the server confirms it and the app adds it as a cart item; the total and the finish screen show it. */
    @Test
    public void scanBasketCoupon() throws Exception {
        State.Coupon coupon = h.state.coupon("B3001", "Basket -10%", "G", 1000).owner(ana);
        Activity shop = shopping(milk, bread);
        scanOnCouponsScreen(shop, coupon.code);
        // Waits for the server to hold the coupon and for the cart, with its complete button, to
        // be shown again.
        h.await(() -> !basket().coupons.isEmpty() && shop.findViewById(R.id.btnComplete) != null);
        assertEquals(List.of(coupon), basket().coupons);
        // 10% off the 500 basket: 500 - 50 = 450.
        assertEquals(price(450), text(shop, R.id.tvTotalPrice));
        assertTrue(shop.findViewById(R.id.btnComplete).performClick());
        h.idle();
        // The finish screen lists basket coupons by code.
        assertEquals(List.of(coupon.code), AppHarness.texts(shop.findViewById(R.id.recyclerView)));
        assertEquals("- " + price(50), text(shop, R.id.tvTotalDiscount));
    }

    /** On a Datalogic device the cart hides its scan button; the coupons screen's scan opens the Datalogic scanner and its read adds the coupon. */
    @Test
    public void datalogicReadOnCouponsScreen() throws Exception {
        // The manufacturer string is what switches the app to the Datalogic path, so it must be
        // set before the shopping screen opens.
        ShadowBuild.setManufacturer("Datalogic");
        State.Coupon coupon = h.state.coupon("B3001", "Basket -10%", "G", 1000).owner(ana);
        Activity shop = shopping(milk);
        assertEquals(View.GONE, shop.findViewById(R.id.btnScan).getVisibility());
        assertTrue(openCoupons(shop).requireView().findViewById(R.id.btnScanCoupon).performClick());
        // The intent the app started for the scanner; a copy is opened as the scanner activity so
        // the original can be answered later.
        Intent request = h.awaitIntent();
        DatalogicScanActivity scanner = (DatalogicScanActivity) h.open(new Intent(request));
        // Simulates a hardware read, after which the scanner must finish on its own.
        scanner.barcodeManager.read(new DecodeResult(coupon.code, BarcodeID.CODE128));
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result back to the cart as the answer to its original request, the
        // way the framework would.
        shadowOf(shop).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        h.await(() -> !basket().coupons.isEmpty() && shop.findViewById(R.id.tvTotalPrice) != null);
        assertEquals(List.of(coupon), basket().coupons);
        // Milk only: 200 less 10% = 180.
        assertEquals(price(180), text(shop, R.id.tvTotalPrice));
    }

    /** GK codes are taken without asking the server: AddCouponDialog offers every item, the chosen one gets the coupon. */
    @Test
    public void scanGkCouponGoesToChosenItem() throws Exception {
        // No owner and no EAN: the dialog offers every cart item, as asserted next.
        State.Coupon gk = h.state.coupon("GK500", "GK500", "P", 500);
        Activity shop = shopping(milk, bread);
        scanOnCouponsScreen(shop, gk.code);
        AddCouponDialog dialog = awaitDialog(AddCouponDialog.class);
        assertEquals(List.of(milk.description, bread.description), names(dialog));
        // Row 1 is bread, the second item added.
        assertTrue(row(dialog.findViewById(R.id.rvItems), 1).performClick());
        assertTrue(dialog.findViewById(R.id.btnConfirm).performClick());
        h.await(() -> !basket().positions.get(1).coupons.isEmpty());
        // The log holds every request the server got; no coupon lookup may appear for a GK code.
        assertFalse(h.server.log.toString().contains("getCouponInfo"));
        assertTrue(basket().positions.get(0).coupons.isEmpty());
        h.await(() -> shop.findViewById(R.id.tvTotalPrice) != null);
        // Milk unchanged plus 5% off bread: 200 + 285 = 485.
        assertEquals(price(200 + 285), text(shop, R.id.tvTotalPrice));
    }

    /** A code starting with a digit is refused at once, a code the server does not know after asking it; a coupon for an item not in the cart finds no item. */
    @Test
    public void invalidCodesAndCouponThatFitsNoItem() throws Exception {
        // The coupon fits milk, but the cart holds only bread.
        h.state.coupon("K1001", "Milk -20%", "P", 2000).forEan(milk.ean).owner(ana);
        Activity shop = shopping(bread);
        // Opened first so its own loading requests are already in the log before calls is counted.
        openCoupons(shop);
        int calls = h.server.log.size();
        scanOnCouponsScreen(shop, "12345");
        assertEquals(shop.getString(R.string.coupon_invalid), dialogText());
        // An unchanged log size proves the digit-led code was refused without a request.
        assertEquals(calls, h.server.log.size());
        scanOnCouponsScreen(shop, "NOPE1");
        assertEquals(shop.getString(R.string.coupon_invalid), dialogText());
        // The previous scan made no request, so the entry at index calls is this scan's lookup.
        assertTrue(h.server.log.get(calls).contains("getCouponInfo"));
        scanOnCouponsScreen(shop, "K1001");
        AddCouponDialog dialog = awaitDialog(AddCouponDialog.class);
        // The no-items label shows and the item list is empty, so nothing can be confirmed.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvNoCorrectItems).getVisibility());
        assertEquals(List.of(), names(dialog));
        assertTrue(basket().positions.get(0).coupons.isEmpty());
    }

    /** The item dialog lists the item's coupon; its remove icon and yes take it off on the server; the total follows. */
    @Test
    public void removeCouponFromItem() throws Exception {
        State.Coupon coupon = h.state.coupon("K1001", "Milk -20%", "P", 2000).forEan(milk.ean).owner(ana);
        openBasket(milk);
        // Server id of the first shopped element, the milk, which addItemCoupon needs to target.
        long id = session().getSmartShopSession().getShoppedElements().get(0).getId();
        // Attached through the service before the screen opens, so the screen's first load already
        // shows 160.
        session().refreshSession(h.call(l -> service().addItemCoupon(new SmartShopScannedCode(coupon.code, 32), id, l)));
        Activity shop = openShoppingScreen();
        assertEquals(price(160), text(shop, R.id.tvTotalPrice));
        // Tapping the cart row opens the item dialog with its coupons.
        assertTrue(row(shop.findViewById(R.id.rvCartItems), 0).performClick());
        h.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView coupons = dialog.findViewById(R.id.recyclerView);
        // One coupon row: its code and its discount.
        assertEquals(List.of(coupon.code, "-20%"), AppHarness.texts(coupons));
        assertTrue(row(coupons, 0).findViewById(R.id.ivRemove).performClick());
        // The remove icon opens a confirmation dialog, the latest one, whose yes sends the
        // removal.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick());
        // Waits for both the server and the dialog's list to drop the coupon.
        h.await(() -> basket().positions.get(0).coupons.isEmpty() && coupons.getAdapter().getItemCount() == 0);
        h.idle();
        assertEquals(price(200), text(shop, R.id.tvTotalPrice));
    }

    /** The finish screen lists the basket coupons; remove and yes take one off on the server; total and discount follow. */
    @Test
    public void removeBasketCouponOnFinishScreen() throws Exception {
        State.Coupon coupon = h.state.coupon("B3001", "Basket -10%", "G", 1000).owner(ana);
        openBasket(milk);
        // A basket coupon is added as a shopped item with no element id, unlike the item coupon
        // above.
        session().refreshSession(h.call(l -> service().addShoppedItem(new SmartShopScannedCode(coupon.code, 0), null, l)));
        Activity shop = openShoppingScreen();
        assertTrue(shop.findViewById(R.id.btnComplete).performClick());
        h.idle();
        RecyclerView coupons = shop.findViewById(R.id.recyclerView);
        assertEquals(List.of(coupon.code), AppHarness.texts(coupons));
        // 200 less 10% = 180 before removal.
        assertEquals(price(180), text(shop, R.id.tvTotal));
        assertTrue(row(coupons, 0).findViewById(R.id.ivRemove).performClick());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick());
        h.await(() -> basket().coupons.isEmpty() && coupons.getAdapter().getItemCount() == 0);
        assertEquals(price(200), text(shop, R.id.tvTotal));
        // With the coupon gone the discount falls to zero.
        assertEquals("- " + price(0), text(shop, R.id.tvTotalDiscount));
    }

    // ---- helpers ----

    /** The coupons screen's scan button, then the camera returns the code; waits for the answer. */
    private void scanOnCouponsScreen(Activity shop, String code) {
        // Reuses the coupons screen when it is already showing, so repeated scans in one test stay
        // on it.
        BaseCouponsFragment coupons = couponsScreen(shop);
        if (coupons == null) coupons = openCoupons(shop);
        // Snapshot of the latest dialog and the log size, compared below to tell that this scan
        // had an effect.
        Dialog before = ShadowDialog.getLatestDialog();
        int calls = h.server.log.size();
        assertTrue(coupons.requireView().findViewById(R.id.btnScanCoupon).performClick());
        // Delivers the code as the camera's result to the shopping screen.
        h.camera(shop, code);
        // An effectively final copy for the lambda, since coupons may be reassigned above.
        BaseCouponsFragment screen = coupons;
        // && binds tighter than ||: done when a new dialog shows (error or item choice), or when
        // the server was called and loading ended (direct add).
        h.await(() -> ShadowDialog.getLatestDialog() != before || h.server.log.size() > calls && screen.progressBar.getVisibility() == View.GONE);
        h.idle();
    }

    private static BaseCouponsFragment couponsScreen(Activity shop) {
        // The screen shown in the nav host is its primary navigation fragment.
        Fragment f = ((AppCompatActivity) shop).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Null when another screen is shown or its view is not yet created, which lets
        // scanOnCouponsScreen decide to open it.
        return f instanceof BaseCouponsFragment && f.getView() != null ? (BaseCouponsFragment) f : null;
    }

    private static String dialogText() {
        // Text of the most recent dialog, used for the error message after a refused code.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogText)).getText().toString();
    }

    private BaseCouponsFragment openCoupons(Activity shop) {
        // The cart's coupons entry navigates to the coupons screen; idle lets the navigation
        // complete.
        assertTrue(shop.findViewById(R.id.tvCoupons).performClick());
        h.idle();
        BaseCouponsFragment coupons = couponsScreen(shop);
        // A hidden progress bar means the coupon list has finished loading.
        h.await(() -> coupons.progressBar.getVisibility() == View.GONE);
        return coupons;
    }

    private <T extends Dialog> T awaitDialog(Class<T> type) {
        // Requires both the type and isShowing, so an earlier dialog of the same class that was
        // closed does not count.
        h.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        // Idle so the dialog's lists lay out their rows before row() reads them.
        h.idle();
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static List<String> names(AddCouponDialog dialog) {
        List<String> out = new java.util.ArrayList<>();
        RecyclerView items = dialog.findViewById(R.id.rvItems);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(items, i).findViewById(R.id.tvName)).getText().toString());
        }
        return out;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so
        // callers idle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The state the app keeps once a basket is open (user, card, store, session), then the shopping screen. */
    private Activity shopping(State.Product... items) throws Exception {
        openBasket(items);
        return openShoppingScreen();
    }

    private void openBasket(State.Product... items) {
        // The user, card and open basket the app stores after login and card connection, set
        // directly so each test starts on the cart.
        MercatorUser user = new MercatorUser();
        // A fresh ticket from the server state so the app's requests are accepted as Ana's.
        user.setTicket(ana.newTicket());
        user.setUsername(ana.username);
        user.setSubjectId(ana.subjectId);
        user.setApplicationAuthorized(true);
        BaseComponentManager.getInstance().getSettingsComponent().setUser(user);
        PikaCard card = new PikaCard();
        card.setCardNumber(CARD);
        BaseComponentManager.getInstance().getSettingsComponent().setUserCard(card);
        // Store 1234 matches the store seeded in startServer.
        h.openBasket(AppHarness.store(1234, null), CARD);
        for (State.Product p : items) {
            // Each add goes through the app's own service, and refreshSession keeps the app's
            // session in step with the server basket.
            session().refreshSession(h.call(l -> service().addShoppedItem(new SmartShopScannedCode(p.ean, 32), null, l)));
        }
    }

    private Activity openShoppingScreen() throws Exception {
        // Restricted to the app's package so the action resolves to its shopping screen; follow
        // returns the started activity.
        h.open(new Intent("action.shopping.open").setPackage(h.app.getPackageName()));
        return h.follow();
    }

    private State.Basket basket() {
        // The server's record of the basket the app's session holds; the session keeps the id as a
        // string.
        return h.state.basket(Long.parseLong(session().getBasketId()));
    }

    private static String price(long hundredths) {
        // Hundredths as a scale-2 decimal, e.g. 160 becomes 1.60, formatted by the app's own
        // formatter so it matches the screen text.
        return SmartShopNumberFormat.getPriceFormatterDefault().format(BigDecimal.valueOf(hundredths, 2));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SmartShopSessionComponent session() {
        // The app's session component, read anew on each call.
        return BaseComponentManager.getInstance().getSmartShopSessionComponent();
    }

    private static SmartShopServiceImpl service() {
        // The app's own service instance, so direct calls go through the same path as the screens.
        return BaseComponentManager.getInstance().getSmartShopComponent().getSmartShopService();
    }
}
