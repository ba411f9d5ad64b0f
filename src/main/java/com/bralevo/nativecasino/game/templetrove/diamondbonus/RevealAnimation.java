/*
 * Cracking video for a single picked cell that carries its position and prize, and two seconds
 * after the player is prepared schedules RevealTask to show that prize under the running video.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.bonus.flow.BonusItem;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

class RevealAnimation extends VideoPlayer {

    final DiamondBonusBoard board;
    /**
     * Grid position in the [row][column] order of the board's cells array.
     */
    final int row, column;
    final BonusItem prize;

    RevealAnimation(DiamondBonusBoard board, Context context, TextureRenderer session, String videoUrl, boolean skippable, int layer, boolean background, Rect[] clipRects, int row, int column, BonusItem prize) {
        super(context, session, videoUrl, skippable, layer, background, clipRects);
        this.board = board;
        this.row = row;
        this.column = column;
        this.prize = prize;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        super.onPrepared(mp);
        Timer.schedule(new RevealTask(this), 2.0f);
    }
}
