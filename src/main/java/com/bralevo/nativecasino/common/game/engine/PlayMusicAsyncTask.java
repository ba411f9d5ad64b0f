/*
 * Runnable that SoundPlayer.playMusicAsync runs on a new thread. It starts the music if it is not
 * null and keeps whatever looping and volume were set beforehand.
 */
package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.audio.Music;

 class PlayMusicAsyncTask
    implements Runnable
{
    final SoundPlayer owner;
    final Music music;

    PlayMusicAsyncTask(SoundPlayer soundplayer, Music music1)
    {
        owner = soundplayer;
        music = music1;
    }

    @Override
    public void run()
    {
        if(music != null)
            music.play();
    }
}
