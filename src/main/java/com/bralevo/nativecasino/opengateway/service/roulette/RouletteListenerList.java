/*
 * Keeps registered RouletteListener objects in registration order and passes each event to all of
 * them. Every read and write locks the list itself, so registration and notification from
 * different threads take turns. A notification holds the lock for its whole loop.
 */
package com.bralevo.nativecasino.opengateway.service.roulette;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RouletteListenerList {
  /**
   * A raw list whose elements are cast to RouletteListener when notified. Duplicates are kept out
   * by contains, which compares with equals.
   */
  private final List listeners;

  public RouletteListenerList() {
      this.listeners = new LinkedList();
  }

  public void addListener(RouletteListener l) {
      synchronized (this.listeners) {
          if (!this.listeners.contains(l)) {
              this.listeners.add(l);
          }
      }
  }

  public void removeListener(RouletteListener l) {
      synchronized (this.listeners) {
          this.listeners.remove(l);
      }
  }

  public void notifyAddCoinError(int _gameId, String _betList, int _betId, String _betData) {
      synchronized (this.listeners) {
          // The lock is reentrant, so a callback that adds or removes a listener on the same
          // thread changes the LinkedList mid-loop, and the iterator throws
          // ConcurrentModificationException. An exception from one listener also skips every
          // listener after it.
          for (Object o : this.listeners) {
              ((RouletteListener) o).onAddCoinError(_gameId, _betList, _betId, _betData);
          }
      }
  }

  public void notifyRemoveCoinError(int _gameId, String _betList, int _betId, String _betData) {
      synchronized (this.listeners) {
          for (Object o : this.listeners) {
              ((RouletteListener) o).onRemoveCoinError(_gameId, _betList, _betId, _betData);
          }
      }
  }

  public void notifyDealResult(int _gameAmountServer, long _gameAmountClient) {
      synchronized (this.listeners) {
          for (Object o : this.listeners) {
              ((RouletteListener) o).onDealResult(_gameAmountServer, _gameAmountClient);
          }
      }
  }

  public void notifyDealError(int _gameId, String _betList, int _betId, String _betData) {
      synchronized (this.listeners) {
          for (Object o : this.listeners) {
              ((RouletteListener) o).onDealError(_gameId, _betList, _betId, _betData);
          }
      }
  }

  public void notifyHistoryUpdate(ArrayList _cardsList) {
      synchronized (this.listeners) {
          for (Object o : this.listeners) {
              ((RouletteListener) o).onHistoryUpdate(_cardsList);
          }
      }
  }
}
