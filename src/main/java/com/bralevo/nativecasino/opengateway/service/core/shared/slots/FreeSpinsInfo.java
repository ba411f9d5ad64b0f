/*
 * Carries the state of a slot free-spin or re-spin round as values set once in the constructor.
 * The three lists are kept as the references passed in, and the getters return those same
 * references, so a change made through one is visible to every holder. toString prints the scalar
 * values first, in a fixed order, and then each list under its own label.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.slots;

import java.util.ArrayList;

public class FreeSpinsInfo {
	
	private int numFreeSpins;
	private int coinSize;
	private ArrayList rows;
	private ArrayList reSpinReels;
	private int reSpinLeft;
	private long gameWin;
	private long freeSpinWin;
	private ArrayList freeSpinTriggerReels;
	private int coins;
	private int multiplier;
	private int mode;
	private int startBonus;
	
	/**
	 * coins, multiplier, mode and startBonus are stored as given; nothing here checks their ranges
	 * or how they relate to each other.
	 */
	public FreeSpinsInfo(int numFreeSpins, int coinSize, ArrayList rows, ArrayList reSpinReels,
			int reSpinLeft, long gameWin, long freeSpinWin, ArrayList freeSpinTriggerReels,
			int coins ,int multiplier, int mode, int startBonus) {
		this.numFreeSpins = numFreeSpins;
		this.coinSize = coinSize;
		this.rows = rows;
		this.reSpinReels = reSpinReels;
		this.reSpinLeft = reSpinLeft;
		this.gameWin = gameWin;
		this.freeSpinWin = freeSpinWin;
		this.freeSpinTriggerReels = freeSpinTriggerReels;
		this.coins = coins;
		this.multiplier = multiplier;
		this.mode = mode;
		this.startBonus = startBonus;
	}

	public int getNumFreeSpins() {
		return numFreeSpins;
	}

	public int getCoinSize() {
		return coinSize;
	}

	public ArrayList getRows() {
		return rows;
	}

	public ArrayList getReSpinReels() {
		return reSpinReels;
	}

	public int getReSpinLeft() {
		return reSpinLeft;
	}

	public long getGameWin() {
		return gameWin;
	}

	public long getFreeSpinWin() {
		return freeSpinWin;
	}

	public ArrayList getFreeSpinTriggerReels() {
		return freeSpinTriggerReels;
	}

	public int getCoins() {
		return coins;
	}

	public int getMultiplier() {
		return multiplier;
	}

	public int getMode() {
		return mode;
	}

	public int getStartBonus() {
		return startBonus;
	}
	
	@Override
	public String toString() {
		StringBuilder toString = new StringBuilder();
		toString.append("FreeSpinsInfo").append("\n")
		.append("numFreeSpins = ").append(numFreeSpins).append("\n")
		.append("coinSize = ").append(coinSize).append("\n")
		.append("reSpinLeft = ").append(reSpinLeft).append("\n")
		.append("gameWin = ").append(gameWin).append("\n")
		.append("freeSpinWin = ").append(freeSpinWin).append("\n")
		.append("coins = ").append(coins).append("\n")
		.append("multiplier = ").append(multiplier).append("\n")
		.append("mode = ").append(mode).append("\n")
		.append("startBonus = ").append(startBonus).append("\n");
		// Each list entry is written followed by "; " and a newline, so rows holding 3 and 4
		// render as "rows", then "3; " and "4; " on lines of their own; an empty list prints only
		// its label.
		toString.append("rows").append("\n");
		// A null list throws NullPointerException, and a non-Integer element throws
		// ClassCastException.
		for (Integer row : (ArrayList<Integer>) rows) {
			toString.append(row).append("; \n");
		}
		toString.append("reSpinReels").append("\n");
		for (Integer val : (ArrayList<Integer>) reSpinReels) {
			toString.append(val).append("; \n");
		}
		toString.append("freeSpinTriggerReels").append("\n");
		for (Integer val : (ArrayList<Integer>) freeSpinTriggerReels) {
			toString.append(val).append("; \n");
		}
		return toString.toString();
	}
	
}
