/*
 * Runs the jackpot pick board: a 5 by 4 grid of reels fed from a queue of symbols taken from the
 * response. The first three revealed reels that match the response's winning level end the round.
 * applyResult loads the queue, reshuffles the random reveal order and resets every reel. Each
 * reveal then calls back onReelRevealed, which counts matches, chains further reveals and restores
 * touch. After the third match it stops the panel timer, highlights the level and posts a task
 * that plays the winning animation over the matching reels, which SoundStopTask stops seven
 * seconds later.
 */
package com.bralevo.nativecasino.game.jackpot;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.Surface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class JackpotGrid {
    private final Context context;
    /**
     * Matches needed to win; onReelRevealed and spin both work with the same count of 3.
     */
    private final int matchesToWin = 3;
    private final JackpotReel[][] reels;
    /**
     * Symbols in reveal order; every reveal pops one through nextSymbol, whichever reel it lands
     * on.
     */
    private LinkedList pendingSymbols = new LinkedList();
    /**
     * All 20 reels, in an order that is shuffled each round and used to pick random unrevealed
     * reels.
     */
    private final List<JackpotReel> reelOrder;
    private final float stopDelay = 7.0f;
    /**
     * While true, reveals keep chaining automatically and touch is not restored after a reveal.
     */
    private boolean locked = false;
    PowerLevel result;
    /**
     * Reels revealed with the winning symbol, never more than three.
     */
    private List revealedReels;
    final JackpotPanel screen;
    final TextureRenderer effectSource;
    /**
     * Player for the winning animation; SoundStopTask releases it and sets it back to null.
     */
    MediaPlayer player;

    public JackpotGrid(JackpotPanel panel, Context ctx, TextureRenderer source) {
        this.revealedReels = new LinkedList();
        // Outer index x has 5 entries and inner index y has 4, giving 20 reels.
        this.reels = (JackpotReel[][]) Array.newInstance(JackpotReel.class, new int[]{5, 4});
        this.reelOrder = new LinkedList();
        this.screen = panel;
        this.context = ctx;
        this.effectSource = source;
        for (int x = 0; x < this.reels.length; x++) {
            for (int y = 0; y < this.reels[x].length; y++) {
                this.reels[x][y] = new JackpotReel(this, ctx, source);
                this.reelOrder.add(this.reels[x][y]);
            }
        }
    }

    public void applyResult(MarvelJackpotGameResponseInfo response) {
        // Clearing first drops any symbols left over from an earlier round.
        this.pendingSymbols.clear();
        this.pendingSymbols.addAll(response.getReelInfo());
        Collections.shuffle(this.reelOrder);
        for (int x = 0; x < this.reels.length; x++) {
            for (int y = 0; y < this.reels[x].length; y++) {
                this.reels[x][y].reset();
            }
        }
        this.locked = false;
        // Emptying the list restarts the match count at zero for the new result.
        this.revealedReels.clear();
        this.result = PowerLevel.fromLevel(response.getWinninglevel());
    }

    /**
     * Pops the head of the queue; LinkedList.pop throws NoSuchElementException once the queue is
     * empty.
     */
    PowerLevel nextSymbol() {
        return PowerLevel.fromLevel(((Integer) this.pendingSymbols.pop()).intValue());
    }

    JackpotReel[][] getReels() {
        return this.reels;
    }

    /**
     * Reveals one random unrevealed reel with its video, but only if touch is still enabled and
     * fewer than three reels have matched. It then locks the grid and disables touch, so
     * onReelRevealed keeps chaining reveals from then on.
     */
    public void spin() {
        if (this.screen.getRoot().getTouchable().equals(Touchable.enabled) && this.revealedReels.size() < 3) {
            revealAsync(findRandomUnrevealedReel(), true);
        }
        this.locked = true;
        this.screen.getRoot().setTouchable(Touchable.disabled);
    }

    public void onReelRevealed(JackpotReel reel) {
        // A reel counts only if its symbol equals the winning level and fewer than three reels
        // have matched, so matching symbols shown after the win are not added.
        if (reel.getSymbol().equals(this.result) && this.revealedReels.size() < 3) {
            this.revealedReels.add(reel);
            if (this.revealedReels.size() == 3) {
                this.screen.stopTimer();
                this.screen.highlightLevel(this.result);
                this.locked = true;
                // playSound runs from a posted timer task rather than inside this callback.
                Timer.post(new SpinDelayTask(this));
            }
        }
        // While symbols remain, each callback after a win reveals the next unrevealed reel in grid
        // order without the video. Before a win, a locked grid keeps revealing random reels with
        // the video.
        if (!this.pendingSymbols.isEmpty()) {
            if (this.revealedReels.size() >= 3) {
                revealAsync(findUnrevealedReel(), false);
            } else if (this.locked) {
                revealAsync(findRandomUnrevealedReel(), true);
            }
        }
        // An unlocked grid gets touch back after each reveal so the player can pick the next reel.
        if (!this.locked) {
            this.screen.getRoot().setTouchable(Touchable.enabled);
        }
    }

    /**
     * Scans the outer index first, then the inner one, and returns the first unrevealed reel, or
     * null when every reel is revealed.
     */
    private JackpotReel findUnrevealedReel() {
        for (int x = 0; x < this.reels.length; x++) {
            for (int y = 0; y < this.reels[x].length; y++) {
                if (!this.reels[x][y].isRevealed()) {
                    return this.reels[x][y];
                }
            }
        }
        return null;
    }

    /**
     * Follows the shuffled order, so the pick differs from round to round; it returns null when
     * every reel is revealed.
     */
    private JackpotReel findRandomUnrevealedReel() {
        for (JackpotReel reel : this.reelOrder) {
            if (!reel.isRevealed()) {
                return reel;
            }
        }
        return null;
    }

    /**
     * The symbol is taken when the posted runnable runs, not at the time of posting.
     */
    private void revealAsync(JackpotReel r, boolean reveal) {
        Gdx.app.postRunnable(new ReelRevealRunnable(this, r, reveal));
    }

    /**
     * Builds a looping MediaPlayer for the winning level's animation asset and renders it onto a
     * surface limited to the matching reels' areas. It then schedules SoundStopTask seven seconds
     * later.
     */
    final void playSound() {
        this.player = new MediaPlayer();
        try {
            if (AssetResolver.isDebugAssets()) {
                AssetFileDescriptor descriptor = AssetResolver.openAssetDescriptor(this.context, this.result.getAnimationPath());
                try {
                    this.player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                } finally {
                    descriptor.close();
                }
            } else {
                this.player.setDataSource(this.context, AssetResolver.resolveUri(this.result.getAnimationPath()));
            }
            // One region per winning reel; top is the upper edge in stage coordinates (y grows upward).
            Rect[] regions = new Rect[this.revealedReels.size()];
            for (int i = 0; i < this.revealedReels.size(); i++) {
                Vector2 coords = ((JackpotReel) this.revealedReels.get(i)).localToStageCoordinates(new Vector2());
                // The Rect arguments are left, top, right and bottom; a reel at stage (100, 200)
                // sized 80 by 90 gives 100, 290, 180, 200.
                regions[i] = new Rect((int) coords.x, (int) (((JackpotReel) this.revealedReels.get(i)).getHeight() + coords.y), (int) (((JackpotReel) this.revealedReels.get(i)).getWidth() + coords.x), (int) coords.y);
            }
            Surface s = this.effectSource.createSurface(this.result.getAnimationPath(), 1, false, regions);
            this.player.setSurface(s);
            this.player.setLooping(true);
            this.player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.player.setOnPreparedListener(new PlaybackStartListener(this));
        Timer.schedule(new SoundStopTask(this), 7.0f);
    }
}
