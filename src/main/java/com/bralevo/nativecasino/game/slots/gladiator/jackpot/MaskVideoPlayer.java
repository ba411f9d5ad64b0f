/*
 * Plays one mask video file on a new native MediaPlayer for each play call, drawing it into a new
 * renderer layer, and release tears them all down. Each play records a surface id and a player so
 * release can free them; mediaPlayer holds only the most recent player, which the completion
 * listener clears.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

import java.io.IOException;
import java.util.ArrayList;

/**
 * This class plays symbol mask video animations using the native MediaPlayer and attaches it
 * to a special layer provided by a renderer
 */
public class MaskVideoPlayer {

    private Context context;
    private TextureRenderer renderer;
    private String path;
    MediaPlayer mediaPlayer;
    private int width;
    private int height;
    private int layer;
    private ArrayList surfaceIds;
    private ArrayList<MediaPlayer> players = new ArrayList<MediaPlayer>();

    public MaskVideoPlayer(Context context, TextureRenderer renderer, String path, int width,
                           int height, int layer) {
        this.context = context;
        this.renderer = renderer;
        this.path = path;
        this.width = width;
        this.height = height;
        this.layer = layer;
        surfaceIds = new ArrayList();
    }

    public void play(int x, int y, Callback onComplete) {

        // Create a unique id for the surface
        String id = path + surfaceIds.size();
        surfaceIds.add(id);

        // Create a rect which positions the layer
        Rect rect = new Rect(x, this.height + y, width + x, y);

        mediaPlayer = new MediaPlayer();
        players.add(mediaPlayer);
        try {
            // In debug-asset mode the file is read through an asset descriptor, which is closed
            // once setDataSource returns; otherwise a resolved URI is used.
            if (AssetResolver.isDebugAssets()) {
                AssetFileDescriptor fd = AssetResolver.openAssetDescriptor(context, path);
                try {
                    mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(),
                            fd.getLength());
                } finally {
                    fd.close();
                }
            } else {
                mediaPlayer.setDataSource(context, AssetResolver.resolveUri(path));
            }
            // The surface is sized to the full screen and placed on it by rect.
            mediaPlayer.setSurface(
                    renderer.createSurface(id, layer, Gdx.graphics.getWidth(),
                            Gdx.graphics.getHeight(), true, rect));
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            // Preparation runs asynchronously; PreparedListener starts playback when the player is
            // ready.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // An IOException is only printed; the completion listener is still attached below.
            e.printStackTrace();
        }

        mediaPlayer.setOnCompletionListener(new CompletionListener(this, onComplete));
    }

    /**
     * Stops the current player, releases every player created since the last release, then removes
     * the layers of all recorded surfaces.
     */
    public void release() {

        //Release media player
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        for (MediaPlayer player : players) {
            player.release();
        }
        players.clear();

        // Release surfaces
        for (String id : (ArrayList<String>) surfaceIds) {
            renderer.removeLayers(id);
        }
    }
}
