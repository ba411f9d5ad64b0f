/*
 * Arrow button that moves the paytable screen back one page, using the same pages list and
 * currentIndex as the next-arrow button.
 */
package com.bralevo.nativecasino.game.hohpaytable;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

class PrevArrowButton extends ThreeStateButton {
    final PaytableScreen screen;

    PrevArrowButton(PaytableScreen screen, String normal, String pressed, String disabled, GameAssetLoader assetLoader) {
        super(normal, pressed, disabled, assetLoader);
        this.screen = screen;
    }

    @Override
    protected void onClick() {
        HotelOfHorrorSounds.getInstance().playClick3();
        ((Actor)screen.pages.get(screen.currentIndex)).setVisible(false);
        screen.currentIndex--;
        // Wraps from the first page to the last: index 0 becomes -1 and is reset to size-1, which
        // is 3 with four pages.
        if (screen.currentIndex < 0) {
            screen.currentIndex = screen.pages.size()-1;
        }
        ((Actor)screen.pages.get(screen.currentIndex)).setVisible(true);
    }
}
