/*
 * Plays per-symbol video clips over the 15 cells of a five-reel, three-row board and reports their
 * life cycle through a ListListener. Each play method groups cell indices in a Snapshot with one
 * clip path, builds screen rects from precomputed cell centres and calls startAnimation, which
 * prepares a MediaPlayer, binds it to a renderer surface and registers it in the shared lists.
 * Every registered player is then started, the helper listeners remove finished entries, and
 * notifyAllFinished calls onDismiss once no snapshot remains. A separate anticipation video is
 * moved between reels.
 */
package com.bralevo.nativecasino.game.reel.animation;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.SparseArray;
import android.view.Surface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureCallback;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.model.BonusData;
import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.widget.animation.BoardController;
import com.bralevo.nativecasino.game.widget.animation.ListListener;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;

import java.io.IOException;
import java.util.ArrayList;

public class SymbolAnimationPlayer extends BoardController {

    private GameConfig symbolSet;
    private GladiatorDimens layoutConfig;
    private int symbolWidth;
    private int symbolStep;
    private int screenWidth, screenHeight;
    private Vector2[] symbolPositions;
    private VideoPlayer anticipationAnimation;

    private Context context;
    /**
     * Listener of the latest play call; each play method overwrites it, so clips still running
     * from an earlier call report to the newer listener.
     */
    ListListener callback;
    /**
     * A snapshot is added before its clip is prepared and removed on failure or completion; an
     * empty array is the signal for onDismiss.
     */
    Array<Snapshot> activeAnimations = new Array<Snapshot>();
    Array<MediaPlayer> mediaPlayers = new Array<MediaPlayer>();
    TextureRenderer videoRenderer;
    private TextureCallback animationCallback = new AnimationCallback(this);

    /**
     * Cell centres in symbol widths, listed reel by reel with three cells per reel, so cell i
     * belongs to reel i / 3.
     */
    private static final float[] COLUMN_X_OFFSETS = {
            0.5f, 0.5f, 0.5f,
            1.5f, 1.5f, 1.5f,
            2.5f, 2.5f, 2.5f,
            3.5f, 3.5f, 3.5f,
            4.5f, 4.5f, 4.5f
    };
    /**
     * Row offsets in symbol heights: within each reel the first cell gets 2 and the last gets 0.
     */
    private static final float[] ROW_Y_OFFSETS = {
            2.0f, 1.0f, 0.0f,
            2.0f, 1.0f, 0.0f,
            2.0f, 1.0f, 0.0f,
            2.0f, 1.0f, 0.0f,
            2.0f, 1.0f, 0.0f
    };

    public SymbolAnimationPlayer(Context context, TextureRenderer videoRenderer, Vector2 boardOffset, GameConfig config) {
        this.context = context;
        this.videoRenderer = videoRenderer;
        this.symbolSet = config;
        layoutConfig = Services.getBackgroundAssets();
        float boardX = boardOffset.x, boardY = boardOffset.y;
        symbolWidth = layoutConfig.symbolWidth;
        symbolStep = layoutConfig.symbolHeight - layoutConfig.symbolsDistance;
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        float reelStep = layoutConfig.reelDistance;

        symbolPositions = new Vector2[COLUMN_X_OFFSETS.length];

        for (int i = 0; i < symbolPositions.length; i++) {
            // Integer division i / 3 adds one reel gap per earlier reel. Example: cell 4 with
            // symbolWidth 100, reelDistance 10 and symbolHeight 120 gives x = boardX + 150 + 10 =
            // boardX + 160 and y = boardY + 120 + 60 = boardY + 180.
            symbolPositions[i] = new Vector2(boardX + COLUMN_X_OFFSETS[i] * symbolWidth + i / 3 * reelStep,
                    boardY + ROW_Y_OFFSETS[i] * layoutConfig.symbolHeight + layoutConfig.symbolHeight / 2);
        }

        // Starts out centred on cell 1, the middle cell of the first reel.
        anticipationAnimation = new VideoPlayer(context, videoRenderer, "gladiator/animations/Anticipation.mp4",
                true, -1, true, (int) (symbolPositions[1].x - layoutConfig.anticipationAnimWidth / 2),
                (int) (symbolPositions[1].y - layoutConfig.anticipationAnimHeight / 2),
                layoutConfig.anticipationAnimWidth, layoutConfig.anticipationAnimHeight);
        anticipationAnimation.holdSurface();
    }

