/*
 * Plays the stone-cracking video over every still-hidden cell and, two seconds after the player is
 * prepared, swaps all cells to their prize images so the change lands under the running animation.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.bonus.flow.BonusItem;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

class AllRevealAnimation extends VideoPlayer {

    final DiamondBonusBoard board;
    final BonusItem prizeGrid[][];

    AllRevealAnimation(DiamondBonusBoard board, Context context, TextureRenderer session, String videoUrl, boolean skippable, int layer, boolean background, Rect[] clipRects, BonusItem[]... prizeGrid) {
        super(context, session, videoUrl, skippable, layer, background, clipRects);
        this.board = board;
        this.prizeGrid = prizeGrid;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        super.onPrepared(mp);
        // The delay counts from preparation, not from the end of playback; AllRevealListener
        // reports the end separately.
        Timer.schedule(new AllRevealTask(this), 2.0f);
    }
}
