/*
 * Names the three view states of the roulette game screen.
 */
package com.bralevo.nativecasino.game.roulette.ui;

enum GameViewType {
	TABLE,
	ROULETTE,
	TRANSITION
}
