/*
 * Launches native games from the lobby as a player does and checks the Intent of the activity the
 * lobby starts next. Each test opens a LobbyLaunch in try-with-resources, so its servers, gateway
 * service and lobby are closed even when an assertion fails. The tests press preview buttons,
 * answer dialogs, and then read that Intent's extras: game, isFunMode, isBrokenGame and
 * gameBettingInfo. limitsDialog waits for the limits dialog, returns hands a game's result code
 * back to the lobby, and texts collects a window's text for message checks. Only the first test
 * goes on to create the game activity itself, in the headless GL host.
 */
package com.bralevo.nativecasino.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.lobby.download.DownloadState;
import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.utils.ErrorMessages;
import com.bralevo.nativecasino.game.baccarat.BaccaratAssets;
import com.bralevo.nativecasino.game.ui.activities.BaccaratActivity;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.gl.HeadlessGameHost;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RouletteBettingInfo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launching native games from the lobby, from the program's start (LobbyLaunch): the preview's
 * buttons, the limits the server offers, the intent the game activity is started with.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLaunchTest {

    /**
     * Waits up to 10 seconds for the latest dialog to be showing and to hold the limits list, then
     * returns it. The list check skips other dialogs that may be latest first, such as the bonus
     * offer or the broken-game prompt. await throws AssertionError on time-out.
     */
    static Dialog limitsDialog() throws Exception {
        LobbyLaunch.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.limits_list) != null, 10);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void playForRealJoinsTheChosenLimitsAndTheGameLoads() throws Exception {
        try (LobbyLaunch lobby = new LobbyLaunch()) {
            lobby.login("alice", "secret1");
            NativeGame baccarat = (NativeGame) lobby.game("baccarat");
            lobby.download(baccarat);
            lobby.preview(baccarat);

            // cancel in the limits dialog: nothing starts, and the next press asks again
            lobby.tap(R.id.play_real_btn);
            limitsDialog().findViewById(R.id.limits_cancel_button).performClick();
            // nextStarted returns null when no activity is started within one second, which shows
            // that cancel launches nothing.
            assertNull(lobby.nextStarted(1));
            lobby.tap(R.id.play_real_btn);
            Dialog dialog = limitsDialog();
            // The limits dialog for this game offers two rows. The join press below takes the
            // dialog's current choice, whose limits the betting info shows as 100 to 20000.
            assertEquals(2, ((ListView) dialog.findViewById(R.id.limits_list)).getAdapter().getCount());
            dialog.findViewById(R.id.limits_join_button).performClick();

            Intent intent = lobby.nextStarted(10);
            assertEquals(BaccaratActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(baccarat, intent.getParcelableExtra("game"));
            // The default passed is true, so these two assertions pass only when the extra is
            // present and set to false.
            assertFalse(intent.getBooleanExtra("isFunMode", true));
            assertFalse(intent.getBooleanExtra("isBrokenGame", true));
            GameBettingInfo limits = intent.getParcelableExtra("gameBettingInfo");
            assertEquals(100, limits.getLimits().getMinBet());
            assertEquals(20000, limits.getLimits().getMaxBet());
            assertFalse(limits.getCoinSizes().isEmpty());

            // the game activity with that intent: its game loads in the headless GL host
            HeadlessGameHost.beforeCreate(() -> GamePackageFiles.layFor(BaccaratAssets.getInstance(), "baccarat"));
            ActivityController<BaccaratActivity> game = Robolectric.buildActivity(BaccaratActivity.class, intent).setup();
            HeadlessGameHost host = HeadlessGameHost.current();
            try {
                // loaded: the game's splash gives way (BaseGameActivity.onMarker)
                LobbyLaunch.await(() -> game.get().findViewById(R.id.game_splash).getVisibility() == View.GONE, 60);
                assertNull(host.getError());
                // The host must report no error and must go on producing frames after loading.
                host.awaitFrames(10, 10000);
            } finally {
                // Runs even when an assertion fails, so neither the GL host nor the game activity
                // outlives the test.
                host.stop();
                game.pause().stop().destroy();
            }
        }
    }

    @Test
    public void playForRealLoggedOutGoesOnOnceTheBonusOfferAtLoginIsAnswered() throws Exception {
        try (LobbyLaunch lobby = new LobbyLaunch()) {
            NativeGame baccarat = (NativeGame) lobby.game("baccarat");
            lobby.download(baccarat);
            lobby.preview(baccarat);
            lobby.tap(R.id.play_real_btn);
            // the log-in dialog the press brings up
            View login = lobby.lobby.getSupportFragmentManager().findFragmentByTag("loginDialog").getView();
            ((TextView) login.findViewById(R.id.name_edit)).setText("carol");
            ((TextView) login.findViewById(R.id.password_edit)).setText("c4rol99");
            login.findViewById(R.id.login_btn).performClick();
            // carol is offered a bonus at log-in: the launch waits for the answer
            LobbyLaunch.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn) != null, 10);
            // While the bonus offer is open, no activity is started, even though log-in has
            // finished.
            assertNull(lobby.nextStarted(1));
            ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
            // Accepting the offer lets the launch go on to the limits dialog; joining then starts
            // the game.
            limitsDialog().findViewById(R.id.limits_join_button).performClick();
            assertEquals(BaccaratActivity.class.getName(), lobby.nextStarted(10).getComponent().getClassName());
            // The server-side balance is read after accepting the offer, to show that the answer
            // reached the game server.
            assertEquals(6000, lobby.server.account("carol").getBalance());
        }
    }

    @Test
    public void playForFunStartsTheGameInFunModeWithoutALogin() throws Exception {
        try (LobbyLaunch lobby = new LobbyLaunch()) {
            NativeGame holdem = (NativeGame) lobby.game("casinoholdem");
            lobby.download(holdem);
            lobby.preview(holdem);
            lobby.tap(R.id.demo_btn);
            Intent intent = lobby.nextStarted(10);
            assertEquals("com.bralevo.nativecasino.game.ui.activities.CasinoHoldemActivity", intent.getComponent().getClassName());
            // The default passed is false, so this passes only when isFunMode is set to true. No
            // log-in happened in this test.
            assertTrue(intent.getBooleanExtra("isFunMode", false));
            assertEquals(holdem, intent.getParcelableExtra("game"));
            GameBettingInfo limits = intent.getParcelableExtra("gameBettingInfo");
            // Fun mode still carries a betting info, here with a maximum bet of 5000.
            assertEquals(5000, limits.getLimits().getMaxBet());
        }
    }

    @Test
    public void rouletteForRealOffersItsTablesAndStartsWithTheChosenOne() throws Exception {
        try (LobbyLaunch lobby = new LobbyLaunch()) {
            lobby.login("carol", "c4rol99");
            NativeGame roulette = (NativeGame) lobby.game("roulette");
            lobby.download(roulette);
            lobby.preview(roulette);
            lobby.tap(R.id.play_real_btn);
            Dialog dialog = limitsDialog();
            // no preselected row: one row per roulette table of the server
            assertEquals(1, ((ListView) dialog.findViewById(R.id.limits_list)).getAdapter().getCount());
            dialog.findViewById(R.id.limits_join_button).performClick();
            Intent intent = lobby.nextStarted(10);
            assertEquals("com.bralevo.nativecasino.game.ui.activities.RouletteActivity", intent.getComponent().getClassName());
            // Roulette gets the RouletteBettingInfo subtype. It is cast back to GameBettingInfo to
            // read the shared limits.
            assertTrue(intent.getParcelableExtra("gameBettingInfo") instanceof RouletteBettingInfo);
            assertEquals(50000, ((GameBettingInfo) intent.getParcelableExtra("gameBettingInfo")).getLimits().getMaxBet());
        }
    }

    @Test
    public void aGameNotDownloadedComesFromTheCdnAndStartsWhenItsDownloadEnds() throws Exception {
        // a package left from another games_resources_version is wiped when the lobby starts
        File old = new File(ContextCompat.getExternalFilesDirs(RuntimeEnvironment.getApplication(), null)[0], "jacks_or_better");
        old.mkdirs();
        new File(old, "old.txt").createNewFile();
        try (LobbyLaunch lobby = new LobbyLaunch()) {
            assertFalse(old.exists());
            NativeGame jacks = (NativeGame) lobby.game("jacksorbetter");
            lobby.preview(jacks);
            // the first press fetches the package (the game's zip and the common one); the second,
            // while it downloads, launches the game once it is unpacked
            lobby.lobby.findViewById(R.id.demo_btn).performClick();
            // The state is read right after the first press, while the package is still being
            // fetched.
            assertEquals(DownloadState.DOWNLOADING, lobby.lobby.getGameRecord(jacks));
            lobby.lobby.findViewById(R.id.demo_btn).performClick();
            // Up to 15 seconds for the download, the unpacking and the launch together. The checks
            // below then show that both packages were unpacked, the game's zip was removed and the
            // record returned to AVAILABLE.
            Intent intent = lobby.nextStarted(15);
            assertTrue(new File(lobby.packagesDir(), "jacks_or_better/jacksorbetter_splash.png").isFile());
            assertTrue(new File(lobby.packagesDir(), "common/cards/dummy.png").isFile());
            assertFalse(new File(lobby.packagesDir(), "jacks_or_better.zip").exists());
            assertEquals(DownloadState.AVAILABLE, lobby.lobby.getGameRecord(jacks));
            assertEquals("com.bralevo.nativecasino.game.ui.activities.JacksOrBetterActivity", intent.getComponent().getClassName());
        }
    }

    @Test
    public void theDownloadPausesFromThePreviewAndGoesOnWhenPlayIsPressed() throws Exception {
        try (LobbyLaunch lobby = new LobbyLaunch()) {
            NativeGame jacks = (NativeGame) lobby.game("jacksorbetter");
            lobby.preview(jacks);
            lobby.lobby.findViewById(R.id.demo_btn).performClick();
            // The pause button is pressed while the download started by the previous press is
            // running.
            lobby.lobby.findViewById(R.id.pause_btn).performClick();
            assertEquals(DownloadState.PAUSED, lobby.lobby.getGameRecord(jacks));
            // Pressing play resumes the paused download, and the state reaching AVAILABLE shows
            // that it finished.
            lobby.tap(R.id.play_real_btn);
            LobbyLaunch.await(() -> lobby.lobby.getGameRecord(jacks) == DownloadState.AVAILABLE, 15);
            assertTrue(new File(lobby.packagesDir(), "jacks_or_better/jacksorbetter_splash.png").isFile());
            assertNull(lobby.nextStarted(0));
        }
    }

    @Test
    public void theStarMarksAFavoriteOnTheServerAndTheFavoritesTabShowsIt() throws Exception {
        try (LobbyLaunch lobby = new LobbyLaunch()) {
            lobby.login("alice", "secret1");
            NativeGame baccarat = (NativeGame) lobby.game("baccarat");
            lobby.preview(baccarat);
            // The star is shown in the preview once an account is logged in.
            assertEquals(View.VISIBLE, lobby.lobby.findViewById(R.id.star).getVisibility());
            lobby.tap(R.id.star);
            // Polls the game server's account data rather than the screen, so the change is known
            // to have reached the server.
            LobbyLaunch.await(() -> lobby.server.account("alice").getFavorites().contains("baccarat"), 10);
            // an HTML5 game of the CDN's config as well
            lobby.preview(lobby.game("starfruits"));
            lobby.tap(R.id.star);
            LobbyLaunch.await(() -> lobby.server.account("alice").getFavorites().contains("starfruits"), 10);
            TabLayout tabs = (TabLayout) lobby.lobby.findViewById(R.id.tabs);
            TabLayout.Tab favorites = null;
            // Finds the tab whose tag is GameCategory.Favorites. If none matches, favorites stays
            // null and select() throws.
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (tabs.getTabAt(i).getTag() == GameCategory.Favorites) {
                    favorites = tabs.getTabAt(i);
                }
            }
            favorites.select();
            // Runs the work posted by the tab change before the grid is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = (RecyclerView) lobby.lobby.findViewById(R.id.content_frame).findViewById(R.id.games);
            // The grid is polled until it holds four items, a count that includes both games
            // starred above.
            LobbyLaunch.await(() -> grid.getAdapter().getItemCount() == 4, 10);
        }
    }

    @Test
    public void aBrokenGameFromTheServerOpensWithTheBrokenGameFlag() throws Exception {
        try (LobbyLaunch lobby = new LobbyLaunch()) {
            NativeGame blackjack = (NativeGame) lobby.game("blackjack3");
            lobby.download(blackjack);
            lobby.login("alice", "secret1");   // alice left a blackjack round unfinished
            // Waits for the broken-game dialog: a VisibilityDialog whose parent is BROKEN_GAME,
            // shown after log-in without any press.
            LobbyLaunch.await(() -> ShadowDialog.getLatestDialog() instanceof VisibilityDialog
                    && ((VisibilityDialog) ShadowDialog.getLatestDialog()).getParent() == DialogType2.BROKEN_GAME, 10);
            // Proceeding leads to the limits dialog, as a normal real-money launch does.
            ShadowDialog.getLatestDialog().findViewById(R.id.proceed_game_btn).performClick();
            limitsDialog().findViewById(R.id.limits_join_button).performClick();
            Intent intent = lobby.nextStarted(10);
            assertEquals("com.bralevo.nativecasino.game.ui.activities.BlackjackActivity", intent.getComponent().getClassName());
            assertEquals(blackjack, intent.getParcelableExtra("game"));
            // Defaults opposite to the expected values make both flags require explicit extras.
            assertTrue(intent.getBooleanExtra("isBrokenGame", false));
            assertFalse(intent.getBooleanExtra("isFunMode", true));
        }
    }

    @Test
    public void theLobbyFollowsUpTheCodeAGameEndsWith() throws Exception {
        try (LobbyLaunch lobby = new LobbyLaunch()) {
            NativeGame holdem = (NativeGame) lobby.game("casinoholdem");
            lobby.download(holdem);
            lobby.preview(holdem);
            lobby.tap(R.id.demo_btn);
            // The first launch is in fun mode, which later launches are compared against.
            Intent started = lobby.nextStarted(10);

            // relaunch with limits: the game is started again with what it handed back
            returns(lobby, started, 400000, new Intent().putExtra("game", holdem)
                    .putExtra("gameBettingInfo", (GameBettingInfo) started.getParcelableExtra("gameBettingInfo")));
            // The relaunch keeps the component and the game but has isFunMode false, although the
            // first launch was in fun mode.
            Intent again = lobby.nextStarted(5);
            assertEquals(started.getComponent(), again.getComponent());
            assertEquals(holdem, again.getParcelableExtra("game"));
            assertFalse(again.getBooleanExtra("isFunMode", true));

            // a normal exit does nothing more
            Dialog before = ShadowDialog.getLatestDialog();
            returns(lobby, again, 500000, new Intent());
            assertNull(lobby.nextStarted(1));
            assertEquals(before, ShadowDialog.getLatestDialog());

            // a server error is shown in the lobby with its message
            returns(lobby, again, 900000, new Intent().putExtra("serverErrorCode", 1003));
            // Looks up the same message the lobby should show for code 1003. Checking that it is
            // non-empty keeps the contains check below from passing trivially.
            String message = ErrorMessages.getErrorMessage(lobby.lobby, 1003);
            assertFalse(message.isEmpty());
            // The dialog is compared by identity, so a new dialog must appear, not merely the old
            // one still showing.
            LobbyLaunch.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 5);
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));

            // a lost connection
            Dialog error = ShadowDialog.getLatestDialog();
            // A null data Intent: this code alone must select the connection-failure message.
            returns(lobby, again, 600000, null);
            LobbyLaunch.await(() -> ShadowDialog.getLatestDialog() != error, 5);
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                    .contains(lobby.lobby.getString(R.string.Failed_to_connect_to_server)));

            // the game history page
            returns(lobby, again, 810000, null);
            LobbyLaunch.await(() -> lobby.lobby.getSupportFragmentManager().findFragmentByTag("lobbyFragment") != null
                    && lobby.cdn.baseUrl().concat("/pages/history.html").equals(lobby.lobby.getSupportFragmentManager()
                    .findFragmentByTag("lobbyFragment").getArguments().getString("url")), 5);
        }
    }

    /** The game activity ends with this code: the lobby comes back to the front with its result. */
    private static void returns(LobbyLaunch lobby, Intent started, int code, Intent data) {
        // Pausing first and resuming after the result mirrors the lobby coming back to the front.
        // Idling then runs whatever the lobby posted in response.
        lobby.lobbyController.pause();
        shadowOf(lobby.lobby).receiveResult(started, code, data);
        lobby.lobbyController.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texts(View view) {
        // Walks the tree depth-first in child order, adding each TextView's text followed by a
        // newline. Views that are neither TextViews nor ViewGroups add nothing.
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
