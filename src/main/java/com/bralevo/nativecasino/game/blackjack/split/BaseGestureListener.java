/*
 * Turns one-finger drags into Stand or Hit. A touch or pan right of 0.45 of screen width opens an
 * empty GestureAction, the first dominant movement picks its action, and later positions advance
 * its progress, which GesturePanel shows. Once every finger lifts, a COMPLETE gesture is sent to
 * the SplitCallback and the panel is reset. currentGesture is the state that subclasses reuse.
 */
package com.bralevo.nativecasino.game.blackjack.split;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;

public class BaseGestureListener extends ActorGestureListener {

	private static final String GESTURE_TAG = BaseGestureListener.class.getSimpleName();
	
    protected GestureAction currentGesture;
	
	protected final SplitCallback board;
	protected final GesturePanel view;
	
	public BaseGestureListener(SplitCallback controller, GesturePanel view) {
		this.board = controller;
		this.view = view;
	}
	
	/**
	 * 
	 * @param currentCoordinate current x or y value
	 * @return new GestureState after update
	 */
	protected GestureState updateProgress(float currentCoordinate) {
		// EMPTY gestures are left alone and their state is returned. Progress above zero updates
		// the panel. Progress below zero, meaning movement against the action's direction, ends
		// the gesture and returns null. The first advance only records the start position, so its
		// progress of 0 shows nothing.
		if (currentGesture.getState() != GestureState.EMPTY) {
			currentGesture.advance(currentCoordinate);
			if (currentGesture.getProgress() > 0) {
				view.handleAction(currentGesture);
			} else if (currentGesture.getProgress() < 0){
				view.finishAction(currentGesture.getState() == GestureState.COMPLETE);
				currentGesture = null;
				return null;
			}
		} 
		return currentGesture.getState();
	}
	
	@Override
	public void pan(InputEvent event, float x, float y, float deltaX,
			float deltaY) {
		if (currentGesture != null) {
			if (currentGesture.getState() == GestureState.EMPTY) {
				// The dominant axis decides. Rightward motion starts Stand and motion toward lower
				// y starts Hit. Leftward motion or rising y leaves the gesture EMPTY.
				if (Math.abs(deltaX) > Math.abs(deltaY)) {
					if (deltaX > 0) {
						currentGesture.start(BlackjackActionType.Stand);
						view.showActionLabel(currentGesture);
					}
				} else {
					if (deltaY < 0) {
						currentGesture.start(BlackjackActionType.Hit);
						view.showActionLabel(currentGesture);
					}
				}
			}
			// Stand is measured along x and Hit along y. For example, on 1280x720 a Stand started
			// at x 700 completes at x 1020, since the threshold is 1280/4 = 320.
			if (currentGesture.getAction() == BlackjackActionType.Stand) {
				updateProgress(x);
			} else if (currentGesture.getAction() == BlackjackActionType.Hit) {
				updateProgress(y);
			}
		} else if (x > Gdx.graphics.getWidth() * 0.45f && x - deltaX < Gdx.graphics.getWidth() * 0.55f) {
            currentGesture = new GestureAction();
        }
		super.pan(event, x, y, deltaX, deltaY);
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Acts only once none of the first ten pointers is down, so lifting one of several fingers
		// keeps the gesture going.
		if (countTouches() == 0 && currentGesture != null) {
			if (currentGesture.getState() == GestureState.COMPLETE) {
				board.onActionSent(currentGesture.getAction());
			}
			Gdx.app.log(GESTURE_TAG, "gestureFinished " + currentGesture.getAction() + " action in " + currentGesture.getState() + " state");
			view.finishAction(currentGesture.getState() == GestureState.COMPLETE);
			currentGesture = null;
		}
		
	}

	@Override
	public void touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Touches left of 0.45 of Gdx.graphics.getWidth() never create a gesture.
		if (x < Gdx.graphics.getWidth() * 0.45f) {
            // ignore left side hits
            return;
        }
		if (currentGesture == null) {
            // right side hit without current gesture, create new gesture
            currentGesture = new GestureAction();
        }
	}
	
	protected int countTouches() {
		int count = 0;
		for (int i = 0; i < 10; i++) {
			if (Gdx.input.isTouched(i)) {
				count += 1;
			}
		}
		return count;
	}

}
