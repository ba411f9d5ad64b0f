/*
 * Bundles one draw's identifier, lifecycle state, bet, win lines and a raw foItems string into an
 * object fixed at construction. The constructor turns the state text into a State constant and
 * also keeps the original text, and toString prints both side by side.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots;

import java.util.Locale;

public class DrawState {
   
    public enum State {
        BETTING,
        SETTLING,
        CLOSED,
        CANCELLED,
        ERROR,
    }
    
    private long drawId;
    private State state;
    private String stateName;
    private Bet bet;
    private WinLines winLines;
    private String foItems;

    public DrawState( long drawId, String stateName, Bet bet, WinLines winLines, String foItems ) {
        this.drawId = drawId;
        // An empty name leaves state null, so callers of getState must handle null; a null name
        // throws NullPointerException here.
        if( !stateName.isEmpty() ) {
            // Uppercasing with Locale.ROOT keeps the mapping independent of the default locale, so
            // "settling" becomes SETTLING; text matching no constant makes valueOf throw
            // IllegalArgumentException.
            this.state = State.valueOf( stateName.toUpperCase( Locale.ROOT ) );
        }
        this.stateName = stateName;
        this.bet = bet;
        this.winLines = winLines;
        this.foItems = foItems;
    }

    public long getDrawId() {
        return drawId;
    }

    public State getState() {
        return state;
    }

    public Bet getBet() {
        return bet;
    }

    public WinLines getWinLines() {
        return winLines;
    }

    public String getFoItems() {
        return foItems;
    }

    @Override
    public String toString() {
        return "drawId: " + drawId + "; state: " + state + " " + stateName + "; bet: " + bet + "; winLines: " + winLines + "; foItems: " + foItems + "";
    }
}
