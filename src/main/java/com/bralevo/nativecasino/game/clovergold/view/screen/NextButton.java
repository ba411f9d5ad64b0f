/*
 * Forward arrow for PaytableScreen. It hides the page at pageIndex, advances the index with
 * wrap-around, and shows the new page, reading and writing the screen's pages and pageIndex
 * directly.
 */
package com.bralevo.nativecasino.game.clovergold.view.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

class NextButton extends ThreeStateButton {
    final PaytableScreen screen;


    NextButton(PaytableScreen screen, String normal, String pressed,
            String disabled, GameAssetLoader assetLoader) {
        super(normal, pressed, disabled, assetLoader);
        this.screen = screen;
    }

    @Override
    protected void onClick() {
        CloverGoldSounds.getInstance().playClick2();
        ((Actor) screen.pages.get(screen.pageIndex)).setVisible(false);
        screen.pageIndex++;
        // With three pages, index 2 steps to 3, which equals size(), so it wraps back to 0.
        if (screen.pageIndex == screen.pages.size()) {
            screen.pageIndex = 0;
        }
        ((Actor) screen.pages.get(screen.pageIndex)).setVisible(true);
    }
}
