/*
 * Video overlay that preloads six bonus clips as VideoPlayer objects, at the given y and with x
 * set to half the screen width, and then plays one at a time by id. currentIndex records which
 * clip is playing, with -1 meaning none; VideoCallback sets it back to -1 when a clip finishes and
 * then passes completion on to the caller.
 */
package com.bralevo.nativecasino.game.frankiedettori.paint;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.callbacks.video.VideoPlayer;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;

import java.util.ArrayList;

public class BonusVideoSequence extends VideoOverlay
{
    int currentIndex = -1;
    private ArrayList videos;

    public BonusVideoSequence(Context context, TextureRenderer paint, FrankieDettoriDimens dimens, FrankieDettoriAssets assets, int y)
    {
        super(context, paint, dimens, assets);

        int videoWidth = dimens.magicSevenVideoWidth;
        int videoHeight = dimens.magicSevenVideoHeight;

        videos = new ArrayList();
        // Clips are numbered from 2, so the file suffixes run from 002 to 007 and list slot i
        // holds clip i+2.
        for (int i=0; i < 6; i++)
            videos.add(new VideoPlayer(context, paint, String.format("frankie_dettori/animations/bonus/_Videomix_00%d.mp4", i+2), Gdx.graphics.getWidth()/2, y, videoWidth, videoHeight, false, 1, true));
    }

    public void playVideo(int videoId, Callback cb)
    {
        // A clip that is still playing is stopped before the next one starts, so only one plays at
        // a time.
        if (currentIndex != -1)
            ((VideoPlayer) videos.get(currentIndex)).stop();

        // Ids map back to list slots by subtracting 2: id 2 plays slot 0 and id 7 plays slot 5.
        // Ids outside 2 to 7 throw IndexOutOfBoundsException.
        currentIndex = videoId - 2;
        ((VideoPlayer) videos.get(currentIndex)).startPlaybackAsync(new VideoCallback(this, cb));
    }
}
