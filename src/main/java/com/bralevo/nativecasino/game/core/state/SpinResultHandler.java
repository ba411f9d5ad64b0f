/*
 * Drives a slot round against the gameplay service and turns its draw replies into reel stops.
 * setSpinService() must come before setSessionId(), because the latter opens a game right away.
 * The open-game reply goes to processResults(), which resumes a free-spin series or closes a
 * finished base game. spin() either plays the next stored free-spin draw locally or places a bet.
 * A placed bet returns through onPlaceBets, then loadResults, then onWinLinesReceived.
 * finishSpin() closes the game, and onCloseGame reopens it, so the cycle repeats.
 */
package com.bralevo.nativecasino.game.core.state;

import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots.DrawState;
import com.bralevo.nativecasino.opengateway.service.gameplay.GameControllerApi;
import com.bralevo.nativecasino.opengateway.service.gameplay.GameEventLogger;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Handles spin requests and server replies, interpreting the draw results.
 */
public class SpinResultHandler extends GameEventLogger {

    private GameControllerApi spinService;
    private SpinEventListener owner;
    private SlotEngine stats;
    private String sessionId;
    /**
     * Win for the current round in cents, built from running totals multiplied by 100.
     */
    private long pendingWin;
    /**
     * Draws from the last server reply. Index 0 is the base spin, and later entries are free spins
     * played by spin().
     */
    private ArrayList drawStates;
    /**
     * Set only in processResults() and reused for every later bet, save and close request.
     */
    private long lastBalance;

    public SpinResultHandler(SpinEventListener spinEventListener,
                             SlotEngine stats) {
        this.owner = spinEventListener;
        this.stats = stats;
    }

    public void setSpinService(GameControllerApi spinService) {
        this.spinService = spinService;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        // Uses spinService, so it throws if setSpinService() has not been called.
        spinService.openGame(sessionId, 1);
    }

    @Override
    public void onFootballCarnivalOpenGame(long balance, ArrayList drawStates, HashMap savedStates) {
        super.onFootballCarnivalOpenGame(balance, drawStates, savedStates);
        processResults(balance, drawStates, savedStates);
    }

    @Override
    public void onPlaceBets(double balance, long placeBetSeqId) {
        super.onPlaceBets(balance, placeBetSeqId);
        // A successful bet only returns a sequence id, and the reels come from a second
        // loadResults() call.
        spinService.loadResults(sessionId, placeBetSeqId);
    }

    @Override
    public void onPlaceBetsError(String errorCode, String err) {
        super.onPlaceBetsError(errorCode, err);
        owner.onErrorShown();
    }

    @Override
    public void onFootballCarnivalLoadResults(long balance, ArrayList drawStates) {
        super.onFootballCarnivalLoadResults(balance, drawStates);
        onWinLinesReceived(balance, drawStates);
    }

    @Override
    public void onLoadResultsError(String errorCode, String err) {
        super.onLoadResultsError(errorCode, err);
        owner.onErrorShown();
    }

    @Override
    public void onCloseGame() {
        super.onCloseGame();
        // Clears the win before reopening, so the next open reply starts from zero.
        pendingWin = 0L;
        spinService.openGame(sessionId, 1);
    }

