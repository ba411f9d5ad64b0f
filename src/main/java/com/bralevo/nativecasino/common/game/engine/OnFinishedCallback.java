/*
 * Callback with a single no-argument method, onFinished, that returns nothing.
 */
package com.bralevo.nativecasino.common.game.engine;

public interface OnFinishedCallback
{
    public abstract void onFinished();
}
