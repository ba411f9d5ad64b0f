/*
 * A slot engine that sets WILD, SCARETTER and BONUS as its special symbols and adds a bonus
 * evaluation to each spin. evaluateWins counts BONUS ids among the stops, computes a bonus payout
 * and attaches it as a FeatureInfo to the base result. evaluateBaseSpin then sets the
 * bonus-trigger flag, but only for regular spins. Callers choose the spin type through startRespin
 * and startRegularSpin before evaluating.
 */
package com.bralevo.nativecasino.game.hotelofhorror.model;

import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

import java.util.ArrayList;
import java.util.List;

public class HotelOfHorrorSlotGame extends SlotEngine {

    private ArrayList lockedReels;
    private boolean bonusTriggered;
    private com.bralevo.nativecasino.game.model.Symbol bonusSymbol;

    public HotelOfHorrorSlotGame(final GameConfig game, final List noWinSymbols) {
        super(game, noWinSymbols);
        this.wildSymbol = Symbol.WILD;
        this.scatterSymbol = Symbol.SCARETTER;
        bonusSymbol = Symbol.BONUS;
    }

    public void setLockedReels(final ArrayList locks) {
        this.lockedReels = locks;
    }

    public ArrayList getLockedReels() {
        return lockedReels;
    }

    @Override
    public void evaluateBaseSpin(final ArrayList stops) {
        super.evaluateBaseSpin(stops);
        // The trigger needs a REGULAR spin and exactly two scatters; a respin, or a count of 1 or
        // 3, leaves it false.
        bonusTriggered = (spinType == SpinType.REGULAR) && (getSpinResult().getScatter().getCount() == 2);
    }

    @Override
    protected SpinResult evaluateWins(final int[] stops) {
        // Counts the entries equal to BONUS id 10.
        int bonusCount = countScatters(stops);
        // The feature counts as active from three BONUS symbols upward, and it carries the
        // positions where they landed.
        FeatureInfo bonusResult = new FeatureInfo(bonusCount >= 3, expandStacks(stops));
        long bonusWinAmount = 0;
        if (bonusCount > 0) {
            long betPerLine = betSelector.getBet();
            // The payout for this count comes from the config's getEmptyPayTable and is multiplied
            // by the bet per line; with no BONUS symbols, the amount stays 0.
            bonusWinAmount = config.getEmptyPayTable().getPayout(bonusCount) * betPerLine;
        }
        bonusResult.setWinAmount(bonusWinAmount);
        // The base evaluation runs after the bonus figures are ready, and the feature info is
        // attached to its result.
        final SpinResult result = super.evaluateWins(stops);
        result.setFeatureInfo(bonusResult);
        return result;
    }

    public FeatureInfo getWinSummary() {
        return getSpinResult().getFeatureInfo();
    }

    public int countScatters(final int[] stops) {
        int count = 0;
        for (int i = 0; i < stops.length; i++) {
            final int stop = stops[i];
            if (stop == bonusSymbol.getId()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the array indexes holding BONUS; for example, stops {10, 3, 10} give {0, 2}.
     */
    public int[] expandStacks(final int[] stops) {
        int index = 0;
        // Sized by a counting pass first, so the array has no unused slots.
        int[] result = new int[countScatters(stops)];
        for (int i = 0; i < stops.length; i++) {
            final int stop = stops[i];
            if (stop == bonusSymbol.getId()) {
                result[index++] = i;
            }
        }
        return result;
    }

    public boolean isBonusTriggered() {
        return bonusTriggered;
    }

    public void startRespin() {
        spinType = SpinType.RESPIN;
    }

    public void startRegularSpin() {
        spinType = SpinType.REGULAR;
    }

}
