/*
 * Adds reel reset, win amount and spins-left updates to the base game callbacks.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.bralevo.nativecasino.game.core.GameCallbacks;

public interface FrankieDettoriScreen extends GameCallbacks {
    void resetReels();
    void setWinAmount(int amount);
    void setSpinsLeft(int amount);
}
