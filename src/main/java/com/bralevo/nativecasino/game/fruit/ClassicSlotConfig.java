/*
 * Supplies the game's fixed data to the engine: five base reel strips, the free-spin reel set
 * picked by symbol id, symbol and wild lookups, 25 paylines and constant round sizes. SpinEngine
 * reads symbol ids from the strips, turns them into symbols through getSymbol, and switches to the
 * strip set from getFreeReels while a free-spin round is active. Every value is static and shared
 * by all instances, and the arrays are returned as they are, without copies.
 */
package com.bralevo.nativecasino.game.fruit;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.PayTable;
import com.bralevo.nativecasino.game.model.Symbol;

import java.util.Arrays;
import java.util.List;

public class ClassicSlotConfig extends GameConfig
{

	/**
	 * One strip of symbol ids per reel, left to right. The strips differ in length, so SpinEngine
	 * wraps each stop position modulo that reel's own strip length.
	 */
	private static final int[][] BASE_REEL_SET = {{1, 4, 4, 3, 4, 3, 3, 6, 6, 7, 7, 7, 6, 6, 6, 1, 7, 7, 7, 2, 2, 5, 2, 5, 5, 5, 8, 4, 4, 1, 7, 7, 7},
		{1, 7, 7, 7, 8, 4, 4, 4, 5, 5, 5, 3, 5, 3, 3, 7, 1, 6, 6, 6, 2, 2, 5, 2, 6, 6, 6, 1, 7, 7, 7, 4, 4},
		{1, 5, 2, 2, 4, 2, 4, 4, 4, 3, 3, 7, 3, 6, 6, 6, 1, 6, 7, 7, 7, 8, 5, 5, 1, 4, 4, 8, 5, 6, 6, 6, 3, 5, 5, 5},
		{1, 5, 4, 4, 4, 3, 3, 6, 6, 6, 1, 7, 6, 1, 7, 7, 7, 4, 2, 2, 5, 5, 7, 1, 6, 6, 6, 8, 4, 4, 4, 5},
		{1, 7, 7, 8, 5, 5, 5, 8, 5, 4, 4, 4, 6, 1, 7, 7, 7, 3, 3, 4, 4, 4, 6, 1, 6, 6, 6, 2, 2, 7, 7, 7}};

	/**
	 * Free-spin strips used when the free-spin symbol has id 7, through its slot in
	 * REEL_SETS_BY_SYMBOL.
	 */
	private static final int[][] BONUS_REEL_SET_A = {{1, 6, 6, 6, 3, 1, 3, 3, 8, 6, 6, 7, 7, 7, 6, 6, 6, 2, 2, 5, 2, 5, 5, 5, 4, 6, 6, 6, 4, 4, 4, 5, 5, 5, 6, 6, 6, 8, 5, 5, 5, 6, 6, 6},
		{1, 2, 7, 7, 7, 8, 4, 4, 4, 4, 5, 5, 5, 3, 5, 3, 3, 4, 1, 4, 4, 4, 2, 2, 5, 5, 5, 5, 4, 4, 4, 5, 5, 5, 6, 6, 6, 8, 4, 4, 4, 5, 5, 5},
		{6, 1, 6, 2, 2, 4, 2, 4, 4, 4, 3, 3, 2, 3, 6, 6, 6, 1, 6, 7, 7, 7, 8, 4, 4, 4, 4, 4, 6, 6, 6, 4, 4, 4, 5, 5, 5, 8, 6, 6, 6, 4, 4, 4},
		{5, 1, 5, 4, 4, 4, 8, 3, 3, 6, 6, 6, 4, 6, 7, 7, 7, 4, 4, 2, 2, 1, 5, 5, 5, 6, 6, 6, 4, 4, 4, 5, 5, 5, 6, 6, 6},
		{6, 6, 5, 5, 5, 8, 5, 4, 4, 6, 1, 5, 5, 5, 3, 3, 1, 4, 4, 4, 6, 6, 6, 2, 2, 7, 7, 7, 4, 4, 4, 5, 5, 5, 6, 6, 6}};

