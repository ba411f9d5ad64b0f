/*
 * Holds the counters of one free-spin round. Its mutators are package-private, so only spin2
 * classes such as SpinEngine change them, while the getters are public. SpinEngine calls reset
 * before it loads new values, decrements once per free spin and adds retrigger spins.
 */
package com.bralevo.nativecasino.game.spin2;

public class FreeSpinState
{
	private int remainingSpins;
	private long winAmount;
	private long totalWin;
	private boolean startBonus;
	private int spinsPlayed;

	public int getRemainingSpins()
	{
		return this.remainingSpins;
	}

	void setRemainingSpins(int count)
	{
		this.remainingSpins = count;
	}

	void addSpins(int i)
	{
		this.remainingSpins += i;
	}

	/**
	 * Nothing stops the count at zero. SpinEngine ends the round when the count is at or below
	 * zero.
	 */
	void decrementSpins()
	{
		this.remainingSpins -= 1;
		this.spinsPlayed += 1;
	}

	/** Free spins played since the session was loaded. */
	public int getSpinsPlayed()
	{
		return this.spinsPlayed;
	}

	public long getWinAmount()
	{
		return this.winAmount;
	}

	void setWinAmount(long amount)
	{
		this.winAmount = amount;
	}

	public long getTotalWin()
	{
		return this.totalWin;
	}

	void setTotalWin(long total)
	{
		this.totalWin = total;
	}

	void addTotalWin(long l)
	{
		this.totalWin += l;
	}

	public void setStartBonus(boolean startBonus)
	{
		this.startBonus = startBonus;
	}

	public boolean isStartBonus()
	{
		return this.startBonus;
	}

	/**
	 * Clears every field, including startBonus and the played count.
	 */
	void reset()
	{
		this.remainingSpins = 0;
		this.winAmount = 0L;
		this.totalWin = 0L;
		this.startBonus = false;
		this.spinsPlayed = 0;
	}
}
