/*
 * Timer task scheduled by SoundPlayer.playMusicDelayed. When it fires, it sets the music to play
 * once rather than loop, applies the stored volume, and starts playback.
 */
package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Timer;

 class PlayMusicTask extends Timer.Task
{
    final SoundPlayer owner;
    final Music music;
    final float volume;

    PlayMusicTask(SoundPlayer soundplayer, Music music1, float f)
    {
        owner = soundplayer;
        music = music1;
        volume = f;
    }

    @Override
    public void run()
    {
        music.setLooping(false);
        music.setVolume(volume);
        music.play();
    }
}
