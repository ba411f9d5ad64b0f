/*
 * Right arrow of ChipPanel: each click moves the selection one chip forward through selectNext,
 * which ignores the call at the last chip, and then plays the click sound.
 */
package com.bralevo.nativecasino.game.roulette.betting.chips;

import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;

class RightChipButton extends ChipButton {

    RightChipButton(ChipPanel chipPanel, String normalImage, String pressedImage, String disabledImage) {
        super(chipPanel, normalImage, pressedImage, disabledImage);
    }


    @Override
    public void onArrowClick() {
        chipPanel.selectNext();
        RouletteSoundPlayer.getInstance().playClick();
    }
}
