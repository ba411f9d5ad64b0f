/*
 * Left arrow of ChipPanel: each click plays the click sound and then moves the selection one chip
 * back through selectPrevious, which ignores the call at the first chip.
 */
package com.bralevo.nativecasino.game.roulette.betting.chips;

import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;

class LeftChipButton extends ChipButton {

    LeftChipButton(ChipPanel chipPanel, String normalImage, String pressedImage, String disabledImage) {
        super(chipPanel, normalImage, pressedImage, disabledImage);
    }


    @Override
    public void onArrowClick() {
        RouletteSoundPlayer.getInstance().playClick();
        chipPanel.selectPrevious();
    }

}
