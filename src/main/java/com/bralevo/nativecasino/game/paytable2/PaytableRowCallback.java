/*
 * Receives the value of a row tapped while it is not selected.
 */
package com.bralevo.nativecasino.game.paytable2;

public interface PaytableRowCallback {
	void onValueSelected(int value);
}
