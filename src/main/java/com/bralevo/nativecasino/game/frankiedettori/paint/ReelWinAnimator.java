/*
 * Plays win animations as videos over reel cells on a 5×3 grid. Each present method groups the
 * cells to animate, opens and prepares one MediaPlayer per group from an asset path, and gives it
 * a renderer surface built with those cells' rectangles. entries holds groups that are not yet
 * finished and players holds prepared players. WinSoundListener reports texture updates to the
 * ListListener via onSubmit, WinCompletionTask reports finished cells via onCancel, and
 * onPlayerFinished calls onDismiss once no entry is left. release and close tear down every player
 * and layer.
 */
package com.bralevo.nativecasino.game.frankiedettori.paint;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.Surface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.game.racetrack.slot.Symbol;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.bralevo.nativecasino.game.model.BonusData;
import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.widget.animation.BoardController;
import com.bralevo.nativecasino.game.widget.animation.ListListener;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;
import com.bralevo.nativecasino.gl.texture.TextureCallback;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

import java.io.IOException;
import java.util.ArrayList;

public class ReelWinAnimator extends BoardController {

    /**
     * Cell index i runs down each reel: i/3 is the reel and i%3 the row, with row 0 given the
     * largest y offset; values are in symbol units to the cell centre.
     */
    private static final float columnOffsets[] = {
        .5f, .5f, .5f,
        1.5f, 1.5f, 1.5f,
        2.5f, 2.5f, 2.5f,
        3.5f, 3.5f, 3.5f,
        4.5f, 4.5f, 4.5f,
    };

    private static final float rowOffsets[] = {
         2.5f, 1.5f, .5f,
         2.5f, 1.5f, .5f,
         2.5f, 1.5f, .5f,
         2.5f, 1.5f, .5f,
         2.5f, 1.5f, .5f,
    };

    private Context context;
    private FrankieDettoriDimens settings;
    private int symbolWidth;
    private int symbolHeight;
    private int screenWidth, screenHeight;
    /**
     * Screen-pixel centre of each of the 15 cells, computed once in the constructor.
     */
    private Vector2[] symbolCenters;
    /**
     * One listener is shared by every surface; it finds entries by matching the surface id.
     */
    private TextureCallback stateListener =  new WinSoundListener(this);
    /**
     * Package-private because the listener and task classes in this package read and change these
     * lists and fields.
     */
    Array<Snapshot> entries = new Array<Snapshot>();
    Array<MediaPlayer> players = new Array<MediaPlayer>();
    ListListener callback;
    TextureRenderer renderer;

    public ReelWinAnimator(Context context, TextureRenderer renderer, Vector2 position) {
        this.context = context;
        this.renderer = renderer;
        settings = Services.getDialogAssets();
        float x = position.x;
        float y = position.y;
        symbolWidth = settings.symbolWidth;
        symbolHeight = settings.symbolHeight;

        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        symbolCenters = new Vector2[columnOffsets.length];
        for (int i = 0; i < symbolCenters.length; i++) {
            // E.g. symbol size 100×80, reelsDistance 10 and origin (0, 0) put cell 4 (reel 1, row
            // 1) at (1.5×100 + 10, 1.5×80) = (160, 120).
            symbolCenters[i] = new Vector2(columnOffsets[i]*symbolWidth + x + (i/3)*settings.reelsDistance, rowOffsets[i]*symbolHeight + y);
        }
    }

    @Override
    public void presentSpin(WinLine line, int[] symbols, boolean wildExpansion, ListListener callback) {
        // Replaces any earlier callback; the listeners read owner.callback when an event arrives,
        // so groups still running from an earlier call report to this one.
        this.callback = callback;

        FrankieDettoriAssets textures = FrankieDettoriAssets.getInstance();
        String wildAnimation = "frankie_dettori/animations/15_Wild.mp4";
        String animationPath = textures.getAnimationPath(line.getSymbol());
        ArrayList<Rect> animatedSymbolRects = new ArrayList<Rect>();
        ArrayList<Rect> expandingSymbolRects = new ArrayList<Rect>();
        Snapshot animation = new Snapshot();
        Snapshot wildAnim = new Snapshot();
        animation.text = animationPath;
        wildAnim.text = wildAnimation;

        for (int i = 0; i < line.getSymbolCount(); i++) {
            int symbolIndex = line.getPayLine().getPositions()[i];
            Rect symbolRect = symbolRect(symbolIndex);
            // A wild cell on a line won by another symbol gets the wild video; on a line whose
            // symbol is WILD, every cell uses the line's own animation.
            if (symbols[symbolIndex] == Symbol.WILD.getId() && line.getSymbol() != Symbol.WILD) {
                // play Wild expansion
                wildAnim.items.add(symbolIndex);
                expandingSymbolRects.add(symbolRect);
            } else {
                animation.items.add(symbolIndex);
                animatedSymbolRects.add(symbolRect);
            }
        }
        // Only non-empty groups are played, so one line gives one or two entries.
        if (animatedSymbolRects.size() > 0) playAnimation(animation, animatedSymbolRects, true);
        if (expandingSymbolRects.size() > 0) playAnimation(wildAnim, expandingSymbolRects, true);

        // Players start only after every group in this call has been prepared; players left from
        // an earlier call are in the list too and get start() again.
        for (MediaPlayer p : players) {
            p.start();
        }
    }

