/*
 * Holds the registered ResponsibleGamblingListener objects and fans each event out to all of them
 * in registration order, one fire method per event. Every method synchronizes on the list, so
 * adds, removes and fires from different threads run one at a time, and a fire reaches the
 * listeners present when it took the lock. Callbacks run on the firing thread with that lock held:
 * a slow listener delays every other add, remove and fire, and an exception from one listener
 * stops delivery to the rest and propagates to the caller.
 */
package com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling;

import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.AutomaticWithdrawResponse;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.PlayerDepositLimitsInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SelfExclusionInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SetPlayerBetLimitResponse;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SetPlayerDepositLimitResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SetPlayerLossLimitResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ResponsibleGamblingListeners {
	/**
	 * LinkedList keeps insertion order, which is the order listeners are called in; the field is
	 * final, so the object every method locks on never changes.
	 */
	private final List listeners = new LinkedList();
	
	public void addListener(ResponsibleGamblingListener listener) {
		// Locking the private list rather than this keeps code outside the class from taking the
		// same lock, since the list is never handed out.
		List lock = this.listeners;
		synchronized (lock) {
			// contains uses equals, so an equal listener is stored once; null is accepted and
			// stored, and any later fire then throws NullPointerException on it.
			if (!this.listeners.contains(listener)) {
				this.listeners.add(listener);
			}
			
		}
	}
	
	public void removeListener(ResponsibleGamblingListener listener) {
		List lock = this.listeners;
		synchronized (lock) {
			// Removes the first equal entry; removing a listener that is absent does nothing.
			this.listeners.remove(listener);
		}
	}
	
	public void fireSettingsLoaded() {
		List lock = this.listeners;
		synchronized (lock) {
			// The lock is reentrant, so a listener that adds or removes listeners from inside its
			// callback changes the list under this iterator, and the following next() can throw
			// ConcurrentModificationException.
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onSettingsLoaded();
			}
			
		}
	}
	
	/**
	 * fireStatusB through fireStatusE each call the callback with the same letter; the F, G and G2
	 * variants below do not.
	 */
	public void fireStatusB(int code, String message) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onStatusB(code, message);
			}
			
		}
	}
	
	public void fireStatusC(int code, String message) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onStatusC(code, message);
			}
			
		}
	}
	
	public void fireStatusD(int code, String message) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onStatusD(code, message);
			}
			
		}
	}

	public void fireStatusE(int code, String message) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onStatusE(code, message);
			}
			
		}
	}
	
	/**
	 * Calls onStatusReceived, not onStatusF; a listener handling only onStatusF never sees this
	 * event.
	 */
	public void fireStatusF(int code, String message) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onStatusReceived(code, message);
			}
			
		}
	}
	
	/**
	 * Calls onStatusF, so the G event arrives in a callback named F.
	 */
	public void fireStatusG(int code, String message) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onStatusF(code, message);
			}
			
		}
	}
	
	/**
	 * The only fire method that reaches onStatusG.
	 */
	public void fireStatusG2(int code, String message) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onStatusG(code, message);
			}
			
		}
	}
	
	/**
	 * No arguments travel with a reset; with no listeners registered the call does nothing.
	 */
	public void fireReset() {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onReset();
			}
			
		}
	}
	
	/**
	 * The two lists are handed over by reference, so every listener sees the same objects and a
	 * change one listener makes is visible to the next.
	 */
	public void fireGenericListsReceived(List list1, List list2) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onGenericListsReceived(list1, list2);
			}
			
		}
	}
	
	/**
	 * type and code pass as given; no mapping of codes happens here.
	 */
	public void fireLimitUpdated(int type, int code, String value) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onLimitUpdated(type, code, value);
			}
			
		}
	}

	/**
	 * All six values go to each listener in the same order; none is checked for null here.
	 */
	public void fireSessionInfo(int id, int code, String name, String value, String reference, String details) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onSessionInfo(id, code, name, value, reference, details);
			}
			
		}
	}

	/**
	 * The response object is shared by all listeners, not copied per listener.
	 */
	public void fireAutomaticWithdraw(AutomaticWithdrawResponse response) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onAutomaticWithdraw(response);
			}
			
		}
	}
	
	/**
	 * Same fan-out as fireAutomaticWithdraw, for a bet-limit result.
	 */
	public void fireBetLimitSet(SetPlayerBetLimitResponse response) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onBetLimitSet(response);
			}
			
		}
	}
	
	/**
	 * Same fan-out for a deposit-limit result; fireDepositLimits below is a separate event with
	 * its own callback.
	 */
	public void fireDepositLimitSet(SetPlayerDepositLimitResponseInfo response) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onDepositLimitSet(response);
			}
			
		}
	}
	
	public void fireLossLimitSet(SetPlayerLossLimitResponse response) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onLossLimitSet(response);
			}
			
		}
	}
	
	/**
	 * fireSelfExclusion and fireSelfExclusionCleared take the same info type but call different
	 * callbacks, so a listener tells them apart only by which method runs.
	 */
	public void fireSelfExclusion(SelfExclusionInfo info) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onSelfExclusion(info);
			}
			
		}
	}
	
	public void fireSelfExclusionCleared(SelfExclusionInfo info) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onSelfExclusionCleared(info);
			}
			
		}
	}
	
	/**
	 * The seven values reach onTransactionRecorded in this exact order; the interface names them
	 * str1, id, val and str2 to str5.
	 */
	public void fireTransactionRecorded(String tid, int returnCode, double amount, String detail, String remark,
			String timeStamp, String action) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onTransactionRecorded(tid, returnCode, amount, detail, remark, timeStamp, action);
			}
			
		}
	}
	
	/**
	 * A listener added while this call is running waits for the lock and misses this event.
	 */
	public void fireDepositLimits(PlayerDepositLimitsInfo info) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onDepositLimits(info);
			}
			
		}
	}
	
	/**
	 * Typed with ArrayList, unlike fireGenericListsReceived, which accepts any List and calls a
	 * different callback.
	 */
	public void fireListsReceived(ArrayList list1, ArrayList list2) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onListsReceived(list1, list2);
			}
			
		}
	}
	
	/**
	 * fireMessage and fireStringPairReceived take the same key and value pair but reach onMessage
	 * and onStringPairReceived respectively.
	 */
	public void fireMessage(String key, String value) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onMessage(key, value);
			}
			
		}
	}
	
	/**
	 * Like the other fire methods, returns only after every listener's callback has returned.
	 */
	public void fireStringPairReceived(String key, String value) {
		List lock = this.listeners;
		synchronized (lock) {
			Iterator iterator = this.listeners.iterator();
			
			while (iterator.hasNext()) {
				ResponsibleGamblingListener listener = (ResponsibleGamblingListener) iterator.next();
				listener.onStringPairReceived(key, value);
			}
			
		}
	}
}
