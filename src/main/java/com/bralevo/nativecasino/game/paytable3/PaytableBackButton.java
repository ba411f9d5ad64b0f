package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

/**
 * Subclasses supply the click action. The label x is half the difference of the two getWidth()
 * values, for example (200 - 60) / 2 = 70.
 */
public abstract class PaytableBackButton extends ThreeStateButton {
	public PaytableBackButton() {
		super("temple_trove/paytable/back_btn.png",
                "temple_trove/paytable/back_btn_over.png",
                "temple_trove/paytable/back_btn_dis.png",
				TempleTroveGame.getInstance());
		
		Label l = new Label(I18nManager.getInstance().translate("BACK"), TempleTroveGame.getInstance().getDiamondBonusTipAltStyle());
		addActor(l);
		l.setPosition((int) ((getWidth() - l.getWidth()) / 2f), (int) ((getHeight() / 2f) - l.getHeight() * 0.48f));
	}
}
