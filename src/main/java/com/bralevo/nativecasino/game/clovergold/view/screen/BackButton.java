package com.bralevo.nativecasino.game.clovergold.view.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

/**
 * Abstract so each caller supplies onClick. The translated "BACK" label becomes a child, placed
 * from the button's and label's getWidth() and getHeight().
 */
public abstract class BackButton extends ThreeStateButton {    
    public BackButton() {
        super("clover_gold/paytable/btn_back_normal.png",
                "clover_gold/paytable/btn_back_pressed.png",
                "clover_gold/paytable/btn_back_disabled.png",
                CloverGoldAssets.getInstance());
        final Label label = new Label(I18nManager.getInstance().translate("BACK"), CloverGoldAssets.getInstance().getPaytableButtonStyle());
        addActor(label);
        // Example: if getWidth() is 200 and label.getWidth() is 80, x is 60. The y offset uses 0.48
        // of label.getHeight() instead of an exact half.
        label.setPosition((int)((getWidth() - label.getWidth()) / 2), (int)((getHeight() / 2) - label.getHeight() * 0.48f));
    }
}
