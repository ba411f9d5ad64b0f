package com.bralevo.nativecasino.game.view.reel;

class DownButton extends StepButton {


    public DownButton(ReelRow reelRow, ReelStrip reelStrip) {
        super(reelRow, "DOWN", reelStrip);

        // Same x as its reel, one button height below it.
        a(
                reel.l(),
                -buttonHeight
        );
    }

    @Override
    public void onClick() {
        reel.scrollDown();
    }
}
