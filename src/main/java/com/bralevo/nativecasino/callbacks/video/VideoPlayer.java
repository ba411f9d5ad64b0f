/*
 * Plays one video asset into a renderer surface keyed by its path and layer, with clip rects that
 * place the surface. startPlayback prepares on the calling thread and starts at once.
 * startPlaybackAsync prepares in the background and starts in onPrepared, optionally keeping the
 * surface hidden until showSurface. The completion handlers and error loggers read the
 * package-private player, looping, playing, renderer and path fields to hide the group, drop
 * surfaces and release the player, and stop does the same on demand.
 */
package com.bralevo.nativecasino.callbacks.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;

import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.io.IOException;

/**
 * Generic class to play videos
 */
public class VideoPlayer extends Group implements MediaPlayer.OnPreparedListener {

    /**
     * Null before a start and after completion, stop or releasePlayer.
     */
    MediaPlayer player;

    private Context context;
    boolean looping;
    /**
     * When true, completion keeps this path's renderer layers instead of removing them; it is set
     * only through setPlaying.
     */
    boolean playing;
    TextureRenderer renderer;
    String path;
    /**
     * Passed to createSurface at each start, so setLayer affects only later starts.
     */
    private int layer;
    private ReadyListener readyListener;
    private boolean preserveSurface;
    private final boolean transparent;
    /**
     * Read by createSurface at each start; setBounds replaces index 0, and each rect's top is its
     * y plus its height.
     */
    protected Rect[] clipRects;
    /**
     * Surface size given to createSurface: the screen size, unless the last constructor supplies
     * video dimensions.
     */
    private int width;
    private int height;

    /**
     * Uses the given clip rects as they are and the screen size for the surface.
     */
    public VideoPlayer(Context context, TextureRenderer renderer, String path,
                       boolean looping, int layer, boolean transparent, Rect ... rects) {
        this.path = path;
        this.renderer = renderer;
        this.context = context;
        this.looping = looping;
        this.layer = layer;
        this.transparent = transparent;
        this.width = Gdx.graphics.getWidth();
        this.height = Gdx.graphics.getHeight();
        this.clipRects = rects;
    }

    public VideoPlayer(Context context, TextureRenderer renderer, String path, boolean looping, int layer,
                       boolean transparent, int x, int y, int width, int height) {
        this.path = path;
        this.renderer = renderer;
        this.context = context;
        this.looping = looping;
        this.layer = layer;
        this.transparent = transparent;
        this.width = Gdx.graphics.getWidth();
        this.height = Gdx.graphics.getHeight();
        // Rect(left, top, right, bottom) with top = y + height, e.g. x 100, y 200, width 300,
        // height 50 gives Rect(100, 250, 400, 200).
        this.clipRects = new Rect[]{ new Rect(x, y + height, x + width, y) };
    }

    // centred on the screen
    public VideoPlayer(Context context, TextureRenderer renderer, String path, float width, float height,
                       boolean looping, int layer, boolean transparent) {
        // The centre point is the screen middle, computed with integer division before widening to
        // float.
        this(context, renderer, path,
                Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, width, height, looping, layer, transparent);
    }

