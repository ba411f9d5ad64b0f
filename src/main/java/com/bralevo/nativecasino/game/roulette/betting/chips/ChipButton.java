package com.bralevo.nativecasino.game.roulette.betting.chips;

import com.bralevo.nativecasino.game.roulette.betting.controls.StateButton;

/**
 * Arrow button of ChipPanel. n(), o() and placeAt take their values from normalImage only.
 */
abstract class ChipButton extends StateButton {

    final ChipPanel chipPanel;

    ChipButton(ChipPanel chipPanel, String normalImage, String pressedImage, String disabledImage) {
        super(normalImage, pressedImage, disabledImage);
        this.chipPanel = chipPanel;
    }

    /**
     * Disabled state needs nothing beyond the image switch done in StateButton.
     */
    @Override
    protected void applyDisabled(boolean disabled) {

    }

    public abstract void onArrowClick();

    @Override
    public void onClick() {
        onArrowClick();
    }

    @Override
    public float n() {
        return normalImage.n();
    }

    @Override
    public float o() {
        return normalImage.o();
    }

    public void placeAt(float x, float y) {
        a(
                x,
                y,
                normalImage.n(),
                normalImage.o()
        );
    }
}
