/*
 * Shows either a money amount or a round result in a price tip. Both paths place the tip at minus
 * a third of the frame width and minus the frame height; for a frame 90 wide and 40 high, that is
 * (-30, -40). A dealer win leaves the label as it was.
 */
package com.bralevo.nativecasino.game.blackjack.label;

import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.ui.tip.PriceTip;
import com.bralevo.nativecasino.game.blackjack.Outcome;

public class ResultLabel extends PriceTip {
	
	public ResultLabel(BaseAssetManager assetManager) {
		super(assetManager);
	}

	/**
	 * Set amount to display, if amount is 0, it will be hidden
	 * @param amount
	 */
	public void setAmount(double amount) {
		// An amount of zero only hides the tip and leaves its text and position as they were.
		if(amount == 0) {
			setVisible(false);
		} else {
			setVisible(true);
		
			showDefault();
			// The cast drops the fraction, so 12.75 is shown as 12.
			setPrice(MoneyFormatter.getInstance().formatTrimmed((long)amount));
			//position the label
			int px = -(int)(frame.getWidth()/3);
			float py = -frame.getHeight();
			setPosition(px,py);
		}
	}

	public void showResult(Outcome outcome, long amount) {
		// If the outcome matches none of the three checks, this empty message is still shown in
		// the tertiary style.
		String message = "";
		if (outcome == Outcome.PLAYER_WIN) {
			message = I18nManager.getInstance().translate("WIN")+String.format(": %s",MoneyFormatter.getInstance().format(amount));
		} else if (outcome == Outcome.DEAD_HEAT) {
			message = I18nManager.getInstance().translate("PUSH")+String.format(": %s",MoneyFormatter.getInstance().format(amount));
		} else if (outcome == Outcome.DEALER_WIN) {
			// do nothing in this case
			return;
		}
		showTertiary();
		setPrice(message);
		int px = -(int)(frame.getWidth()/3);
		float py = -frame.getHeight();
		setPosition(px,py);
	}
		
}
