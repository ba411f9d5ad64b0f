/*
 * Drives the lobby through LobbyLaunch to start one game chosen by system properties, answers the
 * lobby's dialogs until it fires an activity intent for that game, then builds that activity from
 * the intent. Games listed in PACKAGES, and any class outside an ".html." package, run in
 * HeadlessGameHost, and the run waits until the splash is gone, the loop reports an error, or the
 * activity finishes. The other games are only idled, and their loaded URL is printed. Both paths
 * end with LobbyStart's printTexts and draw on the decor view. PACKAGES is filled in the static
 * block before any test runs.
 */
package com.bralevo.nativecasino.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.gl.HeadlessGameHost;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.lobby.download.DownloadState;
import com.bralevo.nativecasino.lobby.games.GameItem;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts a named game from the lobby (not a test): the program from its start as LobbyStart runs
 * it (LobbyLaunch: CDN and game server stand-ins, gateway service, launcher, lobby), the log-in
 * (start.user / start.password, default alice / secret1; -Dstart.fun=true plays for fun without
 * one), the game's tile and its preview button, the game's package that the lobby downloads from
 * the CDN stand-in, the lobby's own dialogs (broken game, another game downloading, limits: the
 * offered row is joined), the activity the lobby starts with its intent; a native game runs in the
 * headless GL host until its splash gives way (it has loaded). The texts on screen are printed
 * and the screen is drawn to target/game-start.png (setting start.png).
 *
 * mvn -B -o test -Dtest=GameStart -Dstart.game=baccarat -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    /** Placeholder files of each game's package: its assets manager and the folder its paths name. */
    private static final Map<String, String[]> PACKAGES = new HashMap<>();

    static {
        // The key is an activity's simple name. Index 0 is a class with a static no-argument
        // getInstance returning a BaseAssetManager (see assets), and index 1 is the folder passed
        // to GamePackageFiles.layFor. A native game without an entry still runs, but no
        // placeholder files are laid for it.
        PACKAGES.put("BaccaratActivity", new String[]{"com.bralevo.nativecasino.game.baccarat.BaccaratAssets", "baccarat"});
        PACKAGES.put("BlackjackActivity", new String[]{"com.bralevo.nativecasino.game.blackjack.BlackjackAssetLoader", "bj_ace"});
        PACKAGES.put("CasinoHoldemActivity", new String[]{"com.bralevo.nativecasino.game.holdem.table.TableAssets", "casino_holdem"});
        PACKAGES.put("CloverGoldActivity", new String[]{"com.bralevo.nativecasino.game.clovergold.CloverGoldAssets", "clover_gold"});
        PACKAGES.put("JacksOrBetterActivity", new String[]{"com.bralevo.nativecasino.game.cheats.GameAssets", "jacks_or_better"});
        PACKAGES.put("RouletteActivity", new String[]{"com.bralevo.nativecasino.game.roulette.ui.RouletteResources", "roulette"});
        PACKAGES.put("FootballCarnivalActivity", new String[]{"com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets", "football_carnival"});
        PACKAGES.put("HotelOfHorrorActivity", new String[]{"com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets", "hotel_of_horror"});
        PACKAGES.put("IronMan2Activity", new String[]{"com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets", "iron_man2"});
        PACKAGES.put("TempleTroveActivity", new String[]{"com.bralevo.nativecasino.game.slot.view.TempleTroveGame", "temple_trove"});
        PACKAGES.put("BurningCherryActivity", new String[]{"com.bralevo.nativecasino.game.bigwin.GameAssets", "bc3d"});
        PACKAGES.put("FrankieDettoriActivity", new String[]{"com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets", "frankie_dettori"});
        PACKAGES.put("GladiatorActivity", new String[]{"com.bralevo.nativecasino.game.gladiator2.GladiatorResources", "gladiator"});
    }

    @Test
    public void start() throws Exception {
        // The name is matched case-insensitively against catalogue titles in find, and otherwise
        // handed to lobby.game as an id.
        String name = System.getProperty("start.game", "baccarat");
        // Boolean.getBoolean is true only when the property exists and equals "true", ignoring
        // case, so any other value plays for real.
        boolean fun = Boolean.getBoolean("start.fun");
        // try-with-resources closes the lobby on every exit, including the early returns below.
        // The port defaults, 18080 and 7700, match the ones LobbyStart reads.
        try (LobbyLaunch lobby = new LobbyLaunch(Integer.getInteger("cdn.port", 18080), Integer.getInteger("gameserver.port", 7700))) {
            System.out.println("[start] CDN stand-in " + lobby.cdn.baseUrl() + ", lobby on screen");
            // Fun play skips the log-in, and the demo button is pressed later instead of the
            // real-play one.
            if (!fun) {
                String user = System.getProperty("start.user", "alice");
                System.out.println("[start] logging in as " + user);
                lobby.login(user, System.getProperty("start.password", "secret1"));
            }
            GameItem game = find(lobby, name);
            System.out.println("[start] " + game.getTitle(ConfigManager.getLanguage()) + ": preview, " + (fun ? "play for fun" : "play for real"));
            lobby.preview(game);
            int button = fun ? R.id.demo_btn : R.id.play_real_btn;
            // A null result means 60 seconds passed without the lobby starting the chosen game.
            Intent intent = pressUntilStarted(lobby, game, button);
            if (intent == null) {
                System.out.println("[start] the lobby started no game");
                return;
            }
            System.out.println("[start] the lobby starts " + intent.getComponent().getClassName());
            Bundle extras = intent.getExtras();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // GameBettingInfo is summarised as its bet range and coin sizes, because only
                // those are printed from it.
                if (value instanceof GameBettingInfo) {
                    GameBettingInfo info = (GameBettingInfo) value;
                    value = "bets " + info.getLimits().getMinBet() + "-" + info.getLimits().getMaxBet() + ", chips " + info.getCoinSizes();
                }
                System.out.println("  " + key + " = " + value);
            }
            Class<? extends Activity> type;
            try {
                // The lobby's intent names the activity class, and it is loaded by name so the run
                // can report a class the classpath lacks instead of failing.
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("[start] " + intent.getComponent().getClassName() + " is not in the build yet");
                return;
            }
            HeadlessGameHost host = null;
            Activity activity;
            // Example: BaccaratActivity is listed, so it takes the native path with placeholders.
            // An unlisted class whose name contains ".html." takes the web branch. An unlisted
            // class elsewhere takes the native path without placeholders.
            if (PACKAGES.containsKey(type.getSimpleName()) || !intent.getComponent().getClassName().contains(".html.")) {
                final String[] pack = PACKAGES.get(type.getSimpleName());
                // pack is null for unlisted native games, and then no files are laid.
                if (pack != null) {
                    // placeholders of the art beside the downloaded package's files
                    HeadlessGameHost.beforeCreate(() -> GamePackageFiles.layFor(assets(pack[0]), pack[1]));
                }
                // the games' videos: a one-second clip for every file
                ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
                // setup drives the activity through create, start and resume, and the host it made
                // is taken from HeadlessGameHost.current just after.
                activity = Robolectric.buildActivity(type, intent).setup().get();
                host = HeadlessGameHost.current();
                // start.seconds, default 60, limits both the load wait and the later frame wait.
                long seconds = Long.getLong("start.seconds", 60);
                // These effectively-final copies exist only so the await condition lambda can read
                // them.
                final Activity started = activity;
                final HeadlessGameHost gl = host;
                try {
                    // A timeout arrives as an AssertionError and is caught, so a game that never
                    // loads is still printed and drawn.
                    LobbyLaunch.await(() -> started.isFinishing() || gl.getError() != null
                            || started.findViewById(R.id.game_splash).getVisibility() == View.GONE, seconds);
                } catch (AssertionError e) {
                    System.out.println("[start] not loaded after " + seconds + " s (" + host.getFrames() + " frames)");
                }
                // Outcomes are checked in a fixed order: loop error, then finishing, then splash
                // gone. After a plain timeout none of these holds, and only the timeout line above
                // has been printed.
                if (host.getError() != null) {
                    System.out.println("[start] the game loop failed: " + host.getError());
                    host.getError().printStackTrace(System.out);
                } else if (activity.isFinishing()) {
                    System.out.println("[start] the game ended with result code " + shadowOf(activity).getResultCode());
                } else if (activity.findViewById(R.id.game_splash).getVisibility() == View.GONE) {
                    // After loading, the run waits for 10 more frames. With the default, the limit
                    // is 60 s, which is 60000 ms.
                    host.awaitFrames(10, TimeUnit.SECONDS.toMillis(seconds));
                    System.out.println("[start] " + host.getGame().getClass().getName() + " loaded, " + host.getFrames() + " frames");
                }
            } else {
                // The web path has no GL host, so host stays null and stop is skipped at the end.
                activity = Robolectric.buildActivity(type, intent).setup().get();
                // Idling the main looper for a second lets the activity's posted work, including
                // the page load, run before the URL is read.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                WebView web = activity.findViewById(com.bralevo.nativecasino.R.id.web_view);
                // Robolectric's WebView shadow records the last URL passed to it, and that URL is
                // printed.
                System.out.println("[start] the game page: " + shadowOf(web).getLastLoadedUrl());
            }
            System.out.println("[start] on screen: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            // printTexts and draw are package-private statics of LobbyStart, shared by both
            // runners.
            LobbyStart.printTexts(root, "  ");
            File png = new File(System.getProperty("start.png", "target/game-start.png"));
            LobbyStart.draw(root, png);
            System.out.println("[start] screen written to " + png.getAbsolutePath());
            // host is null only on the web path.
            if (host != null) {
                try {
                    // Stopping can throw after a loop failure, and that failure was printed above,
                    // so it is ignored here.
                    host.stop();
                } catch (RuntimeException | AssertionError e) {
                    // already reported above
                }
            }
        }
    }

    /** The catalogue's game by id or title. */
    private static GameItem find(LobbyLaunch lobby, String name) throws Exception {
        // A title match in the current ConfigManager language wins. If no title matches, the name
        // goes to lobby.game as an id.
        for (Object item : ((com.bralevo.nativecasino.application.BaseGameApplication) lobby.lobby.getApplication())
                .getGamesManager().getGameItems()) {
            GameItem game = (GameItem) item;
            if (name.equalsIgnoreCase(game.getTitle(ConfigManager.getLanguage()))) {
                return game;
            }
        }
        return lobby.game(name);
    }

    /**
     * Presses the preview's button as a player does until the lobby starts the game: a game not
     * downloaded yet is fetched first (the play button, the one shown then; the lobby downloads
     * and unpacks its package), and the lobby's dialogs are answered (broken game: proceed, and
     * the broken game the lobby then starts is left again; another game downloading: proceed;
     * limits: join the offered row).
     */
    private static Intent pressUntilStarted(LobbyLaunch lobby, GameItem game, int button) throws Exception {
        // Only a NativeGame whose download record is not AVAILABLE needs fetching, and other game
        // kinds are started directly.
        boolean download = game instanceof NativeGame && lobby.lobby.getGameRecord(game) != DownloadState.AVAILABLE;
        if (download) {
            NativeGame n = (NativeGame) game;
            // The game's name serves as the format string, with version, bucket label and language
            // as its arguments, so the printed text is the package file name built from them.
            System.out.println("[start] the lobby downloads the package " + String.format(n.getName(), n.getDownloads().getVersion(),
                    AssetResolver.getBucket().getLabel(), ConfigManager.getLanguage()) + " from the CDN stand-in");
        }
        // While downloading, the first tap is always the real-play button, even in fun mode, since
        // that button is the one the preview shows then.
        lobby.tap(download ? R.id.play_real_btn : button);
        // This holds the dialog already clicked, so one dialog still showing on the next pass is
        // not clicked twice.
        Dialog answered = null;
        // press asks for the chosen button to be tapped again once no new dialog is pending.
        boolean press = false;
        // The whole exchange has 60 seconds of wall time.
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
        while (System.currentTimeMillis() < end) {
            // Each pass first asks the lobby for an activity it started, then checks dialogs.
            Intent started = lobby.nextStarted(1);
            // The switch happens once, when the record turns AVAILABLE, and arms a fresh tap of
            // the chosen button.
            if (download && lobby.lobby.getGameRecord(game) == DownloadState.AVAILABLE) {
                // the first press fetched the package; now the game can start
                download = false;
                press = true;
                System.out.println("[start] package downloaded and unpacked");
            }
            // The started intent's "game" extra identifies the game. A different id means the
            // lobby launched another game first.
            if (started != null && game.getId().equals(((GameItem) started.getParcelableExtra("game")).getId())) {
                return started;
            } else if (started != null) {
                System.out.println("[start] the lobby starts the broken game " + ((GameItem) started.getParcelableExtra("game")).getId()
                        + " first; the player leaves it");
                lobby.lobbyController.pause();
                // The lobby is paused, handed result code 500000 for that intent as if the game
                // returned, and resumed. Then the preview is reopened and the button is armed
                // again.
                shadowOf(lobby.lobby).receiveResult(started, 500000, new Intent());
                lobby.lobbyController.resume();
                lobby.preview(game);
                press = true;
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != answered && dialog.isShowing()) {
                answered = dialog;
                // Dialogs are told apart by the views they contain. The limits list is checked
                // first, then a proceed button, then a plain OK.
                if (dialog.findViewById(R.id.limits_list) != null) {
                    ListView rows = dialog.findViewById(R.id.limits_list);
                    System.out.println("[start] limits dialog, " + rows.getAdapter().getCount() + " rows; joining the first");
                    dialog.findViewById(R.id.limits_join_button).performClick();
                } else if (dialog instanceof VisibilityDialog && dialog.findViewById(R.id.proceed_game_btn) != null) {
                    System.out.println("[start] " + ((TextView) dialog.findViewById(R.id.message)).getText() + " (proceeding)");
                    dialog.findViewById(R.id.proceed_game_btn).performClick();
                } else if (dialog instanceof VisibilityDialog && dialog.findViewById(R.id.ok_button) != null) {
                    System.out.println("[start] " + ((TextView) dialog.findViewById(R.id.message)).getText() + " (OK)");
                    dialog.findViewById(R.id.ok_button).performClick();
                }
            } else if (press && !download) {
                press = false;
                lobby.tap(button);
            }
        }
        // The 60 s ran out without the chosen game starting.
        return null;
    }

    /**
     * This calls the class's public static no-argument getInstance with a null receiver.
     * Reflective failures are rethrown unchecked so the caller's lambda needs no throws clause.
     */
    private static BaseAssetManager assets(String type) {
        try {
            return (BaseAssetManager) Class.forName(type).getMethod("getInstance").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
