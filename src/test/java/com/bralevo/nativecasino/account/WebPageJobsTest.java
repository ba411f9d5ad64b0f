/*
 * Checks the lobby's web pages shown in WebViewFragment: registration opened from the login dialog
 * or onRegister, the drawer's inbox and transactions pages, and links the page's WebViewClient
 * handles itself. popup() and page() find the open panel and its web view, and follow() asks the
 * client about a URL as a link click would. openDrawerItem clicks a drawer row. Loaded URLs are
 * compared with start.cdn's base URL plus each page's path.
 */
package com.bralevo.nativecasino.account;

import static com.bralevo.nativecasino.account.AccountLobby.idle;
import static com.bralevo.nativecasino.account.AccountLobby.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.dialogs.LoginFragment;
import com.bralevo.nativecasino.new_lobby.DrawerItem;
import com.bralevo.nativecasino.new_lobby.WebViewFragment;
import com.bralevo.nativecasino.new_lobby.menu.LobbyMenuAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Web pages of the lobby in WebViewFragment: registration from the login dialog (the server's
 * URL with its placeholders filled, native_reg_success / native_reg_back), the logged-in
 * drawer's pages, tel: and mailto: links.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {
    private AccountLobby start;

    @Before
    public void startLobby() throws Exception {
        start = new AccountLobby();
    }

    @After
    public void stop() {
        start.close();
    }

    /**
     * Lobby panels, web pages included, sit under the lobbyFragment tag, and this returns null
     * once the panel is closed.
     */
    private Fragment popup() {
        return start.lobby.getSupportFragmentManager().findFragmentByTag("lobbyFragment");
    }

    /**
     * The web view is the container's first child.
     */
    private WebView page() {
        ViewGroup container = (ViewGroup) popup().getView().findViewById(R.id.web_view_container);
        return (WebView) container.getChildAt(0);
    }

    /** What the page's link does: the web view asks its client before loading. */
    private boolean follow(String url) {
        // True means the client handled the URL itself and the web view does not load it. False
        // leaves loading to the web view, as for the FAQ link below.
        boolean handled = shadowOf(page()).getWebViewClient().shouldOverrideUrlLoading(page(), url);
        idle();
        return handled;
    }

    /**
     * Clicks the first drawer row holding the wanted item and stops there. An item absent from the
     * drawer fails the test.
     */
    private void openDrawerItem(DrawerItem wanted) {
        ListView menu = (ListView) start.lobby.findViewById(R.id.menu);
        LobbyMenuAdapter items = (LobbyMenuAdapter) menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getMenuItem(i) == wanted) {
                menu.performItemClick(items.getView(i, null, menu), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(wanted + " is not in the drawer");
    }

    @Test
    public void registrationOpensTheServersPageAndItsSuccessLeadsToLogin() throws Exception {
        start.lobby.findViewById(R.id.login_register_btn).performClick();
        idle();
        LoginFragment login = (LoginFragment) start.lobby.getSupportFragmentManager().findFragmentByTag("loginDialog");
        login.getView().findViewById(R.id.register_btn).performClick();
        idle();
        // The register button opens a WebViewFragment titled Register. Its URL has the success and
        // back placeholders filled with native_reg_success and native_reg_back.
        assertTrue(popup() instanceof WebViewFragment);
        assertEquals(start.lobby.getString(R.string.Register),
                ((TextView) popup().getView().findViewById(R.id.title)).getText().toString());
        assertEquals(start.cdn.baseUrl() + "/pages/register.html?success=native_reg_success&back=native_reg_back",
                shadowOf(page()).getLastLoadedUrl());

        // The success link carries the new user name. The client takes it, closes the page and
        // shows the login dialog again with carol already in the name field.
        assertTrue(follow(start.cdn.baseUrl() + "/native_reg_success?username=carol"));
        assertNull(popup());
        LoginFragment again = (LoginFragment) start.lobby.getSupportFragmentManager().findFragmentByTag("loginDialog");
        assertEquals(View.VISIBLE, again.getView().findViewById(R.id.login_layout).getVisibility());
        assertEquals("carol", ((EditText) again.getView().findViewById(R.id.name_edit)).getText().toString());
    }

    @Test
    public void backFromRegistrationClosesThePage() throws Exception {
        // onRegister opens the same page without the login dialog, and the back link only closes
        // it.
        start.lobby.onRegister();
        idle();
        assertTrue(popup() instanceof WebViewFragment);
        assertTrue(follow(start.cdn.baseUrl() + "/native_reg_back"));
        assertNull(popup());
    }

    @Test
    public void drawerPagesOpenAndHandOnTelAndMailto() throws Exception {
        start.loggedIn("alice", "secret1");
        // the URLs of a logged-in player come after the login
        waitFor(() -> com.bralevo.nativecasino.controller.SessionManager.getInstance()
                .getUrl(com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType.UT_NATIVE_INBOX) != null);
        openDrawerItem(DrawerItem.Inbox);
        assertEquals(start.cdn.baseUrl() + "/pages/inbox.html", shadowOf(page()).getLastLoadedUrl());
        assertEquals(start.lobby.getString(R.string.inbox), ((TextView) popup().getView().findViewById(R.id.title)).getText().toString());

        // A mailto: link becomes an ACTION_SEND intent with the address in EXTRA_EMAIL.
        assertTrue(follow("mailto:support@example.test"));
        Intent mail = shadowOf(start.lobby).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@example.test"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // tel: dials with a SIM; without one the link is taken and nothing dials
        assertTrue(follow("tel:+3531234567"));
        Intent dial = shadowOf(start.lobby).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+3531234567", dial.getDataString());
        shadowOf((TelephonyManager) start.lobby.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertTrue(follow("tel:+3531234567"));
        // No started activity is left to read, so nothing dialed after the SIM was removed.
        assertNull(shadowOf(start.lobby).getNextStartedActivity());
        // an ordinary link loads in the page
        assertTrue(!follow(start.cdn.baseUrl() + "/pages/faq.html"));

        // The transactions page opens in the same panel, and the close icon removes the panel, so
        // no lobbyFragment remains.
        openDrawerItem(DrawerItem.Transactions);
        assertEquals(start.cdn.baseUrl() + "/pages/history.html", shadowOf(page()).getLastLoadedUrl());
        popup().getView().findViewById(R.id.ic_close).performClick();
        idle();
        assertNull(popup());
    }
}
