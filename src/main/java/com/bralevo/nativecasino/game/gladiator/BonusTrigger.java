package com.bralevo.nativecasino.game.gladiator;

/**
 * Whether a bonus was triggered and at which slot position.
 */
public class BonusTrigger {

    private boolean triggered;
    /**
     * Absolute slot index (reel * 3 + row), or -1 when nothing triggered.
     */
    private int position;

    public BonusTrigger(boolean triggered, int position) {
        this.triggered = triggered;
        this.position = position;
    }

    public boolean isTriggered() {
        return triggered;
    }

    public int getPosition() {
        return position;
    }
}
