/*
 * Phases of the baccarat table; a deal error sets it back to BETTING.
 */
package com.bralevo.nativecasino.game.baccarat3;

public enum BaccaratState {
    BETTING,
    PLAYING
}
