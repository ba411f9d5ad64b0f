/*
 * Maps each blackjack action to a fixed integer code and back; codes are not contiguous, so lookup
 * goes by value, not ordinal.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.blackjack;

/**
 * Actions available in blackjack
 */

public enum BlackjackActionType {
    Unknown (0),
    Hit (2),
    Stand (3),
    Double (4),
    Split (5),
    Switch (7),
    Insurance (8),
    Surrender (9),
    DeclineInsurance (10),
    EvenMoney (12);

    private final int value;

    private BlackjackActionType(int i) {
        this.value = i;
    }

    public int getValue() {return value;}

    /**
     * Linear scan by code, e.g. 5 gives Split; an unlisted code such as 1 throws.
     */
    public static BlackjackActionType byIndex (int handIndex) {
        for (BlackjackActionType item : values()) {
            if (item.getValue() == handIndex)
                return item;
        }
        throw new IllegalArgumentException("Unknown action");
    }
}
