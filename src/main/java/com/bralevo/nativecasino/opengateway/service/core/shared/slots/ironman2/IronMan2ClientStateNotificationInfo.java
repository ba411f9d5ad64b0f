/*
 * Extends the shared client state notification with one more final string, a bonus id. The holder
 * list and free spins info go unchanged to the parent constructor, while the bonus id is only
 * stored and returned.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.slots.ironman2;

import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.FreeSpinsInfo;

import java.util.ArrayList;

public class IronMan2ClientStateNotificationInfo extends ClientStateNotificationInfo {

    private final String bonusId;

    public IronMan2ClientStateNotificationInfo(ArrayList clientStateDataHolders, FreeSpinsInfo freeSpinsInfo, String bonusId) {
        super(clientStateDataHolders, freeSpinsInfo);
        this.bonusId = bonusId;
    }

    public String getBonusId() {
        return bonusId;
    }
}
