/*
 * A tutorial button built from the given image paths and assets; a click reports
 * ControlMode.Gestures to the listener. TutorialGroup pairs it with the tap caption.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

class TutorialLeftButton extends ThreeStateButton {
	
	final TutorialGroup tutorial;
	final ControlListener listener;

	TutorialLeftButton(
			TutorialGroup tutorial, 
			String normal, 
			String pressed, 
			String pick, 
			GameAssetLoader assets, 
			ControlListener listener) {
		super(normal, pressed, pick, assets);
		this.tutorial = tutorial;
		this.listener = listener;
	}

	@Override
	protected void onClick() {
		listener.onControlSelected(ControlMode.Gestures);
	}
}
