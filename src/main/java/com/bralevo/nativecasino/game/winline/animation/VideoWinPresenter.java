/*
 * Plays payout animations over the reels. Each winning cell goes either to one of three
 * WinAnimator sprite animators or into a screen rectangle for an MP4 that a MediaPlayer plays onto
 * a TextureRenderer surface. presentSpin and presentResult set the listener, start every queued
 * player and animator, then call notifyIfIdle, which sends onDismiss at once if nothing is
 * running. Each player stays in players until its completion task removes and releases it on the
 * rendering thread. Those tasks and the animators' clear callback re-check idleness, so onDismiss
 * follows the last one to stop.
 */
package com.bralevo.nativecasino.game.winline.animation;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.Surface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.IronMan2Dimens;
import com.bralevo.nativecasino.game.marvel.MarvelSymbol;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;
import com.bralevo.nativecasino.game.model.BonusData;
import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.widget.animation.BoardController;
import com.bralevo.nativecasino.game.widget.animation.ListListener;
import com.bralevo.nativecasino.game.widget.animation.WinAnimator;
import com.bralevo.nativecasino.game.widget.animation.WinListener;
import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

import java.io.IOException;
import java.util.ArrayList;

/**
 * <p>
 * Object that handles video payout animations for reels.
 * </p>
 *
 */
public class VideoWinPresenter extends BoardController {

    /**
     * Gives each of the 15 cells its centre in symbol widths, numbered down each column. Index i
     * lies in column i / 3, so index 7 gets 2.5, the middle column.
     */
    private static final float[] columnOffsets = { 0.5f, 0.5f, 0.5f, 1.5f, 1.5f, 1.5f, 2.5f, 2.5f, 2.5f, 3.5f, 3.5f,
            3.5f, 4.5f, 4.5f, 4.5f };

    /**
     * Gives each cell its centre in symbol heights. An i % 3 of 0, 1 or 2 gives 2.5, 1.5 or 0.5,
     * so index 0 has the highest centre in column 0 and index 2 the lowest.
     */
    private static final float[] rowOffsets = { 2.5f, 1.5f, 0.5f, 2.5f, 1.5f, 0.5f, 2.5f, 1.5f, 0.5f, 2.5f, 1.5f, 0.5f,
            2.5f, 1.5f, 0.5f };

    private Context context;
    private TextureRenderer videoRenderer;

    /**
     * These are ints, so symbolWidth / 2 below drops the remainder: 151 / 2 is 75.
     */
    private int symbolWidth, symbolHeight;
    private int screenWidth, screenHeight;

    /**
     * Holds the absolute centre of each cell, filled in the constructor from the two offset
     * tables.
     */
    private Vector2[] symbolPositions;

    private VideoPlayer lightningVideo, lightningLongVideo;
    /**
     * Picks the clip for the next playLightning call; false picks the short one.
     */
    private boolean useLongAnimation;
    
    private WinAnimator wildAnimator;
    private WinAnimator wildWildAnimator;
    private WinAnimator sevenAnimator;

    /**
     * Holds the listener of the latest presentation, package-visible for PresenterCallback. It
     * must be set before any idle check runs, since notifyIfIdle calls it without a null check.
     */
    ListListener listener;
    
    /**
     * Keeps one entry per successful playVideo call, duplicates included, so that the renderer
     * layers keyed by each path can be removed later.
     */
    private Array<String> loadedFiles = new Array<String>();
    /**
     * Holds the prepared or running video players, package-visible so PlayerReleaseTask can drop
     * finished ones. While the list is not empty, isIdle is false.
     */
    Array<MediaPlayer> players = new Array<MediaPlayer>();

    /**
     * All three animators share this callback, so their highlight and clear events pass through
     * this presenter.
     */
    private WinListener callback = new PresenterCallback(this);

