/*
 * Receives onHidden when coins end and onShow after the final fade-out.
 */
package com.bralevo.nativecasino.game.bigwin;

public interface BigWinPopupCallback {
	void onShow();
	void onHidden();
}
