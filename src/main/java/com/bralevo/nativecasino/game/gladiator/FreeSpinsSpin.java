/*
 * Scores free and other non-regular spins for a five-reel, three-row slot; regular spins fall back
 * to the base engine. A round is armed by startFreeSpins or startBaseSpin, which store a primary
 * and a secondary symbol. evaluateWins then pays each active line its single best win, with wild
 * and secondary acting as substitutes. countScatters separately fills every reel holding the
 * primary symbol and pays it on every active line, keeping the result and the reel list in fields
 * for later reads. checkFreeSpinTrigger, called after a spin, adds free spins when a COMMODUS
 * lands on the middle reel.
 */
package com.bralevo.nativecasino.game.gladiator;

import com.bralevo.nativecasino.game.model.BonusData;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.PayLine;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Calculates win lines for all configured numbers of lines.
 */
public class FreeSpinsSpin extends SlotEngine {

    /**
     * The primary symbol is paid only through the expanding check in countScatters, while the
     * secondary substitutes on lines like a wild; either may be null.
     */
    private Symbol primarySymbol;
    private Symbol secondarySymbol;

    /**
     * WinComparator sorts ascending by win, so the reversed form puts the highest win first;
     * Collections.sort is stable, so equal wins keep their insertion order.
     */
    private final Comparator winComparator = Collections.reverseOrder(new WinComparator(this));

    /**
     * Set by evaluateWins when three or more WILD ids appear anywhere in the window.
     */
    private boolean wildsPresent;

    /**
     * Replaced on each non-regular evaluateWins call with the expanding result; null before the
     * first such call.
     */
    private SpinResult evaluatedResult;
    private BonusTrigger bonusTrigger;

    /**
     * Distinct reel indices 0 to 4 that hold the primary symbol, rebuilt only when a primary
     * symbol is set.
     */
    private ArrayList expandingReels;

    public FreeSpinsSpin(GameConfig config, List previousSpins) {
        super(config, previousSpins);
        wildSymbol = GladiatorSymbol.WILD;
        scatterSymbol = GladiatorSymbol.SCATTER;
    }

    /**
     * Resets the stats, fills them from the arguments in the order given and switches to FREE
     * mode; the two symbols must be stored before evaluateWins runs.
     */
    public void startFreeSpins(int betPerLine, long bet, long totalBet, int betLevel, Symbol primary, Symbol secondary) {
        spinType = SpinType.FREE;
        spinStats.reset();
        spinStats.setFreeSpins(betPerLine);
        spinStats.setTotalWin(bet);
        spinStats.setBonusWin(totalBet);
        spinStats.setBonusActive(true);
        spinStats.setSpinCount(betLevel);
        primarySymbol = primary;
        secondarySymbol = secondary;
    }

    @Override
    protected SpinResult evaluateWins(int[] reelResults) {
        wildsPresent = countSymbol(reelResults, GladiatorSymbol.WILD) >= 3;
        if (spinType != SpinType.REGULAR) {
            List winLineList = new ArrayList();

            int wildSymId = wildSymbol.getId();
            // With no secondary symbol, its id falls back to the wild id, so every secondary test
            // below reduces to a wild test.
            int secondarySymId = secondarySymbol == null ? wildSymId : secondarySymbol.getId();

            for (PayLine payLine : (List<PayLine>) config.getPayLines()) {
                // Paylines arrive in index order, so stopping at the first index at or past the
                // active count scores exactly the first N lines.
                if (payLine.getLineIndex() >= betSelector.getActiveLines()) {
                    break;
                }

                ArrayList lineList = new ArrayList();

                Symbol lineSymbol = null;

                // Determine what symbol was scored in this payline
                int[] pos = payLine.getPositions();
                // Every payline has five positions, one per reel.
                int n = 5;
                for (int i = 0; i < n; i++) {
                    int reelResult = reelResults[pos[i]];
                    // The line symbol is the first from the left that is neither wild nor
                    // secondary; if all five cells are, it stays null and only wild and secondary
                    // runs are scored.
                    if (reelResult != wildSymId && reelResult != secondarySymId) {
                        lineSymbol = config.getSymbol(reelResult);
                        break;
                    }
                }

                // Wins for the primary symbol come from the expanding check
                if (lineSymbol != null && (primarySymbol == null || lineSymbol.getId() != primarySymbol.getId())) {
                    addLineWin(lineSymbol, wildSymId, secondarySymId, payLine, reelResults, lineList);
                }
                // Up to three candidates per line (line symbol, wild run, secondary run); after
                // sorting only the largest is paid, and on a tie the one added first wins.
                addLineWin(wildSymbol, wildSymId, secondarySymId, payLine, reelResults, lineList);
                if (secondarySymbol != null) {
                    addLineWin(secondarySymbol, wildSymId, secondarySymId, payLine, reelResults, lineList);
                }
                Collections.sort(lineList, winComparator);
                if (!lineList.isEmpty()) {
                    winLineList.add(lineList.get(0));
                }
            }

            // The copy with wilds cleared goes to scatter evaluation, while the expanding check
            // reads the untouched reels.
            int[] reelResultsClone = Arrays.copyOf(reelResults, reelResults.length);
            clearWildSymbols(reelResultsClone);

            evaluatedResult = countScatters(reelResults);
            // The expanding win is added to the bonus total here and is not part of the line list
            // in the returned SpinResult.
            spinStats.addBonusWin(evaluatedResult.getWin());

            BonusData bonusData = evaluateScatters(reelResultsClone);
            // The reels are copied so later changes to the engine's array leave the returned
            // result unchanged.
            return new SpinResult(winLineList, betSelector.getBet(), bonusData, Arrays.copyOf(reelResults, reelResults.length));
        } else {
            return super.evaluateWins(reelResults);
        }
    }

