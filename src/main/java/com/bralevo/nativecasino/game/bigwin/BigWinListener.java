/*
 * Declares a single no-argument callback, onHide, for implementers to react to hiding.
 */
package com.bralevo.nativecasino.game.bigwin;

public interface BigWinListener {
	public void onHide();
}
