/*
 * Implements BonusService by forwarding bring-money requests to the core, while listeners are kept
 * in this instance's own JackpotState.
 */
package com.bralevo.nativecasino.opengateway.service.messages.italianregulation;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;

public class JackpotServiceImpl implements BonusService {
    private JackpotState state = new JackpotState();
    private CoreWrapper core;

    public JackpotServiceImpl(CoreWrapper core) {
        this.core = core;
    }

    /**
     * Exposes the state so that event-producing code can broadcast events to the listeners
     * registered here.
     */
    public JackpotState getState() {
        return this.state;
    }

    @Override
    public void addListener(BonusListener listener) {
        state.addListener(listener);
    }

    @Override
    public void removeListener(BonusListener listener) {
        state.removeListener(listener);
    }

    @Override
    public void bringMoneyToTable(long tposid) {
        core.italianRegulationBringMoneyToTable(tposid);
    }
}