    /**
     * Builds one rect per given reel, each the anticipation size centred on that reel's middle
     * cell (reel * 3 + 1, so reel 2 uses cell 7), and replaces the player's clip rects with them;
     * indices must be 0 to 4.
     */
    public void showAnticipationReels(int... reelIndices) {
        Rect rects[] = new Rect[reelIndices.length];
        int index;
        for (int i = 0; i < reelIndices.length; i++) {
            index = reelIndices[i] * 3 + 1;
            rects[i] = new Rect((int) (symbolPositions[index].x - layoutConfig.anticipationAnimWidth / 2),       //left
                (int) (symbolPositions[index].y + layoutConfig.anticipationAnimHeight / 2),                 //top
                    (int) (symbolPositions[index].x + layoutConfig.anticipationAnimWidth / 2),              //right
                (int) (symbolPositions[index].y - layoutConfig.anticipationAnimHeight / 2));  //bottom
        }
        anticipationAnimation.setClipRects(rects);
    }

    public void showAnticipation(int reel) {
        int index = reel * 3 + 1;
        Rect rect = new Rect((int) (symbolPositions[index].x - layoutConfig.anticipationAnimWidth / 2),       //left
                (int) (symbolPositions[index].y + layoutConfig.anticipationAnimHeight / 2),                 //top
                (int) (symbolPositions[index].x + layoutConfig.anticipationAnimWidth / 2),              //right
                (int) (symbolPositions[index].y - layoutConfig.anticipationAnimHeight / 2));  //bottom
        anticipationAnimation.setSurfaceRect(0, rect);
    }

    public void stopAnticipation() {
        anticipationAnimation.playAsync();
    }

    public void pauseAnticipation() {
        anticipationAnimation.showSurface();
    }

    public void resumeAnticipation() {
        anticipationAnimation.stop();
    }

    /**
     * The argument is used directly as a cell index for getSymbolRect, and snapshot.items stays
     * empty, so onSubmit and onCancel receive an empty list for this clip.
     */
    public void playExtraSymbolAnimation(int reel, ListListener callback) {
        this.callback = callback;
        Snapshot snapshot = new Snapshot();
        snapshot.text = "gladiator/animations/symbols/Commodus_extra.mp4";
        ArrayList<Rect> rects = new ArrayList<Rect>();
        rects.add(getSymbolRect(reel));
        startAnimation(snapshot, rects, true);
        // Starts every registered player, including any left running by an earlier call.
        for (MediaPlayer player : mediaPlayers)
            player.start();
        // Fires onDismiss at once only if the clip failed to prepare and nothing else is active.
        notifyAllFinished();
    }

    public void playWinLine(WinLine winLine, int[] board, boolean hasBonus, ListListener callback) {
        this.callback = callback;
        Snapshot snapshot = new Snapshot();
        snapshot.text = GladiatorResources.getInstance().getSymbolAnimationPath((GladiatorSymbol) winLine.getSymbol(),
                false, hasBonus);
        ArrayList<Rect> rects = new ArrayList<Rect>();
        int[] payline = winLine.getPayLine().getPositions();
        Rect rect;
        int i;
        for (int position = 0; position < payline.length; position++) {
            i = payline[position];
            if (board[i] == winLine.getSymbol().getId()) {
                rect = getSymbolRect(i);
                snapshot.items.add(i);
                rects.add(rect);
            }
        }
        startAnimation(snapshot, rects, true);
        for (MediaPlayer player : mediaPlayers)
            player.start();
        notifyAllFinished();
    }

    public void playWinLines(WinLine winLine, int[] board, boolean fromShield, boolean seasonChanged, ListListener callback) {
        this.callback = callback;
        SparseArray<ArrayList<Rect>> rectMap = new SparseArray<ArrayList<Rect>>();
        SparseArray<Snapshot> animationMap = new SparseArray<Snapshot>();
        Rect rect;
        int i, index;
        // Only the first getCount cells of the pay line are used, grouped by board symbol id with
        // one clip per id: cells 1, 4, 7 holding ids 5, 5, 9 give a snapshot for id 5 with cells 1
        // and 4 and one for id 9 with cell 7.
        for (int position = 0; position < winLine.getCount(); position++) {
            i = winLine.getPayLine().getPositions()[position];
            rect = getSymbolRect(i);
            index = board[i];
            if (rectMap.indexOfKey(index) < 0) {
                rectMap.append(index, new ArrayList<Rect>());
                animationMap.append(index, new Snapshot());
                animationMap.get(index).text = GladiatorResources.getInstance()
                        .getSymbolAnimationPath((GladiatorSymbol) symbolSet.getSymbol(index), !fromShield, seasonChanged);
            }
            animationMap.get(index).items.add(i);
            rectMap.get(index).add(rect);
        }
        // Both sparse arrays receive the same keys together, so a key taken from animationMap
        // always finds its rect list.
        for (int symbol = 0; symbol < rectMap.size(); symbol++) {
            index = animationMap.keyAt(symbol);
            startAnimation(animationMap.get(index), rectMap.get(index), true);
        }
        for (MediaPlayer player : mediaPlayers)
            player.start();
        notifyAllFinished();
    }