	/**
	 * Used for free-spin symbol id 6.
	 */
	private static final int[][] BONUS_REEL_SET_B = {{1, 4, 4, 4, 3, 1, 3, 3, 5, 5, 5, 6, 6, 6, 7, 7, 7, 5, 5, 5, 7, 7, 7, 2, 2, 8, 2, 7, 7, 7, 5, 5, 5, 4, 7, 7, 7, 5, 5, 5},
		{1, 2, 5, 5, 5, 8, 4, 4, 4, 4, 5, 5, 5, 3, 5, 3, 3, 3, 1, 6, 6, 6, 2, 2, 2, 4, 4, 4, 5, 5, 5, 4, 4, 4, 8, 7, 7, 7, 5, 5, 5},
		{4, 1, 7, 2, 2, 4, 2, 4, 4, 4, 3, 3, 7, 3, 6, 6, 6, 1, 5, 7, 7, 7, 8, 7, 7, 4, 4, 4, 8, 7, 7, 7, 5, 5, 5, 4, 4, 4, 7, 7, 7},
		{5, 1, 5, 4, 4, 4, 8, 3, 3, 6, 6, 6, 7, 5, 7, 7, 7, 4, 4, 2, 2, 1, 5, 5, 7, 7, 7, 7, 5, 5, 5, 4, 4, 4, 7, 7, 7},
		{7, 7, 5, 5, 5, 8, 5, 4, 4, 4, 1, 7, 7, 7, 3, 3, 1, 4, 4, 4, 6, 6, 6, 2, 2, 7, 7, 7, 4, 4, 4, 5, 5, 5, 7, 7, 7}};

	/**
	 * Used for free-spin symbol id 5.
	 */
	private static final int[][] FREE_REEL_SET_A = {{1, 4, 4, 4, 3, 1, 3, 3, 8, 6, 6, 7, 7, 7, 6, 6, 6, 2, 2, 4, 2, 4, 4, 4, 6, 6, 6, 5, 5, 5, 4, 4, 4, 4, 6, 6, 6, 4, 6},
		{1, 2, 7, 7, 7, 8, 4, 4, 4, 4, 5, 5, 5, 3, 4, 3, 3, 7, 1, 4, 4, 4, 2, 2, 7, 6, 6, 6, 7, 7, 7, 4, 4, 4, 8, 7, 7, 4, 4},
		{5, 5, 5, 2, 2, 6, 2, 6, 6, 6, 3, 3, 7, 3, 6, 6, 6, 1, 6, 7, 7, 7, 8, 6, 1, 4, 4, 4, 8, 7, 7, 7, 6, 6, 6, 7, 7, 6, 7, 7},
		{1, 5, 5, 5, 4, 4, 4, 8, 3, 3, 6, 6, 6, 7, 6, 7, 7, 7, 4, 4, 2, 2, 1, 7, 7, 7, 6, 6, 6, 4, 4, 4, 7, 7, 7},
		{7, 7, 5, 5, 5, 8, 4, 4, 4, 6, 1, 7, 7, 7, 3, 3, 1, 4, 4, 4, 6, 6, 6, 2, 2, 7, 7, 7, 6, 6, 6, 4, 4, 4}};

