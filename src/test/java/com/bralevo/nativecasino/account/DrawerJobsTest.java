/*
 * Robolectric tests of the lobby's drawer, each run on a fresh AccountLobby that is closed
 * afterwards. Helpers read the drawer's ListView adapter, click its rows as a user would, and find
 * the opened page as the fragment tagged lobbyFragment, reading its title and the URL its first
 * web view loaded. Page URLs are checked against the CdnServer's base URL. Tests run as a guest,
 * or log in first, then compare the offered items and the pages opened from the drawer, the
 * cashier button and refresh.
 */
package com.bralevo.nativecasino.account;

import static com.bralevo.nativecasino.account.AccountLobby.idle;
import static com.bralevo.nativecasino.account.AccountLobby.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.new_lobby.DrawerItem;
import com.bralevo.nativecasino.new_lobby.HelpFragment;
import com.bralevo.nativecasino.new_lobby.HelpItem;
import com.bralevo.nativecasino.new_lobby.WebViewFragment;
import com.bralevo.nativecasino.new_lobby.menu.LobbyMenuAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer menu: what a guest and a player are offered, the licensing row, Help (HelpFragment
 * with its pages), Home, the responsible-gambling page, the cashier after its session token,
 * promotions.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {
    private AccountLobby start;

    @Before
    public void startLobby() throws Exception {
        start = new AccountLobby();
    }

    @After
    public void stop() {
        start.close();
    }

    private LobbyMenuAdapter items() {
        return (LobbyMenuAdapter) ((ListView) start.lobby.findViewById(R.id.menu)).getAdapter();
    }

    /**
     * Only rows with a menu item count, so the licensing row is left out of this list.
     */
    private List<DrawerItem> offered() {
        List<DrawerItem> offered = new ArrayList<>();
        for (int i = 0; i < items().getCount(); i++) {
            if (items().getMenuItem(i) != null) {
                offered.add(items().getMenuItem(i));
            }
        }
        return offered;
    }

    private void open(DrawerItem wanted) {
        ListView menu = (ListView) start.lobby.findViewById(R.id.menu);
        // The index among the offered items is used as the adapter position, which holds only
        // while every non-menu row comes after the menu items.
        int position = offered().indexOf(wanted);
        menu.performItemClick(items().getView(position, null, menu), position, position);
        idle();
    }

    private Fragment popup() {
        return start.lobby.getSupportFragmentManager().findFragmentByTag("lobbyFragment");
    }

    private static String loaded(Fragment page) {
        ViewGroup container = (ViewGroup) page.getView().findViewById(R.id.web_view_container);
        // The page's WebView is taken as the container's first child, and the Robolectric shadow
        // gives the last URL it was told to load.
        return shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
    }

    private static String title(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void helpListsItsPagesAndOpensThemInside() throws Exception {
        // a guest: no account pages, one licensing row below the menu
        assertEquals(Arrays.asList(DrawerItem.Home, DrawerItem.Options, DrawerItem.Help), offered());
        // Three menu items plus the licensing row at position 3.
        assertEquals(4, items().getCount());
        // the licensing row links to the regulations page the server names
        ListView menu = (ListView) start.lobby.findViewById(R.id.menu);
        items().getView(3, null, menu).performClick();
        Intent regulations = shadowOf(start.lobby).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, regulations.getAction());
        assertEquals(start.cdn.baseUrl() + "/pages/ukregulations.html", regulations.getDataString());

        open(DrawerItem.Help);
        assertTrue(popup() instanceof HelpFragment);
        ListView help = (ListView) popup().getView().findViewById(R.id.help_list);
        // Help lists five rows; row 0 opens the FAQ from the app's assets inside the Help page, as
        // helpInnerFragment.
        assertEquals(5, help.getAdapter().getCount());
        help.performItemClick(help.getAdapter().getView(0, null, help), 0, 0);
        idle();
        Fragment inner = popup().getChildFragmentManager().findFragmentByTag("helpInnerFragment");
        assertEquals(start.lobby.getString(R.string.faq), title(inner));
        assertEquals("file:///android_asset/faq.html", loaded(inner));
        // HelpItem ordinals double as list positions, so the list follows the enum's order.
        int privacy = HelpItem.PrivacyPolicy.ordinal();
        help.performItemClick(help.getAdapter().getView(privacy, null, help), privacy, privacy);
        idle();
        inner = popup().getChildFragmentManager().findFragmentByTag("helpInnerFragment");
        assertEquals(start.cdn.baseUrl() + "/pages/privacy.html", loaded(inner));
        // the version row opens nothing
        int version = HelpItem.AppVersion.ordinal();
        help.performItemClick(help.getAdapter().getView(version, null, help), version, version);
        idle();
        assertEquals(start.cdn.baseUrl() + "/pages/privacy.html",
                loaded(popup().getChildFragmentManager().findFragmentByTag("helpInnerFragment")));
        // Back closes the Help page, leaving no fragment under the lobbyFragment tag.
        start.lobby.onBackPressed();
        idle();
        assertNull(popup());
    }

    @Test
    public void aPlayersDrawerOpensTheAccountPages() throws Exception {
        start.loggedIn("alice", "secret1");
        // Logging in adds the responsible-gambling, inbox, bonus, transactions and logout items
        // after the guest's three.
        assertEquals(Arrays.asList(DrawerItem.Home, DrawerItem.Options, DrawerItem.Help, DrawerItem.ResponsibleGambling,
                DrawerItem.Inbox, DrawerItem.Bonus, DrawerItem.Transactions, DrawerItem.Logout), offered());
        open(DrawerItem.ResponsibleGambling);
        // Waits rather than idling once, giving the page time to appear.
        waitFor(() -> popup() instanceof WebViewFragment);
        assertEquals(start.lobby.getString(R.string.responsible_gambling), title(popup()));
        assertEquals(start.cdn.baseUrl() + "/pages/responsible.html", loaded(popup()));
        open(DrawerItem.Bonus);
        assertEquals(start.cdn.baseUrl() + "/pages/bonus.html", loaded(popup()));
        open(DrawerItem.Home);
        // Home selects the first lobby tab.
        assertEquals(0, ((android.support.design.widget.TabLayout) start.lobby.findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    @Test
    public void theCashierOpensOnceItsSessionIsThere() throws Exception {
        start.loggedIn("alice", "secret1");
        start.lobby.findViewById(R.id.lobby_cashier_btn).performClick();
        // The cashier page opens only after its session arrives, hence the wait.
        waitFor(() -> popup() instanceof WebViewFragment);
        assertEquals(start.lobby.getString(R.string.Cashier), title(popup()));
        // the page with the temp token the server handed out for it
        String cashier = loaded(popup());
        // The token is 36 characters of lowercase hex digits and dashes, the shape of a UUID
        // string.
        assertTrue(cashier, cashier.matches(Pattern.quote(start.cdn.baseUrl() + "/pages/cashier.html?token=") + "[0-9a-f-]{36}"));
        // promotions open only when no page is up
        start.lobby.refresh();
        idle();
        assertEquals(cashier, loaded(popup()));
        start.lobby.onBackPressed();
        idle();
        // Back has emptied the popup slot, so this refresh brings up promotions.
        start.lobby.refresh();
        idle();
        assertEquals(start.lobby.getString(R.string.Promotions), title(popup()));
        assertEquals(start.cdn.baseUrl() + "/pages/promotions.html", loaded(popup()));
    }
}
