/*
 * Plays symbol animations as video over the reel grid. Each present call collects the grid cells
 * to animate. startPlayback then prepares one MediaPlayer per animation path and hands its frames
 * to a TextureRenderer surface clipped to those cells' rectangles, after which every registered
 * player is started. Players and their snapshots stay in players and entries until stopAll,
 * releaseAll or close releases them and removes the renderer layers. The listener from the latest
 * present call is told when playback ends through notifyFinished, or through onCancel in stopAll.
 */
package com.bralevo.nativecasino.game.horror.board.line;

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
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.bralevo.nativecasino.game.hotelofhorror.model.Symbol;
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
import java.util.List;

public class ReelVideoPlayer extends BoardController {

    /**
     * Column centre of each cell, in symbol widths, three cells per reel: index i lies on reel i /
     * 3 at reel + 0.5, so cells 0 to 2 sit at 0.5 and cells 12 to 14 sit at 4.5.
     */
    private static final float[] reelColumns = { 0.5f, .5f, .5f, -.5f + 2, -.5f + 2, -.5f + 2, -.5f + 3, -.5f + 3, -.5f + 3, -.5f+ 4, -.5f+ 4, -.5f+ 4, -.5f+5, -.5f+5, -.5f+5 };
    /**
     * Row of each cell, in symbol heights, repeating 2, 1, 0 within every reel, so the first cell
     * of a reel has the greatest y.
     */
    private static final float[] reelRows = {   2.f,  1.f, 0.f, 2.f,     1.f,     0.f,     2.f,   1.f,    0.f,    2.f,   1.f,   0.f,  2.f,   1.f,   0.f };

    private Context context;
    TextureRenderer videoManager;
    private HotelOfHorrorDimens config;
    private TextureCallback completionCallback = new SoundIdHandler(this);

    private int symbolWidth;
    private int symbolCellHeight;
    private Vector2[] symbolPositions;
    private int screenWidth, screenHeight;
    Array entries = new Array();
    Array players = new Array();

    ListListener listener;
    private boolean looping;

    public ReelVideoPlayer(Context context, TextureRenderer videoManager, Vector2 center) {
        this.context = context;
        this.videoManager = videoManager;
        config = Services.getAvatarAssets();

        float offsetX = center.x;
        float offsetY = center.y;
        symbolWidth = config.symbolWidth;
        // The visible cell height leaves out the space between symbols; it sizes the rectangles
        // built in getSymbolRect.
        symbolCellHeight = config.symbolHeight - config.symbolsDistance;

        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();

        float dist = config.reelDistance;
        symbolPositions = new Vector2[reelColumns.length];
        for (int i = 0; i < symbolPositions.length; ++i) {
            // Cell centre is the reel's column offset plus one reel gap per preceding reel, and
            // the row offset plus half a symbol height. Cell 4 (reel 1, row 1) lands at center.x +
            // 1.5 * symbolWidth + reelDistance, center.y + symbolHeight + symbolHeight / 2, with
            // the half rounded down by integer division.
            symbolPositions[i] = new Vector2(offsetX + reelColumns[i] * symbolWidth + i / 3 * dist, offsetY + reelRows[i] * config.symbolHeight + config.symbolHeight / 2);
        }
    }

    /**
     * Cells on the winning line are split by animation: a wild standing in on another symbol's
     * line goes to the wild animation, and every other cell, including wilds on a wild line, goes
     * to the line symbol's. Each non-empty group gets its own player.
     */
    @Override
    public void presentSpin(WinLine line, int[] symbols, boolean enabled, ListListener listener) {
        this.listener = listener;
        String loc = HotelOfHorrorAssets.getInstance().getSymbolAnimationPath((Symbol) line.getSymbol());

        String wildLoc = HotelOfHorrorAssets.getInstance().getSymbolAnimationPath(Symbol.WILD);
        List<Rect> symbolRects = new ArrayList<>();
        List<Rect> wildRects = new ArrayList<>();
        Snapshot symbolSnapshot = new Snapshot();
        Snapshot wildSnapshot = new Snapshot();


        symbolSnapshot.text = loc;
        wildSnapshot.text = wildLoc;

        // wild symbols on a line of another symbol get their own animation
        for (int i = 0; i < line.getSymbolCount(); ++i) {
            int pos = line.getPattern().getPositions()[i];
            Rect rect = getSymbolRect(pos);
            if (symbols[pos] == Symbol.WILD.getId() && line.getSymbol() != Symbol.WILD) {
                wildSnapshot.items.add(pos);
                wildRects.add(rect);
            } else {
                symbolSnapshot.items.add(pos);
                symbolRects.add(rect);
            }
        }
        if (symbolRects.size() > 0)
            startPlayback(symbolSnapshot, symbolRects, true, false);
        if (wildRects.size() > 0)
            startPlayback(wildSnapshot, wildRects, true, false);

        // Starts every player still in players, not only the ones added by this call.
        for (MediaPlayer player : (Iterable<MediaPlayer>) players)
            player.start();
    }

