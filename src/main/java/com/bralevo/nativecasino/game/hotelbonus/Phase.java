/*
 * Intro states of BonusStartView, stepped by its act method.
 */
package com.bralevo.nativecasino.game.hotelbonus;

enum Phase { 
	WAIT_FLASH, 
	FLASH, 
	TITLE_APPEARING, 
	MOVING
}
