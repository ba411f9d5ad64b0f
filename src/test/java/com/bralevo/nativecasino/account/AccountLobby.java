package com.bralevo.nativecasino.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.cdn.CdnServer;
import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.new_lobby.LobbyActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;

/**
 * The program from its launcher up to the lobby (LobbyLaunch: stand-ins, gateway service, splash,
 * lobby, network), on a fresh install; the account tests start from here and press the lobby's
 * own buttons.
 */
final class AccountLobby implements AutoCloseable {
    final LobbyLaunch launch;
    final GameServer server;
    final CdnServer cdn;
    final LobbyActivity lobby;

    AccountLobby() throws Exception {
        this(null);
    }

    /** A casino whose server hands out no URL of these types (so the native forms are used). */
    static File dataWithout(String... urlTypes) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(GameServer.defaultDataFile().toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (String type : urlTypes) {
            data.getAsJsonObject("urls").remove(type);
        }
        File file = File.createTempFile("accounts", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** serverData: the game server's data file, null for the usual one. */
    AccountLobby(File serverData) throws Exception {
        if (serverData != null) {
            System.setProperty("gameserver.data", serverData.getPath());
        }
        try {
            launch = new LobbyLaunch();
        } finally {
            System.clearProperty("gameserver.data");
        }
        server = launch.server;
        cdn = launch.cdn;
        lobby = launch.lobby;
    }

    /** Runs the main looper (the gateway's answers land there) until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        LobbyLaunch.await(condition, 15);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the newest dialog on screen, or "" when none shows. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        TextView message = (TextView) dialog.findViewById(R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Waits for a dialog with this message and answers it with its positive or negative button. */
    static void answerDialog(String message, boolean positive) throws Exception {
        try {
            waitFor(() -> dialogMessage().equals(message));
        } catch (AssertionError e) {
            throw new AssertionError("waiting for \"" + message + "\", the dialog shows \"" + dialogMessage() + "\"");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = null;
        for (int id : positive ? new int[]{R.id.ok_button, R.id.yes_btn, R.id.accept_btn} : new int[]{R.id.no_btn, R.id.decline_btn, R.id.cancel_button}) {
            if (button == null && dialog.findViewById(id) != null) {
                button = dialog.findViewById(id);
            }
        }
        button.performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) lobby.findViewById(id)).getText().toString();
    }

    /** Logs in through the program's own path (what the login dialog's button calls). */
    void loggedIn(String user, String password) throws Exception {
        launch.login(user, password);
        waitFor(() -> lobby.findViewById(R.id.lobby_user_info).getVisibility() == View.VISIBLE);
    }

    @Override
    public void close() {
        launch.close();
    }
}
