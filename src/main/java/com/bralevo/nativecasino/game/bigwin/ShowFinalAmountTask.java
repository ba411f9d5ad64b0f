/*
 * Last step of the count-up: replaces the stepped value with the exact total and recentres the
 * label.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

class ShowFinalAmountTask implements Runnable {
	final BigWinPopup popup;

	ShowFinalAmountTask(BigWinPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		// Shows winAmount itself, which covers the remainder lost when the step was found by
		// integer division.
		popup.amountLabel.setText(MoneyFormatter.getInstance().format(popup.winAmount));
		// Centring uses the glyph layout of the new text, because the final string can be wider
		// than the last tick's.
		popup.amountLabel.setPosition((int) (Gdx.graphics.getWidth() / 2 - new GlyphLayout(popup.amountLabel.getStyle().font, popup.amountLabel.getText()).width / 2),
				(int) (Gdx.graphics.getHeight() / 2 - new GlyphLayout(popup.amountLabel.getStyle().font, popup.amountLabel.getText()).height / 2));
	}
}
