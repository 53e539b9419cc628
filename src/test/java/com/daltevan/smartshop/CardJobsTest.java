// Tests of the loyalty card jobs (welcome screen, connect a card, authorization, transfer, order a card) against the replacement server.
package com.daltevan.smartshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.utils.VersionConfiguration;
import com.daltevan.smartshop.connectcard.ConnectCardActivity;
import com.daltevan.smartshop.core.datamodel.MpcCard;
import com.daltevan.smartshop.core.datamodel.MpcUser;
import com.daltevan.smartshop.server.State;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    private static final String CARD = "5918400512345678";
    private AppHarness h;
    private State.User ana;

    @Before
    public void startServer() throws Exception {
        h = AppHarness.start();
        ana = h.state.user("ana@example.com", "secret1").name("Ana", "Novak");
    }

    @After
    public void stopServer() {
        if (h != null) h.stop();
    }

    // ---- welcome screens ----

    /** SI welcome of a user whose self-scan permit is withdrawn: holder's name, the last four digits, blocked; the menu. */
    @Test
    public void welcomeScreenSi() throws Exception {
        ana.selfScanPermit(false);
        h.state.card(CARD).owner(ana).holder("Ana", "Novak-Kos", ana.username, null);
        Activity a = h.welcome(ana);
        assertEquals("Ana Novak-Kos", text(a, R.id.tvUserName)); // the holder's name, not the account's
        assertEquals("•••  5678", text(a, R.id.tvCardNumber));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvCardBlocked).getVisibility());
        assertFalse(a.findViewById(R.id.btnStartShopping).isEnabled());
        assertEquals(a.getString(R.string.error_card_blocked_description), dialogText());

        Menu menu = shadowOf(a).getOptionsMenu();
        assertEquals(VersionConfiguration.isDebuggable(), menu.findItem(R.id.settings).isVisible());
        assertTrue(shadowOf(a).clickMenuItem(R.id.appInfo));
        h.idle();
        assertEquals(R.id.appInfoFragment, nav(a).getCurrentDestination().getId());
        a.onBackPressed();
        h.idle();
        assertEquals(R.id.welcomeFragment, nav(a).getCurrentDestination().getId());

        int calls = h.server.log.size();
        assertTrue(shadowOf(a).clickMenuItem(R.id.logout));
        assertEquals(h.activityFor("action.login.open"), h.awaitStarted());
        assertTrue(a.isFinishing());
        assertNull(settings().getUser());
        assertNull(settings().getUserCard());
        assertEquals(calls, h.server.log.size()); // local only
    }

    /** A stored user whose ticket the server no longer knows: the first button press re-checks it and goes to login. */
    @Test
    public void welcomeRecheckWithUnknownTicket() throws Exception {
        Activity a = h.welcome(ana);
        ana.tickets.clear();
        click(a, R.id.btnConnect);
        assertEquals(h.activityFor("action.login.open"), h.awaitStarted());
        assertTrue(a.isFinishing());
        assertNull(settings().getUser());
    }

    /** RS/HR welcome (HR): the card as the code shows it; "start" with an open basket and an unchecked user re-checks the member, then restores. */
    @Test
    public void welcomeScreenMpc() throws Exception {
        Activity a = mpcWelcomeWithBasket(h.state.card(CARD).owner(ana));
        assertEquals(a.getString(R.string.your_mpc_card_number), text(a, R.id.tvCardNumberTitle));
        assertEquals("••• 5678", text(a, R.id.tvCardNumber));
        assertEquals("Ana Novak", text(a, R.id.tvUserName));
        assertEquals(View.GONE, a.findViewById(R.id.btnConnect).getVisibility());

        click(a, R.id.btnStartShopping);
        assertEquals(h.activityFor("action.shopping.open"), h.awaitStarted());
        assertTrue(h.server.log.toString().contains("MemberServices/members/token/"));
        assertTrue(settings().isUserChecked());
    }

    /** RS/HR "start" when the member check finds no card any more: the card is dropped, the spinner goes and the app asks for one. */
    @Test
    public void welcomeMpcMemberWithoutCard() throws Exception {
        Activity a = mpcWelcomeWithBasket(h.state.card(CARD));
        click(a, R.id.btnStartShopping);
        h.await(() -> ShadowDialog.getLatestDialog() != null);
        assertNull(settings().getUserCard());
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        assertEquals(a.getString(R.string.error_checking_customer), dialogText());
    }

    /** An HR member with the stored card and an open basket, not checked since; the welcome screen. */
    private Activity mpcWelcomeWithBasket(State.Card card) throws Exception {
        ana.mpcMember(true);
        h.state.store(1234, "Store Center", 45.8150, 15.9819).in("HR", "Zagreb", "10000", "Ilica 1", 3);
        settings().setSelectedCountryCode("HR");
        MpcUser user = new MpcUser();
        user.setUsername(ana.firstName);
        user.setLastName(ana.lastName);
        user.setMemberId(ana.memberId);
        user.setAccountId(ana.accountId);
        user.setTicket(ana.newTicket());
        user.setSelfScanPermit(true);
        user.setSelfScanTermAgreement(true);
        user.setCard(new MpcCard(card.id, CARD, "31.12.2030"));
        settings().setUser(user);
        settings().setUserCard(user.getCard());
        openBasket();
        settings().setUserChecked(false);
        return h.open(new Intent("action.connect.card.open").setPackage(h.app.getPackageName()));
    }

    // ---- connect a card ----

    /** A free card with the user's own e-mail: status, sync PENDING then done on the 2 s poll, completed at once; back on welcome. */
    @Test
    public void connectCardOfOwnEmail() throws Exception {
        State.Card card = h.state.card(CARD).holder("Ana", "Novak", ana.username, "+38640111222");
        Activity a = connectScreen();
        enterCard(a, CARD, true);
        awaitPolling(() -> a.findViewById(R.id.tvCardNumber) != null);
        assertEquals(2, count("pikacards/synchronize"));
        assertEquals(1, count("pikacards/authorization/complete"));
        assertEquals(ana, card.owner);
        assertEquals(CARD, settings().getUserCard().getCardNumber());
        assertEquals("•••  5678", text(a, R.id.tvCardNumber));
        assertFalse(settings().isSyncRunning());
    }

    /** The number is checked locally (pattern, then the terms box) before any request; an unknown card is the server's error. */
    @Test
    public void connectCardRejected() throws Exception {
        Activity a = connectScreen();
        int calls = h.server.log.size();
        enterCard(a, "5918400512345", true);
        assertEquals(a.getString(R.string.error_card_number_invalid), ((TextInputLayout) a.findViewById(R.id.tilCardNumber)).getError());
        enterCard(a, CARD, false); // the terms box turns to the accent colour as a prompt
        assertNull(((TextInputLayout) a.findViewById(R.id.tilCardNumber)).getError());
        assertEquals(MaterialColors.getColor(a, R.attr.colorAccent, 0), ((CheckBox) a.findViewById(R.id.cbAgree)).getCurrentTextColor());
        assertEquals(calls, h.server.log.size());

        enterCard(a, CARD, true); // no such card on the server
        h.await(() -> a.findViewById(R.id.btnConfirm).isEnabled());
        assertEquals(a.getString(R.string.error_card_not_exist), dialogText());
        assertEquals(R.id.connectFragment, nav(a).getCurrentDestination().getId());
    }

    /** Another e-mail: the authorization setting screen; e-mail starts the authorization, a wrong code is refused, the right one connects. */
    @Test
    public void connectCardWithAuthorizationCode() throws Exception {
        State.Card card = h.state.card(CARD).holder("Ana", "Novak", "ana.novak@mail.example", null);
        Activity a = connectScreen();
        enterCard(a, CARD, true);
        awaitPolling(() -> a.findViewById(R.id.rgTypes) != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rbEmail).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rbSms).getVisibility()); // the card has no mobile number

        ((RadioButton) a.findViewById(R.id.rbEmail)).setChecked(true);
        click(a, R.id.btnConfirm);
        h.await(() -> a.findViewById(R.id.etCode) != null);
        assertNotNull(card.pendingCode);

        enterCode(a, "000000".equals(card.pendingCode) ? "111111" : "000000");
        assertEquals(a.getString(R.string.error_wrong_code), dialogText());
        assertNull(card.owner);

        enterCode(a, card.pendingCode);
        h.await(() -> a.findViewById(R.id.tvCardNumber) != null);
        assertEquals(ana, card.owner);
        assertEquals("•••  5678", text(a, R.id.tvCardNumber));
    }

    /** A phone call needs no request; meanwhile the card is connected (support), and "check again" finds it and returns to welcome. */
    @Test
    public void authorizationByPhoneThenCheckAgain() throws Exception {
        State.Card card = h.state.card(CARD).holder("Ana", "Novak", "ana.novak@mail.example", "+38640111222");
        Activity a = connectScreen();
        enterCard(a, CARD, true);
        awaitPolling(() -> a.findViewById(R.id.rgTypes) != null);
        int calls = h.server.log.size();
        ((RadioButton) a.findViewById(R.id.rbPhoneCall)).setChecked(true);
        click(a, R.id.btnConfirm);
        h.idle();
        assertEquals(R.id.authorizationFragment, nav(a).getCurrentDestination().getId());
        assertEquals(calls, h.server.log.size());

        a.onBackPressed();
        h.idle();
        card.owner(ana);
        click(a, R.id.btnCheckAgain);
        h.await(() -> a.findViewById(R.id.tvCardNumber) != null);
        assertEquals("•••  5678", text(a, R.id.tvCardNumber));
        assertEquals(CARD, settings().getUserCard().getCardNumber());
    }

    /** A card bound to another user: the already-connected screen transfers it, and the dialog leads back to welcome. */
    @Test
    public void alreadyConnectedCardIsTransferred() throws Exception {
        State.Card card = h.state.card(CARD).owner(h.state.user("bor@example.com", "secret2"));
        Activity a = connectScreen();
        enterCard(a, CARD, true);
        h.await(() -> a.findViewById(R.id.btnContinue) != null);
        assertEquals(0, count("pikacards/synchronize"));

        click(a, R.id.btnContinue);
        h.await(() -> a.findViewById(R.id.btnContinue).isEnabled());
        assertEquals(ana, card.owner);
        assertEquals(a.getString(R.string.card_transfer_request_procesed), dialogText());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick());
        h.idle();
        assertEquals(R.id.welcomeFragment, nav(a).getCurrentDestination().getId());
    }

    /** The transfer fails on the network: after the retry prompt is closed, "continue" can be tapped again. */
    @Test
    public void alreadyConnectedTransferFailsOnNetwork() throws Exception {
        h.state.card(CARD).owner(h.state.user("bor@example.com", "secret2"));
        Activity a = connectScreen();
        enterCard(a, CARD, true);
        h.await(() -> a.findViewById(R.id.btnContinue) != null);
        h.server.stop();
        click(a, R.id.btnContinue);
        h.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick());
        assertTrue(a.findViewById(R.id.btnContinue).isEnabled());
    }

    /** Order a card: only the confirmation dialog, no request; OK goes back to welcome. */
    @Test
    public void orderCard() throws Exception {
        Activity a = h.welcome(ana);
        click(a, R.id.btnOrder);
        h.await(() -> a.findViewById(R.id.btnConfirm) != null);
        int calls = h.server.log.size();
        click(a, R.id.btnConfirm);
        h.idle();
        assertEquals(a.getString(R.string.card_ordered), dialogText());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick());
        h.idle();
        assertEquals(R.id.welcomeFragment, nav(a).getCurrentDestination().getId());
        assertEquals(calls, h.server.log.size());
    }

    // ---- helpers ----

    /** Start with a stored user without a card -> welcome; "connect" re-checks the unchecked user, then the connect screen. */
    private Activity connectScreen() throws Exception {
        Activity a = h.welcome(ana);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llButtonsContainer).getVisibility());
        assertFalse(settings().isUserChecked());
        click(a, R.id.btnConnect);
        h.await(() -> a.findViewById(R.id.etCardNumber) != null);
        assertTrue(settings().isUserChecked());
        return a;
    }

    private void enterCard(Activity a, String number, boolean agree) {
        ((TextView) a.findViewById(R.id.etCardNumber)).setText(number);
        ((CheckBox) a.findViewById(R.id.cbAgree)).setChecked(agree);
        click(a, R.id.btnConfirm);
        h.idle();
    }

    private void enterCode(Activity a, String code) {
        ((TextView) a.findViewById(R.id.etCode)).setText(code);
        click(a, R.id.btnConfirm);
        h.await(() -> a.findViewById(R.id.etCode) == null || a.findViewById(R.id.btnConfirm).isEnabled());
        h.idle();
    }

    /** Idles while the fake clock runs on, so the app's delayed sync polls are sent. */
    private void awaitPolling(BooleanSupplier cond) {
        h.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return cond.getAsBoolean();
        });
        h.idle();
    }

    private int count(String path) {
        int n = 0;
        for (String call : h.server.log) if (call.contains(path + " ")) n++;
        return n;
    }

    private static NavController nav(Activity a) {
        return ((ConnectCardActivity) a).navController;
    }

    /** The basket of a store chosen earlier, opened through the app's own service and session. */
    private void openBasket() {
        h.openBasket(AppHarness.store(1234, "Store Center"), CARD);
    }

    private static SettingsComponent settings() {
        return BaseComponentManager.getInstance().getSettingsComponent();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogText)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }
}
