/*
 * Evaluates spins on a window of 5 reels by 3 rows. spin picks base or free evaluation by
 * spinType, turns the reel stops into 15 symbol ids, scores paylines and scatters into a
 * SpinResult and updates SpinStats. BetSelector supplies the active lines and the bet that limit
 * and scale every win, and SpinStats carries free-spin counters and the win multiplier across
 * calls. Free play begins only when the caller invokes enterFreeSpins after a triggered bonus, and
 * it ends through checkFreeSpinsEnd. wildSymbol and scatterSymbol are not assigned here, and
 * evaluation dereferences both.
 */
package com.bralevo.nativecasino.game.model;

import com.bralevo.nativecasino.opengateway.service.core.shared.slots.FreeSpinsInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Slot game logic: bets, spin evaluation and free spin state
 *
 * WARNING! NOT THREAD SAFE!
 */
public abstract class SlotEngine
{
    protected final static String logTag = SlotEngine.class.getSimpleName();

    // main flow
    protected final GameConfig config;

    protected BetSelector betSelector;

    protected SpinStats spinStats;

    protected SpinType spinType = SpinType.REGULAR;

    // computational units
    protected Symbol wildSymbol;

    protected Symbol scatterSymbol;

    /**
     * The window from the last buildReelResults call, indexed reel * 3 + row.
     */
    protected int[] reelResults;

    // updated during spin only
    private SpinResult spinResult;

    public SlotEngine(final GameConfig config, final List betSet)
    {
        this.config = config;
        // One selectable line for each configured payline.
        this.betSelector = new BetSelector(betSet, config.getPayLines().size());
        // The config's base value becomes the multiplier that every reset restores.
        this.spinStats = new SpinStats(config.getBaseFreeSpins());
    }

    public BetSelector getBetSelector()
    {
        return betSelector;
    }

    public int[] getReelResults()
    {
        return reelResults;
    }

    /**
     * RESPIN uses base evaluation. A type matching none of the three branches leaves the previous
     * results in place.
     */
    public void spin(ArrayList reelStops)
    {
        if (spinType == SpinType.REGULAR)
        {
            evaluateBaseSpin(reelStops);
        }
        else if (spinType == SpinType.FREE)
        {
            evaluateFreeSpin(reelStops);
        }
        else if (spinType == SpinType.RESPIN)
        {
            evaluateBaseSpin(reelStops);
        }
    }

    /**
     * A trigger resets the counters, awards the configured free spins and seeds totalWin with the
     * triggering spin's win. spinType stays as it is until enterFreeSpins is called.
     */
    public void evaluateBaseSpin(final ArrayList reelStops)
    {
        reelResults = buildReelResults(reelStops);
        spinResult = evaluateWins(reelResults);

        if (spinResult.getScatter().isBonusTriggered())
        {
            spinStats.reset();
            spinStats.setFreeSpins(config.getFreeSpinsAwarded());
            spinStats.setTotalWin(spinResult.getWin());
        }
    }

    public void evaluateFreeSpin(final ArrayList reelStops)
    {
        // Taking the spin before evaluation means the step check below sees the spins left after
        // this one.
        spinStats.consumeFreeSpin();

        reelResults = buildReelResults(reelStops);

        final int[] resultsToEvaluate = Arrays.copyOf(reelResults, reelResults.length);
        if (config.hasFixedSymbol())
        {
            // Index 7 is the third reel's middle row, since 2 * 3 + 1 = 7. Only the evaluated copy
            // changes, and reelResults keeps the drawn symbol.
            resultsToEvaluate[7] = wildSymbol.getId();
        }
        spinResult = evaluateWins(resultsToEvaluate);
        spinStats.addBonusWin(spinResult.getWin());

        // The multiplier rises after every second spin. With 10 awarded, 9 left gives no step and
        // 8 left adds one, while the last spin (0 left) never steps.
        if (config.hasStepMultiplier() && spinStats.getFreeSpins() % 2 == 0 && spinStats.getFreeSpins() != 0)
        {
            spinStats.incrementSpinCount();
        }
    }

