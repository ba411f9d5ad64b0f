/*
 * Immutable pair of strings, a state index and a bonus id, kept in final fields and read back
 * through getters; neither value is checked for null.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.slots.ironman2;

/**
 * For Iron Man II game
 */
public class FreeSpinRequestInfo {
    private final String stateIndex;
    private final String bonusId;

    public FreeSpinRequestInfo(String stateIndex, String bonusId) {
        this.stateIndex = stateIndex;
        this.bonusId = bonusId;
    }

    public String getStateIndex() {
        return stateIndex;
    }

    public String getBonusId() {
        return bonusId;
    }
}
