package com.bralevo.nativecasino.regulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.new_lobby.location.LocationCountryChecker;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The regulation jobs the lobby starts, from the program's start (LobbyLaunch: launcher, lobby,
 * game server and CDN stand-ins). The location check: Google Play services are absent from the
 * Robolectric device, so the checker's own path for that runs (the Play services error dialog); a
 * location fix, as the fused provider hands it over, is resolved by Geocoder (the device's
 * geocoder stand-in) and checked against the brand's country lists (res/values/lobby.xml). The UK
 * pre-game check before a real-money game and the Italian personal id: the regulation kind is
 * server.conf's "regulation".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCountryGeocoder.class)
public class LobbyRegulationTest {
    private LobbyLaunch launch;

    @Before
    public void startTheProgram() throws Exception {
        launch = new LobbyLaunch();
    }

    @After
    public void stop() {
        launch.close();
    }

    /** The messages of the plain dialogs shown so far. */
    private static List<String> messages() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(ViewIds.message);
            if (message != null) {
                texts.add(message.getText().toString());
            }
        }
        return texts;
    }

    private static boolean shown(String start) {
        for (String text : messages()) {
            if (text.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theLobbyChecksTheLocationAndABlackListedCountryGetsTheNotPermittedMessage() throws Exception {
        // the connection failure comes back from the Play services client's own thread
        LobbyLaunch.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 60);
        assertTrue(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())
                .contains("Google Play services"));

        Location newYork = new Location("fused");
        newYork.setLatitude(40.7);
        newYork.setLongitude(-74.0);
        LocationCountryChecker checker = ReflectionHelpers.getField(launch.lobby, "locationChecker");
        checker.onLocationChanged(newYork);
        LobbyLaunch.await(() -> shown("Gambling activity is not permitted in your location"), 30);
        assertFalse(AppPreferences.getInstance(launch.lobby).isPfrAllowed());
        assertTrue(AppPreferences.getInstance(launch.lobby).isWhiteListChecked());
    }

    @Test
    public void ukPreGameCheckShowsTheActiveTimeoutInsteadOfStartingTheGame() throws Exception {
        ConfigManager.init(new JSONObject().put("regulation", "Uk"), ConfigManager.getToken());
        launch.server.responsibleGambling.startTimeout("alice", 1, 7 * 24 * 60);
        launch.login("alice", "secret1");
        NativeGame blackjack = (NativeGame) launch.game("blackjack3");
        launch.download(blackjack);
        launch.preview(blackjack);
        launch.tap(R.id.play_real_btn);
        LobbyLaunch.await(() -> shown("You have taken a time-out. You can play again from "), 30);
        assertNull(launch.nextStarted(2));
    }

    @Test
    public void ukPreGameCheckShowsTheCoolingOffDepositLimitThenStartsTheGame() throws Exception {
        ConfigManager.init(new JSONObject().put("regulation", "Uk"), ConfigManager.getToken());
        launch.server.responsibleGambling.setDepositLimit("alice", "weekly", 100, 0);
        launch.server.responsibleGambling.setDepositLimit("alice", "weekly", 500, 24);
        launch.login("alice", "secret1");
        NativeGame cloverGold = (NativeGame) launch.game("clovergold");
        launch.download(cloverGold);
        launch.preview(cloverGold);
        launch.tap(R.id.play_real_btn);
        LobbyLaunch.await(() -> shown("Your new weekly deposit limit of "), 30);
        assertNull(launch.nextStarted(1));
        // the player closes the message: the check goes on and the game starts with its limits
        ShadowDialog.getLatestDialog().findViewById(ViewIds.ok_button).performClick();
        Intent game = launch.nextStarted(15);
        assertEquals("com.bralevo.nativecasino.game.ui.activities.CloverGoldActivity", game.getComponent().getClassName());
    }

    @Test
    public void italianLobbyShowsThePlayersPersonalIdFromThePlayerInfo() throws Exception {
        ConfigManager.init(new JSONObject().put("regulation", "Italian"), ConfigManager.getToken());
        launch.login("alice", "secret1");
        TextView personalId = launch.lobby.findViewById(R.id.personal_id);
        LobbyLaunch.await(() -> personalId.getVisibility() == View.VISIBLE, 15);
        assertEquals("C.F. PID-1001", personalId.getText().toString());
    }
}
