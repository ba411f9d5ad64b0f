/*
 * Groups a table-limit name, its betting info and four Limits objects so they can be passed
 * between Android components inside a Parcel. writeToParcel writes the six fields in declaration
 * order. The Parcel constructor, which CREATOR calls when the platform rebuilds an instance, reads
 * them back in that same order. A Parcel stores values without field names, so the two sequences
 * must stay aligned.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.roulette;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.Limits;

public class RoLimits implements Parcelable {

	private String tableLimitsName;
	private GameBettingInfo bettingInfo;
	private Limits tableLimits;
	private Limits fiftyFiftyLimits;
	private Limits dozenColumnLimits;
	private Limits straightLimits;
	
	public RoLimits(String tableLimitsName, GameBettingInfo bettingInfo, Limits tableLimits, Limits fiftyFiftyLimits,
			Limits dozenColumnLimits, Limits straightLimits) {
		super();
		this.tableLimitsName = tableLimitsName;
		this.bettingInfo = bettingInfo;
		this.tableLimits = tableLimits;
		this.fiftyFiftyLimits = fiftyFiftyLimits;
		this.dozenColumnLimits = dozenColumnLimits;
		this.straightLimits = straightLimits;
	}

	public GameBettingInfo getBettingInfo(){
		return bettingInfo;
	}
	
	public Limits getTableLimits() {
		return tableLimits;
	}
	
	public Limits getFiftyFiftyLimits() {
		return fiftyFiftyLimits;
	}
	
	public Limits getDozenColumnLimits() {
		return dozenColumnLimits;
	}
	
	public Limits getStraightLimits() {
		return straightLimits;
	}

	/**
	 * Returns 0 because none of the values written into the parcel are file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(tableLimitsName);
		dest.writeParcelable(bettingInfo, flags);
		dest.writeParcelable(tableLimits, flags);
		dest.writeParcelable(fiftyFiftyLimits, flags);
		dest.writeParcelable(dozenColumnLimits, flags);
		dest.writeParcelable(straightLimits, flags);
	}
	
	/**
	 * Each nested object is read with its own class's loader so the platform can find the
	 * Parcelable type that writeParcelable recorded; a null written on the sending side comes back
	 * as null.
	 */
	public RoLimits(Parcel parcel) {
		this.tableLimitsName = parcel.readString();
		this.bettingInfo = parcel.readParcelable(GameBettingInfo.class.getClassLoader());
		this.tableLimits = parcel.readParcelable(Limits.class.getClassLoader());
		this.fiftyFiftyLimits = parcel.readParcelable(Limits.class.getClassLoader());
		this.dozenColumnLimits = parcel.readParcelable(Limits.class.getClassLoader());
		this.straightLimits = parcel.readParcelable(Limits.class.getClassLoader());
	}
	
	public static final Parcelable.Creator CREATOR
        = new Parcelable.Creator() {
    		@Override public RoLimits createFromParcel(Parcel in) {
    			return new RoLimits(in);
    		}

    		@Override public RoLimits[] newArray(int size) {
    			return new RoLimits[size];
    		}
    	};
}
