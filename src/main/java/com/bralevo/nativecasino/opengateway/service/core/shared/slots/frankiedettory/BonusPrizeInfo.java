/*
 * Holds one bonus prize as an integer value and two flags, trophy and collect item. All three are
 * set once by the constructor and read through getters, and toString prints them in brackets.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory;

public class BonusPrizeInfo {
	int value;
	boolean isTrophy;
	boolean isCollectItem;

	public BonusPrizeInfo(int value, boolean isTrophy, boolean isCollectItem) {
		this.value = value;
		this.isTrophy = isTrophy;
		this.isCollectItem = isCollectItem;
	}

	public int getValue() {
		return value;
	}

	public boolean isTrophy() {
		return isTrophy;
	}

	public boolean isCollectItem() {
		return isCollectItem;
	}

	@Override
	public String toString() {
		return "[" + value + ", " + isTrophy + ", " + isCollectItem + "]";
	}
}
