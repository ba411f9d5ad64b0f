/*
 * Callbacks through which the wheel reports countdown seconds, ball power, fling and spin
 * outcomes, and each phase change of a round.
 */
package com.bralevo.nativecasino.game.wheel;

public interface WheelListener {
    public void showProgress(float value);
    public void showResult(boolean outcomePending, boolean clockwise);
    public void showOutcome(boolean clockwiseSpun, boolean clockwiseOutcome, boolean slowOutcome);
    public void showCountdown(int remain);

    public void onTargetCleared();
    public void onSpinStart();
    public void onSpinEnd();
    public void onFreeSpinStart();
}