    /**
     * @param videoRenderer
     *            used to render video.
     */
    public VideoWinPresenter(Context context, TextureRenderer videoRenderer, Vector2 reelsOrigin) {
        this.context = context;
        this.videoRenderer = videoRenderer;
        IronMan2Dimens dimens = Services.getTableAssets();
        // Moves the reel origin by the table padding so cell centres are measured from inside it.
        float originX = reelsOrigin.x + dimens.slotPaddingLeft;
        float originY = reelsOrigin.y + dimens.slotPaddingBottom;

        symbolWidth = dimens.symbolWidth;
        symbolHeight = dimens.symbolHeight;
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();

        // initialization
        symbolPositions = new Vector2[columnOffsets.length];
        for (int i = 0; i < symbolPositions.length; ++i) {
            // With origin (40, 60) and 100 x 120 cells, index 7 lands at (40 + 2.5*100, 60 +
            // 1.5*120), which is (290, 240).
            symbolPositions[i] = new Vector2(originX + columnOffsets[i] * symbolWidth, originY + rowOffsets[i]
                    * symbolHeight);
        }

        // lightning video
        lightningVideo = new VideoPlayer(context, videoRenderer, "iron_man2/animations/lightning.mp4",
                symbolPositions[7].x, symbolPositions[7].y, dimens.lightAnimationWidth, dimens.lightAnimationHeight,
                false, 0, true);
        // Both clips share the centre of cell 7 and the same size, so switching between them does
        // not move the effect.
        lightningLongVideo = new VideoPlayer(context, videoRenderer, "iron_man2/animations/lightning_long.mp4",
                symbolPositions[7].x, symbolPositions[7].y, dimens.lightAnimationWidth, dimens.lightAnimationHeight,
                false, 0, true);
        
        // win animators
        wildAnimator = new WinAnimator(1 / 30f, IronMan2Assets.getInstance().getWildWinFrames(), symbolPositions,
                callback);
        // Every animator gets the same position table and callback, so a cell index passed to
        // select refers to the same entry of symbolPositions in each.
        wildWildAnimator = new WinAnimator(1 / 30f, IronMan2Assets.getInstance().getWildSubstituteFrames(),
                symbolPositions, callback);
        sevenAnimator = new WinAnimator(2f / 31f, IronMan2Assets.getInstance().getReactorWinFrames(), symbolPositions,
                callback);
    }

    /**
     * <p>
     * Plays alternate lightning bolt animations.
     * </p>
     *
     * @param completion
     *            object to call when playback is finished.
     */
    public void playLightning(Callback completion) {
        // The flag flips before playback, so calls alternate short, long, short and so on,
        // starting with the short clip on a new presenter.
        if (!useLongAnimation) {
            useLongAnimation = true;
            lightningVideo.startPlaybackAsync(completion);
        } else {
            useLongAnimation = false;
            lightningLongVideo.startPlaybackAsync(completion);
        }
    }

    @Override
    public void presentSpin(WinLine lineWin, int[] state, boolean combo, ListListener listener) {
        // Stored first, because notifyIfIdle at the end and callbacks from earlier players or
        // animators report to this listener.
        this.listener = listener;
        String path = IronMan2Assets.getInstance().getAnimationPath(lineWin.getSymbol());
        ArrayList<Rect> videoWinTargets = new ArrayList<Rect>();
        // Only the first getCount positions of the pay line are winning cells.
        for (int i = 0; i < lineWin.getCount(); ++i) {
            int symbolIndex = lineWin.getPayLine().getPositions()[i];
            // Branch order matters. Cell 7 in a combo always goes to sevenAnimator, even on a WILD
            // line; otherwise a WILD line uses wildAnimator, a wild cell on another line uses
            // wildWildAnimator, and any other cell becomes a video rectangle. Example: a WILD line
            // over cells 1, 7, 13 with combo set sends cell 7 to sevenAnimator and cells 1 and 13
            // to wildAnimator, and no video is made.
            if (symbolIndex == 7 && combo) {
                sevenAnimator.select(symbolIndex);
            } else if (lineWin.getSymbol() == MarvelSymbol.WILD) {
                wildAnimator.select(symbolIndex);
            } else if (state[symbolIndex] == MarvelSymbol.WILD.getId() && lineWin.getSymbol() != MarvelSymbol.WILD) {
                wildWildAnimator.select(symbolIndex);
            } else {
                videoWinTargets.add(getWinRect(symbolIndex, state, (MarvelSymbol)lineWin.getSymbol()));
            }
        }
        // One player and one surface serve all the video cells of the line; no player is made when
        // every cell went to an animator.
        if (videoWinTargets.size() > 0) {
            playVideo(path, videoWinTargets);
        }
        // Starts every listed player, including any from an earlier presentation that has not yet
        // completed.
        for (MediaPlayer mp : players) {
            mp.start();
        }
        wildAnimator.start();
        wildWildAnimator.start();
        sevenAnimator.start();
        // Sends onDismiss right away if, after these starts, no player remains and no animator
        // reports playing.
        notifyIfIdle();
    }

