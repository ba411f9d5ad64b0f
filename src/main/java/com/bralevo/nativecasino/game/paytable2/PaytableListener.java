/*
 * Callbacks fired when the paytable menu finishes showing or hiding.
 */
package com.bralevo.nativecasino.game.paytable2;

public interface PaytableListener {
	void onShow();

	void onHide();
}
