package com.bralevo.nativecasino.game.blackjack.split.touch.smoothing;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.blackjack.split.touch.PathSmoother;

/**
 * Thins the path by distance, then applies Chaikin corner cutting for the configured number of
 * passes.
 */
public class CurveSmoother implements PathSmoother {

	// how many times to iterate the corner cutting algorithm.
	public static int iterations = 2; // 0 for none
	// The lowest value is better to smooth, but not too much
	public static float simplifyTolerance = 35.0f;

	private Array scratch = new Array(Vector2.class);

	@Override
	public void smooth(Array input, Array pts) {
		Array out = pts;
		// smoothed result is returned on pts 
		out.clear();
		// Two or fewer points are copied unchanged.
		if (input.size <= 2) {
			out.addAll(input);
		} else {
			// The tolerance is squared because simplify compares squared distances: 35 gives 1225.
			if (simplifyTolerance > 0 && input.size > 3) {
				simplify(input, simplifyTolerance * simplifyTolerance, scratch);
				input = scratch;
			}
			if (iterations <= 0) {
				out.addAll(input);
			} else if (iterations == 1) {
				cornerCut(input, out);
			} else {
				int iter = iterations;
				do {
					cornerCut(input, out);
					// Clearing scratch here is harmless because cornerCut has already read it.
					scratch.clear();
					scratch.addAll(out);
					input = scratch;
				} while (--iter > 0);
			}
		}
	}

	/**
	 * n points become 2n: the two endpoints plus two per segment. Two passes turn 4 points into 8,
	 * then 16.
	 */
	public static void cornerCut(Array input, Array out) {
		out.clear();
		int numPts = input.size;
		out.ensureCapacity(numPts * 2);
		out.add(input.get(0));
		for (int i = 0; i < numPts - 1; i++) {
			Vector2 p0 = (Vector2) input.get(i);
			Vector2 p1 = (Vector2) input.get(i + 1);

			// adjust here for aspect of smoothing
			float Q = (float) 0.75;
			float R = (float) 0.25;

			// Q point : (0.75 * p0) + (0.25 * p1)
			Vector2 qPoint = new Vector2(
					((p0.x * Q) + (p1.x * R)),
					((p0.y * Q) + (p1.y * R))
			);

			// R point : (0.25 * p0) + (0.75 * p1)
			Vector2 rPoint = new Vector2(
					(p0.x * R) + (p1.x * Q),
					(p0.y * R) + (p1.y * Q)
			);

			// add the corner cut points to the new path
			out.add(qPoint);
			out.add(rPoint);
		}
		// keep the endpoints
		out.add(input.get(numPts - 1));
	}

	/**
	 * Keeps a point only when its squared distance from the last kept point exceeds tolerance.
	 * smooth() calls this only with more than three points.
	 */
	public static void simplify(Array input, float tolerance, Array out) {
		int len = input.size;
		Vector2 vi2 = new Vector2();

		// first point
		Vector2 prev = (Vector2) input.get(0);
		out.clear();
		out.add(prev);

		for (int i = 1; i < len; i++) {
			vi2 = (Vector2) input.get(i);
			float dist = distanceSquared(vi2, prev);
			if (dist > tolerance) {
				out.add(vi2);
				prev = vi2;
			}
		}
		//
		// If the last point was not kept,
		// include the last point as well!
		//
		if (!prev.equals(vi2)) {
			// Vector2.equals compares coordinates, so a last point equal in value to the last kept
			// one is not added twice.
			out.add(vi2);
		}
	}

	// squared distance between two points
	public static float distanceSquared(Vector2 v1, Vector2 v2) {
		float dx = (v1.x - v2.x);
		float dy = (v1.y - v2.y);
		return dx * dx + dy * dy;
	}

}
