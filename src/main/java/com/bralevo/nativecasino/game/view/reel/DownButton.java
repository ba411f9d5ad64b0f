/*
 * Step button filling the strip below its reel; a click calls the reel's scrollDown.
 */
package com.bralevo.nativecasino.game.view.reel;

class DownButton extends StepButton {


    public DownButton(ReelRow reelRow, ReelStrip reelStrip) {
        super(reelRow, "DOWN", reelStrip);

        setPosition(
                reel.getX(),
                -buttonHeight
        );
    }

    @Override
    public void onClick() {
        reel.scrollDown();
    }
}
