/*
 * Shows wins on a board of five reels with three slots each. For a win line or bonus result it
 * starts one video clip per group of cells, drawn on a renderer surface inside those cells'
 * rectangles, and it may run a sprite animation on slot 7. The helper listeners share
 * clipRequests, activePlayers and winCallback. Each finished clip, and each clear of the reel
 * animation, removes its own state and calls onClipsFinished. That call fires onDismiss once no
 * request is left and the reel animation has stopped.
 */
package com.bralevo.nativecasino.game.table.symbols;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.Surface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureCallback;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.game.football.model.FootballSymbol;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;
import com.bralevo.nativecasino.game.model.BonusData;
import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.widget.animation.BoardController;
import com.bralevo.nativecasino.game.widget.animation.ListListener;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;
import com.bralevo.nativecasino.game.widget.animation.WinAnimator;
import com.bralevo.nativecasino.game.widget.animation.WinListener;

import java.io.IOException;
import java.util.ArrayList;

public class WinAnimationController extends BoardController {
    // Cell offsets of the 15 slots, listed reel by reel, three rows per reel
    private static final float[] columnOffsets = new float[] { 0.5f, 0.5f, 0.5f, 1.5f, 1.5f, 1.5f, 2.5f, 2.5f, 2.5f, 3.5f, 3.5f, 3.5f, 4.5f, 4.5f, 4.5f };

    /**
     * Pairs with columnOffsets by index. Within each reel the first slot gets the highest y and
     * the third sits on the board origin.
     */
    private static final float[] rowOffsets = new float[] { 2.0f, 1.0f, 0.0f, 2.0f, 1.0f, 0.0f, 2.0f, 1.0f, 0.0f, 2.0f, 1.0f, 0.0f, 2.0f, 1.0f, 0.0f };

    private VideoPlayer multiplierVideo;

    /**
     * Package-visible so the completion task can remove a finished clip's layers.
     */
    TextureRenderer surfaceProvider;

    private int symbolWidth;

    private int symbolHeight;

    private int bigSymbolHeight;

    private int screenWidth, screenHeight;

    private Context context;

    /**
     * Centre of each of the 15 slots, indexed like the offset tables.
     */
    private Vector2[] symbolPositions;

    private WinAnimator reelAnimation;

    /**
     * Replaced by each present call. The listeners read it when an event arrives, so clips still
     * pending from an earlier call report to the newest callback.
     */
    ListListener winCallback;

    /**
     * One entry per clip that prepared successfully; while it is non-empty, onDismiss is held
     * back.
     */
    Array<Snapshot> clipRequests = new Array<>();

    /**
     * Only players with a surface attached end up here, and only these are started.
     */
    Array<MediaPlayer> activePlayers = new Array<>();

    private TextureCallback clipListener = new ClipTriggerListener(this);

    private WinListener reelListener = new ReelAnimationForwarder(this);

    public WinAnimationController(Context context, TextureRenderer provider, Vector2 position) {
        this.context = context;
        surfaceProvider = provider;

        FootballCarnivalDimens dimens = Services.getIconAssets();
        float x = position.x;
        float y = position.y;

        symbolWidth = dimens.symbolWidth;
        symbolHeight = dimens.symbolHeight;
        bigSymbolHeight = dimens.bigSymbolHeight;
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();

        float reelSeparation = dimens.reelDistance;

        symbolPositions = new Vector2[columnOffsets.length];
        for (int i = 0; i < symbolPositions.length; i++) {
            // Example: with x 0, symbolWidth 100 and reelDistance 10, slot 7 gets 0 + 100 * 2.5 +
            // 2 * 10 = 270.
            float posX = x + (float) symbolWidth * columnOffsets[i] + (float) (i / 3) * reelSeparation;
            // Example: with y 0 and symbolHeight 120, slot 7 gets 120 * 1 + 60 = 180. The half
            // height uses integer division.
            float posY = y + (float) dimens.symbolHeight * rowOffsets[i] + (float) (symbolHeight / 2);
            symbolPositions[i] = new Vector2(posX, posY);
        }

        TextureRegion[] extraWildWinFrames = FootballCarnivalAssets.getInstance().getExtraWildWinFrames();
        // reelListener routes this animation's highlight and clear events to winCallback.
        reelAnimation = new WinAnimator(0.03773585f, extraWildWinFrames, symbolPositions, reelListener);

        // The multiplier clip is placed relative to the middle slot of the third reel
        float animationWidth = dimens.multiplierWidth;
        float animationHeight = dimens.multiplierHeight;
        // symbolPositions[7].x plus half the slot width is the slot's right edge. The clip is
        // shifted left by half its own width there, then right by the margin.
        x = symbolPositions[7].x + symbolWidth / 2 - dimens.multiplierWidth / 2;
        x += dimens.multiplierRightMargin;
        // Same idea vertically: from the slot's bottom edge, up by half the clip height, then down
        // by the bottom margin.
        y = symbolPositions[7].y - symbolHeight / 2 + dimens.multiplierHeight / 2;
        y -= dimens.multiplierBottomMargin;
        String assetPath = "football_carnival/animations/multiplier.mp4";
        multiplierVideo = new VideoPlayer(context, surfaceProvider, assetPath, x, y, animationWidth, animationHeight, false, 0, true);
    }

