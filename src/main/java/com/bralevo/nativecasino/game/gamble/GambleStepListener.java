package com.bralevo.nativecasino.game.gamble;

/**
 * Listener for step changes of gamble.
 */
public interface GambleStepListener
{
    /**
     * Called from setStep after the step is stored, so getStep returns the new value.
     */
    void onStepChanged(DoubleUpController controller);
}
