/*
 * Exercises the launch path and the game catalogue. The first test resolves the manifest's
 * launcher activity and waits until the application's GameRepository has loaded its native games.
 * It then checks their category split and tab order, and drives the splash until it starts the
 * lobby and finishes. The other two tests point the repository at a local CdnServer: one serves
 * HTML5 games that grow the catalogue, and one serves an empty directory, which leaves only the
 * native games. waitFor polls a condition while idling the main looper, failing after ten seconds.
 */
package com.bralevo.nativecasino.new_lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.bralevo.nativecasino.application.NativeCasinoApplication;
import com.bralevo.nativecasino.cdn.CdnServer;
import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.lobby.games.GameItem;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program from the manifest's launcher: the application builds the game catalogue from the
 * bundled config, the splash hands over to the lobby; the HTML5 games come from the CDN
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyStartTest {

    /**
     * The cast needs the manifest's own application class, which owns the GameRepository every
     * test reads.
     */
    private final NativeCasinoApplication app = (NativeCasinoApplication) RuntimeEnvironment.getApplication();

    /** Runs the main looper (AsyncTask results land there) until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (!condition.call()) {
            // The deadline is checked only after the condition fails, so a condition that already
            // holds passes at once; each round idles the looper and then sleeps 10 ms so
            // background threads can post their results.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void launcherStartsTheApplicationAndOpensTheLobby() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one activity in the package may answer MAIN/LAUNCHER, and it must be the splash.
        assertEquals(1, found.size());
        assertEquals(SplashScreenActivity.class.getName(), found.get(0).activityInfo.name);

        final GameRepository games = app.getGamesManager();
        // Native games load asynchronously after the application starts, so the count is polled
        // rather than read at once.
        waitFor(() -> games.getNativeGames().size() == 13);
        // Featured holds all 13 native games, and Slots 8 + Cards 4 + Roulette 1 also sum to 13,
        // so every native game sits in exactly one of the three type categories as well.
        assertEquals(13, games.getGamesByCategory(GameCategory.Featured).size());
        assertEquals(8, games.getGamesByCategory(GameCategory.Slots).size());
        assertEquals(4, games.getGamesByCategory(GameCategory.Cards).size());
        assertEquals(1, games.getGamesByCategory(GameCategory.Roulette).size());
        // the tabs follow the config's category order
        assertEquals(new ArrayList<>(java.util.Arrays.asList(GameCategory.Featured, GameCategory.Slots,
                GameCategory.Cards, GameCategory.Roulette)), new ArrayList<>(games.getCategories()));
        NativeGame roulette = (NativeGame) games.getGamesByCategory(GameCategory.Roulette).get(0);
        assertEquals("RouletteActivity", roulette.getActivityName());
        assertEquals("European Roulette", roulette.getTitle("en"));

        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advancing the looper clock by SPLASH_DELAY_MS fires the splash's delayed hand-over
        // without waiting in real time.
        ShadowLooper.idleMainLooper(SplashScreenActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.bralevo.nativecasino.new_lobby.LobbyActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void htmlGamesFromTheCdnJoinTheCatalogue() throws Exception {
        final GameRepository games = app.getGamesManager();
        waitFor(() -> games.getNativeGames().size() == 13);
        // try-with-resources closes the server even when an assertion fails; port 0 lets the
        // system pick a free port.
        try (CdnServer cdn = new CdnServer(CdnServer.defaultRoot(), 0)) {
            games.setCdnUrl(cdn.baseUrl());
            // Three HTML5 games join the 13 native ones: 13 + 3 = 16.
            waitFor(() -> games.getGameItems().size() == 16);
            // URL lists that name no CDN (the one after a log-in) or the same one keep the games
            games.setCdnUrl(null);
            games.setCdnUrl(cdn.baseUrl());
            // Still 16, not 19 or 13: neither the null URL nor the repeated one removes or
            // duplicates the HTML5 games.
            assertEquals(16, games.getGameItems().size());
            List<String> slots = new ArrayList<>();
            for (GameItem game : games.getGamesByCategory(GameCategory.Slots)) {
                slots.add(game.getId());
            }
            assertTrue(slots.toString(), slots.contains("starfruits") && slots.contains("pharaohsgold"));
            GameItem baccarat = null;
            for (GameItem game : games.getGamesByCategory(GameCategory.Cards)) {
                if (game.getId().equals("minibaccarat")) {
                    baccarat = game;
                }
            }
            assertNotNull(baccarat);
            // The logo URI is built from the CDN base URL, whose port changes on each run, so only
            // its start and its icon path are compared.
            assertTrue(baccarat.getLogoUri().toString(),
                    baccarat.getLogoUri().toString().startsWith(cdn.baseUrl() + "/") &&
                    baccarat.getLogoUri().toString().endsWith("/icons/minibaccarat.png"));
            assertEquals("Mini Baccarat", baccarat.getTitle("en"));
        }
    }

    @Test
    public void aMissingHtmlConfigLeavesTheNativeCatalogue() throws Exception {
        final GameRepository games = app.getGamesManager();
        waitFor(() -> games.getNativeGames().size() == 13);
        // A fresh temporary directory gives a CDN that serves no HTML5 config at all.
        File empty = java.nio.file.Files.createTempDirectory("empty-cdn").toFile();
        try (CdnServer cdn = new CdnServer(empty, 0)) {
            games.loadHtmlGames(cdn.baseUrl());
            // requestCount proves the fetch reached the server; the sleep and idle that follow let
            // the failed result land on the main looper before the count is read.
            waitFor(() -> cdn.requestCount() > 0);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            // Still only the 13 native games: the failed load neither clears nor adds entries.
            assertEquals(13, games.getGameItems().size());
        }
    }
}
