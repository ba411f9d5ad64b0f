/*
 * Cracking video over a row's hidden cells; it keeps the row and its prizes, and two seconds after
 * preparation schedules RowRevealTask to show them all.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.bonus.flow.BonusItem;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

class RowRevealAnimation extends VideoPlayer {

    final DiamondBonusBoard board;
    final int row;
    /**
     * One prize per column, in the same order as the board's row; cells already revealed ignore
     * theirs.
     */
    final BonusItem prizes[];

    RowRevealAnimation(DiamondBonusBoard board, Context context, TextureRenderer session, String videoUrl, boolean skippable, int layer, boolean background, Rect[] clipRects, int row, BonusItem... prizes) {
        super(context, session, videoUrl, skippable, layer, background, clipRects);
        this.board = board;
        this.row = row;
        this.prizes = prizes;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        super.onPrepared(mp);
        Timer.schedule(new RowRevealTask(this), 2.0f);
    }
}