    @Override
    public void present(FeatureInfo featureInfo, ListListener listener) {

    }

    @Override
    public void presentResult(BonusData bonusData, ListListener listener) {
        this.listener = listener;
        // A free-game bonus uses its own clip; otherwise the scatter symbol's animation path is
        // used.
        String path = bonusData.isFreeGame() ? "iron_man2/animations/ScatterFG.mp4"
                : IronMan2Assets.getInstance().getAnimationPath((com.bralevo.nativecasino.game.model.Symbol)MarvelSymbol.SCATTER);
        ArrayList<Rect> videoWinTargets = new ArrayList<Rect>();
        for (int i = 0; i < bonusData.getCount(); ++i) {
            int symbolIndex = bonusData.getPositions()[i];
            // Builds a one-cell rectangle around each scatter's centre, the same shape
            // getSymbolRect builds, with the top at the larger y.
            videoWinTargets.add(new Rect((int)(symbolPositions[symbolIndex].x - symbolWidth / 2),
                    (int)(symbolPositions[symbolIndex].y + symbolHeight / 2),
                    (int)(symbolPositions[symbolIndex].x + symbolWidth / 2),
                    (int)(symbolPositions[symbolIndex].y - symbolHeight / 2)));
        }
        // Unlike in presentSpin, playVideo runs without checking whether any target was added.
        playVideo(path, videoWinTargets);
        for (MediaPlayer mp : players) {
            mp.start();
        }
        notifyIfIdle();
    }

