/*
 * A single square of the jackpot grid, drawn as a covered tile until it is given a symbol. A
 * reveal either plays the symbol's video over the tile, with stage touch off until
 * EffectCompleteCallback stores the symbol, or goes through RevealTask after a short delay. Both
 * paths end in the grid's onReelRevealed. A reel counts as revealed exactly while its symbol is
 * non-null, and reset covers it again.
 */
package com.bralevo.nativecasino.game.jackpot;

import android.content.Context;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;

public class JackpotReel extends Image {
    private final Context context;
    private final TextureRenderer effectSource;
    private VideoPlayer effect;
    final JackpotGrid owner;
    PowerLevel symbol;

    public JackpotReel(JackpotGrid grid, Context context, TextureRenderer effectSource) {
        super(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/single_square_jackpot.png"));
        this.symbol = null;
        this.context = context;
        this.effectSource = effectSource;
        this.owner = grid;
        addListener(new ReelClickListener(this, grid));
    }

    void reveal(PowerLevel symbol, boolean reveal) {
        if (!reveal) {
            // The quiet path waits 0.2 seconds and then shows the symbol greyed out.
            Timer.schedule(new RevealTask(this, symbol), 0.2f);
            return;
        }
        // Touch stays off for the whole stage until the grid restores it after the reveal.
        getStage().getRoot().setTouchable(Touchable.disabled);
        Vector2 pos = localToStageCoordinates(new Vector2());
        // The video is centered on the reel in stage coordinates and sized to match it.
        this.effect = new VideoPlayer(this.context, this.effectSource, symbol.getAnimationPath(), pos.x + (getWidth() / 2.0f), pos.y + (getHeight() / 2.0f), getWidth(), getHeight(), false, 0, false);
        this.effect.startPlayback(new EffectCompleteCallback(this, symbol));
    }

    void reset() {
        this.symbol = null;
        setDrawable(new TextureRegionDrawable(new TextureRegion(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/single_square_jackpot.png"))));
        // White undoes the grey tint left by a quiet reveal.
        setColor(Color.WHITE);
    }

    public boolean isRevealed() {
        return this.symbol != null;
    }

    PowerLevel getSymbol() {
        return this.symbol;
    }
}
