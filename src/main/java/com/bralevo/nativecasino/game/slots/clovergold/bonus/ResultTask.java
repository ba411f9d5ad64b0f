/*
 * Scheduled by BonusGame.showIntro: hides the sign and the leprechaun, plays a sound and the
 * hangingSign flash at the leprechaun's centre, then resumes the callback when that flash
 * finishes.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;

class ResultTask extends Timer.Task {
    final BonusGame owner;

    ResultTask(BonusGame owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.hook.deactivate();
        owner.ropeInput.hide();

        CloverGoldSounds.getInstance().playLeprechaunDeath();
        owner.hangingSign.draw(
                owner.ropeInput.getCenterX(),
                new ResultCallback2(this));
    }
}
