/*
 * Receives the popup-shown, popup-ended and coins-ended events of big-win playback.
 */
package com.bralevo.nativecasino.game.bigwin.model;

public interface BigWinCallback {
	void onPopupShow();
	void onPopupEnd();
	void onCoinsEnd();
}
