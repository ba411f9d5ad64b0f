/*
 * Base for prize items on the track. It holds the collected and flagged states and a label with
 * the formatted amount. show refills the label and clears collected, so the same item can be shown
 * again with a new amount.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class BonusItem {

	protected boolean collected;
	protected boolean flagged;
	protected Label amountLabel;
	
	public BonusItem() {
		amountLabel = new Label("0", HotelOfHorrorAssets.getInstance().getBonusPrizeValueStyle());
	}
	
	public void setCollected(boolean b) {
		collected = b;
	}
	
	public boolean isCollected() {
		return collected;
	}

	public boolean isFlagged() {
		return flagged;
	}
	
	public void show(long amount, boolean flag) {
		amountLabel.setText(MoneyFormatter.getInstance().formatTrimmed(amount));
		collected = false;
		flagged = flag;
	}
}
