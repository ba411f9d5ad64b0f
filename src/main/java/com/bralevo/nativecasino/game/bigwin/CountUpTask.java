/*
 * One tick of the count-up: shows step × countIndex as money, recentres the label, then advances
 * the popup's shared counter.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

class CountUpTask implements Runnable {
	final BigWinPopup popup;
	final long amount;

	CountUpTask(BigWinPopup popup, long amount) {
		this.popup = popup;
		this.amount = amount;
	}

	@Override
	public void run() {
		// countIndex is read before it is incremented, so the first tick shows 0 and the last of
		// twenty shows 19 steps.
		popup.amountLabel.setText(MoneyFormatter.getInstance().format(amount * popup.countIndex));

		// Centres the label using the measured layout of the current text, truncated to whole
		// pixels.
		popup.amountLabel.setPosition((int) (Gdx.graphics.getWidth() / 2 - new GlyphLayout(popup.amountLabel.getStyle().font, popup.amountLabel.getText()).width / 2),
				(int) (Gdx.graphics.getHeight() / 2 - new GlyphLayout(popup.amountLabel.getStyle().font, popup.amountLabel.getText()).height / 2));

		popup.countIndex++;
	}
}
