/*
 * Draws a tapered trail along a path as two triangle strips, one per side. setPoints rebuilds the
 * vertex list and per-vertex normals from a path of at least two points; render then draws them in
 * a screen-sized orthographic projection fixed at construction. Each vertex's normal x goes out as
 * its texture coordinate: 0 on the outer edge and the ends, 1 on the centre line.
 */
package com.bralevo.nativecasino.game.blackjack.split.touch.trail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class TrailRenderer {

	// index in points where the second side of the strip starts
	int breakIndex;

	Array normals = new Array();

	Array points = new Array();

	Vector2 direction = new Vector2();

	// the maximum width of the path (tapered based on the step index)
	public float maxWidth = 30f;

	// how far to extend at the beginning and end
	public float extension = 8.5f;

	public Color color = new Color(Color.WHITE);

	Matrix4 combined = new Matrix4();

	Matrix4 projection = new Matrix4();

	ImmediateModeRenderer20 renderer;

	public TrailRenderer() {
		renderer = new ImmediateModeRenderer20(false, true, 1);
		projection.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	public void render() {

		if (points.size > 0) {
			combined.set(projection);

			renderer.begin(combined, GL20.GL_TRIANGLE_STRIP);
			int i = 0;
			for (; i < points.size; i++) {
				// Restarting the strip keeps the second side from being joined to the last vertex
				// of the first.
				if (i == breakIndex) {
					// draw the other side of the line...
					renderer.end();
					renderer.begin(combined, GL20.GL_TRIANGLE_STRIP);
				}
				Vector2 point = (Vector2) points.get(i);
				Vector2 normal = (Vector2) normals.get(i);

				renderer.color(color.r, color.g, color.b, color.a);
				renderer.texCoord(normal.x, 0);

				renderer.vertex(point.x, point.y, 0);
			}
			renderer.end();
		}
	}

	private int buildStrip(Array pathPoints, int side) {
		int j = this.points.size;
		// start
		if (extension <= 0f) {
			this.points.add(pathPoints.get(0));
		} else {
			Vector2 a = (Vector2) pathPoints.get(0);
			Vector2 b = (Vector2) pathPoints.get(1);
			// The end point is pushed out along the segment by extension times its length, not a
			// fixed distance: a = (10, 0), b = (12, 0) gives (-7, 0).
			direction.set(a).sub(b).scl(extension);
			this.points.add(new Vector2(a.x + direction.x, a.y
					+ direction.y));
		}

		normals.add(new Vector2(0, 0));

		for (int i = 1; i < pathPoints.size - 1; i++) {
			Vector2 a = (Vector2) pathPoints.get(i);
			Vector2 b = (Vector2) pathPoints.get(i + 1);

			direction.set(a).sub(b);
			direction.nor();

			direction.set(-direction.y, direction.x);

			// Width tapers along the path: with 10 points, i = 1 gives 0.9 * 30 = 27, an offset of
			// 13.5 px from the centre line.
			float percent = (1f - i / (float) pathPoints.size) * maxWidth;
			direction.scl(percent / 2);
			direction.scl(side);

			this.points.add(new Vector2(a.x + direction.x, a.y + direction.y));
			normals.add(new Vector2(0, 0));

			this.points.add(new Vector2(a.x, a.y));
			normals.add(new Vector2(1, 0));

		}

		// end
		if (extension <= 0f) {
			this.points.add(pathPoints.get(pathPoints.size - 1));
		} else {
			Vector2 a = (Vector2) pathPoints.get(pathPoints.size - 2);
			Vector2 b = (Vector2) pathPoints.get(pathPoints.size - 1);
			direction.set(b).sub(a).scl(extension);
			this.points.add(new Vector2(b.x + direction.x, b.y
					+ direction.y));
		}

		normals.add(new Vector2(0, 0));
		
		// A path of n points adds 2n - 2 vertices, e.g. 8 for 5 points, which becomes breakIndex.
		return this.points.size - j;
	}

	public void dispose() {
		renderer.dispose();
	}

	public void setPoints(Array points) {
		this.points.clear();
		this.normals.clear();

		if (points.size >= 2) {
			breakIndex = buildStrip(points, 1);
			buildStrip(points, -1);
		}
	}

}
