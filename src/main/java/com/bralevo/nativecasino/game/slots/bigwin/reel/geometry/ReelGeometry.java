package com.bralevo.nativecasino.game.slots.bigwin.reel.geometry;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.reel.ReelConfig;

/**
 * Reel parameters.
 */
public class ReelGeometry extends ReelConfig
{
    /**
     * Create config with values from dimens.
     */
    public ReelGeometry()
    {
        BurningCherryDimens config = Services.getButtonAssets();
        float screenH = Gdx.graphics.getHeight();

        /*
         * Camera distance and field of view define the scale from screen
         * pixels to model units; offsets place the reels at the configured
         * screen position.
         */
        cameraDistance = 150;
        // modelHeight must be nonzero for this ratio to be finite.
        fieldOfView = (float)(2.0 * Math.toDegrees(Math.atan(26.0f * screenH / (cameraDistance * 2.0f * config.modelHeight))));
        // This reduces to 26 / modelHeight, whatever the screen height, since tan(fieldOfView / 2)
        // is 26 * screenH / (300 * modelHeight). For example, modelHeight 13 gives scale 2.
        scale = (float)(2.0 * cameraDistance * Math.tan(Math.toRadians(fieldOfView / 2.0)) / screenH);

        // With scale 2, screenH 1000 and reelCenterY 600, offsetY is (600 - 500) * 2 = 200.
        offsetY = (config.reelCenterY - screenH / 2.0f) * scale;
        offsetX = -(config.reelShiftX - config.reelCenterX) * scale;

        reelCount = 5;
        reelSpacing = config.reelDistance * scale;

        backgroundTexture = GameAssets.getInstance().getTexture("bc3d/textur.png");
    }
}
