/*
 * Shows a blackjack hand score in a price tip. The score's display text becomes the tip text, and
 * a blackjack uses the tertiary style while every other score uses the secondary style. Each
 * position is shifted by the tip layout's nine-patch size on both axes.
 */
package com.bralevo.nativecasino.game.blackjack.label;

import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.dimens.CommonDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.ui.tip.PriceTip;
import com.bralevo.nativecasino.game.blackjack.HandScore;

public class HintLabel extends PriceTip {
	private CommonDimens dimens;

	public HintLabel(BaseAssetManager assetManager){
		super(assetManager);
		dimens = Services.getTipLayout();
	}
	
	@Override
	public void setPosition(float offsetx, float offsety) {
		// Example: with a tipNinePatch of 8, setPosition(100, 50) places the tip at (92, 42).
		super.setPosition(offsetx-dimens.tipNinePatch, offsety-dimens.tipNinePatch);
	}

	/**
	 * Show the hand score
	 * @param score
	 */
	public void showScore(HandScore score) {
		setPrice(score.getDisplayText());
		if (score.isBlackjack()) {
			showTertiary();
		} else {
			showSecondary();
		}
	}
}
