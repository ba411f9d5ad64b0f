/*
 * Banner layouts keyed by their number of cells; fromCells returns the constant whose count
 * matches.
 */
package com.bralevo.nativecasino.new_lobby;

public enum CellType
{
	ONE_CELL(1),
	TWO_CELLS(2),
	FOUR_CELLS(4);

	private CellType(int i)
	{
		cells = i;
	}

	public static CellType fromCells(int i)
	{
		CellType cellTypes[] = values();
		int length = cellTypes.length;
		for(int j = 0; j < length; j++)
		{
			CellType celltype = cellTypes[j];
			if(celltype.cells == i)
				return celltype;
		}

		// Any other count, such as 3 or 0, falls back to ONE_CELL.
		return ONE_CELL;
	}

	private int cells;
}
