/*
 * Slot engine that sets the wild, scatter and bonus constants and, before each standard win
 * evaluation, records which screen cells hold the bonus symbol and whether there are at least
 * three. The recorded FeatureInfo is replaced on every evaluation and is null until the first one.
 */
package com.bralevo.nativecasino.game.slots.symbols;

import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.Symbol;

import java.util.List;

public class SymbolEvaluator extends SlotEngine {

    private FeatureInfo winResult;
    private Symbol bonusSymbol;

    public SymbolEvaluator(GameConfig config, List paylines) {
        super(config, paylines);
        wildSymbol = TempleTroveSymbol.WILD;
        scatterSymbol = TempleTroveSymbol.SCATTER;
        bonusSymbol = TempleTroveSymbol.BONUS;
    }

    @Override
    protected SpinResult evaluateWins(int[] screen) {
        // three or more bonus symbols on the screen trigger the feature
        winResult = new FeatureInfo(countScatters(screen) >= 3, expandStacks(screen));
        return super.evaluateWins(screen);
    }

    public FeatureInfo getWinResult() {
        return winResult;
    }

    /**
     * Counts the cells equal to the bonus symbol's id, 11.
     */
    public int countScatters(int[] screen) {
        int scatters = 0;
        for (int i = 0; i < screen.length; i++) {
            if (screen[i] == bonusSymbol.getId()) scatters++;
        }
        return scatters;
    }

    public int[] expandStacks(int[] screen) {
        int scatters = 0;
        // A first pass sizes the array so the second pass fills it exactly; a screen with 11 at
        // cells 2, 5 and 14 gives {2, 5, 14}.
        int[] stackPositions = new int[countScatters(screen)];
        for (int i = 0; i < screen.length; i++) {
            if (screen[i] == bonusSymbol.getId()) stackPositions[scatters++] = i;
        }
        return stackPositions;
    }
}
