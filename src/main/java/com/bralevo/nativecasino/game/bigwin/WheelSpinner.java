/*
 * Reel set for WheelScreen whose 3D model is the wheel model GameAssets queues as
 * bc3d/full_weel.g3db. getModel fetches it from the singleton on each call, so it needs loading to
 * have finished.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.graphics.g3d.Model;
import com.bralevo.nativecasino.game.reel.ReelConfig;
import com.bralevo.nativecasino.game.reel.ReelSet;
import com.bralevo.nativecasino.game.reel.SlotRemovalListener;

import java.util.List;

class WheelSpinner extends ReelSet {
    final WheelScreen owner;

    WheelSpinner(WheelScreen owner, ReelConfig config, List symbols, SlotRemovalListener listener) {
        super(config, symbols, listener);
        this.owner = owner;
    }

    @Override
    protected Model getModel() {
        GameAssets assetManager = GameAssets.getInstance();
        return assetManager.getModel("bc3d/full_weel.g3db");
    }
}
