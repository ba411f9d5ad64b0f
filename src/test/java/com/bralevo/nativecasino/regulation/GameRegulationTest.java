package com.bralevo.nativecasino.regulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.ui.activities.CloverGoldActivity;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.resources.ViewIds;

import java.util.function.Predicate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Regulation inside a game started from the program's start (Clover Gold launched from the lobby,
 * SlotGameStart), with the regulation kind from server.conf's "regulation".
 */
@RunWith(RobolectricTestRunner.class)
public class GameRegulationTest {

    private static SlotGameStart<CloverGoldActivity> cloverGold(String regulation) throws Exception {
        ConfigManager.init(new JSONObject().put("regulation", regulation), ConfigManager.getToken());
        return new SlotGameStart<>("clovergold", CloverGoldActivity.class,
                () -> GamePackageFiles.layFor(CloverGoldAssets.getInstance(), "clover_gold"));
    }

    /** A dialog on screen that the condition picks. */
    private static Dialog shown(Predicate<Dialog> which) throws Exception {
        Dialog[] found = new Dialog[1];
        LobbyLaunch.await(() -> {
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
        return dialog instanceof VisibilityDialog && ((VisibilityDialog) dialog).getParent() == type;
    }

    /** Waits until the game is on screen (its splash screens gone), as the player sees it. */
    private static void loaded(CloverGoldActivity game) throws Exception {
        LobbyLaunch.await(() -> ((View) ReflectionHelpers.getField(game, "gameSplashScreen")).getVisibility() != View.VISIBLE
                && ((View) ReflectionHelpers.getField(game, "splashScreen")).getVisibility() != View.VISIBLE, 60);
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(ViewIds.message)).getText().toString();
    }

    @Test
    public void ukRealityCheckInAGameGoesOnWhenThePlayerContinuesAndEndsTheGameWhenHeStops() throws Exception {
        try (SlotGameStart<CloverGoldActivity> start = cloverGold("Uk")) {
            loaded(start.game.get());
            // the back office sets a reality check each second for the session
            start.lobby.server.responsibleGambling.setRealityCheck("alice", 1);
            Dialog first = shown(d -> kind(d, DialogType2.REALITY_CHECK_DIALOG));
            assertTrue(message(first), message(first).startsWith("You have been playing for 0 minutes since "));
            first.findViewById(ViewIds.continue_playing).performClick();

            Dialog second = shown(d -> kind(d, DialogType2.REALITY_CHECK_DIALOG) && d != first);
            second.findViewById(ViewIds.stop_playing).performClick();
            LobbyLaunch.await(() -> start.game.get().isFinishing(), 10);
            assertEquals(710000, shadowOf(start.game.get()).getResultCode());
        }
    }

    @Test
    public void spainSessionSummaryIsShownInTheLobbyAfterTheGame() throws Exception {
        try (SlotGameStart<CloverGoldActivity> start = cloverGold("Spain_EU")) {
            CloverGoldActivity game = start.game.get();
            // the player leaves the game; the lobby gets its result
            loaded(game);
            game.onBackPressed();
            LobbyLaunch.await(game::isFinishing, 10);
            shadowOf(start.lobby.lobby).receiveResult(game.getIntent(), shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
            Dialog summary = shown(d -> d.findViewById(ViewIds.title) != null
                    && "Session summary".equals(((TextView) d.findViewById(ViewIds.title)).getText().toString()));
            assertTrue(message(summary), message(summary).startsWith("Total bets: "));
        }
    }

    @Test
    public void italianBringMoneyToTheTableChecksTheAmountThenMovesItFromTheAccount() throws Exception {
        try (SlotGameStart<CloverGoldActivity> start = cloverGold("Italian")) {
            long account = start.balance();
            loaded(start.game.get());
            start.game.get().findViewById(ViewIds.btn_cashier).performClick();
            Dialog bring = shown(d -> kind(d, DialogType2.ITALIAN_BRING_MONEY));
            TextView amount = bring.findViewById(ViewIds.table_deposit_et);
            amount.setText("2000");
            bring.findViewById(ViewIds.confirm_bringmoney).performClick();
            Dialog limit = shown(d -> kind(d, DialogType2.OK) && d.findViewById(ViewIds.message) != null
                    && message(d).startsWith("At most"));
            assertEquals("At most 1,000.00 can be brought to the table at a time.", message(limit));

            amount.setText("500");
            bring.findViewById(ViewIds.confirm_bringmoney).performClick();
            GameController slot = ReflectionHelpers.getField(start.game.get(), "gameService");
            LobbyLaunch.await(() -> slot.regulation.getBalance() == 50000 && !bring.isShowing(), 15);
            assertEquals(account - 50000, start.balance());
        }
    }
}