    public void enterFreeSpins()
    {
        spinType = SpinType.FREE;
    }

    public void checkFreeSpinsEnd()
    {
        // Uses <= rather than ==, so a count that has gone negative also returns play to regular
        // spins.
        if (spinStats.getFreeSpins() <= 0)
        {
            spinType = SpinType.REGULAR;
        }
    }

    /**
     * The mask is applied first because setLineMask does not recompute the total and selectBet
     * does, so the total reflects both values.
     */
    public void setLineMaskAndBet(final ArrayList lineMask, final long bet)
    {
        betSelector.setLineMask(lineMask);
        betSelector.selectBet(bet);
    }

    public void setLineCountAndBet(final int lineCount, final long bet)
    {
        betSelector.setActiveLines(lineCount);
        betSelector.selectBet(bet);
    }

    /**
     * Rebuilds free play from saved data: a start-bonus value of 1 marks the bonus active, and the
     * saved multiplier becomes spinCount. Rows are restored as the line mask before the coin size
     * so that the total bet includes both. A coin size not in the bet ladder keeps the current
     * bet.
     */
    public void restoreFreeSpins(final FreeSpinsInfo freeSpinsInfo)
    {
        spinType = SpinType.FREE;
        spinStats.reset();
        spinStats.setFreeSpins(freeSpinsInfo.getNumFreeSpins());
        spinStats.setTotalWin(freeSpinsInfo.getGameWin());
        spinStats.setBonusWin(freeSpinsInfo.getFreeSpinWin());
        spinStats.setBonusActive(freeSpinsInfo.getStartBonus() == 1);
        spinStats.setSpinCount(freeSpinsInfo.getMultiplier());

        betSelector.setLineMask(freeSpinsInfo.getRows());
        betSelector.selectBet((long) freeSpinsInfo.getCoinSize());
    }

    /**
     * Restores the same counters as restoreFreeSpins but leaves the bet and lines untouched.
     */
    public void restoreFreeSpinState(final int numFreeSpins, final long gameWin, final long freeSpinWin, final boolean startBonus, final int multiplier) {
        spinType = SpinType.FREE;
        spinStats.reset();
        spinStats.setFreeSpins(numFreeSpins);
        spinStats.setTotalWin(gameWin);
        spinStats.setBonusWin(freeSpinWin);
        spinStats.setBonusActive(startBonus);
        spinStats.setSpinCount(multiplier);
    }

    public SpinType getSpinType()
    {
        return spinType;
    }

    public boolean isFreeSpin()
    {
        return spinType == SpinType.FREE;
    }

    public void increaseLines()
    {
        betSelector.incrementLines();
    }

    public void nextBet()
    {
        betSelector.selectNextBet();
    }

    public void selectMaxBet()
    {
        betSelector.selectMaxBet();
    }

    public int[] getLineMask()
    {
        return betSelector.getLineMask();
    }

    public int getLineCount()
    {
        return betSelector.getActiveLines();
    }

    public long getBet()
    {
        return betSelector.getBet();
    }

    public long getTotalBet()
    {
        return betSelector.getTotalBet();
    }

    public SpinResult getSpinResult()
    {
        return spinResult;
    }

    public SpinStats getSpinStats()
    {
        return spinStats;
    }

    public int[][] getActiveReels()
    {
        final int[][] activeReels;

        switch (spinType)
        {
            case FREE:
                // Free reels are chosen with the wild as the fixed symbol.
                activeReels = config.getFreeReels(wildSymbol);
                break;
            default:
                activeReels = config.getReels();
                break;
        }
        return activeReels;
    }

    /**
     * Returns 15 symbols: for each of the 5 reels the symbol above the stop, at the stop and below it
     */
    public int[] buildReelResults(final ArrayList reelStops)
    {
        final int[][] reels = getActiveReels();
        final int[] reelResults = new int[5 * 3];

        int c = 0;

        for(int i = 0; i < 5; i++)
        {
            final int s = (int) reelStops.get(i);

            // Wraps around the strip: with a length of 30, stop 0 shows index 29 above it and stop
            // 29 shows index 0 below it. Stops are expected to lie in the range 0 to length - 1.
            reelResults[c++] = reels[i][((reels[i].length + s - 1) % reels[i].length)];
            reelResults[c++] = reels[i][s];
            reelResults[c++] = reels[i][(s + 1) % reels[i].length];
        }

        StringBuilder sb = new StringBuilder();
        for(int result : reelResults)
        {
            sb.append(result + ", ");
        }

        CoreUtils.logMessage(logTag, "converted results: " + sb.toString());

        return reelResults;
    }