    /**
     * Animates the scatter cells listed in the bonus data with one non-looping player.
     */
    @Override
    public void presentResult(BonusData value, ListListener listener) {
        this.listener = listener;
        String loc = HotelOfHorrorAssets.getInstance().getSymbolAnimationPath(Symbol.SCARETTER);
        Snapshot snapshot = new Snapshot();
        snapshot.text = loc;
        List<Rect> rects = new ArrayList<>();

        for (int i = 0; i < value.getCount(); ++i) {
            int pos = value.getPositions()[i];
            snapshot.items.add(pos);
            rects.add(getSymbolRect(pos));
        }
        startPlayback(snapshot, rects, true, false);
        for (MediaPlayer player : (Iterable<MediaPlayer>) players)
            player.start();
    }

    /**
     * Animates the bonus cells of the feature; the video loops only when a listener was passed.
     */
    @Override
    public void present(FeatureInfo featureInfo, ListListener listener) {
        this.listener = listener;
        String loc = HotelOfHorrorAssets.getInstance().getSymbolAnimationPath(Symbol.BONUS);
        Snapshot snapshot = new Snapshot();
        snapshot.text = loc;
        List<Rect> rects = new ArrayList<>();

        for (int i = 0; i < featureInfo.getReelPositions().length; ++i) {
            int pos = featureInfo.getReelPositions()[i];
            snapshot.items.add(pos);
            rects.add(getSymbolRect(pos));
        }
        startPlayback(snapshot, rects, true, (listener != null));
        for (MediaPlayer player : (Iterable<MediaPlayer>) players)
            player.start();
    }

    /**
     * The snapshot is recorded before loading, so stopAll and close remove its renderer layers
     * even if loading fails; an IOException is only printed, and the player is still registered
     * and given a surface.
     */
    private void startPlayback(Snapshot text, List<Rect> rects, boolean visible, boolean looping) {
        MediaPlayer mp = new MediaPlayer();
        entries.add(text);

        try {
            // Debug assets are read through a descriptor whose offset and length bound the asset's
            // bytes, and the descriptor is closed once the data source is set; otherwise the path
            // is resolved to a URI.
            if (AssetResolver.isDebugAssets()) {
                AssetFileDescriptor afd = AssetResolver.openAssetDescriptor(context, text.text);
                try {
                    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            } else {
                mp.setDataSource(context, AssetResolver.resolveUri(text.text));
            }
            // prepare is synchronous, so the start loop in the present methods can run right after
            // this returns.
            mp.prepare();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        Surface m_Surface = videoManager.createSurface(text.text, -1, screenWidth, screenHeight, visible, completionCallback, rects.toArray(new Rect[rects.size()]));

        players.add(mp);
        mp.setSurface(m_Surface);

        // looping is one shared flag, so the value from the latest playback decides how
        // notifyFinished behaves.
        this.looping = looping;
        mp.setLooping(looping);
        mp.setOnCompletionListener(new SoundCompletionListener(this, looping, text));
        mp.setOnErrorListener(new SoundErrorListener(this, text));
    }

    /**
     * Dismisses the listener once no player is registered, or when the latest playback was
     * looping, then clears the flag; a later call dismisses only if no player remains.
     */
    final void notifyFinished() {
        if (isIdle() || looping)
            listener.onDismiss();
        looping = false;
    }

    /**
     * Builds the Rect with top holding the larger y, matching the y-up coordinates of the
     * positions. With symbolWidth 100, cell height 110 and a centre at (250, 300), it is left 200,
     * top 355, right 300, bottom 245.
     */
    private Rect getSymbolRect(int pos) {
        return new Rect((int) (symbolPositions[pos].x - symbolWidth / 2),
                        (int) (symbolPositions[pos].y + symbolCellHeight / 2),
                        (int) (symbolPositions[pos].x + symbolWidth / 2),
                        (int) (symbolPositions[pos].y - symbolCellHeight / 2));
    }

    public boolean isIdle() {
        return players.size == 0;
    }

    /**
     * Removes each snapshot's layers and reports its cells through onCancel, which needs the
     * listener that every present call sets before adding entries. It then stops and releases
     * every player; both lists end empty, so isIdle turns true.
     */
    public void stopAll() {
        for (Snapshot text : (Iterable<Snapshot>) entries) {
            videoManager.removeLayers(text.text);
            listener.onCancel(text.items);
        }
        entries.clear();
        for (MediaPlayer player : (Iterable<MediaPlayer>) players) {
            player.stop();
            player.release();
        }
        players.clear();
    }

    /**
     * Releases players without stopping them first and without telling the listener, then removes
     * the layers.
     */
    public void releaseAll() {
        for (MediaPlayer player : (Iterable<MediaPlayer>) players) {
            player.release();
        }
        players.clear();
        for (Snapshot text : (Iterable<Snapshot>) entries)
            videoManager.removeLayers(text.text);
        entries.clear();
    }

    /**
     * Same teardown as stopAll but without onCancel calls, so the listener is not notified.
     */
    @Override
    public void close() {
        for (MediaPlayer player : (Iterable<MediaPlayer>) players) {
            player.stop();
            player.release();
        }
        players.clear();
        for (Snapshot t : (Iterable<Snapshot>) entries) {
            videoManager.removeLayers(t.text);
        }
        entries.clear();
    }
}
