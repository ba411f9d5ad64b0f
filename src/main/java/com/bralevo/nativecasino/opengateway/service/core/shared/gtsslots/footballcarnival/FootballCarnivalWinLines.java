/*
 * Extends WinLines with one Scatter value, set in the constructor alongside the inherited fields.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots.footballcarnival;

import com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots.WinLines;

import java.util.ArrayList;

public class FootballCarnivalWinLines extends WinLines {
    
    private Scatter scatter;
    
    public FootballCarnivalWinLines( int currentSpins, ArrayList lines, String display, int reelSet, double runningTotal, int spins, String stops, Scatter scatter ) {
        super( currentSpins, lines, display, reelSet, runningTotal, spins, stops );
        this.scatter = scatter;
    }
    
    public Scatter getScatter() {
        return scatter;
    }
    
    @Override
    public String toString() {
        return super.toString() + "; scatter: " + scatter;
    }
}
