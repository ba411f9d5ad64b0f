/*
 * Holds a jackpot game result as final fields: winning level, total win, start time and reel info.
 * The fields cannot be reassigned, but reelInfo is the caller's ArrayList itself and stays open to
 * changes through any shared reference.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.jackpot;

import java.util.ArrayList;
import java.util.List;

public class MarvelJackpotGameResponseInfo {


    private final int winninglevel;
    private final long totalWin;
    private final long startTime;
    private final List reelInfo;


    public MarvelJackpotGameResponseInfo( int winninglevel, long totalWin, long startTime, ArrayList reelInfo ) {
        this.winninglevel = winninglevel;
        this.totalWin = totalWin;
        this.startTime = startTime;
        this.reelInfo = reelInfo;
    }

    public int getWinninglevel() {
        return winninglevel;
    }

    public long getTotalWin() {
        return totalWin;
    }

    public long getStartTime() {
        return startTime;
    }

    public List getReelInfo() {
        return reelInfo;
    }

}
