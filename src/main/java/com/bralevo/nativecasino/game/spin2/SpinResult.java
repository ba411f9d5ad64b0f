/*
 * Collects the winning lines of one scored grid, sums their winnings and grades the total against
 * the bet. At 10 × bet or more it is a big win, above the bet a regular win, above zero a minimal
 * win, and otherwise no win. With a bet of 25, a total of 250 is big, 26–249 is regular and 1–25
 * is minimal. The second constructor also carries the free-spin flag and bonus cells.
 */
package com.bralevo.nativecasino.game.spin2;

import com.bralevo.nativecasino.game.model.WinLine;

import java.util.ArrayList;
import java.util.List;

public class SpinResult
{

	private List wins;

	private long totalWin;
	private WinLevel winLevel;

	private boolean freeSpin;
	private int[] freeSpinReels;

	public static SpinResult empty()
	{
		// Zero wins against a bet of 1 grade as NONE.
		return new SpinResult(new ArrayList(), 1L);
	}

	public SpinResult(List wins, long bet)
	{
		// The list is kept as given and summed once, so later changes to it do not update
		// totalWin.
		this.wins = wins;

		for (WinLine line : (List<WinLine>) this.wins)
		{
			this.totalWin += line.getWin();
		}

		if (this.totalWin >= 10L * bet)
		{
			this.winLevel = WinLevel.BIG_WIN;
		}
		else if (this.totalWin > bet)
		{
			this.winLevel = WinLevel.REGULAR_WIN;
		}
		else if (this.totalWin > 0L)
		{
			this.winLevel = WinLevel.MINIMAL_WIN;
		}
		else
		{
			this.winLevel = WinLevel.NONE;
		}
	}

	public SpinResult(List wins, long bet, boolean freeSpin, int[] freeSpinReels)
	{
		this(wins, bet);
		this.freeSpin = freeSpin;
		this.freeSpinReels = freeSpinReels;
	}

	public List getWins()
	{
		return this.wins;
	}

	public long getTotalWin()
	{
		return this.totalWin;
	}

	public boolean isFreeSpin()
	{
		return this.freeSpin;
	}

	public boolean isBigWin()
	{
		return this.winLevel == WinLevel.BIG_WIN;
	}

	public boolean isRegularWin()
	{
		return this.winLevel == WinLevel.REGULAR_WIN;
	}

	public int[] getFreeSpinReels()
	{
		return this.freeSpinReels;
	}
}
