/*
 * Extends the slot engine so each evaluation first records how many cells hold the scatter id and
 * where they are. The result stays in scatterWin for getScatterWin until the next evaluateWins
 * call replaces it; before the first call it is null.
 */
package com.bralevo.nativecasino.game.clovergold.model;

import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.Symbol;

import java.util.List;

public class ScatterEvaluator extends SlotEngine {

    private FeatureInfo scatterWin;
    private Symbol scatterSymbol2;

    public ScatterEvaluator(GameConfig config, List reelsConfig) {
        super(config, reelsConfig);
        wildSymbol = ReelSymbol.SYMBOL_1_WILD;
        scatterSymbol = ReelSymbol.SYMBOL_7_SCATTER;
        scatterSymbol2 = ReelSymbol.SYMBOL_7_SCATTER;
    }


    @Override
    protected SpinResult evaluateWins(int[] reels) {
        // Three or more scatters anywhere set the feature flag; for example, scatters at positions
        // 2, 7 and 13 give a count of 3, true, and positions [2, 7, 13].
        boolean freeSpins = countScatters(reels) >= 3;
        scatterWin = new FeatureInfo(freeSpins, expandStacks(reels));
        return super.evaluateWins(reels);
    }

    public FeatureInfo getScatterWin() {
        return scatterWin;
    }

    public int countScatters(int reels[]) {
        int count = 0;

        for (int i = 0; i < reels.length; i++)
            if (reels[i] == scatterSymbol2.getId())
                count++;

        return count;
    }

    public int[] expandStacks(int[] iReels) {
        int idx = 0;
        // Sized by a first counting pass, so idx never runs past the array; with no scatters the
        // result is an empty array.
        int[] positionWin = new int[countScatters(iReels)];
        for (int iPos = 0; iPos < iReels.length; iPos++) {
            if (iReels[iPos] == scatterSymbol2.getId()) {
                positionWin[idx++] = iPos;
            }
        }
        return positionWin;
    }
}
