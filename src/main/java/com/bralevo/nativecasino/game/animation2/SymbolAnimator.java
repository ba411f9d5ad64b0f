/*
 * Plays video clips over the slot grid for wild columns, winning lines, scatter and bonus hits,
 * and draws a border over each highlighted cell. Each present or apply call stores the caller's
 * listener and collects cell indices and their rectangles into one of two Snapshots. It then opens
 * a player through startPlayer and starts every player in the shared list. Clips end through
 * CompletionHandler and PlaybackFinisher. The wild Snapshot keeps its cells until close(), so
 * later wins skip columns already covered by a wild clip.
 */
package com.bralevo.nativecasino.game.animation2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.Surface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.TempleTroveDimens;
import com.bralevo.nativecasino.game.model.BonusData;
import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.widget.animation.BoardController;
import com.bralevo.nativecasino.game.widget.animation.ListListener;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;
import com.bralevo.nativecasino.game.slots.symbols.TempleTroveSymbol;
import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;
import com.bralevo.nativecasino.gl.texture.TextureCallback;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

import java.io.IOException;
import java.util.ArrayList;

public class SymbolAnimator extends BoardController {
    /**
     * Cell centres in symbol units, indexed column by column: index i is in column i / 3, and
     * within a column index 0 has the highest y (2.5) and index 2 the lowest (0.5).
     */
    private static final float[] cellXOffsets = new float[]{
            0.5f, 0.5f, 0.5f, 1.5f, 1.5f, 1.5f, 2.5f, 2.5f, 2.5f, 3.5f, 3.5f, 3.5f, 4.5f, 4.5f, 4.5f
    };
    private static final float[] cellYOffsets = new float[]{
            2.5f, 1.5f, 0.5f, 2.5f, 1.5f, 0.5f, 2.5f, 1.5f, 0.5f, 2.5f, 1.5f, 0.5f, 2.5f, 1.5f, 0.5f
    };

    /**
     * Video layers are created and removed by clip path, so a Snapshot's text also serves as its
     * layer key.
     */
    TextureRenderer mediaManager;
    private TextureCallback soundListener = new SoundEventListener(this);
    ListListener callback;
    private Context context;
    /**
     * Prepared players not yet finished; PlaybackFinisher removes each one before releasing it,
     * and every present call starts all entries.
     */
    Array<MediaPlayer> players = new Array<MediaPlayer>();

    private int symbolWidth;
    private int symbolHeight;
    private int screenWidth;
    private int screenHeight;
    /**
     * Pixel centre of each of the 15 cells; symbolOrigins holds the matching corner at centre
     * minus half a symbol, which draw uses.
     */
    private Vector2[] symbolPositions;
    private Vector2[] symbolOrigins;

    private Texture borderTexture;

    /**
     * Cells under a wild clip; only close() clears them, so isColumnWild keeps excluding those
     * columns across spins.
     */
    private Snapshot wildEffect;
    /**
     * Cells and clip path of the current win, scatter or bonus clip; emptying it is what lets
     * checkFinished dismiss.
     */
    Snapshot winEffect;

    public SymbolAnimator(Context context, TextureRenderer mediaManager, Vector2 slotPosition) {
        super();
        this.context = context;
        this.mediaManager = mediaManager;
        TempleTroveDimens dimens = Services.getSoundAssets();
        float offsetX = slotPosition.x;
        float offsetY = slotPosition.y;
        symbolWidth = dimens.symbolWidth;
        symbolHeight = dimens.symbolHeight;
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();

        symbolPositions = new Vector2[cellXOffsets.length];
        symbolOrigins = new Vector2[cellXOffsets.length];
        borderTexture = TempleTroveGame.getInstance().getTexture("temple_trove/symbols/border_over_symbol.png");
        wildEffect = new Snapshot();
        wildEffect.text = "temple_trove/animations/110802_MP_WILD.mp4";
        winEffect = new Snapshot();
        // Gap between adjacent columns: the slot width left over after five symbols, split over
        // four gaps.
        float marginX = (dimens.slotWidth - dimens.symbolWidth * 5) / 4;
        for (int i = 0; i < symbolPositions.length; i++) {
            // For i = 7: column 7 / 3 = 2 and offsets (2.5, 1.5), so x = 2.5 * symbolWidth +
            // offsetX + 2 * marginX and y = 1.5 * symbolHeight + offsetY.
            symbolPositions[i] = new Vector2(cellXOffsets[i] * symbolWidth + offsetX + (i / 3) * marginX,
                    cellYOffsets[i] * symbolHeight + offsetY);
            // cpy leaves the centre untouched; the halves use integer division, so a width of 101
            // shifts by 50.
            symbolOrigins[i] = symbolPositions[i].cpy().add(-symbolWidth / 2, -symbolHeight / 2);
        }
    }

