/*
 * Adds a randWild integer to the slot client-state notification; toString puts its label and value
 * after the base text, with the value last and no trailing newline.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.slots;

import java.util.ArrayList;

public class BC3DClientStateNotificationInfo extends ClientStateNotificationInfo {
	
	private int randWild;

	public BC3DClientStateNotificationInfo(ArrayList reelInfo, FreeSpinsInfo freeSpinsInfo, int randWild) {
		super(reelInfo, freeSpinsInfo);
		this.randWild = randWild;
	}

	public int getRandWild() {
		return randWild;
	}

	@Override
	public String toString() {
		StringBuilder toString = new StringBuilder();
		toString.append(super.toString())
		.append("randWild").append("\n")
		.append(randWild);
		return toString.toString();
	}

}
