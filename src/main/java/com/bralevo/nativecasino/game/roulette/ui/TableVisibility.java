/*
 * The two states SmallBetTable toggles between when its area is clicked.
 */
package com.bralevo.nativecasino.game.roulette.ui;

enum TableVisibility {
    HIDE,
    VISIBLE
}
