/*
 * Touch states of a row; touchDown acts only in Normal.
 */
package com.bralevo.nativecasino.game.paytable2;

enum PaytableRowState {
	Normal,
	Pressed,
	Disabled
}
