/*
 * Animation-end listener for the board effects, holding the click listener that started them.
 */
package com.bralevo.nativecasino.game.bonus2;

class ReleaseCallback implements AnimationEndListener {
	final BoardClickListener owner;
	
	ReleaseCallback(BoardClickListener listener) {
		this.owner = listener;
	}
	
	@Override
	public void onAnimationEnd() {
	}
}
