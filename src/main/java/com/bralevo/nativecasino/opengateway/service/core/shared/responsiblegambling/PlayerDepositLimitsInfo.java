/*
 * Groups the current and waiting deposit limits as two raw lists; the fields are public and the
 * getters return the same list objects, with no copy and no type check.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling;

import java.util.List;

public class PlayerDepositLimitsInfo {
    public List currentLimits;
    public List waitingLimits;

    public PlayerDepositLimitsInfo(List currentLimits, List waitingLimits) {
        this.currentLimits = currentLimits;
        this.waitingLimits = waitingLimits;
    }
    
    public List getCurrentLimits() {
        return currentLimits;
    }
    
    public List getWaitingLimits() {
        return waitingLimits;
    }
}
