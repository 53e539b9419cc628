// Tests of the shopping lists and promotions (SI), run from the welcome screen against the replacement server.
package com.daltevan.smartshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SmartShopSessionComponent;
import com.daltevan.smartshop.base.repository.SmartShopRepository;
import com.daltevan.smartshop.core.datamodel.SmartShopScannedCode;
import com.daltevan.smartshop.server.State;
import com.daltevan.smartshop.shoppinglist.ShoppingListsActivity;
import com.daltevan.smartshop.webservices.cocos.responseModel.ShoppingListItem;
import com.daltevan.smartshop.webservices.smartShop.SmartShopServiceImpl;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each test builds the server state for one user, Ana, and her card before the app starts. It then
 * drives the screens through clicks and finds views by the exact text they show.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListsTest {
    /**
     * The card is given to Ana in startServer, and the promotions test expects this number as the
     * first field of each reported metric.
     */
    private static final String CARD = "5918400512345678";
    /**
     * These product codes act as item codes on the server lists and, for MILK, as the scanned code
     * in the basket, so the list tab can match them.
     */
    private static final String MILK = "3830000000011", BREAD = "3830000000035", CHIPS = "3830000000028";
    private static final String BUTTER = "3830000000042", CHEESE = "3830000000059";
    /**
     * A harness is started for each test and stopped after it, so no server state carries from one
     * test to the next.
     */
    private AppHarness h;
    private State.User ana;

    @Before
    public void startServer() throws Exception {
        h = AppHarness.start();
        ana = h.state.user("ana@example.com", "secret1");
        // Ana owns the card, so the promotions and basket calls made with it belong to her.
        h.state.card(CARD).owner(ana);
    }

    @After
    public void stopServer() {
        // If AppHarness.start threw, h was never set, and there is nothing to stop.
        if (h != null) h.stop();
    }

    /** Logs in as the SI user (the app's own login form) and opens the shopping lists from the welcome screen. */
    private Activity openLists() {
        Activity login = h.launch(null);
        // The button is clicked once before the fields are filled and again after. Only the second
        // click's started activity is followed.
        assertTrue(login.findViewById(R.id.btnLogin).performClick());
        h.idle();
        ((TextView) login.findViewById(R.id.etUsername)).setText(ana.username);
        ((TextView) login.findViewById(R.id.etPassword)).setText(ana.password);
        assertTrue(login.findViewById(R.id.btnLogin).performClick());
        // follow returns the activity that the last click started.
        Activity welcome = h.follow();
        assertTrue(welcome.findViewById(R.id.btnShoppingLists).performClick());
        Activity lists = h.follow();
        assertEquals(ShoppingListsActivity.class, lists.getClass());
        return lists;
    }

    /** The user's lists from the server, shown and stored in Room as the app stores them. */
    @Test
    public void listsFromWelcomeScreen() {
        // Weekend is kept so that its server id can be used to query Room.
        State.ShoppingList weekend = ana.list("Weekend").item(MILK, "Milk", "2");
        ana.list("Party").item(CHIPS, "Chips", "3");
        Activity lists = openLists();
        View root = lists.getWindow().getDecorView();
        // The lists load asynchronously, so await polls until both names appear.
        h.await(() -> AppHarness.texts(root).containsAll(List.of("Weekend", "Party")));
        // The app's own repository is used here, so the check covers what was stored and not only
        // what is shown.
        List<ShoppingListItem> stored = new SmartShopRepository(h.app).getShoppingListItems(weekend.id);
        assertEquals(1, stored.size());
        assertEquals("Milk", stored.get(0).getProductName());
    }

    /** A list's items with their quantities; its tick is kept when the lists are shown again. */
    @Test
    public void listItemsAndCheckedState() {
        ana.list("Weekend").item(MILK, "Milk", "2").item(BREAD, "Bread", "1");
        ana.list("Party").item(CHIPS, "Chips", "3");
        Activity lists = openLists();
        View root = lists.getWindow().getDecorView();
        h.await(() -> AppHarness.texts(root).contains("Weekend"));
        // Weekend is ticked before it is opened, so the tick can be checked after coming back.
        tick(root, "Weekend").performClick();
        // performClick returns true only when a click listener ran, so this also checks that the
        // name row opens the list.
        assertTrue(find(root, "Weekend").performClick());
        h.idle();
        // The texts come in row order, a name followed by its quantity.
        assertEquals(List.of("Milk", "2", "Bread", "1"), AppHarness.texts(lists.findViewById(R.id.recyclerView)));
        lists.onBackPressed();
        h.await(() -> AppHarness.texts(root).contains("Party"));
        // Party was never ticked, so the Weekend tick is the only one that is kept.
        assertTrue(tick(root, "Weekend").isChecked());
        assertFalse(tick(root, "Party").isChecked());
    }

    /** The promotions grid: visible ones shown and reported with customer_metrics; ticked ones become list items. */
    @Test
    public void promotionsBecomeListItems() {
        // The prices are in cents: 249 is shown as "2.49€" and 299 as "2.99€".
        State.Promotion butter = ana.promotion(BUTTER, "Butter", 299, 249, "K100");
        State.Promotion cheese = ana.promotion(CHEESE, "Cheese", 499, 399, "K101");
        // The hidden promotion must be neither shown nor reported, so the expected metric count
        // stays at two.
        ana.promotion("3830000000099", "Hidden offer", 100, 90, "K102").hidden();
        Activity lists = openLists();
        View root = lists.getWindow().getDecorView();
        assertTrue(lists.findViewById(R.id.llPromotion).performClick());
        // The metrics reach the server asynchronously, so the test waits for both of them and for
        // the grid to be drawn.
        h.await(() -> h.state.metrics.size() == 2 && AppHarness.texts(root).contains("Cheese"));
        List<String> shown = AppHarness.texts(lists.findViewById(R.id.recyclerView));
        assertTrue(shown.containsAll(List.of(lists.getString(R.string.my_top_five), "Butter", "2.49€", "2.99€")));
        assertFalse(shown.contains("Hidden offer"));
        Set<String> reported = new HashSet<>();
        // Only the first three entries of each metric are compared. A set is used so that the
        // order of reporting does not matter.
        for (String[] m : h.state.metrics) reported.add(m[0] + " " + m[1] + " " + m[2]);
        assertEquals(Set.of(CARD + " " + butter.id + " 0011", CARD + " " + cheese.id + " 0011"), reported);

        tick(root, "Butter").performClick();
        // Adding returns to the lists screen, and its title text is checked next.
        assertTrue(lists.findViewById(R.id.btnAdd).performClick());
        h.idle();
        assertTrue(AppHarness.texts(root).contains(lists.getString(R.string.shopping_lists)));
        assertTrue(lists.findViewById(R.id.llPromotion).performClick());
        h.await(() -> AppHarness.texts(root).contains("Cheese"));
        // Reopening the promotions shows the ticked promotion still ticked and the other one still
        // unticked.
        assertTrue(tick(root, "Butter").isChecked());
        assertFalse(tick(root, "Cheese").isChecked());
    }

    /** The shopping screen's list tab: the ticked lists' items, the ones already in the basket marked. */
    @Test
    public void shoppingTabMarksItemsInBasket() throws Exception {
        // The store and product are registered so that opening the basket and scanning MILK
        // succeed.
        h.state.store(1234, "Store Center", 46.0569, 14.5058);
        h.state.product(MILK, "Milk 1 l", 119);
        ana.list("Weekend").item(MILK, "Milk", "2").item(BREAD, "Bread", "1");
        ana.list("Party").item(CHIPS, "Chips", "3");
        Activity lists = openLists();
        View root = lists.getWindow().getDecorView();
        h.await(() -> AppHarness.texts(root).contains("Weekend"));
        // Only Weekend is ticked, so only its items should appear in the shopping tab.
        tick(root, "Weekend").performClick();
        lists.onBackPressed();
        h.idle();
        // After the back press the screens are login, welcome and lists, and the second to last is
        // the welcome screen.
        Activity welcome = h.screens.get(h.screens.size() - 2);
        // The basket must hold the item before shopping starts, so the tab can mark it.
        openBasketWith(MILK);

        assertTrue(welcome.findViewById(R.id.btnStartShopping).performClick());
        Activity shop = h.follow();
        assertEquals(h.activityFor("action.shopping.open"), shop.getClass());
        ((TabLayout) shop.findViewById(R.id.tabLayout)).getTabAt(1).select();
        h.idle();
        View page = shop.findViewById(R.id.rootLayout).findViewById(R.id.rvCartItems);
        assertEquals(List.of("Milk", "2", "Bread", "1"), AppHarness.texts(page));
        assertTrue(tick(page, "Milk").isChecked());
        assertFalse(tick(page, "Bread").isChecked());
        // The session keeps the basket id as a string. The server basket must hold MILK as its
        // only position, which shows that the tab only marks items and adds none.
        List<State.Position> basket = h.state.basket(Long.parseLong(session().getBasketId())).positions;
        assertEquals(1, basket.size());
        assertEquals(MILK, basket.get(0).product.ean);
    }

    /** The basket the app opened earlier in the store (its own basket service and session store), with one scanned item. */
    private void openBasketWith(String ean) {
        h.openBasket(AppHarness.store(1234, "Store Center"), CARD);
        // h.call hands the lambda a listener, and the result it returns replaces the session, so
        // the session holds the basket with the scanned item.
        session().refreshSession(h.call(l -> service().addShoppedItem(new SmartShopScannedCode(ean, 32), null, l)));
    }

    /**
     * The service comes from the app's component singleton, so the test calls the same instance
     * the app uses.
     */
    private static SmartShopServiceImpl service() {
        return BaseComponentManager.getInstance().getSmartShopComponent().getSmartShopService();
    }

    private static SmartShopSessionComponent session() {
        return BaseComponentManager.getInstance().getSmartShopSessionComponent();
    }

    /**
     * The search is depth-first in child order and needs an exact full-text match. The first match
     * wins, and null is returned when nothing matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The check box in the row that shows text. */
    private static CheckBox tick(View root, String text) {
        // The walk climbs from the text's parent toward root and checks only each level's direct
        // children, so the nearest ancestor with a check box wins. Root's own children are never
        // checked.
        for (ViewGroup row = (ViewGroup) find(root, text).getParent(); row != root; row = (ViewGroup) row.getParent()) {
            for (int i = 0; i < row.getChildCount(); i++) if (row.getChildAt(i) instanceof CheckBox) return (CheckBox) row.getChildAt(i);
        }
        throw new AssertionError("no check box beside " + text);
    }
}