    public void dispatchEvent(Callback event) {
        multiplierVideo.startPlaybackAsync(event);
    }

    @Override
    public void presentSpin(WinLine winLine, int[] symbols, boolean reelAnimated, ListListener action) {
        winCallback = action;
        String spineWinPath = FootballCarnivalAssets.getInstance().getAnimationPath((FootballSymbol) winLine.getSymbol());
        ArrayList<Rect> symbolBounds = new ArrayList<>();
        ArrayList<Rect> wildBounds = new ArrayList<>();
        Snapshot win_t = new Snapshot();
        Snapshot wildWin_t = new Snapshot();
        win_t.text = spineWinPath;
        wildWin_t.text = "football_carnival/animations/wild substitute.mp4";
        for (int i = 0; i < winLine.getCount(); i++) {
            int index = winLine.getLine().getPositions()[i];
            // This test comes first, so a wild on slot 7 goes to the sprite animation when
            // reelAnimated is set.
            if (index == 7 && reelAnimated) {
                reelAnimation.select(index);
            }
            else if (symbols[index] == FootballSymbol.WILD.getId() && winLine.getSymbol() != FootballSymbol.WILD) {
                wildWin_t.items.add(index);
                // Passing WILD makes isStacked true, so the rectangle spans two cells.
                wildBounds.add(symbolRect(index, symbols, FootballSymbol.WILD));
            }
            else {
                win_t.items.add(index);
                symbolBounds.add(symbolRect(index, symbols, winLine.getSymbol()));
            }
        }
        if (symbolBounds.size() > 0) {
            startClip(win_t, symbolBounds, true);
        }
        if (wildBounds.size() > 0) {
            startClip(wildWin_t, wildBounds, true);
        }
        // Players start only after every clip is prepared, so they begin together.
        for (MediaPlayer player : activePlayers) {
            player.start();
        }
        reelAnimation.start();
        // Dismisses at once when no clip started, for example after every prepare failed, and the
        // reel animation is not playing. Otherwise a later completion or clear calls this again.
        onClipsFinished();
    }

    @Override
    public void presentResult(BonusData bonusResult, ListListener action) {
        winCallback = action;
        Snapshot request = new Snapshot();
        // One clip covers all slots; isScatterWin picks which asset it uses.
        request.text = bonusResult.isScatterWin() ? "football_carnival/animations/scatter win text+scatter win.mp4" : "football_carnival/animations/scatter trigger+scatterwintextt.mp4";
        ArrayList<Rect> symbolBounds = new ArrayList<>();
        for (int i = 0; i < bonusResult.getCount(); i++) {
            int slot = bonusResult.getPositions()[i];
            // Uses bigSymbolHeight instead of symbolHeight. Example: centre y 180 and height 200
            // give a second argument of 280 and a fourth of 80.
            symbolBounds.add(new Rect((int) (symbolPositions[slot].x - (float) (symbolWidth / 2)), (int) (symbolPositions[slot].y + (float) (bigSymbolHeight / 2)), (int) (symbolPositions[slot].x + (float) (symbolWidth / 2)), (int) (symbolPositions[slot].y
                    - (float) (bigSymbolHeight / 2))));
            request.items.add(slot);
        }
        // Runs even when getCount is 0, with an empty rectangle array.
        startClip(request, symbolBounds, true);
        for (MediaPlayer player : activePlayers) {
            player.start();
        }
        onClipsFinished();
    }

    @Override
    public void present(FeatureInfo featureInfo, ListListener action) {}

    /**
     * Prepares a player synchronously and attaches its surface and listeners. Starting it is left
     * to the caller.
     */
    private void startClip(Snapshot request, ArrayList<Rect> bounds, boolean animated) {
        MediaPlayer player = new MediaPlayer();
        // Registered before preparing, so a failure can take it back out.
        clipRequests.add(request);
        try {
            if (AssetResolver.isDebugAssets()) {
                AssetFileDescriptor fd = AssetResolver.openAssetDescriptor(context, request.text);
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                // MediaPlayer allows the descriptor to be closed once setDataSource returns.
                fd.close();
            }
            else {
                player.setDataSource(context, AssetResolver.resolveUri(request.text));
            }
            player.prepare();
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            // On failure the request is removed and no surface is made, so the caller's
            // onClipsFinished can still dismiss.
            clipRequests.removeValue(request, true);
            player.release();
            return;
        }
        // The layer id is request.text. ClipTriggerListener and removeLayers match on that same
        // text.
        Surface surface = surfaceProvider.createSurface(request.text, -1, screenWidth, screenHeight, animated, clipListener, bounds.toArray(new Rect[0]));
        activePlayers.add(player);
        player.setSurface(surface);
        // Each listener holds its own request, so completion removes exactly this clip.
        player.setOnCompletionListener(new ClipCompletionListener(this, request));
        player.setOnErrorListener(new ClipErrorListener(this, request));
    }

