/*
 * Label that shows a hand rank beside a fixed origin point. The origin's x and y are copied at
 * construction, and the label starts hidden and untouchable. showHandRank picks the frame style,
 * sets the text through setMessage and plays the rank's sound.
 */
package com.bralevo.nativecasino.game.hand.feedback;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.ui.tip.PriceTip;
import com.bralevo.nativecasino.game.holdem.table.HoldemSounds;

public class HandResultLabel extends PriceTip {

    private float originX;
    private float originY;

    public HandResultLabel(BaseAssetManager assetManager, HandOwner owner, Vector3 origin) {
        super(assetManager);
        this.originX = origin.x;
        this.originY = origin.y;
        setTouchable(Touchable.disabled);
        setVisible(false);
    }

    /**
     * Reports the frame's width rather than the actor's own, so callers lay out against the
     * visible tip.
     */
    @Override
    public float getWidth() {
        return frame.getWidth();
    }

    public void setMessage(String message) {
        setVisible(true);
        setPrice(message);
        // The right edge is aligned to originX and the label is centred vertically on originY. For
        // example, origin (300, 200) with a 120×40 frame gives position (180, 180).
        setPosition(originX - frame.getWidth(), (int)(originY - frame.getHeight() / 2.0f));
    }

    /**
     * Shows the hand rank and plays its sound.
     * 
     * @param handResult the rank to show
     */
    public void showHandRank(HandRank handResult) {
        // NOT_QUALIFIED gets the quaternary style; every other rank gets the secondary style.
        if (handResult == HandRank.NOT_QUALIFIED) {
            showQuaternary();
        } else {
            showSecondary();
        }

        setMessage(handResult.getDisplayName());

        HoldemSounds.getInstance().playHandRank(handResult);
    }
}
