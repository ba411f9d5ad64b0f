/*
 * Holds the reel list and free-spins details of a slot client-state notification and renders them
 * as labelled, newline-separated text.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.slots;

import java.util.ArrayList;

public class ClientStateNotificationInfo {
	
	private ArrayList reelInfo;
	private FreeSpinsInfo freeSpinsInfo;
	
	public ClientStateNotificationInfo(ArrayList reelInfo, FreeSpinsInfo freeSpinsInfo) {
		this.reelInfo = reelInfo;
		this.freeSpinsInfo = freeSpinsInfo;
	}

	public ArrayList getReelInfo() {
		return reelInfo;
	}
	
	public FreeSpinsInfo getFreeSpinsInfo() {
		return freeSpinsInfo;
	}
	
	@Override
	public String toString() {
		StringBuilder toString = new StringBuilder();
		toString.append("FreeSpinsInfo").append("\n")
		.append(freeSpinsInfo.toString()).append("\n");
		toString.append("reelInfo").append("\n");
		// The raw list is cast to Integer elements here, so a non-Integer entry throws
		// ClassCastException; a null list or a null freeSpinsInfo throws NullPointerException.
		for (Integer val : (ArrayList<Integer>) reelInfo) {
			toString.append(val).append("; \n");
		}
		return toString.toString();
	}
}
