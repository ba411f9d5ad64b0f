package com.bralevo.nativecasino.regulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;
import com.bralevo.nativecasino.game.clovergold.GameScreen;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.slot.controls.RightPanel;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.ui.activities.CloverGoldActivity;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.resources.ViewIds;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Regulation inside a game started from the program's start (Clover Gold launched from the lobby,
 * SlotGameStart), with the regulation kind from server.conf's "regulation".
 */
@RunWith(RobolectricTestRunner.class)
public class GameRegulationTest {

    /**
     * Logs in as alice; the Italian test uses the three-argument form for carol, whose account
     * holds 50.00.
     */
    private static SlotGameStart<CloverGoldActivity> cloverGold(String regulation) throws Exception {
        return cloverGold(regulation, "alice", "secret1");
    }

    private static SlotGameStart<CloverGoldActivity> cloverGold(String regulation, String user, String password) throws Exception {
        // The regulation kind is set before the lobby is created and the player logs in, so every
        // later step, login included, runs with it in place.
        ConfigManager.init(new JSONObject().put("regulation", regulation), ConfigManager.getToken());
        LobbyLaunch lobby = new LobbyLaunch();
        lobby.login(user, password);
        // The last argument lays out the Clover Gold package files for the game; the start is
        // returned open, and each caller closes it with try-with-resources.
        return new SlotGameStart<>(lobby, "clovergold", CloverGoldActivity.class,
                () -> GamePackageFiles.layFor(CloverGoldAssets.getInstance(), "clover_gold"));
    }

