/*
 * Contract for driving a board through features, results and spins, each reporting through a
 * ListListener; close ends it.
 */
package com.bralevo.nativecasino.game.widget.animation;

import com.bralevo.nativecasino.game.model.BonusData;
import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.WinLine;

public abstract class BoardController {

    public abstract void present(FeatureInfo feature, ListListener listener);

    public abstract void presentResult(BonusData bonusData, ListListener listener);

    /**
     * Does nothing by default; subclasses override it when needed.
     */
    public void applySymbols(int[] symbols, ListListener listener) {
    };

    public abstract void presentSpin(WinLine line, int[] stops, boolean isPlayAgain, ListListener listener);

    public abstract void close();

}
