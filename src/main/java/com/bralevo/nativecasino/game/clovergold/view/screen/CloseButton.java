package com.bralevo.nativecasino.game.clovergold.view.screen;

import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;

class CloseButton extends BackButton {
    final PaytableScreen screen;
    
    
    CloseButton(PaytableScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    protected void onClick() {
        CloverGoldSounds.getInstance().playClick2();
        // pageIndex is left unchanged, so the current page keeps setVisible(true).
        screen.setEnabled(false);
    }
}