    /**
     * The given listener is neither stored nor called.
     */
    @Override
    public void present(FeatureInfo featureInfo, ListListener callback) {
    }

    @Override
    public void presentResult(BonusData result, ListListener callback) {
        this.callback = callback;
        // Picks the bonus scatter clip when result.isBonus() holds, and animates the first
        // getCount positions in one snapshot.
        String source = result.isBonus() ? "gladiator/animations/symbols/Scatter_Bonus.mp4" :
                "gladiator/animations/symbols/Scatter.mp4";
        Snapshot snapshot = new Snapshot();
        snapshot.text = source;
        ArrayList<Rect> rects = new ArrayList<>();
        for (int i = 0; i < result.getCount(); i++) {
            snapshot.items.add(result.getPositions()[i]);
            rects.add(getSymbolRect(result.getPositions()[i]));
        }
        startAnimation(snapshot, rects, true);
        for (MediaPlayer player : mediaPlayers)
            player.start();
        notifyAllFinished();
    }

    @Override
    public void presentSpin(WinLine win, int[] mask, boolean skipped, ListListener callback) {
    }

    /**
     * Prepares synchronously; a failed prepare releases the player and removes the snapshot by
     * identity, leaving nothing registered, so the caller's start loop and notifyAllFinished run
     * as if the clip was never requested.
     */
    private void startAnimation(Snapshot snapshot, ArrayList<Rect> rects, boolean release) {
        MediaPlayer player = new MediaPlayer();
        activeAnimations.add(snapshot);
        try {
            if (AssetResolver.isDebugAssets()) {
                AssetFileDescriptor afd = AssetResolver.openAssetDescriptor(context, snapshot.text);
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // MediaPlayer keeps its own copy of the descriptor once setDataSource returns, so
                // closing it here does not cut off playback.
                afd.close();
            } else {
                player.setDataSource(context, AssetResolver.resolveUri(snapshot.text));
            }
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            activeAnimations.removeValue(snapshot, true);
            return;
        }
        Surface surface = videoRenderer.createSurface(snapshot.text, -1,
                screenWidth, screenHeight, release, animationCallback, rects
                        .toArray(new Rect[rects.size()]));
        // The player joins mediaPlayers only after prepare and surface creation succeed, so the
        // callers' start loop only sees prepared players.
        mediaPlayers.add(player);

        player.setSurface(surface);
        player.setOnCompletionListener(new CompletionListener(this, snapshot));
        player.setOnErrorListener(new ErrorListener(this, snapshot));
    }

    /**
     * Needs callback set by an earlier play call; it checks only the count, so any still-active
     * clip from any call delays onDismiss.
     */
    final void notifyAllFinished() {
        if (activeAnimations.size == 0) callback.onDismiss();
    }

    private Rect getSymbolRect(int index) {
        // A symbolWidth by symbolStep box centred on the cell, with halves rounded down: centre
        // (160, 180), width 100 and step 110 give left 110, top 235, right 210, bottom 125.
        return new Rect((int) (symbolPositions[index].x - symbolWidth / 2),  //left
                (int) (symbolPositions[index].y + symbolStep / 2),           //top
                (int) (symbolPositions[index].x + symbolWidth / 2),          //right
                (int) (symbolPositions[index].y - symbolStep / 2));          //bottom
    }

    /**
     * Releases players without stopping them and removes their layers; unlike the completion path
     * it does not call the listener, and anticipationAnimation is left alone.
     */
    public void dispose() {
        for (MediaPlayer player : mediaPlayers) {
            player.release();
        }
        mediaPlayers.clear();
        for (Snapshot snapshot : activeAnimations) {
            videoRenderer.removeLayers(snapshot.text);
        }
        activeAnimations.clear();
    }

    @Override
    public void close() {
        for (MediaPlayer player : mediaPlayers) {
            player.stop();
            player.release();
        }
        mediaPlayers.clear();
        for (Snapshot snapshot : activeAnimations) {
            videoRenderer.removeLayers(snapshot.text);
        }
        activeAnimations.clear();
    }
}
