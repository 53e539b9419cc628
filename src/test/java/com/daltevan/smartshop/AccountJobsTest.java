// Tests of the account jobs (start routing, SSO ticket, MPC login, register, password reset, terms, help, version, settings, logout) against the replacement server.
package com.daltevan.smartshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltevan.smartshop.base.BaseIntentFactory;
import com.daltevan.smartshop.base.ShopHistoryAdapter;
import com.daltevan.smartshop.base.ShoppingHistory;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.settings.ServerPreferenceFragment;
import com.daltevan.smartshop.base.viewModel.ShoppingHistoryViewModel;
import com.daltevan.smartshop.base.views.TermsActivity;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.core.datamodel.MpcUser;
import com.daltevan.smartshop.server.State;
import com.daltevan.smartshop.shopping.ShoppingActivity;
import com.daltevan.smartshop.webservices.common.CommonServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String CARD = "5918400512345678", MPC_CARD = "6371590000012";
    private AppHarness h;
    private State.User ana, marko;
    private State.Store store;

    @Before
    public void startServer() throws Exception {
        h = AppHarness.start();
        h.state.terms(1, "<p>Terms 1</p>");
        ana = h.state.user("ana@example.com", "secret1").name("Ana", "Novak").termsAccepted(1);
        h.state.card(CARD).owner(ana);
        store = h.state.store(1234, "Store Center", 46.0569, 14.5058);
        marko = h.state.user("637159000001", "secret2").name("Marko", "Petrovic").mpcMember(false);
        h.state.card(MPC_CARD).owner(marko);
    }

    @After
    public void stopServer() {
        if (h != null) h.stop();
    }

    // ---- job 1: start routing ----

    /** A stored user with an open basket: the start restores the basket from the server and opens the shopping screen. */
    @Test
    public void startRestoresOpenBasket() throws Exception {
        storeSiUser();
        long basketId = openBasket();
        assertEquals(ShoppingActivity.class, splash(null, null));
        assertEquals(String.valueOf(basketId), session().getBasketId());
        assertTrue(h.state.basket(basketId).isOpen());
    }

    /** The basket's store system is down: the start offers a retry, which checks the user again and goes on to connect card. */
    @Test
    public void startRestoreFailureOffersRetry() throws Exception {
        storeSiUser();
        openBasket();
        store.online = false;
        startSplash(null, null);
        h.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals(List.of(h.app.getString(R.string.error_occurred), h.app.getString(R.string.action_retry)),
                AppHarness.texts(retry.getWindow().getDecorView()));
        store.online = true;
        assertTrue(retry.findViewById(R.id.btnOk).performClick());
        assertEquals(h.activityFor("action.connect.card.open"), h.awaitStarted());
    }

    /** SI: the stored user's check finds newer terms; the terms screen shows the newest text and confirming opens connect card. */
    @Test
    public void startOpensTermsAndAcceptsThem() throws Exception {
        h.state.terms(2, "<p>Terms 2</p>");
        storeSiUser();
        startSplash(null, null);
        Intent next = h.awaitIntent();
        assertTrue(next.getBooleanExtra(TermsActivity.KEY_IS_FROM_SPLASH, false));
        TermsActivity terms = (TermsActivity) h.open(next);
        h.await(() -> terms.termsTextView.getText().length() > 0);
        assertEquals(plain("<p>Terms 2</p>"), terms.termsTextView.getText().toString());

        assertTrue(terms.confirmButton.performClick());
        assertEquals(h.activityFor("action.connect.card.open"), h.awaitStarted());
        assertEquals(2, ana.termsAccepted);
        assertTrue(terms.isFinishing());
    }

    /** RS/HR: the stored member is checked through MPC; with the terms agreed connect card opens, HR without them accepts the terms. */
    @Test
    public void mpcStartChecksMember() throws Exception {
        marko.mpcTermsAgreed = true;
        storeMpcUser("RS");
        assertEquals(h.activityFor("action.connect.card.open"), splash("RS", null));

        marko.mpcTermsAgreed = false;
        storeMpcUser("HR");
        startSplash("HR", null);
        TermsActivity terms = (TermsActivity) h.open(h.awaitIntent());
        assertTrue(terms.confirmButton.performClick());
        assertEquals(h.activityFor("action.connect.card.open"), h.awaitStarted());
        assertTrue(marko.mpcTermsAgreed);
    }

    // ---- job 2: SSO start ----

    /** A ticket from the SSO portal: another user's basket session is dropped, the ticket's user is stored, quick shopping opens the scanner. */
    @Test
    public void ssoStartWithTicket() throws Exception {
        State.User bor = h.state.user("bor@example.com", "secret3").termsAccepted(1);
        h.state.card("5918400587654321").owner(bor);
        storeUser(bor);
        openBasket("5918400587654321");

        startSplash("SI", ana.newTicket());
        Intent next = h.awaitIntent();
        assertEquals(h.activityFor("action.connect.card.open"), classOf(next));
        assertTrue(next.getBooleanExtra(BaseIntentFactory.EXTRA_START_SCANNER, false));
        assertEquals(ana.username, settings().getUser().getUsername());
        assertEquals(CARD, settings().getUserCard().getCardNumber());
        assertTrue(settings().isQuickShoppingEnabled());
        assertFalse(session().isSessionValid());
    }

    /** A ticket the server does not know: the login screen opens and no user is stored. */
    @Test
    public void ssoStartWithUnknownTicket() throws Exception {
        assertEquals(h.activityFor("action.login.open"), splash("SI", "unknown-ticket"));
        assertNull(settings().getUser());
    }

    // ---- job 4: RS/HR login ----

    /** Wrong password shows the server's message; RS without the terms shows the app's text, HR opens terms, agreed opens connect card. */
    @Test
    public void mpcLogin() throws Exception {
        settings().setSelectedCountryCode("RS");
        Activity login = mpcLoginScreen();
        mpcLogin(login, "wrong");
        assertEquals("Wrong username or password", dialogText());
        assertNull(shadowOf(h.app).getNextStartedActivity());

        mpcLogin(login, "secret2");
        assertTrue(dialogText().startsWith(login.getString(R.string.error_terms_of_use_rs)));
        assertNull(shadowOf(h.app).getNextStartedActivity());

        settings().setSelectedCountryCode("HR");
        mpcLogin(login, "secret2");
        assertEquals(TermsActivity.class, h.awaitStarted());

        marko.mpcTermsAgreed = true;
        mpcLogin(login, "secret2");
        assertEquals(h.activityFor("action.connect.card.open"), h.awaitStarted());
        assertEquals(MPC_CARD, settings().getUserCard().getCardNumber());
    }

    // ---- job 5: register and password reset ----

    /** Register from the start screen (a taken e-mail is refused), then "forgot password" from the login form (unknown user refused). */
    @Test
    public void registerAndResetPassword() throws Exception {
        Activity login = h.launch(null);
        click(login, R.id.btnRegister);
        register(login, "eva@example.com");
        assertEquals(login.getString(R.string.register_success), dialogText());
        State.User eva = h.state.account("eva@example.com");
        assertEquals("Eva", eva.firstName);
        assertFalse(eva.confirmed);
        register(login, ana.username);
        assertEquals(login.getString(R.string.error_user_exists), dialogText());

        login.onBackPressed();
        h.idle();
        click(login, R.id.btnLogin);
        click(login, R.id.tvForgotPass);
        resetPassword(login, "nobody@example.com");
        assertEquals(login.getString(R.string.error_no_user), dialogText());
        resetPassword(login, ana.username);
        assertEquals(login.getString(R.string.password_reset_sent), dialogText());
        assertTrue(ana.passwordResetSent);
    }

    // ---- job 6: help and info ----

    /** "Help" on the start screen shows the help text of the region (SI, otherwise the RS text). */
    @Test
    public void helpAndInfoByRegion() throws Exception {
        Activity login = h.launch(null);
        click(login, R.id.tvHelp);
        assertEquals(plain(login.getString(R.string.help_information_description)), text(login, R.id.tvTerms));

        settings().setSelectedCountryCode("HR");
        Activity hr = h.open(BaseIntentFactory.getLoginIntent(h.app));
        click(hr, R.id.tvHelp);
        assertEquals(plain(hr.getString(R.string.help_information_description_rs)), text(hr, R.id.tvTerms));
    }

    // ---- jobs 8-10: version and history, settings, logout ----

    /** Welcome menu "app info": the version screen lists the three newest baskets; in this build their rows offer no action. */
    @Test
    public void versionInfoWithHistory() throws Exception {
        Activity welcome = welcome();
        ShoppingHistoryViewModel history = new ShoppingHistoryViewModel(h.app);
        for (int i = 1; i <= 4; i++) {
            ShoppingHistory row = new ShoppingHistory();
            row.setBasketId(100 + i);
            row.setDateOpened(new Date(i * 86400000L));
            row.setLocationName("Store " + i);
            row.setStatus("CLOSED");
            history.insertShoppingHistory(row);
        }
        shadowOf(welcome).clickMenuItem(R.id.appInfo);
        h.idle();
        RecyclerView list = welcome.findViewById(R.id.recyclerView);
        h.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (ShoppingHistory row : ((ShopHistoryAdapter) list.getAdapter()).items) shown.add(row.getLocationName());
        assertEquals(List.of("Store 4", "Store 3", "Store 2"), shown);
        assertTrue(AppHarness.texts(list.getChildAt(0)).contains("Store 4"));
        assertFalse(list.getChildAt(0).hasOnClickListeners());
    }

    /** Start-screen settings (shown in debuggable builds): a region change is stored and drops the cached service clients. */
    @Test
    public void serverSettingsChangeRegion() throws Exception {
        Activity login = h.launch(null);
        CommonServiceImpl before = BaseComponentManager.getInstance().getSmartShopComponent().getCommonService();
        shadowOf(login).clickMenuItem(R.id.settings);
        h.idle();
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);
        assertTrue(prefs instanceof ServerPreferenceFragment);
        ListPreference region = prefs.findPreference(login.getString(R.string.key_region));
        assertTrue(region.isEnabled());
        assertTrue(region.callChangeListener("RS"));
        region.setValue("RS");
        h.idle();
        assertEquals("RS", settings().getSelectedCountryCode());
        assertNotSame(before, BaseComponentManager.getInstance().getSmartShopComponent().getCommonService());
    }

    /** Welcome menu "logout": user, card and basket session are dropped and login opens. */
    @Test
    public void logoutFromMenu() throws Exception {
        Activity welcome = welcome();
        openBasket();
        shadowOf(welcome).clickMenuItem(R.id.logout);
        assertEquals(h.activityFor("action.login.open"), h.awaitStarted());
        assertTrue(welcome.isFinishing());
        assertLoggedOut();
        assertFalse(settings().isQuickShoppingEnabled());
    }

    /** The server no longer knows the user's ticket: the 401 of the next call logs out and opens login on a new task. */
    @Test
    public void unauthorizedForcesLogout() throws Exception {
        Activity welcome = welcome();
        ana.tickets.clear();
        click(welcome, R.id.btnStartShopping);
        Intent next = h.awaitIntent();
        assertEquals(h.activityFor("action.login.open"), classOf(next));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertLoggedOut();
    }

    // ---- helpers ----

    private void assertLoggedOut() {
        assertNull(settings().getUser());
        assertNull(settings().getUserCard());
        assertFalse(session().isSessionValid());
    }

    /** Starts SplashScreen as the launcher does, with the region and ticket extras (either may be null). */
    private void startSplash(String region, String ticket) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(h.app, SplashScreen.class);
        if (region != null) intent.putExtra(SplashScreen.EXTRA_REGION, region);
        if (ticket != null) intent.putExtra(SplashScreen.EXTRA_TICKET, ticket);
        Robolectric.buildActivity(SplashScreen.class, intent).setup();
    }

    /** The screen the start goes to (not started). */
    private Class<?> splash(String region, String ticket) throws Exception {
        startSplash(region, ticket);
        return h.awaitStarted();
    }

    private Class<?> classOf(Intent intent) throws ClassNotFoundException {
        return Class.forName(h.app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    /** The stored user of an earlier SI login; the start checks it and shows the welcome screen. */
    private Activity welcome() throws Exception {
        storeSiUser();
        Activity welcome = h.launch(null);
        assertEquals(h.activityFor("action.connect.card.open"), welcome.getClass());
        return welcome;
    }

    private void storeSiUser() {
        storeUser(ana);
    }

    private void storeUser(State.User u) {
        MercatorUser user = new MercatorUser();
        user.setTicket(u.newTicket());
        user.setUsername(u.username);
        user.setSubjectId(u.subjectId);
        settings().setUser(user);
    }

    private void storeMpcUser(String region) {
        settings().setSelectedCountryCode(region);
        MpcUser user = new MpcUser();
        user.ticket = marko.newTicket();
        user.username = marko.firstName;
        settings().setUser(user);
    }

    private long openBasket() {
        return openBasket(CARD);
    }

    /** The chosen store and the basket the app creates for it (as the welcome screen does). */
    private long openBasket(String card) {
        return h.openBasket(AppHarness.store(store.sapoe, store.name), card).getBasket().getBasketId();
    }

    private Activity mpcLoginScreen() {
        Activity login = h.launch(null);
        click(login, R.id.btnLogin);
        h.idle();
        return login;
    }

    private void mpcLogin(Activity login, String password) {
        ((TextView) login.findViewById(R.id.etUsernameMpc)).setText(marko.username);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        submit(login, R.id.btnLogin);
    }

    private void register(Activity login, String email) {
        ((TextView) login.findViewById(R.id.etName)).setText("Eva");
        ((TextView) login.findViewById(R.id.etSurname)).setText("Kos");
        ((TextView) login.findViewById(R.id.etEmail)).setText(email);
        ((TextView) login.findViewById(R.id.etPassword)).setText("secret4");
        submit(login, R.id.btnRegister);
    }

    private void resetPassword(Activity login, String username) {
        ((TextView) login.findViewById(R.id.etUsername)).setText(username);
        submit(login, R.id.btnConfirm);
    }

    /** Clicks the form's button and idles until the answer is shown (a new dialog). */
    private void submit(Activity activity, int button) {
        Dialog before = ShadowDialog.getLatestDialog();
        if (before != null) before.dismiss();
        int calls = h.server.log.size();
        click(activity, button);
        h.await(() -> h.server.log.size() > calls && activity.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        h.idle();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return ((TextView) d.findViewById(R.id.tvDialogText)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String plain(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    private static SettingsComponent settings() {
        return BaseComponentManager.getInstance().getSettingsComponent();
    }

    private static SmartShopSessionComponent session() {
        return BaseComponentManager.getInstance().getSmartShopSessionComponent();
    }

    private void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        h.idle();
    }
}
