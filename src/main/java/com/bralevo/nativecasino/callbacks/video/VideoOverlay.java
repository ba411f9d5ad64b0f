/*
 * Draws the renderer's video surfaces and then the big-win label on top with its own SpriteBatch,
 * advancing the label's actions by the frame delta each time. The BigWinLabel is acted on and
 * drawn here by hand, so its count-up only progresses while draw or drawFrame runs every frame.
 * dispose releases the media player and the batch, and a later draw recreates the batch.
 */
package com.bralevo.nativecasino.callbacks.video;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.dimens.CommonDimens;

/**
 * Covers the video with text based widgets
 */
public class VideoOverlay {

    /**
     * Shared renderer; the BigWinLabel creates its surface on this same instance.
     */
    protected TextureRenderer controller;
    protected BigWinLabel bigWin;
    /**
     * Null after dispose until the next draw or drawFrame recreates it.
     */
    private SpriteBatch batch;

    public VideoOverlay(Context context, TextureRenderer renderer, CommonDimens dims, BaseAssetManager assets) {
        this.controller = renderer;
        this.batch = new SpriteBatch();

        bigWin = new BigWinLabel(context, renderer, assets, dims);
    }

    public void draw() {
        // renders single video surface
        controller.drawAll();
        // render text
        if (batch == null)
            batch = new SpriteBatch();
        batch.begin();
        bigWin.draw(batch, 1.0f);
        // Acting after drawing means that changes made by this frame's actions appear on the next
        // frame.
        bigWin.act(Gdx.graphics.getDeltaTime());
        batch.end();
    }

    /**
     * Like draw, but asks the renderer to draw only the given zOrder.
     */
    public void drawFrame(int zOrder) {
        controller.drawZOrder(zOrder);
        // render text
        if (batch == null)
            batch = new SpriteBatch();
        batch.begin();
        bigWin.draw(batch, 1.0f);
        bigWin.act(Gdx.graphics.getDeltaTime());
        batch.end();
    }

    public void dispose() {
        // Releases the media player without hiding the label or removing the video's renderer
        // layers.
        if (bigWin != null)
            bigWin.releasePlayer();
        // Some screens call this on pause and draw again after resume, so the batch is made anew.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }

    /**
     * The callback runs on the libGDX thread after a non-looping video completes or fails to
     * start.
     */
    public void showBigWin(long winAmount, Callback finishCallback) {
        bigWin.showWinWithListener(winAmount, finishCallback);
    }

    public void showWin(long winAmount) {
        bigWin.showWin(winAmount);
    }
}
