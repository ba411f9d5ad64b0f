/*
 * Lays out five reel strips side by side, each built from one row of the stop grid and given its
 * own DOWN and UP buttons. The row reports each strip's current index as the stops and compares
 * itself with a new grid by content. It can also scroll a leading run of strips to one symbol.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;

import java.util.ArrayList;
import java.util.Arrays;

public class ReelRow extends Group {

    private int[][] cheats;
    private Array<ReelStrip> reels;
    BaseAssetManager assets;
    private ReelStrip reel1;
    private ReelStrip reel2;
    private ReelStrip reel3;
    private ReelStrip reel4;
    private ReelStrip reel5;

    public ReelRow(int[][] cheats, GameConfig config, TextureProvider textures, BaseAssetManager assets) {
        this.cheats = cheats;
        this.assets = assets;
        reels = new Array<ReelStrip>();
        // The grid must have at least five rows. Each strip starts where the previous one ends.
        reel1 = new ReelStrip(cheats[0], config, textures);
        reel1.setX(0);
        addActor(reel1);
        reels.add(reel1);
        addActor(new DownButton(this, reel1));
        addActor(new UpButton(this, reel1));

        reel2 = new ReelStrip(cheats[1], config, textures);
        reel2.setX(reel1.getX() + reel1.getWidth());
        addActor(reel2);
        reels.add(reel2);
        addActor(new DownButton(this, reel2));
        addActor(new UpButton(this, reel2));

        reel3 = new ReelStrip(cheats[2], config, textures);
        reel3.setX(reel2.getX() + reel2.getWidth());
        addActor(reel3);
        reels.add(reel3);
        addActor(new DownButton(this, reel3));
        addActor(new UpButton(this, reel3));

        reel4 = new ReelStrip(cheats[3], config, textures);
        reel4.setX(reel3.getX() + reel3.getWidth());
        addActor(reel4);
        reels.add(reel4);
        addActor(new DownButton(this, reel4));
        addActor(new UpButton(this, reel4));

        reel5 = new ReelStrip(cheats[4], config, textures);
        reel5.setX(reel4.getX() + reel4.getWidth());
        addActor(reel5);
        reels.add(reel5);
        addActor(new DownButton(this, reel5));
        addActor(new UpButton(this, reel5));

        // Height is the strips' bounce distance, and the row is vertically centred: a 720 px
        // screen with distance 480 puts it at y 120. The width treats all five strips as wide as
        // the first.
        setBounds(
                0,
                (Gdx.graphics.getHeight()-reel1.getBounceDistance())/2f,
                reel1.getWidth()*5f,
                reel1.getBounceDistance()
        );
    }

    /**
     * Arrays.deepEquals compares nested values, so a new array with equal contents counts as the
     * same grid.
     */
    public boolean isDifferent(int[][] cheat) {
        return !Arrays.deepEquals(cheats, cheat);
    }

    /**
     * Scrolls strips 0 to reelCount - 1; a count above five makes reels.get throw.
     */
    public void broadcastSymbol(Symbol symbol, int reelCount) {
        for (int i=0;i<reelCount;i++) {
            ReelStrip reelStrip = reels.get(i);
            reelStrip.scrollToSymbol(symbol);
        }
    }

    public ArrayList<Integer> getStops() {
        ArrayList<Integer> result = new ArrayList<>();
        for(ReelStrip strip: reels) {
            result.add(strip.getCurrentIndex());
        }
        return result;
    }
}
