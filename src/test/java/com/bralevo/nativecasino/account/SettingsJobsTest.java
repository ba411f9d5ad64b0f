/*
 * Checks the drawer's options panel: its switches write AppPreferences, and the server-time switch
 * depends on a login and changes the lobby clock. The default time zone is moved to Kiritimati
 * before the lobby starts and restored after it closes. That way the device clock and the server's
 * UTC clock show different hours. openOptions opens the panel, and switchOf builds a row's view to
 * reach its switch.
 */
package com.bralevo.nativecasino.account;

import static com.bralevo.nativecasino.account.AccountLobby.idle;
import static com.bralevo.nativecasino.account.AccountLobby.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.new_lobby.DrawerItem;
import com.bralevo.nativecasino.new_lobby.MenuFragment;
import com.bralevo.nativecasino.new_lobby.menu.LobbyMenuAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Options from the drawer (MenuFragment, OptionsAdapter): each switch is saved under its
 * preference key; server time can only be switched while logged in, and then the clock shows the
 * server's time.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Saved when the test object is built, so stop() can restore the default zone that startLobby
     * changes.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private AccountLobby start;

    @Before
    public void startLobby() throws Exception {
        // the player is far from the server (UTC), so the two clocks differ
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        // The zone is set before the lobby starts. Kiritimati is UTC+14, so its time never matches
        // the server's UTC time.
        start = new AccountLobby();
    }

    @After
    public void stop() {
        start.close();
        // Restored after the lobby is closed, so later tests see the original default zone.
        TimeZone.setDefault(zone);
    }

    private ListView openOptions() {
        // Clicks the Options drawer item. The panel is a MenuFragment under the lobbyFragment tag,
        // and its list holds the settings.
        ListView menu = (ListView) start.lobby.findViewById(R.id.menu);
        LobbyMenuAdapter items = (LobbyMenuAdapter) menu.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getMenuItem(i) == DrawerItem.Options) {
                menu.performItemClick(items.getView(i, null, menu), i, i);
            }
        }
        idle();
        Fragment options = start.lobby.getSupportFragmentManager().findFragmentByTag("lobbyFragment");
        assertTrue(options instanceof MenuFragment);
        return (ListView) options.getView().findViewById(R.id.list);
    }

    /**
     * Finds the row whose item is the given setting and builds that row's view to reach its
     * switch. A setting missing from the list fails the test.
     */
    private static SwitchCompat switchOf(ListView list, CasinoSetting setting) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == setting) {
                return (SwitchCompat) list.getAdapter().getView(i, null, list).findViewById(R.id.switcher);
            }
        }
        throw new AssertionError(setting + " is not offered");
    }

    @Test
    public void switchesAreSavedInThePreferences() throws Exception {
        ListView list = openOptions();
        // Three rows, and the tests find sounds, music and server time among them.
        assertEquals(3, list.getAdapter().getCount());
        // the panel lies over a blurred picture of the lobby, taken before the next frame
        start.lobby.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        ImageView blur = (ImageView) start.lobby.getSupportFragmentManager().findFragmentByTag("lobbyFragment")
                .getView().findViewById(R.id.blur_bg);
        assertTrue(blur.getDrawable() != null);
        AppPreferences prefs = AppPreferences.getInstance(start.lobby);
        assertTrue(prefs.isSoundEnabled());
        // Each switch click writes its preference at once, as the reads through AppPreferences
        // show.
        switchOf(list, CasinoSetting.CASINO_SOUNDS).performClick();
        assertFalse(prefs.isSoundEnabled());
        switchOf(list, CasinoSetting.CASINO_MUSIC).performClick();
        assertFalse(prefs.isMusicEnabled());
        // a tap on the row flips the setting back
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(prefs.isSoundEnabled());
        assertEquals(start.lobby.getString(R.string.casino_sounds),
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.item_text)).getText().toString());
    }

    @Test
    public void serverTimeNeedsALoginAndThenShowsTheServersClock() throws Exception {
        ListView list = openOptions();
        // While logged out, the server-time switch is disabled, and tapping its row leaves the
        // setting off.
        assertFalse(switchOf(list, CasinoSetting.SERVER_TIME).isEnabled());
        int serverTime = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Keeps the index of the SERVER_TIME row, or -1 if there is none.
            serverTime = list.getAdapter().getItem(i) == CasinoSetting.SERVER_TIME ? i : serverTime;
        }
        list.performItemClick(list.getAdapter().getView(serverTime, null, list), serverTime, serverTime);
        assertFalse(CasinoSetting.SERVER_TIME.isEnabled(start.lobby));

        start.loggedIn("alice", "secret1");
        TextView clock = (TextView) start.lobby.findViewById(R.id.lobby_clock);
        // the device's time (the clock ticks once a second, so it may still show the last minute)
        SimpleDateFormat local = new SimpleDateFormat("HH:mm");
        // Either the current minute or the one before is accepted. Before the switch, the clock
        // shows the Kiritimati time, 14 hours ahead of UTC.
        assertTrue(clock.getText().toString(), clock.getText().toString().equals(local.format(new Date()))
                || clock.getText().toString().equals(local.format(new Date(System.currentTimeMillis() - 60000))));
        SwitchCompat serverClock = switchOf(list, CasinoSetting.SERVER_TIME);
        assertTrue(serverClock.isEnabled());
        serverClock.performClick();
        assertTrue(CasinoSetting.SERVER_TIME.isEnabled(start.lobby));
        SimpleDateFormat utc = new SimpleDateFormat("HH:mm");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // With server time on, the clock follows the server's UTC time, and the test waits until
        // it shows the current UTC minute.
        waitFor(() -> clock.getText().toString().equals(utc.format(new Date())));
        // and back to the device's clock
        switchOf(list, CasinoSetting.SERVER_TIME).performClick();
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), clock.getText().toString());
    }
}