    /**
     * Runs the main looper on the real clock: the program gives the server's answer to a transfer
     * 15 s before it ends the game.
     */
    private static void awaitTheServer(Callable<Boolean> condition) throws Exception {
        // A 30-second limit in wall time; the condition is tried before the first round, so a
        // condition that already holds returns at once without idling the looper.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs the main looper's tasks due within 10 ms and then sleeps 10 ms of
            // real time, so answers coming in on the server's and connection threads have real
            // time to arrive.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** A dialog on screen that the condition picks. */
    private static Dialog shown(Predicate<Dialog> which) throws Exception {
        // A one-slot array, because the lambda cannot assign a local variable; it carries the
        // match out of the wait.
        Dialog[] found = new Dialog[1];
        LobbyLaunch.await(() -> {
            // Robolectric's list also keeps dialogs shown earlier, so isShowing narrows the match
            // to those still on screen; the first showing match in list order wins.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && which.test(dialog)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        }, 30);
        return found[0];
    }

    private static boolean kind(Dialog dialog, DialogType2 type) {
        // Compares the VisibilityDialog's parent by identity with the given DialogType2, so
        // dialogs of any other class never match.
        return dialog instanceof VisibilityDialog && ((VisibilityDialog) dialog).getParent() == type;
    }

    /** Waits until the game is on screen (its splash screens gone), as the player sees it. */
    private static void loaded(CloverGoldActivity game) throws Exception {
        // Reads the activity's private splash views by reflection; the game counts as loaded only
        // when both are hidden or gone, tried within the limit of 60 handed to LobbyLaunch.await.
        LobbyLaunch.await(() -> ((View) ReflectionHelpers.getField(game, "gameSplashScreen")).getVisibility() != View.VISIBLE
                && ((View) ReflectionHelpers.getField(game, "splashScreen")).getVisibility() != View.VISIBLE, 60);
    }

    private static String message(Dialog dialog) {
        // Throws on a dialog with no message view, which is why predicates that scan unknown
        // dialogs test findViewById for null before calling this.
        return ((TextView) dialog.findViewById(ViewIds.message)).getText().toString();
    }

    @Test
    public void ukRealityCheckInAGameGoesOnWhenThePlayerContinuesAndEndsTheGameWhenHeStops() throws Exception {
        try (SlotGameStart<CloverGoldActivity> start = cloverGold("Uk")) {
            loaded(start.game.get());
            // the back office sets a reality check each second for the session
            start.lobby.server.responsibleGambling.setRealityCheck("alice", 1);
            Dialog first = shown(d -> kind(d, DialogType2.REALITY_CHECK_DIALOG));
            // The first check comes within a second of a fresh session, so the time played reads 0
            // minutes.
            assertTrue(message(first), message(first).startsWith("You have been playing for 0 minutes since "));
            first.findViewById(ViewIds.continue_playing).performClick();

            // The d != first test keeps the dismissed first dialog from matching again, so this
            // waits for a new check and shows that it repeats after Continue playing.
            Dialog second = shown(d -> kind(d, DialogType2.REALITY_CHECK_DIALOG) && d != first);
            second.findViewById(ViewIds.stop_playing).performClick();
            LobbyLaunch.await(() -> start.game.get().isFinishing(), 10);
            // The result code is read from the activity's shadow, as the lobby would receive it
            // when the game finishes.
            assertEquals(710000, shadowOf(start.game.get()).getResultCode());
        }
    }

    @Test
    public void ukRealityCheckLinksToTheGameHistory() throws Exception {
        try (SlotGameStart<CloverGoldActivity> start = cloverGold("Uk")) {
            loaded(start.game.get());
            start.lobby.server.responsibleGambling.setRealityCheck("alice", 1);
            TextView text = shown(d -> kind(d, DialogType2.REALITY_CHECK_DIALOG)).findViewById(ViewIds.message);
            ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
            // The message must carry exactly one link; onClick is called with the message view, as
            // a tap on it would.
            assertEquals(1, links.length);
            links[0].onClick(text);
            // the game ends for the lobby to show the game history
            LobbyLaunch.await(() -> start.game.get().isFinishing(), 10);
            assertEquals(810000, shadowOf(start.game.get()).getResultCode());
        }
    }

    @Test
    public void spainSessionRunsWithinThePlayersLimitsUntilTheBetLimitThenTheLobbyShowsItsSummary() throws Exception {
        try (SlotGameStart<CloverGoldActivity> start = cloverGold("Spain_EU")) {
            CloverGoldActivity game = start.game.get();
            // The game screen is needed below to reach its controls stage.
            GameScreen screen = start.awaitScene("cheatsMenu");
            // the session's limits, asked for as the game starts: bets of 0.50 at most
            Dialog limits = shown(d -> d.findViewById(ViewIds.rg_bet_text_edit) != null);
            ((TextView) limits.findViewById(ViewIds.rg_bet_text_edit)).setText("50");
            limits.findViewById(ViewIds.rg_ok_btn).performClick();
            // Taken after the limits are accepted, so the assertion below measures only the spins.
            long before = start.balance();
            // autoplay (the handle held, then tapped) over spins where no line wins
            start.lobby.server.slots.stack(5, 8, 7, 13, 14);
            start.lobby.server.slots.stack(5, 8, 7, 13, 14);
            // The right panel comes from the screen's private controls stage; its handle is what
            // the touches below press.
            RightPanel panel = ReflectionHelpers.<ControlsStage>getField(screen, "controlsStage").getRightPanel();
            start.touch(SlotGameStart.handle(panel), true);
            // While the handle is held, the wait of 5000 checks through start.host.call that the
            // panel's first child became visible; only then is the handle released and tapped.
            start.host.awaitUntil(() -> start.host.call(() -> panel.getChildren().get(0).isVisible()), 5000);
            start.touch(SlotGameStart.handle(panel), false);
            start.tap(SlotGameStart.handle(panel));
            // the bet limit reached: the game ends with the session's summary for the lobby
            shown(d -> d.findViewById(ViewIds.message) != null && message(d).equals(I18nManager.getInstance()
                    .translate("maximum_session_bet_limit_reached"))).findViewById(ViewIds.ok_button).performClick();
            // With no wins, the balance falls by exactly the session's bet limit of 50.
            assertEquals(before - 50, start.balance());
            LobbyLaunch.await(game::isFinishing, 10);
            // Robolectric does not pass a finished activity's result back on its own, so the
            // game's intent, result code and data are handed to the lobby here.
            shadowOf(start.lobby.lobby).receiveResult(game.getIntent(), shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
            Dialog summary = shown(d -> d.findViewById(ViewIds.title) != null
                    && "Session summary".equals(((TextView) d.findViewById(ViewIds.title)).getText().toString()));
            // The summary opens with the bets total, the same 50 formatted by the program's
            // MoneyFormatter.
            assertTrue(message(summary), message(summary).startsWith("Total bets: " + MoneyFormatter.getInstance().format(50)));
        }
    }

    @Test
    public void italianBringMoneyToTheTableChecksTheAmountThenMovesItFromTheAccount() throws Exception {
        // carol has 50.00 in her account
        try (SlotGameStart<CloverGoldActivity> start = cloverGold("Italian", "carol", "c4rol99")) {
            loaded(start.game.get());
            start.game.get().findViewById(ViewIds.btn_cashier).performClick();
            Dialog bring = shown(d -> kind(d, DialogType2.ITALIAN_BRING_MONEY));
            TextView amount = bring.findViewById(ViewIds.table_deposit_et);
            // 2000 is over the 1,000.00 per-transfer maximum, so the amount is refused on the
            // device with an OK dialog while the bring-money dialog stays open.
            amount.setText("2000");
            bring.findViewById(ViewIds.confirm_bringmoney).performClick();
            Dialog limit = shown(d -> kind(d, DialogType2.OK) && d.findViewById(ViewIds.message) != null
                    && message(d).startsWith("At most"));
            assertEquals("At most 1,000.00 can be brought to the table at a time.", message(limit));

            // The same field is reused because the bring-money dialog is still open after the
            // refusal.
            amount.setText("30");
            bring.findViewById(ViewIds.confirm_bringmoney).performClick();
            GameController slot = ReflectionHelpers.getField(start.game.get(), "gameService");
            // The amount is typed in whole units and balances are in hundredths: 30 gives a table
            // balance of 3000, and the account falls from 5000 to 2000.
            awaitTheServer(() -> slot.regulation.getBalance() == 3000 && !bring.isShowing());
            assertEquals(2000, start.lobby.server.account("carol").getBalance());

            // more than the account holds: the server's refusal in the game's words
            start.game.get().findViewById(ViewIds.btn_cashier).performClick();
            Dialog again = shown(d -> kind(d, DialogType2.ITALIAN_BRING_MONEY));
            ((TextView) again.findViewById(ViewIds.table_deposit_et)).setText("45");
            // 45 passes the 1,000.00 check but is more than the 20.00 left in the account, so this
            // refusal comes from the server.
            again.findViewById(ViewIds.confirm_bringmoney).performClick();
            awaitTheServer(() -> !again.isShowing());
            // The d != limit test skips the earlier OK dialog; the error is picked by its "Error"
            // title.
            Dialog error = shown(d -> d != limit && d.findViewById(ViewIds.title) != null
                    && "Error".equals(((TextView) d.findViewById(ViewIds.title)).getText().toString()));
            assertEquals("Your balance is too low for this amount.", message(error));
        }
    }
}