    @Override
    public void presentResult(BonusData bonus, ListListener callback) {
        this.callback = callback;
        FrankieDettoriAssets textures = FrankieDettoriAssets.getInstance();
        // A triggered bonus uses the scatter-trigger video with rectangles sized by
        // scatterTriggerRect; otherwise the scatter symbol's own animation uses the normal cell
        // rectangle.
        String animationPath = bonus.isTriggered() ? "frankie_dettori/animations/15_Scatter Trigger.mp4" : textures.getAnimationPath(Symbol.SCATTER);
        Snapshot animation = new Snapshot();
        animation.text = animationPath;
        ArrayList<Rect> animatedSymbolRects = new ArrayList<Rect>();
        for (int i = 0; i < bonus.getSymbolCount(); i++) {
            int symbolIndex = bonus.getPositions()[i];
            animation.items.add(symbolIndex);
            Rect rect = bonus.isTriggered() ? scatterTriggerRect(symbolIndex) : symbolRect(symbolIndex);
            animatedSymbolRects.add(rect);
        }
        playAnimation(animation, animatedSymbolRects, true);
        for (MediaPlayer p : players) {
            p.start();
        }
    }

    @Override
    public void present(FeatureInfo feature, ListListener callback) {
        this.callback = callback;

        FrankieDettoriAssets textures = FrankieDettoriAssets.getInstance();
        // Every reel position of the feature gets the race-track symbol animation, as one group.
        String animationPath = textures.getAnimationPath(Symbol.RACE_TRACK);
        Snapshot animation = new Snapshot();
        animation.text = animationPath;
        ArrayList<Rect> animatedSymbolRects = new ArrayList<Rect>();
        for (int i = 0; i < feature.getReelPositions().length; i++) {
            int symbolIndex = feature.getReelPositions()[i];
            animation.items.add(symbolIndex);
            Rect rect = symbolRect(symbolIndex);
            animatedSymbolRects.add(rect);
        }
        playAnimation(animation, animatedSymbolRects, true);
        for (MediaPlayer p : players) {
            p.start();
        }
    }

    /**
     * The entry is registered before preparing. On an IOException the player is released, nothing
     * is added, and the entry is removed on a later frame as if its video had finished.
     * animation.text is the surface id that WinSoundListener and removeLayers match on.
     */
    private void playAnimation(final Snapshot animation, ArrayList<Rect> animatedSymbolRects, boolean loop) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        entries.add(animation);
        try {
            // Debug assets are opened as a file descriptor with offset and length; other builds
            // hand the player a resolved URI.
            if (AssetResolver.isDebugAssets()) {
                AssetFileDescriptor descriptor = AssetResolver.openAssetDescriptor(context, animation.text);
                try {
                    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                } finally {
                    // Closed whether setDataSource succeeds or throws.
                    descriptor.close();
                }
            } else {
                mediaPlayer.setDataSource(context, AssetResolver.resolveUri(animation.text));
            }
            // prepare() blocks until the player is ready or throws IOException.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            // The entry ends as a finished video would, on a later frame, so a group registered
            // after it in the same call is counted before the dismissal check.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (entries.removeValue(animation, true)) {
                        onPlayerFinished();
                    }
                }
            });
            // The failed player is not added to players and gets no surface.
            return;
        }
        // The surface id is animation.text; the callers here always pass true for loop.
        Surface surface = renderer.createSurface(animation.text, -1, screenWidth, screenHeight, loop, stateListener, animatedSymbolRects.toArray(new Rect[animatedSymbolRects.size()]));
        players.add(mediaPlayer);
        mediaPlayer.setSurface(surface);
        // The completion listener is set only after the surface is attached; it leads to
        // WinCompletionTask on the render thread.
        mediaPlayer.setOnCompletionListener(new WinCompletionListener(this, animation));
        mediaPlayer.setOnErrorListener(new WinErrorListener(this, animation));
    }

    /**
     * Runs after each finished or failed entry; e.g. with a symbol group and a wild group, the
     * first completion leaves one entry and nothing happens.
     */
    final void onPlayerFinished() {
        // dismiss after all videos are done
        if (entries.size == 0) {
            // callback is set by every present method before any entry is registered.
            callback.onDismiss();
        }
    }

    private Rect symbolRect(int index) {
        // Android Rect is (left, top, right, bottom) with top = centre + h/2, the larger y; halves
        // use integer division, e.g. width 101 gives 50.
        return new Rect((int) (symbolCenters[index].x - symbolWidth/2), (int) (symbolCenters[index].y  + symbolHeight/2), (int) (symbolCenters[index].x + symbolWidth/2), (int) (symbolCenters[index].y - symbolHeight/2) );
    }

    private Rect scatterTriggerRect(int index) {
        // Same layout with float halves of the scatter-trigger size, centred on the cell, so it
        // can extend past the cell.
        return new Rect((int) (symbolCenters[index].x - settings.scatterTriggerAnimWidth/2.0f), (int) (symbolCenters[index].y  + settings.scatterTriggerAnimHeight /2.0f),
                (int) (symbolCenters[index].x + settings.scatterTriggerAnimWidth /2.0f), (int) (symbolCenters[index].y - settings.scatterTriggerAnimHeight /2.0f) );
    }

    /**
     * Releases players without stopping them first and calls no callback; clearing entries also
     * makes any pending failure runnable find nothing and skip onPlayerFinished.
     */
    public void release() {
        for (MediaPlayer player : players) {
            player.release();
        }
        players.clear();

        for (Snapshot animation : entries) {
            renderer.removeLayers(animation.text);
        }
        entries.clear();
    }

    @Override
    public void close() {
        // Unlike release, each player is stopped before it is released.
        for (MediaPlayer player : players) {
            player.stop();
            player.release();
        }
        players.clear();

        for (Snapshot animation : entries) {
            renderer.removeLayers(animation.text);
        }
        entries.clear();
    }
}
