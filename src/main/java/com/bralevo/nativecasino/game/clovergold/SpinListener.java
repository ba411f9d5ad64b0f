/*
 * Callback contract adding a spin-finished notification to GameCallbacks.
 */
package com.bralevo.nativecasino.game.clovergold;

import com.bralevo.nativecasino.game.core.GameCallbacks;

public interface SpinListener extends GameCallbacks{
    void onSpinComplete();
}
