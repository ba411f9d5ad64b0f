/*
 * Holds a game's place in one category: an index that orders games, plus a cell size, with parcel
 * support through PositionCreator. compareTo subtracts the indices. writeToParcel writes the index
 * and then the cell size, which is the order the parcel constructor reads them back.
 */
package com.bralevo.nativecasino.lobby.games;

import android.os.Parcel;
import android.os.Parcelable;

public class Position implements Parcelable, Comparable
{
	private int index;

	@Override
	public int compareTo(Object another)
	{
		// Example: indexes 3 and 1 give 2, so the first position sorts after the second.
		return differenceFrom((Position) another);
	}

	public int differenceFrom(Position position)
	{
		return index - position.index;
	}

	void setIndex(int index)
	{
		this.index = index;
	}

	private int cellSize;

	public Position()
	{
		// Matches the native loader's default for an entry with no position.
		index = Integer.MAX_VALUE;
		cellSize = 1;
	}

	public Position(int index, int cellSize)
	{
		this.index = index;
		this.cellSize = cellSize;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(this.index);
		dest.writeInt(this.cellSize);
	}

	public static final Creator CREATOR = new PositionCreator();

	protected Position(Parcel in)
	{
		this.index = in.readInt();
		this.cellSize = in.readInt();
	}
}
