/*
 * Plays a centred, non-looping, transparent win video and counts a money label up to the win
 * amount over it. showWinWithListener stores the amount and starts asynchronous playback. Once the
 * media is prepared, onPrepared queues actions that run CountUpTask twenty times and then
 * FinalAmountTask, and these tasks read and advance the shared label, step and winAmount fields.
 */
package com.bralevo.nativecasino.callbacks.video;

import android.content.Context;
import android.media.MediaPlayer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.dimens.CommonDimens;

public class BigWinLabel extends VideoPlayer {
    /**
     * Child actor, so Group.act on this player also advances the label's queued actions.
     */
    Label label;
    /**
     * Count-up tick index, reset to 0 in onPrepared and advanced by each CountUpTask run.
     */
    int step;
    long winAmount;

    public BigWinLabel(Context context, TextureRenderer renderer, BaseAssetManager assets, CommonDimens dims) {
        // Layer 0, no looping, transparent surface, sized from dims and centred on the screen.
        super(context, renderer, "common/video/BigWin.mp4", dims.bigWinWidth, dims.bigWinHeight, false, 0, true);
        label = new Label("", new Label.LabelStyle(assets.getFont("common/fonts/big_win_fnt.fnt"), Color.WHITE));
        addActor(label);
    }

    /**
     * Shows win message without a completion callback
     */
    public void showWin(long amount) {
        showWinWithListener(amount, null);
    }

    /**
     * Shows video with win message in centre
     */
    public void showWinWithListener(long amount, Callback callback) {
        this.winAmount = amount;
        super.startPlaybackAsync(callback);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        final int steps = 20;
        // Integer division, e.g. 1005 over 20 steps gives 50, so the ticks show 0 to 950 and the
        // final task shows 1005; amounts below 20 give 0, so every tick shows 0.
        final long amountIncrement = winAmount / steps;
        step = 0;
        label.setText("");
        // Waits 1.5 s, runs 20 ticks 0.025 s apart (0.5 s in total), then sets the final amount;
        // this timing follows act calls, not the video clock.
        label.addAction(
                Actions.sequence(Actions.delay(1.5f),
                        Actions.repeat(steps, Actions.delay(0.5f / steps, Actions.run(new CountUpTask(this, amountIncrement)))),
                        Actions.run(new FinalAmountTask(this)))
        );
        // Starts playback and makes this group visible, which draw checks.
        super.onPrepared(mediaPlayer);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draws only the label, not other children; the video itself is drawn through the
        // renderer.
        if (isVisible()) {
            label.draw(batch, parentAlpha);
        }
    }
}
