/*
 * Replaces Stand and Hit with insurance choices: a rightward drag declines insurance and a drag
 * toward lower y accepts it. Two-finger pinches are ignored. Progress and completion reuse the
 * base updateProgress and touchUp, so a finished gesture sends DeclineInsurance or Insurance to
 * the callback.
 */
package com.bralevo.nativecasino.game.blackjack.split;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;

public class InsuranceGestureListener extends BaseGestureListener {

	public InsuranceGestureListener(SplitCallback controller, GesturePanel view) {
		super(controller,view);
	}
	
	@Override
	public void pan(InputEvent event, float x, float y, float deltaX,
			float deltaY) {
		if (currentGesture != null) {
			if (currentGesture.getState() == GestureState.EMPTY) {
				if (Math.abs(deltaX) > Math.abs(deltaY)) {
					if (deltaX > 0) {
						currentGesture.start(BlackjackActionType.DeclineInsurance);
						view.showActionLabel(currentGesture);
					}
				} else {
					if (deltaY < 0) {
						currentGesture.start(BlackjackActionType.Insurance);
						view.showActionLabel(currentGesture);
					}
				}
			}
			// DeclineInsurance is measured on x against width/4, and Insurance on y against
			// -height/3.
			if (currentGesture.getAction() == BlackjackActionType.DeclineInsurance) {
				updateProgress(x);
			} else if (currentGesture.getAction() == BlackjackActionType.Insurance) {
				updateProgress(y);
			}
		} else if (x > Gdx.graphics.getWidth() * 0.45f && x - deltaX < Gdx.graphics.getWidth() * 0.55f) {
            currentGesture = new GestureAction();
        }
		
	}
	
	@Override
	public void pinch(InputEvent event, Vector2 initialPointer1,
			Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		// ignore two fingers in insurance
	}
}
