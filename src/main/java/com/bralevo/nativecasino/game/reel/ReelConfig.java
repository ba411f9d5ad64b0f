package com.bralevo.nativecasino.game.reel;

import com.badlogic.gdx.graphics.Texture;

/**
 * Placement of the 3D reels: camera, reel positions, spacing and the texture behind them.
 * Subclasses fill the fields from the game's dimens.
 */
public class ReelConfig {
    public float cameraDistance;
    public float fieldOfView;
    public float scale;
    public float offsetX;
    public float offsetY;
    public int reelCount;
    public float reelSpacing;
    public float firstReelX;
    public float reelY;
    public float reelZ;
    public float scrollFactor;
    public Texture backgroundTexture;
}
