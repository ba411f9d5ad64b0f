/*
 * Names the two sides of the table, dealer and player.
 */
package com.bralevo.nativecasino.game.blackjack;

public enum Participant {
    DEALER,
    PLAYER
}
