/*
 * Counts down automatic spins for a chosen mode. start loads the mode's spin count, and each
 * onSpin call decrements it and stops play at zero. An until-feature mode is never counted down,
 * so it stays active until stop is called.
 */
package com.bralevo.nativecasino.game.model;

/**
 * Keeps track of remaining auto spins and provides it's activation state
 */
public class AutoPlay
{
    private AutoPlayMode mode = AutoPlayMode.UNTIL_FEATURE;

    private int remaining;

    private boolean active;

    public boolean isActive()
    {
        return active;
    }

    public void start(AutoPlayMode mode)
    {
        this.mode = mode;
        this.active = true;
        remaining = mode.getSpins();
    }

    /**
     * Meant to be called once per spin while active.
     */
    public void onSpin()
    {
        if (!mode.isUntilFeature())
        {
            remaining--;
            if (remaining == 0)
            {
                stop();
            }
        }
    }

    public void stop()
    {
        active = false;
        remaining = 0;
    }

    public AutoPlayMode getMode()
    {
        return mode;
    }
}
