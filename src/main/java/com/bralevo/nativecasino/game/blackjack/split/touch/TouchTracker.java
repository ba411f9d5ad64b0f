/*
 * Feeds touch-down, drag and touch-up events of the listed pointers into one TouchPath each,
 * flipping y so points are in y-up screen coordinates; getPath returns a pointer's smoothed
 * points. Every handler returns false, so the events still reach later input processors.
 */
package com.bralevo.nativecasino.game.blackjack.split.touch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.LinkedList;
import java.util.List;

public class TouchTracker extends InputAdapter {

	private List<TouchPath> touches = new LinkedList<>();

	private final int[] pointerIds;

	public TouchTracker(int historySize, int[] pointerIds) {
		this.pointerIds = pointerIds;
		// Each pointer id is used as a list index, here and in later lookups, so the ids must fit
		// in order, e.g. {0, 1}.
		for(int i = 0, len = pointerIds.length; i < len; i++)
			touches.add(pointerIds[i], new TouchPath(historySize));
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (isTrackedPointer(pointer)) {
			TouchPath t = touches.get(pointer);
			t.begin(new Vector2(screenX, Gdx.graphics.getHeight() - screenY));
			t.rebuildPath();
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// touch->release (stationary)
		if (isTrackedPointer(pointer)) {
			TouchPath t = touches.get(pointer);
			t.rebuildPath();
			// end clears the points, so a released pointer's path is empty.
			t.end();
		}
		return false;
	}

	public Array getPath(int pointer) {
		return touches.get(pointer).getPathPoints();
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (isTrackedPointer(pointer)) {
			touches.get(pointer).addPoint(new Vector2(screenX, Gdx.graphics.getHeight() - screenY));
		}
		return false;
	}

	private boolean isTrackedPointer(int pointer) {
		boolean res = false;
		for (int one : pointerIds) {
			if (one == pointer) {
				res = true;
				break;
			}
		}
		return res;
	}

}