    /**
     * Works on a copy so that expanding wilds never alters the caller's array. The loop stops at
     * the first payline whose index reaches the active line count, so paylines must be listed in
     * ascending index order.
     */
    protected SpinResult evaluateWins(final int[] initialResults)
    {
        final int[] reelResults = Arrays.copyOf(initialResults, initialResults.length);
        expandStacks(reelResults);
        final List winLines = new ArrayList();

        for (final PayLine payline : (List<PayLine>) config.getPayLines())
        {
            if (payline.getLineIndex() >= betSelector.getActiveLines())
            {
                break;
            }

            final int positions[] = payline.getPositions();
            // The first reel's symbol decides the line: a wild start is handled by addLineWin, and
            // any other symbol is matched directly.
            final Symbol lineSymbol = config.getSymbol(reelResults[positions[0]]);

            if (lineSymbol.getId() == wildSymbol.getId())
            {
                addLineWin(payline, reelResults, winLines);
            }
            else
            {
                // Counts the left-to-right run of this symbol or wilds: A, W, A, B, A gives 3.
                int currentMatch = 1;

                for (int i = 1; i < 5; i++)
                {
                    if (matchesSymbol(lineSymbol, reelResults[positions[i]]))
                    {
                        currentMatch++;
                    }
                    else
                    {
                        break;
                    }
                }

                // Counts run from 1 to 5, so every symbol pay table needs at least five entries.
                if (lineSymbol.getPayTable().getPayout(currentMatch) > 0)
                {
                    long win = computeLineWin(lineSymbol.getPayTable().getPayout(currentMatch));
                    winLines.add(new WinLine(payline, lineSymbol, win, currentMatch));
                }
            }
        }

        // Scatters are counted on the results as passed in, without expansion. Wilds become
        // scatters here when the config has removing symbols.
        final int[] scatterResults = Arrays.copyOf(initialResults, initialResults.length);
        clearWildSymbols(scatterResults);
        final BonusData scatter = evaluateScatters(scatterResults);

        // reelSymbols is copied from the field, so the fixed-wild substitution made for free spins
        // does not appear in it.
        return new SpinResult(winLines, betSelector.getTotalBet(), scatter, Arrays.copyOf(this.reelResults, initialResults.length));
    }

    /**
     * Scores a line that starts with a wild. currentMatch counts the leading wilds, and the first
     * non-wild symbol then extends its own run, which includes those wilds. For W, W, K, K, Q, the
     * wilds count 2, K is found at position 2 so matchIndex starts at 3, the next K makes it 4,
     * and Q ends the run. The line pays whichever is higher, the wild for 2 or K for 4.
     */
    private void addLineWin(final PayLine payline, final int[] reelResults, final List winLines)
    {
        final int positions[] = payline.getPositions();

        int currentMatch = 1;
        Symbol regularSymbol = null;
        int matchIndex = 0;

        for(int i = 1; i < 5; i++)
        {
            final int symbolId = reelResults[positions[i]];

            if(!matchesSymbol(wildSymbol, symbolId))
            {
                regularSymbol = config.getSymbol(symbolId);
                matchIndex = i + 1;
                break;
            }
            else
            {
                currentMatch++;
            }
        }

        if (regularSymbol != null)
        {
            for (int i = matchIndex; i < 5; i++)
            {
                if (matchesSymbol(regularSymbol, reelResults[positions[i]]))
                {
                    matchIndex++;
                }
                else
                {
                    break;
                }
            }
        }

        // Ties go to the wild, as does a line made entirely of wilds, where no regular symbol is
        // found.
        if(regularSymbol != null && wildSymbol.getPayTable().getPayout(currentMatch) < regularSymbol.getPayTable().getPayout(matchIndex))
        {
            if (regularSymbol.getPayTable().getPayout(matchIndex) > 0)
            {
                long win = computeLineWin(regularSymbol.getPayTable().getPayout(matchIndex));
                winLines.add(new WinLine(payline, regularSymbol, win, matchIndex));
            }
        }
        else
        {
            if (wildSymbol.getPayTable().getPayout(currentMatch) > 0)
            {
                long win = computeLineWin(wildSymbol.getPayTable().getPayout(currentMatch));
                winLines.add(new WinLine(payline, wildSymbol, win, currentMatch));
            }
        }
    }

