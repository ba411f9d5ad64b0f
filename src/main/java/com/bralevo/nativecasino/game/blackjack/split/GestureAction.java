package com.bralevo.nativecasino.game.blackjack.split;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;

import java.util.HashMap;

class GestureAction {
	
	/**
	 * Thresholds are static, shared by all gestures, and refilled from the current Gdx.graphics
	 * size on every start. The sign gives the direction: at 1280x720, Hit is -240 and Stand is 320.
	 */
	private static final HashMap thresholds = new HashMap();
	
	private static final String TAG = GestureAction.class.getSimpleName(); 

	private GestureState state = GestureState.EMPTY;
	private BlackjackActionType action = BlackjackActionType.Unknown;
	private float progress = 0.0f;
	/**
	 * -1 means no start recorded yet, so a real coordinate of exactly -1 is treated as unset.
	 */
	private float startPosition = -1.0f;

	void start(BlackjackActionType action) {
		this.action = action;
		Gdx.app.log(TAG, "Found " + action.toString() + " action");
		state = GestureState.INITIALIZED;

		int h = Gdx.graphics.getWidth();
		int v = Gdx.graphics.getHeight();
		
		thresholds.put(BlackjackActionType.Hit, -v/3.0f);
		thresholds.put(BlackjackActionType.Stand, h/4.0f);
		thresholds.put(BlackjackActionType.DeclineInsurance, h/4.0f);
		thresholds.put(BlackjackActionType.Insurance, -v/3.0f);
		thresholds.put(BlackjackActionType.Double, -v/3.0f);
		thresholds.put(BlackjackActionType.Split, h/4.0f);
	}

	// updates the progress of the gesture for the given position and returns its new state
	GestureState advance(float currentPosition) {
		// The first call only records the start and reports 0.
		if (Float.compare(startPosition, -1.0f) == 0) {
			startPosition = currentPosition;
			progress = 0.0f;
		} else {
			// Progress is a percentage of the threshold: moving 160 with a threshold of 320 gives
			// 50. Progress at or below 0 leaves the state unchanged, and dropping back below 100
			// returns it to INITIALIZED.
			progress = (currentPosition - startPosition) * 100 / (Float) thresholds.get(action);
		}
		if (Float.compare(progress, 100.0f) >= 0) {
			state = GestureState.COMPLETE;
			Gdx.app.log(TAG, action.toString() + " moved to " + state + " state");
		} else if (Float.compare(progress, 0.0f) <= 0){
			Gdx.app.log(TAG, action.toString() + " " + progress);
		} else {
			state = GestureState.INITIALIZED;
			 Gdx.app.log(TAG, action.toString() + " action completion percent " + progress);
		}
		return state;
	}
	
	GestureState getState() {
		return state;
	}
	
	BlackjackActionType getAction() {
		return action;
	}
	
	float getProgress() {
		return progress;
	}
	
	float getThreshold() {
        // Returns 0 for actions with no entry, such as Unknown.
        return thresholds.containsKey(action) ? ((Float)thresholds.get(action)) : 0;
    }
}
