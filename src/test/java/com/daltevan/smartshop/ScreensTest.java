// Opens each activity and each fragment of the app under Robolectric, in the host and with the arguments the app uses.
package com.daltevan.smartshop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.daltevan.smartshop.base.ScanQrFragment;
import com.daltevan.smartshop.base.ShoppingHistory;
import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.base.settings.ServerPreferenceFragment;
import com.daltevan.smartshop.base.settings.ServerSettingFragment;
import com.daltevan.smartshop.base.viewModel.ShoppingHistoryViewModel;
import com.daltevan.smartshop.base.views.DatalogicScanActivity;
import com.daltevan.smartshop.base.views.TermsActivity;
import com.daltevan.smartshop.base.views.VersionFragment;
import com.daltevan.smartshop.base.views.barcode.BarcodeScannerActivity;
import com.daltevan.smartshop.base.views.barcode.NewBarcodeScannerActivity;
import com.daltevan.smartshop.connectcard.ConnectCardActivity;
import com.daltevan.smartshop.connectcard.fragments.AuthorizationFragment;
import com.daltevan.smartshop.connectcard.fragments.AuthorizationSettingFragment;
import com.daltevan.smartshop.connectcard.fragments.CardAlreadyConnectedFragment;
import com.daltevan.smartshop.connectcard.fragments.ConnectCardFragment;
import com.daltevan.smartshop.connectcard.fragments.MpcWelcomeFragment;
import com.daltevan.smartshop.connectcard.fragments.OrderCardFragment;
import com.daltevan.smartshop.connectcard.fragments.WelcomeFragment;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.core.datamodel.MpcCard;
import com.daltevan.smartshop.core.datamodel.MpcUser;
import com.daltevan.smartshop.core.datamodel.PikaCard;
import com.daltevan.smartshop.core.datamodel.smartShop.response.SmartShopSession;
import com.daltevan.smartshop.login.LoginActivity;
import com.daltevan.smartshop.login.fragments.ChangePasswordFragment;
import com.daltevan.smartshop.login.fragments.HelpAndInfoFragment;
import com.daltevan.smartshop.login.fragments.LoginFragment;
import com.daltevan.smartshop.login.fragments.RegisterFragment;
import com.daltevan.smartshop.login.fragments.StartFragment;
import com.daltevan.smartshop.login.fragments.mpc.MpcLoginFragment;
import com.daltevan.smartshop.server.State;
import com.daltevan.smartshop.shopping.ShoppingActivity;
import com.daltevan.smartshop.shopping.fragments.CouponsFragment;
import com.daltevan.smartshop.shopping.fragments.ShoppingCompletedFragment;
import com.daltevan.smartshop.shopping.fragments.ShoppingFinishFragment;
import com.daltevan.smartshop.shopping.fragments.ShoppingFragment;
import com.daltevan.smartshop.shopping.fragments.ShoppingInfoFragment;
import com.daltevan.smartshop.shopping.fragments.pager.CartItemsFragment;
import com.daltevan.smartshop.shopping.fragments.pager.ShoppingListFragment;
import com.daltevan.smartshop.shopping.fragments.settings.ShoppingPreferencesFragment;
import com.daltevan.smartshop.shoppinglist.ShoppingListsActivity;
import com.daltevan.smartshop.shoppinglist.fragments.PromotionFragment;
import com.daltevan.smartshop.shoppinglist.fragments.ShoppingListItemsFragment;
import com.daltevan.smartshop.shoppinglist.fragments.ShoppingListsFragment;
import com.daltevan.smartshop.webservices.cocos.responseModel.StoreLocation;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The parameterized runner makes one instance per row of screens() and passes the row's seven
 * values to the constructor in order.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {
    /** What the app has stored before the screen opens: nothing, a logged-in user with a card, or also an open basket. */
    private static final int NONE = 0, USER = 1, BASKET = 2;
    /**
     * The same number is used for the server's card and for the card stored on the device, so the
     * app and the server agree on it.
     */
    private static final String CARD = "5918400512345678";

    /**
     * The test name joins the row's name and its region, for example "MpcLoginFragment RS".
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0} {2}")
    public static List<Object[]> screens() {
        // Each action string is resolved by the harness to the activity that hosts that part of
        // the app.
        String login = "action.login.open", connect = "action.connect.card.open", shopping = "action.shopping.open";
        String lists = "action.shopping.lists.open";
        return Arrays.asList(
                row(of(SplashScreen.class), NONE, "SI", null, 0),
                row(of(LoginActivity.class, StartFragment.class), NONE, "SI", login, 0),
                row(of(ConnectCardActivity.class, WelcomeFragment.class), USER, "SI", connect, 0),
                row(of(ShoppingActivity.class, ShoppingFragment.class, CartItemsFragment.class), BASKET, "SI", shopping, 0),
                row(of(ShoppingListsActivity.class, ShoppingListsFragment.class), USER, "SI", lists, 0),
                row(of(TermsActivity.class), USER, "SI", "action.terms.open", 0, TermsActivity.KEY_SHOW_CONFIRM_BUTTON, true),
                row(of(DatalogicScanActivity.class), BASKET, "SI", "action.datalogic.scanner.open", 0),
                row(of(NewBarcodeScannerActivity.class), USER, "SI", null, 0),
                row(of(BarcodeScannerActivity.class), BASKET, "SI", null, 0, "EXTRA_TYPE_OF_SCAN", 1, "stay.awake", true),
                row(of(LoginFragment.class), NONE, "SI", login, R.id.loginFragment),
                row(of(MpcLoginFragment.class), NONE, "RS", login, R.id.mpcLoginFragment),
                row(of(RegisterFragment.class), NONE, "SI", login, R.id.registerFragment),
                row(of(ChangePasswordFragment.class), NONE, "SI", login, R.id.changePasswordFragment),
                row(of(HelpAndInfoFragment.class), NONE, "SI", login, R.id.helpAndInfoFragment),
                row(of(ServerSettingFragment.class, ServerPreferenceFragment.class), NONE, "SI", login, R.id.serverSettingFragment,
                        ServerSettingFragment.EXTRA_HIDE_SERVER_SETTINGS, false),
                row(of(VersionFragment.class), USER, "SI", connect, R.id.appInfoFragment, VersionFragment.SHOW_HISTORY, true),
                row(of(MpcWelcomeFragment.class), USER, "RS", connect, 0),
                row(of(ConnectCardFragment.class), USER, "SI", connect, R.id.connectFragment),
                row(of(CardAlreadyConnectedFragment.class), USER, "SI", connect, R.id.cardAlreadyConnectedFragment),
                row(of(OrderCardFragment.class), USER, "SI", connect, R.id.orderCardFragment),
                row(of(AuthorizationSettingFragment.class), USER, "SI", connect, R.id.authorizationSettingFragment),
                row(of(AuthorizationFragment.class), USER, "SI", connect, R.id.authorizationFragment),
                row(of(ShoppingListFragment.class), BASKET, "SI", shopping, 0),
                row(of(CouponsFragment.class), BASKET, "SI", shopping, R.id.couponsFragment),
                row(of(ShoppingFinishFragment.class), BASKET, "SI", shopping, R.id.shoppingFinishFragment),
                row(of(ScanQrFragment.class), BASKET, "SI", shopping, R.id.scanQrFragment, "ADDITIONAL_ITEMS_KEY", 1),
                row(of(ShoppingCompletedFragment.class), BASKET, "SI", shopping, R.id.shoppingCompletedFragment),
                row(of(ShoppingInfoFragment.class), BASKET, "SI", shopping, R.id.shoppingInfoFragment),
                row(of(ShoppingPreferencesFragment.class), USER, "SI", null, 0),
                row(of(ShoppingListItemsFragment.class), USER, "SI", lists, R.id.shoppingListItemsFragment,
                        ShoppingListsFragment.KEY_SHOPPING_LIST_ID, "list"),
                row(of(PromotionFragment.class), USER, "SI", lists, R.id.promotionFragment));
    }

    /**
     * Wrapping the classes in an array lets them travel as one argument ahead of row's own
     * trailing varargs.
     */
    private static Class<?>[] of(Class<?>... screens) {
        return screens;
    }

    /**
     * screens (the first is opened, the fragments among them must be shown), stored state, region, host action (null:
     * the class itself), destination (0: the host's start), arguments.
     */
    private static Object[] row(Class<?>[] screens, int state, String region, String action, int destination, Object... args) {
        // The args are read in pairs, a String key at each even index and its value after it:
        // Boolean goes to putBoolean, Integer to putInt and anything else to putString. For
        // example, ("EXTRA_TYPE_OF_SCAN", 1, "stay.awake", true) gives one putInt and one
        // putBoolean. An odd count reaches past the end of the array.
        Bundle bundle = new Bundle();
        for (int i = 0; i < args.length; i += 2) {
            if (args[i + 1] instanceof Boolean) bundle.putBoolean((String) args[i], (Boolean) args[i + 1]);
            else if (args[i + 1] instanceof Integer) bundle.putInt((String) args[i], (Integer) args[i + 1]);
            else bundle.putString((String) args[i], (String) args[i + 1]);
        }
        // Simple class names are joined with "+", giving for example
        // "ShoppingActivity+ShoppingFragment+CartItemsFragment".
        StringBuilder name = new StringBuilder();
        for (Class<?> c : screens) name.append(name.length() > 0 ? "+" : "").append(c.getSimpleName());
        // The order here must match the constructor, which takes region before state, unlike row's
        // own parameters.
        return new Object[]{name.toString(), screens, region, state, action, destination, bundle};
    }

    private final Class<?>[] screens;
    /**
     * Only the first class is opened; the others are only checked for being shown.
     */
    private final Class<?> screen;
    private final String region;
    /**
     * One of NONE, USER or BASKET, compared with >= in opens, so each level includes the ones
     * below it.
     */
    private final int stored;
    private final String action;
    private final int destination;
    private final Bundle args;
    private AppHarness h;
    /**
     * The server user created in startServer, kept so later steps can reach its tickets, ids and
     * lists.
     */
    private State.User ana;

    public ScreensTest(String name, Class<?>[] screens, String region, int stored, String action, int destination, Bundle args) {
        this.screens = screens;
        // Every row passes at least one class, so index 0 is always present.
        this.screen = screens[0];
        this.region = region;
        this.stored = stored;
        this.action = action;
        this.destination = destination;
        this.args = args;
    }

    @Before
    public void startServer() throws Exception {
        h = AppHarness.start();
        // Ana has accepted terms 1 and is an MPC member, so the same user serves the SI rows and
        // the RS rows.
        ana = h.state.user("ana@example.com", "secret1").termsAccepted(1).mpcMember(true);
        h.state.terms(1, "<p>Terms 1</p>");
        h.state.store(1234, "Store Center", 46.0569, 14.5058);
        // This list gives the shopping list item screen a real list id to open.
        ana.list("Weekend").item("3830000000011", "Milk", "2");
    }

    @After
    public void stopServer() {
        if (h != null) h.stop();
    }

    @Test
    public void opens() throws Exception {
        SettingsComponent settings = BaseComponentManager.getInstance().getSettingsComponent();
        // The region is stored before any screen is created, so each screen reads it on startup.
        settings.setSelectedCountryCode(region);
        // A BASKET row also stores the user, because openBasket opens the basket for the stored
        // card.
        if (stored >= USER) storeUser(settings);
        if (stored >= BASKET) openBasket();

        Activity activity;
        // There are three cases. An activity class is started directly. A fragment without an
        // action is placed in a plain FragmentActivity. A fragment with an action starts its host
        // activity and then navigates to the destination, or, when the destination is 0, is
        // expected at the host's start.
        if (Activity.class.isAssignableFrom(screen)) {
            activity = start(action, screen.asSubclass(Activity.class));
            assertTrue(screen.isInstance(activity));
        } else if (action == null) {
            FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class); // the app theme, as for any activity
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (Fragment) screen.newInstance()).commitNow();
            activity = host;
        } else {
            activity = start(action, h.activityFor(action).asSubclass(Activity.class));
            if (destination != 0) {
                // Rows carrying the list id key get the id of ana's first list from the server
                // state before navigating.
                if (args.containsKey(ShoppingListsFragment.KEY_SHOPPING_LIST_ID)) {
                    args.putString(ShoppingListsFragment.KEY_SHOPPING_LIST_ID, ana.lists.get(0).id);
                }
                // The nav host is the activity's primary navigation fragment, and the assert makes
                // a host without one fail clearly instead of with a NullPointerException.
                NavHostFragment nav = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                        .getPrimaryNavigationFragment();
                assertNotNull(nav);
                // Navigation starts more server calls, so the screen settles again before the
                // checks.
                nav.getNavController().navigate(destination, args);
                settle();
            }
        }
        if (screen == ShoppingListFragment.class) { // the second page of the shopping screen: the user taps its tab
            ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
            settle();
        }
        // Activity classes are skipped. Every fragment class in the row must be found somewhere in
        // the fragment tree, be resumed and have a view.
        for (Class<?> shown : screens) {
            if (Activity.class.isAssignableFrom(shown)) continue;
            Fragment fragment = find(((FragmentActivity) activity).getSupportFragmentManager(), shown);
            assertNotNull(shown.getSimpleName() + " not shown", fragment);
            assertTrue(fragment.isResumed());
            assertNotNull(fragment.getView());
        }
    }

    /** Starts the activity with the intent the app uses (action, or the class with the row's extras) and lets it settle. */
    private Activity start(String action, Class<? extends Activity> cls) {
        // With an action, setPackage limits resolution to this app's activities; without one, the
        // intent names the class explicitly.
        Intent intent = action != null
                ? new Intent(action).setPackage(h.app.getPackageName())
                : new Intent(h.app, cls);
        // The splash screen is started like the launcher starts it, with the MAIN action and the
        // LAUNCHER category.
        if (cls == SplashScreen.class) intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Extras go on the intent only for activity rows; fragment rows use the bundle as
        // navigation arguments instead.
        if (Activity.class.isAssignableFrom(screen)) intent.putExtras(args);
        // setup takes the activity through create, start, resume and visible before settle waits
        // for its calls.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Idles the main looper until the server has been quiet for a while (the screen's calls are answered). */
    private void settle() {
        // Starting at -1 means the first pass always records the count and starts the quiet timer.
        int requests = -1;
        long quietSince = 0;
        while (true) {
            h.idle();
            // Each new logged request restarts the timer, and the loop returns only after the
            // count has stayed the same for more than 500 ms. A screen that keeps calling the
            // server keeps this loop running.
            if (h.server.log.size() != requests) {
                requests = h.server.log.size();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 500) {
                return;
            }
            try {
                // The short sleep gives the server's threads time to answer between idles of the
                // main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The search goes depth first through each fragment and its child fragments and returns the
     * first exact class match; subclasses do not count.
     */
    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == cls) return f;
            Fragment child = find(f.getChildFragmentManager(), cls);
            if (child != null) return child;
        }
        return null;
    }

    /** The user and card as the SI login and card connection, or the RS/HR (MPC) login, store them. */
    private void storeUser(SettingsComponent settings) {
        // The server card is created and given to ana in every region; only the stored form
        // differs below.
        State.Card serverCard = h.state.card(CARD).owner(ana);
        // Regions other than SI store an MpcUser that carries its card; SI stores a MercatorUser
        // and a separate PikaCard.
        if (!region.equals("SI")) {
            MpcUser user = new MpcUser();
            user.setUsername(ana.username);
            user.setAccountId(ana.accountId);
            user.setMemberId(ana.memberId);
            user.setTicket(ana.newTicket());
            user.setSelfScanPermit(true);
            user.setSelfScanTermAgreement(true);
            // Passing the server card's id ties the stored MPC card to the record the server
            // holds.
            user.setCard(new MpcCard(serverCard.id, CARD, "31.12.2030"));
            settings.setUser(user);
            settings.setUserCardId(CARD);
            settings.setUserCard(user.getCard());
            return;
        }
        MercatorUser user = new MercatorUser();
        user.setUsername(ana.username);
        user.setSubjectId(ana.subjectId);
        user.setTicket(ana.newTicket());
        user.setApplicationAuthorized(true);
        settings.setUser(user);
        PikaCard card = new PikaCard();
        card.setCardNumber(CARD);
        card.setExpirationDate("31.12.2030");
        settings.setUserCard(card);
    }

    /** The chosen store and the basket the app creates for it, with its history row. */
    private void openBasket() {
        // The store id and name match the store created in startServer, so the basket opens in a
        // store the server knows.
        StoreLocation store = AppHarness.store(1234, "Store Center");
        SmartShopSession opened = h.openBasket(store, CARD);
        ShoppingHistory row = new ShoppingHistory();
        row.setBasketId(opened.getBasket().getBasketId());
        row.setDateOpened(new Date());
        row.setLocationName(store.getDescription());
        // "EMPTY_CART" matches the new basket, which has no items yet.
        row.setStatus("EMPTY_CART");
        // The history row goes through the app's own view model, so shopping screens find it the
        // same way they find rows the app wrote itself.
        new ShoppingHistoryViewModel(h.app).insertShoppingHistory(row);
    }
}
