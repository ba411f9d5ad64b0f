/*
 * Rebuilds HtmlGame objects from a Parcel by passing the parcel to the HtmlGame parcel
 * constructor. newArray returns a typed array of nulls.
 */
package com.bralevo.nativecasino.lobby.games;

import android.os.Parcel;
import android.os.Parcelable;

final class HtmlGameCreator implements Parcelable.Creator {
	public HtmlGame createFromParcel(Parcel in) {
		return createHtmlGame(in);
	}

	public HtmlGame[] newArray(int size) {
		return createHtmlGameArray(size);
	}

	public HtmlGame createHtmlGame(Parcel in) {
		return new HtmlGame(in);
	}

	public HtmlGame[] createHtmlGameArray(int size) {
		return new HtmlGame[size];
	}
}
