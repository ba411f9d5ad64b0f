package com.bralevo.nativecasino.game.clovergold.view.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

class PrevButton extends ThreeStateButton {
    final PaytableScreen screen;


    PrevButton(PaytableScreen screen, String normal, String pressed,
            String disabled, GameAssetLoader assetLoader) {
        super(normal, pressed, disabled, assetLoader);
        this.screen = screen;
    }

    @Override
    protected void onClick() {
        CloverGoldSounds.getInstance().playClick2();
        ((Actor) screen.pages.get(screen.pageIndex)).setVisible(false);
        // Wraps from the first page to the last. With three pages, 0 becomes 2. The pages list
        // must not be empty.
        screen.pageIndex--;
        if (screen.pageIndex < 0) {
            screen.pageIndex = screen.pages.size() - 1;
        }
        ((Actor) screen.pages.get(screen.pageIndex)).setVisible(true);
    }
}
