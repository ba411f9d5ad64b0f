/*
 * Bottom-bar gamble button showing the translated JOB_DOUBLE text over the gamble-game images. Its
 * only behaviour is forwarding each click, with itself as the source, to the listener given at
 * construction.
 */
package com.bralevo.nativecasino.game.gamble2;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;
import com.bralevo.nativecasino.game.cheats.GameAssets;

public class JobDoubleButton extends ActionButton {
	
	private ButtonClickListener listener;

	public JobDoubleButton(ButtonClickListener listener) {
		super(3, I18nManager.getInstance().translate("JOB_DOUBLE"), "jacks_or_better/controls/btnGambleGameNormal.png",
			"jacks_or_better/controls/btnGambleGamePressed.png", "jacks_or_better/controls/btnGambleGameDisabled.png",
			GameAssets.getInstance().getBottomButtonLabelStyle(),
			GameAssets.getInstance().getBottomButtonDisabledLabelStyle());
		this.listener = listener;
	}

	@Override
	protected void fireClick() {
		// The listener gets this button, not an id, and must compare by identity to tell which
		// action was requested.
		listener.onClick(this);
	}
	
}
