/*
 * Identifies whether a result label belongs to the dealer's hand or the player's hand.
 */
package com.bralevo.nativecasino.game.hand.feedback;

public enum HandOwner {

    DEALER_HAND, 
    PLAYER_HAND
}
