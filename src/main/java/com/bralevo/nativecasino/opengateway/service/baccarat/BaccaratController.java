/*
 * Implements BaccaratApi by forwarding addCoins and deal straight to the CoreWrapper, while
 * listener registration goes to a dispatcher it creates itself. Neither command returns a result;
 * outcomes reach listeners only when that dispatcher's dispatch methods are called.
 */
package com.bralevo.nativecasino.opengateway.service.baccarat;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;

public class BaccaratController implements BaccaratApi {

    private CoreWrapper core;
    private BaccaratEventDispatcher dispatcher;

    public BaccaratController(CoreWrapper core) {
        this.dispatcher = new BaccaratEventDispatcher();
        this.core = core;
    }

    public BaccaratEventDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public void addListener(BaccaratListener listener) {
        dispatcher.addListener(listener);
    }

    @Override
    public void removeListener(BaccaratListener listener) {
        dispatcher.removeListener(listener);
    }

    @Override
    public void addCoins(long amount, int spot) {
        core.baccaratAddCoins(amount, spot);
    }

    @Override
    public void deal() {
        core.baccaratDeal();
    }
}
