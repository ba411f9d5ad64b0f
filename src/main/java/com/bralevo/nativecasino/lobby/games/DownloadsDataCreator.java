/*
 * Turns a Parcel back into DownloadsData for Android's Parcelable machinery. createFromParcel
 * passes the parcel to the DownloadsData parcel constructor, and newArray returns a typed array
 * whose slots are all null.
 */
package com.bralevo.nativecasino.lobby.games;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadsDataCreator implements Parcelable.Creator
{
	public DownloadsData createFromParcel(Parcel in)
	{
		return createDownloadsData(in);
	}

	public DownloadsData[] newArray(int size)
	{
		return createDownloadsDataArray(size);
	}

	public DownloadsData createDownloadsData(Parcel in)
	{
		return new DownloadsData(in);
	}

	public DownloadsData[] createDownloadsDataArray(int size)
	{
		return new DownloadsData[size];
	}
}
