/*
 * Arrow button that moves the paytable screen forward one page, sharing the screen's pages list
 * and currentIndex with the previous-arrow button.
 */
package com.bralevo.nativecasino.game.hohpaytable;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

class NextArrowButton extends ThreeStateButton {
    final PaytableScreen screen;

    NextArrowButton(PaytableScreen screen, String normal, String pressed, String disabled, GameAssetLoader assetLoader) {
        super(normal, pressed, disabled, assetLoader);
        this.screen = screen;
    }

    @Override
    protected void onClick() {
        HotelOfHorrorSounds.getInstance().playClick3();
        ((Actor)screen.pages.get(screen.currentIndex)).setVisible(false);
        screen.currentIndex++;
        // Wraps past the last page: with four pages, index 3 becomes 4, which equals the size, and
        // is reset to 0.
        if (screen.currentIndex == screen.pages.size()) {
            screen.currentIndex = 0;
        }
        ((Actor)screen.pages.get(screen.currentIndex)).setVisible(true);
    }
}
