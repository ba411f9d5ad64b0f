/*
 * Timer task that plays thunder and fires the squirrelTimer lightning at a random x, pushed one
 * ropeInput width aside if it would land on ropeInput.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;

class PlaceCoinTask extends Timer.Task {
    final BonusGame owner;
    final float minX;
    final float maxX;

    PlaceCoinTask(BonusGame owner, float minX, float maxX) {
        this.owner = owner;
        this.minX = minX;
        this.maxX = maxX;
    }
    @Override
    public void run() {
        // BonusGame passes its right bound as minX and its left bound as maxX, so this spans from
        // the left bound up to the right bound.
        float x = owner.random.nextFloat() * (minX - maxX) + maxX;
        if (x > owner.ropeInput.getX() && x < owner.ropeInput.getRight()) {
            // The shift points toward the far half: right when ropeInput is left of centre, left
            // otherwise.
            if (owner.ropeInput.getCenterX() < Gdx.graphics.getWidth() / 2) {
                x += owner.ropeInput.getWidth();
            } else {
                x -= owner.ropeInput.getWidth();
            }
        }
        CloverGoldSounds.getInstance().playThunder();
        owner.squirrelTimer.drawAt(x);
    }
}
