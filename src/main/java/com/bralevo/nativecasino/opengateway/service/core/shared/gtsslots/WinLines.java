/*
 * Holds the outcome of a spin sequence: spin counters, reel set, display and stops text, a running
 * total and a list of WinLine entries. Values are fixed at construction, and toString appends each
 * entry's own text.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots;

import java.util.ArrayList;
import java.util.List;

public class WinLines {
    
    private int currentSpins;
    /**
     * The constructor stores the caller's ArrayList and getLines returns it without copying, so
     * changes made through either reference show in both.
     */
    private List lines;
    private String display;
    private int reelSet;
    private double runningTotal;
    private int spins;
    private String stops;

    public WinLines( int currentSpins, ArrayList lines, String display, int reelSet, double runningTotal, int spins, String stops ) {
        this.currentSpins = currentSpins;
        this.lines = lines;
        this.display = display;
        this.reelSet = reelSet;
        this.runningTotal = runningTotal;
        this.spins = spins;
        this.stops = stops;
    }

    public int getCurrentSpins() {
        return currentSpins;
    }

    public List getLines() {
        return lines;
    }

    public String getDisplay() {
        return display;
    }

    public int getReelSet() {
        return reelSet;
    }

    public double getRunningTotal() {
        return runningTotal;
    }

    public int getSpins() {
        return spins;
    }

    public String getStops() {
        return stops;
    }

    @Override
    public String toString() {
        StringBuilder lineList = new StringBuilder();
        // The cast is unchecked, so a non-WinLine element fails only here with ClassCastException,
        // and a null list throws NullPointerException.
        for( WinLine line: (List<WinLine>)lines ) {
            lineList.append( line );
            lineList.append( "; " );
        }
        
        // Lines come last and each entry keeps a trailing "; ", so two entries print as "lines: A;
        // B; ".
        return "currentSpins: " + currentSpins + "; display: " + display + "; reelSet: " + reelSet + "; runningTotal: " + runningTotal + "; spins: " + spins + "; stops: " + stops + "; lines: " + lineList.toString(); 
    }
}
