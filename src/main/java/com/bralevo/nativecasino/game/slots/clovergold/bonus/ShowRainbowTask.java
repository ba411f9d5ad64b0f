/*
 * Timer task from scheduleDrop that plays the rainbow sound and starts the rainbow animation at
 * the drop's x.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;

class ShowRainbowTask extends Timer.Task {
    final BonusGame owner;
    final float x;

    ShowRainbowTask(BonusGame owner, float x) {
        this.owner = owner;
        this.x = x;
    }
    @Override
    public void run() {
        CloverGoldSounds.getInstance().playRainbow();
        owner.rainbow.setX(x);
    }
}