    public VideoPlayer(Context context, TextureRenderer renderer, String path, float x, float y, float width, float height,
                       boolean looping, int layer, boolean transparent) {
        // The surface size defaults to the screen size.
        this(context, renderer, path, x, y, width, height,
                Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), looping, layer, transparent);
    }

    public VideoPlayer(Context context, TextureRenderer renderer, String path, float x, float y, float width, float height,
                       int videoWidth, int videoHeight, boolean looping, int layer, boolean transparent) {
        this.path = path;
        this.renderer = renderer;
        this.context = context;
        this.looping = looping;
        this.layer = layer;
        this.transparent = transparent;
        this.width = videoWidth;
        this.height = videoHeight;
        // Centred on (x, y), e.g. x 540, y 960, width 600, height 400 gives Rect(240, 1160, 840,
        // 760).
        this.clipRects = new Rect[]{ new Rect((int)(x - width / 2),
                (int)(y + height / 2), (int)(x + width / 2), (int)(y - height / 2)) };
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setLayer(int z) {
        this.layer = z;
    }

    public void play() {
        startPlayback(null);
    }

    /**
     * Prepares on the calling thread, so it blocks until the media is ready, then starts playback
     * and shows this group.
     */
    public void startPlayback(Callback callback) {
        player = new MediaPlayer();
        try {
            if(AssetResolver.isDebugAssets()) {
                AssetFileDescriptor afd = AssetResolver.openAssetDescriptor(context, path);
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // MediaPlayer allows the descriptor to be closed as soon as setDataSource returns.
                afd.close();
            } else {
                player.setDataSource(context, AssetResolver.resolveUri(path));
            }
            // Creates the renderer surface for this path and layer from the current size,
            // transparency and clip rects.
            player.setSurface(renderer.createSurface(path, layer, width, height, transparent, clipRects));
            player.setLooping(looping);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Listeners are attached after prepare; completion hides the group and releases the player
        // unless it is looping.
        player.setOnCompletionListener(new CompletionHandler(this, callback));
        player.setOnErrorListener(new ErrorLogger(this));
        player.start();
        setVisible(true);
    }

    public void playAsync() {
        startPlaybackAsync(null);
    }

    public void playWithReadyListener(Callback callback, ReadyListener readyListener) {
        // The listener stays set for later asynchronous starts, since nothing clears it.
        this.readyListener = readyListener;
        startPlaybackAsync(callback);
    }

    /**
     * Returns at once; onPrepared later starts playback and shows this group.
     */
    public void startPlaybackAsync(Callback callback) {
        player = new MediaPlayer();
        boolean failed = false;
        try {
            if(AssetResolver.isDebugAssets()) {
                AssetFileDescriptor afd = AssetResolver.openAssetDescriptor(context, path);
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else {
                player.setDataSource(context, AssetResolver.resolveUri(path));
            }
            player.setSurface(renderer.createSurface(path, layer, width, height, transparent, clipRects));
            // With holdSurface set, the surface stays hidden until showSurface, although playback
            // still starts in onPrepared.
            if(preserveSurface)
                renderer.setVisible(path, false);
            player.setLooping(looping);
            player.setOnPreparedListener(this);
            player.prepareAsync();
        } catch (IOException e) {
            CoreUtils.logMessage(null, "startAsync exception " + e.toString() + " " + e.getMessage());
            e.printStackTrace();
            failed = true;
        }
        CompletionHandlerAsync completionHandler = new CompletionHandlerAsync(this, callback);
        player.setOnCompletionListener(completionHandler);
        player.setOnErrorListener(new ErrorLoggerAsync(this));
        // A failed setup still runs the completion handler, so the callback fires and a
        // non-looping player is released.
        if (failed)
            completionHandler.onCompletion(player);
    }

    public void setBounds(int x, int y, int w, int h) {
        // Needs at least one clip rect; updates both the stored rect and the live surface at index
        // 0, with top = y + h.
        clipRects[0] = new Rect(x, y + h, x + w, y);
        renderer.setRect(path, 0, clipRects[0]);
    }

    public void setSurfaceRect(int z, Rect rect) {
        // Changes only the live surface; clipRects keeps its old value for later starts.
        renderer.setRect(path, z, rect);
    }

    public void setClipRects(Rect ... rects) {
        // Takes effect at the next start, when createSurface reads clipRects.
        this.clipRects = rects;
    }

    public void holdSurface() {
        // Read only by startPlaybackAsync and never reset here, so every later asynchronous start
        // hides the surface.
        preserveSurface = true;
    }

    public void showSurface() {
        renderer.setVisible(path, true);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        setVisible(true);
        if(readyListener != null)
            readyListener.onReady();
    }

    public void removeSurface() {
        // Drops the surfaces without touching the player.
        renderer.removeLayers(path);
    }

    public void stop() {
        // The null checks cover a player already released by completion, releasePlayer or a failed
        // start; layers are removed even when the playing flag is set.
        if (player != null) {
            player.stop();
        }
        setVisible(false);
        renderer.removeLayers(path);
        if (player != null) {
            player.release();
        }
        player = null;
    }

    public void releasePlayer() {
        // Unlike stop, this leaves visibility and the renderer layers unchanged;
        // VideoOverlay.dispose uses it.
        if (player != null) {
            player.release();
        }
        player = null;
    }
}
