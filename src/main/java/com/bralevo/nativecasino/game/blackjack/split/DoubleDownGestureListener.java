/*
 * Adds a two-finger pinch toward lower y that starts a Double action, on top of the inherited
 * one-finger Stand and Hit handling.
 */
package com.bralevo.nativecasino.game.blackjack.split;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;

public class DoubleDownGestureListener extends BaseGestureListener {

	public DoubleDownGestureListener(SplitCallback controller,
			GesturePanel view) {
		super(controller, view);
	}

	@Override
	public void pinch(InputEvent event, Vector2 initialPointer1,
			Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		if (currentGesture != null) {
			if (currentGesture.getAction() == BlackjackActionType.Double) {
				updateProgress(pointer1.y);
			} else if (currentGesture.getState() == GestureState.EMPTY) {
				float deltaX1 = pointer1.x - initialPointer1.x;
				float deltaY1 = pointer1.y - initialPointer1.y;
				float deltaX2 = pointer2.x - initialPointer2.x;
				float deltaY2 = pointer2.y - initialPointer2.y;
				// Both fingers must move less than 60 in x and more than 20 toward lower y.
				// Progress is then anchored at the first finger's initial y, so its later
				// positions are measured against height/3 from there.
				if (deltaX1 < 60 && deltaX2 < 60 && deltaY1 < -20 && deltaY2 < -20) {
					currentGesture.start(BlackjackActionType.Double);
					view.showActionLabel(currentGesture);
					updateProgress(initialPointer1.y);
				}
			}
		}
		super.pinch(event, initialPointer1, initialPointer2, pointer1, pointer2);
	}
}
