/*
 * Continue button for the result screen: a click hides that screen, then notifies the listener to
 * go on.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

class ResultContinueButton extends ContinueButton {

	final ResultScreen screen;
	final ResultContinueListener continueListener;
	
	ResultContinueButton(ResultScreen screen, ResultContinueListener continueListener) {
		this.screen = screen;
		this.continueListener = continueListener;
	}

	@Override
	protected void onClick() {
		screen.setVisible(false);
		continueListener.onResultContinue();
	}
	
}
