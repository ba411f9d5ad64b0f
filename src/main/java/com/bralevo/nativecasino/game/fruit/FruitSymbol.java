/*
 * Symbol set for the fruit slot, each constant carrying its pay table; ids come from declaration
 * order, and no constant reports itself as wild or scatter.
 */
package com.bralevo.nativecasino.game.fruit;

import com.bralevo.nativecasino.game.model.PayTable;
import com.bralevo.nativecasino.game.model.Symbol;

public enum FruitSymbol implements Symbol {

	// @formatter:off
	WILD  (new PayTable(0, 0, 0, 0, 0)),
	SEVEN(new PayTable(0,0,100,1000,5000)),
	WATERMELON(new PayTable(0,0,20,100,500)), 
	GRAPE(new PayTable(0,0,20,100,500)), 
	ORANGE(new PayTable(0,0,5,20,150)), 
	PLUM(new PayTable(0,0,5,20,150)), 
	LEMON(new PayTable(0,0,5,20,150)), 
	CHERRY(new PayTable(0,2,5,20,150)), 
	BAR(new PayTable(0,0,0,0,0)),
	
	;
	private PayTable pays;
	
	private FruitSymbol(final PayTable pays){
		this.pays = pays;
	}
	
	@Override
	public int getId() {
		// The id equals the ordinal, so WILD is 0 and BAR is 8. Reordering or inserting constants
		// changes every later id, including the BAR id that FruitBarBonusGame compares against.
		return ordinal();
	}

	@Override
	public PayTable getPayTable() {
		return pays;
	}

	@Override
	public boolean isWild() {
		return false;
	}

	@Override
	public boolean isScatter() {
		return false;
	}
}
