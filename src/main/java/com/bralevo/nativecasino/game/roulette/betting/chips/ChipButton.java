/*
 * Base for the arrow buttons of ChipPanel: it keeps the panel and routes every click that
 * StateButton's input handling delivers to onArrowClick, which each subclass implements to step
 * the chip selection. The disabled look comes only from the disabled image that StateButton swaps
 * in.
 */
package com.bralevo.nativecasino.game.roulette.betting.chips;

import com.bralevo.nativecasino.game.roulette.betting.controls.StateButton;

/**
 * Arrow button of ChipPanel. getWidth(), getHeight() and placeAt take their values from normalImage
 * only.
 */
abstract class ChipButton extends StateButton {

    final ChipPanel chipPanel;

    ChipButton(ChipPanel chipPanel, String normalImage, String pressedImage, String disabledImage) {
        super(normalImage, pressedImage, disabledImage);
        this.chipPanel = chipPanel;
    }

    @Override
    protected void applyDisabled(boolean disabled) {

    }

    public abstract void onArrowClick();

    @Override
    public void onClick() {
        onArrowClick();
    }

    @Override
    public float getWidth() {
        return normalImage.getWidth();
    }

    @Override
    public float getHeight() {
        return normalImage.getHeight();
    }

    /**
     * Goes through StateButton.setBounds, so the pressed and disabled images are resized to the
     * normal image's size as well.
     */
    public void placeAt(float x, float y) {
        setBounds(
                x,
                y,
                normalImage.getWidth(),
                normalImage.getHeight()
        );
    }
}
