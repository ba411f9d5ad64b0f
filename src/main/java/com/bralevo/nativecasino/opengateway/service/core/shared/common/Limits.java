/*
 * Holds a minimum and maximum bet as longs and writes them to and reads them from an Android
 * Parcel, minBet first.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.common;

import android.os.Parcel;
import android.os.Parcelable;

public class Limits implements Parcelable {
    private long minBet;
    private long maxBet;

    public Limits(long minBet, long maxBet) {
        this.minBet = minBet;
        this.maxBet = maxBet;
    }

    public long getMinBet() {
        return minBet;
    }

    public long getMaxBet() {
        return maxBet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read in the order writeToParcel writes; ExLimits calls this first and then reads its
     * own two values, so adding a field here changes where those start.
     */
    public Limits (Parcel in){
        minBet = in.readLong();
        maxBet = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(minBet);
        dest.writeLong(maxBet);
    }

    public static final Parcelable.Creator CREATOR= new Parcelable.Creator() {
        @Override
        public Limits createFromParcel(Parcel source) {
            return new Limits(source);
        }

        @Override
        public Limits[] newArray(int size) {
            return new Limits[size];
        }
    };


}
