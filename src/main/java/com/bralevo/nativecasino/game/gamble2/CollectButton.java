/*
 * Bottom-bar gamble button showing the translated COLLECT text over the gamble-game normal,
 * pressed and disabled images. Each click goes straight to the listener given at construction.
 */
package com.bralevo.nativecasino.game.gamble2;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;
import com.bralevo.nativecasino.game.cheats.GameAssets;

public class CollectButton extends ActionButton {
	
	private ButtonClickListener listener;

	public CollectButton(ButtonClickListener listener) {
		super(2, I18nManager.getInstance().translate("COLLECT"),
			"jacks_or_better/controls/btnGambleGameNormal.png",
			"jacks_or_better/controls/btnGambleGamePressed.png",
			"jacks_or_better/controls/btnGambleGameDisabled.png",
			GameAssets.getInstance().getBottomButtonLabelStyle(),
			GameAssets.getInstance().getBottomButtonDisabledLabelStyle());
		this.listener = listener;
	}

	@Override
	protected void fireClick() {
		// Passes this button itself, so a listener shared by several buttons can tell them apart
		// by identity.
		listener.onClick(this);
	}
}
