/*
 * Implements RouletteGame by passing addCoin, deal and mapIndex directly to the CoreWrapper given
 * at construction. Listener registration goes to a RouletteListenerList that this object owns.
 * getListeners returns that same list, so notifications sent through it reach every listener
 * registered here.
 */
package com.bralevo.nativecasino.opengateway.service.roulette;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;

public class DefaultRouletteGame implements RouletteGame {

  private CoreWrapper wrapper;
  private RouletteListenerList listeners = new RouletteListenerList();

  public DefaultRouletteGame(CoreWrapper wrapper) {
      this.wrapper = wrapper;
  }

    public RouletteListenerList getListeners() {
        return listeners;
    }

    @Override
  public void addListener( RouletteListener l ) {
        listeners.addListener(l);
  }

    @Override
  public void removeListener( RouletteListener l ) {
        listeners.removeListener(l);
  }

  public void addCoin( long coin, int index) {
        wrapper.rouletteAddCoin(coin, index);
  }

  public void deal() {
        wrapper.rouletteDeal();
  }
    @Override
  public int mapIndex(int index) {
        return wrapper.rouletteMapIndex2Server(index);
  }

}
