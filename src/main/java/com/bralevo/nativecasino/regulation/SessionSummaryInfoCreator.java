/*
 * Parcelable creator for SessionSummaryInfo. The untyped createFromParcel and newArray delegate to
 * typed methods that build a summary from the parcel or an empty array of the given size.
 */
package com.bralevo.nativecasino.regulation;

import android.os.Parcel;
import android.os.Parcelable;

final class SessionSummaryInfoCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel source) {
        return this.newSummary(source);
    }

    public Object[] newArray(int size) {
        return this.newSummaryArray(size);
    }

    public SessionSummaryInfo newSummary(Parcel source) {
        return new SessionSummaryInfo(source);
    }

    public SessionSummaryInfo[] newSummaryArray(int size) {
        return new SessionSummaryInfo[size];
    }
}
