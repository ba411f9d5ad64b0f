/*
 * Holds BonusListener subscriptions without duplicates and fans each incoming event out to them.
 * Every method locks the listener list, so registration and broadcasts from different threads
 * never interleave, and listeners run one after another in registration order on the calling
 * thread.
 */
package com.bralevo.nativecasino.opengateway.service.messages.italianregulation;

import com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation.ItalianRegulationLoginResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation.ItalianRegulationTableBalanceResponseInfo;

import java.util.LinkedList;
import java.util.List;

public class JackpotState {
    private final List listeners = new LinkedList();

    /**
     * Duplicates, judged by equals, are ignored, so a listener added twice receives each event
     * once.
     */
    public void addListener(BonusListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Removing a listener that was never registered does nothing.
     */
    public void removeListener(BonusListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Arguments are passed through unchanged, so the same objects reach every listener.
     */
    public void onTableMoneyTransaction(String userId, String bonusId, String currency, long amount) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                BonusListener listener = (BonusListener)obj;
                listener.onTableMoneyTransaction(userId, bonusId, currency, amount);
            }
        }
    }

    /**
     * A listener must not add or remove listeners from inside a callback, because the list is
     * being iterated while the lock is held.
     */
    public void onBringMoneyError(int bonusId, String apiId, int resultCode, String resultDescription){
        synchronized (listeners) {
            for (Object obj : listeners) {
                BonusListener listener = (BonusListener)obj;
                listener.onBringMoneyError(bonusId, apiId, resultCode, resultDescription);
            }
        }
    }

    public void onLoginResponse(ItalianRegulationLoginResponseInfo italianRegulationLoginResponseInfo){
        synchronized (listeners) {
            for (Object obj : listeners) {
                BonusListener listener = (BonusListener)obj;
                listener.onLoginResponse(italianRegulationLoginResponseInfo);
            }
        }
    }

    public void onTableBalanceResponse(ItalianRegulationTableBalanceResponseInfo italianRegulationTableBalanceInfo) {
        synchronized (listeners) {
            for (Object obj : listeners) {
                BonusListener listener = (BonusListener)obj;
                listener.onTableBalanceResponse(italianRegulationTableBalanceInfo);
            }
        }
    }
}
