/*
 * Extends Limits with minPosBet and maxPosBet and carries all four values through an Android
 * Parcel.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ExLimits extends Limits implements Parcelable{
    private long minPosBet;
    private long maxPosBet;

    public ExLimits(long minBet, long maxBet, long minPosBet, long maxPosBet) {
        super(minBet, maxBet);
        this.minPosBet = minPosBet;
        this.maxPosBet = maxPosBet;
    }

    public long getMinPosBet() {
        return minPosBet;
    }

    public long getMaxPosBet() {
        return maxPosBet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes: the two Limits values via super, then
     * minPosBet and maxPosBet; changing either order shifts every field.
     */
    public ExLimits (Parcel in){
        super(in);
        minPosBet = in.readLong();
        maxPosBet = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(minPosBet);
        dest.writeLong(maxPosBet);
    }

    /**
     * Lets Android rebuild instances from a Parcel; readParcelable in GameBettingInfo relies on
     * it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public ExLimits createFromParcel(Parcel source) {
            return new ExLimits (source);
        }

        @Override
        public ExLimits[] newArray(int size) {
            return new ExLimits[size];
        }
    };

}
