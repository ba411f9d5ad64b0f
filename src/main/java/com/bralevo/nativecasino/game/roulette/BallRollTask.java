/*
 * Plays the ball-bounce sound sequence on the thread that playBallRoll starts, using the owner's
 * sound lists and shared Random. The sleeps block that thread, so it must not run on the render
 * thread.
 */
package com.bralevo.nativecasino.game.roulette;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.bralevo.nativecasino.common.format.GdxAppPreferences;

class BallRollTask implements Runnable {
    final RouletteSoundPlayer owner;
	BallRollTask(RouletteSoundPlayer rouletteSoundPlayer) {
		owner = rouletteSoundPlayer;
	}

	// Plays a wood hit, a random series of jumps with random pauses, then a final wood hit
	@Override
	public void run() {
        if (GdxAppPreferences.getSharedInstance().isSoundEnabled()) {
            Gdx.app.log("RouletteSoundPlayer", "woodSounds size=" + owner.woodSounds.size());
            // nextInt throws on an empty list, so loadSounds must have filled woodSounds first.
            int nextInt = owner.random.nextInt(owner.woodSounds.size());
            Gdx.app.log("RouletteSoundPlayer", "nexInt=" + nextInt);
            ((Sound) owner.woodSounds.get(nextInt)).play();
            // nextInt(3) gives 0 to 2, so there are 5 to 7 jumps.
            int count = owner.random.nextInt(3) + 5;
            for (int i = count; i != 0; --i) {
                ((Sound) owner.jumpSounds.get(owner.random.nextInt(owner.jumpSounds.size()))).play();
                try {
                    // Each pause lasts 0 to 499 ms; an interrupt is only printed and the sequence
                    // goes on.
                    Thread.sleep(owner.random.nextInt(500));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            try {
                Thread.sleep(owner.random.nextInt(500));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ((Sound) owner.woodSounds.get(owner.random.nextInt(owner.woodSounds.size()))).play();
        }
	}
}
