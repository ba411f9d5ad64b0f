/*
 * Rebuilds NativeGame objects from a Parcel by passing the parcel to the NativeGame parcel
 * constructor. newArray returns a typed array of nulls.
 */
package com.bralevo.nativecasino.lobby.games;

import android.os.Parcel;
import android.os.Parcelable;

final class NativeGameCreator implements Parcelable.Creator {
	public NativeGame createFromParcel(Parcel in) {
		return createNativeGame(in);
	}

	public NativeGame[] newArray(int size) {
		return createNativeGameArray(size);
	}

	public NativeGame createNativeGame(Parcel in) {
		return new NativeGame(in);
	}

	public NativeGame[] createNativeGameArray(int size) {
		return new NativeGame[size];
	}
}
