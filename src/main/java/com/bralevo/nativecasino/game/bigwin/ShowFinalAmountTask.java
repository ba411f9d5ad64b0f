package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.MoneyFormatter;

class ShowFinalAmountTask implements Runnable {
	final BigWinPopup popup;

	ShowFinalAmountTask(BigWinPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		// Shows the exact total, including the remainder lost by winAmount / 20.
		popup.amountLabel.a(MoneyFormatter.getInstance().format(popup.winAmount));
		popup.amountLabel.a((int) (Gdx.graphics.getWidth() / 2 - popup.amountLabel.H().a / 2),
				(int) (Gdx.graphics.getHeight() / 2 - popup.amountLabel.E().a.a(popup.amountLabel.F()).b / 2));
	}
}