    /**
     * Plays one looping wild clip over a full-column rectangle for each newly wild column. If no
     * new column is found, it dismisses the listener at once.
     */
    @Override
    public void applySymbols(int[] symbols, ListListener callback) {
        this.callback = callback;
        ArrayList<Rect> wildFrames = new ArrayList<Rect>();
        for (int i = 0; i < symbols.length; i++) {
            if (symbols[i] == TempleTroveSymbol.WILD.getId()) {
                // wildEffect.items grows inside this loop, so only the first wild of a column is
                // added. Wilds at 3 and 5 add 3, then 5 is skipped because column 1 is already
                // wild.
                if (!isColumnWild(i / 3)) {
                    Rect bounds = columnRect(i);
                    wildEffect.items.add(i);
                    wildFrames.add(bounds);
                }
            }
        }
        if (wildFrames.size() > 0) {
            SlotSoundManager.getInstance().playSymbol(TempleTroveSymbol.WILD);
            startPlayer(wildEffect, wildFrames, true, true);
            for (MediaPlayer player : players) {
                player.start();
            }
        } else {
            callback.onDismiss();
        }
    }

    /**
     * Highlights the first getCount() positions of the winning line, leaving out wild cells and
     * cells in wild columns. When nothing is left, no clip is opened, but the players already in
     * the list are still started.
     */
    @Override
    public void presentSpin(WinLine winLine, int[] symbols, boolean withAnimation, ListListener callback) {
        this.callback = callback;
        String assetName = TempleTroveGame.getInstance().getAnimationPath(winLine.getAnimationType());
        ArrayList<Rect> winFrames = new ArrayList<Rect>();
        winEffect.text = assetName;
        for (int i = 0; i < winLine.getCount(); i++) {
            int position = winLine.getPayLine().getPositions()[i];
            // skip wild symbols and positions in columns already covered by the wild animation
            if (symbols[position] != TempleTroveSymbol.WILD.getId()) {
                if (!isColumnWild(position / 3)) {
                    Rect bounds = symbolRect(position);
                    winEffect.items.add(position);
                    winFrames.add(bounds);
                }
            }
        }
        if (winFrames.size() > 0) {
            startPlayer(winEffect, winFrames, true, false);
        }
        for (MediaPlayer player : players) {
            player.start();
        }
    }

    /**
     * Scatter cells in wild columns are dropped, and the clip is opened even when no rectangle is
     * left.
     */
    @Override
    public void presentResult(BonusData bonusData, ListListener callback) {
        this.callback = callback;
        String assetName = TempleTroveGame.getInstance().getAnimationPath(TempleTroveSymbol.SCATTER);
        winEffect.text = assetName;
        ArrayList<Rect> winFrames = new ArrayList<Rect>();
        for (int i = 0; i < bonusData.getCount(); i++) {
            int position = bonusData.getPositions()[i];
            if (!isColumnWild(position / 3)) {
                winEffect.items.add(position);
                winFrames.add(symbolRect(position));
            }
        }
        startPlayer(winEffect, winFrames, true, false);
        for (MediaPlayer player : players) {
            player.start();
        }
    }

    /**
     * Bonus cells are all highlighted; no wild-column filter applies.
     */
    @Override
    public void present(FeatureInfo featureInfo, ListListener callback) {
        this.callback = callback;
        String assetName = TempleTroveGame.getInstance().getAnimationPath(TempleTroveSymbol.BONUS);
        winEffect.text = assetName;
        ArrayList<Rect> winFrames = new ArrayList<Rect>();
        for (int i = 0; i < featureInfo.getReelPositions().length; i++) {
            int position = featureInfo.getReelPositions()[i];
            winEffect.items.add(position);
            winFrames.add(symbolRect(position));
        }
        startPlayer(winEffect, winFrames, true, false);
        for (MediaPlayer player : players) {
            player.start();
        }
    }