    final void onClipsFinished() {
        // Both parts are needed: clips and the reel animation end independently, and whichever
        // finishes last triggers the dismissal.
        if (clipRequests.size == 0 && !reelAnimation.isPlaying()) {
            winCallback.onDismiss();
        }
    }

    /**
     * Only wild symbols get the two-cell rectangle.
     */
    private Rect symbolRect(int index, int[] symbols, Symbol id) {
        if (isStacked(id)) {
            return adjacentSymbolRect(index, symbols, id);
        }
        else {
            return symbolBounds(index);
        }
    }

    // Spans two cells, extending toward the neighbour in the same reel that shows the same symbol
    private Rect adjacentSymbolRect(int index, int[] symbols, Symbol id) {
        // index % 3 == 2 is a reel's bottom slot. A match above extends the rectangle up to y +
        // 1.5h; otherwise it extends down to y - 1.5h.
        if (index % 3 == 2) {
            if (symbols[index - 1] == id.getId()) {
                return new Rect((int) (symbolPositions[index].x - (float) (symbolWidth / 2)), (int) (symbolPositions[index].y + 1.5f * (float) symbolHeight), (int) (symbolPositions[index].x + (float) (symbolWidth / 2)), (int) (symbolPositions[index].y
                        - (float) (symbolHeight / 2)));
            }
            else {
                return new Rect((int) (symbolPositions[index].x - (float) (symbolWidth / 2)), (int) (symbolPositions[index].y + (float) (symbolHeight / 2)), (int) (symbolPositions[index].x + (float) (symbolWidth / 2)), (int) (symbolPositions[index].y
                        - 1.5f * (float) symbolHeight));
            }
        }
        else {
            // Top and middle slots check the slot below. A match extends down, otherwise up.
            // Example: y 180 and h 120 give 360 and 120 going up.
            if (symbols[index + 1] == id.getId()) {
                return new Rect((int) (symbolPositions[index].x - (float) (symbolWidth / 2)), (int) (symbolPositions[index].y + (float) (symbolHeight / 2)), (int) (symbolPositions[index].x + (float) (symbolWidth / 2)), (int) (symbolPositions[index].y
                        - 1.5f * (float) symbolHeight));
            }
            else {
                return new Rect((int) (symbolPositions[index].x - (float) (symbolWidth / 2)), (int) (symbolPositions[index].y + 1.5f * (float) symbolHeight), (int) (symbolPositions[index].x + (float) (symbolWidth / 2)), (int) (symbolPositions[index].y
                        - (float) (symbolHeight / 2)));
            }
        }
    }

    private Rect symbolBounds(int index) {
        // Example: centre (270, 180) with width 100 and height 120 gives (220, 240, 320, 120).
        return new Rect((int) (symbolPositions[index].x - (float) (symbolWidth / 2)), (int) (symbolPositions[index].y + (float) (symbolHeight / 2)), (int) (symbolPositions[index].x + (float) (symbolWidth / 2)), (int) (symbolPositions[index].y - (float) (symbolHeight / 2)));
    }

    private boolean isStacked(Symbol id) {
        return id.isWild();
    }

    /**
     * Releases players without stopping them and removes their layers. It leaves the reel
     * animation and winCallback untouched and sends no cancel or dismiss.
     */
    public void release() {
        for (MediaPlayer player : activePlayers) {
            player.release();
        }
        activePlayers.clear();
        for (Snapshot source : clipRequests) {
            surfaceProvider.removeLayers(source.text);
        }
        clipRequests.clear();
    }

    @Override
    public void close() {
        for (MediaPlayer player : activePlayers) {
            player.stop();
            player.release();
        }
        activePlayers.clear();
        for (Snapshot source : clipRequests) {
            surfaceProvider.removeLayers(source.text);
        }
        clipRequests.clear();
        reelAnimation.stop();
    }

    public void draw(Batch batch, float stateTime) {
        // Opens and closes the batch itself, so callers must not have it begun.
        batch.begin();
        reelAnimation.draw(batch, stateTime);
        batch.end();
    }
}
