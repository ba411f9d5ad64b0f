/*
 * Rebuilds Position objects from a Parcel for Position.CREATOR, using the protected parcel
 * constructor. newArray returns a typed array of nulls.
 */
package com.bralevo.nativecasino.lobby.games;

import android.os.Parcel;
import android.os.Parcelable;

final class PositionCreator implements Parcelable.Creator {
	public Position createFromParcel(Parcel in) {
		return createPosition(in);
	}

	public Position[] newArray(int size) {
		return createPositionArray(size);
	}

	public Position createPosition(Parcel in) {
		return new Position(in);
	}

	public Position[] createPositionArray(int size) {
		return new Position[size];
	}
}