    /**
     * Counts matching cells from reel 0 up to the first miss, with wild and secondary ids matching
     * any symbol. Example: Q, WILD, Q, K, Q gives count 3, paid from Q's pay table for 3; a zero
     * payout adds nothing.
     */
    private void addLineWin(Symbol lineSymbol, int wildSymId, int secondarySymId, PayLine payLine, int[] reelResults, ArrayList lineList) {
        int n = 5;
        int count = 0;
        int[] pos = payLine.getPositions();
        for (int i = 0; i < n; i++) {
            if (reelResults[pos[i]] == wildSymId || reelResults[pos[i]] == secondarySymId || reelResults[pos[i]] == lineSymbol.getId()) {
                count++;
            } else {
                break;
            }
        }

        if (count > 0 && lineSymbol.getPayTable().getPayout(count) > 0) {
            final long win = computeLineWin(lineSymbol.getPayTable().getPayout(count));
            lineList.add(new WinLine(payLine, lineSymbol, win, count));
        }
    }

    /**
     * Returns an empty result when no primary symbol is set; otherwise counts primary occurrences
     * and records each reel holding one, with cell i on reel i / 3.
     */
    private SpinResult countScatters(int[] reelResults) {
        if (primarySymbol == null) {
            return new SpinResult(new ArrayList(), getTotalBet(), reelResults);
        }

        expandingReels = new ArrayList();
        int count = 0;
        for (int i = 0; i < reelResults.length; i++) {
            if (reelResults[i] == primarySymbol.getId()) {
                count++;
                int reel = i / 3;
                if (!expandingReels.contains(reel)) {
                    expandingReels.add(reel);
                }
            }
        }

        // Reels expand only when the primary symbol appears at least three times
        if (count >= 3) {
            // Example: primary at cells 0, 1 and 7 gives count 3 and reels 0 and 2; both reels are
            // filled with the primary id, and every active line pays the primary's entry for 2,
            // the reel count, not the occurrence count.
            int[] reelResultsExpanded = Arrays.copyOf(reelResults, reelResults.length);
            int scatterCount = expandingReels.size();

            for (int i = 0; i < expandingReels.size(); i++) {
                int reel = (Integer) expandingReels.get(i);
                for (int j = 0; j < 3; j++) {
                    reelResultsExpanded[reel * 3 + j] = primarySymbol.getId();
                }
            }

            List winLines = new ArrayList();
            for (PayLine line : (List<PayLine>) config.getPayLines()) {
                if (line.getLineIndex() >= betSelector.getActiveLines()) {
                    break;
                }

                // The same payout applies to every active line, whatever cells the line covers.
                long win = computeLineWin(primarySymbol.getPayTable().getPayout(scatterCount));
                winLines.add(new WinLine(line, primarySymbol, win, scatterCount));
            }
            return new SpinResult(winLines, getTotalBet(), reelResultsExpanded);
        } else {
            return new SpinResult(new ArrayList(), getTotalBet(), reelResults);
        }
    }


    /**
     * During free spins, checks the middle reel for a bonus trigger.
     */
    public void checkFreeSpinTrigger() {
        // Reads the engine's reelResults field, so it must run after a spin; bonusTrigger stays
        // null until a FREE spin is checked, and each hit adds three free spins.
        if (spinType == SpinType.FREE) {
            bonusTrigger = expandStacks(reelResults);

            if (bonusTrigger.isTriggered()) {
                spinStats.addFreeSpins(3);
            }
        }
    }

    /**
     * Counts every cell equal to the symbol's id.
     */
    public int countSymbol(int[] reelResults, GladiatorSymbol symbol) {
        int result = 0;
        for (int reelResult : reelResults) {
            if (reelResult == symbol.getId())
                result++;
        }
        return result;
    }

    public boolean hasWilds() {
        return wildsPresent;
    }

    /**
     * Stores the symbols and sets two stats like startFreeSpins, but without a reset, then hands
     * over to enterFreeSpins.
     */
    public void startBaseSpin(int betPerLine, int betLevel, Symbol primary, Symbol secondary) {
        primarySymbol = primary;
        secondarySymbol = secondary;
        spinStats.setFreeSpins(betPerLine);
        spinStats.setSpinCount(betLevel);
        enterFreeSpins();
    }

    /**
     * Cells 6 to 8 form reel 2, the middle of five; the first COMMODUS from row 0 down gives the
     * position, otherwise the position is -1.
     */
    private BonusTrigger expandStacks(int[] reelResults) {
        boolean triggered = false;
        int position = -1;
        for (int i = 0; i < 3; i++) {
            if (reelResults[i + 6] == GladiatorSymbol.COMMODUS.getId()) {
                triggered = true;
                position = i + 6;
                break;
            }
        }

        return new BonusTrigger(triggered, position);
    }

    public BonusTrigger getBonusTrigger() {
        return bonusTrigger;
    }

    public SpinResult getEvaluatedResult() {
        return evaluatedResult;
    }

    /**
     * Returns the field's own list rather than a copy.
     */
    public ArrayList getExpandingReels() {
        return expandingReels;
    }
}
