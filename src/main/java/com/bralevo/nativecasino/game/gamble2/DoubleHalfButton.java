/*
 * Bottom-bar gamble button showing the translated DOUBLE_HALF text, built like the other gamble
 * buttons but with its caption drawn at a font scale taken from the shared dimensions. Each click
 * is forwarded unchanged to the listener given at construction.
 */
package com.bralevo.nativecasino.game.gamble2;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;
import com.bralevo.nativecasino.game.cheats.GameAssets;

public class DoubleHalfButton extends ActionButton {
	
	private ButtonClickListener listener;

	public DoubleHalfButton(ButtonClickListener listener) {
		super(7, I18nManager.getInstance().translate("DOUBLE_HALF"),
			"jacks_or_better/controls/btnGambleGameNormal.png",
			"jacks_or_better/controls/btnGambleGamePressed.png",
			"jacks_or_better/controls/btnGambleGameDisabled.png",
			GameAssets.getInstance().getBottomButtonLabelStyle(),
			GameAssets.getInstance().getBottomButtonDisabledLabelStyle());
		this.listener = listener;
		// The scale is stored and set on the caption first, and only then is the text set again,
		// so the label is set with that scale in place.
		fontScale = Services.getChipAssets().doubleHalfButtonFontScale;
		caption.setFontScale(fontScale);
		setText(I18nManager.getInstance().translate("DOUBLE_HALF"));
	}

	@Override
	protected void fireClick() {
		// Passes this button as the source so a shared listener can tell which button fired.
		listener.onClick(this);
	}
}