	/**
	 * Used for free-spin symbol id 4.
	 */
	private static final int[][] FREE_REEL_SET_B = {{1, 4, 4, 4, 3, 1, 3, 3, 8, 5, 5, 7, 7, 7, 6, 6, 6, 7, 7, 7, 2, 2, 5, 2, 8, 5, 5, 5, 7, 7, 7, 5, 5, 5, 7, 7, 7, 5, 5, 5},
		{1, 2, 5, 5, 5, 8, 4, 4, 4, 6, 5, 5, 5, 3, 5, 3, 3, 6, 1, 6, 6, 6, 2, 2, 5, 6, 6, 6, 8, 5, 5, 5, 7, 7, 7, 6, 6, 6, 5, 5},
		{6, 1, 6, 2, 2, 6, 2, 4, 4, 4, 3, 3, 7, 3, 6, 6, 6, 1, 6, 7, 7, 7, 8, 6, 6, 7, 7, 7, 5, 5, 5, 6, 6, 6, 7, 7, 6, 7, 6, 6},
		{5, 1, 5, 4, 4, 4, 8, 3, 3, 6, 6, 6, 7, 6, 7, 7, 7, 6, 6, 2, 2, 1, 5, 5, 7, 6, 6, 6, 5, 5, 5, 7, 7, 7, 6, 6, 6},
		{7, 7, 5, 5, 5, 8, 5, 5, 5, 6, 1, 7, 7, 7, 3, 3, 1, 4, 4, 4, 6, 6, 6, 2, 2, 7, 7, 7, 5, 5, 5, 8, 6, 6, 6}};

	/**
	 * Used for free-spin symbol id 3.
	 */
	private static final int[][] FREE_REEL_SET_C = {{1, 4, 4, 4, 3, 1, 3, 3, 8, 6, 6, 7, 7, 7, 6, 6, 6, 2, 2, 5, 2, 5, 5, 5, 4, 8, 7, 7, 6, 6, 6, 5, 5, 5},
		{1, 2, 7, 7, 7, 8, 4, 4, 4, 4, 5, 5, 5, 3, 5, 3, 3, 6, 1, 6, 6, 6, 2, 2, 5, 6, 6, 6, 4, 4, 4, 7, 7, 7},
		{5, 1, 5, 2, 2, 4, 2, 4, 4, 4, 3, 3, 7, 3, 6, 6, 6, 1, 6, 7, 7, 7, 8, 5, 5, 4, 4, 4, 6, 6, 6, 5, 5, 5},
		{5, 1, 5, 4, 4, 4, 8, 3, 3, 6, 6, 6, 7, 6, 7, 7, 7, 4, 4, 2, 2, 1, 5, 5, 7, 6, 6, 6, 7, 7, 7, 4, 4, 4},
		{7, 7, 5, 5, 5, 8, 5, 4, 4, 6, 1, 7, 7, 7, 3, 3, 1, 4, 4, 4, 6, 6, 6, 2, 2, 7, 7, 7, 5, 5, 5, 6, 6, 6}};

	/**
	 * Used for free-spin symbol id 2. It matches FREE_REEL_SET_C on the first four reels, and on
	 * the fifth reel only the order of the final 5,5,5 and 6,6,6 runs differs.
	 */
	private static final int[][] FREE_REEL_SET_D = {{1, 4, 4, 4, 3, 1, 3, 3, 8, 6, 6, 7, 7, 7, 6, 6, 6, 2, 2, 5, 2, 5, 5, 5, 4, 8, 7, 7, 6, 6, 6, 5, 5, 5},
		{1, 2, 7, 7, 7, 8, 4, 4, 4, 4, 5, 5, 5, 3, 5, 3, 3, 6, 1, 6, 6, 6, 2, 2, 5, 6, 6, 6, 4, 4, 4, 7, 7, 7},
		{5, 1, 5, 2, 2, 4, 2, 4, 4, 4, 3, 3, 7, 3, 6, 6, 6, 1, 6, 7, 7, 7, 8, 5, 5, 4, 4, 4, 6, 6, 6, 5, 5, 5},
		{5, 1, 5, 4, 4, 4, 8, 3, 3, 6, 6, 6, 7, 6, 7, 7, 7, 4, 4, 2, 2, 1, 5, 5, 7, 6, 6, 6, 7, 7, 7, 4, 4, 4},
		{7, 7, 5, 5, 5, 8, 5, 4, 4, 6, 1, 7, 7, 7, 3, 3, 1, 4, 4, 4, 6, 6, 6, 2, 2, 7, 7, 7, 6, 6, 6, 5, 5, 5}};

