/*
 * Timer task scheduled by SoundPlayer.playSoundDelayed. It plays the sound at the stored volume
 * when the delay elapses, and each run starts a new playback instance.
 */
package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Timer;

 class PlaySoundTask extends Timer.Task
{
    final SoundPlayer owner;
    final Sound sound;
    final float volume;

    PlaySoundTask(SoundPlayer soundplayer, Sound sound1, float f)
    {
        owner = soundplayer;
        sound = sound1;
        volume = f;
    }

    @Override
    public void run()
    {
        sound.play(volume);
    }
}
