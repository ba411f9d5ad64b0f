package com.bralevo.nativecasino.gl;

import android.media.MediaPlayer;
import android.os.Handler;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric shadow (tests only) of the device's media player, which plays the games' video
 * clips: Robolectric's own, with one playback event of a player waiting on the main looper at a
 * time. Robolectric's restarts a looping clip at its end and then schedules its next event once
 * more, so every loop doubled the events waiting (a torch looping for 20 s left a million, and
 * each player released then took seconds to clear them from the queue).
 */
@Implements(MediaPlayer.class)
public class ShadowLoopingMediaPlayer extends ShadowMediaPlayer {

    @Override
    public void postEventDelayed(MediaEvent event, long delay) {
        Handler handler = ReflectionHelpers.getField(this, "handler");
        if (!handler.hasMessages(MEDIA_EVENT, event)) {
            super.postEventDelayed(event, delay);
        }
    }
}
