/*
 * Step button at the top edge of the reel row, filling the strip above; a click calls scrollUp.
 */
package com.bralevo.nativecasino.game.view.reel;

class UpButton extends StepButton {

    public UpButton(ReelRow reelRow, ReelStrip reelStrip) {
        super(reelRow, "UP", reelStrip);
        setPosition(
                reel.getX(),
                reel.getBounceDistance()
        );
    }

    @Override
    public void onClick() {
        reel.scrollUp();
    }

}
