// Tests of the start and the SI login, run from the launcher against the replacement server.
package com.daltevan.smartshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltevan.smartshop.base.components.BaseComponentManager;
import com.daltevan.smartshop.base.components.SettingsComponent;
import com.daltevan.smartshop.core.datamodel.MercatorUser;
import com.daltevan.smartshop.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test gets a fresh harness from AppHarness.start in startServer and gives it back in
 * stopServer, so server state set up in one test never reaches the next.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AppHarness h;

    @Before
    public void startServer() throws Exception {
        h = AppHarness.start();
    }

    @After
    public void stopServer() {
        // JUnit makes a new instance for every test, so h is still null when AppHarness.start
        // threw; the check keeps this hook from adding a second error to that failure.
        if (h != null) h.stop();
    }

    @Test
    public void startWithoutStoredUserShowsLogin() throws Exception {
        // Launching with null means nothing is stored, and the first screen must be the activity
        // that resolves "action.login.open".
        assertEquals(h.activityFor("action.login.open"), h.launch(null).getClass());
    }

    /** Wrong password stays on login with the app's message; a known user goes on to terms or connect card. */
    @Test
    public void siLogin() throws Exception {
        // Two terms versions exist. Ana has accepted version 2 and bor only version 1, and each
        // owns one card, so the two logins below take different routes.
        h.state.terms(1, "<p>Terms 1</p>");
        h.state.terms(2, "<p>Terms 2</p>");
        State.User ana = h.state.user("ana@example.com", "secret1").termsAccepted(2);
        h.state.card("5918400512345678").owner(ana);
        State.User bor = h.state.user("bor@example.com", "secret2").termsAccepted(1);
        h.state.card("5918400587654321").owner(bor);

        Activity login = h.launch(null);
        click(login, R.id.btnLogin); // StartFragment: on to the SI login form
        // Idling lets the fragment change finish before the form's fields are looked up by id.
        h.idle();

        // With a wrong password the message view must be visible with the app's wrong-password
        // text, and no activity may have been started.
        login(login, "ana@example.com", "wrong");
        View messageView = login.findViewById(R.id.messageView);
        assertEquals(View.VISIBLE, messageView.getVisibility());
        assertTrue(AppHarness.texts(messageView).contains(login.getString(R.string.error_wrong_pass)));
        assertNull(shadowOf(h.app).getNextStartedActivity());

        login(login, "bor@example.com", "secret2"); // terms version 2 not accepted yet
        assertEquals(h.activityFor("action.terms.open"), h.awaitStarted());
        // Login is not finished while the terms screen is shown.
        assertFalse(login.isFinishing());

        login(login, "ana@example.com", "secret1");
        assertEquals(h.activityFor("action.connect.card.open"), h.awaitStarted());
        // Going on to the card screen finishes the login activity.
        assertTrue(login.isFinishing());
    }

    /** "Remember me" turns on quick shopping and keeps the ticket for the days the app asks for (server max_idle). */
    @Test
    public void siLoginRememberMe() throws Exception {
        h.state.card("5918400512345678").owner(h.state.user("ana@example.com", "secret1"));
        Activity login = h.launch(null);
        click(login, R.id.btnLogin);
        h.idle();
        ((CheckBox) login.findViewById(R.id.cbRememberMe)).setChecked(true);
        login(login, "ana@example.com", "secret1");
        assertEquals(h.activityFor("action.connect.card.open"), h.awaitStarted());
        SettingsComponent settings = BaseComponentManager.getInstance().getSettingsComponent();
        assertTrue(settings.isQuickShoppingEnabled());
        // The stored user keeps max idle as the string the server sent, compared here as text.
        assertEquals("86400", ((MercatorUser) settings.getUser()).getMaxIdle());
    }

    private void login(Activity login, String username, String password) {
        // The log size is taken before the click, so the wait below passes only after this login's
        // request has been logged.
        int calls = h.server.log.size();
        ((TextView) login.findViewById(R.id.etUsername)).setText(username);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        click(login, R.id.btnLogin);
        // Both conditions are needed: the progress bar alone could already read GONE before the
        // request was sent, so the new log entry shows that the response has also been handled.
        h.await(() -> h.server.log.size() > calls && login.findViewById(R.id.progressbar).getVisibility() == View.GONE);
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a button without a listener
        // fails here.
        assertTrue(activity.findViewById(id).performClick());
    }
}
