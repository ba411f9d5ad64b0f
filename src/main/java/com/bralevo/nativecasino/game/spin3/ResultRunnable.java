/*
 * Plays the scatter win sound and presents the feature info through the sequencer's view
 * controller. StopListener is attached, so dismissing the presentation reaches finishSequence.
 * Because showFeatureWin has stored a callback, that then hands off to the callback.
 */
package com.bralevo.nativecasino.game.spin3;

import com.bralevo.nativecasino.game.clovergold.model.ReelSymbol;
import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;
import com.bralevo.nativecasino.game.model.FeatureInfo;

class ResultRunnable implements Runnable {
    final SpinSequencer sequencer;
    final FeatureInfo featureInfo;

    ResultRunnable(final SpinSequencer sequencer, final FeatureInfo featureInfo) {
        this.sequencer = sequencer;
        this.featureInfo = featureInfo;
    }

    @Override
    public void run() {
        CloverGoldSounds.getInstance().playSymbolWin(ReelSymbol.SYMBOL_7_SCATTER);
        sequencer.viewController.present(featureInfo, sequencer.stopListener);
    }
}
