/*
 * Checks the login session against the lobby's test server. Logging in bruno raises the terms
 * dialog, which two tests share through termsOfBruno; alice is logged in directly with loggedIn
 * for the logout and dropped-connection tests. Results are read from the lobby's views, from
 * SessionManager's login state and, for logout, from the application's sent broadcasts.
 */
package com.bralevo.nativecasino.account;

import static com.bralevo.nativecasino.account.AccountLobby.answerDialog;
import static com.bralevo.nativecasino.account.AccountLobby.idle;
import static com.bralevo.nativecasino.account.AccountLobby.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.new_lobby.DrawerItem;
import com.bralevo.nativecasino.new_lobby.menu.LobbyMenuAdapter;
import com.bralevo.nativecasino.utils.ErrorMessages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session around a login: the server's terms and conditions (accept logs in, decline gives
 * the server's error), log out from the drawer, and the session-finished broadcast; the
 * connection the server drops comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    private AccountLobby start;

    @Before
    public void startLobby() throws Exception {
        start = new AccountLobby();
    }

    @After
    public void stop() {
        start.close();
    }

    /** Logs in a player who has not accepted the terms; the terms page comes up. */
    private View termsOfBruno() throws Exception {
        // Waits for the terms fragment, then idles so its view is ready. Its web view must have
        // loaded the terms page under start.cdn's base URL.
        start.lobby.login("bruno", "pa55word");
        waitFor(() -> start.lobby.getSupportFragmentManager().findFragmentByTag("termsAndConditionsDialogTag") != null);
        idle();
        View terms = ((DialogFragment) start.lobby.getSupportFragmentManager()
                .findFragmentByTag("termsAndConditionsDialogTag")).getView();
        WebView page = (WebView) terms.findViewById(R.id.terms_web_view);
        assertEquals(start.cdn.baseUrl() + "/pages/terms.html", shadowOf(page).getLastLoadedUrl());
        return terms;
    }

    @Test
    public void acceptingTheServersTermsCompletesTheLogin() throws Exception {
        View terms = termsOfBruno();
        // Until the terms are accepted the user info stays hidden.
        assertEquals(View.GONE, start.lobby.findViewById(R.id.lobby_user_info).getVisibility());
        terms.findViewById(R.id.accept_btn).performClick();
        waitFor(() -> start.lobby.findViewById(R.id.lobby_user_info).getVisibility() == View.VISIBLE);
        assertEquals("bruno", start.text(R.id.lobby_user_info));
        // the balance comes in the server's own message after the login's
        waitFor(() -> start.text(R.id.balance).contains("42.00"));
        assertTrue(start.server.account("bruno") != null && SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void decliningTheTermsLeavesThePlayerLoggedOut() throws Exception {
        View terms = termsOfBruno();
        terms.findViewById(R.id.decline_btn).performClick();
        // Declining brings the error mapped to code 1005, and after it is answered the player is
        // still logged out.
        answerDialog(ErrorMessages.getErrorMessage(start.lobby, 1005), true);
        assertEquals(View.GONE, start.lobby.findViewById(R.id.lobby_user_info).getVisibility());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void logoutFromTheDrawerEndsTheSession() throws Exception {
        start.loggedIn("alice", "secret1");
        ListView menu = (ListView) start.lobby.findViewById(R.id.menu);
        LobbyMenuAdapter items = (LobbyMenuAdapter) menu.getAdapter();
        // -1 means not found. The loop keeps the last Logout position, and the assertion below
        // fails if there is none.
        int logout = -1;
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getMenuItem(i) == DrawerItem.Logout) {
                logout = i;
            }
        }
        assertTrue("the logged-in drawer offers Logout", logout >= 0);
        // Clicking through the ListView runs its item listener just as a tap would.
        menu.performItemClick(menu.getAdapter().getView(logout, null, menu), logout, logout);
        waitFor(() -> start.lobby.findViewById(R.id.login_register_btn).getVisibility() == View.VISIBLE);
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals(View.GONE, start.lobby.findViewById(R.id.lobby_user_info).getVisibility());
        // the guest drawer has no Logout any more
        for (int i = 0; i < items.getCount(); i++) {
            assertTrue(items.getMenuItem(i) != DrawerItem.Logout);
        }
        boolean finished = false;
        // Every broadcast the application sent is scanned, and one with the session-finished
        // action is enough.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            finished |= "com.bralevo.nativecasino.opengateway.service.api.network.SESSION_FINISHED".equals(sent.getAction());
        }
        assertTrue(finished);
    }

    @Test
    public void theConnectionTheServerDropsComesBackForTheNextLogin() throws Exception {
        start.loggedIn("alice", "secret1");
        // Once the server drops the connection the session ends. The test waits for the lobby's
        // service to be ready again, and the second login through start.launch is the test's
        // check.
        start.server.dropConnections();
        waitFor(() -> !SessionManager.getInstance().isLoggedIn());
        waitFor(() -> start.lobby.isServiceReady());
        start.launch.login("alice", "secret1");
    }
}