    /**
     * Prepares a player for the Snapshot's clip, draws it onto a full-screen surface limited to
     * the given frames and adds it to players, without starting it. isInfinityLoop selects the
     * completion path and leaves out the texture listener.
     */
    private void startPlayer(Snapshot snapshot, ArrayList<Rect> frames, boolean isOverSymbols, boolean isInfinityLoop) {
        MediaPlayer player = new MediaPlayer();
        try {
            // When isDebugAssets holds, the clip is read through a descriptor, which is closed
            // once setDataSource has its range; otherwise it comes from a resolved URI.
            if (AssetResolver.isDebugAssets()) {
                AssetFileDescriptor asset = AssetResolver.openAssetDescriptor(context, snapshot.text);
                try {
                    player.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                } finally {
                    asset.close();
                }
            } else {
                player.setDataSource(context, AssetResolver.resolveUri(snapshot.text));
            }
            // prepare() runs synchronously; on IOException the player is released without ever
            // entering players.
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            // as PlaybackFinisher: a looping clip dismisses at once, a one-shot clip empties its cells
            if (isInfinityLoop) {
                callback.onDismiss();
            } else {
                snapshot.items.clear();
                checkFinished();
            }
            return;
        }
        // Only one-shot clips get soundListener, so only they report texture updates as onSubmit.
        Surface surface = mediaManager.createSurface(snapshot.text, -1, screenWidth, screenHeight, isOverSymbols, isInfinityLoop ? null : soundListener, frames.toArray(new Rect[frames.size()]));
        players.add(player);
        player.setSurface(surface);
        player.setOnCompletionListener(new CompletionHandler(this, isInfinityLoop, snapshot));
        player.setOnErrorListener(new PlaybackErrorLogger(this, snapshot));
    }

    // util methods

    private Rect symbolRect(int i) {
        // Left and right are the centre minus and plus half a width; top is the centre plus half a
        // height, so top holds the larger y.
        return new Rect((int) (symbolPositions[i].x - symbolWidth / 2),
                (int) (symbolPositions[i].y + (symbolHeight / 2)),
                (int) (symbolPositions[i].x + symbolWidth / 2),
                (int) (symbolPositions[i].y - (symbolHeight / 2)));
    }

    private Rect columnRect(int i) {
        // Middle cell of i's column: i = 5 gives (5 / 3) * 3 + 1 = 4, as do i = 3 and i = 4.
        int middleRowPosition = ((i / 3) * 3) + 1;
        // the column area is three symbols high, centred on the middle row
        return new Rect((int) (symbolPositions[middleRowPosition].x - symbolWidth / 2),
                (int) (symbolPositions[middleRowPosition].y + symbolHeight * 1.5),
                (int) (symbolPositions[middleRowPosition].x + symbolWidth / 2),
                (int) (symbolPositions[middleRowPosition].y - symbolHeight * 1.5));
    }

    private boolean isColumnWild(int column) {
        boolean flag = false;
        // Only wild clip cells count here; winEffect cells are never checked.
        for (Integer loc : (Iterable<Integer>) wildEffect.items) {
            if (loc / 3 == column) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    final void checkFinished() {
        // Only an empty win Snapshot dismisses, so its cells must be cleared first, as
        // PlaybackFinisher and the startPlayer failure path do.
        if (winEffect.items.size == 0) {
            callback.onDismiss();
        }
    }

    public void draw(Batch b) {
        // begin and end are called here, so the batch must not already be drawing.
        b.begin();
        for (int i : (Iterable<Integer>) winEffect.items) {
            b.draw(borderTexture, symbolOrigins[i].x, symbolOrigins[i].y);
        }
        b.end();
    }

    /**
     * Releases players without stopping them and drops the win layer and cells, but keeps
     * wildEffect, so wild columns stay excluded.
     */
    public void releaseAll() {
        for (MediaPlayer player : players) {
            player.release();
        }
        players.clear();
        mediaManager.removeLayers(winEffect.text);
        winEffect.items.clear();
    }

    /**
     * Stops and releases every player, removes both clip layers and empties both Snapshots,
     * resetting the wild-column state that releaseAll keeps.
     */
    @Override
    public void close() {
        for (MediaPlayer player : players) {
            player.stop();
            player.release();
        }
        players.clear();
        mediaManager.removeLayers(winEffect.text);
        winEffect.items.clear();
        mediaManager.removeLayers(wildEffect.text);
        wildEffect.items.clear();
    }

}
