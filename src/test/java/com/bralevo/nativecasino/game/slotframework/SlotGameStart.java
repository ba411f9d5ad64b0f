package com.bralevo.nativecasino.game.slotframework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import casino.android.everestcasino.com.R;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.gl.HeadlessGameHost;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.lobby.games.NativeGame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

/**
 * A slot game started from the program's start (LobbyLaunch: launcher, lobby, login, the game's
 * tile, play for real; a slot has one table, so the lobby starts the game with its limits at once)
 * with the intent the lobby builds, its game running in the headless GL host; and the player's
 * touches on its controls, delivered through the input processor the game set.
 */
public final class SlotGameStart<T extends Activity> implements AutoCloseable {
    public final LobbyLaunch lobby;
    public final ActivityController<T> game;
    public final HeadlessGameHost host;
    private final Intent intent;

    /** layFiles lays the game's package placeholders (HeadlessGameHost.beforeCreate). */
    public SlotGameStart(String gameId, Class<T> type, Runnable layFiles) throws Exception {
        this(loggedIn(new LobbyLaunch()), gameId, type, layFiles);
    }

    /** The game started from a lobby where a player has logged in. */
    public SlotGameStart(LobbyLaunch lobby, String gameId, Class<T> type, Runnable layFiles) throws Exception {
        this(lobby, launch(lobby, gameId), type, layFiles);
    }

    /** The game the lobby started with that intent (the test answered the lobby's dialogs). */
    public SlotGameStart(LobbyLaunch lobby, Intent intent, Class<T> type, Runnable layFiles) {
        this.lobby = lobby;
        this.intent = intent;
        // the win and bonus videos: a one-second clip for every file
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        HeadlessGameHost.beforeCreate(layFiles);
        game = Robolectric.buildActivity(type, intent).setup();
        host = HeadlessGameHost.current();
    }

    /** The game's tile, its package downloaded, play for real: the intent the lobby starts the game with. */
    private static Intent launch(LobbyLaunch lobby, String gameId) throws Exception {
        NativeGame slot = (NativeGame) lobby.game(gameId);
        lobby.download(slot);
        lobby.preview(slot);
        lobby.tap(R.id.play_real_btn);
        return lobby.nextStarted(10);
    }

    private static LobbyLaunch loggedIn(LobbyLaunch lobby) throws Exception {
        lobby.login("alice", "secret1");
        return lobby;
    }

    /** The game closed and opened again with the lobby's intent, as a player coming back to it. */
    public SlotGameStart<T> reopen(Class<T> type, Runnable layFiles) {
        closeGame(false);
        return new SlotGameStart<>(lobby, intent, type, layFiles);
    }

    /** The player's balance on the game server. */
    public long balance() {
        return lobby.server.account("alice").getBalance();
    }

    /** Touches the middle of the actor through the game's input processor, as a finger does. */
    public void touch(Actor actor, boolean down) {
        touch(actor, actor.getWidth() / 2, actor.getHeight() / 2, down);
    }

    /** Touches the actor at a point of its own (x, y) through the game's input processor. */
    public void touch(Actor actor, float x, float y, boolean down) {
        host.call(() -> {
            Vector2 at = actor.localToStageCoordinates(new Vector2(x, y));
            actor.getStage().stageToScreenCoordinates(at);
            if (down) {
                Gdx.input.getInputProcessor().touchDown((int) at.x, (int) at.y, 0, 0);
            } else {
                Gdx.input.getInputProcessor().touchUp((int) at.x, (int) at.y, 0, 0);
            }
            return null;
        });
        host.awaitFrames(2, 5000);
    }

    public void tap(Actor actor) {
        touch(actor, true);
        touch(actor, false);
    }

    public void tap(Actor actor, float x, float y) {
        touch(actor, x, y, true);
        touch(actor, x, y, false);
    }

    /**
     * The game's screen (the activity's gameController) once it has built its scene (lastBuilt:
     * the field it sets last) and the game's controller shows the server's balance.
     */
    public <S> S awaitScene(String lastBuilt) throws Exception {
        S screen = ReflectionHelpers.getField(game.get(), "gameController");
        host.awaitUntil(() -> ReflectionHelpers.getField(screen, lastBuilt) != null, 60000);
        GameController controller = controller();
        LobbyLaunch.await(() -> controller.regulation.getBalance() == balance(), 10);
        return screen;
    }

    /** The game's controller (the activity's gameService). */
    public <C extends GameController> C controller() {
        return ReflectionHelpers.getField(game.get(), "gameService");
    }

    /** A round from the handle: tapped, then awaited until the controller's state field reads BETTING. */
    public void spin(Group rightPanel, String stateField) throws Exception {
        tap(handle(rightPanel));
        GameController controller = controller();
        LobbyLaunch.await(() -> "BETTING".equals(ReflectionHelpers.<Object>getField(controller, stateField).toString()), 20);
    }

    /** The spin/autoplay handle of the controls' right panel (its last child). */
    public static Actor handle(Group rightPanel) {
        return rightPanel.getChildren().get(rightPanel.getChildren().size - 1);
    }

    @Override
    public void close() {
        try {
            closeGame(true);
        } finally {
            lobby.close();
        }
    }

    /** dropQueued (at the test's end): what stays queued for later on the main looper is dropped. */
    private void closeGame(boolean dropQueued) {
        try {
            host.stop();
        } finally {
            // the game thread's view updates wait on the main looper, which the test does not run
            // while it waits on the game: let it take them before the views are detached
            shadowOf(Looper.getMainLooper()).idle();
            if (dropQueued) {
                // delayed ones would make each view's detaching scan a long queue
                ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
            }
            game.pause().stop().destroy();
        }
    }
}
