/*
 * Called once when a RevealAnimationActor finishes playing its frames.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

public interface AnimationFinishedListener {

	void onFinished();
	
}
