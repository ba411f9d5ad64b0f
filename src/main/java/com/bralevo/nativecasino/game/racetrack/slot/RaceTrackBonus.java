/*
 * Extends the slot engine with race-track feature detection: each evaluateWins call counts the
 * cells holding the RACE_TRACK id, records their indices and attaches a FeatureInfo to the base
 * engine's SpinResult. The latest FeatureInfo is also kept for getSpinResult2. startFreeSpins
 * switches the engine to free spins and reseeds its statistics.
 */
package com.bralevo.nativecasino.game.racetrack.slot;

import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

import java.util.List;

public class RaceTrackBonus extends SlotEngine {
    private FeatureInfo spinResult2;
    /**
     * Always RACE_TRACK (id 11); both counting helpers compare cell values against its id.
     */
    private com.bralevo.nativecasino.game.model.Symbol bonusSymbol;

    public RaceTrackBonus(GameConfig gameConfig, List payLines) {
        super(gameConfig, payLines);
        this.wildSymbol = Symbol.WILD;
        this.scatterSymbol = Symbol.SCATTER;
        this.bonusSymbol = Symbol.RACE_TRACK;
    }


    /**
     * Stats are reset before they are filled; totalBet is stored as the total win, lineBet as the
     * bonus win, and the spin count starts at 1.
     */
    public void startFreeSpins(int freeSpins, long totalBet, long lineBet) {
        this.spinType = SpinType.FREE;
        this.spinStats.reset();
        this.spinStats.setFreeSpins(freeSpins);
        this.spinStats.setTotalWin(totalBet);
        this.spinStats.setBonusWin(lineBet);
        this.spinStats.setBonusActive(false);
        this.spinStats.setSpinCount(1);
    }

    @Override
    protected SpinResult evaluateWins(int[] results) {

        // Two or more race track symbols on a regular spin trigger the feature
        boolean bonus = expandStacks(results) >= 2 && this.spinType == SpinType.REGULAR;

        // E.g. id 11 at cells 2 and 7 gives positions [2, 7] and a count of 2, so bonus is true on
        // a regular spin and false during free spins.
        int[] positions = countScatters(results);
        spinResult2 = new FeatureInfo(bonus, positions);

        SpinResult result = super.evaluateWins(results);
        result.setFeatureInfo(spinResult2);
        return result;
    }


    public FeatureInfo getSpinResult2() {
        return spinResult2;
    }

    private int expandStacks(int[] results) {
        int count = 0;

        for (int i = 0; i < results.length; ++i) {
            if (results[i] == bonusSymbol.getId())
                ++count;
        }
        return count;
    }

    /**
     * Two passes: expandStacks sizes the array, then indices are filled in ascending order, so it
     * ends exactly full; no match gives an empty array.
     */
    public int[] countScatters(int[] results) {
        int count = 0;
        int[] positions = new int[expandStacks(results)];
        for (int j = 0; j < results.length; ++j) {
            if (results[j] == bonusSymbol.getId()) {
                positions[count] = j;
                ++count;
            }
        }
        return positions;
    }
}