    /**
     * A wild always matches, so matchesSymbol(wildSymbol, id) is true only for the wild itself.
     */
    private boolean matchesSymbol(final Symbol compare, final int symbolId)
    {
        return symbolId == wildSymbol.getId() || symbolId == compare.getId();
    }

    /**
     * The line bet times the payout, multiplied by spinCount in free spins: bet 5, payout 20 and
     * multiplier 3 give 300.
     */
    protected long computeLineWin(final int payout)
    {
        long win = betSelector.getBet() * payout;

        if (spinType == SpinType.FREE)
        {
            win *= spinStats.getSpinCount();
        }

        return win;
    }

    /**
     * Scatters pay on the total bet: a total of 100 with 3 scatters paying 5 gives 500. The
     * scatter pay table needs an entry for every count that can occur. Only regular spins can
     * trigger the bonus, so scatters in free spins or respins never retrigger it.
     */
    protected BonusData evaluateScatters(final int[] results)
    {
        final int scatterCount = countScatters(results);

        long win = 0;
        if (scatterCount > 0)
        {
            win = betSelector.getTotalBet() * config.getPayTable().getPayout(scatterCount);
        }

        if (spinType == SpinType.FREE)
        {
            win *= spinStats.getSpinCount();
        }

        final boolean bonus = spinType == SpinType.REGULAR && scatterCount >= config.getBonusTriggerCount();
        final int[] positions = findScatterPositions(results);

        return new BonusData(win, scatterCount, bonus, positions);
    }

    private int countScatters(final int[] reelResults)
    {
        int scatterCount = 0;

        for (int i = 0; i < reelResults.length; i++)
        {
            if (reelResults[i] == scatterSymbol.getId())
            {
                scatterCount++;
            }
        }
        return scatterCount;
    }

    /**
     * Positions are indexes in the 15-cell window, listed in ascending order.
     */
    public int[] findScatterPositions(final int[] reelResults)
    {
        final int[] positions = new int[countScatters(reelResults)];
        int c = 0;

        for (int i = 0; i < reelResults.length; i++)
        {
            if (reelResults[i] == scatterSymbol.getId())
            {
                positions[c++] = i;
            }
        }
        return positions;
    }

    /**
     * i / 3 is the reel, so a wild anywhere on a reel fills all three of its cells. The jump moves
     * to the reel's last cell, for example i = 4 fills cells 3 to 5 and resumes at 6. The == test
     * needs getSymbol to return the same instance as wildSymbol.
     */
    private void expandStacks(final int[] reels)
    {
        if (config.hasExpandingSymbols())
        {
            for (int i = 0; i < reels.length; i++)
            {
                if (config.getSymbol(reels[i]) == wildSymbol)
                {
                    final int row = i / 3;

                    reels[(row * 3)] = wildSymbol.getId();
                    reels[(row * 3) + 1] = wildSymbol.getId();
                    reels[(row * 3) + 2] = wildSymbol.getId();

                    i += (2 - i % 3);
                }
            }
        }
    }

    /**
     * Lets wilds count as scatters when the config has removing symbols.
     */
    protected void clearWildSymbols(final int[] reels)
    {
        if (config.hasRemovingSymbols())
        {
            for (int i = 0; i < reels.length; i++)
            {
                if (config.getSymbol(reels[i]) == wildSymbol)
                {
                    reels[i] = scatterSymbol.getId();
                }
            }
        }
    }
}
