/*
 * Bundles a game's bet limits, coin size list and game group so they can be passed through an
 * Android Parcel. The four limit values are wrapped in a new ExLimits on construction, and
 * parceling nests that ExLimits before the list and the group string.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GameBettingInfo implements Parcelable {
    private ExLimits limits;
    private List coinSizes;
    private String gameGroup;

    public GameBettingInfo(long minBet, long maxBet, long minPosBet, long maxPosBet, ArrayList coinSizes, String gameGroup) {
        this.limits = new ExLimits(minBet,maxBet,minPosBet,maxPosBet);
        this.coinSizes = coinSizes;
        this.gameGroup = gameGroup;
    }

    /**
     * Shares the other instance's ExLimits and list objects rather than copying them, so changing
     * the list's contents shows in both.
     */
    public GameBettingInfo(GameBettingInfo info) {
        this.limits = info.getLimits();
        this.coinSizes = info.getCoinSizes();
        this.gameGroup = info.getGameGroup();
    }

    public ExLimits getLimits() {
        return limits;
    }

    public List getCoinSizes() {
        return coinSizes;
    }

    public void setCoinSizes(List coinSizes) {
        this.coinSizes = coinSizes;
    }

    public String getGameGroup() {
        return gameGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in the order writeToParcel writes them: limits, coin sizes, game group.
     */
    public GameBettingInfo (Parcel in){
        limits = in.readParcelable(ExLimits.class.getClassLoader());
        coinSizes = new ArrayList();
        in.readList(coinSizes, ArrayList.class.getClassLoader());
        gameGroup = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(limits,flags);
        dest.writeList(coinSizes);
        dest.writeString(gameGroup);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public GameBettingInfo createFromParcel(Parcel source) {
            return new GameBettingInfo(source);
        }

        @Override
        public GameBettingInfo[] newArray(int size) {
            return new GameBettingInfo[size];
        }
    };


    /**
     * All-zero limits with a new empty list, so callers get a non-null list to read.
     */
    public static GameBettingInfo empty() {
        return new GameBettingInfo(0,0,0,0, new ArrayList(), "");
    }
}
