package com.bralevo.nativecasino.game.blackjack.split.touch;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.blackjack.split.touch.smoothing.CurveSmoother;

/**
 * Holds one pointer's recent points, newest first, and the smoothed path built from them.
 */
class TouchPath {

	// squared screen pixels: while the history holds at most one point, a closer point is not recorded
	public int minSpacingSq = 10;
	// squared screen pixels: a point at least this far from the last one is always recorded
	public int maxSpacingSq = 100;

	// prev. point
	private Vector2 lastPoint;

	private Array pathPoints;

	private PointHistory history;

	// smoothing
	private PathSmoother smoother;

	private boolean active;

	TouchPath(int historySize) {
		this.pathPoints = new Array(true, historySize, Vector2.class);
		this.history = new PointHistory(historySize, Vector2.class);
		this.smoother = new CurveSmoother();
		// Leaves the path points valid, and empty, before any touch.
		rebuildPath();
	}

	void rebuildPath() {
		smoother.smooth(history, pathPoints);
	}

	Array getPathPoints() {
		return pathPoints;
	}

	void clearHistory() {
		history.clear();
	}

	void begin(Vector2 point) {
		active = true;
		clearHistory();
		lastPoint = point;
		history.prependPoint(point);
	}

	void addPoint(Vector2 point) {
		// record far points, and near ones only while the history is still short
		active = true;
		// begin() must run first, because lastPoint stays null until then.
		float dx = point.x - lastPoint.x;
		float dy = point.y - lastPoint.y;
		float d2 = dx * dx + dy * dy;

		// Example from (0,0): a move to (3,0) gives d2 9 and is dropped. (4,0) gives 16, kept only
		// while the history holds at most one point. (10,0) gives 100 and is always kept.
		if (!(d2 < maxSpacingSq) || history.size <= 1 && !(d2 < minSpacingSq)) {
			history.prependPoint(point);
			lastPoint = point;
			rebuildPath();
		}

	}

	void end() {
		active = false;
		pathPoints.clear();
	}

}
