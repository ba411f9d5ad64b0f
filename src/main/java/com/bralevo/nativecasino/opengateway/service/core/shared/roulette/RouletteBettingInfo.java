/*
 * Extends the general betting info with a RoLimits object and makes the result parcelable. The
 * superclass writes and reads its own part first and the RoLimits follows, so the subclass part
 * always comes after the base part in the Parcel.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.roulette;

import android.os.Parcel;
import android.os.Parcelable;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.Limits;

public class RouletteBettingInfo extends GameBettingInfo {

	private RoLimits roLimits;
	
	public RouletteBettingInfo(GameBettingInfo gameBettingInfo, RoLimits roLimits) {
		super(gameBettingInfo);
		this.roLimits = roLimits;
	}
	
	public RoLimits getRoLimits(){
		return roLimits;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(roLimits, flags);
	}
	
	public RouletteBettingInfo(Parcel parcel) {
		super(parcel);
		this.roLimits = parcel.readParcelable(RoLimits.class.getClassLoader());
	}
	
	public static final Parcelable.Creator CREATOR
    = new Parcelable.Creator() {
		@Override public RouletteBettingInfo createFromParcel(Parcel in) {
			return new RouletteBettingInfo(in);
		}

		@Override public RouletteBettingInfo[] newArray(int size) {
			return new RouletteBettingInfo[size];
		}
	};
	
	/**
	 * Builds a zero placeholder: a single Limits(0L, 0L) instance fills all four limit slots, and
	 * the same empty base info serves as both the superclass data and the RoLimits betting info.
	 */
	public static RouletteBettingInfo empty() {
		GameBettingInfo bettingInfo = GameBettingInfo.empty();
		Limits emptyLimits = new Limits(0L, 0L);
		RoLimits roLimits = new RoLimits("", bettingInfo, emptyLimits, emptyLimits, emptyLimits, emptyLimits);
		return new RouletteBettingInfo(bettingInfo, roLimits);
	}
}
