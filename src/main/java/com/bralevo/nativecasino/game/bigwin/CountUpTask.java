package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.MoneyFormatter;

class CountUpTask implements Runnable {
	final BigWinPopup popup;
	final long amount;

	CountUpTask(BigWinPopup popup, long amount) {
		this.popup = popup;
		this.amount = amount;
	}

	@Override
	public void run() {
		// countIndex is read before the increment, so the first tick shows 0 and the twentieth
		// shows 19 * step.
		popup.amountLabel.a(MoneyFormatter.getInstance().format(amount * popup.countIndex));

		// Re-centred after every text change, because the label width varies with the number of
		// digits.
		popup.amountLabel.a((int) (Gdx.graphics.getWidth() / 2 - popup.amountLabel.H().a / 2),
				(int) (Gdx.graphics.getHeight() / 2 - popup.amountLabel.E().a.a(popup.amountLabel.F()).b / 2));

		popup.countIndex++;
	}
}
