/*
 * Fans jackpot events out to JackpotListener subscribers, which are kept without duplicates and
 * called in registration order while the list's lock is held.
 */
package com.bralevo.nativecasino.opengateway.service.messages.jackpot;

import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;

import java.util.LinkedList;
import java.util.List;

public class LimitState {
    private final List listeners = new LinkedList();

    /**
     * Equality is by equals, so the same listener added twice gets each event once.
     */
    public void addListener(JackpotListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(JackpotListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void onMarvelJackpotGame(MarvelJackpotGameResponseInfo marvelJackpotGameResponseInfo) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                JackpotListener listener = (JackpotListener)obj;
                listener.onMarvelJackpotGame(marvelJackpotGameResponseInfo);
            }
        }
    }

    /**
     * Listeners run on the caller's thread, and a listener must not register or remove listeners
     * from within this or any other callback.
     */
    public void onMarvelFinishRound() {
        synchronized (listeners) {
            for (Object obj : listeners) {
                JackpotListener listener = (JackpotListener)obj;
                listener.onMarvelFinishRound();
            }
        }
    }

    /**
     * The same list object reaches every listener, so a listener that changes it affects the ones
     * called after it.
     */
    public void onJackpotUpdate(List jackpots) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                JackpotListener listener = (JackpotListener)obj;
                listener.onJackpotUpdate(jackpots);
            }
        }
    }
}
