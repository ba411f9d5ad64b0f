/*
 * Plays the bonus symbol sound and presents the feature on the view. Dismissing that presentation
 * reaches BonusPick.finish through flowListener.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.slots.symbols.TempleTroveSymbol;
import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;

class PickBonusRunnable implements Runnable {
    final BonusPick pick;
    final FeatureInfo bonus;

    PickBonusRunnable(BonusPick pick, FeatureInfo bonus) {
        this.pick = pick;
        this.bonus = bonus;
    }

    @Override
    public void run() {
        SlotSoundManager.getInstance().playSymbol(TempleTroveSymbol.BONUS);
        pick.viewController.present(bonus, pick.flowListener);
    }
}