	/**
	 * Used for free-spin symbol id 1. These are the shortest strips of the free sets.
	 */
	private static final int[][] FREE_REEL_SET_E = {{1, 4, 4, 4, 3, 1, 3, 3, 8, 6, 6, 7, 7, 7, 6, 6, 6, 2, 2, 5, 2, 5, 5, 5, 4, 7, 7, 7},
		{1, 2, 7, 7, 7, 8, 1, 4, 4, 4, 5, 5, 5, 3, 5, 3, 3, 6, 1, 6, 6, 6, 2, 2, 5, 6, 6, 6},
		{5, 1, 5, 2, 2, 4, 2, 4, 4, 4, 3, 3, 7, 3, 6, 6, 6, 1, 7, 7, 7, 8, 5, 5, 1, 4, 4, 4},
		{5, 1, 5, 4, 4, 4, 8, 3, 3, 6, 6, 6, 7, 6, 7, 7, 7, 4, 4, 2, 2, 1, 5, 5, 7, 6, 6, 6},
		{7, 7, 5, 5, 5, 8, 5, 4, 4, 6, 1, 7, 7, 7, 3, 3, 1, 4, 4, 4, 6, 6, 6, 2, 2, 7, 7, 7}};

	// Free spin reel sets, indexed by the id of the free spin symbol
	private static final int[][][] REEL_SETS_BY_SYMBOL = {{},
		FREE_REEL_SET_E,
		FREE_REEL_SET_D,
		FREE_REEL_SET_C,
		FREE_REEL_SET_B,
		FREE_REEL_SET_A,
		BONUS_REEL_SET_B,
		BONUS_REEL_SET_A
	};

	/**
	 * Shared pay table built from five zeros. Winnings are scored with each Symbol's own pay
	 * table, not with this one.
	 */
	private static final PayTable NO_PAY_TABLE = new PayTable(0, 0, 0, 0, 0);


	@Override
	public int[][] getReels()
	{
		return BASE_REEL_SET;
	}


	/**
	 * Indexes by symbol id, so a null symbol throws NullPointerException. Id 0 returns a set with
	 * no reels, and ids above 7 throw ArrayIndexOutOfBoundsException.
	 */
	@Override
	public int[][] getFreeReels(Symbol symbol)
	{
		return REEL_SETS_BY_SYMBOL[symbol.getId()];
	}


	/**
	 * Reel ids map directly to FruitSymbol ordinals. For example, the value 3 on a strip resolves
	 * to the constant declared fourth.
	 */
	@Override
	public Symbol getSymbol(int index)
	{
		if (index < 0 || index >= FruitSymbol.values().length)
		{
			throw new IllegalArgumentException("index of symbol is out of range");
		}

		return FruitSymbol.values()[index];
	}


	/**
	 * Not part of GameConfig, which is why SpinEngine casts its config to ClassicSlotConfig to
	 * reach it.
	 */
	public Symbol getWildSymbol(int symbolId)
	{
		return WildSymbol.getSymbol(symbolId);
	}


	/**
	 * Returns the constants in declaration order, with line index ascending. SpinEngine depends on
	 * that order when it stops at the first inactive line.
	 */
	@Override
	public List getPayLines()
	{
		return Arrays.asList(StandardPayline.values());
	}


	/**
	 * Granted both when a round starts and on each retrigger during free spins.
	 */
	@Override
	public int getFreeSpinsAwarded()
	{
		return 10;
	}


	@Override
	public int getBonusTriggerCount()
	{
		return 6;
	}


	@Override
	public boolean hasSpecialRule()
	{
		return false;
	}


	/**
	 * The array has one slot fewer than the enum, so exactly one WILD constant must exist. Without
	 * it, the last write would overflow. The remaining symbols keep their declaration order.
	 */
	@Override
	public Symbol[] getSymbols()
	{
		Symbol[] result = new Symbol[FruitSymbol.values().length - 1];
		int index = 0;
		for (FruitSymbol symbol : FruitSymbol.values())
		{
			if (symbol != FruitSymbol.WILD)
			{
				result[index++] = symbol;
			}
		}
		return result;
	}

	@Override
	public PayTable getPayTable()
	{
		return NO_PAY_TABLE;
	}
}
