package com.bralevo.nativecasino.game.slotframework;

import android.app.Activity;
import android.content.Intent;

import casino.android.everestcasino.com.R;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bralevo.nativecasino.gl.HeadlessGameHost;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.lobby.games.NativeGame;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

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

    /** layFiles lays the game's package placeholders (HeadlessGameHost.beforeCreate). */
    public SlotGameStart(String gameId, Class<T> type, Runnable layFiles) throws Exception {
        lobby = new LobbyLaunch();
        lobby.login("alice", "secret1");
        NativeGame slot = (NativeGame) lobby.game(gameId);
        new File(lobby.packagesDir(), slot.getSlug()).mkdirs();
        new File(lobby.packagesDir(), "common").mkdirs();
        lobby.preview(slot);
        lobby.tap(R.id.play_real_btn);
        Intent intent = lobby.nextStarted(10);
        // the win and bonus videos: a one-second clip for every file
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        HeadlessGameHost.beforeCreate(layFiles);
        game = Robolectric.buildActivity(type, intent).setup();
        host = HeadlessGameHost.current();
    }

    /** The player's balance on the game server. */
    public long balance() {
        return lobby.server.account("alice").getBalance();
    }

    /** Touches the middle of the actor through the game's input processor, as a finger does. */
    public void touch(Actor actor, boolean down) {
        host.call(() -> {
            Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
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

    /** The spin/autoplay handle of the controls' right panel (its last child). */
    public static Actor handle(Group rightPanel) {
        return rightPanel.getChildren().get(rightPanel.getChildren().size - 1);
    }

    @Override
    public void close() {
        try {
            host.stop();
        } finally {
            game.pause().stop().destroy();
            lobby.close();
        }
    }
}