    private void playVideo(String path, ArrayList<Rect> videoWinTargets) {
        // The player is prepared here but started by the caller, so all players of one
        // presentation start together.
        MediaPlayer mp = new MediaPlayer();
        try {
            // Debug assets are read through an AssetFileDescriptor offset and length; otherwise
            // the path is resolved to a Uri. The descriptor may be closed once setDataSource
            // returns.
            if (AssetResolver.isDebugAssets()) {
                AssetFileDescriptor afd = AssetResolver.openAssetDescriptor(context, path);
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else {
                mp.setDataSource(context, AssetResolver.resolveUri(path));
            }
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the player is released before anything is registered, so no surface,
            // layer or players entry exists and idleness is unaffected.
            mp.release();
            return;
        }
        // Creates one full-screen surface per clip, keyed by path, which removeLayers later uses,
        // and given this win's target rectangles.
        Surface surface = videoRenderer.createSurface(path, -1, screenWidth, screenHeight, true,
                videoWinTargets.toArray(new Rect[videoWinTargets.size()]));
        loadedFiles.add(path);

        // Added before the listeners are set; when this player completes, PlayerReleaseTask
        // removes it again.
        players.add(mp);
        mp.setSurface(surface);

        mp.setOnCompletionListener(new PlaybackCompletionListener(this));
        // Returns false after logging, so MediaPlayer then calls the completion listener and the
        // failed player is released too.
        mp.setOnErrorListener(new PlayerErrorListener(this, path));
    }

    /**
     * Requires listener to be set, which presentSpin and presentResult do before calling this.
     */
    final void notifyIfIdle() {
        if (isIdle()) {
            listener.onDismiss();
        }
    }

    /**
     * True only when no video player remains and none of the three animators reports playing.
     */
    public boolean isIdle() {
        return players.size == 0 && !wildAnimator.isPlaying() && !wildWildAnimator.isPlaying()
                && !sevenAnimator.isPlaying();
    }

    /**
     * Removes renderer layers only; players keep running and stay in players.
     */
    public void releaseFiles() {
        for (String file : loadedFiles) {
            videoRenderer.removeLayers(file);
        }
        loadedFiles.clear();
    }

    /**
     * Releases players without stopping them and drops their layers, leaving the animators
     * untouched.
     */
    public void releaseAll() {
        for (MediaPlayer mp : players) {
            mp.release();
        }
        players.clear();
        for (String file : loadedFiles) {
            videoRenderer.removeLayers(file);
        }
        loadedFiles.clear();
    }

    /**
     * Tears everything down: stops and releases every player directly rather than through
     * PlayerReleaseTask, drops all layers, and stops the three animators.
     */
    @Override
    public void close() {
        for (MediaPlayer mp : players) {
            mp.stop();
            mp.release();
        }
        players.clear();
        for (String file : loadedFiles) {
            videoRenderer.removeLayers(file);
        }
        loadedFiles.clear();
        wildAnimator.stop();
        wildWildAnimator.stop();
        sevenAnimator.stop();
    }

    /**
     * Opens and closes the batch itself, so it must be called outside another begin/end pair. The
     * seven animator is drawn last.
     */
    public void draw(Batch batch, float parentAlpha) {
        batch.begin();
        wildAnimator.draw(batch, parentAlpha);
        wildWildAnimator.draw(batch, parentAlpha);
        sevenAnimator.draw(batch, parentAlpha);
        batch.end();
    }

    /**
     * Machine symbols get a two-cell rectangle; every other symbol gets a single cell.
     */
    private Rect getWinRect(int i, int[] state, MarvelSymbol symbol) {
        if (isMachineSymbol(symbol)) {
            return getMachineRect(i, state, symbol);
        }
        return getSymbolRect(i);
    }

    /**
     * Stretches one cell by a whole cell height. A bottom cell grows up when the cell above holds
     * the same symbol and grows down otherwise; any other cell grows down when the cell below
     * matches and up otherwise. Example: cell 4 with the same machine in cell 5 spans from y + h/2
     * to y - 1.5h.
     */
    private Rect getMachineRect(int i, int[] state, MarvelSymbol symbol) {
        // i % 3 == 2 marks a bottom cell, so only i - 1 is read there and only i + 1 elsewhere,
        // and the neighbour checked is always in the same column.
        if (i % 3 == 2) {
            if (state[i - 1] == symbol.getId()) {
                return new Rect((int)(symbolPositions[i].x - symbolWidth / 2),
                        (int)(symbolPositions[i].y + symbolHeight * 1.5f),
                        (int)(symbolPositions[i].x + symbolWidth / 2),
                        (int)(symbolPositions[i].y - symbolHeight / 2));
            }
            return new Rect((int)(symbolPositions[i].x - symbolWidth / 2),
                    (int)(symbolPositions[i].y + symbolHeight / 2),
                    (int)(symbolPositions[i].x + symbolWidth / 2),
                    (int)(symbolPositions[i].y - symbolHeight * 1.5f));
        }
        if (state[i + 1] == symbol.getId()) {
            return new Rect((int)(symbolPositions[i].x - symbolWidth / 2),
                    (int)(symbolPositions[i].y + symbolHeight / 2),
                    (int)(symbolPositions[i].x + symbolWidth / 2),
                    (int)(symbolPositions[i].y - symbolHeight * 1.5f));
        }
        return new Rect((int)(symbolPositions[i].x - symbolWidth / 2),
                (int)(symbolPositions[i].y + symbolHeight * 1.5f), (int)(symbolPositions[i].x + symbolWidth / 2),
                (int)(symbolPositions[i].y - symbolHeight / 2));
    }

    /**
     * Returns one cell around its centre, using the integer half-width and half-height, with the
     * top at the larger y.
     */
    private Rect getSymbolRect(int i) {
        return new Rect((int)(symbolPositions[i].x - symbolWidth / 2),
                (int)(symbolPositions[i].y + symbolHeight / 2), (int)(symbolPositions[i].x + symbolWidth / 2),
                (int)(symbolPositions[i].y - symbolHeight / 2));
    }

    /**
     * Only the four machine symbols return true.
     */
    private boolean isMachineSymbol(MarvelSymbol symbol) {
        switch (symbol) {
        case A_MACHINE:
        case B_MACHINE:
        case C_MACHINE:
        case D_MACHINE:
            return true;
        default:
            return false;
        }
    }
}
