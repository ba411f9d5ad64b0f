/*
 * An immutable pair of long totals passed between screens as a Parcelable. writeToParcel writes
 * bets then wins, and the Parcel constructor reads them back in that order, so a change to one
 * must be matched in the other.
 */
package com.bralevo.nativecasino.regulation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Totals of a Spanish-regulation game session, handed back to the lobby (extra
 * "spainSessionSummaryKey") for the session summary dialog.
 */
public class SessionSummaryInfo implements Parcelable {
    private final long totalBets;
    private final long totalWins;

    public SessionSummaryInfo(long totalBets, long totalWins) {
        this.totalBets = totalBets;
        this.totalWins = totalWins;
    }

    SessionSummaryInfo(Parcel source) {
        totalBets = source.readLong();
        totalWins = source.readLong();
    }

    public long getTotalBets() {
        return totalBets;
    }

    public long getTotalWins() {
        return totalWins;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(totalBets);
        dest.writeLong(totalWins);
    }

    /**
     * The platform looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new SessionSummaryInfoCreator();
}
