/*
 * Maps a wild index to a fruit symbol by ordinal: 0 gives SEVEN and 6 gives CHERRY. Any index
 * outside 0–6 throws ArrayIndexOutOfBoundsException.
 */
package com.bralevo.nativecasino.game.fruit;

import com.bralevo.nativecasino.game.model.Symbol;

enum WildSymbol
{
	WILD_SEVEN(FruitSymbol.SEVEN),
	WILD_WATERMELON(FruitSymbol.WATERMELON),
	WILD_GRAPE(FruitSymbol.GRAPE),
	WILD_ORANGE(FruitSymbol.ORANGE),
	WILD_PLUM(FruitSymbol.PLUM),
	WILD_LEMON(FruitSymbol.LEMON),
	WILD_CHERRY(FruitSymbol.CHERRY);

	private WildSymbol(Symbol wilds)
	{
		this.symbol = wilds;
	}


	public static Symbol getSymbol(int index)
	{
		return values()[index].symbol;
	}

	private final Symbol symbol;
}
