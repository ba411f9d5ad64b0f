/*
 * Rebuilds HTML5ConfigData from a Parcel by passing the parcel to the HTML5ConfigData parcel
 * constructor. newArray returns a typed array of nulls.
 */
package com.bralevo.nativecasino.lobby.games;

import android.os.Parcel;
import android.os.Parcelable;

final class HTML5ConfigDataCreator implements Parcelable.Creator {
	public HTML5ConfigData createFromParcel(Parcel in) {
		return createHtml5ConfigData(in);
	}

	public HTML5ConfigData[] newArray(int size) {
		return createHtml5ConfigDataArray(size);
	}

	public HTML5ConfigData createHtml5ConfigData(Parcel in) {
		return new HTML5ConfigData(in);
	}

	public HTML5ConfigData[] createHtml5ConfigDataArray(int size) {
		return new HTML5ConfigData[size];
	}
}
