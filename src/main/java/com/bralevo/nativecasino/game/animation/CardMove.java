/*
 * Base type for one queued animation: step advances it by one worker pass, finished marks it done,
 * and getCard names the card, if any, for listeners.
 */
package com.bralevo.nativecasino.game.animation;

import com.bralevo.nativecasino.game.baccarat3.BaccaratCard;

public abstract class CardMove {
	static float baseSpeed = 200f;
	
	protected boolean finished = false;
	
	public boolean isFinished() {
		return finished;
	}

	abstract void step();
	
	abstract BaccaratCard getCard();
}