    /**
     * Expects at least one draw. The saved-state entries are cast to String keys and values.
     */
    public void processResults(long balance, ArrayList drawStates, HashMap savedStates) {

        for (Object o : drawStates) {
            DrawState ds = (DrawState) o;
            CoreUtils.logMessage(null, "drawState " + ds);
        }
        for (Map.Entry<String, String> e : (Set<Map.Entry<String, String>>) savedStates.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            CoreUtils.logMessage(null, "savedStates " + key + " " + value);
        }

        lastBalance = balance;

        // More than one draw means the server returned a base spin plus a free-spin series still
        // in progress.
        if (drawStates.size() > 1) {
            this.drawStates = drawStates;

            //already a freespin series
            int bets = Integer.parseInt(((DrawState) drawStates.get(0)).getBet().getPick().substring(1));
            // Stake is converted to cents and divided per line with long division. For example, a
            // stake of 2.00 over 20 lines gives 10.
            long betAmount = Math.round(((DrawState) drawStates.get(0)).getBet().getStake() * 100) / bets;
            long savedWin = 0;
            boolean hasSavedWin = false;
            int freeSpinCount = stats.getSpinStats().getInitialFreeSpins();

            long initialWin = Math.round(((DrawState) drawStates.get(0)).getWinLines().getRunningTotal() * 100);

            int indexFirst = 0;
            //resuming from a saved draw index
            if (savedStates.size() > 0) {
                // attr4 holds the draw index that spin() saved before playing a free spin. It must
                // parse as an int.
                indexFirst = Integer.parseInt((String) savedStates.get("attr4"));
                // The running total at that draw minus the base win gives what was already won in
                // free spins.
                savedWin = Math.round(((DrawState) drawStates.get(indexFirst)).getWinLines().getRunningTotal() * 100);
                //remove base initial win
                savedWin -= initialWin;
                hasSavedWin = true;
            }

            // Example: 11 draws with a saved index of 4 leave 11 - 1 - 4 = 6 free spins, and the
            // free-spin count grows by 4 / 2 = 2.
            int initialFSLeft = drawStates.size() - 1;
            //how many free spins left - draws already played from the saved state don't count as remaining
            initialFSLeft -= indexFirst;
            freeSpinCount += indexFirst / 2;

            //no free spins left, we stop here
            if (initialFSLeft == 0) {
                // Every free spin was already played, so the game is closed and no restore takes
                // place.
                spinService.closeGame(sessionId, balance);
            } else {
                stats.setLineCountAndBet(bets, betAmount);
                stats.restoreFreeSpinState(initialFSLeft, initialWin, savedWin, hasSavedWin, freeSpinCount);
            }

            // Set in both branches, so a reopened series shows the win accumulated so far.
            pendingWin = initialWin + savedWin;

            owner.onSpinCompleted();
        } else if (((DrawState) drawStates.get(0)).getState() != null) {
            //base game, close it
            spinService.closeGame(sessionId, balance);

            owner.onSpinCompleted();
        }
    }

    public void spin() {
        CoreUtils.logMessage(null, "spin");
        if (stats.isFreeSpin()) {
            //use the next free spin draw state

            int initFSLeft = drawStates.size() - stats.getSpinStats().getFreeSpins();

            CoreUtils.logMessage(null, "id " + initFSLeft);
            //save the index of the current free spin draw
            String[] attrs = {"attr3", "attr4"};
            String[] vals = {"freespins", "" + initFSLeft};
            spinService.saveState(sessionId, lastBalance, attrs, vals);

            ArrayList stopList = parseStops(((DrawState) drawStates.get(initFSLeft)).getWinLines().getStops());

            stats.spin(stopList);
            // Adds to the pending win instead of replacing it, so it accumulates across the
            // series.
            pendingWin += stats.getSpinResult().getWin();
            owner.onSpinRequested();
        } else {
            //make a new spin request
            pendingWin = 0;
            spinService.placeBets(sessionId, lastBalance, formatLineLabel(), getReturnToPlayer());
        }

    }

    public void finishSpin() {
        CoreUtils.logMessage(null, "spinFinished");

        //close the game after a base game spin without bonus, or after the last free spin
        if (!stats.getSpinResult().getScatter().isTriggered()) {
            if (!stats.isFreeSpin()) {
                spinService.closeGame(sessionId, lastBalance);
            }
        }
        if (stats.isFreeSpin()) {
            if (stats.getSpinStats().getFreeSpins() == 0) {
                spinService.closeGame(sessionId, lastBalance);
            }
        }
    }

    /**
     * Only the first draw is turned into reels here. Any further draws stay stored for spin() to
     * use in free spins.
     */
    public void onWinLinesReceived(long balance, ArrayList drawStates) {
        this.drawStates = drawStates;
        ArrayList revealStops = parseStops(((DrawState) drawStates.get(0)).getWinLines().getStops());
        stats.spin(revealStops);

        pendingWin = stats.getSpinResult().getWin();

        owner.onSpinRequested();
    }

    public void resetWin() {
        pendingWin = 0;
    }

    public long getPendingWin() {
        // Under Italian regulation the pending win is always reported as 0.
        return ConfigManager.getRegulation() == Regulation2.Italian ? 0L : pendingWin;
    }

    private String formatLineLabel() {
        return String.format("L%d", stats.getLineCount());
    }

    private double getReturnToPlayer() {
        // Converts the total bet from cents to currency units for placeBets().
        return stats.getTotalBet() / 100.0;
    }

    /**
     * Splits on commas and parses each part as an Integer. For example, "3,17,8" becomes [3, 17,
     * 8]. Spaces or non-digits make parseInt throw.
     */
    private ArrayList parseStops(String stopsString) {
        String[] stopsSplit = stopsString.split(",");

        ArrayList stopParsed = new ArrayList();

        for (String stop : stopsSplit) {
            stopParsed.add(Integer.parseInt(stop));
        }

        return stopParsed;
    }
}
