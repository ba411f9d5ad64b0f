/*
 * Continue button for the intro screen: a click hides the screen first, then tells the listener to
 * proceed.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

class IntroContinueButton extends ContinueButton {

	final IntroScreen screen;
	final IntroContinueListener continueListener;
	
	IntroContinueButton(IntroScreen screen, IntroContinueListener continueListener) {
		this.screen = screen;
		this.continueListener = continueListener;
	}

	@Override
	protected void onClick() {
		screen.setVisible(false);
		continueListener.onIntroContinue();
	}
	
}
